/*
 * Holds the helpers that GameTest imports, along with tests for the splash, menu, settings and
 * score-list screens. start builds an activity through setup, click presses a view, and text reads
 * a label. assertOpens checks that the next started intent names the expected class and that the
 * clicking activity is finishing, then returns that intent for reuse. image reports which drawable
 * resource a view's background was created from, so on/off states can be checked by resource id.
 */
package com.peldevia.AntSmasher_Without_MobAds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	static Intent assertOpens(Activity activity, Class<?> screen) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		return next;
	}

	/**
	 * setup takes the activity through create, start and resume, so its views exist and its
	 * listeners are set.
	 */
	static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static int image(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/**
	 * Nothing starts at once. The test then polls every 50 ms in real time, for at most 5 s, until
	 * the 3 s delay has opened the menu.
	 */
	@Test
	public void splashOpensTheMenuAfterThreeSeconds() throws Exception {
		SplashScreenActivity splash = start(SplashScreenActivity.class);
		assertEquals(null, shadowOf(splash).peekNextStartedActivity());
		long end = System.currentTimeMillis() + 5000;
		while (shadowOf(splash).peekNextStartedActivity() == null
				&& System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		assertOpens(splash, MenuActivity.class);
	}

	@Test
	public void menuCreatesTheDatabaseAndEachButtonOpensItsScreen() {
		// Starting the menu creates the database, which is empty at first.
		MenuActivity menu = start(MenuActivity.class);
		DBAdapter db = new DBAdapter(menu);
		db.openDatabase();
		assertEquals(0, db.getScoreLog().size());
		db.close();
		int[] buttons = { R.id.btnPlay, R.id.btnScore, R.id.btnSettings };
		Class<?>[] screens = { AntsSmasherActivity.class,
				ScoreListActivity.class, SettingsActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			menu = start(MenuActivity.class);
			click(menu, buttons[i]);
			assertOpens(menu, screens[i]);
		}
	}

	@Test
	public void settingsFlipTheFlagsAndStoreTheTrimmedName() {
		// Both flags start on, so the screen opens showing the on images.
		GlobalData.ismusic = true;
		GlobalData.isvibration = true;
		SettingsActivity settings = start(SettingsActivity.class);
		View music = settings.findViewById(R.id.btnMusic);
		View vibration = settings.findViewById(R.id.btnVibration);
		assertEquals(R.drawable.music_on, image(music));

		music.performClick();
		assertFalse(GlobalData.ismusic);
		assertEquals(R.drawable.music_off, image(music));
		music.performClick();
		assertTrue(GlobalData.ismusic);
		assertEquals(R.drawable.music_on, image(music));

		// Turning vibration off gives a 300 ms buzz; turning it back on leaves the device
		// vibrating.
		ShadowVibrator vibrator = shadowOf(settings.getSystemService(
				android.os.Vibrator.class));
		vibration.performClick();
		assertFalse(GlobalData.isvibration);
		assertEquals(R.drawable.vaibration_off, image(vibration));
		assertEquals(300, vibrator.getMilliseconds());
		vibration.performClick();
		assertTrue(GlobalData.isvibration);
		assertEquals(R.drawable.vaibration_on, image(vibration));
		assertTrue(vibrator.isVibrating());

		((EditText) settings.findViewById(R.id.etPlayerName)).setText("  Bob ");
		click(settings, R.id.btnBack);
		assertEquals("Bob", GlobalData.playerName);
		assertOpens(settings, MenuActivity.class);

		settings = start(SettingsActivity.class);
		((EditText) settings.findViewById(R.id.etPlayerName)).setText("   ");
		click(settings, R.id.btnBack);
		assertEquals("Ant", GlobalData.playerName);
	}

	@Test
	public void scoreListShowsTheThreeBestHighestFirst() {
		// Starting the menu first makes the database; the rows go in out of order to check the
		// sorting.
		DBAdapter db = new DBAdapter(start(MenuActivity.class));
		db.openDatabase();
		db.addScoreLog("Ann", 95);
		db.addScoreLog("Bob", 100);
		ScoreListActivity list = start(ScoreListActivity.class);
		assertEquals("Bob", text(list, R.id.tvName1));
		assertEquals("100", text(list, R.id.tvHighScore1));
		assertEquals("Ann", text(list, R.id.tvName2));
		assertEquals("95", text(list, R.id.tvHighScore2));
		// With only two rows, the third line is hidden.
		assertEquals(View.GONE,
				list.findViewById(R.id.linearLayoutScore3).getVisibility());

		// Now there are four rows, and the top three are 400, 100 and 95, so 5 is not shown.
		db.addScoreLog("Cid", 5);
		db.addScoreLog("Dot", 400);
		db.close();
		list = start(ScoreListActivity.class);
		assertEquals("400", text(list, R.id.tvHighScore1));
		assertEquals("95", text(list, R.id.tvHighScore3));
		assertEquals(View.VISIBLE,
				list.findViewById(R.id.linearLayoutScore3).getVisibility());
		click(list, R.id.btnBack);
		assertOpens(list, MenuActivity.class);
	}
}
