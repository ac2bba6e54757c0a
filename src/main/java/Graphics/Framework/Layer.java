package Graphics.Framework;

import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds renderables in z order, lowest first, and passes Initialize, Update and Draw on to them.
 */
public class Layer extends Renderable
{
	protected List<Renderable> renderables = new ArrayList<Renderable>();

	public Layer(String id)
	{
		this.id = id;
	}

	public void AddRenderable(Renderable renderable)
	{
		// Insert after every child with the same or a lower z index, so equal ones keep their order.
		int index = this.renderables.size();
		while (index > 0 && this.renderables.get(index - 1).zIndex > renderable.zIndex)
		{
			index--;
		}
		this.renderables.add(index, renderable);
	}

	@Override
	public void Initialize()
	{
		for (Renderable renderable : this.renderables)
		{
			renderable.Initialize();
		}
	}

	@Override
	public void Update(float frameTime, InputData data)
	{
		for (Renderable renderable : this.renderables)
		{
			if (renderable.enabled)
			{
				renderable.Update(frameTime, data);
			}
		}
	}

	@Override
	public void Draw(Canvas canvas)
	{
		canvas.save();
		canvas.translate(this.x, this.y);
		for (Renderable renderable : this.renderables)
		{
			if (renderable.enabled && renderable.visible)
			{
				renderable.Draw(canvas);
			}
		}
		canvas.restore();
	}
}
