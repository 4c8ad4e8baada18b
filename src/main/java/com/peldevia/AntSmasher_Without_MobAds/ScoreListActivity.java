/*
 * Shows up to three entries of the score log as name and score rows. onCreate reads the whole log
 * through DBAdapter and closes it at once, hides all three rows, then shows row n only when the
 * list has at least n entries. Each shown row is filled from the map keys "name" and "score", in
 * the order getScoreLog returns them. Back opens the menu and finishes this screen.
 */
package com.peldevia.AntSmasher_Without_MobAds;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ScoreListActivity extends Activity {

	private static String dbName = "Score.db";

	private static String Table_Name = "users";
	String[] array_str;
	SQLiteDatabase mdb;

	DBAdapter db;
	TextView tvHighScore1, tvHighScore2, tvHighScore3, tvPlayer1, tvPlayer2,
			tvPlayer3;
	LinearLayout linearLayoutScore1, linearLayoutScore2, linearLayoutScore3;
	Button buttonBack;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.score_list);

		db = new DBAdapter(ScoreListActivity.this);
		db.openDatabase();

		ArrayList<HashMap<String, String>> list = db.getScoreLog();
		db.close();

		System.out.println("list = " + list);

		linearLayoutScore1 = (LinearLayout) findViewById(R.id.linearLayoutScore1);
		linearLayoutScore2 = (LinearLayout) findViewById(R.id.linearLayoutScore2);
		linearLayoutScore3 = (LinearLayout) findViewById(R.id.linearLayoutScore3);

		// Rows start hidden so that a short log leaves the trailing rows out: a list of two
		// entries shows rows 1 and 2, and row 3 stays GONE.
		linearLayoutScore1.setVisibility(View.GONE);
		linearLayoutScore2.setVisibility(View.GONE);
		linearLayoutScore3.setVisibility(View.GONE);

		tvPlayer1 = (TextView) findViewById(R.id.tvName1);
		tvPlayer2 = (TextView) findViewById(R.id.tvName2);
		tvPlayer3 = (TextView) findViewById(R.id.tvName3);

		tvHighScore1 = (TextView) findViewById(R.id.tvHighScore1);
		tvHighScore2 = (TextView) findViewById(R.id.tvHighScore2);
		tvHighScore3 = (TextView) findViewById(R.id.tvHighScore3);

		buttonBack = (Button) findViewById(R.id.btnBack);
		buttonBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent back = new Intent(ScoreListActivity.this,
						MenuActivity.class);
				startActivity(back);
				finish();
			}
		});
		// The checks are separate ifs, not else-if, so a list of three or more passes all three
		// and fills every row; entries after the third are never shown.
		if (list.size() >= 1) {
			linearLayoutScore1.setVisibility(View.VISIBLE);
			HashMap<String, String> hm = list.get(0);
			tvPlayer1.setText("" + hm.get("name"));
			tvHighScore1.setText("" + hm.get("score"));
		}
		if (list.size() >= 2) {

			linearLayoutScore2.setVisibility(View.VISIBLE);
			HashMap<String, String> hm = list.get(1);
			tvPlayer2.setText("" + hm.get("name"));
			tvHighScore2.setText("" + hm.get("score"));
		}
		if (list.size() >= 3) {
			linearLayoutScore3.setVisibility(View.VISIBLE);
			HashMap<String, String> hm = list.get(2);
			tvPlayer3.setText("" + hm.get("name"));
			tvHighScore3.setText("" + hm.get("score"));
		}
	}
}
