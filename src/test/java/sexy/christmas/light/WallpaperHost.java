package sexy.christmas.light;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Plays the wallpaper picker's part: starts the service, creates its engine and hands it a surface
 * of the screen's size, backed by a bitmap, then shows it. It counts the frames posted and samples
 * one pixel of each.
 */
final class WallpaperHost
{
	final Bitmap screen;
	final WallpaperService.Engine engine;
	final List<Integer> samples = new ArrayList<Integer>();
	int frames = 0;
	int sampleX = 0;
	int sampleY = 0;

	WallpaperHost(int width, int height)
	{
		this.screen = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] { SurfaceHolder.class }, (proxy, method, args) ->
				{
					switch (method.getName())
					{
						case "lockCanvas":
							return new Canvas(this.screen);
						case "unlockCanvasAndPost":
							this.frames++;
							this.samples.add(this.screen.getPixel(this.sampleX, this.sampleY));
							return null;
						default:
							return method.getReturnType() == boolean.class ? false : null;
					}
				});
		this.engine = Robolectric.setupService(SexyChristmasWallpaperLight.class).onCreateEngine();
		this.engine.onCreate(holder);
		this.engine.onSurfaceCreated(holder);
		this.engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
		this.engine.onVisibilityChanged(true);
	}

	/** Lets the main looper run for this many milliseconds. */
	void Run(long millis)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
