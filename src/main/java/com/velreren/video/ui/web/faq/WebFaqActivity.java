package com.velreren.video.ui.web.faq;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * The frequently asked questions, a local page in a web view.
 */
public class WebFaqActivity extends Activity {
    static final String PAGE_URL = "file:///android_asset/web/faq.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(PAGE_URL);
    }
}
