package com.velreren.video.ui.detail;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.multiscreen.sync.MultiEvent;
import com.velreren.multiscreen.sync.MultiKeyEvent;
import com.velreren.multiscreen.sync.MultiPhoneSyncEvent;
import com.velreren.multiscreen.sync.MultiPlayEvent;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.ui.detail.app.SourceDetailController;
import com.velreren.video.utils.LogUtils;

/**
 * Source detail page. Lifecycle, keys, pull requests and multiscreen events are all handed to
 * SourceDetailController.
 */
public class SourceDetailActivity extends QMultiScreenActivity {
    private String tag = "Albumdetail/SourceDetailActivity";
    private SourceDetailController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	tag += "@" + Integer.toHexString(this.hashCode());
	if (LogUtils.mIsDebug)
	    LogUtils.d(tag, "onCreate");
	getWindow().setFormat(PixelFormat.TRANSPARENT);
	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	if (ProjectManager.getInstance().getConfig().isHomeVersion()) {
	    // Set before setContentView so the inflated layout picks up the theme.
	    setTheme(2131165191);
	    LogUtils.d(tag, "onCreate: setTheme for home version");
	}
	// The layout comes from the source detail UI setting, not from a detail view factory.
	setContentView(ProjectManager.getInstance().getConfig().getSourceDetailUISetting().getSourceDetailLayoutResId());
	initController();
    }

    @Override
    protected void onResume() {
	super.onResume();
	if (LogUtils.mIsDebug)
	    LogUtils.d(tag, "onResume");
	if (controller != null)
	    controller.b();
    }

    @Override
    protected void onPause() {
	super.onPause();
	if (LogUtils.mIsDebug)
	    LogUtils.d(tag, "onPause");
	if (controller != null)
	    controller.c();
    }

    @Override
    protected void onStop() {
	super.onStop();
	if (LogUtils.mIsDebug)
	    LogUtils.d(tag, "onStop");
	if (controller != null)
	    controller.d();
    }

    @Override
    protected void onDestroy() {
	super.onDestroy();
	if (LogUtils.mIsDebug)
	    LogUtils.d(tag, "onDestroy");
	if (controller != null) {
	    controller.a();
	}
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
	if (LogUtils.mIsDebug)
	    LogUtils.d(tag, "onKeyDown event" + event);
	return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event) {
	boolean ret = false;
	// The controller gets the key first. Otherwise super handles it, and an exception from super
	// counts as unhandled.
	if (controller != null && controller.a(event)) {
	    ret = true;
	} else {
	    try {
		ret = super.handleKeyEvent(event);
	    } catch (Exception e) {
		e.printStackTrace();
		ret = false;
	    }
	}
	return ret;

    }

    private void initController() {
	if (LogUtils.mIsDebug) {
	    LogUtils.d(tag, "initController");
	}
	View view = getWindow().getDecorView();
	controller = new SourceDetailController(getIntent().getExtras(), view);
    }

    @Override
    public String onActionNotifyEvent(MSMessage.RequestKind reqKind, String body) {
	LogUtils.i(tag, "onActionNotifyEvent" + reqKind);
	// Only PULLVIDEO is acted on; the reply is always null.
	switch (reqKind) {
	case PULLVIDEO:
	    if (controller != null)
		controller.e();
	    break;
	}
	return null;
    }

    /**
     * These four forwarders rely on the controller built in onCreate.
     */
    @Override
    public boolean handleMultiKey(MultiKeyEvent event) {
	return controller.a(event);
    }

    @Override
    public void handleKeyKind(MSMessage.KeyKind reqKind) {
	controller.a(reqKind);
    }

    @Override
    public MultiEvent handlePhoneSync(MultiPhoneSyncEvent event) {
	return controller.a(event);
    }

    @Override
    public boolean handlePlayEvent(MultiPlayEvent event) {
	return controller.a(event);
    }

}
