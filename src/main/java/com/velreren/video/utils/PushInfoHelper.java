/*
 * Turns the album info pushed from a phone (MultiScreenParams) into play details and reports them
 * through an IPushInfoCallback. checkPushVideo stores the callback, then getVrsAlbumId either uses
 * the album id it was given or looks it up from the tv id and vid, and then fetchPushInfo queries
 * the push-album API. A variety-channel result starts playback straight away from a built Album.
 * Any other result has its name, purchase and exclusive flags copied into fields, and when a
 * purchase is needed and the project config asks for a check, authVip runs the VIP video auth
 * before reporting. Later steps read the stored fields and callback, so checkPushVideo must start
 * the chain.
 */
package com.velreren.video.utils;

import android.content.Context;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.StreamKind;
import com.velreren.tvapi.tv2.model.Version;
import com.velreren.tvapi.tv2.result.ApiResultPushAlbum;
import com.velreren.tvapi.vrs.BOSSHelper;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.tvapi.vrs.result.ApiResultAuthVipVideo;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.multiscreen.MultiScreenParams;
import com.velreren.video.player.utils.Utils;
import com.velreren.video.project.Project;
import com.velreren.video.system.preference.PassportPreference;

import java.util.List;

public class PushInfoHelper {
    private final String TAG = "PushInfoHelper";

    public interface IPushInfoCallback {
        public void onPushInfoPrepared(String name, boolean isVip, boolean isExclusive, String vrsAlbumid);
        public void onPushInfoFailed();
    }

    private String mVrsAlbumId;
    private String mVid;
    private String mVrsTvId;
    private String mHistory;
    /**
     * Stream type that getVid aims for when reading the configured default stream type throws.
     */
    private static final int VERSION_SUPER = 3;
    private Context mContext;
    private String mAlbumName;
    private boolean mIsVip;
    private boolean mIsExclusive;
    private IPushInfoCallback mPushInfoCallback;

    /**
     * Copies the ids and play history from the push params. A null aid is allowed and makes
     * getVrsAlbumId look the album id up before fetching.
     */
    public PushInfoHelper(MultiScreenParams param, Context context) {
        mContext = context;
        mVrsAlbumId = param.aid;
        mVrsTvId = param.tvid;
        mHistory = param.history;
        mVid = param.vid;
        LogUtils.d(TAG, "mVrsALbumId: " + mVrsAlbumId);
        LogUtils.d(TAG, "mVrsTvId: " + mVrsTvId);
        LogUtils.d(TAG, "mVid: " + mVid);
        LogUtils.d(TAG, "mHistory: " + mHistory);
    }

    /**
     * The callback is stored before the chain starts, because the async results reach it only
     * through mPushInfoCallback.
     */
    public void checkPushVideo(IPushInfoCallback callback) {
        LogUtils.d(TAG, "checkPushVideo()");
        mPushInfoCallback = callback;
        getVrsAlbumId();
    }

    private void getVrsAlbumId() {
        LogUtils.d(TAG, "getVrsAlbumId");
        // An album id sent by the phone skips the lookup round trip.
        if (mVrsAlbumId != null) {
            fetchPushInfo(mVrsAlbumId, mVrsTvId);
        } else {
            VrsHelper.albumidFromTvidVid(mVrsTvId, mVid, new VrsHelper.IAlbumidFromTvidVidCallback() {
                @Override
                public void onSuccess(String vrsAlbumId, String vrsTvId) {
                    LogUtils.e(TAG, "albumidFromTvidVid onSuccess");
                    // Stored in the field so that later notifications report the resolved album
                    // id.
                    mVrsAlbumId = vrsAlbumId;
                    fetchPushInfo(mVrsAlbumId, mVrsTvId);
                }

                @Override
                public void onFailure(ApiException e) {
                    LogUtils.e(TAG, "albumidFromTvidVid onFailure");
                    notifyPlay(null, false, false, mVrsAlbumId);
                }
            });
        }

    }

    private void fetchPushInfo(final String qID, String tvId) {
        LogUtils.d(TAG, "getMultiscreenInfo onSuccess albumid from phone (QipuId)=" + qID + ",tvid=" + tvId);
        TVApi.pushAlbumAction.call(new IApiCallback<ApiResultPushAlbum>() {
            @Override
            public void onSuccess(final ApiResultPushAlbum data) {

                // A missing result, payload or base record at any level counts as failure and is
                // reported with no name and both flags false.
                if (data != null && data.data != null && data.data.base != null) {

                    StreamKind detail = data.data.base;
                    boolean isVariety = false;
                    LogUtils.d(TAG, "getMultiscreenInfo onSuccess new albumid=" + mVrsAlbumId);
                    // A vrsChnId that is not numeric is logged and handled as non-variety, so it
                    // falls through to the normal notify path.
                    try {
                        if (Integer.parseInt(detail.vrsChnId) == 6) {
                            isVariety = true;
                        }
                    } catch (Exception e) {
                        LogUtils.d(TAG, "parseInt(detail.vrsChnId) exception", e);
                    }

                    LogUtils.d(TAG, "isVariety=" + isVariety);
                    // On the variety path, playback starts directly from an Album built from the
                    // push info, and the callback is not invoked.
                    if (isVariety) {
                        Album album = getAlbumFromPushInfo(detail);
                        if (album != null) {
                            PlayerUtils.startVideoPlay(mContext, album, "phone");
                        }
                    } else {
                        mAlbumName = detail.albumName;
                        mIsVip = detail.isPurchase();
                        mIsExclusive = detail.isExclusive();
                        boolean shouldCheckVipForPush = Project.get().getConfig().isCheckPushVipVideo();
                        LogUtils.d(TAG, "isVipAlbum: " + mIsVip);
                        LogUtils.d(TAG, "shouldCheckVipForPush: " + shouldCheckVipForPush + ", configName= " + Project.get().getConfig().getClass().getName());
                        // Only items that need a purchase get the VIP check, and only when the
                        // config enables it. Every other item is reported at once with its stored
                        // flags.
                        if (mIsVip && shouldCheckVipForPush) {
                            String vid = getVid(detail.versions);
                            authVip(qID, vid);
                        } else {
                            notifyPlay(mAlbumName, mIsVip, mIsExclusive, mVrsAlbumId);
                        }
                    }
                } else {
                    LogUtils.w(TAG, "fetchPushInfo: onSuccess, no valid data returned");
                    notifyPlay(null, false, false, mVrsAlbumId);
                }
            }

            @Override
            public void onException(ApiException e) {
                LogUtils.e(TAG, "pushAlbumAction exception");
                notifyPlay(null, false, false, mVrsAlbumId);
            }
        }, qID, tvId);
    }

    /**
     * Returns null only for a null detail. Otherwise it fills an Album from the push record plus
     * the history offset kept from the constructor.
     */
    private Album getAlbumFromPushInfo(StreamKind detail) {
        Album ret = null;
        if (detail == null) {
            LogUtils.d(TAG, "getAlbumFromPushInfo: kind data is null");
        } else {
            ret = new Album();
            try {
                // The history is divided by 1000, so "90500" gives a playTime of 90. A null or
                // non-numeric history leaves playTime at its default.
                ret.playTime = Integer.parseInt(mHistory) / 1000;
            } catch (Exception e) {
                LogUtils.d(TAG, "getAlbumInfoFromPushInfo parse mHistory exception", e);
            }
            ret.qpId = detail.vrsAlbumId;
            ret.tvQid = detail.vrsTvId;
            ret.name = detail.albumName;
            // Takes the first version's vid, or null when the version list is empty.
            ret.vid = detail.versions.isEmpty() ? null : detail.versions.get(0).vid;
            ret.isPurchase = detail.isPurchase;
            ret.exclusive = detail.exclusivePlay;
            ret.sourceCode = detail.sourceCode;
            ret.isSeries = Utils.parse(detail.isMore, 0);
            ret.chnId = Utils.parse(detail.vrsChnId, 0);
        }

        return ret;
    }

    /**
     * Picks the vid of the version whose stream type is nearest the configured default. An exact
     * match stops the search. Returns null for an empty list.
     */
    private String getVid(List<Version> list) {
        int defaultType;
        try {
            defaultType = Project.get().getConfig().getDefaultStreamType();
        } catch (Exception e) {
            defaultType = VERSION_SUPER;
            LogUtils.e(TAG, e.toString());
        }

        // Exact match on the stream type wins, otherwise the closest one
        Version ret = null;
        int distance = Integer.MAX_VALUE;
        for (Version v : list) {
            if (defaultType == v.version) {
                ret = v;
                break;
            }

            int temp = Math.abs(defaultType - v.version);
            // Because the test is <=, a later version wins a tie. With a default of 3 and versions
            // 1, 4 and 2: 1 is picked (distance 2), then 4 (distance 1), then 2 replaces it at the
            // equal distance 1, so 2's vid is returned.
            if (temp <= distance) {
                ret = v;
                distance = temp;
            }
        }

        return ret != null ? ret.vid : null;
    }

    private void authVip(final String qipuId, final String vid) {
        boolean isVipUser = PassportPreference.getVipMark(mContext);
        LogUtils.d(TAG, "authVip(), isVipUser: " + isVipUser);
        LogUtils.d(TAG, "authVip(), vrsAlbumid: " + qipuId + " ,vid " + vid);
        String businessId = "-1";
        String uuid = Project.get().getConfig().getVrsUUID();
        LogUtils.d(TAG, "authVIp(), uuid: " + uuid);
        String cookie = PassportPreference.getCookie(mContext);
        // A user without the VIP mark fails at once with no network call. A VIP user is reported
        // as playable only when the auth call succeeds.
        if (isVipUser) {
            BOSSHelper.authVipVideo.call(new IVrsCallback<ApiResultAuthVipVideo>() {
                @Override
                public void onSuccess(ApiResultAuthVipVideo data) {
                    LogUtils.d(TAG, "authVip(), onSuccess");
                    notifyPlay(mAlbumName, mIsVip, mIsExclusive, mVrsAlbumId);
                }

                @Override
                public void onException(ApiException e) {
                    LogUtils.d(TAG, "authVip(), onException");
                    notifyVipFailed();
                }

            }, qipuId, vid, businessId, uuid, cookie);
        } else {
            notifyVipFailed();
        }
    }

    /**
     * Does nothing when checkPushVideo has not set a callback.
     */
    private void notifyPlay(String albumName, boolean isVip, boolean isExclusive, String vrsAlbumid) {
        if (null != mPushInfoCallback) {
            mPushInfoCallback.onPushInfoPrepared(albumName, mIsVip, mIsExclusive, mVrsAlbumId);
        }
    }

    /**
     * Signals that the VIP check failed. It is reached only from authVip, and it is also silent
     * when no callback is set.
     */
    private void notifyVipFailed() {
        if (null != mPushInfoCallback) {
            mPushInfoCallback.onPushInfoFailed();
        }
    }
}
