package com.peldevia.AntSmasher_Without_MobAds;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.Random;

/**
 * One ant. It falls from the top at GlobalData.ySpeed, and on reaching the strawberries it eats
 * one and starts again at the top.
 */
public class Sprite {
	private GameView gameView;
	public Bitmap bmp;
	public int x, y = 0;
	public int width, height;
	public String antType;

	public Sprite(GameView gameView, Bitmap bmp, String antType) {
		this.gameView = gameView;
		this.bmp = bmp;
		this.antType = antType;
		width = bmp.getWidth();
		height = bmp.getHeight();
		x = new Random().nextInt(gameView.getWidth() - width);
	}

	private void update() {
		y = y + GlobalData.ySpeed;
		if (y + height > gameView.getHeight() - gameView.bmp_st.getHeight()) {
			GlobalData.isStrawberry = true;
			y = 0;
		}
	}

	public void onDraw(Canvas canvas) {
		update();
		canvas.drawBitmap(bmp, x, y, null);
	}

	public boolean isCollition(float x2, float y2) {
		return x2 > x && x2 < x + width && y2 > y && y2 < y + height;
	}
}
