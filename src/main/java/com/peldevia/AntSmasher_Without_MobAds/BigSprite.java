package com.peldevia.AntSmasher_Without_MobAds;

import android.graphics.Bitmap;

import java.util.List;

/**
 * The mark a killed big ant leaves at the touch point.
 */
public class BigSprite extends RedSprite {

	public BigSprite(List<BigSprite> temps, GameView gameView, float x,
			float y, Bitmap bmp) {
		super(temps, gameView, x, y, bmp);
	}
}
