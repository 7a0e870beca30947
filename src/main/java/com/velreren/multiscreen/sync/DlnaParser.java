/*
 * Turns a DLNA JSON control message into an event: parseType reads the control field and maps it
 * through DlnaEventType.find, and parse switches on that type to build the matching event class.
 */
package com.velreren.multiscreen.sync;

import android.util.Log;

/**
 * 用于解析Dlna协议的控制命令
 *
 * 主要方法如下：
 * 1.DlnaParser.parseType(str); // 获取事件类型
 * 2.DlnaParser.parse(str); // 获取事件
 */
public class DlnaParser {

    private static final String TAG = "DlnaParser";

    /**
     * 获取消息类型
     * @param str json string
     * @return 返回具体的消息类型
     */
    public static MultiBaseEvent.DlnaEventType parseType(String str){
        // A missing control field or unparsable JSON yields the empty string, which is passed to
        // find.
        String control = DlnaUtil.get(str, DlnaProtocol.CONTROL, "");
        MultiBaseEvent.DlnaEventType type = MultiBaseEvent.DlnaEventType.find(control);
        Log.v(TAG, "parseType() return: control=" + control
                + ", type=" + type);
        return type;
    }

    /**
     * 解析Json为具体事件
     * @param str json string
     * @return 返回具体的消息 [MultiEvent]
     */
    public static MultiEvent parse(String str){
        // The control field is read through parseType, so the type is also logged on each parse.
        MultiBaseEvent.DlnaEventType type = parseType(str);
        MultiEvent event = null;
        switch (type) {
            case PHONE_SYNC:
                // Each event class receives the full JSON string, not only its type.
                event = new MultiPhoneSyncEvent(str);
                break;
            case INPUT:
                event = new MultiInputEvent(str);
                break;
            case PLAY:
                event = new MultiPlayEvent(str);
                break;
            case ACTION:
                event = new MultiActionEvent(str);
                break;
            case MODECHANGE:
                event = new MultiPageModeEvent(str);
                break;
            case FILE_PROJECTION:
                event = new MultiFileEvent(str);
                break;
            case MATRIX:
                event = new MultiMatrixEvent(str);
                break;
            case RESULT:
                event = new MultiResultEvent(str);
                break;
            // Any type without a case here becomes a MultiInvaildEvent, so event is non-null for
            // the log and for the caller.
            default:
                event = new MultiInvaildEvent();
                break;
        }
        Log.v(TAG, "parse: return=" + event.toString());
        return event;
    }

}
