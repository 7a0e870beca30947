/*
 * Requests the video list shown in the exit-player dialog by calling the channel-labels API with a
 * resource id and a fixed channel. The resource id is read once from the home data provider's
 * dynamic result when the loader is constructed. fetchExitAlbums wraps this loader in a
 * ChannelLabelsCallback and hands it to the API call. The result listener is kept in a
 * package-visible field set through setListener.
 */
package com.velreren.video.player.data.exitdialog;

import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.video.home.data.model.DynamicResult;
import com.velreren.video.home.data.provider.HomeDataProvider;
import com.velreren.video.utils.LogUtils;

public class ExitAlbumsLoader
{
    /**
     * Passed as the channel argument on every fetch.
     */
    private final String defaultChannel = "0";
    private String exitDialogResId; // taken from the dynamic result's detailExitDialogResId, empty if there is no dynamic result
    ExitAlbumsCallback listener;

    public ExitAlbumsLoader()
    {
        DynamicResult dynamicResult = HomeDataProvider.getInstance().getDynamicResult();
        // Read only here, so a dynamic result that arrives after construction is not picked up by
        // this loader.
        exitDialogResId = dynamicResult != null ? dynamicResult.detailExitDialogResId : "";
    }

    public void fetchExitAlbums()
    {
        if (LogUtils.mIsDebug) {
            LogUtils.d("ExitPlayerPageDialog/Data/FetchExitAlbumsTask", ">> onRun, mDetailExitDialogResId=" + exitDialogResId);
        }
        ChannelLabelsCallback callback = new ChannelLabelsCallback(this);
        VrsHelper.channelLabels.call(callback, exitDialogResId, defaultChannel);
    }

    public void setListener(ExitAlbumsCallback listener)
    {
        this.listener = listener;
    }
}
