/*
 * Connects the app's voice-scene data to an external voice service through broadcasts and a
 * service intent. register prepares the shared RemoteRunnables and listens for two actions. When
 * the service asks for scene content, the receiver gathers keys from the current IVoiceEvent's
 * KeyValue and the remote command table, serializes them with FourKJson and starts the service.
 * When a reply arrives, it runs the runnable for the recognized key or turns a seek reply into a
 * VoiceKind message. unregister must follow a matching register, since Android's
 * unregisterReceiver throws for a receiver that is not registered.
 */
package com.velreren.video.project.configs.tcl.tvplus4k.voice;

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
import com.velreren.video.utils.LogUtils;

import java.util.List;

public class MSCController implements IVoiceStateListener {

    /**
     * Action set on the service intent that carries the collected scene data.
     */
    private static final String XIRI_ACTION = "com.iflytek.xiri.SCENE";
    /**
     * Incoming request from the voice service to submit the current scene's words.
     */
    private static final String ADDSCENECOMMAND_ACTION = "com.iflytek.xiri.ADDSCENE";
    /**
     * Incoming action that carries a recognition result.
     */
    private static final String RESPONSE_ACTION = "com.velreren.video.xiri";

    @Override
    public void register(Context context) {
        // The remote command table is configured before the receiver is registered, so its keys
        // are ready for the first submission.
        mRemoteValues.setGlobalRemote(true);
        mRemoteValues.init(context);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ADDSCENECOMMAND_ACTION);
        intentFilter.addAction(RESPONSE_ACTION);
        context.registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public void unregister(Context context) {
        context.unregisterReceiver(mReceiver);
    }

    /**
     * Shared by submission and reply handling, so remote keys sent in "commands" can be resolved
     * to runnables when the reply comes back.
     */
    private RemoteRunnables mRemoteValues = new RemoteRunnables();

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ADDSCENECOMMAND_ACTION.equals(action)) {
                submitContent(context, intent);
            } else if (RESPONSE_ACTION.equals(action)) {
                handleVoiceReply(intent);
            }
        }

        // Reuses the incoming intent: it replaces the action and adds extras, so any extras the
        // intent already carried go along to the service. Remote keys are appended to the exact
        // keys, so both kinds of word share the "commands" JSON. Nothing is sent when the event
        // returns no scene data.
        private void submitContent(Context context, Intent intent) {
            IVoiceEvent absVoice = VoiceController.getVoiceEvent();
            KeyValue keyValue = absVoice.onGetSceneData();
            if (keyValue != null) {
                List<String> fuList = keyValue.getFuzzyKeys();//视频名
                List<String> adList = keyValue.getReservedKeys();//预留字段
                List<String> enList = keyValue.getExactKeys();//指令词
                List<String> reList = mRemoteValues.getKeys();//短遥控指令词
                enList.addAll(reList);
                String screneJson = FourKJson.transferVideoName(fuList, adList, keyValue.isAppendSeek());
                String commJson = FourKJson.transferCommands(enList);
                String packageName = context.getApplicationInfo().packageName;
                intent.setAction(XIRI_ACTION);
                intent.putExtra("sceneinfo", screneJson);
                intent.putExtra("commands", commJson);
                // The scene id is prefixed with this app's package name, so package p and scene id
                // s give "p:s".
                intent.putExtra("sceneid", packageName + ":" + keyValue.getSceneId());
                context.startService(intent);
                LogUtils.d("xunfei", "submitContent : " + screneJson + "  " + commJson);
            }
        }

        // A missing scene is replaced with an empty KeyValue so the lookups below still run, and
        // exact words can still fall back to remote commands.
        private void handleVoiceReply(Intent intent) {
            LogUtils.d("xunfei", "xiri reply");
            IVoiceEvent absVoice = VoiceController.getVoiceEvent();
            KeyValue keyValue = absVoice.onGetSceneData();
            if (keyValue == null) {
                keyValue = new KeyValue();
            }
            String key;
            Runnable runnable;
            // A reply without "kind" reads as -1 and falls to default, so it is ignored.
            switch (intent.getIntExtra("kind", -1)) {
                //	精确匹配语音回复
                case 0:
                    key = intent.getStringExtra("commandword");
                    LogUtils.d("xunfei", "reply content kind0 : " + key);
                    // An exact word prefers the scene's own runnable and falls back to the remote
                    // command table; if neither has one, no action is taken.
                    runnable = keyValue.getExactRunnable(key);
                    if (runnable == null) {
                        runnable = mRemoteValues.getRunnable(key);
                    }
                    if (runnable != null) {
                        absVoice.onAction(key, runnable);
                    }
                    break;

                //	模糊匹配语音回复
                case 1:
                    String sceneresult = intent.getStringExtra("sceneresult");
                    LogUtils.d("xunfei", "reply content kind1 : " + sceneresult);
                    // A fuzzy result arrives as JSON, and its "text" field is looked up first
                    // among fuzzy keys, then among reserved keys.
                    key = FourKJson.getKey(sceneresult);
                    runnable = keyValue.getFuzzyRunnable(key);
                    if (runnable == null) {
                        runnable = keyValue.getReservedRunnable(key);
                    }
                    if (runnable != null) {
                        absVoice.onAction(key, runnable);
                    }
                    break;

                //	跳转播放语音回复
                case 2:
                    int seekType = intent.getIntExtra("seektype", 0);
                    int seekValue = intent.getIntExtra("seekvalue", 0);
                    LogUtils.d("xunfei", "reply content kind2 type: " + seekType + "  value: " + seekValue);
                    // Seek replies skip the runnables and go out as a message whose value is a
                    // decimal string. Missing extras default to type 0 and value 0, which gives
                    // SEEK_OFFSET_FF with "0".
                    absVoice.onMessage(getVoiceKind(seekType), String.valueOf(seekValue));
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Maps 0 to a forward offset, 1 to a rewind offset and 2 to an absolute seek; any other type
     * gives DEFAULT.
     */
    private VoiceKind getVoiceKind(int seekType) {
        VoiceKind kind = VoiceKind.DEFAULT;
        switch (seekType) {
            case 0:
                kind = VoiceKind.SEEK_OFFSET_FF;
                break;
            case 1:
                kind = VoiceKind.SEEK_OFFSET_RW;
                break;
            case 2:
                kind = VoiceKind.SEEK_TO;
                break;
            default:
                break;
        }
        return kind;
    }
}
