package Graphics.Effects;

import Graphics.Framework.InputData;
import Graphics.Framework.Renderable;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** Counts the updates in each second of frame time and draws "FPS: n" at the top left in white. */
public class FrameRateCounter extends Renderable
{
	int fps = 0;
	private int updates = 0;
	private float elapsed = 0;
	private Paint paint = new Paint();

	public FrameRateCounter(String id)
	{
		this.id = id;
		this.paint.setColor(Color.WHITE);
		this.paint.setTextSize(24);
		this.paint.setAntiAlias(true);
	}

	@Override
	public void Update(float frameTime, InputData data)
	{
		this.updates++;
		this.elapsed += frameTime;
		if (this.elapsed >= 1000)
		{
			this.fps = this.updates;
			this.updates = 0;
			this.elapsed %= 1000;
		}
	}

	@Override
	public void Draw(Canvas canvas)
	{
		canvas.drawText("FPS: " + this.fps, this.x + 4, this.y + this.paint.getTextSize(), this.paint);
	}
}
