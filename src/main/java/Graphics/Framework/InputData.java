package Graphics.Framework;

/** Handed to every Update; the scene reads nothing from it yet. */
public class InputData
{
}
