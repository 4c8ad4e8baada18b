/*
 * Shows the splash layout. A background thread then waits 3000 ms on its own monitor, opens
 * MenuActivity and finishes this screen.
 */
package com.peldevia.AntSmasher_Without_MobAds;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashScreenActivity extends Activity {

	private Thread mSplashThread;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		final SplashScreenActivity activity = this;

		mSplashThread = new Thread() {
			@Override
			public void run() {
				try {
					synchronized (this) {
						wait(3000);
					}
				} catch (InterruptedException ex) {
				}

				Intent intent = new Intent();
				intent.setClass(activity, MenuActivity.class);
				startActivity(intent);
				finish();
			}
		};

		mSplashThread.start();
	}

}
