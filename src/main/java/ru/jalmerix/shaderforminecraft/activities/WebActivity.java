package ru.jalmerix.shaderforminecraft.activities;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import ru.jalmerix.shaderforminecraft.utils.htmls.PrivatePolicy;

/**
 * Shows a page of the app; the extra "type" = "private" is the privacy policy.
 */
public class WebActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The WebView is built in code, so no layout is needed.
        WebView webView = new WebView(this);
        setContentView(webView);
        if ("private".equals(getIntent().getStringExtra("type"))) {
            // The HTML is rendered from a string with no base URL; any other or missing type
            // leaves the page blank.
            webView.loadDataWithBaseURL(null, PrivatePolicy.getText(this), "text/html", "UTF-8", null);
        }
    }
}
