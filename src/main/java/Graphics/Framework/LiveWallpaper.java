/*
 * SceneEngine runs the frame loop. onSurfaceChanged builds and initializes the root layer. run
 * then updates it with the elapsed uptime, draws it over black and posts itself again on a
 * main-looper handler. Every callback that starts or stops the loop first removes pending posts of
 * itself, so at most one frame is queued.
 */
package Graphics.Framework;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

/**
 * A wallpaper service whose engine draws the scene that the subclass, an IContentCreator, builds
 * for the surface's size: it updates and draws it every DEFAULT_FRAMETIME ms while visible. The
 * service listens to the preferences while an engine lives.
 */
public abstract class LiveWallpaper extends WallpaperService implements SharedPreferences.OnSharedPreferenceChangeListener
{
	/** Milliseconds between frames. */
	protected int DEFAULT_FRAMETIME = 25;

	public SharedPreferences GetPreferences()
	{
		return PreferenceManager.getDefaultSharedPreferences(this);
	}

	@Override
	public Engine onCreateEngine()
	{
		return new SceneEngine();
	}

	private class SceneEngine extends Engine implements Runnable
	{
		private Handler handler = new Handler(Looper.getMainLooper());
		private InputData inputData = new InputData();
		private SurfaceHolder holder;
		private Layer root;
		private boolean visible = false;
		private long lastFrame;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder)
		{
			super.onCreate(surfaceHolder);
			GetPreferences().registerOnSharedPreferenceChangeListener(LiveWallpaper.this);
		}

		@Override
		public void onDestroy()
		{
			super.onDestroy();
			this.visible = false;
			this.handler.removeCallbacks(this);
			GetPreferences().unregisterOnSharedPreferenceChangeListener(LiveWallpaper.this);
		}

		@Override
		public void onVisibilityChanged(boolean visible)
		{
			this.visible = visible;
			this.handler.removeCallbacks(this);
			if (visible)
			{
				// Resetting lastFrame keeps the hidden time out of the first frameTime; otherwise
				// 10 s spent hidden would reach Update as 10000 ms.
				this.lastFrame = SystemClock.uptimeMillis();
				this.run();
			}
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder)
		{
			super.onSurfaceCreated(holder);
			this.holder = holder;
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height)
		{
			super.onSurfaceChanged(holder, format, width, height);
			this.holder = holder;
			// The service subclass must implement IContentCreator, or this cast throws. Each size
			// change builds a fresh scene that replaces the old root.
			this.root = ((IContentCreator) LiveWallpaper.this).Init(width, height);
			this.root.Initialize();
			this.lastFrame = SystemClock.uptimeMillis();
			this.run();
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder)
		{
			super.onSurfaceDestroyed(holder);
			// With holder null, a post that slipped through returns early in run and posts nothing
			// more.
			this.holder = null;
			this.handler.removeCallbacks(this);
		}

		/** Updates and draws one frame, then posts the next while visible. */
		@Override
		public void run()
		{
			// Removing pending posts first keeps a direct call from leaving a second frame queued
			// beside the one posted below.
			this.handler.removeCallbacks(this);
			if (this.root == null || this.holder == null)
			{
				return;
			}

			long now = SystemClock.uptimeMillis();
			// frameTime is the milliseconds since the last frame: about DEFAULT_FRAMETIME, plus
			// any handler delay.
			this.root.Update(now - this.lastFrame, this.inputData);
			this.lastFrame = now;

			Canvas canvas = this.holder.lockCanvas();
			if (canvas != null)
			{
				try
				{
					canvas.drawColor(Color.BLACK);
					this.root.Draw(canvas);
				}
				finally
				{
					// The canvas is posted even if drawing throws, so the surface is not left
					// locked.
					this.holder.unlockCanvasAndPost(canvas);
				}
			}

			if (this.visible)
			{
				// While hidden, nothing is posted; onVisibilityChanged(true) restarts the loop.
				this.handler.postDelayed(this, DEFAULT_FRAMETIME);
			}
		}
	}
}
