package cn.yunzhisheng.vui.fullvoice.sdk;

import android.content.Context;

/*
 * Stand-in for the full-voice SDK of the TV's speech engine. This device has no speech engine:
 * full-voice mode is entered and left without a recogniser, so no command ever arrives.
 */
public class FullVoiceSDK {
	private IFullVoiceListener mListener;
	private IFullVoiceCallBackListener mCommandListener;

	public FullVoiceSDK(Context context) {
	}

	public void setFullVoiceListener(IFullVoiceListener listener) {
		mListener = listener;
	}

	public void setFullVoiceCustomCommand(IFullVoiceCallBackListener listener) throws FullVoiceNonSupportCommandException {
		mCommandListener = listener;
	}

	public void inFullVoice() {
		if (mListener != null) {
			mListener.onInFullVoiceSuccess();
		}
	}

	public void exitFullVoice() {
		mCommandListener = null;
	}
}
