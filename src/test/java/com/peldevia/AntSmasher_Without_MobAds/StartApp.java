package com.peldevia.AntSmasher_Without_MobAds;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the start of the app, with Robolectric as the device. It launches the launcher
 * activity, lets its 3 s pass, opens the screen that it starts and prints that screen's buttons.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	static Activity launch(Intent intent) throws Exception {
		Class<? extends Activity> screen = Class.forName(
				intent.getComponent().getClassName()).asSubclass(Activity.class);
		System.out.println("Screen: " + screen.getSimpleName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static void printButtons(View view) {
		if (view instanceof Button) {
			System.out.println("Button: " + ((Button) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printButtons(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	@Test
	public void start() throws Exception {
		Activity splash = launch(RuntimeEnvironment.getApplication()
				.getPackageManager()
				.getLaunchIntentForPackage("com.peldevia.AntSmasher_Without_MobAds"));
		while (shadowOf(splash).peekNextStartedActivity() == null) {
			Thread.sleep(50);
		}
		Activity next = launch(shadowOf(splash).getNextStartedActivity());
		printButtons(next.getWindow().getDecorView());
	}
}
