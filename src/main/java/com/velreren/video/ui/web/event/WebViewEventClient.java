/*
 * Connects WebView page events to the owning BasicWebEvent, reading its pageType, webInterface and
 * webView fields directly. Page type 1 (opened from outside) reports completion through
 * onLoadCompleted when loading finishes. Other types instead get an onPageStarted UI callback when
 * loading begins. Load errors go to onWebViewException. Every navigation is intercepted and either
 * dispatched to the app navigator or reloaded in the same view.
 */
package com.velreren.video.ui.web.event;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velreren.video.ui.album4.utils.AppContextProvider;
import com.velreren.video.ui.web.common.CommonWebNavigator;
import com.velreren.video.utils.LogUtils;

class WebViewEventClient extends WebViewClient {
    final BasicWebEvent event;

    WebViewEventClient(BasicWebEvent event) {
        super();
        this.event = event;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        LogUtils.d("EPG/web/WebViewEvent", "onLoadResource url:" + url);
        super.onLoadResource(view, url);
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler,
                                   SslError error) {
        LogUtils.d("EPG/web/WebViewEvent", "onReceivedSslError:" + error);
        super.onReceivedSslError(webView, handler, error);
    }

    @Override
    @Deprecated 
    public void onTooManyRedirects(WebView webView, Message cancelMessage,
                                   Message continueMessage) {
        LogUtils.d("EPG/web/WebViewEvent", "onTooManyRedirects:" + cancelMessage);
        super.onTooManyRedirects(webView, cancelMessage, continueMessage);
    }

    @Override
    public void onPageStarted(WebView view, String url,
            Bitmap favicon) {
        LogUtils.d("EPG/web/WebViewEvent", "onPageStarted url:" + url);
        // Each link in the chain is null-checked because destroy clears webInterface, and page
        // callbacks can still arrive afterwards.
        if (event.pageType != 1
                && event.webInterface != null && event.webInterface.getUICallback() != null) {
            event.webInterface.getUICallback().onPageStarted();
        }

        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView mWebView, String url) {
        LogUtils.d("EPG/web/WebViewEvent", "onPageFinished url:" + url);
        super.onPageFinished(mWebView, url);
        if (event.pageType == 1
                && event.webInterface != null) {
            LogUtils.d("EPG/web/WebViewEvent",
                         "onPageFinished type is outside:");
            event.webInterface.onLoadCompleted();
        }

        // Turns automatic image loading back on once any page finishes, in case it was switched
        // off. The setter is skipped when it is already on.
        if (event.webView != null && event.webView.getSettings() != null) {
            WebSettings webSettings = event.webView.getSettings();

            if (!webSettings.getLoadsImagesAutomatically()) {
                webSettings.setLoadsImagesAutomatically(true);
            }
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        LogUtils.e("EPG/web/WebViewEvent", "onReceivedError, errorCode:" + errorCode + ", description:" + description);

        if (event.webInterface != null) {
            // An empty message is passed, so the error code and description appear only in the
            // log.
            event.webInterface.onWebViewException("");
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view,
            String url) {
        LogUtils.d("EPG/web/WebViewEvent", "shouldOverrideUrlLoading url:" + url);
        if (url.startsWith("androiduri://")) {
            CommonWebNavigator
                    .handleUri(AppContextProvider.getContext(), url);
        } else
            view.loadUrl(url);
        return true;
    }
}
