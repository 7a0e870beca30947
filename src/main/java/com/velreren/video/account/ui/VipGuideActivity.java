package com.velreren.video.account.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velreren.user.api.PassportHelper;
import com.velreren.user.passport.IPassport;
import com.velreren.user.passport.base.PResult;
import com.velreren.user.passport.base.PResultCode;
import com.velreren.user.passport.model.ActivationCodeInfo;
import com.velreren.user.passport.model.DeadLine;
import com.velreren.user.passport.model.Product;
import com.velreren.user.passport.model.ProductInfo;
import com.velreren.user.passport.model.QiyiVipInfo;
import com.velreren.user.passport.model.User;
import com.velreren.user.passport.model.UserInfo;
import com.velreren.user.type.QuickMarkType;
import com.velreren.user.type.UserType;
import com.velreren.video.account.helper.AccountHelper;
import com.velreren.video.account.project.AccountProject;
import com.velreren.video.account.utils.AnimationUtils2;
import com.velreren.video.account.utils.BitmapUtils;
import com.velreren.video.account.utils.IntentUtils;
import com.velreren.video.account.utils.ResourceUtils;
import com.velreren.video.account.utils.ToastUtils;
import com.velreren.video.account.widget.GlobalDialog;
import com.velreren.video.account.widget.IKeyboardListener;
import com.velreren.video.account.widget.ProgressBarItem;
import com.velreren.video.account.widget.QIYIKeyboard;
import com.velreren.video.albumlist3.view.CursorTextView;
import com.velreren.video.albumlist3.view.ScrollAreaViewGroup;
import com.velreren.video.helper.INetWorkManager;
import com.velreren.video.helper.NetWorkManager;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ThreadUtils;

/**
 * Acts as its own click and focus listener for the two inputs, the verification image and both
 * buttons, telling them apart by comparing view ids with ids looked up by resource name at
 * runtime.
 */
public class VipGuideActivity extends Activity implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * log tag
     */
    public static final String TAG = "VipGuideActivity";

    /**
     * Read from the project config in onCreate and passed, with versionString, to the passport
     * calls.
     */
    private String vrsUuid = null;
    private String userId = null;
    private String versionString = null;
    private IPassport passport;
    /**
     * Product content plus promotion HTML set by InfoTask; stays null until that task gets data,
     * and the network listener reloads everything while it is empty.
     */
    private String productHtml;
    /**
     * Latest full text reported by the activation keyboard; ActivationTask sends it as-is, so it
     * is null if the user never typed.
     */
    private String activationCode = null;
    /**
     * Latest full text from the verification keyboard, sent with the activation code.
     */
    private String verificationCode = null;
    /**
     * Replaced by every VerificationTask run; the previous bitmap is recycled on the UI thread
     * only after the new one is shown, and the last one is recycled in onDestroy.
     */
    private Bitmap verificationBitmap = null;
    /**
     * QR image from QRTask, recycled at the start of the next QRTask run and in onDestroy.
     */
    private Bitmap qrBitmap = null;

    /**
     * 验证码的宽度
     */
    private int verificationWidth = -1;

    /**
     * 验证码的高度
     */
    private int verificationHeight = -1;

    /**
     * 二维码的宽度和高度
     */
    private int qrSize = -1;

    private ScrollAreaViewGroup scrollArea = null;

    /**
     * Singleton obtained at construction; the listener is attached in onResume and detached in
     * onStop.
     */
    private NetWorkManager netWorkManager = NetWorkManager.getInstance();

    /**
     * Starts true so that, before any network callback, a failed payment check reports "not paid"
     * instead of a network error.
     */
    private boolean networkAvailable = true;

    private View contentView = null;
    private WebView infoWebView = null;
    private ImageView infoBgImage = null;

    // 激活码输入框
    private View activationCodeBg = null;
    /**
     * Its running cursor marks which input was active, which the back key uses to restore focus.
     */
    private CursorTextView activationCodeInput = null;

    // 验证码输入框
    private View verificationCodeBg = null;
    private CursorTextView verificationCodeInput = null;

    // 验证码框
    private ImageView verificationImage = null;
    /**
     * Shown only when a verification fetch takes longer than 500 ms; see showVerificationProgress.
     */
    private View verificationProgress = null;

    private ImageView qrImage = null;
    private View activateNowLayout = null;
    private View paySuccessLayout = null;

    /**
     * Holds both keyboards; the code keeps only one of them visible at a time.
     */
    private View keyboardView = null;
    private QIYIKeyboard activationKeyboard = null;
    private QIYIKeyboard verificationKeyboard = null;

    /**
     * 执行激活码的ProgressBar
     */
    LinearLayout progressLayout = null;

    /**
     * True from the moment a verification fetch is scheduled until VerificationTask finishes; the
     * delayed spinner checks it before appearing.
     */
    private boolean verificationLoading = false;
    /**
     * Blocks overlapping VerificationTask runs: cleared when the image is clicked and set again
     * when the task completes.
     */
    private boolean verificationRefreshable = true;

    /**
     * Created lazily by _Runnable and reused for every failure message.
     */
    GlobalDialog globalDialog = null;

    /**
     * Large background bitmap that lives only between onResume and onStop, so it is reloaded each
     * time the screen comes back.
     */
    private Bitmap infoBgBitmap = null;

    /**
     * 从专辑进入
     */
    public static final int TAG_FROM_ALBUM = 1;

    /**
     * 从播放器界面进入
     */
    public static final int TAG_FROM_PLAYER = 2;

    /**
     * 从VIP中心进入
     */
    public static final int TAG_FROM_ACCOUNT = 3;

    /**
     * intent 中表示入口来源的标签
     */
    public static final String FROM_TAG = "from_tag";

    /**
     * intent 中传过来的 qpId 参数
     */
    public static final String QR_QPID = "qr_qpid";

    /**
     * Application context used for every resource-name lookup.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getApplicationContext();
        // The root stacks the inflated scroll area and a full-screen progress overlay, so the
        // overlay can cover the content.
        RelativeLayout layout = new RelativeLayout(this);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The config background is optional; without it the root keeps its default background.
        Drawable backgroundDrawable = AccountProject.get().getConfig().getBackgroundDrawable();
        if (backgroundDrawable != null) {
            layout.setBackgroundDrawable(backgroundDrawable);
        }
        LayoutInflater inflater = getLayoutInflater();
        scrollArea = (ScrollAreaViewGroup) inflater.inflate(
                ResourceUtils.getLayoutId(context, "activity_vip_guide"), null);
        keyboardView = scrollArea.findViewById(
                ResourceUtils.getIdentifier(context, "vip_guide_keyboard_view"));
        activationKeyboard = (QIYIKeyboard) keyboardView.findViewById(ResourceUtils.getIdentifier(context, "vip_guide_keyboard_activation_code"));
        activationKeyboard.setKeyListener(activationKeyListener);
        // The activation keyboard is the one visible first; the verification keyboard is hidden a
        // few lines below until needed.
        activationKeyboard.initKeyLayout(2);
        verificationKeyboard = (QIYIKeyboard) keyboardView.findViewById(ResourceUtils.getIdentifier(context, "vip_guide_keyboard_verification_code"));
        verificationKeyboard.setKeyListener(verificationKeyListener);
        // Gives the verification keyboard's confirm key an activation label and icon, matching
        // that its commit starts activation.
        verificationKeyboard.setConfirmTextAndDrawable(
                ResourceUtils.getStringId(context, "keyboard_activation"),
                ResourceUtils.getDrawableId(context, "vip_guide_icon_activate_now"));
        verificationKeyboard.initKeyLayout(1);
        verificationKeyboard.setVisibility(View.GONE);

        contentView = scrollArea.findViewById(ResourceUtils.getIdentifier(context, "vip_guide_content_view"));
        infoBgImage = (ImageView) scrollArea.findViewById(ResourceUtils.getIdentifier(context, "vip_guide_content_info_bg"));
        infoWebView = (WebView) contentView.findViewById(ResourceUtils.getIdentifier(context, "vip_guide_content_info"));
        // Layer type 1 is View.LAYER_TYPE_SOFTWARE; together with background color 0, which is
        // fully transparent, the HTML draws without its own backdrop.
        this.infoWebView.setLayerType(1, null);
        this.infoWebView.setBackgroundColor(0);
        // Not focusable, so D-pad focus moves only among the inputs, image and buttons.
        this.infoWebView.setFocusable(false);
        // Wide viewport plus overview mode scale the product HTML to fit the view width.
        this.infoWebView.getSettings().setUseWideViewPort(true);
        this.infoWebView.getSettings().setLoadWithOverviewMode(true);

        activationCodeBg = contentView.findViewById(ResourceUtils.getIdentifier(context, "vip_guide_content_input_activation_code_bg"));
        activationCodeInput = (CursorTextView) contentView.findViewById(ResourceUtils.getIdentifier(context, "vip_guide_content_input_activation_code"));
        activationCodeInput.setOnClickListener(this);
        activationCodeInput.setOnFocusChangeListener(this);

        verificationCodeBg = contentView.findViewById(ResourceUtils.getIdentifier(context, "vip_guide_content_input_verification_code_bg"));
        verificationCodeInput = (CursorTextView) contentView.findViewById(ResourceUtils.getIdentifier(context, "vip_guide_content_input_verification_code"));
        verificationCodeInput.setOnClickListener(this);
        verificationCodeInput.setOnFocusChangeListener(this);

        verificationImage = (ImageView) contentView.findViewById(ResourceUtils.getIdentifier(context, "vip_guide_content_img_verification_code"));
        verificationImage.setOnClickListener(this);
        verificationImage.setOnFocusChangeListener(this);
        verificationProgress = contentView.findViewById(ResourceUtils.getIdentifier(context, "vip_guide_content_progressbar_verification_code"));

        qrImage = (ImageView) contentView.findViewById(ResourceUtils.getIdentifier(context, "vip_guide_content_img_qr_code"));
        // The config picks one of two sets of placeholder images, shown until the real
        // verification and QR bitmaps arrive.
        if (AccountProject.get().getConfig().isGitvUI()) {
            verificationImage.setImageResource(ResourceUtils.getDrawableId(context, "vip_guide_verification_default_bg_gitv"));
            qrImage.setImageResource(ResourceUtils.getDrawableId(context, "vip_guide_default_qr_code_gitv"));

        } else {
            verificationImage.setImageResource(ResourceUtils.getDrawableId(context, "vip_guide_verification_default_bg_iqiyi"));
            qrImage.setImageResource(ResourceUtils.getDrawableId(context, "vip_guide_default_qr_code_iqiyi"));
        }

        int activateNowId = ResourceUtils.getIdentifier(context, "vip_guide_content_btn_activate_now_layout");
        activateNowLayout = contentView.findViewById(activateNowId);
        activateNowLayout.setOnClickListener(this);
        activateNowLayout.setOnFocusChangeListener(this);

        paySuccessLayout = contentView.findViewById(ResourceUtils.getIdentifier(context, "vip_guide_content_btn_pay_success_layout"));
        paySuccessLayout.setOnClickListener(this);
        paySuccessLayout.setOnFocusChangeListener(this);
        // Pressing right from the pay-success button moves to the activate button.
        paySuccessLayout.setNextFocusRightId(activateNowId);

        // The pay-success button gets the initial focus.
        paySuccessLayout.requestFocus();

        // 添加progressBar progressLayout
        progressLayout = new LinearLayout(this);
        progressLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        progressLayout.setGravity(Gravity.CENTER);
        progressLayout.setVisibility(View.GONE);
        ProgressBarItem progressBar = new ProgressBarItem(this);
        progressLayout.addView(progressBar);

        layout.addView(scrollArea);
        // Added after scrollArea so it draws on top of the content.
        layout.addView(progressLayout); // 添加progressBar progressLayout
        setContentView(layout);

        // Without a user id the screen closes before the passport is fetched or any task starts,
        // since every task sends userId.
        userId = AccountHelper.getUserId(this);
        if(userId == null || "".equals(userId)) {
            finish();
            return;
        }

        passport = PassportHelper.getInstance().getPassport();

        versionString = AccountProject.get().getConfig().getVersionString();
        vrsUuid = AccountProject.get().getConfig().getVrsUUID();
        // The layout must be fully wired before this call, because the tasks post results into
        // these views.
        loadData();
    }

    @Override
    protected void onResume() {
        // Paired with onStop: the listener is registered here and removed there, so reloads only
        // happen while the screen is in the foreground.
        super.onResume();
        if (netWorkManager != null) {
            netWorkManager.registerStateChangedListener(netStateListener);
        }

        // load background
        if (infoBgImage != null && infoBgBitmap == null) {
            infoBgBitmap = BitmapUtils.getBitmap4BigPicture(this,
                    ResourceUtils.getDrawableId(context, "vip_guide_info_background"));
            infoBgImage.setImageBitmap(infoBgBitmap);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (netWorkManager != null) {
            netWorkManager.unRegisterStateChangedListener(netStateListener);
        }

        // recycle background
        if (infoBgBitmap != null) {
            // Recycled here and nulled so the next onResume loads a fresh copy.
            infoBgBitmap.recycle();
            infoBgBitmap = null;
        }
    }

    @Override
    protected void onDestroy() {
        // isBitmapValid avoids recycling a bitmap that is null or already recycled.
        if (isBitmapValid(verificationBitmap)) {
            verificationBitmap.recycle();
            verificationBitmap = null;
        }
        if (isBitmapValid(qrBitmap)) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
        stopCursors();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Opens the activation keyboard: hides the other keyboard, shows the variable area, moves
        // the cursor to this input, and sets both buttons' down focus to NO_ID so default focus
        // search can reach the keyboard; the back key later points them at themselves again.
        if (id == ResourceUtils.getIdentifier(context, "vip_guide_content_input_activation_code")) {
            activationKeyboard.setVisibility(View.VISIBLE);
            activationKeyboard.restoreFocus(101);
            verificationKeyboard.setVisibility(View.GONE);
            scrollArea.showVariableArea();
            stopCursors();
            activationCodeInput.startCursor(650L);
            activateNowLayout.setNextFocusDownId(View.NO_ID);
            paySuccessLayout.setNextFocusDownId(View.NO_ID);

            // Reloads the product HTML into the WebView, presumably so the text is laid out again
            // after the area change.
            infoWebView.loadData(productHtml, "text/html;charset=UTF-8", null);
        } else if (id == ResourceUtils.getIdentifier(context, "vip_guide_content_input_verification_code")) {
            showVerificationInput();
            verificationKeyboard.restoreFocus(101);
        } else if (id == ResourceUtils.getIdentifier(context, "vip_guide_content_img_verification_code")) {
            // Clicking the image while a fetch is still running does nothing, because the flag
            // stays false until VerificationTask ends.
            if (verificationRefreshable) {
                verificationRefreshable = false;
                showVerificationProgress();
                ThreadUtils.execute(new VerificationTask());
            }
        } else if (id == ResourceUtils.getIdentifier(context, "vip_guide_content_btn_activate_now_layout")) {
            startActivation();
        } else if (id == ResourceUtils.getIdentifier(context, "vip_guide_content_btn_pay_success_layout")) {
            // Checks whether a payment already went through by refreshing user info off the UI
            // thread.
            ThreadUtils.execute(new UserInfoTask());
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // For the two inputs, the highlighted and scaled view is the input's background view with
        // its own scale; for every other view the view itself scales to 1.1. Example: the
        // activation input gains focus, its background switches to bg_focus and scales from 1 to
        // 1.025 over 200 ms.
        View animView = view;
        float animScale = 1.1F;
        int id = view.getId();
        if (id == ResourceUtils.getIdentifier(context, "vip_guide_content_input_activation_code")) {
            setFocusBackground(activationCodeBg, hasFocus);
            animView = activationCodeBg;
            animScale = 1.025F;
        } else if (id == ResourceUtils.getIdentifier(context, "vip_guide_content_input_verification_code")) {
            setFocusBackground(verificationCodeBg, hasFocus);
            animView = verificationCodeBg;
            animScale = 1.0385F;
        }

        // bring view to front
        animView.bringToFront();

        if (animView != null) {
            animView.clearAnimation();
            if (hasFocus) {
                // Animates up only if not already at full scale and down only if still enlarged,
                // so repeated focus events do not restart the animation.
                if (animView.getScaleX() < animScale) {
                    AnimationUtils2.startScaleAnimation(animView, true,
                            animScale, 200, true);
                }
            } else {
                if (animView.getScaleX() > 1f) {
                    AnimationUtils2.startScaleAnimation(animView, false,
                            animScale, 200, true);
                }
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean isConsume = false;
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            if (scrollArea.isVariableAreaShow()) {
                // restore cursor
                if (activationCodeInput.isRunning()) {
                    activationCodeInput.requestFocus();
                }
                if (verificationCodeInput.isRunning()) {
                    verificationCodeInput.requestFocus();
                }
                scrollArea.hideVariableArea();
                activateNowLayout.setNextFocusDownId(activateNowLayout.getId());
                paySuccessLayout.setNextFocusDownId(paySuccessLayout.getId());
                isConsume = true;
            } else {
                finish();
            }
            break;
        }
        return isConsume ? true : super.onKeyUp(keyCode, event);
    }

    // 加载信息 验证码 二维码
    private void loadData() {
        ThreadUtils.execute(new InfoTask());
        showVerificationProgress();
        ThreadUtils.execute(new VerificationTask());
        ThreadUtils.execute(new QRTask());
    }

    // 根据网络的链接状态动态加载数据
    private INetWorkManager.OnNetStateChangedListener netStateListener = new INetWorkManager.OnNetStateChangedListener() {

        @Override
        public void onStateChanged(int oldState, int newState) {
            switch (newState) {
            // 网络可用
            case 1:
            case 2: {
                networkAvailable = true;
                if (oldState != newState) {
                    if (qrBitmap == null || verificationBitmap == null || AccountHelper.isAnyEmpty(new String[]{productHtml})) {
                        loadData();
                    }
                }
                break;
            }
            // 网络不可用
            case 0:
            case 3:
            case 4: {
                networkAvailable = false;
                break;
            }
            default:
                break;
            }
        }
    };

    /**
     * The spinner appears after 500 ms only if verificationLoading is still true; a fetch that
     * finishes sooner clears the flag and the spinner never shows.
     */
    private void showVerificationProgress() {
        verificationLoading = true;
        verificationProgress.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (verificationLoading) {
                    verificationProgress.setVisibility(View.VISIBLE);
                }
            }
        }, 500L);

    }

    /**
     * Uses the overlay's tag as a handshake with ActivationTask. The tag is set to the task's
     * name; after 500 ms the posted runnable shows the overlay only if the tag is unchanged, then
     * clears it. Example: the server answers in 200 ms, the task has already set the tag to "", so
     * the overlay stays hidden. If it answers in 2 s, the overlay appears at 500 ms and the task
     * hides it when done.
     */
    private void startActivation() {
        if (progressLayout != null) {
            progressLayout.setTag(ActivationTask.class.getSimpleName());
            progressLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Object tag = progressLayout.getTag();
                    if (null != tag && tag instanceof String) {
                        String s = (String) tag;
                        if (s.equals(ActivationTask.class.getSimpleName())) {
                            progressLayout.setVisibility(View.VISIBLE);
                        } else {
                            progressLayout.setVisibility(View.GONE);
                        }
                        progressLayout.setTag("");
                    }
                }
            }, 500);
        }
        ThreadUtils.execute(new ActivationTask());
    }

    /**
     * Same steps as the activation input click, but for the verification input and keyboard.
     */
    private void showVerificationInput() {
        verificationKeyboard.setVisibility(View.VISIBLE);
        activationKeyboard.setVisibility(View.GONE);
        scrollArea.showVariableArea();
        stopCursors();
        verificationCodeInput.startCursor(650L);
        activateNowLayout.setNextFocusDownId(View.NO_ID);
        paySuccessLayout.setNextFocusDownId(View.NO_ID);
        infoWebView.loadData(productHtml, "text/html;charset=UTF-8", null);
    }

    private void setFocusBackground(View view, boolean hasFocus) {
        view.setBackgroundResource(hasFocus ? ResourceUtils.getDrawableId(context, "bg_focus")
                : ResourceUtils.getDrawableId(context, "bg_unfocus"));
    }

    /**
     * Stops both cursors so that, after a switch, only the newly started input shows one.
     */
    private void stopCursors() {
        activationCodeInput.stopCursor();
        verificationCodeInput.stopCursor();
    }

    private static boolean isBitmapValid(Bitmap bitmap) {
        return bitmap != null && !bitmap.isRecycled();
    }

    /**
     * Each text change delivers the full current text, which replaces the stored code and the
     * displayed text.
     */
    private IKeyboardListener activationKeyListener = new IKeyboardListener() {
        @Override
        public void onTextChange(String activationCode) {
            VipGuideActivity.this.activationCode = activationCode;
            VipGuideActivity.this.activationCodeInput
                    .setText(VipGuideActivity.this.activationCode);
        }

        @Override
        public void onSearchActor(String keyword) {
        }

        @Override
        public void onCommit(String actorName) {
            // Committing the activation code moves on to the verification input, but only while
            // the activation keyboard is the visible one.
            if (activationKeyboard.getVisibility() == View.VISIBLE) {
                showVerificationInput();
                verificationKeyboard
                        .restoreFocus(101);
            }
        }
    };

    private IKeyboardListener verificationKeyListener = new IKeyboardListener() {
        @Override
        public void onTextChange(String verificationCode) {
            VipGuideActivity.this.verificationCode = verificationCode;
            VipGuideActivity.this.verificationCodeInput
                    .setText(VipGuideActivity.this.verificationCode);
        }

        @Override
        public void onSearchActor(String keyword) {
        }

        @Override
        public void onCommit(String actorName) {
            // Committing the verification code starts activation with both stored codes.
            if (verificationKeyboard.getVisibility() == View.VISIBLE) {
                startActivation();
            }
        }
    };

    /**
     * get recommended product info and product marketing information
     */
    class InfoTask implements Runnable {
        @Override
        public void run() {
            if (passport != null) {
            	int cnt = 0;
                PResult<ProductInfo> result = passport.recommendProduct(versionString, userId);
                while (result == null || result.getResultCode() != PResultCode.SUCCESS) {
                	if(cnt++ >= 3)
                		break;
                	if(LogUtils.mIsDebug) {
                		LogUtils.d(TAG, "VipGuideActivity --- InfoTask --- result == " + result);
                		LogUtils.d(TAG, "VipGuideActivity --- InfoTask --- result.getResultCode()==" + result.getResultCode());
                		LogUtils.d(TAG, "VipGuideActivity --- InfoTask --- PResultCode.SUCCESS==" + PResultCode.SUCCESS);
                	}
                	result = passport.recommendProduct(versionString, userId);
                }
                LogUtils.d(TAG, "VipGuideActivity --- InfoTask--- count = " + cnt);
                final ProductInfo productInfo = result != null ? result.getData() : null;
                if (productInfo != null) {
                    Product product = productInfo.getProduct();
                    // Content and promotion are joined in that order into a single HTML string.
                    productHtml = product.content + product.promotion;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            infoWebView.loadData(productHtml, "text/html;charset=UTF-8", null);
                        }
                    });
                }
            }
            else
            	LogUtils.d(TAG, "VipGuideActivity --- InfoTask --- passport = null");
        }
    }

    /**
     * load the verification code image
     */
    class VerificationTask implements Runnable {
        @Override
        public void run() {
            final Bitmap tempBitmap = verificationBitmap;
            if (verificationWidth <= 0) {
                verificationWidth = (int) getResources().getDimension(
                        ResourceUtils.getDimenId(getApplicationContext(), "dimen_133dp"));
            }
            if (verificationHeight <= 0) {
                verificationHeight = (int) getResources().getDimension(
                        ResourceUtils.getDimenId(getApplicationContext(), "dimen_57dp"));
            }
            if (passport != null) {
            	int cnt = 0;
                verificationBitmap = passport.getVerificationCode(verificationWidth, verificationHeight, userId);
                // Retries while the bitmap is null, at most four calls in total, as in InfoTask.
                while (verificationBitmap == null) {
                	if(cnt++ >= 3)
                		break;
                	LogUtils.d(TAG, "VipGuideActivity --- VerificationTask --- mVerificationBitmap="+String.valueOf(verificationBitmap));
                	verificationBitmap = passport.getVerificationCode(verificationWidth, verificationHeight, userId);
                }
                LogUtils.d(TAG, "VipGuideActivity --- VerificationTask--- count = " + cnt + ", mVerificationBitmap = "+String.valueOf(verificationBitmap));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (isBitmapValid(verificationBitmap)) {
                                LogUtils.d(TAG, "VipGuideActivity --- VerificationTask--- runOnUiThread , mVerificationBitmap = "+String.valueOf(verificationBitmap));
                                // Displays a rounded copy with radius 6, while verificationBitmap
                                // itself keeps the unrounded image.
                                verificationImage.setImageBitmap(BitmapUtils.GetRoundCornerBitmap(verificationBitmap, 6));
                                verificationProgress.setVisibility(View.GONE);
                                // When the new fetch fails, this block is skipped and the previous
                                // image stays on screen without being recycled.
                                if (isBitmapValid(tempBitmap)) {
                                    LogUtils.d(TAG, "VipGuideActivity --- VerificationTask--- recycle , tempBitmap = "+String.valueOf(tempBitmap));
                                    tempBitmap.recycle();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // These flags are reset on the worker thread right after posting, possibly before
                // the UI runnable has run.
                verificationLoading = false;
                verificationRefreshable = true;
            }
            else
            	LogUtils.d(TAG, "VipGuideActivity --- VerificationTask --- passport=null");
        }
    }

    /**
     * load the QR code image
     */
    class QRTask implements Runnable {
        @Override
        public void run() {
            if (isBitmapValid(qrBitmap)) {
                qrBitmap.recycle();
                qrBitmap = null;
            }
            // The QR size is resolved once from a dimension resource and cached.
            if (qrSize <= 0) {
                qrSize = (int) getResources().getDimension(
                        ResourceUtils.getDimenId(getApplicationContext(), "dimen_140dp"));
            }

            Intent intent = getIntent();
            int fcTag = intent.getIntExtra(FROM_TAG, -1);
            QuickMarkType qrType = QuickMarkType.FC_MYACCOUNT;
            switch (fcTag) {
            case TAG_FROM_ALBUM:
                qrType = QuickMarkType.FC_VIPDETAIL;
                break;
            case TAG_FROM_PLAYER:
                qrType = QuickMarkType.FC_PREVIEW;
                break;
            case TAG_FROM_ACCOUNT:
                qrType = QuickMarkType.FC_MYACCOUNT;
                break;
            default:
                qrType = QuickMarkType.FC_MYACCOUNT;
                break;
            }

            qrBitmap = null;

            int cnt = 0;
            if (passport != null) {
                String qpId = intent.getStringExtra(QR_QPID);
                LogUtils.d(TAG, "VipGuideActivity --- QRTask --- intent qpId = " + qpId);
                qrBitmap = passport.getQuickMark(qrType, userId, qrSize, vrsUuid);
                // Retries while the QR bitmap is null, at most four calls in total.
                while (qrBitmap == null) {
                	if(cnt++ >= 3)
                		break;
                	LogUtils.d(TAG, "VipGuideActivity --- QRTask --- mQRBitmap="+String.valueOf(qrBitmap));
                	qrBitmap = passport.getQuickMark(qrType, userId, qrSize, vrsUuid, qpId);
                }
                LogUtils.d(TAG, "VipGuideActivity --- QRTask--- count = " + cnt);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if (isBitmapValid(qrBitmap)) {
                                // The QR frame background is set only once a real QR image
                                // arrives, replacing the placeholder look.
                                qrImage.setBackgroundResource(ResourceUtils.getDrawableId(context, "vip_guide_qr_code_bg"));
                                qrImage.setImageBitmap(qrBitmap);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            else
            	LogUtils.d(TAG, "VipGuideActivity --- QRTask --- passport!=null");
        }
    }

    /**
     * execute the activation code on server.
     */
    class ActivationTask implements Runnable {
        @Override
        public void run() {
            if (passport != null) {
                PResult<ActivationCodeInfo> result = passport.buyProductByActivationCode(activationCode,
                        verificationCode, userId);
                PResultCode result_code = result.getResultCode();
                if (result_code == PResultCode.SUCCESS) {
                    Handler uiThreadHandler = new Handler(Looper.getMainLooper());
                    uiThreadHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(VipGuideActivity.this, ResourceUtils.getStringId(context, "login_msg_activate_success"),
                                    Toast.LENGTH_SHORT);
                        }
                    });
                    try {
                        Thread.sleep(2500L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // 激活兑换激活码成功后再执行一次 getUserInfo
                    PResult<UserInfo> getUserInfoResult = passport.getUserInfo(userId);
                    LogUtils.d(TAG, "VipGuideActivity--- ActivationTask + getUserInfo = " + getUserInfoResult);
                    if(getUserInfoResult != null)
                        setVipUser(VipGuideActivity.this, ((UserInfo)getUserInfoResult.getData()).getUser());

                    IntentUtils.startLoginActivity(VipGuideActivity.this, 4, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    ActivationCodeInfo activationCodeInfo = result.getData();
                    String failMsg = "";
                    if (activationCodeInfo != null) {
                        failMsg = activationCodeInfo.msg;
                    } else {
                        failMsg = getString(ResourceUtils.getStringId(context, "update_network_error"));
                    }
                    runOnUiThread(new _Runnable(failMsg));
                }
                // Clearing the tag first makes any still-pending delayed runnable from
                // startActivation hide the overlay instead of showing it.
                if (progressLayout != null) {
                    progressLayout.setTag("");
                    if(progressLayout.getVisibility() == View.VISIBLE)
                        progressLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                progressLayout.setVisibility(View.GONE);
                            }
                        });
                }
            }
        }
    }

    /**
     * refresh the user info after payment and check the vip state.
     */
    class UserInfoTask implements Runnable {
        @Override
        public void run() {
            String mUid = AccountHelper.getUserId(VipGuideActivity.this);
            if (passport != null) {
                PResult<UserInfo> result = passport.getUserInfo(mUid);
                UserInfo userinfo = result.getData();
                if(userinfo != null)
                    setVipUser(VipGuideActivity.this, userinfo.getUser());
                // The type is read back from AccountHelper, so it reflects what setVipUser just
                // wrote, or the earlier stored value when no user info came back.
                UserType userType = AccountHelper.getUserType(VipGuideActivity.this);
                if (userType == UserType.PLATINUM_VIP_MEMBER) {
                    IntentUtils.startLoginActivity(VipGuideActivity.this, 5, Intent.FLAG_ACTIVITY_CLEAR_TOP);
                } else {
                    // When not platinum, the dialog shows a network error if the last callback
                    // said the network is down, otherwise a "payment not successful" message.
                    String failMsg = !networkAvailable ? getString(ResourceUtils.getStringId(context, "update_network_error")) :
                    	getString(ResourceUtils.getStringId(context, "login_msg_pay_no_success"));
                    runOnUiThread(new _Runnable(failMsg));
                }
            }
        }
    }

    /**
     * Writes the VIP flag, user type and, when present, the deadline date into AccountHelper. A
     * null user does nothing, and a missing VIP info or deadline skips only the date. Exceptions
     * are caught so the caller still goes on to navigation.
     */
    private static void setVipUser(VipGuideActivity activity, User user) {
    	try {
    		LogUtils.d(TAG, "VipGuideActivity--- ActivationTask + setVipUser info = "+user);
            if (user != null) {
            	LogUtils.d(TAG, "VipGuideActivity--- ActivationTask + setVipUser isVipMember = "+user.isVipMember() + ",getUserType = "+user.getUserType());
                AccountHelper.setVipMember(activity, user.isVipMember());
                AccountHelper.setUserType(activity, user.getUserType());
                QiyiVipInfo qiyiVipInfo = user.getQiyiVipInfo();
                if (qiyiVipInfo != null) {
                	LogUtils.d(TAG, "VipGuideActivity--- ActivationTask + setVipUser getDeadLine = "+qiyiVipInfo.getDeadLine());
                    DeadLine deadLine = qiyiVipInfo.getDeadLine();
                    if (deadLine != null) {
                        AccountHelper.setDeadLine(activity, deadLine.date);
                    }
                    LogUtils.d(TAG, "VipGuideActivity--- ActivationTask + setVipUser info done!!!!");
                }
            }
    	} catch (Exception e) {
    		e.printStackTrace();
    	}
    }

    /**
     * Always posted with runOnUiThread because it touches the dialog; the dialog is created once
     * and reused with each new message.
     */
    private class _Runnable implements Runnable {
    	private String failMsg;
    	_Runnable(String message) {
    		this.failMsg = message;
    	}

    	@Override
    	public void run() {
            if (globalDialog == null) {
                globalDialog = AccountProject.get().getGlobalDialog(
                        VipGuideActivity.this);
            }
            globalDialog.setParams(failMsg);
            globalDialog.show();
    	}
    }
}
