/*
 * Scatters starCount stars, each a random one of the images, over the width and height given to
 * the constructor, and fades each star's alpha up and down by its own step on every update.
 * Initialize must run first: until then the star array is empty, so Update and Draw do nothing. A
 * star that fades to zero is moved to a new random place and scale, and Draw scales each image
 * into one reused rectangle, offset by the renderable's x and y.
 */
package Graphics.Effects;

import Graphics.Framework.InputData;
import Graphics.Framework.Renderable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Random;

/**
 * Stars at random places within width x height, each fading in and out at its own pace, and moved
 * to a new place when faded out.
 */
public class StarTwinkle extends Renderable
{
	private int starCount;
	private Bitmap[] images;
	private boolean randomScale;
	private Star[] stars = new Star[0];
	private Random random = new Random();
	private Paint paint = new Paint();
	private RectF bounds = new RectF();

	private static class Star
	{
		Bitmap image;
		float x;
		float y;
		float scale;
		int alpha;
		int step;
	}

	public StarTwinkle(String id, int starCount, Bitmap[] stars, float width, float height, boolean randomScale)
	{
		this.id = id;
		this.starCount = starCount;
		this.images = stars;
		this.width = width;
		this.height = height;
		this.randomScale = randomScale;
	}

	@Override
	public void Initialize()
	{
		this.stars = new Star[this.starCount];
		for (int i = 0; i < this.starCount; i++)
		{
			Star star = new Star();
			star.image = this.images[this.random.nextInt(this.images.length)];
			star.alpha = this.random.nextInt(256);
			// The step is 5 to 15. For example, at step 10 a star starting from 0 reaches the 255
			// clamp on its 26th update and takes about 26 more to fade back out.
			star.step = 5 + this.random.nextInt(11);
			this.Move(star);
			this.stars[i] = star;
		}
	}

	private void Move(Star star)
	{
		star.x = this.random.nextFloat() * this.width;
		star.y = this.random.nextFloat() * this.height;
		// With randomScale, the scale falls in [0.5, 1); otherwise the image is drawn at its own
		// size.
		star.scale = this.randomScale ? 0.5f + this.random.nextFloat() / 2 : 1;
	}

	@Override
	public void Update(float frameTime, InputData data)
	{
		for (Star star : this.stars)
		{
			star.alpha += star.step;
			// Clamping holds alpha within the 0 to 255 that Paint.setAlpha takes, and flipping the
			// step makes the next update fade the other way.
			if (star.alpha >= 255)
			{
				star.alpha = 255;
				star.step = -star.step;
			}
			else if (star.alpha <= 0)
			{
				star.alpha = 0;
				star.step = -star.step;
				// A star is moved only once it has fully faded, so it jumps while it is invisible.
				this.Move(star);
			}
		}
	}

	@Override
	public void Draw(Canvas canvas)
	{
		for (Star star : this.stars)
		{
			float left = this.x + star.x;
			float top = this.y + star.y;
			// One RectF serves every star, which avoids allocating a rectangle on each frame.
			this.bounds.set(left, top, left + star.image.getWidth() * star.scale, top + star.image.getHeight() * star.scale);
			this.paint.setAlpha(star.alpha);
			canvas.drawBitmap(star.image, null, this.bounds, this.paint);
		}
	}
}
