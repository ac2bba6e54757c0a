package Graphics.Effects;

import Graphics.Framework.InputData;
import Graphics.Framework.Renderable;

import android.graphics.Canvas;

/**
 * A row of bulbs across the top edge, bulb i from lights[i % lights.length], spaced a bulb's width
 * apart. Even and odd bulbs take turns being on, swapping every cycleTime updates.
 */
public class Lights extends Renderable
{
	private int cycleTime;
	private Light[] lights;
	private int updates = 0;
	private boolean evenOn = true;

	public Lights(String id, int cycleTime, Light[] lights)
	{
		this.id = id;
		this.cycleTime = cycleTime;
		this.lights = lights;
	}

	@Override
	public void Update(float frameTime, InputData data)
	{
		if (++this.updates >= this.cycleTime)
		{
			this.updates = 0;
			this.evenOn = !this.evenOn;
		}
	}

	@Override
	public void Draw(Canvas canvas)
	{
		float left = this.x;
		for (int i = 0; left + this.lights[i % this.lights.length].off.getWidth() <= this.x + this.width; i++)
		{
			Light light = this.lights[i % this.lights.length];
			canvas.drawBitmap((i % 2 == 0) == this.evenOn ? light.on : light.off, left, this.y, null);
			left += 2 * light.off.getWidth();
		}
	}
}
