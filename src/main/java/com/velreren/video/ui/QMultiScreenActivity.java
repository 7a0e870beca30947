package com.velreren.video.ui;

import android.os.SystemClock;
import android.view.KeyEvent;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.multiscreen.sync.MultiActionEvent;
import com.velreren.multiscreen.sync.MultiEvent;
import com.velreren.multiscreen.sync.MultiFileEvent;
import com.velreren.multiscreen.sync.MultiInputEvent;
import com.velreren.multiscreen.sync.MultiKeyEvent;
import com.velreren.multiscreen.sync.MultiMatrixEvent;
import com.velreren.multiscreen.sync.MultiPhoneSyncEvent;
import com.velreren.multiscreen.sync.MultiPlayEvent;
import com.velreren.tv.voice.VoiceEvent;
import com.velreren.video.multiscreen.utils.MsUtils;
import com.velreren.video.multiscreen.IVoiceListener;
import com.velreren.video.multiscreen.model.KeyValue;
import com.velreren.video.multiscreen.utils.VoiceKind;
import com.velreren.video.multiscreen.voice.VoiceController;

import java.util.concurrent.BlockingQueue;

/**
 * A screen that takes the phone (multi-screen/DLNA) and voice events while it is in front. The
 * handlers carry the names of each generation of screens; each passes on to the next name, so a
 * screen overriding any of them receives the event.
 */
public class QMultiScreenActivity extends QBaseActivity implements IVoiceListener {
	private static QMultiScreenActivity sFrontActivity;

	/** The screen in front that takes multi-screen events, or null. */
	public static QMultiScreenActivity getFrontActivity() {
		return sFrontActivity;
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isMultiScreenEnabled()) {
			sFrontActivity = this;
		}
		VoiceController.register(this, this, null);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (sFrontActivity == this) {
			sFrontActivity = null;
		}
		VoiceController.unregister(this);
	}

	protected boolean isMultiScreenEnabled() {
		return true;
	}

	// ---- requests from the phone (reply text or null)
	public String handleRequest(MSMessage.RequestKind kind, String data) {
		return onRequestEvent(kind, data);
	}

	public String onRequestEvent(MSMessage.RequestKind kind, String data) {
		return onActionNotifyEvent(kind, data);
	}

	public String onActionNotifyEvent(MSMessage.RequestKind kind, String data) {
		return onActionNotify(kind, data);
	}

	public String onActionNotify(MSMessage.RequestKind kind, String data) {
		return null;
	}

	// ---- remote keys from the phone
	public void handleKeyKind(MSMessage.KeyKind kind) {
		dispatchKeyKind(kind);
	}

	public void dispatchKeyKind(MSMessage.KeyKind kind) {
		onKeyKindEvent(kind);
	}

	public void onKeyKindEvent(MSMessage.KeyKind kind) {
		int keyCode = MsUtils.getKeyCode(kind);
		if (keyCode != KeyEvent.KEYCODE_UNKNOWN) {
			sendKey(keyCode);
		}
	}

	public boolean handleMultiKey(MultiKeyEvent event) {
		return sendKey(event.getKeyCode());
	}

	public boolean onKeyEvent(KeyEvent event) {
		return dispatchKeyEvent(event);
	}

	private boolean sendKey(int keyCode) {
		long now = SystemClock.uptimeMillis();
		boolean handled = onKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
		onKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
		return handled;
	}

	// ---- phone sync and play
	public MultiEvent handlePhoneSync(MultiPhoneSyncEvent event) {
		return onPhoneSync(event);
	}

	public MultiEvent onPhoneSync(MultiPhoneSyncEvent event) {
		return onPhoneSyncEvent(event);
	}

	public MultiEvent onPhoneSyncEvent(MultiPhoneSyncEvent event) {
		return null;
	}

	public boolean handlePlayEvent(MultiPlayEvent event) {
		return false;
	}

	public boolean onInputChanged(MultiInputEvent event) {
		return false;
	}

	public boolean onActionChanged(MultiActionEvent event) {
		return onActionEvent(event);
	}

	public boolean onActionEvent(MultiActionEvent event) {
		return false;
	}

	public boolean handleFileEvent(MultiFileEvent event) {
		return onFileEvent(event);
	}

	public boolean handleMatrixEvent(MultiMatrixEvent event) {
		return onMatrixEvent(event);
	}

	protected boolean onFileEvent(MultiFileEvent event) {
		return false;
	}

	protected boolean onMatrixEvent(MultiMatrixEvent event) {
		return false;
	}

	// ---- voice
	public boolean dispatchVoiceEvent(VoiceEvent event) {
		return false;
	}

	/** The screen adds the voice commands it understands (its scene) to keyValue. */
	public void onGetSceneAction(KeyValue keyValue) {
	}

	/** Voice and remote control ask for the scene of the screen in front. */
	@Override
	public void onGetSceneData(BlockingQueue<KeyValue> queue) {
		KeyValue keyValue = new KeyValue();
		onGetSceneAction(keyValue);
		queue.offer(keyValue);
	}

	@Override
	public void onMessage(VoiceKind kind, String text) {
		onMessageAction(kind, text);
	}

	/** A seek asked by voice or remote control: kind and the time in ms. */
	public void onMessageAction(VoiceKind kind, String text) {
	}
}
