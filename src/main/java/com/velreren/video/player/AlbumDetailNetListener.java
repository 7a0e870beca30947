/*
 * Reloads detail data without creating a player when the network state becomes 1 or 2 from a
 * different state. Any other new state is ignored.
 */
package com.velreren.video.player;

import com.velreren.video.player.data.loader.DetailVideoLoader;
import com.velreren.video.utils.INetWorkManager;
import com.velreren.video.utils.LogUtils;

/**
 * 网络状态监听器
 * 
 */
class AlbumDetailNetListener implements INetWorkManager.OnNetStateChangedListener {

    final AlbumDetailActivity activity;
    
    AlbumDetailNetListener(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(int oldState, int newState) {
        switch (newState) {
        case 1:
        case 2:
            //请求详情页面数据
            if (oldState != newState) {
                // The load type is set before startLoad, so the load started next uses the
                // NO_CREATE_PLAYER type.
                activity.mDetailLoader.setLoadType(DetailVideoLoader.LoadType.NO_CREATE_PLAYER);
                activity.mDetailLoader.startLoad();
            }

            // Logged for states 1 and 2 even when the state did not change.
            if (LogUtils.mIsDebug) {
                LogUtils.d(activity.TAG, "onNetworkState- change -state" + oldState + " >>> newState " + newState);
            }

            break;
        default:
            break;
        }
    }

}
