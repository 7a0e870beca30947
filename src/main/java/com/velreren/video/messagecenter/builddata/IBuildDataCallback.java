/*
 * Reports BuildData lookup results: the filled CloudMessage and response on success, or the
 * message and a code on failure.
 */
package com.velreren.video.messagecenter.builddata;

import com.velreren.video.messagecenter.config.Platform;
import com.velreren.video.messagecenter.model.CloudMessage;

//组装数据回调接口
public interface IBuildDataCallback {
    void onSuccess(Platform platform, CloudMessage cloudMessage, String response);
    void onFailed(Platform fromPlatform, CloudMessage cloudMessage, String code);
}
