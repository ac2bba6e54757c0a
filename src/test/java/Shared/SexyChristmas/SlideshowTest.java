/*
 * Tests a Slideshow built from drawable resources and eight blank frost bitmaps, sized 480 x 800
 * and initialized. Each test steps Update with 25 ms and watches the slideshow's transitioning
 * field.
 */
package Shared.SexyChristmas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Graphics.Framework.Helpers;
import Graphics.Framework.InputData;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SlideshowTest
{
	private final Resources res = RuntimeEnvironment.getApplication().getResources();

	private Slideshow Slides(int duration, Integer... ids)
	{
		Bitmap[] frost = new Bitmap[8];
		for (int i = 0; i < 8; i++)
			frost[i] = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		Helpers.SetResources(this.res);
		Slideshow slides = new Slideshow("Slides", duration, this.res, ids, frost);
		slides.SetWidth(480);
		slides.SetHeight(800);
		slides.Initialize();
		return slides;
	}

	private void Update(Slideshow slides, int times)
	{
		for (int i = 0; i < times; i++)
			slides.Update(25, new InputData());
	}

	@Test
	public void ShowsEverySlideOnceBeforeReshuffling()
	{
		Slideshow slides = this.Slides(2, R.drawable.height133, R.drawable.height136, R.drawable.height14);
		Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		List<Integer> shown = new ArrayList<Integer>();
		// Six samples cover two rounds of the three slides; the centre pixel tells which slide is
		// showing.
		while (shown.size() < 6)
		{
			slides.Draw(new Canvas(screen));
			shown.add(screen.getPixel(240, 400));
			// Run one transition through; when it ends the frost is hidden again.
			do
				this.Update(slides, 1);
			while (!slides.transitioning);
			while (slides.transitioning)
				this.Update(slides, 1);
		}
		// Each round of three samples must hold three different colours, so no slide shows twice
		// within a round.
		assertEquals(3, new HashSet<Integer>(shown.subList(0, 3)).size());
		assertEquals(3, new HashSet<Integer>(shown.subList(3, 6)).size());
	}

	@Test
	public void SlideDurationPreference()
	{
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// The duration is stored as the string "3".
		prefs.edit().putString("slideduration", "3").commit();
		Slideshow slides = this.Slides(500, R.drawable.height133, R.drawable.height136);
		Slideshow fallback = this.Slides(500, R.drawable.height133, R.drawable.height136);
		slides.onSharedPreferenceChanged(prefs, "slideduration");
		// Both slideshows read the stored 3 here.
		fallback.onSharedPreferenceChanged(prefs, "slideduration");
		// Without the key the constructor's value comes back.
		prefs.edit().remove("slideduration").commit();
		// With the key removed, the fallback reverts to its constructor duration of 500.
		fallback.onSharedPreferenceChanged(prefs, "slideduration");

		// With a duration of 3, two updates still show the slide, and the third starts the
		// transition.
		this.Update(slides, 2);
		assertFalse(slides.transitioning);
		this.Update(slides, 1);
		assertTrue(slides.transitioning);
		// The fallback, back at 500, has not started a transition after three updates.
		this.Update(fallback, 3);
		assertFalse(fallback.transitioning);
	}
}
