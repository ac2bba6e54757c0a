package Graphics.Framework;

/** Builds the scene that a LiveWallpaper draws on a screen of the given size. */
public interface IContentCreator
{
	Layer Init(int screenWidth, int screenHeight);
}
