package com.velreren.sdk.player;

/**
 * <p/>
 * 用于根据播放器的某些事件显示消息或者其它提示。
 */
public interface IMessageReminder extends IHybridPlayer.OnBufferChangedListener,
        IHybridPlayer.OnStateChangedListener, IHybridPlayer.OnPlayNextListener, IHybridPlayer.OnInfoListener,
        IHybridPlayer.OnBitStreamChangedListener, IHybridPlayer.OnAdInfoListener,
        OnUserSkipHeadTailChangeListener {

    /**
     * 切换画质不是VIP，不能播放。
     */
    int EVENT_SWITCH_VIP_BITSTREAM_FAIL = 1001;

    /**
     * 设置提示显示
     *
     * @param callback 提示回调函数
     */
    void setTipCallback(ITipCallback callback);

    /**
     * 自定义一些事件
     *
     * @param event 事件参数。
     */
    void onSpecialEvent(int event);

    /**
     * 播放结束后的释放工作。
     */
    void release();
}
