/*
 * An abstract layer whose subclasses supply the play controls and the progress. Listeners are kept
 * in the order they were added, duplicates included, and CallListeners hands each of them the same
 * reaction in that order.
 */
package Graphics.Framework;

import java.util.ArrayList;
import java.util.List;

/** A layer that plays, and tells its listeners what happens with reactions. */
public abstract class MovieClip extends Layer
{
	private List<IReactorListener> listeners = new ArrayList<IReactorListener>();

	public MovieClip(String id)
	{
		super(id);
	}

	public abstract void Play();

	public abstract void Stop();

	public abstract void Restart();

	public abstract float GetPercentageComplete();

	public void AddListener(IReactorListener listener)
	{
		this.listeners.add(listener);
	}

	protected void CallListeners(Reaction reaction)
	{
		for (IReactorListener listener : this.listeners)
		{
			listener.React(reaction);
		}
	}
}
