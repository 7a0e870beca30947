/*
 * Contract for a hosted web page: player binding, URL loading, readiness and activity queries, and
 * the pause, resume and destroy lifecycle.
 */
package com.velreren.video.ui.web.event;

import com.velreren.sdk.player.IQiyiVideoPlayer;

public interface WebEvent {

    public void setPlayer(IQiyiVideoPlayer player);

    public void loadUrl(String url);

    public boolean isReady();

    public boolean isActive();

    public void onPause();

    public void onResume();

    public void destroy();

}
