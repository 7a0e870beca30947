/*
 * Supplies loaders with host state; in these files only getContext is called, to build job
 * controllers and to pass to FetchCurrentChannelJob.
 */
package com.velreren.video.player.lib2.data.loader;

import android.content.Context;

public interface LoaderEnvironment {
    public abstract String getCarouselKey();

    public abstract Context getContext();

    public abstract String getPlayerTag();

    public abstract boolean isActive();
}
