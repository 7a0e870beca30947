package com.velreren.video.player.error;

/**
 * Broad category of a playback failure; SPECIAL_PLAYER_EVENT marks playback that cannot continue
 * rather than a fault.
 */
public enum ErrorType {
    /** 认证失败 */
    AUTH_ERROR,
    /** 接口数据获取失败 */
    DATA_ERROR,
    /** 封装播放器内部错误 */
    NATIVE_PLAYER_ERROR,
    /** 系统播放器错误 */
    SYSTEM_PLAYER_ERROR,
    /** 特殊播放器事件，不算是真正的错误，主要是不能正常播放。例:被拦截 */
    SPECIAL_PLAYER_EVENT,
    /** 直播错误 */
    LIVE_ERROR;

    /** 特殊播放器事件明细 */
    public enum Detail {
        /** 被拦截 */
        NATIVE_PLAYER_BLOCKED,
        /** 预览播放结束 */
        SPECIAL_EVENT_PREVIEW_FINISHED
    }
}
