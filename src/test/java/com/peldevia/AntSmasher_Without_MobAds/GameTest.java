/*
 * Robolectric tests that play the ant game screen by hand: each test opens the menu and then the
 * game activity, fires the surface callbacks itself, draws frames into a bitmap by calling onDraw
 * directly, and taps with synthetic MotionEvents. The one-second game timer is advanced in real
 * time by sleeping and then idling the main looper. Tests read and write the static GlobalData
 * fields (score, speed, sound and vibration switches) and the view's public sprite and strawberry
 * lists to set up cases and check results.
 */
package com.peldevia.AntSmasher_Without_MobAds;

import static com.peldevia.AntSmasher_Without_MobAds.ScreensTest.assertOpens;
import static com.peldevia.AntSmasher_Without_MobAds.ScreensTest.click;
import static com.peldevia.AntSmasher_Without_MobAds.ScreensTest.image;
import static com.peldevia.AntSmasher_Without_MobAds.ScreensTest.start;
import static com.peldevia.AntSmasher_Without_MobAds.ScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.HashMap;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	AntsSmasherActivity game;
	GameView view;
	/**
	 * Last bitmap drawn by frame(); each call replaces it.
	 */
	Bitmap frame;

	/**
	 * Music and vibration start on so that taps can be checked for sound and a 50 ms vibration.
	 */
	@Before
	public void startGame() {
		// The host's part: the device knows the sound. The menu creates the score database.
		ShadowMediaPlayer.setMediaInfoProvider(
				source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		GlobalData.ismusic = true;
		GlobalData.isvibration = true;
		start(MenuActivity.class);
		game = start(AntsSmasherActivity.class);
		view = (GameView) game.findViewById(R.id.view_GameView);
	}

	/**
	 * Assigns the holder before the callbacks run, so surfaceCreated works with the one passed in;
	 * each registered callback is then invoked in turn.
	 */
	void createSurface(SurfaceHolder holder) {
		view.holder = holder;
		for (SurfaceHolder.Callback callback : shadowOf(view)
				.getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
	}

	/**
	 * Draws exactly one frame into a fresh view-sized bitmap; the tests rely on each call moving
	 * every ant one step, e.g. y 200 to 202.
	 */
	void frame() {
		frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.onDraw(new Canvas(frame));
	}

	void tap(float x, float y) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/**
	 * Taps the centre of the ant, which lies strictly inside its bounds; isCollition rejects
	 * points on the edges.
	 */
	void tap(Sprite ant) {
		tap(ant.x + ant.width / 2f, ant.y + ant.height / 2f);
	}

	/**
	 * Sleeps just past one second so the real timer task fires, then runs whatever it posted to
	 * the main looper.
	 */
	void tick() throws InterruptedException {
		Thread.sleep(1100);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Scheduling on a cancelled java.util.Timer throws IllegalStateException, so this passes only
	 * if the game cancelled its timer.
	 */
	void assertTimerCancelled() {
		assertThrows(IllegalStateException.class,
				() -> game.myTimer.schedule(new TimerTask() {
					public void run() {
					}
				}, 0));
	}

	/**
	 * Puts the ant's bottom exactly on the strawberry line, y + height = H - strawberryHeight; the
	 * next frame's step pushes it past, so update resets y to 0 and sets isStrawberry.
	 */
	void eat(Sprite ant) {
		ant.y = view.getHeight() - view.bmp_st.getHeight() - ant.height;
		frame();
	}

	@Test
	public void antsFallAndATapKillsOneForFivePoints() throws Exception {
		DBAdapter db = new DBAdapter(game);
		db.openDatabase();
		// Stored row that should appear as the high score label after the timer ticks.
		db.addScoreLog("Bob", 100);
		db.close();
		createSurface(view.holder);
		assertEquals(6, view.sprites.size());
		Sprite ant = view.sprites.get(0);
		assertEquals("red", ant.antType);
		ant.y = 200;
		frame();
		assertEquals(202, ant.y);

		// The tap point is saved first because a kill sends the ant back to y 0.
		float x = ant.x + ant.width / 2f, y = ant.y + ant.height / 2f;
		tap(ant);
		assertEquals(5, GlobalData.int_Score);
		assertEquals(0, ant.y);
		assertTrue(view.mpAnts.isPlaying());
		assertEquals(50, shadowOf(game.getSystemService(Vibrator.class))
				.getMilliseconds());
		frame();
		// The next frame paints orange at the tapped spot; after twenty more frames that pixel
		// must differ.
		assertEquals(Color.rgb(0xFF, 0x6F, 0x00), frame.getPixel((int) x, (int) y));
		for (int i = 0; i < 20; i++) {
			frame();
		}
		assertNotEquals(Color.rgb(0xFF, 0x6F, 0x00), frame.getPixel((int) x, (int) y));

		tick();
		assertEquals("5", text(game, R.id.tvScore_main));
		assertEquals("100", text(game, R.id.tvHigh_Score_main));
	}

	@Test
	public void tapsOutsideAnAntTooSoonOrWhilePausedScoreNothing()
			throws Exception {
		createSurface(view.holder);
		Sprite ant = view.sprites.get(0);
		ant.y = 200;
		// y 150 is above the ant's top at 200, so this tap misses.
		tap(ant.x + ant.width / 2f, 150);
		tap(ant);
		assertEquals(0, GlobalData.int_Score);

		// Waits before pausing so that the later tap after resume counts.
		Thread.sleep(150);
		click(game, R.id.btnpause);
		tap(ant);
		assertEquals(0, GlobalData.int_Score);

		ShadowDialog.getLatestDialog().findViewById(R.id.button_resume)
				.performClick();
		// Turned off before the scoring tap to show a kill then makes no sound and no vibration.
		GlobalData.ismusic = false;
		GlobalData.isvibration = false;
		tap(ant);
		assertEquals(5, GlobalData.int_Score);
		assertFalse(view.mpAnts.isPlaying());
		assertEquals(0, shadowOf(game.getSystemService(Vibrator.class))
				.getMilliseconds());
	}

	@Test
	public void scoreBandsAddAntsAndRaiseTheSpeed() throws Exception {
		createSurface(view.holder);
		// Past 500 points the next tick adds ants beyond the first six and the next frame raises
		// the speed to 3.
		GlobalData.int_Score = 505;
		tick();
		assertTrue(view.sprites.size() > 6);
		assertEquals("big", view.sprites.get(6).antType);
		frame();
		assertEquals(3, GlobalData.ySpeed);
	}

	@Test
	public void anAntAtTheBottomEatsAStrawberryAndAFallingOneAddsItBack() {
		createSurface(view.holder);
		assertEquals(6, view.straw.size());
		Sprite ant = view.sprites.get(0);
		eat(ant);
		assertEquals(5, view.straw.size());
		assertEquals(0, ant.y);

		GlobalData.int_Score = 205;
		Add_StrawBerry berry = view.add_straberry.get(0);
		berry.y = 200;
		frame();
		// A falling strawberry moves 3 per frame here, 200 to 203.
		assertEquals(203, berry.y, 0);
		tap(berry.x + view.bmp_st.getWidth() / 2f, 210);
		assertEquals(6, view.straw.size());
		assertEquals(0, berry.y, 0);
	}

	@Test
	public void eatingTheLastStrawberryEndsTheGameWithTheScoreStored() {
		createSurface(view.holder);
		GlobalData.playerName = "Bob";
		GlobalData.int_Score = 40;
		// Six eats empty all six strawberries, which ends the game.
		for (int i = 0; i < 6; i++) {
			eat(view.sprites.get(0));
		}
		Intent next = assertOpens(game, ScoreActivity.class);
		assertTimerCancelled();

		ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class,
				next).setup().get();
		assertEquals("40", text(score, R.id.textViewScore));
		DBAdapter db = new DBAdapter(score);
		db.openDatabase();
		HashMap<String, String> row = db.getScoreLog().get(0);
		db.close();
		assertEquals("Bob", row.get("name"));
		assertEquals("40", row.get("score"));
		// The back key does not finish the score screen.
		score.onBackPressed();
		assertFalse(score.isFinishing());

		int[] buttons = { R.id.btnScoreList, R.id.btnMainMenu, R.id.btnRetry };
		Class<?>[] screens = { ScoreListActivity.class, MenuActivity.class,
				AntsSmasherActivity.class };
		// Each button is pressed on a freshly started score screen and must open its matching
		// screen.
		for (int i = 0; i < buttons.length; i++) {
			score = start(ScoreActivity.class);
			click(score, buttons[i]);
			assertOpens(score, screens[i]);
		}
	}

	@Test
	public void pauseStopsTheGameUntilResumeAndQuitOpensTheMenu()
			throws Exception {
		// lockCanvas returns a canvas over a new bitmap so the real loop thread can draw frames on
		// its own.
		createSurface(new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				return new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(),
						Bitmap.Config.ARGB_8888));
			}
		});
		try {
			Sprite ant = view.sprites.get(0);
			Thread.sleep(300);
			assertTrue(ant.y > 0);

			click(game, R.id.btnpause);
			assertEquals(R.drawable.play_game,
					image(game.findViewById(R.id.btnpause)));
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			// Lets any frame already in progress finish before reading y.
			Thread.sleep(100);
			int y = ant.y;
			Thread.sleep(300);
			assertEquals(y, ant.y);

			dialog.findViewById(R.id.button_resume).performClick();
			assertEquals(R.drawable.pouse_game,
					image(game.findViewById(R.id.btnpause)));
			Thread.sleep(300);
			assertNotEquals(y, ant.y);

			// Leaving the screen destroys the surface; coming back creates it again.
			GameLoopThread loop = view.gameLoopThread;
			// Destroying the surface must stop the loop thread; creating it again must start ant
			// movement anew.
			view.surfaceDestroyed(view.holder);
			assertFalse(loop.isAlive());
			createSurface(view.holder);
			ant = view.sprites.get(0);
			Thread.sleep(300);
			assertTrue(ant.y > 0);

			click(game, R.id.btnpause);
			dialog.findViewById(R.id.button_quit).performClick();
			assertOpens(game, MenuActivity.class);
			assertTimerCancelled();
		} finally {
			// Stops the loop thread even when an assertion fails, so it cannot keep running after
			// the test.
			view.gameLoopThread.setRunning(false);
		}
	}

	/**
	 * Back with no surface created must still finish the activity and cancel its timer.
	 */
	@Test
	public void backEndsTheGameAndItsTimer() {
		game.onBackPressed();
		assertTrue(game.isFinishing());
		assertTimerCancelled();
	}
}
