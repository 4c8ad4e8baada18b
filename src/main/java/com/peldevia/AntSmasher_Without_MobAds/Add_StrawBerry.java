/*
 * Drifts a bonus strawberry down the screen and reports whether a touch point lands on it. onDraw
 * raises the shared fall speed and the bonus flag by score band, and moves and draws only while
 * the flag is on and fewer than six Straws exist.
 */
package com.peldevia.AntSmasher_Without_MobAds;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

import java.util.Random;

public class Add_StrawBerry {

	private GameView gameView;
	private Bitmap bmp;
	public float x, y;
	private long lastClick;
	private int life = 10;

	public Add_StrawBerry(GameView gameView, Bitmap bmp) {
		Random random = new Random();

		this.bmp = bmp;
		// Keeps the bitmap fully on screen horizontally; Random.nextInt throws if the view is not
		// wider than the bitmap.
		this.x = random.nextInt(gameView.getWidth() - bmp.getWidth());
		this.y = 0;
		this.gameView = gameView;
	}

	public void onDraw(Canvas canvas) {		
		// Bands have exclusive bounds with gaps (e.g. 700 to 800), where the previous speed and
		// flag stay as they were.
		if (GlobalData.int_Score > 200 && GlobalData.int_Score < 700) {
			GlobalData.ySpeed = 3;
			GlobalData.Add_straw = true;
			Log.e("GlobalData.Add_straw 50", "" + GlobalData.Add_straw);
		} else if (GlobalData.int_Score > 800 && GlobalData.int_Score < 1200) {
			GlobalData.Add_straw = true;
			Log.e("GlobalData.Add_straw 200", "" + GlobalData.Add_straw);
			GlobalData.ySpeed = 4;
		} else if (GlobalData.int_Score > 1300 && GlobalData.int_Score < 1700) {
			GlobalData.ySpeed = 5;
			GlobalData.Add_straw = true;
			Log.e("GlobalData.Add_straw 500", "" + GlobalData.Add_straw);
		} else if (GlobalData.int_Score >= 1800 && GlobalData.int_Score < 3000) {
			GlobalData.ySpeed = 6;
			GlobalData.Add_straw = true;
			Log.e("GlobalData.Add_straw 750", "" + GlobalData.Add_straw);
		}
		if (gameView.straw.size() < 6 && GlobalData.Add_straw) {
			update();
			canvas.drawBitmap(bmp, x, y, null);

			Log.e("update1();", "-");
		}	
	}

	private void update() {
		float y1 = y + bmp.getHeight();
		// Wraps to the top once the bottom edge passes the view; e.g. height 800, bitmap 50, y 760
		// gives 810, so y becomes 0 and then 3.
		if (y1 > gameView.getHeight()) {
			y = 0;
		}
		// Falls a fixed 3 pixels per call, whatever GlobalData.ySpeed holds.
		y = y + 3;
	}

	public boolean isCollition(float x2, float y2) {
		// Strict comparisons, so a touch exactly on an edge misses.
		return x2 > x && x2 < x + bmp.getWidth() && y2 > y
				&& y2 < y + bmp.getHeight();
	}
}
