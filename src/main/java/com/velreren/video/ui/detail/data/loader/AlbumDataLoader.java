/*
 * Loads the album on a background thread. It first fetches the album info by id; if that works, it
 * then fetches the episodes and the favourite flag, each with a blocking call. The results are
 * written into the shared AlbumIntentData on the main thread and then reported, first to the
 * callback and then to the context's callback holder. When the callback is cleared, both reports
 * stop, but the data is still written.
 */
package com.velreren.video.ui.detail.data.loader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.result.ApiResultAlbum;
import com.velreren.tvapi.tv2.result.ApiResultEpisodeList;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultCollectList;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.player.lib.data.provider.LoaderContextImpl;
import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.ui.detail.data.AlbumIntentData;
import com.velreren.video.utils.StringUtils;
import com.velreren.video.utils.ThreadUtils;

/**
 * Loads the detail page's album, its episodes and whether the user keeps it as a favourite, and
 * hands the result to its callback and the page's holder on the main thread. Once the callback is
 * cleared (the page is gone) results are dropped.
 */
public class AlbumDataLoader {
    private final LoaderContextImpl mContext;
    private final AlbumIntentData mData;
    /**
     * Every write to mData goes through this handler, so it happens on the main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because it is set from the page while the posted result reads it.
     */
    private volatile AlbumDataCallback mCallback;

    public AlbumDataLoader(LoaderContextImpl context, AlbumIntentData input) {
        mContext = context;
        mData = input;
    }

    public void setCallback(AlbumDataCallback callback) {
        mCallback = callback;
    }

    /** Loads the album. */
    public void loadAlbum() {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });
    }

    /** Loads it again, when the page comes back. */
    public void reload() {
        // Each call starts a separate load. Two overlapping loads each post their own result.
        loadAlbum();
    }

    private void load() {
        // One-element arrays let the callbacks hand their results back to this method.
        final ApiException[] error = new ApiException[1];
        final ApiResultAlbum[] albumResult = new ApiResultAlbum[1];
        final ApiResultEpisodeList[] episodeResult = new ApiResultEpisodeList[1];
        // An empty id fails at once with "no album", and no request is sent.
        if (StringUtils.isEmpty(mData.getAlbumId())) {
            error[0] = new ApiException("no album");
        } else {
            TVApi.albumInfo.callSync(new IApiCallback<ApiResultAlbum>() {
                public void onSuccess(ApiResultAlbum result) {
                    albumResult[0] = result;
                }

                public void onException(ApiException e) {
                    error[0] = e;
                }
            }, mData.getAlbumId());
        }
        // The episodes and the favourite flag are fetched only after the album info succeeded.
        if (error[0] == null) {
            Album album = albumResult[0].data;
            TVApi.episodeList.callSync(new IApiCallback<ApiResultEpisodeList>() {
                public void onSuccess(ApiResultEpisodeList result) {
                    episodeResult[0] = result;
                }

                public void onException(ApiException e) {
                    // An episode failure sets the error, so the page is reported as failed even
                    // though the album itself is still written into mData.
                    error[0] = e;
                }
            }, album.qpId, album.sourceCode, "1", "1", "60");
            readFavourite(album);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Only the fields that arrived are written; after a failure, mData keeps what it
                // held before.
                if (albumResult[0] != null) {
                    mData.setAlbum(albumResult[0].data);
                }
                if (episodeResult[0] != null) {
                    mData.setEpisodes(episodeResult[0].data);
                }
                // The callback is read once into a local, so clearing it concurrently cannot
                // change it between the null check and the call.
                AlbumDataCallback callback = mCallback;
                if (callback == null) {
                    return;
                }
                if (error[0] == null) {
                    callback.onDataReady(mData);
                } else {
                    callback.onDataFailed(error[0]);
                }
                // The holder gets the same data, together with a null error on success.
                mContext.getCallbackHolder().deliver(mData, error[0]);
            }
        });
    }

    private void readFavourite(final Album album) {
        Context context = mContext.getContext();
        IApiCallback<ApiResultCollectList> callback = new IApiCallback<ApiResultCollectList>() {
            public void onSuccess(ApiResultCollectList result) {
                boolean found = false;
                // The flag is true if any stored favourite has the same qpId as the loaded album.
                for (Album a : result.data) {
                    found |= album.qpId.equals(a.qpId);
                }
                final boolean favourite = found;
                // Both runnables go through the same handler. When callSync answers before it
                // returns, this one is queued first, so the flag is already in mData when the
                // callbacks hear of the data.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mData.setFavourite(favourite);
                    }
                });
            }

            // A failed favourites read leaves the flag as it was.
            public void onException(ApiException e) {
            }
        };
        // A logged-in user's favourites are read with the user's cookie; otherwise, with the
        // client's default user id.
        if (PassportPreference.isLogin(context)) {
            UserHelper.collectList.callSync(callback, PassportPreference.getCookie(context), "1", "1000");
        } else {
            UserHelper.collectListForAnonymity.callSync(callback, QiyiVideoClient.get().getDefaultUserId(), "1", "1000");
        }
    }
}
