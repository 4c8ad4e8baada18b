package com.peldevia.AntSmasher_Without_MobAds;

import android.graphics.Canvas;

/**
 * Draws the game view's frames at a steady rate while running. No frame is drawn while the game
 * is paused, since GameView.onDraw clears the pause flag.
 */
public class GameLoopThread extends Thread {
	static final long FPS = 30;
	private GameView view;
	private volatile boolean running = false;

	public GameLoopThread(GameView view) {
		this.view = view;
	}

	public void setRunning(boolean run) {
		running = run;
	}

	@Override
	public void run() {
		while (running) {
			if (!GlobalData.isPaused) {
				Canvas c = view.holder.lockCanvas();
				if (c != null) {
					synchronized (view.holder) {
						view.onDraw(c);
					}
					view.holder.unlockCanvasAndPost(c);
				}
			}
			try {
				sleep(1000 / FPS);
			} catch (InterruptedException e) {
			}
		}
	}
}
