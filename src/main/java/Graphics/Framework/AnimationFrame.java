package Graphics.Framework;

import android.graphics.Bitmap;

/** One image of a sprite's animation, shown for duration updates (at least one). */
public class AnimationFrame
{
	public Bitmap image;
	public int duration;

	public AnimationFrame(Bitmap image, int duration)
	{
		this.image = image;
		this.duration = duration;
	}
}
