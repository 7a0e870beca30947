package cn.yunzhisheng.vui.fullvoice.sdk;

/* Stand-in for the full-voice SDK of the TV's speech engine: told when full-voice mode is entered. */
public interface IFullVoiceListener {
	void onInFullVoiceSuccess();
}
