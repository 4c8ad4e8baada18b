package com.peldevia.AntSmasher_Without_MobAds;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.List;

/**
 * The mark a killed red ant leaves at the touch point. It removes itself from its list after a
 * few frames; BigSprite and WhiteSprite do the same for the other ants.
 */
public class RedSprite {
	private float x, y;
	private Bitmap bmp;
	private int life = 15;
	private List<? extends RedSprite> temps;

	public RedSprite(List<? extends RedSprite> temps, GameView gameView,
			float x, float y, Bitmap bmp) {
		this.temps = temps;
		this.bmp = bmp;
		this.x = x - bmp.getWidth() / 2;
		this.y = y - bmp.getHeight() / 2;
	}

	public void onDraw(Canvas canvas) {
		if (--life < 1) {
			temps.remove(this);
		}
		canvas.drawBitmap(bmp, x, y, null);
	}
}
