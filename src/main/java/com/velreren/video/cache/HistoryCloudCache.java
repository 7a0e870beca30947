/*
 * Reads and writes play history on a remote service, using the logged-in API with the passport
 * cookie or the anonymous API, depending on PassportPreference.isLogin. getTv and reload make
 * synchronous calls whose listeners collect results, which are read back right after the call
 * returns. put uploads one position through an asynchronous call whose listener only logs. Holder
 * and its two subclasses turn returned albums into HistoryInfo entries, dropping duplicates by tv
 * id, while clear and removeAlbum do nothing and getAlbum always returns null.
 */
package com.velreren.video.cache;

import android.content.Context;
import android.text.TextUtils;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.HistoryTvInfoCallback;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.tvapi.vrs.result.ApiResultHistoryList;
import com.velreren.tvapi.vrs.result.ApiResultHistoryListForUser;
import com.velreren.tvapi.vrs.result.ApiResultHistoryTvInfo;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.utils.Utils;
import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.utils.DataUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class HistoryCloudCache {
    private static final String TAG = "CloudCache";

    /** 用户浏览记录 */
    private static class Holder {
        /**
         * Entries keep insertion order, so albums from an earlier response come before later ones.
         */
        private final List<HistoryInfo> mList;
        private final String mCookie;

        public Holder(String cookie) {
            mList = new ArrayList<HistoryInfo>();
            mCookie = cookie;
        }

        public List<HistoryInfo> getResult() {
            return mList;
        }

        /**
         * An album is skipped when its tvQid is already listed or when qpId or tvQid is empty; if
         * albums with tvQid "7" arrive in two responses, only the first stays. The addTime, parsed
         * with -1 as the default, fills both time arguments of HistoryInfo.
         */
        public void addUniqueAll(List<Album> list) {
            if (ListUtils.isEmpty(list)) {
                LogUtils.w(TAG, "addUniqueAll() empty list!");
                return;
            }

            for (Album album : list) {
                if (!contains(album.tvQid)
                        && !TextUtils.isEmpty(album.qpId)
                        && !TextUtils.isEmpty(album.tvQid)) {
                    long addTime = Utils.parse(album.addTime, -1L);

                    HistoryInfo info = new HistoryInfo(album.qpId, album.tvQid, album.order, album.playTime,
                            addTime, addTime, mCookie);
                    mList.add(info);

                    if (LogUtils.mIsDebug) {
                        LogUtils.d(TAG, "addUniqueAll() add " + info);
                    }
                } else {
                    if (LogUtils.mIsDebug) {
                        LogUtils.d(TAG, "addUniqueAll() remove " + DataUtils.albumInfoToString(album));
                    }
                }
            }
        }

        private boolean contains(String tvId) {
            for (HistoryInfo one : mList) {
                if (equalStr(tvId, one.getTvId())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Two nulls count as equal; a null first argument never equals a non-null one.
         */
        private boolean equalStr(String s1, String s2) {
            boolean equal = false;
            if (s1 == null && s2 == null) {
                equal = true;
            } else if (s1 != null) {
                equal = s1.equals(s2);
            }
            return equal;
        }
    }

    /** 获取一个视频的播放进度 */
    private class GetTvHistoryListener implements IVrsCallback<ApiResultHistoryTvInfo> {
        /**
         * Stays null until onSuccess runs, so getTv returns null after an exception or when no
         * success callback arrives.
         */
        private HistoryInfo mInfo;
        private final String mCookie;

        public GetTvHistoryListener(String cookie) {
            mCookie = cookie;
        }

        @Override
        public void onSuccess(ApiResultHistoryTvInfo result) {
            // Builds one entry the same way addUniqueAll does, but without its empty-id checks.
            Album album = result.getAlbum();
            long addTime = Utils.parse(album.addTime, -1L);
            mInfo = new HistoryInfo(album.qpId, album.tvQid, album.order,
                    album.playTime, addTime, addTime, mCookie);
        }

        @Override
        public void onException(ApiException e) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "UserListener.onException() " + e.getCode() + ", " + e.getHttpCode());
            }
        }

        public HistoryInfo getResult() {
            return mInfo;
        }
    }

    /** 上传一条播放进度数据 */
    private class SaveTvHistoryListener implements IVrsCallback<ApiResultCode> {
        /**
         * Upload results are only logged; put never learns whether the save succeeded.
         */
        @Override
        public void onSuccess(ApiResultCode result) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "SaveTvHistoryListener.onSuccess(" + result + ")");
            }
        }

        @Override
        public void onException(ApiException e) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "SaveTvHistoryListener.onException() " + e.getCode() + ", " + e.getHttpCode());
            }
        }
    }

    /** 加载登陆用户的整个播放历史 */
    private class LoadUserListener extends Holder implements IVrsCallback<ApiResultHistoryListForUser> {
        /**
         * Both load listeners extend Holder, so one instance can receive several responses and
         * merge them into one deduplicated list.
         */
        public LoadUserListener(String cookie) {
            super(cookie);
        }

        @Override
        public void onSuccess(ApiResultHistoryListForUser list) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "UserListener.onSuccess(" + list + ")");
            }
            if (list != null) {
                addUniqueAll(list.getAlbumList());
            }
        }

        @Override
        public void onException(ApiException e) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "UserListener.onException() " + e.getCode() + ", " + e.getHttpCode());
            }
        }
    }

    /** 加载非登陆的用户整个播放历史 */
    private class LoadAnonyousListener extends Holder implements IVrsCallback<ApiResultHistoryList> {
        /**
         * Built with the default user id where the logged-in branch passes the cookie, so each
         * entry from an anonymous load carries that id in its cookie field.
         */
        public LoadAnonyousListener(String cookie) {
            super(cookie);
        }

        @Override
        public void onSuccess(ApiResultHistoryList list) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "AnonyousListener.onSuccess(" + list + ")");
            }
            if (list != null) {
                addUniqueAll(list.getAlbumList());
            }
        }

        @Override
        public void onException(ApiException e) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "AnonyousListener.onException() " + e.getCode() + ", " + e.getHttpCode());
            }
        }
    }

    /**
     * Sent as its decimal string, for example 50 becomes "50", in each history list request made
     * by reload.
     */
    private final int mCapacity;
    private Context mContext;

    public HistoryCloudCache(Context context, int capacity) {
        mContext = context;
        mCapacity = capacity;
    }

    public void clear() {
    }

    public HistoryInfo getAlbum(String albumId) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "getAlbum(" + albumId + ")");
        }
        return null;
    }

    public HistoryInfo getTv(String tvId) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "getTv(" + tvId + ")");
        }

        // The login flag and cookie are read on each call, so a login or logout takes effect on
        // the next lookup.
        boolean isLogin = PassportPreference.isLogin(mContext);
        String cookie = PassportPreference.getCookie(mContext);
        GetTvHistoryListener listener = new GetTvHistoryListener(cookie);
        if (isLogin) {
            // The result is read right after callSync returns, so this method depends on callSync
            // having delivered the callback by then.
            UserHelper.historyTvInfo.callSync(new HistoryTvInfoCallback(listener, tvId), cookie, tvId);
        } else {
            UserHelper.historyTvInfoForAnonymity.callSync(new HistoryTvInfoCallback(listener, tvId), cookie, tvId);
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "getTv(" + tvId + ") return " + listener.getResult());
        }

        return listener.getResult();
    }

    public void put(HistoryInfo value) {
        int time = value.getPlayTime();
        String tvId = value.getTvId();

        // 播放时间为-2时上传0
        boolean isLogin = PassportPreference.isLogin(mContext);
        // Example: a play time of -2 is uploaded as "0"; every other value, negative or not, is
        // sent as is.
        if (time == -2) {
            time = 0;
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "save() tvId=" + tvId + ", time=" + time);
        }

        // Unlike getTv, the cookie here comes from Utils.getCookie rather than PassportPreference.
        String cookie = Utils.getCookie(mContext);
        if (isLogin) { // 登陆存记录
            // call, not callSync, so put returns before the upload completes.
            UserHelper.uploadHistory.call(new SaveTvHistoryListener(), cookie, tvId, String.valueOf(time));
        } else { // 没登陆保存记录
            UserHelper.uploadHistoryForAnonymity.call(new SaveTvHistoryListener(), cookie, tvId, String.valueOf(time));
        }
    }

    public void removeAlbum(String albumId) {
    }

    public List<HistoryInfo> reload() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "reload()");
        }

        boolean isLogin = PassportPreference.isLogin(mContext);
        // Both branches replace this empty list; reload returns the listener's own list, not a
        // copy.
        List<HistoryInfo> cloudList = new ArrayList<HistoryInfo>();

        if (isLogin) { // 登陆
            final String cookie = PassportPreference.getCookie(mContext);
            LoadUserListener listener = new LoadUserListener(cookie);
            // The two requests differ only in the last argument, "1" then "0"; both feed the same
            // listener, so an entry from the first response wins over one with the same tv id in
            // the second.
            UserHelper.historyListForUser.callSync(listener, cookie, "1", "" + mCapacity, "", "1");
            UserHelper.historyListForUser.callSync(listener, cookie, "1", "" + mCapacity, "", "0");
            cloudList = listener.getResult();
        } else { // 没有登陆,用默认userId获取播放记录
            final String userId = QiyiVideoClient.get().getDefaultUserId();
            LoadAnonyousListener listener = new LoadAnonyousListener(userId);
            // Same two-request pattern as the logged-in branch, keyed by the default user id from
            // QiyiVideoClient, which is an empty string until setupWithContext stores one.
            UserHelper.historyListForAnonymity.callSync(listener, userId, "" + mCapacity, "", "1");
            UserHelper.historyListForAnonymity.callSync(listener, userId, "" + mCapacity, "", "0");
            cloudList = listener.getResult();
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "reload() end. " + cloudList.size());
        }

        return cloudList;
    }
}
