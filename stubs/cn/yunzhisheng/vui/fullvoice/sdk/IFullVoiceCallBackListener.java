package cn.yunzhisheng.vui.fullvoice.sdk;

/* Stand-in for the full-voice SDK of the TV's speech engine: gets each recognised command. */
public interface IFullVoiceCallBackListener {
	boolean onCallBackProtocal(String protocol, String resultText);
}
