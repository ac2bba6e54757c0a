package Graphics.Framework;

import android.graphics.Canvas;

/**
 * The base of everything drawn. A disabled renderable is neither updated nor drawn; an invisible
 * one is updated but not drawn.
 */
public abstract class Renderable
{
	protected String id;
	protected float x = 0;
	protected float y = 0;
	protected float width = 0;
	protected float height = 0;
	protected int zIndex = 0;
	protected boolean visible = true;
	protected boolean enabled = true;

	public void SetX(float x)
	{
		this.x = x;
	}

	public void SetY(float y)
	{
		this.y = y;
	}

	public void SetWidth(float width)
	{
		this.width = width;
	}

	public void SetHeight(float height)
	{
		this.height = height;
	}

	public float GetWidth()
	{
		return this.width;
	}

	public float GetHeight()
	{
		return this.height;
	}

	public void SetZIndex(int zIndex)
	{
		this.zIndex = zIndex;
	}

	public void SetVisible(boolean visible)
	{
		this.visible = visible;
	}

	public void Enable(boolean enabled)
	{
		this.enabled = enabled;
	}

	public void Initialize()
	{
	}

	/** frameTime is the milliseconds since the previous update. */
	public void Update(float frameTime, InputData data)
	{
	}

	public abstract void Draw(Canvas canvas);
}
