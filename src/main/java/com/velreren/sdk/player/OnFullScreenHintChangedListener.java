package com.velreren.sdk.player;

import android.view.View;

/**
 *
 * <p/>
 * 全屏播放默认提示显示时的回调函数。
 */
public interface OnFullScreenHintChangedListener {
    /**
     * 在全屏播放器默认的，上一对模式，下一对模式的提示View显示时，调用该方法。
     * @param hintView 所显示的View实例。
     */
    void onHintShown(View hintView);

    /**
     * 在全屏播放器默认的，上一对模式，下一对模式的提示View不显示时，调用该方法。
     * @param hintView 所显示的View实例。
     */
    void onHintDismissed(View hintView);
}
