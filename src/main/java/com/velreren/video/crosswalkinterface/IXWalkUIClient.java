package com.velreren.video.crosswalkinterface;

import android.view.KeyEvent;

/**
 * Callbacks that a web view sends to its host. Each method receives the view that raised the
 * event, so one client can serve several views.
 */
public interface IXWalkUIClient {
    /**
     * 当页面加载开始时调用。
     * @param view IXWalkView对象，表示加载页面的视图。
     * @param url 加载的页面URL。
     */
    void onPageLoadStarted(IXWalkView view, String url);

    /**
     * 当页面加载停止时调用。
     * @param view IXWalkView对象，表示加载页面的视图。
     * @param url 加载的页面URL。
     * @param status 页面加载状态。
     */
    void onPageLoadStopped(IXWalkView view, String url, String status);

    /**
     * 当切换全屏模式时调用。
     * @param view IXWalkView对象，表示加载页面的视图。
     * @param enterFullscreen 是否进入全屏模式。
     */
    void onFullscreenToggled(IXWalkView view, boolean enterFullscreen);

    /**
     * 当收到控制台消息时调用。
     * @param view IXWalkView对象，表示加载页面的视图。
     * @param message 控制台消息。
     * @param lineNumber 消息对应的行号。
     * @param sourceId 消息的源ID。
     */
    boolean onConsoleMessage(IXWalkView view, String message, int lineNumber, String sourceId);

    /**
     * 拦截KeyEvent事件。
     * @param view IXWalkView对象，表示加载页面的视图。
     * @param event KeyEvent对象，表示用户的输入事件。
     * @return 如果要拦截该事件，则返回true；如果不需要拦截，则返回false。
     */
    boolean shouldOverrideKeyEvent(IXWalkView view, KeyEvent event);
}
