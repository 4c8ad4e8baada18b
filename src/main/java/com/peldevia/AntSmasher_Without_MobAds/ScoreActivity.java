/*
 * Saves the finished game's score under the player name held in GlobalData, reads the score log
 * back and shows the score on this screen. Three buttons lead to the score list, the main menu or
 * a new game. Each button also finishes this screen. The back key is ignored, so the buttons are
 * the only way out.
 */
package com.peldevia.AntSmasher_Without_MobAds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class ScoreActivity extends Activity implements View.OnClickListener {

	Button buttonScoreList, buttonRetry, buttonMenu;
	DBAdapter db;
	TextView textScore;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.score);

		buttonScoreList = (Button) findViewById(R.id.btnScoreList);
		buttonMenu = (Button) findViewById(R.id.btnMainMenu);
		buttonRetry = (Button) findViewById(R.id.btnRetry);

		buttonScoreList.setOnClickListener(this);
		buttonMenu.setOnClickListener(this);
		buttonRetry.setOnClickListener(this);

		textScore = (TextView) findViewById(R.id.textViewScore);

		// The database is opened before the insert and the read, and closed only after both. Each
		// run of onCreate adds one row.
		db = new DBAdapter(ScoreActivity.this);
		db.openDatabase();
		db.addScoreLog(GlobalData.playerName, GlobalData.int_Score);

		ArrayList<HashMap<String, String>> list_score = db.getScoreLog();
		Log.e("list_score", "" + list_score);
		db.close();

		// The text shows GlobalData.int_Score; the list only decides whether the text is set.
		// With an empty list the view keeps its layout text.
		if (list_score.size() >= 1) {
			textScore.setText(String.valueOf(GlobalData.int_Score));
		}
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.btnScoreList) {

			Intent scoreList = new Intent(ScoreActivity.this,
					ScoreListActivity.class);
			startActivity(scoreList);
			// Finishing keeps this screen off the back stack, so pressing back on the next screen
			// does not return here.
			this.finish();
		} else if (v.getId() == R.id.btnMainMenu) {

			Intent menu = new Intent(ScoreActivity.this, MenuActivity.class);
			startActivity(menu);
			this.finish();
		} else if (v.getId() == R.id.btnRetry) {
			Intent retry = new Intent(ScoreActivity.this,
					AntsSmasherActivity.class);
			startActivity(retry);
			this.finish();

		}
	}

	@Override
	public void onBackPressed() {
		// The empty body swallows the back key instead of finishing the activity.
		return;
	}
}
