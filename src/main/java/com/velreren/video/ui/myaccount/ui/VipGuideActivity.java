/*
 * Runs a VIP guide screen with two text inputs typed through on-screen keyboards, an agree button,
 * activate and query buttons, a web view and a loading overlay. onCreate builds the view tree in
 * code around an inflated scroll area, then initData reads the stored user id and either finishes
 * at once or starts background tasks through ThreadUtils. Each task is a small runnable class that
 * is given this activity, and results come back to the UI through runOnUiThread, View.post or a
 * main-looper Handler. Tapping an input reveals the keyboard area, and Back hides that area before
 * it finishes the activity. The network listener and the decoded background bitmap live only from
 * onResume to onStop.
 */
package com.velreren.video.ui.myaccount.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velreren.user.api.PassportHelper;
import com.velreren.user.passport.IPassport;
import com.velreren.user.passport.model.DeadLine;
import com.velreren.user.passport.model.QiyiVipInfo;
import com.velreren.user.passport.model.User;
import com.velreren.video.R;
import com.velreren.video.albumlist3.view.CursorTextView;
import com.velreren.video.albumlist3.view.ScrollAreaViewGroup;
import com.velreren.video.helper.INetWorkManager;
import com.velreren.video.helper.NetWorkManager;
import com.velreren.video.ui.myaccount.manager.MyAccountManager;
import com.velreren.video.ui.myaccount.prefs.AccountPrefs;
import com.velreren.video.utils.BitmapUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.utils.ViewAnimUtils;
import com.velreren.video.widget.GlobalDialog;
import com.velreren.video.widget.InputKeyListener;
import com.velreren.video.widget.ProgressBarItem;
import com.velreren.video.widget.QIYIKeyboard;

public class VipGuideActivity extends Activity implements View.OnClickListener, View.OnFocusChangeListener
{

    /**
     * HTML that both showPhoneKeyboard and showEmailKeyboard load into webView as UTF-8 text
     * whenever a keyboard is revealed.
     */
    String htmlContent;
    private Context appContext;

    protected GlobalDialog globalDialog;
    IPassport passport;
    String vrsUuid = null;

    String userId = null;

    String versionString = null;

    String cachedUrl = null;

    String cachedText = null;

    Bitmap backgroundBitmap = null;
    Bitmap iconBitmap = null;

    int tabIndex = -1;
    int lastTabIndex = -1;
    int savedIndex = -1;

    private ScrollAreaViewGroup scrollArea = null;
    private NetWorkManager netWorkManager = NetWorkManager.getInstance();
    boolean autoLoad = true;

    private View contentView = null;

    WebView webView = null;

    private ImageView backgroundImage = null;
    private View vipIconContainer = null;
    CursorTextView phoneInputText = null;
    private View secondaryContainer = null;
    CursorTextView secondaryText = null;

    ImageView agreeButton = null;
    View delayView = null;

    ImageView iconImage = null;
    private View primaryButton = null;
    private View secondaryButton = null;

    private View keyboardContainer = null;
    QIYIKeyboard phoneKeyboard = null;

    QIYIKeyboard emailKeyboard = null;

    LinearLayout loadingLayout = null;
    /**
     * Set to true by markActivating just before a refresh task is queued;
     * DelayedActivatingRunnable is posted 500 ms later with this activity.
     */
    boolean isActivating = false;

    /**
     * Gate for the agree button: the first click clears it and starts a refresh, and later clicks
     * do nothing until it is set to true again.
     */
    boolean canActivate = true;

    /**
     * Decoded in onResume only while null, and recycled and nulled in onStop, so each stop and
     * resume pair decodes a fresh copy.
     */
    private Bitmap cachedBackground = null;
    /**
     * Created during field initialisation with this activity, before onCreate runs; bindKeyboards
     * attaches it to phoneKeyboard.
     */
    private InputKeyListener phoneKeyListener = new PhoneKeyboardListener(this);

    private InputKeyListener emailKeyListener = new EmailKeyboardListener(this);

    /**
     * Registered in onResume and removed in onStop, so network changes are reported only while the
     * screen is active.
     */
    private INetWorkManager.OnNetStateChangedListener netStateListener = new NetStateListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view tree must exist before initData runs, because runStartupTasks calls
        // markActivating, which posts on delayView, and delayView is only assigned in bindViews.
        View contentView = buildContentView();
        setContentView(contentView);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (netWorkManager != null) {
            netWorkManager.registerStateChangedListener(netStateListener);
        }
        if (backgroundImage != null && cachedBackground == null)
        {
            // The resource is decoded again after every onStop, since onStop recycles the previous
            // bitmap and clears the field.
            cachedBackground = BitmapUtils.decodeResource(this, 2130838640);
            backgroundImage.setImageBitmap(cachedBackground);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (netWorkManager != null) {
            netWorkManager.unRegisterStateChangedListener(netStateListener);
        }
        if (cachedBackground != null) {
            cachedBackground.recycle();
            cachedBackground = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Frees backgroundBitmap and iconBitmap, which are separate from cachedBackground, and
        // stops any blinking input cursor before the base class tears the activity down.
        recycleBitmaps();
        stopCursors();
        super.onDestroy();
    }

    @Override
    public void onClick(View v)
    {
        int vid = v.getId();

        if (vid == R.id.vipguide_phoneinput_text)
        {
            showPhoneKeyboard();
        }
        else if (vid == R.id.vipguide_email_text)
        {
            showEmailKeyboard();
            // The email path asks the keyboard for key focus after showing it; the phone path
            // makes the same request inside showPhoneKeyboard.
            emailKeyboard.requestKeyFocus(101);
        }
        else if (vid == R.id.vipguide_agree_button)
        {
            if (canActivate)
            {
                canActivate = false;
                refreshVipState();
            }
        }
        else if (vid == R.id.vipguide_activate_button)
        {
            startActivationTask();
        }
        else if (vid == R.id.vipguide_query_button)
        {
            fetchUserInfo();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        int vid = v.getId();
        View targetView = v;
        // Buttons scale themselves by 1.1; the two text inputs instead highlight their enclosing
        // container and scale it by the smaller factor of 1.025 or 1.0385.
        float targetScale = 1.1f;
        if (vid == R.id.vipguide_phoneinput_text)
        {
            setFocusBackground(vipIconContainer, hasFocus);

            targetView = vipIconContainer;
            targetScale = 1.025f;
        }
        else if (vid == R.id.vipguide_email_text)
        {
            setFocusBackground(secondaryContainer, hasFocus);

            targetView = secondaryContainer;
            targetScale = 1.0385f;
        }

        // Raising the view in its parent's z-order lets the enlarged view draw over its
        // neighbours.
        targetView.bringToFront();
        animateFocus(targetView, targetScale, hasFocus);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        switch (keyCode)
        {
            // Key code 4 is KeyEvent.KEYCODE_BACK.
            case 4:
                // Back closes the keyboard area if it is shown, otherwise finishes the activity
                if (scrollArea.isVariableAreaShow())
                {
                    // Focus goes back to whichever input has a running cursor, moving it off the
                    // keyboard before the keyboard area is hidden.
                    if (phoneInputText.isRunning())
                        phoneInputText.requestFocus();
                    if (secondaryText.isRunning())
                        secondaryText.requestFocus();

                    scrollArea.hideVariableArea();

                    // Pointing next-focus-down at itself stops D-pad down from leaving either
                    // button while the keyboard is hidden; the show methods reset it to -1 so the
                    // keys below can be reached.
                    primaryButton.setNextFocusDownId(primaryButton.getId());

                    secondaryButton.setNextFocusDownId(secondaryButton.getId());

                    return true;
                }

                // There is no return after finish, so the Back event still falls through to the
                // base class.
                finish();
        }

        return super.onKeyUp(keyCode, event);
    }

    private View buildContentView()
    {
        appContext = getApplicationContext();
        RelativeLayout layout = new RelativeLayout(this);
        // -1 is MATCH_PARENT for both width and height.
        layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        Drawable backgroundDrawable = MyAccountManager.getInstance().getConfig().getBackgroundDrawable();
        if (backgroundDrawable != null)
            layout.setBackgroundDrawable(backgroundDrawable);

        scrollArea = (ScrollAreaViewGroup)getLayoutInflater().inflate(2130903086, null);
        bindKeyboards(scrollArea);
        bindViews(scrollArea);

        loadingLayout = new LinearLayout(this);
        loadingLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        // 17 is Gravity.CENTER and 8 is View.GONE, so the progress indicator stays centred and
        // hidden until showLoading runs.
        loadingLayout.setGravity(17);
        loadingLayout.setVisibility(8);
        loadingLayout.addView(new ProgressBarItem(this));

        // loadingLayout is added after scrollArea, so the RelativeLayout draws it over the whole
        // screen.
        layout.addView(scrollArea);
        layout.addView(loadingLayout);
        return layout;
    }

    private void initData()
    {
        userId = AccountPrefs.getUserId(this);
        // With a null or empty user id the activity closes before passport or any config value is
        // read and before any task is queued.
        if (userId == null || "".equals(userId))
        {
            finish();
            return;
        }

        passport = PassportHelper.getInstance().getPassport();

        versionString = MyAccountManager.getInstance().getConfig().getVersionString();
        vrsUuid = MyAccountManager.getInstance().getConfig().getVrsUUID();
        runStartupTasks();
    }

    /**
     * Queues three tasks on the ThreadUtils executor, with markActivating between the first and
     * second; the order in which they finish depends on that executor.
     */
    final void runStartupTasks()
    {
        executeTask(new StartupTaskRunnable(this));
        markActivating();

        executeTask(new RefreshVipRunnable(this));

        executeTask(new LoadVipInfoRunnable(this));
    }

    private void refreshVipState()
    {
        markActivating();

        executeTask(new RefreshVipRunnable(this));
    }

    /**
     * The flag changes at once, while the runnable runs on the UI thread 500 ms later through
     * delayView's queue.
     */
    private void markActivating() {
        isActivating = true;

        delayView.postDelayed(new DelayedActivatingRunnable(this), 500L);
    }

    final void startActivationTask()
    {
        // The loading overlay appears only after showLoading's 500 ms delay, while the activation
        // task is queued right away.
        showLoading("ActivationTask");

        executeTask(new ActivationTaskRunnable(this));
    }

    private void fetchUserInfo()
    {
        executeTask(new FetchUserRunnable(this));
    }

    private void bindViews(View rootView)
    {
        contentView = rootView.findViewById(R.id.vipguide_container);

        backgroundImage = (ImageView)rootView.findViewById(R.id.vipguide_background);

        webView = (WebView)contentView.findViewById(R.id.vipguide_webview);
        // 1 is LAYER_TYPE_SOFTWARE and 0 is a fully transparent color; the web view cannot take
        // focus, so the D-pad moves only between the native controls.
        webView.setLayerType(1, null);
        webView.setBackgroundColor(0);
        webView.setFocusable(false);
        configureWebView();

        vipIconContainer = contentView.findViewById(R.id.vipguide_icon_container);

        phoneInputText = (CursorTextView)contentView.findViewById(R.id.vipguide_phoneinput_text);

        phoneInputText.setOnClickListener(this);

        phoneInputText.setOnFocusChangeListener(this);

        secondaryContainer = contentView.findViewById(R.id.vipguide_email_container);

        secondaryText = (CursorTextView)contentView.findViewById(R.id.vipguide_email_text);

        secondaryText.setOnClickListener(this);

        secondaryText.setOnFocusChangeListener(this);

        agreeButton = (ImageView)contentView.findViewById(R.id.vipguide_agree_button);

        agreeButton.setOnClickListener(this);

        agreeButton.setOnFocusChangeListener(this);

        delayView = contentView.findViewById(R.id.vipguide_bottom_container);

        iconImage = (ImageView)contentView.findViewById(R.id.vipguide_qiyi_icon);

        // The agree button and icon images come from one of two resource pairs, chosen by the
        // isGitvUI config flag.
        if (MyAccountManager.getInstance().getConfig().isGitvUI())
        {
            agreeButton.setImageResource(2130838644);
            iconImage.setImageResource(2130838634);
        }
        else
        {
            agreeButton.setImageResource(2130838645);
            iconImage.setImageResource(2130838635);
        }

        primaryButton = contentView.findViewById(R.id.vipguide_activate_button);

        primaryButton.setOnClickListener(this);

        primaryButton.setOnFocusChangeListener(this);

        secondaryButton = contentView.findViewById(R.id.vipguide_query_button);

        secondaryButton.setOnClickListener(this);
        secondaryButton.setOnFocusChangeListener(this);

        // Moving right from the query button leads to the activate button, and the query button
        // holds the initial focus.
        secondaryButton.setNextFocusRightId(R.id.vipguide_activate_button);
        secondaryButton.requestFocus();
    }

    private void bindKeyboards(View rootView)
    {
        keyboardContainer = rootView.findViewById(R.id.vipguide_keyboard_container);

        phoneKeyboard = (QIYIKeyboard)keyboardContainer.findViewById(R.id.vipguide_phone_keyboard);

        phoneKeyboard.setKeyListener(phoneKeyListener);

        // The phone keyboard uses mode 2 and starts visible, while the email keyboard uses mode 1
        // and starts hidden (8 is View.GONE).
        phoneKeyboard.setKeyboardMode(2);

        emailKeyboard = ((QIYIKeyboard)keyboardContainer.findViewById(R.id.vipguide_email_keyboard));

        emailKeyboard.setKeyListener(emailKeyListener);

        emailKeyboard.setKeyResources(2131100022, 2130838639);

        emailKeyboard.setKeyboardMode(1);

        emailKeyboard.setVisibility(8);
    }

    private void showPhoneKeyboard()
    {
        phoneKeyboard.setVisibility(0);

        phoneKeyboard.requestKeyFocus(101);

        emailKeyboard.setVisibility(8);

        scrollArea.showVariableArea();

        // All cursors are stopped before one is started, so only the input tied to the visible
        // keyboard blinks.
        stopCursors();

        phoneInputText.startCursor(650L);

        // -1 (View.NO_ID) clears the explicit down target, letting focus search move from the
        // buttons into the keyboard area.
        primaryButton.setNextFocusDownId(-1);

        secondaryButton.setNextFocusDownId(-1);

        webView.loadData(htmlContent, "text/html;charset=UTF-8", null);
    }

    final void showEmailKeyboard()
    {
        emailKeyboard.setVisibility(0);

        phoneKeyboard.setVisibility(8);

        scrollArea.showVariableArea();

        stopCursors();

        secondaryText.startCursor(650L);

        primaryButton.setNextFocusDownId(-1);

        secondaryButton.setNextFocusDownId(-1);

        webView.loadData(htmlContent, "text/html;charset=UTF-8", null);
    }

    private void setFocusBackground(View targetView, boolean hasFocus)
    {
        targetView.setBackgroundResource(hasFocus ? 2130837624 : 2130837641);
    }

    private void animateFocus(View targetView, float scale, boolean hasFocus)
    {
        if (targetView != null)
        {
            targetView.clearAnimation();

            if (hasFocus)
                scaleUp(targetView, scale);
            else
                scaleDown(targetView, scale);
        }
    }

    private void scaleUp(View targetView, float scale)
    {
        // Animates only when the view is still below the target, so a repeated focus event does
        // not restart the animation; scaleDown acts only above 1.0, so a view at 1.1 shrinks and a
        // view already at 1.0 is left alone.
        if (targetView.getScaleX() < scale)
            ViewAnimUtils.animateScale(targetView, true, scale, 200, true);
    }

    private void scaleDown(View targetView, float scale)
    {
        if (targetView.getScaleX() > 1.0F)
            ViewAnimUtils.animateScale(targetView, false, scale, 200, true);
    }

    private void stopCursors()
    {
        phoneInputText.stopCursor();
        secondaryText.stopCursor();
    }

    private boolean isBitmapValid(Bitmap bitmap) {
        // Null and already recycled bitmaps both count as invalid, so recycleBitmaps never
        // recycles the same bitmap twice.
        return (bitmap != null) && (!bitmap.isRecycled());
    }

    private void recycleBitmaps()
    {
        if (isBitmapValid(backgroundBitmap))
        {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }

        if (isBitmapValid(iconBitmap))
        {
            iconBitmap.recycle();
            iconBitmap = null;
        }
    }

    private void executeTask(Runnable runnable)
    {
        ThreadUtils.execute(runnable);
    }

    private void showMessage(String msg)
    {
        runOnUiThread(new ShowMessageRunnable(this, msg));
    }

    final void hideLoading()
    {
        if (loadingLayout != null)
        {
            // The tag holds the pending loading message that showLoading sets, and is reset to an
            // empty string here; the hide is posted only when the overlay is VISIBLE (0).
            loadingLayout.setTag("");
            if (loadingLayout.getVisibility() == 0)
                loadingLayout.post(new HideLoadingRunnable(this));
        }
    }

    private void showLoading(String message) {
        if (loadingLayout != null) {
            loadingLayout.setTag(message);
            loadingLayout.postDelayed(new ShowLoadingRunnable(this, message), 500L);
        }
    }



    /**
     * Copies the VIP flag, user type and deadline date into AccountPrefs; a null user, VIP info or
     * deadline skips the matching writes, and any exception is printed rather than passed on.
     */
    private void updateVipUser(User user)
    {
        try {
            LogUtils.d("EPG/myaccount/VipGuideActivity", "--- ActivationTask + setVipUser info = ", user);

            if (user != null) {
                LogUtils.d("EPG/myaccount/VipGuideActivity", "--- ActivationTask + setVipUser isVipMember = ", Boolean.valueOf(user.isVipMember()), ",getUserType = ", user.getUserType());
                AccountPrefs.setVipMember(this, user.isVipMember());
                AccountPrefs.setUserType(this, user.getUserType());

                QiyiVipInfo vipInfo = user.getQiyiVipInfo();

                if (vipInfo != null) {
                    LogUtils.d("EPG/myaccount/VipGuideActivity", "--- ActivationTask + setVipUser getDeadLine = ", vipInfo.getDeadLine());

                    DeadLine deadline = vipInfo.getDeadLine();

                    if (deadline != null)
                        AccountPrefs.setVipDeadline(this, deadline.date);

                    LogUtils.d("EPG/myaccount/VipGuideActivity", "--- ActivationTask + setVipUser info done!!!!");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void reloadOnMainThread()
    {
        // Posting through a Handler on the main looper lets worker threads call this method and
        // still have MainThreadRunnable run on the UI thread.
        new Handler(Looper.getMainLooper()).post(new MainThreadRunnable(this));
    }

    private void configureWebView() {
        // A wide viewport together with overview mode makes the web view zoom the page out to fit
        // its width.
        webView.getSettings().setUseWideViewPort(true);

        webView.getSettings().setLoadWithOverviewMode(true);
    }
}
