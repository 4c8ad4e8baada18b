/*
 * Draws one bitmap per entry of gameView.straw along the bottom edge of the view. Each draw first
 * consumes GlobalData.isStrawberry by removing one entry. When none are left, it opens
 * ScoreActivity, finishes the game activity and cancels its timer.
 */
package com.peldevia.AntSmasher_Without_MobAds;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class Straw {
	private int life = 10;
	public int ySpeed = 5;
	public float x = 20;
	public int y = 0;

	private long lastClick;
	private Bitmap bmp1;
	public int i;
	public GameView gameView;
	private Straw str;
	public List<Add_StrawBerry> add_straberry = new ArrayList<Add_StrawBerry>();

	int bmp_width;
	int bmp_height;

	public Straw(GameView view, Bitmap bmp) {
		this.bmp1 = bmp;
		this.gameView = view;

		// The size is taken from gameView.bmp_st, not from the bitmap passed in.
		bmp_width = gameView.bmp_st.getWidth();
		bmp_height = gameView.bmp_st.getHeight();
	}

	public void onDraw(Canvas canvas) {

		update();
		int _width = gameView.getWidth(); // width of screen
		// Entries are spaced a sixth of the width apart: at a width of 720, entry i is drawn at x
		// = i * 120.
		for (i = gameView.straw.size() - 1; i >= 0; i--) {
			canvas.drawBitmap(
					bmp1,
					i * (_width / 6),
					gameView.getHeight() - bmp1.getHeight(),
					null);
		}
		if (gameView.straw.size() == 0) {
			Intent score = new Intent(gameView.mcontext,
					ScoreActivity.class);
			gameView.mcontext.startActivity(score);
			((Activity) gameView.mcontext).finish();
			((AntsSmasherActivity) gameView.mcontext).myTimer.cancel();
		}

	}

	private void update() {
		if (GlobalData.isStrawberry) {
			// Removes index 0, the entry drawn at x = 0, and clears the flag so one signal costs
			// one entry.
			gameView.straw.remove(gameView.straw.get(0));
			GlobalData.isStrawberry = false;
		}
	}
}
