/*
 * Hosts the home screen fragments in one container, starting with WelcomeFragment, and routes
 * input to whichever fragment is attached. Fragments report attach and detach through
 * OnSwitchFragmentListener, which keeps currentFragment up to date. Keys, voice, multi-screen
 * requests, new intents and back presses go to that fragment; when it is null the call falls back
 * to the default or null result. Update and startup-error events that arrive before a fragment can
 * take them are held in pendingUpdate and pendingError and handed to the next fragment shown. A
 * menu-key overlay with an update button can be toggled while a multi-screen fragment is current.
 */
package com.velreren.video.ui.home;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.multiscreen.sync.MultiEvent;
import com.velreren.multiscreen.sync.MultiKeyEvent;
import com.velreren.multiscreen.sync.MultiPhoneSyncEvent;
import com.velreren.multiscreen.sync.MultiPlayEvent;
import com.velreren.tv.voice.VoiceEvent;
import com.velreren.tv.voice.service.IUnVocable;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.video.AppConfig;
import com.velreren.video.R;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.startup.UpdateEvent;
import com.velreren.video.system.SystemStateManager;
import com.velreren.video.system.device.DeviceStateUtil;
import com.velreren.video.ui.BackgroundManager;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.ui.home.model.ErrorEvent;
import com.velreren.video.ui.home.controller.HomeDataManager;
import com.velreren.video.utils.SysUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.GlobalDialog;

public class HomeActivity extends QMultiScreenActivity implements IUnVocable, OnSwitchFragmentListener {
    /**
     * Set by onFragmentAttached, and cleared by onFragmentDetached only when the detaching
     * fragment is this one.
     */
    private BaseFragment currentFragment;
    /**
     * Set when an update event cannot be offered at once; later fragments get it as their startup
     * flag, and it is never reset here.
     */
    private boolean pendingUpdate = false;
    /**
     * Guards goHomePageMainThread so only the first startup event is acted on.
     */
    private boolean startupEventReceived = false;
    /**
     * Startup error kept until a fragment is shown; showFragment passes it on.
     */
    private ErrorEvent pendingError = null;
    private View updateOverlay;
    /**
     * The focus owner from before the overlay was shown, restored when the overlay is hidden.
     */
    private View lastFocusedView;
    Button updateButton;
    /**
     * Code of the last key-down that the fragment did not consume.
     */
    private int lastKeyCode = 0;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // -2 is PixelFormat.TRANSPARENT, giving the window a transparent surface format.
        getWindow().setFormat(-2);
        ProjectManager.getInstance().getConfig().checkShouldEnterLaucnher();
        if (ProjectManager.getInstance().getConfig().shouldUseDetailPlayerInLauncherIkan()) {
            // The theme is set before setContentView so the inflated layout uses it.
            setTheme(R.style.Home);
            LogUtils.d("EPG/home/HomeActivity", "onCreate: setTheme for detail player version");
        }
        setContentView(R.layout.home_activity);
        // The first fragment; its onAttach sets currentFragment.
        showFragment(new WelcomeFragment());
        showDimenTip();
    }


    private void initUpdateOverlay() {
        ViewStub updateStub = (ViewStub) findViewById(R.id.home_update_container);
        // A ViewStub can be inflated only once; callers inflate it only while updateOverlay is
        // null.
        updateOverlay = updateStub.inflate();
        updateButton = (Button) findViewById(R.id.home_update_button);
        // All four focus directions point at the button itself, so D-pad moves cannot take focus
        // out of the overlay.
        updateButton.setNextFocusDownId(R.id.home_update_button);
        updateButton.setNextFocusUpId(R.id.home_update_button);
        updateButton.setNextFocusLeftId(R.id.home_update_button);
        updateButton.setNextFocusRightId(R.id.home_update_button);
        updateButton.setOnClickListener(new UpdateButtonClickListener(this));
    }

    private void showDimenTip() {
        if (LogUtils.mIsDebug) {
            DisplayMetrics dm = this.getApplicationContext().getResources()
                    .getDisplayMetrics();
            StringBuilder tipBuilder = new StringBuilder();
            // Debug only; logs, for example, 1920x1080-320- followed by the systemVersion string
            // for a 1080p screen at 320 dpi.
            tipBuilder.append(dm.widthPixels).append("x")
                    .append(dm.heightPixels).append("-")
                    .append(dm.densityDpi).append("-")
                    .append(getResources().getString(R.string.systemVersion));
            String tip = tipBuilder.toString();
            LogUtils.d("EPG/home/HomeActivity", "showDimenTip()---DimenTip = " + tip);
        }
    }

    @Override
    protected boolean needScreenSaver() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.d("EPG/home/HomeActivity", "onResume----setPlayBackSource");
        ProjectManager.getInstance().getConfig().setPlayBackSource();
        // Paired with the unregister call in onPause.
        AppConfig.getInstance().register(this, "onShowUpdateEvent");
        AppConfig.getInstance().register(this, "goHomePage");
        ProjectManager.getInstance().getConfig().initHomeStart(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        AppConfig.getInstance().unregister((Object) this);
        ProjectManager.getInstance().getConfig().initHomeEnd();
    }

    @Override
    protected boolean needCheckNetwork() {
        return false;
    }

    public void onShowUpdateEventMainThread(UpdateEvent updateEvent) {
        if (currentFragment != null) {
            // A multi-screen fragment gets the update offer now: notifyFragmentSwitch(true) comes
            // back to onFragmentSwitch here and shows the update dialog. Otherwise, or with no
            // fragment, the update waits as pendingUpdate.
            if (currentFragment.isMultiScreenEnabled()) {
                currentFragment.notifyFragmentSwitch(true);
            } else {
                pendingUpdate = true;
            }
        } else {
            pendingUpdate = true;
        }
    }

    public void goHomePageMainThread(ErrorEvent event) {
        // Synchronized on the activity so two startup events cannot both pass the
        // startupEventReceived check.
        synchronized (this) {
            if (startupEventReceived) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e("EPG/home/HomeActivity", "goHomePageMainThread()---mHasStartupEvent=true");
                }
            } else {
                startupEventReceived = true;
                // A ready fragment handles the error now; otherwise the error is kept for the next
                // fragment shown.
                if (currentFragment != null && currentFragment.isReady()) {
                    currentFragment.handleStartupError(event);
                } else {
                    pendingError = event;
                }
            }
        }
    }

    @Override
    public String handleRequest(MSMessage.RequestKind event, String data) {
        return currentFragment != null ? currentFragment.handleRequest(event, data) : null;
    }

    @Override
    public void handleKeyKind(MSMessage.KeyKind event) {
        if (currentFragment != null) {
            currentFragment.handleKeyKind(event);
        }
    }

    @Override
    public boolean handleKeyEvent(KeyEvent event){
        final boolean isConsumed = true;
        boolean isHandled = false;
        // Key-up and other non-down actions skip the fragment and go straight to the base
        // handling.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            isHandled = super.handleKeyEvent(event);
        } else if (currentFragment != null && currentFragment.handleKeyEvent(event)) {
            isHandled = isConsumed;
        } else {
            // Recorded only for key-downs the fragment did not consume.
            lastKeyCode = event.getKeyCode();
            // The overlay keys apply only outside the home build and only while a multi-screen
            // fragment is current.
            if (!ProjectManager.getInstance().getConfig().isHomeVersion() && currentFragment != null && currentFragment.isMultiScreenEnabled()) {
                switch (lastKeyCode) {
                    case KeyEvent.KEYCODE_MENU: {
                        if (ProjectManager.getInstance().getConfig().showUpateButton()) {
                            if (updateOverlay == null) {
                                initUpdateOverlay();
                            }
                            if (updateOverlay.getVisibility() != View.VISIBLE) {
                                showUpdateOverlay();
                            } else {
                                hideUpdateOverlay();
                            }
                        }
                        // The menu key is always consumed here
                        isHandled = isConsumed;
                        break;
                    }
                    case KeyEvent.KEYCODE_BACK: {
                        // Back first closes a visible overlay; otherwise it is handled normally.
                        if (updateOverlay != null && updateOverlay.getVisibility() == View.VISIBLE) {
                            hideUpdateOverlay();
                            isHandled = isConsumed;
                        } else {
                            isHandled = super.handleKeyEvent(event);
                        }
                        break;
                    }
                    default:
                        isHandled = super.handleKeyEvent(event);
                        break;
                }
            } else {
                isHandled = super.handleKeyEvent(event);
            }
        }
        return isHandled;
    }

    @Override
    public boolean dispatchVoiceEvent(VoiceEvent event) {
        // Voice events go to the fragment only while it reports playback; otherwise the base class
        // handles them.
        return currentFragment != null && currentFragment.isPlaying() ? currentFragment.handleVoiceEvent(event) : super.dispatchVoiceEvent(event);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never finishes the activity directly: the fragment decides,
        // and with no fragment the key does nothing.
        if (currentFragment != null) {
            currentFragment.handleBackPress();
        }
    }

    @Override
    public MultiEvent handlePhoneSync(MultiPhoneSyncEvent event) {
        return currentFragment != null ? currentFragment.handlePhoneSync(event) : null;
    }

    @Override
    public boolean handlePlayEvent(MultiPlayEvent event) {
        return currentFragment != null ? currentFragment.handlePlayEvent(event) : false;
    }

    @Override
    public boolean handleMultiKey(MultiKeyEvent event) {
        return currentFragment != null ? currentFragment.handleMultiKey(event) : false;
    }

    @Override
    public void dispatchKeyKind(MSMessage.KeyKind event) {
        if (null != currentFragment) {
            currentFragment.dispatchKeyKind(event);
        }
    }

    private void showFragment(BaseFragment fragment) {
        // Startup state is set before the transaction so the fragment has it from its first
        // lifecycle call. Example: an update held in pendingUpdate reaches the next fragment as
        // startupFlag true.
        fragment.setErrorEvent(pendingError);
        fragment.setStartupFlag(pendingUpdate);
        FragmentManager fm = getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace detaches the old fragment; because onFragmentDetached checks identity, that
        // detach cannot clear a newly attached fragment.
        ft.replace(R.id.home_fragment_container, fragment);
        // Allows the switch even after the activity state was saved, where a plain commit would
        // throw.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LogUtils.d("EPG/home/HomeActivity", "onNewIntent()");
        super.onNewIntent(intent);
        if (currentFragment != null) {
            // The idle timer is reset only when a fragment is there to take the intent.
            resetIdleTimer();
            currentFragment.handleNewIntent(intent);
        }
    }

    @Override
    protected View getBackgroundContainer() {
        return findViewById(R.id.home_fragment_container);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Intentionally does not save state, so fragments are not restored
    }


    @Override
    public void switchFragment(BaseFragment fragment) {
        showFragment(fragment);
    }

    /**
     * A fragment that can show the update offer has come up, or an update was reported while it
     * shows: the offer is made now.
     */
    @Override
    public void onFragmentSwitch(boolean success) {
        if (success) {
            SystemStateManager.getInstance().showUpdateDialog(this, new HomeUpdateStateListener(this));
        }
    }

    @Override
    public void onFragmentAttached(BaseFragment fragment) {
        currentFragment = fragment;
    }

    @Override
    public void onFragmentDetached(BaseFragment fragment) {
        if (currentFragment == fragment) {
            currentFragment = null;
        }
    }


    private void showUpdateOverlay() {
        // Remembered before the button takes focus so hideUpdateOverlay can give focus back.
        lastFocusedView = getCurrentFocus();
        updateOverlay.setVisibility(View.VISIBLE);
        updateOverlay.bringToFront();
        updateButton.setText(getString(R.string.new_update_tip));
        updateButton.requestFocus();
    }

    final void hideUpdateOverlay() {
        // Focus is returned before hiding; if nothing had focus, the framework picks the next
        // focus.
        if (lastFocusedView != null) {
            lastFocusedView.requestFocus();
        }
        updateOverlay.setVisibility(View.GONE);
    }


    final void checkDevice() {
        String macAddress = SysUtils.getMacAddr();
        // The device's MAC address is the call argument, and the result goes to
        // DeviceCheckCallback, which holds this activity.
        TVApi.deviceCheckP.call(new DeviceCheckCallback(this), macAddress);
    }

    void showMessageDialog(final String msg) {
        GlobalDialog dialog = ProjectManager.getInstance().getConfig().getGlobalDialog(this);
        // The animation is set on the dialog window before show so it applies when the dialog
        // opens.
        dialog.getWindow().setWindowAnimations(R.style.Dialog_Animation);
        dialog.setMessage(msg);
        dialog.show();
    }

    @Override
    protected void setupBackground(View view) {
        super.setupBackground(view);
        // The background is chosen from the current device state value.
        int currentWH = DeviceStateUtil.getCurrentState(getApplicationContext());
        BackgroundManager.getInstance().setBackground(currentWH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void exitApp() {
        super.exitApp();
        // Home data is released after the base exit logic runs.
        HomeDataManager.getInstance().release();
    }
}
