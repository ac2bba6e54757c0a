/*
 * Builds the wallpaper's scene as one root layer of stacked effects set from shared preferences:
 * the slideshow with its frost transition at the back, then snow, lights, twinkling stars, a frame
 * rate counter, and the gifts image in front. Init collects the slide resource IDs and frost
 * frames from ranges of drawable IDs. It parses each preference string into the number its effect
 * needs and sizes each child to the screen. The preference listener here is empty, so later
 * changes don't reach these children through this class.
 */
package sexy.christmas.light;

import Graphics.Effects.FrameRateCounter;
import Graphics.Effects.Light;
import Graphics.Effects.Lights;
import Graphics.Effects.Snowfall;
import Graphics.Effects.StarTwinkle;
import Graphics.Framework.Helpers;
import Graphics.Framework.IContentCreator;
import Graphics.Framework.Layer;
import Graphics.Framework.LiveWallpaper;
import Graphics.Framework.Renderable;

import Shared.SexyChristmas.Gifts;
import Shared.SexyChristmas.Slideshow;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

public class SexyChristmasWallpaperLight extends LiveWallpaper implements IContentCreator
{
	@Override
	public Layer Init(int screenWidth, int screenHeight)
	{
		// Set before any other Helpers call below; Slideshow also decodes later slides through
		// Helpers.GetResources.
		Helpers.SetResources(this.getResources());

		Layer root = new Layer("root");

		// Common Values
		float height = screenHeight;
		float width = screenWidth;

		// ===============================================================
		// Preferences
		// ===============================================================
		SharedPreferences prefs = this.GetPreferences();

		// Preferences are stored as strings and parsed; a missing key gives 25, and a non-numeric
		// value makes parseInt throw.
		DEFAULT_FRAMETIME = Integer.parseInt(prefs.getString("FrameTime", "25"));

		int startIndex = R.drawable.height133;
		int endIndex = R.drawable.height91;

		// The range is half-open: with start S and end S+3 the array holds S, S+1 and S+2, so
		// height91 itself is left out.
		Integer[] imageIds = new Integer[endIndex - startIndex];
		int imageCounter = 0;
		for (int id = startIndex; id < endIndex; id++)
		{
			imageIds[imageCounter++] = id;
		}

		Bitmap[] frostImages = new Bitmap[8];
		int frostCounter = 0;
		// Walks down from frost8, so frostImages[0] holds frost8; the loop fills exactly 8 slots
		// only if the IDs from frost1 to frost8 are consecutive.
		for (int id = R.drawable.frost8; id >= R.drawable.frost1; id--)
		{
			frostImages[frostCounter++] = Helpers.GetBitmap(id);
		}

		// ===============================================================
		// Create Slide Show that also controls Slide Transitions
		// ===============================================================
		Slideshow slides = new Slideshow("Slides", Integer.parseInt(prefs.getString("SlideDuration", "500")),
				this.getResources(), imageIds, frostImages);
		// Slideshow.Initialize reads this size to fit and centre the slide and to size the frost
		// clip.
		slides.SetHeight(height);
		slides.SetWidth(width);
		slides.SetZIndex(0);
		slides.SetVisible(true);
		root.AddRenderable(slides);

		// ===============================================================
		// Snow
		// ===============================================================
		Snowfall snow = new Snowfall("Snow", Integer.parseInt(prefs.getString("snowflakecount", "120")),
				Float.parseFloat(prefs.getString("snowspeed", "1.25")), 8f, Helpers.GetBitmap(R.drawable.snow),
				Helpers.GetBitmap(R.drawable.bigsnow), false);
		snow.SetHeight(height);
		snow.SetWidth(width);
		// Z-index sets the draw order: slides 0, snow 1, lights and stars 2, FPS 3, gifts 4 on
		// top.
		snow.SetZIndex(1);
		// Each effect is built even when its preference turns it off; Enable only switches it.
		snow.Enable(prefs.getBoolean("SnowVisible", true));
		root.AddRenderable(snow);

		// ===============================================================
		// Lights
		// ===============================================================

		Light[] lightImages = new Light[1];

		// One light type, built from its off and on bitmaps.
		lightImages[0] = new Light(Helpers.GetBitmap(R.drawable.redoff), Helpers.GetBitmap(R.drawable.redon));

		// The cycle time defaults to 5 when the preference is missing.
		Lights lights = new Lights("Lights", Integer.parseInt(prefs.getString("LightCycleTime", "5")), lightImages);
		lights.SetZIndex(2);
		lights.SetHeight(height);
		lights.SetWidth(width);
		root.AddRenderable(lights);
		lights.Enable(prefs.getBoolean("LightsVisible", true));

		// ===============================================================
		// Stars
		// ===============================================================
		Bitmap stars[] = new Bitmap[1];
		stars[0] = Helpers.GetBitmap(R.drawable.star);
		// Star count defaults to 100, and the stars are spread over the full width and height
		// passed in.
		StarTwinkle star = new StarTwinkle("Stars", Integer.parseInt(prefs.getString("StarCount", "100")), stars,
				width, height, false);
		star.SetZIndex(2);
		star.SetHeight(height);
		star.SetWidth(width);
		root.AddRenderable(star);
		star.Enable(prefs.getBoolean("StarsVisible", true));

		// ===============================================================
		// Gifts Foreground
		// ===============================================================
		Bitmap giftImage = Helpers.GetBitmap(R.drawable.gifts2);
		Renderable gifts = new Gifts("Gifts", giftImage);
		gifts.SetZIndex(4);
		gifts.SetHeight(height);
		// Gifts centres its sprite from this width during Initialize.
		gifts.SetWidth(width);
		gifts.SetVisible(true);
		root.AddRenderable(gifts);

		// ===============================================================
		// Frame Rate Counter
		// ===============================================================
		FrameRateCounter fps = new FrameRateCounter("FPS");
		fps.SetZIndex(3);
		// The counter stays off unless FpsVisible is true.
		fps.Enable(prefs.getBoolean("FpsVisible", false));
		root.AddRenderable(fps);

		return root;
	}

	/**
	 * Empty, so preference changes are ignored at this level.
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{}
}
