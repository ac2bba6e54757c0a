package Graphics.Effects;

import Graphics.Framework.InputData;
import Graphics.Framework.Renderable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.Random;

/**
 * Flakes at random places over the width and height, falling speed px an update (every fourth is a
 * big flake falling twice as fast), swaying sideways up to sway px, and back to the top when past
 * the bottom. Width and height must be set before Initialize.
 */
public class Snowfall extends Renderable
{
	private int flakeCount;
	private float speed;
	private float sway;
	private Bitmap flake;
	private Bitmap bigFlake;
	private boolean randomScale;
	private Flake[] flakes = new Flake[0];
	private Random random = new Random();
	private RectF bounds = new RectF();

	private static class Flake
	{
		Bitmap image;
		float x;
		float y;
		float scale;
		float speed;
		float phase;
	}

	public Snowfall(String id, int flakeCount, float speed, float sway, Bitmap flake, Bitmap bigFlake, boolean randomScale)
	{
		this.id = id;
		this.flakeCount = flakeCount;
		this.speed = speed;
		this.sway = sway;
		this.flake = flake;
		this.bigFlake = bigFlake;
		this.randomScale = randomScale;
	}

	@Override
	public void Initialize()
	{
		this.flakes = new Flake[this.flakeCount];
		for (int i = 0; i < this.flakeCount; i++)
		{
			Flake flake = new Flake();
			boolean big = i % 4 == 0;
			flake.image = big ? this.bigFlake : this.flake;
			flake.speed = big ? this.speed * 2 : this.speed;
			flake.scale = this.randomScale ? 0.5f + this.random.nextFloat() / 2 : 1;
			this.ToTop(flake);
			flake.y = this.random.nextFloat() * this.height;
			this.flakes[i] = flake;
		}
	}

	private void ToTop(Flake flake)
	{
		flake.x = this.random.nextFloat() * this.width;
		flake.y = -flake.image.getHeight() * flake.scale;
		flake.phase = this.random.nextFloat() * 6.28f;
	}

	@Override
	public void Update(float frameTime, InputData data)
	{
		for (Flake flake : this.flakes)
		{
			flake.y += flake.speed;
			flake.phase += 0.05f;
			if (flake.y > this.height)
			{
				this.ToTop(flake);
			}
		}
	}

	@Override
	public void Draw(Canvas canvas)
	{
		for (Flake flake : this.flakes)
		{
			float left = this.x + flake.x + this.sway * (float) Math.sin(flake.phase);
			float top = this.y + flake.y;
			this.bounds.set(left, top, left + flake.image.getWidth() * flake.scale, top + flake.image.getHeight() * flake.scale);
			canvas.drawBitmap(flake.image, null, this.bounds, null);
		}
	}
}
