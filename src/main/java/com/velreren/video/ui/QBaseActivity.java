package com.velreren.video.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.velreren.video.R;
import com.velreren.video.helper.NetWorkManager;
import com.velreren.video.project.Project;

/**
 * Base of the screens: every key goes to the config's dispatchKeyEvent first, then through
 * handleKeyEvent, the background container gets the app background on start, and, where the screen
 * asks for it, a missing network is told on resume.
 */
public class QBaseActivity extends Activity {

	@Override
	protected void onStart() {
		super.onStart();
		View container = getBackgroundContainer();
		if (container != null) {
			setupBackground(container);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (needCheckNetwork() && Project.get().getConfig().isShowNetWorkOffPrompt()
				&& NetWorkManager.getInstance().getNetState() == NetWorkManager.STATE_NONE) {
			Toast.makeText(this, R.string.foundation_network_off, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if (Project.get().getConfig().dispatchKeyEvent(event)) {
			return true;
		}
		return handleKeyEvent(event);
	}

	/**
	 * Subclasses handle a key here and hand what they leave to super, which dispatches it as usual.
	 */
	public boolean handleKeyEvent(KeyEvent event) {
		return super.dispatchKeyEvent(event);
	}

	protected void setupBackground(View view) {
		if (Project.get().getConfig().isUsingSystemWallPaper()) {
			return;
		}
		Drawable background = BackgroundManager.getInstance().getBackground();
		if (background != null) {
			view.setBackgroundDrawable(background);
		}
	}

	/**
	 * The view that carries the screen's background; screens name it under one of the hooks below.
	 */
	protected View getBackgroundContainer() {
		View view = getContentView();
		if (view == null) {
			view = getContentLayout();
		}
		if (view == null) {
			view = getRootContainer();
		}
		if (view == null) {
			view = getBackgroundView();
		}
		if (view == null) {
			view = getFragmentContainer();
		}
		return view;
	}

	protected View getContentView() {
		return null;
	}

	protected View getContentLayout() {
		return null;
	}

	protected View getRootContainer() {
		return null;
	}

	protected View getBackgroundView() {
		return null;
	}

	protected View getFragmentContainer() {
		return null;
	}

	protected boolean needCheckNetwork() {
		return true;
	}

	protected boolean needScreenSaver() {
		return true;
	}

	/** The user acted: the wait before the screen saver starts again (no saver runs here yet). */
	protected void resetIdleTimer() {
	}

	/** Shakes the view sideways to tell that focus can go no further that way (left or right). */
	protected void addBorder(final View view, boolean isLeft) {
		float offset = getResources().getDisplayMetrics().density * (isLeft ? -10 : 10);
		view.animate().translationX(offset).setDuration(80).withEndAction(new Runnable() {
			@Override
			public void run() {
				view.animate().translationX(0).setDuration(80).start();
			}
		}).start();
	}

	public void exitApp() {
		finish();
	}
}
