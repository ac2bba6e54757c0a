package Graphics.Framework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.util.List;

/**
 * Draws the current frame of an animation, scaled. A playing sprite moves at most one frame per
 * update; without loopAnimation it stops on its last frame and has then finished playing.
 */
public class Sprite extends Renderable
{
	public boolean loopAnimation = true;

	private List<AnimationFrame> frames;
	private int currentFrame = 0;
	private int frameUpdates = 0;
	private boolean playing = true;
	private boolean finished = false;
	private float xScale = 1;
	private float yScale = 1;
	private Paint paint = new Paint();
	private Matrix matrix = new Matrix();

	public Sprite(List<AnimationFrame> frames, String id)
	{
		this.id = id;
		this.SetAnimation(frames);
	}

	public List<AnimationFrame> GetAnimation()
	{
		return this.frames;
	}

	/** Starts the new frames from the first; playing or stopped stays as it was. */
	public void SetAnimation(List<AnimationFrame> frames)
	{
		this.frames = frames;
		this.currentFrame = 0;
		this.frameUpdates = 0;
		this.finished = false;
	}

	public void Play()
	{
		this.playing = true;
		this.visible = true;
	}

	public void Stop()
	{
		this.playing = false;
	}

	public void RestartAndPlay()
	{
		this.SetAnimation(this.frames);
		this.Play();
	}

	public boolean FinishedPlaying()
	{
		return this.finished;
	}

	public int GetCurrentFrameIndex()
	{
		return this.currentFrame;
	}

	public void SetScale(float xScale, float yScale)
	{
		this.xScale = xScale;
		this.yScale = yScale;
	}

	public float GetYScale()
	{
		return this.yScale;
	}

	public void Filter(boolean filter)
	{
		this.paint.setFilterBitmap(filter);
	}

	/** Scales the image to this width. */
	@Override
	public void SetWidth(float width)
	{
		this.xScale = width / this.GetImage().getWidth();
	}

	/** Scales the image to this height. */
	@Override
	public void SetHeight(float height)
	{
		this.yScale = height / this.GetImage().getHeight();
	}

	@Override
	public float GetWidth()
	{
		return this.GetImage().getWidth() * this.xScale;
	}

	@Override
	public float GetHeight()
	{
		return this.GetImage().getHeight() * this.yScale;
	}

	private Bitmap GetImage()
	{
		return this.frames.get(this.currentFrame).image;
	}

	@Override
	public void Update(float frameTime, InputData data)
	{
		if (!this.playing || ++this.frameUpdates < this.frames.get(this.currentFrame).duration)
		{
			return;
		}
		this.frameUpdates = 0;
		if (this.currentFrame + 1 < this.frames.size())
		{
			this.currentFrame++;
		}
		else if (this.loopAnimation)
		{
			this.currentFrame = 0;
		}
		else
		{
			this.playing = false;
			this.finished = true;
		}
	}

	@Override
	public void Draw(Canvas canvas)
	{
		this.matrix.setScale(this.xScale, this.yScale);
		this.matrix.postTranslate(this.x, this.y);
		canvas.drawBitmap(this.GetImage(), this.matrix, this.paint);
	}
}
