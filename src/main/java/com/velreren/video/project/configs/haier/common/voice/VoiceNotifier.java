/*
 * Bridges a speech SDK to the app's voice event dispatch. A single instance is created by
 * initialize and torn down by release. It builds a FullVoiceSDK on the application context,
 * registers a callback for custom command protocols, and enters full-voice mode. Each callback
 * maps the protocol name to a numeric event type and converts time strings to milliseconds for the
 * seek protocols. It then hands the resulting VoiceEvent to VoiceManager and returns the
 * dispatcher's result to the SDK.
 */
package com.velreren.video.project.configs.haier.common.voice;

import android.content.Context;

import cn.yunzhisheng.vui.fullvoice.sdk.FullVoiceNonSupportCommandException;
import cn.yunzhisheng.vui.fullvoice.sdk.FullVoiceSDK;
import cn.yunzhisheng.vui.fullvoice.sdk.IFullVoiceCallBackListener;
import cn.yunzhisheng.vui.fullvoice.sdk.IFullVoiceListener;

import com.velreren.tv.voice.VoiceEvent;
import com.velreren.tv.voice.VoiceEventFactory;
import com.velreren.tv.voice.service.VoiceManager;
import com.velreren.video.utils.LogUtils;

import java.util.Locale;

public class VoiceNotifier {
    
    public static final String TAG = "VoiceNotifier";
    
    private static final boolean LOG = true;
    
    /**
     * "验证关键词"
     */
    private static final String ACT_KEYWORDS                 = "ACT_VOICE_KEYWORDS";
    
    /**
     * "验证搜索关键词"
     */
    private static final String ACT_KEYWORDS_SEARCH          = "ACT_VOICE_SEARCH";
    
    // "快进到[播放时间]"
    private static final String ACT_SEEK_FORWARD_TO         = "ACT_FASTF_TO";
    
    // "快退到[播放时间]"
    private static final String ACT_SEEK_BACKWARD_TO        = "ACT_FASTB_TO";
    
    // "快进[时间段]"
    private static final String ACT_SEEK_FORWARD            = "ACT_FASTF";
    
    // "快退[时间段]"
    private static final String ACT_SEEK_BACKWARD           = "ACT_FASTB";
    
    /**
     * Read and written only inside the two synchronized static methods, so the class lock guards
     * it; null means no SDK session is active.
     */
    private static VoiceNotifier sNotifier = null;

    private FullVoiceSDK mFullVoiceSDK;
    private Context mContext;
    /**
     * Only logs; entering full-voice mode triggers nothing further here.
     */
    private IFullVoiceListener mFullVoiceInitListener = new IFullVoiceListener() {
        @Override
        public void onInFullVoiceSuccess() {
            if (LOG)
                LogUtils.d(TAG, "onInFullVoiceSuccess()");
            
        }
    };
    private IFullVoiceCallBackListener mFullVoiceCallbackListener = 
            new IFullVoiceCallBackListener() {
        @Override
        public boolean onCallBackProtocal(String protocol, String resultText) {
            if (LOG)
                LogUtils.d(TAG, "onCallBackProtocal(" + protocol + ", " 
                        + resultText + ")");
            
            int type;
            // Null text becomes empty, so createVoiceEvent never receives null. Upper-casing folds
            // Latin letters in keywords and leaves the digits and colons of time strings
            // unchanged.
            String text = (resultText == null ? "" : resultText.toUpperCase(
                    Locale.CHINESE));
            // Relative seeks use type 2 with a signed offset: forward 00:01:30 becomes 90000, and
            // backward 00:01:30 becomes -90000.
            if (ACT_SEEK_FORWARD.equals(protocol)) { // 快进[时间段]
                type = 2;
                text = String.valueOf(getMs(text));
            } else if (ACT_SEEK_BACKWARD.equals(protocol)) {// 快退[时间段]
                type = 2;
                text = String.valueOf(-getMs(text));
            } else if (ACT_SEEK_FORWARD_TO.equals(protocol) || // 快进到[播放时间]
                    ACT_SEEK_BACKWARD_TO.equals(protocol)) { // 快退到[播放时间]
                // Both absolute seeks share type 1 and send the target position in ms, so the
                // target time alone decides the direction.
                type = 1;
                text = String.valueOf(getMs(text));
            } else if (ACT_KEYWORDS_SEARCH.equals(protocol)) { // 搜索
                // Search text is passed on upper-cased, with no conversion.
                type = 3;
            } else {
                // Every other protocol, including the keyword check, falls to type 4 with the
                // upper-cased text.
                type = 4;
            }
            
            VoiceEvent event = VoiceEventFactory.createVoiceEvent(type, text);
            boolean result = VoiceManager.instance().dispatchVoiceEvent(event);

            if (LOG)
                LogUtils.d(TAG, "onCallBackProtocal(" + protocol + ", " 
                        + resultText + ") return " + result);
            return result;
        }
    };
    
    /**
     * Calls made while an instance exists are ignored, so a context passed in later is not used.
     */
    public static synchronized void initialize(Context context) {
        if (sNotifier == null) {
            sNotifier = new VoiceNotifier(context);
        }
    }
    
    public static synchronized void release() {
        if (LOG)
            LogUtils.d(TAG, "release() sNotifier=" + sNotifier);
        if (sNotifier != null) {
            // dispose runs before the reference is cleared, so a later initialize starts a fresh
            // SDK session.
            sNotifier.dispose();
            sNotifier = null;
        }
    }
    
    private VoiceNotifier(Context context) {
        if (LOG)
            LogUtils.d(TAG, "VoiceNotifier(" + context + ")");      
        // The static instance keeps the application context, not the passed one, so it does not
        // hold on to a shorter-lived context.
        mContext = context.getApplicationContext();
        if (mFullVoiceSDK == null) {
            mFullVoiceSDK = new FullVoiceSDK(mContext);
            mFullVoiceSDK.setFullVoiceListener(mFullVoiceInitListener);
            // A failure to register the custom command is only logged. Full-voice mode is still
            // entered, but the protocol callback is not registered.
            try {
                mFullVoiceSDK.setFullVoiceCustomCommand(mFullVoiceCallbackListener);
            } catch (FullVoiceNonSupportCommandException e) {
                LogUtils.w(TAG, "VoiceNotifier() cannot add voice command!", e);
            }
            // Entered last, after the init listener is attached and the command registration has
            // been tried.
            mFullVoiceSDK.inFullVoice();
        }
    }
    
    public void dispose() {
        if (LOG)
            LogUtils.d(TAG, "dispose() mFullVoiceSDK=" + mFullVoiceSDK);
        // The null check makes a repeated dispose a no-op.
        if (mFullVoiceSDK != null) {
            mFullVoiceSDK.exitFullVoice();
            mFullVoiceSDK = null;
        }
    }

	/**
	 * Expects h:m:s with two colons. Text without them gives an index of -1, so substring or
	 * parseInt throws, and the exception leaves the SDK callback. Example: 01:00:05 gives 3600 + 0
	 * + 5 = 3605 s, then 3605000 ms.
	 */
	private static int getMs(String contentTime) {
		// content为格式为：00:00:30的字符串，切割成毫秒数
		int l1 = contentTime.indexOf(":");
		int l2 = contentTime.indexOf(":", l1 + 1);
		int h = Integer.parseInt(contentTime.substring(0, l1));
		int m = Integer.parseInt(contentTime.substring(l1 + 1, l2));
		int s = Integer.parseInt(contentTime.substring(l2 + 1));
		int result = h * 60 * 60 + m * 60 + s;
		result = result * 1000;

		if (LOG)
			LogUtils.d(TAG, "getMs(" + contentTime + ") return " + result);

		return result;
	}
}
