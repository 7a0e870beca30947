/*
 * Wraps a system WebView as the page host. createView builds it with JavaScript on, a transparent
 * background and this event's two clients, and setWebInterface exposes the interface to scripts.
 * The active flag follows loadUrl, onPause and onResume. destroy releases the view and clears the
 * field, so isReady turns false.
 */
package com.velreren.video.ui.web.event;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.velreren.sdk.player.IQiyiVideoPlayer;
import com.velreren.video.ui.web.WebInterface;

/**
 * A page in the system WebView; the page reaches the app through the "Android" script object.
 */
public class BasicWebEvent extends BaseWebEvent {
    protected WebView webView;
    /**
     * True from loadUrl or onResume until onPause; destroy does not change it.
     */
    private boolean active;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    @Override
    public View createView() {
        webView = new WebView(context);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Color 0 is fully transparent, so whatever lies behind the view shows until the page
        // draws.
        webView.setBackgroundColor(0);
        webView.setWebViewClient(new WebViewEventClient(this));
        webView.setWebChromeClient(new SubjectChromeClient(this));
        return webView;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void setWebInterface(WebInterface webInterface, boolean reuseWebView) {
        super.setWebInterface(webInterface, reuseWebView);
        // Call this after createView: before it webView is null, the interface is not added, and
        // createView does not add it later.
        if (webView != null && webInterface != null)
            webView.addJavascriptInterface(webInterface, "Android");
    }

    @Override
    public void setPlayer(IQiyiVideoPlayer player) {
    }

    @Override
    public void loadUrl(String url) {
        active = true;
        // Needs createView first, because webView is null before it and after destroy.
        webView.loadUrl(url);
    }

    @Override
    public boolean isReady() {
        return webView != null;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void onPause() {
        active = false;
        if (webView != null)
            webView.onPause();
    }

    @Override
    public void onResume() {
        active = true;
        if (webView != null)
            webView.onResume();
    }

    /**
     * INVISIBLE hides the view but keeps its layout space.
     */
    public void onLoadFailed() {
        if (webView != null)
            webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (webView != null) {
            webView.destroy();
            // Cleared so that isReady reports false and the null checks skip the destroyed view.
            webView = null;
        }
    }
}
