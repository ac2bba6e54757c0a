package sexy.christmas.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest
{
	private static int Colour(int drawable)
	{
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(3, 3);
	}

	private static Set<Integer> SlideColours()
	{
		Set<Integer> colours = new HashSet<Integer>();
		for (int id = R.drawable.height133; id < R.drawable.height91; id++)
			colours.add(Colour(id));
		return colours;
	}

	/** Stores name and value pairs; true and false as booleans, the rest as strings. */
	private static void Prefs(String... pairs)
	{
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
		for (int i = 0; i < pairs.length; i += 2)
			if (pairs[i + 1].matches("true|false"))
				editor.putBoolean(pairs[i], Boolean.parseBoolean(pairs[i + 1]));
			else
				editor.putString(pairs[i], pairs[i + 1]);
		editor.commit();
	}

	/** How many pixels of the screen have each colour; key 0 (no pixel is transparent) counts the yellowish ones of stars. */
	private static Map<Integer, Integer> Histogram(WallpaperHost host, int width, int height)
	{
		Map<Integer, Integer> counts = new HashMap<Integer, Integer>();
		for (int y = 0; y < height; y++)
			for (int x = 0; x < width; x++)
			{
				int c = host.screen.getPixel(x, y);
				counts.merge(c, 1, Integer::sum);
				if (Color.red(c) > 200 && Color.green(c) > 150 && Color.blue(c) < 100)
					counts.merge(0, 1, Integer::sum);
			}
		return counts;
	}

	@Test
	public void DrawsTheSceneEveryFrameTime()
	{
		WallpaperHost host = new WallpaperHost(480, 800);
		host.Run(1000);

		// One frame when the surface comes, one when shown, then one every 25 ms.
		assertEquals(42, host.frames);
		Map<Integer, Integer> counts = Histogram(host, 480, 800);
		assertTrue(SlideColours().contains(counts.entrySet().stream().max(Map.Entry.comparingByValue()).get().getKey()));
		assertEquals(Colour(R.drawable.gifts2), host.screen.getPixel(240, 700));
		for (int colour : new int[] { Color.WHITE, Colour(R.drawable.redon), Colour(R.drawable.redoff), 0 })
			assertTrue(counts.containsKey(colour));
	}

	@Test
	public void PreferencesShapeTheScene()
	{
		Prefs("FrameTime", "50", "SnowVisible", "false", "LightsVisible", "false", "StarsVisible", "false", "FpsVisible", "true");
		WallpaperHost host = new WallpaperHost(480, 800);
		host.Run(1000);

		assertEquals(22, host.frames);
		Map<Integer, Integer> counts = Histogram(host, 480, 800);
		for (int colour : new int[] { Colour(R.drawable.redon), Colour(R.drawable.redoff), 0 })
			assertFalse(counts.containsKey(colour));
		// The only white left is the frame rate text at the top left.
		assertEquals(counts.get(Color.WHITE), Histogram(host, 150, 40).get(Color.WHITE));
	}

	@Test
	public void PausesResumesAndStops()
	{
		WallpaperHost host = new WallpaperHost(480, 800);
		host.Run(100);
		assertEquals(6, host.frames);
		host.engine.onVisibilityChanged(false);
		host.Run(1000);
		assertEquals(6, host.frames);
		host.engine.onVisibilityChanged(true);
		host.Run(100);
		assertEquals(11, host.frames);
		host.engine.onDestroy();
		host.Run(1000);
		assertEquals(11, host.frames);
	}

	@Test
	public void ChangesTheSlideUnderFrost()
	{
		Prefs("SlideDuration", "10", "SnowVisible", "false", "LightsVisible", "false", "StarsVisible", "false");
		WallpaperHost host = new WallpaperHost(480, 800);
		host.sampleY = 300;
		host.Run(1000);

		Set<Integer> slides = SlideColours();
		List<Integer> samples = host.samples;
		int first = samples.get(0);
		int frost = samples.lastIndexOf(first) + 1;
		int next = frost;
		while (!slides.contains(samples.get(next)))
			next++;
		assertTrue(slides.contains(first));
		// The frost's 16 frames cover the slide, and another slide shows when it has gone.
		assertEquals(16, next - frost);
		assertNotEquals(first, (int) samples.get(next));
		// Counting starts again: the new slide holds as long as the first did, then frost comes back.
		assertEquals(frost, samples.lastIndexOf(samples.get(next)) - next + 1);
		assertFalse(slides.contains(samples.get(next + frost)));
	}

	@Test
	public void ScalesTheSlideInLandscape()
	{
		Prefs("SnowVisible", "false", "LightsVisible", "false", "StarsVisible", "false");
		WallpaperHost host = new WallpaperHost(800, 480);

		// The 480 x 800 slide is scaled to 288 x 480 and centred: x 256 to 544.
		Set<Integer> slides = SlideColours();
		assertEquals(Color.BLACK, host.screen.getPixel(250, 240));
		assertTrue(slides.contains(host.screen.getPixel(260, 240)));
		assertTrue(slides.contains(host.screen.getPixel(540, 240)));
		assertEquals(Color.BLACK, host.screen.getPixel(550, 240));
	}
}
