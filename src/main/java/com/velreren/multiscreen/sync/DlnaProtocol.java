/*
 * Defines the constants of the multiscreen JSON control protocol, grouped in nested classes:
 * top-level key names, control names, numeric ids, and per-message field names with their value
 * sets. The class is package-private, so only code in the sync package can use it, such as
 * DlnaParser reading CONTROL.
 */
package com.velreren.multiscreen.sync;

/**
 * DLNA 控制消息协议
 * 1.MessType : 消息类型
 * 2.MessControl :消息控制类型
 * 3.MSSYNCVALUE_ACTION : 手机屏幕点击/返回事件
 * 3.MSSYNCVALUE_ID ：手机事件的ID
 * 4.MSSYNCVALUE_PAGE_MODE：手机页面的模式
 */
class DlnaProtocol {

    public static final String CURRENT_VERSION = "1.3";
    public static final String VERSION ="version";
    public static final String TYPE = "type";
    /**
     * DlnaParser.parseType reads this key to pick the event class.
     */
    public static final String CONTROL = "control";
    public static final String VALUE = "value";

    /**
     * These inner classes hold only compile-time constants, so DlnaProtocol.MessType.SYNC and the
     * like are read without any instance, even though the classes are not static.
     */
    public class MessType {
        public static final String SYNC = "sync"; // 同步
        /**
         * Has the same text as the top-level CONTROL key name, so the two are equal strings with
         * different roles.
         */
        public static final String CONTROL = "control"; // 控制
        public static final String UNKNOW = "unknow";

    }

    /**
     * GETVIDEO and PUSHVIDEO are the only control names here without a code in MSSYNCVALUE_ID.
     */
    public class MessControl {
        public static final String PHONE_SYNC = "phone_sync";
        public static final String INPUT = "input";
        public static final String PLAY = "play";
        public static final String ACTION = "action";
        public static final String GETVIDEO = "getvideo";
        public static final String MODE_CHANGE = "mode_change";
        public static final String PUSHVIDEO = "pushvideo";
        public static final String KEY = "key";
        public static final String FILE_PROJECTION = "file_projection";
        public static final String MATRIX = "matrix";
        public static final String RESULT= "result";
        public static final String  UNKNOW = "unknow";
    }

    public class MSSYNCVALUE_ACTION {
        public static final String CLICK = "click"; // key:click
        public static final String BACK = "back"; //key:back
        public static final String NONE = "none"; //NONE

    }

    /**
     * PLAY and INPUT share their text with MessControl.PLAY and MessControl.INPUT, so a bare
     * string does not tell which group it belongs to.
     */
    public class MSSYNCVALUE_PAGE_MODE {
        public static final String PLAY  = "play"; // 播放模式。
        public static final String INPUT  = "input"; // "搜索输入”
        public static final String NORMAL  = "normal"; // 普通模式。
        public static final String PICTURE_PROJECTION = "project_pic"; //图片投影模式
        public static final String VIDEO_PROJECTION = "project_video"; //视频投影模式
        public static final String OFFLINE = "offline"; // offline模式
        public static final String INVAILD  = "invaild"; // 无效模式。
    }

    /**
     * -1 marks an invalid value; the other two codes are the ones noted at
     * MSSYNCVALUE.PLAY_SCREEN_MODE.
     */
    public class MSSYNCVALUE_PLAY_SCREEN_MODE {
        public static final int SCREEN_INVAILD = -1;
        public static final int SCREEN_SMALL = 1;
        public static final int SCREEN_FULL = 2;
    }

    /**
     * Besides the 1 and 2 noted at MSSYNCVALUE.PLAY_STATE, 3 marks a finished play and -1 an
     * invalid state.
     */
    public class MSSYNCVALUE_PLAY_STATE {
        public static final int STATE_INVAILD = -1;
        public static final int STATE_PLAY = 1;
        public static final int STATE_PAUSE = 2;
        public static final int STATE_FINISH = 3;
    }

    public class MSSYNCVALUE_MEDIA_TYPE {
        public static final String VIDEO = "video"; // 播放模式
        public static final String ALBUM = "album"; // 浏览专辑模式。
        public static final String PLAYLIST = "playlist"; // 正在查看播放单模式。
        /**
         * Has the same text as MessType.UNKNOW and MessControl.UNKNOW.
         */
        public static final String UNKNOW  = "unknow";
    }

    /**
     * Gives one code per control kind, 1000 apart in MessControl order with GETVIDEO and PUSHVIDEO
     * skipped, from PHONE_SYNC at 1000 to RESULT at 9000; UNKNOW is -1.
     */
    public class MSSYNCVALUE_ID {
        public static final int UNKNOW = -1;
        public static final int PHONE_SYNC = 1000;
        public static final int INPUT = 2000;
        public static final int PLAY = 3000;
        public static final int ACTION = 4000;
        public static final int MODE_CHANGE = 5000;
        public static final int KEY = 6000;
        public static final int FILE_PROJECTION = 7000;
        public static final int MATRIX = 8000;
        public static final int RESULT = 9000;
    }

    /**
     * Unlike the other nested classes, this one is static. Its keys are grouped by control kind in
     * the comments, and some of them, such as ACTION, KEY and MATRIX, repeat MessControl names.
     */
    public static class MSSYNCVALUE {
        //common
        public static final String EVENT_ID= "event_id";
        public static final String ITEM_ID= "item_id";
        public static final String TIME_STAMP= "time_stamp";
        public static final String ID= "id";

        // phone_sync
        public static final String SCREEN_WIDTH = "screen_width"; // 手机屏幕宽
        public static final String SCREEN_HEIGHT = "screen_height"; // 手机屏幕高
        public static final String TV_VERSION = "tv_version"; // tv版本号

        // phone  input page
        public static final String INPUT_CONTENT = "input_content";
        public static final String INPUT_TYPE = "input_type";
        public static final String INPUT_KEYBOARDCODE = "input_keyboardcode";
        public static final String INPUT_NEED_ENCRYPT = "input_encrypt";
        public static final String INPUT_LABEL= "input_label";
        public static final String INPUT_REGULAR = "input_regular";
        public static final String INPUT_MAX_LENGTH = "max_len";

        //play
        public static final String ALBUM_ID = "album_id";
        public static final String VIDEO_ID= "video_id"; //video_id
        public static final String PLAY_SCREEN_MODE = "screen_mode"; // 1 is small and 2 is full screen
        public static final String PLAY_STATE = "play_state";// 1 is start and 2 is pause
        public static final String PLAY_DURATION = "play_duration"; // video duration
        public static final String PLAY_CURRENTPOS="play_currentpos";// video current position

        // page_mode
        public static final String PAGE_MODE = "page_mode"; // 页面mode
        public static final String MEDIA_TYPE="media_type"; //播放的类型
        // action
        public static final String ACTION = "action";
        // key
        public static final String KEY = "key";
        //multi file
        public static final String FILE_NAME= "file_name";
        public static final String FILE_URL= "file_url";
        public static final String FILE_WIDTH= "file_width";
        public static final String FILE_HEIGHT= "file_height";
        public static final String FILE_ID= "file_id";
        public static final String FILE_TYPE="file_type";
        public static final String MATRIX="matrix"; //文件转换参数
        public static final String MATRIX_CENTER="matrix_center"; //文件中心点
        // result
        public static final String RESULT_MSG= "result_msg";
    }

}
