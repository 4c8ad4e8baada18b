/*
 * Runs the game scene on a SurfaceView: it holds the ant sprites, the death effects, the
 * strawberries and one bonus strawberry, and draws them over a scaled background. When the surface
 * appears, the lists are filled and a GameLoopThread is started. When the surface goes away, that
 * thread is stopped, joined and replaced. A tap hits at most one ant: that ant is respawned at the
 * top, a death effect is added at the touch point and the score rises by 5. A tap that hits no ant
 * and lands on the bonus strawberry moves it back to the top and adds a Straw. Lists are read and
 * changed while holding the holder's monitor.
 */
package com.peldevia.AntSmasher_Without_MobAds;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Public because AntsSmasherActivity adds ants to it from the UI thread.
	 */
	public List<Sprite> sprites = new ArrayList<Sprite>();
	/**
	 * Its size also gates Add_StrawBerry drawing, which stops once six or more Straws exist.
	 */
	public List<Straw> straw = new ArrayList<Straw>();
	/**
	 * Each death effect is built with the list that holds it.
	 */
	private List<RedSprite> redSprites = new ArrayList<RedSprite>();
	private List<BigSprite> bigSprites = new ArrayList<BigSprite>();
	private List<WhiteSprite> whiteSprites = new ArrayList<WhiteSprite>();
	public List<Add_StrawBerry> add_straberry = new ArrayList<Add_StrawBerry>();

	public GameLoopThread gameLoopThread;
	public SurfaceHolder holder;
	private Sprite sprite;
	public Bitmap bmp_st, bmp_Reddeath, bmp_Bigdeath, bmp_Whitedeath,
			bmp_background;
	Bitmap bmp_red, bmp_big, bmp_white;
	/**
	 * Time of the last handled tap, used to ignore taps closer than 100 ms apart.
	 */
	private long lastClick;

	Context mcontext;
	int i;
	MediaPlayer mediaPlayer;
	MediaPlayer mpAnts;
	Vibrator vibrator;
	public Add_StrawBerry add_straw;

	DBAdapter db;
	Button _btn;

	public GameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Throws ClassCastException unless the view is inflated inside an Activity.
		mcontext = (Activity) context;
		gameLoopThread = new GameLoopThread(this);
		holder = getHolder();
		holder.addCallback(this);
		bmp_Reddeath = BitmapFactory.decodeResource(getResources(),
				R.drawable.red_death);
		bmp_Bigdeath = BitmapFactory.decodeResource(getResources(),
				R.drawable.big_death);
		bmp_Whitedeath = BitmapFactory.decodeResource(getResources(),
				R.drawable.white_death);
		bmp_background = BitmapFactory.decodeResource(getResources(),
				R.drawable.background);

		bmp_st = BitmapFactory.decodeResource(getResources(),
				R.drawable.strawerry1);
		bmp_red = BitmapFactory.decodeResource(getResources(),
				R.drawable.red_ants);
		bmp_big = BitmapFactory.decodeResource(getResources(),
				R.drawable.big_ants);
		bmp_white = BitmapFactory.decodeResource(getResources(),
				R.drawable.white_ants);

		// MediaPlayer.create returns null if the resource cannot be prepared.
		mpAnts = MediaPlayer.create(mcontext, R.raw.antpresssound);
		vibrator = (Vibrator) mcontext.getSystemService(Context.VIBRATOR_SERVICE);

		// Resets the shared fall speed each time a view is built; Add_StrawBerry raises it later
		// by score band.
		GlobalData.ySpeed = 2;

	}

	private void createStraws() {
		// Clearing first keeps a second surfaceCreated from doubling the list.
		straw.clear();
		straw.add(createStraw(R.drawable.strawerry1));
		straw.add(createStraw(R.drawable.strawerry2));
		straw.add(createStraw(R.drawable.strawerry3));
		straw.add(createStraw(R.drawable.strawerry4));
		straw.add(createStraw(R.drawable.strawerry5));
		straw.add(createStraw(R.drawable.strawerry6));
	}

	private Straw createStraw(int res) {
		Bitmap bmp1 = BitmapFactory.decodeResource(getResources(), res);
		return new Straw(this, bmp1);
	}

	private void AddStraws() {
		add_straberry.clear();
		add_straberry.add(addStraw(R.drawable.strawerry1));
	}

	private Add_StrawBerry addStraw(int res) {
		Bitmap bmp1 = BitmapFactory.decodeResource(getResources(), res);
		return new Add_StrawBerry(this, bmp1);
	}

	private void createSprites() {
		// The antType strings must match the exact values onTouchEvent compares against.
		sprites.clear();
		sprites.add(createSprite(R.drawable.red_ants, "red"));
		sprites.add(createSprite(R.drawable.red_ants1, "red"));
		sprites.add(createSprite(R.drawable.big_ants, "big"));
		sprites.add(createSprite(R.drawable.big_ants1, "big"));
		sprites.add(createSprite(R.drawable.white_ants_new, "white"));
		sprites.add(createSprite(R.drawable.white_ants_new1, "white"));

	}

	private Sprite createSprite(int resouce, String antType) {
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), resouce);
		return new Sprite(this, bmp, antType);
	}

	protected void onDraw(Canvas canvas) {

		try {
			GlobalData.isPaused = false;
			Rect rect = new Rect(0, 0, getWidth(), getHeight());
			// A null source rect with this destination stretches the whole background over the
			// view.
			canvas.drawBitmap(bmp_background, null, rect, null); 
			// Ants are drawn first and the bonus strawberry last, so later lists paint on top.
			for (int i = sprites.size() - 1; i >= 0; i--) {
				sprites.get(i).onDraw(canvas);
			}
			for (int i = redSprites.size() - 1; i >= 0; i--) {
				redSprites.get(i).onDraw(canvas);
			}
			for (int i = bigSprites.size() - 1; i >= 0; i--) {
				bigSprites.get(i).onDraw(canvas);
			}
			for (int i = whiteSprites.size() - 1; i >= 0; i--) {
				whiteSprites.get(i).onDraw(canvas);
			}
			for (int i = straw.size() - 1; i >= 0; i--) {
				straw.get(i).onDraw(canvas);
			}
			for (int i = add_straberry.size() - 1; i >= 0; i--) {
				add_straberry.get(0).onDraw(canvas);
			}

		} catch (Exception e) {
			// An exception thrown while drawing any item ends this frame's drawing, and the
			// remaining items are skipped.
			e.printStackTrace();
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		float x = event.getX();
		float y = event.getY();
		// Cleared on every touch event, including moves and lifts, before any checks.
		GlobalData.Add_straw = false;

		if (!GlobalData.isPaused && !GlobalData.isFinished) {
			// Debounce: events within 100 ms of the last handled one are ignored, but still
			// consumed.
			if (System.currentTimeMillis() - lastClick > 100) {
				lastClick = System.currentTimeMillis();
				synchronized (getHolder()) {
					for (i = sprites.size() - 1; i >= 0; i--) {
						sprite = sprites.get(i);
						// Only the first ant hit is handled, because each branch returns at once.
						if (sprite.isCollition(x, y)
								&& sprite.antType.equals("red")) {
							if(GlobalData.isvibration)
							{
								vibrator.vibrate(50);
							}
							if(GlobalData.ismusic)
							{
								mpAnts.start();
							}
														
							int[] images = { R.drawable.red_ants,
									R.drawable.red_ants, R.drawable.red_ants,
									R.drawable.red_ants, R.drawable.red_ants,
									R.drawable.red_ants, R.drawable.red_ants,
									R.drawable.red_ants, R.drawable.red_ants };

							int bm_no = new Random().nextInt(8);

							Bitmap bmp = BitmapFactory.decodeResource(
									getResources(), images[bm_no]);
							// The ant is recycled rather than removed: it gets a fresh bitmap, a
							// random x that keeps it inside the width, and y 0, so the ant count
							// stays the same.
							sprite.bmp = bmp;
							Random rd = new Random();
							sprite.x = rd.nextInt(getWidth() - sprite.width);
							sprite.y = 0;

							// The death effect sits at the touch point, not at the ant's old
							// position.
							redSprites.add(new RedSprite(redSprites, this, x,
									y, bmp_Reddeath));

							GlobalData.int_Score = GlobalData.int_Score + 5;

							return true;

						} else if (sprite.isCollition(x, y)
								&& sprite.antType.equals("big")) {
							if(GlobalData.isvibration)
							{
								vibrator.vibrate(50);
							}
							if(GlobalData.ismusic)
							{
								mpAnts.start();
							}
							
							int[] images = { R.drawable.big_ants,
									R.drawable.big_ants, R.drawable.big_ants,
									R.drawable.big_ants, R.drawable.big_ants,
									R.drawable.big_ants, R.drawable.big_ants,
									R.drawable.big_ants, R.drawable.big_ants };

							int bm_no = new Random().nextInt(8);

							Bitmap bmp = BitmapFactory.decodeResource(
									getResources(), images[bm_no]);
							sprite.bmp = bmp;
							Random rd1 = new Random();
							sprite.x = rd1.nextInt(getWidth() - sprite.width);
							sprite.y = 0;

							bigSprites.add(new BigSprite(bigSprites, this, x,
									y, bmp_Bigdeath));
							GlobalData.int_Score = GlobalData.int_Score + 5;
							return true;
						} else if (sprite.isCollition(x, y)
								&& sprite.antType.equals("white")) {

							if(GlobalData.isvibration)
							{
								// White ants vibrate for 100 ms; red and big ants for 50 ms.
								vibrator.vibrate(100);
							}
							if(GlobalData.ismusic)
							{
								mpAnts.start();
							}
							
							int[] images = { R.drawable.white_ants_new,
									R.drawable.white_ants_new,
									R.drawable.white_ants_new,
									R.drawable.white_ants_new,
									R.drawable.white_ants_new,
									R.drawable.white_ants_new,
									R.drawable.white_ants_new,
									R.drawable.white_ants_new,
									R.drawable.white_ants_new };

							int bm_no = new Random().nextInt(8);

							Bitmap bmp = BitmapFactory.decodeResource(
									getResources(), images[bm_no]);
							sprite.bmp = bmp;
							Random rd1 = new Random();
							sprite.x = rd1.nextInt(getWidth() - sprite.width);
							sprite.y = 0;
							whiteSprites.add(new WhiteSprite(whiteSprites,
									this, x, y, bmp_Whitedeath));
							GlobalData.int_Score = GlobalData.int_Score + 5;
							return true;
						}
					}
					// Reached only when no ant was hit.
					for (int i = add_straberry.size() - 1; i >= 0; i--) {
						add_straw = add_straberry.get(0);
						if (add_straw.isCollition(event.getX(), event.getY())) {
							Random rand = new Random();
							add_straw.x = rand.nextInt(getWidth()
									- bmp_st.getWidth());
							add_straw.y = 0;
							// Each bonus hit grows the Straw list; once it reaches six,
							// Add_StrawBerry stops drawing the bonus.
							straw.add(new Straw(this, bmp_st));
							Log.e("add_straberry", "add_straberry");
							GlobalData.Add_straw = false;
							Log.e("GlobalData.Add_straw + OnTouch", ""
									+ GlobalData.Add_straw);
						}
					}

					// The event counts as consumed whether or not anything was hit.
					return true;
				}
			}
		}
		return true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// not using it for now
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Lists are filled before the loop thread starts, so its first pass finds them populated.
		createSprites();
		createStraws();
		AddStraws();
		gameLoopThread.setRunning(true);
		gameLoopThread.start();
		System.out
				.println("gameLoopThread start--------------------------------------------");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		System.out
				.println("surfaceDestroyed(SurfaceHolder holder)------------------------------------------");
		// Tells the loop to stop, then join waits for it to exit before the surface is released;
		// an interruption simply ends the wait.
		gameLoopThread.setRunning(false);
		try {
			gameLoopThread.join();
		} catch (InterruptedException e) {
		}
		// A thread starts only once, so the next surface gets a new loop.
		gameLoopThread = new GameLoopThread(this);
	}
}
