/*
 * Receives the outcome of loading exit-dialog videos: the list of videos on success, or the
 * ApiException on failure.
 */
package com.velreren.video.player.data.exitdialog;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.video.api.ApiException;

import java.util.List;

public interface ExitAlbumsCallback
{
    public abstract void onSuccess(List<IVideo> videos);

    public abstract void onError(ApiException apiException);
}
