package sexy.christmas.light;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the wallpaper as the picker would and writes its last frame to target/wallpaper.png:
 * mvn -q test -Dtest=WallpaperPreview [-Dwidth=800 -Dheight=480] [-Dframes=600]
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperPreview
{
	@Test
	public void Run() throws Exception
	{
		int frames = Integer.getInteger("frames", 600);
		WallpaperHost host = new WallpaperHost(Integer.getInteger("width", 480), Integer.getInteger("height", 800));
		while (host.frames < frames)
		{
			host.Run(25);
		}
		File file = new File("target/wallpaper.png").getAbsoluteFile();
		try (FileOutputStream out = new FileOutputStream(file))
		{
			host.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(host.frames + " frames drawn; the last is in " + file);
	}
}
