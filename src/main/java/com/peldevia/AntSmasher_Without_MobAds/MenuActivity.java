/*
 * The main menu. It resets the score and the bonus flag, asks DBAdapter to create the database,
 * and sends each of its three buttons to the game, the score list or the settings screen.
 */
package com.peldevia.AntSmasher_Without_MobAds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.io.IOException;

public class MenuActivity extends Activity implements View.OnClickListener {
	Button buttonPlay, buttonScore, buttonSetting;
	DBAdapter db;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu);

		GlobalData.Add_straw = false;
		GlobalData.int_Score = 0;

		buttonPlay = (Button) findViewById(R.id.btnPlay);
		buttonScore = (Button) findViewById(R.id.btnScore);
		buttonSetting = (Button) findViewById(R.id.btnSettings);
		buttonPlay.setOnClickListener(this);
		buttonScore.setOnClickListener(this);
		buttonSetting.setOnClickListener(this);

		db = new DBAdapter(this);
		try {
			// An IOException here is only printed, and the menu still opens.
			db.createDatabase();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btnPlay) {
			Intent intent = new Intent(MenuActivity.this,
					AntsSmasherActivity.class);
			startActivity(intent);
			// Each choice finishes the menu, so it is not left on the back stack behind the next
			// screen.
			finish();
		} else if (v.getId() == R.id.btnScore) {
			Intent intent = new Intent(MenuActivity.this,
					ScoreListActivity.class);
			startActivity(intent);
			finish();
		} else if (v.getId() == R.id.btnSettings) {
			Intent intent = new Intent(MenuActivity.this,
					SettingsActivity.class);
			startActivity(intent);
			finish();
		}
	}

	public void onBackPressed() {
		super.onBackPressed();
		this.finish();
	}
}
