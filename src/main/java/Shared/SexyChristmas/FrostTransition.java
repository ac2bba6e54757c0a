/*
 * Plays a frost animation that builds up over the screen and then melts back, and tells listeners
 * twice: a "mid" reaction at the fullest frame and an "end" reaction once the sequence finishes.
 * Initialize builds the mirrored frame list, Play or Restart starts the sprite, and each Update
 * compares the sprite's frame index with the stored midpoint. passedMid keeps the two signals in
 * order and is cleared after "end", so the clip can run again.
 */
package Shared.SexyChristmas;

import Graphics.Framework.AnimationFrame;
import Graphics.Framework.InputData;
import Graphics.Framework.MovieClip;
import Graphics.Framework.Reaction;
import Graphics.Framework.Sprite;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class FrostTransition extends MovieClip
{
	private Sprite frost;
	private boolean playing = false;
	/**
	 * First index of the reversed half; with 8 images the list holds 16 frames and this is 8,
	 * which repeats the fullest image.
	 */
	private int midIndex = 0;

	private Reaction mid = new Reaction("mid", this);
	private Reaction end = new Reaction("end", this);
	private boolean passedMid = false;

	Bitmap[] frostImages;

	public FrostTransition(String id, Bitmap[] frostImages)
	{
		super(id);
		this.frostImages = frostImages;
	}

	@Override
	public void Initialize()
	{
		List<AnimationFrame> frostAni = new ArrayList<AnimationFrame>();
		int i;
		for (i = 0; i < this.frostImages.length; i++)
		{
			frostAni.add(new AnimationFrame(frostImages[i], 1));

		}

		// Append the frames in reverse so the frost melts away again
		int size = frostAni.size();
		// Reading get(i) with i below the original size is unaffected by the frames appended while
		// the loop runs.
		for (i = size - 1; i >= 0; i--)
		{
			frostAni.add(frostAni.get(i));
		}

		midIndex = size;

		this.frost = new Sprite(frostAni, "frost");
		this.frost.loopAnimation = false;
		this.frost.Stop();
		this.frost.SetVisible(false);

		// Width and height come from the clip itself, so they must be set before Initialize is
		// called, as Slideshow does.
		this.frost.SetWidth(this.GetWidth());
		this.frost.SetHeight(this.GetHeight());

		this.AddRenderable(this.frost);
	}

	@Override
	public void Play()
	{
		this.playing = true;
		this.frost.Play();
		this.SetVisible(true);
	}
	
	@Override
	public void Stop()
	{
		this.playing = false;
		this.frost.Stop();
	}
	
	@Override
	public void Restart()
	{
		this.playing = true;
		this.frost.RestartAndPlay();
		this.SetVisible(true);
	}

	@Override
	public void Update(float frameTime, InputData data)
	{
		super.Update(frameTime, data);

		if (this.playing)
		{
			// The else-if means "mid" and "end" never fire in the same Update, and "end" fires
			// only after "mid" has fired.
			if (this.frost.GetCurrentFrameIndex() == midIndex && passedMid == false)
			{
				this.CallListeners(this.mid);
				this.passedMid = true;
			}
			else if (this.frost.FinishedPlaying() && passedMid == true)
			{
				this.CallListeners(end);

				this.Stop();
				this.SetVisible(false);
				// Cleared here so the next Restart can signal "mid" again.
				this.passedMid = false;
			}
		}
	}

	@Override
	public float GetPercentageComplete()
	{
		return 0;
	}
}
