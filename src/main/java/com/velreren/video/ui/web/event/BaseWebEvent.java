/*
 * Base class for a web page hosted inside a layout container. init stores the context and inserts
 * the subclass's view. The D-pad, Enter and Menu keys are forwarded to page JavaScript functions.
 * Every URL reaches the page through callJs, and only once isReady holds. The web interface is
 * assigned after construction and released on destroy.
 */
package com.velreren.video.ui.web.event;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.velreren.video.QiyiApplication;
import com.velreren.video.R;
import com.velreren.video.ui.web.WebInterface;
import com.velreren.video.utils.NetUtils;
import com.velreren.video.utils.StringUtils2;

public abstract class BaseWebEvent implements WebEvent {
    protected Context context;
    protected FrameLayout container = null;
    // 1 marks a page opened from outside
    protected int pageType = -1;
    protected WebInterface webInterface;

    public abstract View createView();

    public void init(final View pageView, Context context) {
        this.context = context;
        attachView(pageView);
    }

    public void attachView(View pageView) {
        container = (FrameLayout) pageView
                .findViewById(R.id.web_event_container);
        // The created view fills the container.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Index 0 puts the new view beneath any children already in the container. createView is
        // called here, during init.
        container.addView(createView(), 0, layoutParams);
    }

    public boolean onKeyEvent(KeyEvent event) {
        // Starts true so every matched key reports handled. Only the default branch clears it,
        // which lets unmatched keys propagate to the caller.
        boolean handled = true;
        switch (event.getKeyCode()) {
        default:
            handled = false;
            break;
        case KeyEvent.KEYCODE_ENTER:
        case KeyEvent.KEYCODE_DPAD_CENTER:
            callJs("javascript:onKeyEnter()");
            break;
        case KeyEvent.KEYCODE_DPAD_UP:
            callJs("javascript:onKeyUp()");
            break;
        case KeyEvent.KEYCODE_DPAD_DOWN:
            callJs("javascript:onKeyDown()");
            break;
        case KeyEvent.KEYCODE_DPAD_LEFT:
            callJs("javascript:onKeyLeft()");
            break;
        case KeyEvent.KEYCODE_DPAD_RIGHT:
            callJs("javascript:onKeyRight()");
            break;
        case KeyEvent.KEYCODE_MENU:
            callJs("javascript:onKeyMenu()");
            break;
        }

        return handled;
    }

    public void callJs(String url) {
        // Calls made before the page is ready are dropped, not queued.
        if (isReady()) {
            loadUrl(url);
        }
    }

    @Override
    public void destroy() {
        if (webInterface != null) {
            // The field is cleared after onDestroy, so a repeated destroy call skips this block.
            webInterface.onDestroy();
            webInterface = null;
        }

        if (null != container) {
            container = null;
        }
    }

    public void onLoadFailed() {
    }

    public void initWithType(WebInterface webInterface, boolean reuseWebView, int pageType) {
        this.pageType = pageType;
        setWebInterface(webInterface, reuseWebView);
    }

    public void setWebInterface(WebInterface webInterface, boolean reuseWebView) {
        // reuseWebView is ignored in this base implementation.
        this.webInterface = webInterface;
    }

    public void loadUrlSafely(String url) {
        // With no network or an empty url, the page is not touched and a web view exception is
        // reported instead. If no web interface is set, the call does nothing.
        if (NetUtils.isNetworkAvailable(QiyiApplication.getAppContext())
                && !StringUtils2.isEmpty(url)) {
            callJs(url);
        } else if (webInterface != null) {
            webInterface.onWebViewException();
        }
    }
}
