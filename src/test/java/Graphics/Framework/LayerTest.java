/*
 * Checks Layer's z ordering and its visible and enabled rules. Each check draws the layer into a 4
 * x 4 bitmap and reads pixel (1, 1), which shows the last child drawn.
 */
package Graphics.Framework;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LayerTest
{
	private static Sprite Sprite(int zIndex, int... colours)
	{
		List<AnimationFrame> frames = new ArrayList<AnimationFrame>();
		for (int colour : colours)
		{
			Bitmap image = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
			image.eraseColor(colour);
			// A duration of 1 makes every update advance a sprite one frame, so the frame index
			// shows whether the sprite was updated.
			frames.add(new AnimationFrame(image, 1));
		}
		Sprite sprite = new Sprite(frames, "sprite");
		sprite.SetZIndex(zIndex);
		return sprite;
	}

	private static int Drawn(Layer layer)
	{
		Bitmap screen = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		layer.Draw(new Canvas(screen));
		return screen.getPixel(1, 1);
	}

	@Test
	public void DrawsInZOrderAndSkipsHiddenChildren()
	{
		Layer layer = new Layer("layer");
		Sprite top = Sprite(2, Color.RED, Color.GREEN);
		Sprite middle = Sprite(1, Color.YELLOW);
		layer.AddRenderable(top);
		layer.AddRenderable(Sprite(0, Color.BLUE));
		// The children are added out of z order, and AddRenderable sorts them into blue, yellow,
		// red, so red (z 2) is drawn last.
		layer.AddRenderable(middle);
		assertEquals(Color.RED, Drawn(layer));

		// Invisible: updated but not drawn.
		top.SetVisible(false);
		layer.Update(25, new InputData());
		assertEquals(Color.YELLOW, Drawn(layer));
		// Though hidden, top was updated, moving from frame 0 to frame 1.
		assertEquals(1, top.GetCurrentFrameIndex());

		// Disabled: neither updated nor drawn.
		top.SetVisible(true);
		top.Enable(false);
		middle.Enable(false);
		layer.Update(25, new InputData());
		assertEquals(Color.BLUE, Drawn(layer));
		// While disabled, top stays on frame 1 instead of looping back to 0.
		assertEquals(1, top.GetCurrentFrameIndex());
	}
}
