package cn.yunzhisheng.vui.fullvoice.sdk;

/* Stand-in for the full-voice SDK of the TV's speech engine: custom commands are not supported. */
public class FullVoiceNonSupportCommandException extends Exception {
	public FullVoiceNonSupportCommandException(String message) {
		super(message);
	}
}
