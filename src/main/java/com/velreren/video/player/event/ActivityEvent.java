/*
 * Carries an activity lifecycle or app-state signal as an EventType plus optional positional
 * parameters. Consumers read parameters by index through getParam, which returns null rather than
 * throwing when no parameter sits at that index. toString prints the type and the parameter array
 * for logs.
 */
package com.velreren.video.player.event;

import java.util.Arrays;

public class ActivityEvent {
    
    public enum EventType {
        /** onWindowFocusChanged() */
        WINDOW_FOCUSED,
        /** onDestroy() */
        ACTIVITY_DESTROYED,
        /** onPause() */
        ACTIVITY_PAUSED,
        /** onStop() */
        ACTIVITY_STOP,
        /** onResume() */
        ACTIVITY_RESUMED,
        /** onCreate() */
        ACTIVITY_CREATED,
        /** 网络状态发生变化 */
        NETWORK_STATE_CHANGED,
        /** onNewIntent() */
        ACTIVITY_NEW_INTENT,
        /** onStart() */
        ACTIVITY_START,         // 比ACTIVITY_RESUMED触发要早
        /** 首页切换 */
        HOME_PAGE_SWITCHED
    }

    private EventType type;
    private Object[] params;

    public ActivityEvent(EventType type) {
        this.type = type;
    }
    
    /**
     * A call with no parameters resolves to the one-argument constructor, which leaves params
     * null; getParam treats that the same as an empty array.
     */
    public ActivityEvent(EventType type, Object... params) {
        this.type = type;        
        this.params = params;
    }

    /**
     * 获取事件类型
     */
    public EventType getType() {
        return type;
    }
    
    /**
     * 获取事件参数
     */
    public Object getParam(int index) {
        // With params {a, b}, getParam(1) gives b, while getParam(2) or getParam(-1) give null
        // instead of an index exception.
        return (index >= 0 && params != null && params.length > index) ? params[index] : null;
    }

    @Override
    public String toString() {
        StringBuilder buf = new StringBuilder();
        buf.append("ActivityEvent@").append(Integer.toHexString(hashCode())).append("{");
        buf.append("type=").append(type);
        buf.append(", params=").append(Arrays.toString(params));
        buf.append("}");
        return buf.toString();
    }
    
}
