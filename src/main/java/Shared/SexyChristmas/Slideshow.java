/*
 * Shows one image at a time from a shuffled list and swaps it while a transition clip covers it.
 * Update counts frames while idle and, once the count reaches slideDuration, restarts a randomly
 * chosen transition. The clip's "mid" reaction makes React decode and install the next image, and
 * its "end" reaction lets counting resume. The transitioning flag is the state that pauses the
 * counter between those two reactions, and slideDuration can change at runtime through the
 * preference listener.
 */
package Shared.SexyChristmas;

import Graphics.Framework.AnimationFrame;
import Graphics.Framework.Helpers;
import Graphics.Framework.IReactorListener;
import Graphics.Framework.InputData;
import Graphics.Framework.Layer;
import Graphics.Framework.MovieClip;
import Graphics.Framework.Reaction;
import Graphics.Framework.Sprite;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Slideshow extends Layer implements IReactorListener, SharedPreferences.OnSharedPreferenceChangeListener
{
	// Configuration Variables
	private int slideDuration = 500;
	private int defaultSlideDuration = 0;

	/**
	 * Starts at 1 and returns to 1 after each trigger (reset to 0, then incremented in the same
	 * Update), so with slideDuration 500 a transition starts on every 500th idle Update.
	 */
	private int fpsCounter = 1;
	private int currentSlideFrame = 0;

	private Random random = new Random();

	List<MovieClip> transitions = new ArrayList<MovieClip>();

	boolean inTransitionOut = false;

	boolean inTransitionIn = false;

	boolean transitioning = false;
	int startIndex = 0;
	int endIndex = 0;

	Bitmap[] frostTransitionImages;

	MovieClip currentTransition;

	public Slideshow(String id, int slideDuration, Resources res, Integer[] resIds, Bitmap[] frostTransitionImages)
	{
		super(id);

		// Configuration Variables
		this.defaultSlideDuration = slideDuration;
		this.slideDuration = slideDuration;

		this.frostTransitionImages = frostTransitionImages;

		this.SetSlideImages(res, resIds);
	}

	Integer[] imageResIds;
	Resources slideResources;

	public void SetSlideImages(Resources res, Integer[] resIds)
	{
		// The IDs pass through Helpers.Randomize before being stored, so the first slide is
		// whatever ends up at index 0.
		Helpers.Randomize(resIds);
		this.imageResIds = resIds;
		this.slideResources = res;
	}

	private Sprite slideShow;

	@Override
	public void Initialize()
	{
		List<AnimationFrame> slides = new ArrayList<AnimationFrame>();
		// Transitions are created first, so the frost clip is added to the layer before the slide
		// sprite.
		LoadTransitions();

		// Only one decoded bitmap is held, as the sprite's single frame; React replaces it for
		// each later slide.
		slides.add(new AnimationFrame(BitmapFactory.decodeResource(this.slideResources, this.imageResIds[0]), 0));
		this.slideShow = new Sprite(slides, "slide");
		this.slideShow.Stop();

		// In landscape the image is fitted to the layer height, and the resulting Y scale is
		// copied to X to keep its aspect ratio; in portrait it keeps its own size.
		if (this.GetWidth() > this.GetHeight())
		{
			this.slideShow.SetHeight(this.GetHeight());
			this.slideShow.SetScale(this.slideShow.GetYScale(), this.slideShow.GetYScale());
			this.slideShow.Filter(true);
		}

		// A slide wider than the layer gets a negative X and is cropped evenly on both sides.
		this.slideShow.SetX((this.GetWidth() - this.slideShow.GetWidth()) / 2);

		this.slideShow.loopAnimation = false;
		this.AddRenderable(this.slideShow);
	}

	private void LoadTransitions()
	{
		MovieClip frostTransition = new FrostTransition("Frost", this.frostTransitionImages);
		// Sized before Initialize, because FrostTransition sizes its sprite from these values
		// there.
		frostTransition.SetHeight(this.GetHeight());
		frostTransition.SetWidth(this.GetWidth());
		frostTransition.SetZIndex(1);
		frostTransition.Initialize();
		// Registers this layer so React receives the clip's "mid" and "end" reactions.
		frostTransition.AddListener(this);
		this.AddRenderable(frostTransition);
		transitions.add(frostTransition);
	}

	@Override
	public void Update(float frameTime, InputData data)
	{
		super.Update(frameTime, data);

		if (!this.transitioning)
		{
			if (fpsCounter >= this.slideDuration)
			{
				// With no transitions it returns before incrementing, so the counter stays at the
				// threshold.
				if (this.transitions.size() == 0)
					return;

				int index = this.random.nextInt(this.transitions.size());

				this.currentTransition = this.transitions.get(index);
				this.currentTransition.Restart();

				this.transitioning = true;
				fpsCounter = 0;
			}

			fpsCounter++;
		}
	}

	@Override
	public void React(Reaction reaction)
	{
		if (reaction.GetReactionName() == "mid")
		{
			//If we go past the number of images, reset and randomize the order
			if (this.currentSlideFrame + 1 == this.imageResIds.length)
			{
				Helpers.Randomize(this.imageResIds);
				this.currentSlideFrame = 0;
			}
			else
			{
				//Change the image
				this.currentSlideFrame++;
			}
			
			//Recycle the old image
			this.slideShow.GetAnimation().get(0).image.recycle();
			
			//Extract the new image
			List<AnimationFrame> slides = new ArrayList<AnimationFrame>();
			// The old bitmap was just recycled, so the sprite gets a new animation here before it
			// is drawn again.
			Bitmap bitmap = BitmapFactory.decodeResource(Helpers.GetResources(), this.imageResIds[this.currentSlideFrame]);
			slides.add(new AnimationFrame(bitmap,0));
			this.slideShow.SetAnimation(slides);
			
			
		}
		else if (reaction.GetReactionName() == "end")
		{
			// Idle counting resumes on the next Update, from 1.
			transitioning = false;
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
	{
		if (key.equals("slideduration"))
		{
			// A missing key falls back to the constructor's duration; a non-numeric value makes
			// parseInt throw NumberFormatException.
			slideDuration = Integer.parseInt(sharedPreferences.getString(key, String.valueOf(this.defaultSlideDuration)));
		}
	}
}
