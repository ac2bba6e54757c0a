/*
 * Places one still gift image centred horizontally at a fixed Y of 590, with Z-index 10 inside its
 * layer.
 */
package Shared.SexyChristmas;

import Graphics.Framework.AnimationFrame;
import Graphics.Framework.Layer;
import Graphics.Framework.Sprite;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class Gifts extends Layer
{
	Bitmap image;

	public Gifts(String id, Bitmap image)
	{
		super(id);
		this.image = image;
	}

	@Override
	public void Initialize()
	{
		List<AnimationFrame> gifts = new ArrayList<AnimationFrame>();
		gifts.add(new AnimationFrame(image, 0));
		
		Sprite giftSprite = new Sprite(gifts, "gifts");
		giftSprite.SetZIndex(10);
		// Centring uses the layer's width, so that width must be set before Initialize runs.
		giftSprite.SetX((this.GetWidth() - giftSprite.GetWidth()) / 2);
		giftSprite.SetY(590);
		
		this.AddRenderable(giftSprite);
	}
}
