package Graphics.Framework;

/** A named event that a MovieClip sends to its listeners. */
public class Reaction
{
	private String name;
	private Object sender;

	public Reaction(String name, Object sender)
	{
		this.name = name;
		this.sender = sender;
	}

	public String GetReactionName()
	{
		return this.name;
	}
}
