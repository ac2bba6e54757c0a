/*
 * Builds the Settings activity through Robolectric's full lifecycle. It checks that the first
 * child of the content view is a WebView whose last loaded data is HTML starting with the support
 * message.
 */
package sexy.christmas.light;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest
{
	@Test
	public void ShowsTheSupportPage()
	{
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		ViewGroup content = (ViewGroup) settings.findViewById(android.R.id.content);
		// getLastLoadData records the arguments of the WebView's most recent loadData call.
		ShadowWebView.LoadData data = shadowOf((WebView) content.getChildAt(0)).getLastLoadData();
		assertTrue(data.data.startsWith("Please help support this app!"));
		assertEquals("text/html", data.mimeType);
	}
}
