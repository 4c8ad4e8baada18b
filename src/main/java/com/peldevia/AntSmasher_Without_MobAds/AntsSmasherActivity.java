/*
 * Hosts a game screen around a GameView, a pause dialog and a once-a-second timer. onCreate resets
 * the shared GlobalData flags and score, wires the pause, resume and quit buttons, and starts the
 * timer. Each tick hops to the UI thread, reads the stored high score through DBAdapter, adds
 * extra ants to the view's sprite list inside narrow score windows, and refreshes both score
 * labels. Pausing only sets GlobalData.isPaused and shows the dialog; resume clears the flag, and
 * quit cancels the timer and opens MenuActivity.
 */
package com.peldevia.AntSmasher_Without_MobAds;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class AntsSmasherActivity extends Activity {
	public GameLoopThread gameLoopThread;
	public TextView tvScore, tvHighScore;
	public ImageButton btnPause;
	private GameView gameView;
	public Timer myTimer;
	DBAdapter db;
	private Dialog dialog;
	Button resumeButton, quitButton;

	LayoutInflater layoutInflater;
	LinearLayout lin_menu;

	View viewDialog;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// GlobalData fields are static and outlive this activity, so a new game must clear the
		// previous game's flags and score here.
		GlobalData.isFinished = false;
		GlobalData.isGameover = false;
		GlobalData.isPaused = false;
		GlobalData.Add_straw = false;
		GlobalData.int_Score = 0;

		layoutInflater = LayoutInflater.from(this);
		// The dialog layout has no parent, so its buttons are looked up on this inflated view, not
		// on the activity.
		viewDialog = layoutInflater.inflate(R.layout.dialog, null);

		resumeButton = (Button) viewDialog.findViewById(R.id.button_resume);
		quitButton = (Button) viewDialog.findViewById(R.id.button_quit);

		dialog = new Dialog(this, R.style.customDialog);
		dialog.setContentView(viewDialog);

		resumeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e("Resume", "Resume");
				// Restores the pause icon swapped out by the pause button before clearing the
				// flag.
				btnPause.setBackgroundResource(R.drawable.pouse_game);
				GlobalData.isPaused = false;
				dialog.cancel();
			}
		});

		quitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();
				// Stops the timer so no further ticks post work for this finished activity.
				myTimer.cancel();
				Intent quit = new Intent(AntsSmasherActivity.this,
						MenuActivity.class);
				startActivity(quit);
				finish();
			}
		});

		gameView = (GameView) findViewById(R.id.view_GameView);
		tvScore = (TextView) findViewById(R.id.tvScore_main);
		tvHighScore = (TextView) findViewById(R.id.tvHigh_Score_main);
		btnPause = (ImageButton) findViewById(R.id.btnpause);
		btnPause.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				System.out.println("Pause clicked..");
				// Only the shared flag and the icon change here; touch handling in GameView checks
				// isPaused.
				GlobalData.isPaused = true;
				btnPause.setBackgroundResource(R.drawable.play_game);

				dialog.show();
			}
		});

		myTimer = new Timer();
		// Timer fires on its own background thread, first at once (delay 0) and then every 1000
		// ms.
		myTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				timerMethod();
			}
		}, 0, 1000);

		tvHighScore.setText("" + GlobalData.High_Score);
		tvScore.setText("" + GlobalData.int_Score);
	}

	protected void timerMethod() {
		// The tick updates TextViews, which must happen on the UI thread, so it is posted there.
		this.runOnUiThread(timerTick);
	}

	private Runnable timerTick = new Runnable() {
		public void run() {
			// Reopens and closes the database on every tick and takes the first row's score as the
			// high score; Integer.valueOf throws if that value is not numeric.
			db = new DBAdapter(AntsSmasherActivity.this);
			db.openDatabase();
			ArrayList<HashMap<String, String>> list_score = db.getScoreLog();
			db.close();

			if (list_score.size() >= 1) {
				GlobalData.High_Score = Integer.valueOf(list_score.get(0).get(
						"score"));

			}

			// Windows have exclusive bounds and the check runs once a second, so each tick spent
			// inside a window adds ants again; e.g. a score held at 505 for three seconds adds
			// three big ants.
			if (GlobalData.int_Score > 500 && GlobalData.int_Score < 540) {
				gameView.sprites.add(new Sprite(gameView, gameView.bmp_big,
						"big"));
				Log.e("add Sprite", "300");
			} else if (GlobalData.int_Score > 600 && GlobalData.int_Score < 610) {
				gameView.sprites.add(new Sprite(gameView, gameView.bmp_red,
						"red"));
				gameView.sprites.add(new Sprite(gameView, gameView.bmp_big,
						"big"));
				Log.e("add Sprite", "400");
			} else if (GlobalData.int_Score > 650 && GlobalData.int_Score < 660) {
				gameView.sprites.add(new Sprite(gameView, gameView.bmp_red,
						"red"));
				gameView.sprites.add(new Sprite(gameView, gameView.bmp_big,
						"big"));
				Log.e("add Sprite", "650");
			}

			// Shows whichever is larger, so a score that beats the stored best appears as the high
			// score at once.
			if (GlobalData.High_Score > GlobalData.int_Score) {
				tvHighScore.setText("" + GlobalData.High_Score);
				Log.e("GlobalData.High_Score", "" + GlobalData.High_Score);
			} else {
				tvHighScore.setText("" + GlobalData.int_Score);
				Log.e("GlobalData.int_Score", "" + GlobalData.int_Score);
			}

			tvScore.setText("" + GlobalData.int_Score);
		}
	};

	public void onBackPressed() {
		// Finishes the screen and then cancels the timer so no more ticks are posted.
		finish();
		myTimer.cancel();
	}
}
