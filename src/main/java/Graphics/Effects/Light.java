package Graphics.Effects;

import android.graphics.Bitmap;

/** One bulb of a Lights row: its images when off and when on. */
public class Light
{
	Bitmap off;
	Bitmap on;

	public Light(Bitmap off, Bitmap on)
	{
		this.off = off;
		this.on = on;
	}
}
