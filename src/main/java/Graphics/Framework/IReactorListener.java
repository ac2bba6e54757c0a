/*
 * Receives each Reaction that a MovieClip passes to its listeners.
 */
package Graphics.Framework;

public interface IReactorListener
{
	void React(Reaction reaction);
}
