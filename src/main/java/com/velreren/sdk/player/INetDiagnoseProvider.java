package com.velreren.sdk.player;

import android.content.Context;

/**
 * 网络诊断提供者
 *
 */
public interface INetDiagnoseProvider {
    /**
     * 异步获得诊断信息。
     *
     * @param callback 异步回调接口。
     * @param media   播放数据模型。
     * @param context 应用的上下文。
     * @param errorCode   当前播放错误码，由于某些播放错误的诊断信息可能是静态信息，因此，不需要进行网路诊断。
     * @param profile 播放器的配置信息
     */
    void getDiagnoseInfoAsync(INetDiagnoseCallback callback, IBasicVideo media, Context context,
                              int errorCode, IPlayerLibProfile profile);

    /**
     * 网络诊断回调接口。
     *
     *
     */
    interface INetDiagnoseCallback {
        /**
         * 诊断结束回调函数。
         *
         * @param result 诊断结果信息。
         */
        void onDiagnoseResult(String result);
    }

}
