package com.velreren.tvapi.vrs;

import com.velreren.tvapi.server.Catalog;
import com.velreren.tvapi.server.ServerApi;
import com.velreren.tvapi.tv2.constants.ApiCode;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.tvapi.type.WatchType;
import com.velreren.tvapi.vrs.result.ApiResultAuthVipVideo;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiFactory;

/** Stand-in for the maker's client library (com.velreren.tvapi): the purchase service (BOSS). Nothing is paid: a paid video may only be previewed, an activation code is refused. */
public class BOSSHelper {
    /** How much of a video may be watched: (albumId, vid, type, uuid, cookie). */
    public static final ServerApi<ApiResultAuthVipVideo> authVipVideo = new ServerApi<ApiResultAuthVipVideo>(p -> {
        Catalog c = Catalog.get();
        Catalog.Item a = c.item(p.required(0, "albumId"));
        ApiResultAuthVipVideo r = new ApiResultAuthVipVideo();
        r.canPreview = a.isPurchase == 1;
        r.watchType = WatchType.MINUTE_TYPE;
        int seconds = 0;
        for (Episode e : a.episodes) {
            if (e.hasVid(p.get(1)) || e.tvQid.equals(p.get(1))) {
                seconds = Integer.parseInt(e.len);
            }
        }
        r.previewTime = String.valueOf(Math.max(1, seconds / 60 / 10));
        return r;
    });

    /** Buys a product with an activation code: (code, password, deviceId). Refused. */
    public static final ServerApi<ApiResultCode> buyProductByActivationCode = new ServerApi<ApiResultCode>(p -> {
        p.required(0, "code");
        throw new ApiException("activation refused", ApiCode.NOT_PAID);
    });

    /** Where the picture of a verification code of the given size is for a device. */
    public static String getVerificationCode(int width, int height, String deviceId) {
        return ApiFactory.localize("http://127.0.0.1/boss/verification?w=" + width + "&h=" + height + "&device=" + deviceId);
    }
}
