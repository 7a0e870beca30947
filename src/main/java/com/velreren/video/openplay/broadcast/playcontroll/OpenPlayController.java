/*
 * Receives player-control broadcasts and turns each into a voice action or a seek message.
 * register prepares the remote-phrase map and registers a receiver for the action from
 * getActionName; unregister removes it. The PLAYER_CONTROL code picks a text key: an extra, a
 * fixed phrase, an episode label or a CODEARRAY entry. The key is resolved against the scene
 * KeyValue, then the remote map, and run through VoiceController's event. With no key, the code
 * becomes a seek VoiceKind with a millisecond time.
 */
package com.velreren.video.openplay.broadcast.playcontroll;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.velreren.video.multiscreen.model.KeyValue;
import com.velreren.video.multiscreen.utils.VoiceKind;
import com.velreren.video.multiscreen.voice.IVoiceEvent;
import com.velreren.video.multiscreen.voice.IVoiceStateListener;
import com.velreren.video.multiscreen.voice.VoiceController;
import com.velreren.video.multiscreen.voice.runnables.RemoteRunnables;
import com.velreren.video.project.Project;
import com.velreren.video.utils.LogUtils;

public class OpenPlayController implements IVoiceStateListener {
    protected static final String PLAY_KEYWORD = "PLAY_KEYWORD";
    private static final String DR_PLAY_SELECT_KEY = "PLAYER_EPISODE";
    private static final String DR_PLAY_DEFINITION_KEY = "PLAYER_DEFINITION";
    private static final String DR_PLAY_LAST_VALUE = "最后一集";

    private static final int PLAY_SELECT = 1016;
    private static final int DR_PLAY_LAST = 1019;
    private static final int DR_PLAY_DEFINITION = 1018;
    protected static final int PLAY_KEYWORD_CODE = 1020;

    protected static final int PLAY_REPLAY = 1007;

    /**
     * CODEARRAY and CODEKEYS are parallel, so the code at index i maps to the phrase at index i,
     * e.g. 1001 to 播放 and 1015 to 下一集; both arrays must keep the same length and order.
     */
    private static final int[] CODEARRAY = { 1001, 1002, 1003, 1004, PLAY_REPLAY,
            1009, 1010, 1011, 1012, 1013,
            1014, 1015 };
    private static final String[] CODEKEYS = { "播放", "暂停", "快进", "后退", "重播", "增大音量", "减小音量", "退出", "静音", "取消静音",
            "上一集", "下一集" };

    /**
     * 重写此方法，通过改变action name可以适用于不同的包名的项目
     * 
     * @return action name
     */
    protected String getActionName() {
        return Project.get().getConfig().getPackageName() + ".action.PLAYER_REMOTE_CONTROL";
    }

    /**
     * 这里使用默认的sendSysKey的方式
     */
    private RemoteRunnables mRemoteValues = new RemoteRunnables();

    /**
     * The remote map is built only on the first call, so a later register keeps the phrases
     * resolved from the first context.
     */
    @Override
    public void register(Context context) {

        // 设置是否使用全局遥控；默认false
        mRemoteValues.setGlobalRemote(false);

        // 初始化RemoteRunnables运行映射集
        mRemoteValues.init(context);

        IntentFilter filter = new IntentFilter();

        filter.addAction(getActionName());

        context.registerReceiver(mReceiver, filter);

        LogUtils.d("OpenPlayController", "register action:" + getActionName());
    }

    @Override
    public void unregister(Context context) {

        // Unregistering a receiver not registered on this context throws IllegalArgumentException,
        // so this must follow a matching register.
        context.unregisterReceiver(mReceiver);
        LogUtils.d("OpenPlayController", "unregister receiver");
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            LogUtils.i("OpenPlayController", "receive action:" + action);
            if (getActionName().equals(action)) {
                LogUtils.d("OpenPlayController", "OpenPlayController enter");
                String key = null;
                IVoiceEvent absVoice = VoiceController.getVoiceEvent();
                // A missing extra gives -1, which matches no branch, so getRunnableKey returns
                // null and the seek path runs with DEFAULT.
                int control = intent.getIntExtra("PLAYER_CONTROL", -1);
                LogUtils.d("OpenPlayController", "OpenPlayController control : " + control);

                if (control == DR_PLAY_DEFINITION) {
                    // 设置清晰度,直接恢复信息执行
                    key = intent.getStringExtra(DR_PLAY_DEFINITION_KEY);

                } else if (control == DR_PLAY_LAST) {

                    // 最后一集,直接替换成动作执行
                    key = DR_PLAY_LAST_VALUE;

                } else if (control == PLAY_SELECT) {

                    // 选集
                    key = intent.getStringExtra("PLAYER_INDEX");
                    // PLAYER_INDEX text wins. Otherwise a positive PLAYER_EPISODE becomes a label,
                    // e.g. 3 gives 第3集, while 0 or a missing value leaves key null.
                    if (key == null) {
                        int index = intent.getIntExtra(DR_PLAY_SELECT_KEY, -1);
                        if (index > 0) {
                            key = "第" + index + "集";
                        }
                    }

                } else if (control == PLAY_REPLAY) {

                    // 重播,不取key，按seek到开头处理
                    key = null;

                } else if (control == PLAY_KEYWORD_CODE) {
                    // 关键字
                    key = intent.getStringExtra(PLAY_KEYWORD);

                } else {

                    // 控制
                    key = getRunnableKey(control);
                }

                if (key != null) {
                    // onReceive runs on the main thread by default, so this call can hold it for
                    // up to VoiceController's 2000 ms wait.
                    KeyValue value = absVoice.onGetSceneData();
                    if (value == null) {
                        value = new KeyValue();
                    }

                    // Lookups go from most to least specific: exact, fuzzy and reserved matches in
                    // the scene data, then the fixed remote phrases; the first non-null Runnable
                    // is used.
                    Runnable r = value.getExactRunnable(key);
                    LogUtils.d("OpenPlayController", "OpenPlayController getExactRunnable");
                    if (r == null) {
                        LogUtils.d("OpenPlayController", "OpenPlayController getFuzzyRunnable");
                        r = value.getFuzzyRunnable(key);
                    }

                    if (r == null) {
                        LogUtils.d("OpenPlayController", "OpenPlayController getReservedRunnable");
                        r = value.getReservedRunnable(key);
                    }

                    if (r == null) {
                        LogUtils.d("OpenPlayController", "OpenPlayController mRemoteValues.getRunnable()");
                        r = mRemoteValues.getRunnable(key);
                    }

                    if (r != null) {
                        absVoice.onAction(key, r);
                    }
                } else {

                    VoiceKind vt = VoiceKind.DEFAULT;
                    // PLAYER_TIME is read as seconds and scaled, e.g. 15 gives 15000 ms; a missing
                    // extra gives -1000.
                    int time = intent.getIntExtra("PLAYER_TIME", -1) * 1000;
                    LogUtils.d("OpenPlayController", "OpenPlayController msec : " + time);

                    switch (control) {

                    case 1005:
                        vt = VoiceKind.SEEK_OFFSET_FF;
                        break;

                    case 1006:
                        vt = VoiceKind.SEEK_OFFSET_RW;
                        break;

                    // Replay ends up here because its branch above set key to null; it seeks to 0
                    // whatever PLAYER_TIME holds.
                    case PLAY_REPLAY:
                        vt = VoiceKind.SEEK_TO;
                        time = 0;
                        break;

                    case 1008:
                        vt = VoiceKind.SEEK_TO;
                        break;

                    default:
                        break;
                    }
                    // Only the magnitude is sent, e.g. -1000 goes out as 1000; the direction is
                    // carried by the VoiceKind.
                    absVoice.onMessage(vt, String.valueOf(Math.abs(time)));
                }
            }
        }
    };

    /**
     * 进行相应的转换
     * 
     * @param control
     */
    private String getRunnableKey(int control) {
        // The loop has no break, so the last match would win, but the codes are distinct and at
        // most one matches. Unknown codes return null.
        String key = null;
        for (int i = 0; i < CODEARRAY.length; i++) {
            if (CODEARRAY[i] == control) {
                key = CODEKEYS[i];
            }
        }
        return key;
    }
}
