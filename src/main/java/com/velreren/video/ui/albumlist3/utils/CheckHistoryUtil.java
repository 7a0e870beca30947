/*
 * Looks up the play history of one album. A signed-in user is queried with the passport cookie;
 * otherwise the query uses an anonymous ID built from the Ethernet and Wi-Fi MAC addresses. Both
 * paths report through CheckHistoryListener and pass the original context, album and params back
 * with the result.
 */
package com.velreren.video.ui.albumlist3.utils;

import android.content.Context;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultHistoryTvInfo;
import com.velreren.user.api.PassportHelper;
import com.velreren.video.api.ApiException;
import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.utils.PlayParams;
import com.velreren.video.utils.SysUtils;

/**
 * 查询专辑的播放历史，并通过监听回调结果
 *
 */
public class CheckHistoryUtil {


    public static void checkHistory(final Context context, final Album album, final PlayParams param, final CheckHistoryListener listener){
        // The stored login state alone decides which request is made, and the album must be
        // non-null since both paths read album.qpId.
        boolean isLogIn = PassportPreference.isLogin(context);
        if (isLogIn) {
            checkHistoryForLogIn(context, album, param, listener);
        } else {
            checkHistoryForNotLog(context, album, param, listener);
        }
    }


    /**
     * 已经登录播放
     * @param context
     * @param album
     * @param param
     * @param listener
     */
    private static void checkHistoryForLogIn(final Context context, final Album album, final PlayParams param, final CheckHistoryListener listener) {
        String cookie = PassportPreference.getCookie(context);
        IVrsCallback<ApiResultHistoryTvInfo> callback = new IVrsCallback<ApiResultHistoryTvInfo>() {
            @Override
            public void onException(ApiException e) {
                listener.onFail(context, album, param, e);
            }

            @Override
            public void onSuccess(ApiResultHistoryTvInfo result) {
                listener.onSuccess(context, album, param, result.getAlbum());
            }
        };
        UserHelper.historyAlbumInfo.callSync(callback, cookie, album.qpId);
    }

    /**
     * 未登录播放
     */
    private static void checkHistoryForNotLog(final Context context, final Album album, final PlayParams param, final CheckHistoryListener listener) {
        // The anonymous ID is built again on every call from the current MAC addresses.
        final String tvQipuId = PassportHelper.getInstance().getPassport().getAnonymity(SysUtils.getEthMAC(), SysUtils.getWifiMAC(context));
        IVrsCallback<ApiResultHistoryTvInfo> callback = new IVrsCallback<ApiResultHistoryTvInfo>() {
            @Override
            public void onException(ApiException e) {
                listener.onFail(context, album, param, e);
            }

            @Override
            public void onSuccess(ApiResultHistoryTvInfo result) {
                // A null result is passed on as a success with null history, not as a failure, so
                // listeners must handle a null history.
                listener.onSuccess(context, album, param, result != null ? result.getAlbum() : null);
            }

        };
        UserHelper.historyAlbumInfoForAnonymity.callSync(callback, tvQipuId, album.qpId);
    }

    /**
     * history is the album as returned by the history request; onFail receives the ApiException
     * from the request.
     */
    public interface CheckHistoryListener{
        void onSuccess(Context context, Album albumInfo, PlayParams playParams, Album history);
        void onFail(Context context, Album album, PlayParams param, ApiException e);
    }
}
