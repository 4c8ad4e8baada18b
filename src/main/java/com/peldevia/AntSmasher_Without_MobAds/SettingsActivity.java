/*
 * Edits the settings kept in GlobalData: music on or off, vibration on or off, and the player
 * name. onCreate sets each toggle's background from the current flag. Each click flips its flag
 * and swaps the drawable to match. The typed name is stored only when Back is pressed, just before
 * the menu opens.
 */
package com.peldevia.AntSmasher_Without_MobAds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class SettingsActivity extends Activity implements View.OnClickListener {

	Button buttonVibration, buttonMusic, buttonBack;
	EditText etPlayerName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);

		etPlayerName = (EditText) findViewById(R.id.etPlayerName);
		buttonVibration = (Button) findViewById(R.id.btnVibration);
		buttonMusic = (Button) findViewById(R.id.btnMusic);
		buttonBack = (Button) findViewById(R.id.btnBack);

		buttonVibration.setOnClickListener(this);
		buttonMusic.setOnClickListener(this);
		buttonBack.setOnClickListener(this);

		Log.e("isvibration", "" + GlobalData.isvibration);
		Log.e("ismusic", "" + GlobalData.ismusic);

		// Each drawable is picked from the flag as it stands when the screen opens, so the buttons
		// match settings changed on an earlier visit.
		if (GlobalData.ismusic) {
			buttonMusic.setBackgroundResource(R.drawable.music_on);
		} else {
			buttonMusic.setBackgroundResource(R.drawable.music_off);
		}

		if (GlobalData.isvibration) {
			buttonVibration.setBackgroundResource(R.drawable.vaibration_on);
		} else {
			buttonVibration.setBackgroundResource(R.drawable.vaibration_off);
		}
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.btnMusic) {
			if (GlobalData.ismusic) {
				buttonMusic.setBackgroundResource(R.drawable.music_off);
				// The log call runs before the assignment, so it prints the old value; the same
				// holds in the other three branches.
				Log.e("ismusic", "" + GlobalData.ismusic);
				GlobalData.ismusic = false;
			} else {
				buttonMusic.setBackgroundResource(R.drawable.music_on);
				Log.e("ismusic", "" + GlobalData.ismusic);

				GlobalData.ismusic = true;
			}

		} else if (v.getId() == R.id.btnVibration)

		{
			if (GlobalData.isvibration) {
				buttonVibration.setBackgroundResource(R.drawable.vaibration_off);
				Log.e("isvibration", "" + GlobalData.isvibration);
				GlobalData.isvibration = false;
				// Turning vibration off still starts a 300 ms pulse, which cancel() stops right
				// away; turning it on lets the full 300 ms pulse run.
				Vibrator v1 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v1.vibrate(300);
				v1.cancel();
			} else {
				buttonVibration.setBackgroundResource(R.drawable.vaibration_on);
				Log.e("isvibration", "" + GlobalData.isvibration);
				Vibrator v2 = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				v2.vibrate(300);
				GlobalData.isvibration = true;
			}

		}

		else if (v.getId() == R.id.btnBack) {
			// The name is trimmed, and an empty or all-space entry falls back to "Ant": "  Bob "
			// is stored as "Bob", and "   " is stored as "Ant".
			if (etPlayerName.getText().toString().trim().length() > 0) {
				GlobalData.playerName = etPlayerName.getText().toString()
						.trim();
			} else {
				GlobalData.playerName = "Ant";
			}
			Intent back = new Intent(SettingsActivity.this, MenuActivity.class);
			startActivity(back);
			this.finish();
		}

	}
}
