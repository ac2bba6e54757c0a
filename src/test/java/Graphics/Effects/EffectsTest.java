/*
 * Robolectric tests that drive the effects by hand. Each test builds an effect from solid-colour
 * bitmaps, calls Update a set number of times with a fixed frame time, and then checks the drawn
 * pixels or the counter's field.
 */
package Graphics.Effects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import Graphics.Framework.InputData;
import Graphics.Framework.Renderable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EffectsTest
{
	private static Bitmap Image(int colour, int width, int height)
	{
		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		image.eraseColor(colour);
		return image;
	}

	/**
	 * frameTime matters only to FrameRateCounter; Lights and Snowfall count updates.
	 */
	private static void Update(Renderable renderable, float frameTime, int times)
	{
		for (int i = 0; i < times; i++)
			renderable.Update(frameTime, new InputData());
	}

	@Test
	public void FlakesPastTheBottomComeBackAtTheTop()
	{
		Snowfall snow = new Snowfall("Snow", 10, 5f, 0f, Image(Color.WHITE, 4, 4), Image(Color.WHITE, 4, 4), false);
		snow.SetWidth(50);
		snow.SetHeight(100);
		snow.Initialize();
		// 200 updates carry every flake 1000 px or more: only those sent back to the top still show.
		Update(snow, 25, 200);
		Bitmap screen = Image(Color.BLACK, 50, 100);
		snow.Draw(new Canvas(screen));
		assertFalse(screen.sameAs(Image(Color.BLACK, 50, 100)));
	}

	@Test
	public void LightsSwapAfterCycleTimeUpdates()
	{
		// Width 12 with 4 px bulbs fits bulbs at x 0 and 8; the next bulb, at 16, would end at 20,
		// past 12.
		Lights lights = new Lights("Lights", 3, new Light[] { new Light(Image(Color.RED, 4, 4), Image(Color.GREEN, 4, 4)) });
		lights.SetWidth(12);
		Bitmap screen = Image(Color.BLACK, 12, 4);
		// Two updates stay under cycleTime 3, so even bulb 0 is still on (green) and odd bulb 1 is
		// off (red); the third update swaps them.
		Update(lights, 25, 2);
		lights.Draw(new Canvas(screen));
		assertEquals(Color.GREEN, screen.getPixel(1, 1));
		assertEquals(Color.RED, screen.getPixel(9, 1));
		Update(lights, 25, 1);
		lights.Draw(new Canvas(screen));
		assertEquals(Color.RED, screen.getPixel(1, 1));
		assertEquals(Color.GREEN, screen.getPixel(9, 1));
	}

	@Test
	public void CounterCountsTheUpdatesOfEachSecond()
	{
		FrameRateCounter counter = new FrameRateCounter("FPS");
		// Nine updates of 100 ms total 900 ms, so fps stays 0. The tenth reaches 1000, stores 10
		// and leaves 0 ms over.
		Update(counter, 100, 9);
		assertEquals(0, counter.fps);
		Update(counter, 100, 1);
		assertEquals(10, counter.fps);
		// 25 updates of 40 ms make exactly 1000 ms, so fps becomes 25.
		Update(counter, 40, 25);
		assertEquals(25, counter.fps);
	}
}
