/*
 * Static helpers that share one Resources reference and one Random. SetResources must run before
 * GetBitmap, which decodes a drawable id through those resources.
 */
package Graphics.Framework;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.Random;

public class Helpers
{
	private static Resources resources;
	private static Random random = new Random();

	public static void SetResources(Resources res)
	{
		resources = res;
	}

	public static Resources GetResources()
	{
		return resources;
	}

	public static Bitmap GetBitmap(int id)
	{
		return BitmapFactory.decodeResource(resources, id);
	}

	/** Shuffles the array in place. */
	public static <T> void Randomize(T[] array)
	{
		for (int i = array.length - 1; i > 0; i--)
		{
			// This is a Fisher–Yates shuffle: j is drawn from 0 to i inclusive. Arrays of length 0
			// or 1 are left unchanged.
			int j = random.nextInt(i + 1);
			T swap = array[i];
			array[i] = array[j];
			array[j] = swap;
		}
	}
}
