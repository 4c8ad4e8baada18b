package com.peldevia.AntSmasher_Without_MobAds;

import android.graphics.Bitmap;

import java.util.List;

/**
 * The mark a killed white ant leaves at the touch point.
 */
public class WhiteSprite extends RedSprite {

	public WhiteSprite(List<WhiteSprite> temps, GameView gameView, float x,
			float y, Bitmap bmp) {
		super(temps, gameView, x, y, bmp);
	}
}
