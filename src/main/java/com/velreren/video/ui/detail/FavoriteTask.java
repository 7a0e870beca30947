/*
 * Runs one favourite change for the page's album. It picks the signed-in or the anonymous API by
 * the login flag, and on success it updates the page's album info, the local watch-track record
 * and the overlay on the UI thread. A failure is only logged.
 */
package com.velreren.video.ui.detail;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.watchtrack.WatchTrack;

/**
 * Adds the page's album to the user's favourites, or removes it (the signed-in user's, else this
 * device's); once the server agrees the overlay shows the new state.
 */
class FavoriteTask implements Runnable {
    final AlbumDetailActivity activity;
    final boolean add;

    FavoriteTask(AlbumDetailActivity activity, boolean add) {
        this.activity = activity;
        this.add = add;
    }

    @Override
    public void run() {
        // Without album info there is nothing to add or remove, so the request is dropped.
        if (activity.detailInfo == null) {
            return;
        }
        final Album album = activity.detailInfo.getAlbum();
        IApiCallback<ApiResultCode> callback = new IApiCallback<ApiResultCode>() {
            @Override
            public void onSuccess(ApiResultCode result) {
                // The callback posts its work with runOnUiThread because it touches the page's
                // state and views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The flag, the local record and the overlay change only after the server
                        // succeeds, so on failure the overlay keeps its old state.
                        activity.detailInfo.setFavourite(add);
                        if (add) {
                            WatchTrack.get().addFavRecord(album);
                        } else {
                            WatchTrack.get().deleteSingleFavRecord(album);
                        }
                        activity.overlay.setState(activity.buildOverlayState());
                    }
                });
            }

            @Override
            public void onException(ApiException e) {
                LogUtils.e(activity.tag, "favourite not changed: " + e);
            }
        };
        boolean login = PassportPreference.isLogin(activity);
        // The identity is the passport cookie when signed in, else the client's default user id.
        String userId = login ? PassportPreference.getCookie(activity) : QiyiVideoClient.get().getDefaultUserId();
        // The add and remove calls take different argument lists: add is (user, album, ""), and
        // remove is ("", "", user, album).
        if (add) {
            (login ? UserHelper.collect : UserHelper.collectForAnonymity).call(callback, userId, album.qpId, "");
        } else {
            (login ? UserHelper.cancelCollect : UserHelper.cancelCollectForAnonymity).call(callback, "", "", userId,
                    album.qpId);
        }
    }
}
