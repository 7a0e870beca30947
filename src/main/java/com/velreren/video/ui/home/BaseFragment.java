/*
 * Base for the home screen fragments. It binds each fragment to its host activity, which must
 * implement OnSwitchFragmentListener, and gives subclasses no-op hooks for keys, voice,
 * multi-screen and startup events that the host forwards to them. onAttach stores the activity as
 * the listener and reports the attach; onDetach reports the detach and drops the reference, so
 * fragment switches and exit requests reach the host only while the fragment is attached. The host
 * pushes startup state (an error event and a startup flag) in before the fragment is shown.
 */
package com.velreren.video.ui.home;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.multiscreen.sync.MultiEvent;
import com.velreren.multiscreen.sync.MultiKeyEvent;
import com.velreren.multiscreen.sync.MultiPhoneSyncEvent;
import com.velreren.multiscreen.sync.MultiPlayEvent;
import com.velreren.tv.voice.VoiceEvent;
import com.velreren.video.R;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.startup.DynamicResult;
import com.velreren.video.startup.DynamicResultManager;
import com.velreren.video.ui.home.model.ErrorEvent;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.widget.GlobalDialog;

public class BaseFragment extends Fragment {
	protected static final String defaultTag = null;
	private final String tag = "EPG/home/BaseFragment";
	protected ErrorEvent errorEvent;
	/**
	 * Set once the exit dialog has been shown; nothing in this class clears it.
	 */
	protected boolean exitDialogShown;
	private OnSwitchFragmentListener switchListener;
	protected boolean startupFlag;
	/**
	 * Bound to the main looper, so postOnMainThread runs work on the UI thread whichever thread
	 * calls it.
	 */
	protected Handler handler= new Handler(Looper.getMainLooper());

	/**
	 * Returns whether the key was consumed; false lets the host fall back to its own handling.
	 */
	protected boolean handleKeyEvent(KeyEvent event) { return false; }

	protected void handleKeyKind(MSMessage.KeyKind event) { /* ignored */ }

	protected String handleRequest(MSMessage.RequestKind event, String data) {return null;}

	protected void handleNewIntent(Intent intent) { /* ignored */ }

	/**
	 * On the home build nothing happens, so back never leaves the app; otherwise config chooses
	 * between a confirm dialog and an immediate exit.
	 */
	protected void handleBackPress(){
        if (!ProjectManager.getInstance().getConfig().isHomeVersion()) {
            if (ProjectManager.getInstance().getConfig().isShowAPKExitDialog())
                showExitDialog();
            else
                exitToHome();
		}
	}

	protected void handleStartupError(ErrorEvent event) { /* ignored */ }

	/**
	 * False makes the host hold update events as pendingUpdate instead of offering them at once.
	 */
	protected boolean isMultiScreenEnabled() { return false; }

	protected boolean isPlaying() { return false; }

	/**
	 * False makes the host keep a startup error for the next fragment instead of delivering it
	 * here.
	 */
	protected boolean isReady() { return false; }

	protected boolean handleVoiceEvent(VoiceEvent event) { return false; }

	protected MultiEvent handlePhoneSync(MultiPhoneSyncEvent event) {return null;}

	protected boolean handlePlayEvent(MultiPlayEvent event) {return false;}

	protected boolean handleMultiKey(MultiKeyEvent event) {return false;}

	protected void dispatchKeyKind(MSMessage.KeyKind event) {/* ignored */}

    protected void postOnMainThread(Runnable runnable) {
        handler.post(runnable);
    }

	@Override
	public void onDetach() {
		super.onDetach();
		// Reported before the reference is dropped, so the host can clear its current fragment if
		// it is this one.
		switchListener.onFragmentDetached(this);
		switchListener = null;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that does not implement the interface fails the cast, and the error is
			// rethrown as IllegalStateException so attaching fails early.
			switchListener = (OnSwitchFragmentListener) activity;
		} catch (Exception e) {
			throw new IllegalStateException("Activity must implements OnSwitchFragmentListener !");
		}
		switchListener.onFragmentAttached(this);
	}

	/**
	 * Does nothing while detached, because the listener is null then.
	 */
	protected void notifyFragmentSwitch(boolean success) {
		if (null != switchListener) {
			switchListener.onFragmentSwitch(success);
		}
	}

	protected void setStartupFlag(boolean flag) {
		startupFlag = flag;
	}

	protected void setErrorEvent(ErrorEvent error) {
		errorEvent = error;
	}

	protected void switchFragment(BaseFragment fragment){
		if (null != switchListener) {
			switchListener.switchFragment(fragment);
		}
	}

   private void exitToHome(){
       if (null != switchListener) {
           switchListener.exitApp();
       }
   }

   private void showExitDialog(){
		final GlobalDialog dialog = ProjectManager.getInstance().getConfig().getGlobalDialog(getActivity());
		String msg = getString(ProjectManager.getInstance().getConfig().getExitDialogMsgId());
		DynamicResult dynamicResult = DynamicResultManager.getInstance().getDynamicResult();
        // A non-empty exit text from the dynamic startup result overrides the resource message; a
        // null result or empty text keeps the resource string.
        msg = (null != dynamicResult && !StringUtils2.isEmpty((CharSequence) dynamicResult.exit)) ? dynamicResult.exit : msg;
		// The positive button uses the str_cancel_true label and the negative one the
		// str_cancel_false label, each with its own listener holding this fragment and the dialog.
		dialog.setParams(msg, getString(R.string.str_cancel_true), new ExitConfirmListener(this, dialog), getString(R.string.str_cancel_false), new ExitCancelListener(this, dialog));
		dialog.show();
		exitDialogShown = true;
	}
}
