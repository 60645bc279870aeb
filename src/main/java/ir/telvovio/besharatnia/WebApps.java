/*
 * Shows one web page in a WebView built in code. The screen is titled with the "appname" extra,
 * and the "siteurl" extra is appended to a fixed address.
 */
package ir.telvovio.besharatnia;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the page of the entry that DialogAbout hands over under "siteurl", titled with "appname".
 */
public class WebApps extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("appname"));

        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("https://apps.example/?p=" + getIntent().getStringExtra("siteurl"));
    }
}
