/*
 * Static state shared in one process by the activities, the game view and the falling objects. It
 * holds the pause and game-over flags, the score and high score, the fall speed, the bonus flag,
 * and the sound and vibration settings.
 */
package com.peldevia.AntSmasher_Without_MobAds;

import android.media.MediaPlayer;

public class GlobalData {
	public static boolean isPaused = false;
	public static boolean Paused_BG = false;
	public static int int_Score = 0;
	public static int ySpeed = 2;
	public static int straw = 0, High_Score;
	public static String playerName = "";
	public static boolean isFinished = false;
	public static boolean isBlast = false;
	public static boolean isStrawberry = false;
	public static boolean Add_straw = false;

	public static MediaPlayer mp = new MediaPlayer();

	public static boolean isGameover = false;
	public static boolean isbackground_music = true;
	public static boolean ismusic = true;
	public static boolean isvibration = true;

}
