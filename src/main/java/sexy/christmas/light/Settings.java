/*
 * Shows a screen of fixed HTML text, with links to other app listings, instead of real settings.
 */
package sexy.christmas.light;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class Settings extends Activity {
    /** Called when the activity is first created. */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is built in code; no layout resource is used.
        WebView webview = new WebView(this);

        // The HTML is one concatenated string with br tags for line breaks and inline colour
        // styles on the links.
        String info = "Please help support this app! " +
        		"<br/><br/>Buy <a href='http://www.appbrain.com/app/sexy-christmas-live-wallpaper/sexy.christmasv10' style='color:#CC0000'>Sexy Christmas Donation</a> version for $0.99 to enable Settings and other features. " +
        		"<br/><br/><b>Donation Features: </b><br/>- Turn off/on snow, lights, sparkle effects<br/>- +75 HD sexy images<br/>- From flurries to blizzards, set how much snow you want" +
        		"<br/>- Set how much sparkle and twinkle you like best<br/>- Change performance mode to use more or less resources depending on what you like" +
        		"<br/>- Alternating colored light patterns with customized speeds" +
        		"- Choose how fast images change<br/><br/><br/>" +
        		"Looking for something less sexy but festive? Try "
        		+ "<a href='http://www.appbrain.com/app/winter-dreams-live-wallpaper/winter.wonderland2' style='color:#0022AA'>Winter Dreams Live Wallpaper</a> for free.";
        // The text is passed as data with a text/html type and utf-8 encoding, not loaded from a
        // URL.
        webview.loadData(info, "text/html", "utf-8");

        // The WebView fills the activity as its whole content.
        setContentView(webview);
    }
}
