/*
 * Shows the start ad with its QR box, the pause ad with or without a QR code, an ad countdown and
 * a tip line over the player. Construction inflates the layout, reads pixel sizes from the
 * project's AdUISetting and then sizes the pause views from their background paddings. setStartAd
 * and setPauseAd store the item in the shared adItem field, size the start box from the fullScreen
 * and zoomRatio state that switchScreen records, and start QR or image loading whose callbacks get
 * this overlay. Views are shown and hidden by id, and 3D mode halves widths and horizontal text
 * scale.
 */
package com.velreren.video.player.ui.layout;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tv.client.plugin.player.IThreeDimensional;
import com.velreren.video.R;
import com.velreren.video.player.lib.ads.AdItem;
import com.velreren.video.player.lib.ads.AdItem.QRItem.QRPosition;
import com.velreren.video.player.lib.ui.PauseAdListener;
import com.velreren.video.player.project.ui.AdTimeView;
import com.velreren.video.player.project.ui.ThreeDimensionalCapable;
import com.velreren.video.project.AdUISetting;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;

import java.util.Random;

public class AdControllerOverlay extends RelativeLayout  implements IThreeDimensional , ThreeDimensionalCapable , AdController
{
    /**
     * Used for inflating the layout and for resource lookups in getMannerTip.
     */
    private Context context;
    /**
     * Item shared by the start and pause paths, so each setter replaces the other's item; read by
     * the sizing methods, hidePauseAd and showPauseAdViews.
     */
    AdItem adItem;
    PauseAdListener pauseAdListener;
    /**
     * Set only by setThreeDimensional(true); the sizing methods halve widths while it is set.
     */
    private boolean threeDimensional;

    private ImageView pauseNoQrImage;
    ImageView pauseQrImage;
    ImageView startImage;
    private RelativeLayout startAdLayout;
    private RelativeLayout pauseQrLayout;
    private TextView tipView;
    private AdTimeView adTimeView;
    ImageView startLogo;
    TextView pauseText;
    /**
     * View ids kept so showView, hideView and getViewName can compare against them.
     */
    private int tipViewId;
    private int adTimeViewId;
    private int mannerViewId;
    int startAdViewId;
    private int pauseAdViewId;
    private int pauseAdNoQrViewId;
    private TextView mannerText;
    private RelativeLayout pauseAdLayout;
    private View pauseAdSeparator;
    TextView qrTitleText;
    TextView adTimeLabel;
    TextView startText;
    /**
     * Set by hidePauseAd and cleared by showPauseAd.
     */
    boolean adHidden = false; // 是否被手动隐藏控件
    /**
     * Written by switchScreen; setStartAd picks the fullscreen or windowed sizing from these.
     * Before any switchScreen call they hold false and 0, so setStartAd takes the windowed path
     * with a zoom of 0.
     */
    private boolean fullScreen;
    private float zoomRatio;

    /**
     * Sizes below are copied from AdUISetting in loadUiSettings and treated as raw pixels.
     */
    private int logoBaseHeight;
    private int baseHeight; // 全屏-高
    private int qrBaseHeight; // 小屏-高
    private int baseWidth;
    private int bottomMargin;
    private int sideMargin;
    private int logoBaseWidth;
    private int startTextSize;
    private int pauseTextSize;
    private int tipBaseHeight;
    private int tipTextSize;
    private int screenWidth;

    /**
     * Clamped QR height scale used by the last adjustStartAdPostion call.
     */
    private float ratio;
    /**
     * Only scales strictly between 0.42 and 0.5 are kept; any other value falls back to 0.42.
     */
    private static float upperRatioLimit = 0.5f;
    private static float defaultRatio = 0.42f;
    /**
     * Fullscreen start box width as a share of its height.
     */
    private static float widthRatio = 0.7f;
    private int verticalPadding;
    private int horizontalPadding;
    private int pauseTopMargin;
    private int topMarginBase;
    private int tipTopMargin;
    private int startTopMargin;
    private int pauseHorizontalPadding;
    private int textMargin;
    /**
     * Sizes worked out in layoutViews and kept so setThreeDimensional can halve them later.
     */
    private int tipLayoutHeight;
    private int tipLayoutWidth;
    private int tipLayoutTopMargin;
    /**
     * Width given to pauseQrImage in layoutViews.
     */
    private int startLayoutWidth;
    /**
     * Width given to pauseQrLayout in layoutViews.
     */
    private int pauseLayoutWidth;
    /**
     * Static, so the 3D manner tip alternation is shared by every instance of this overlay.
     */
    private static boolean mannerToggled = false;
    private static String mannerTipCache;
    Handler handler = new Handler();

    /**
     * Every constructor stores the context and runs initView; the flag argument does not change
     * anything here.
     */
    public AdControllerOverlay(Context context, boolean flag)
    {
        super(context);
        this.context = context;
        initView();
    }
    public AdControllerOverlay(Context context)
    {
        super(context);
        this.context = context;
        initView();
    }
    public AdControllerOverlay(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
        this.context = context;
        initView();
    }

    /**
     * Inflates the layout into this view as parent, caches the child views, then sizes them.
     */
    private void initView()
    {
        ((LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.player_ad_overlay, this);

        this.pauseNoQrImage = ((ImageView)findViewById(R.id.ad_pause_noqr_image));
        this.pauseAdLayout = ((RelativeLayout)findViewById(R.id.ad_pause_layout));
        this.pauseQrImage = ((ImageView)findViewById(R.id.ad_pause_qr_image));
        this.pauseQrLayout = ((RelativeLayout)findViewById(R.id.ad_pause_qr_layout));
        this.startImage = ((ImageView)findViewById(R.id.ad_start_qr_image));
        this.qrTitleText = ((TextView)findViewById(R.id.ad_qr_title));
        this.adTimeLabel = ((TextView)findViewById(R.id.ad_time_label));
        this.mannerText = ((TextView)findViewById(R.id.ad_manner_text));
        this.startAdLayout = ((RelativeLayout)findViewById(R.id.ad_start_layout));
        this.startLogo = ((ImageView)findViewById(R.id.ad_start_logo));
        this.startText = ((TextView)findViewById(R.id.ad_start_text));
        this.pauseText = ((TextView)findViewById(R.id.ad_pause_text));
        this.pauseAdSeparator = findViewById(R.id.ad_pause_separator);
        this.adTimeView = ((AdTimeView)findViewById(R.id.welcome_skip_text));
        this.tipView = ((TextView)findViewById(R.id.ad_tip));
        this.tipViewId = R.id.ad_tip;
        this.adTimeViewId = R.id.welcome_skip_text;
        this.startAdViewId = R.id.ad_start_layout;
        this.pauseAdViewId = R.id.ad_pause_layout;
        this.pauseAdNoQrViewId = R.id.ad_pause_noqr_image;

        // Settings must be loaded first, because layoutViews reads verticalPadding,
        // horizontalPadding and topMarginBase.
        this.loadUiSettings();
        this.layoutViews();
    }

    /**
     * 显示广告时间和提示信息
     */
    @Override
    public void showAdTime(int adTime)
    {
        // The countdown starts before the visibility checks, so it runs even if the overlay is
        // hidden.
        this.adTimeView.startCountDown(adTime);
        // isShown is also false when an ancestor is hidden; only this view's own visibility is
        // set.
        if (!isShown())
        {
            this.ensureVisible();
        }
        this.showView(new int[]
        { this.adTimeViewId, this.tipViewId });
    }
    /**
     * 显示广告时间，隐藏提示信息
     */
    @Override
    public void showAdTimeWithoutTip(int adTime)
    {
        // Same as showAdTime, except the tip view is hidden explicitly in case an earlier call
        // showed it.
        this.adTimeView.startCountDown(adTime);
        if (!isShown())
        {
            this.ensureVisible();
        }
        this.showView(new int[]
        { this.adTimeViewId });
        this.hideView(new int[]
        { this.tipViewId });
    }
    /**
     * 确保控件可见
     */
    private void ensureVisible()
    {
        setVisibility(View.VISIBLE);
    }

    /**
     * Read once during construction; later changes to the project settings are not picked up by an
     * existing overlay.
     */
    private void loadUiSettings()
    {
        AdUISetting adUISetting = ProjectManager.getInstance().getProjectConfig().getAdUISetting();

        this.qrBaseHeight = adUISetting.getQrBaseHeight();
        this.baseHeight = adUISetting.getBaseHeight();
        this.baseWidth = adUISetting.getBaseWidth();
        this.pauseTextSize = adUISetting.getPauseTextSize();
        this.bottomMargin = adUISetting.getBottomMargin();
        this.sideMargin = adUISetting.getSideMargin();
        this.logoBaseHeight = adUISetting.getLogoBaseHeight();
        this.logoBaseWidth = adUISetting.getLogoBaseWidth();
        this.startTextSize = adUISetting.getStartTextSize();
        this.tipBaseHeight = adUISetting.getTipBaseHeight();
        this.tipTextSize = adUISetting.getTipTextSize();
        this.verticalPadding = adUISetting.getVerticalPadding();
        this.horizontalPadding = adUISetting.getHorizontalPadding();
        this.pauseTopMargin = adUISetting.getPauseTopMargin();
        this.topMarginBase = adUISetting.getTopMarginBase();
        this.screenWidth = adUISetting.getScreenWidth();
        this.tipTopMargin = adUISetting.getTipTopMargin();
        this.startTopMargin = adUISetting.getStartTopMargin();
        this.pauseHorizontalPadding = adUISetting.getPauseHorizontalPadding();
        this.textMargin = adUISetting.getTextMargin();
    }

    /**
     * Sizes and places the start box and logo for fullscreen; does nothing unless the item needs a
     * QR code, and in that branch getQrItem() is used without a null check.
     */
    private void adjustStartAdPostion()
    {
        if (LogUtils.mIsDebug)
            LogUtils.d("Player/ui/AdControllerOverlay", "adjustStartAdPostion");

        if (adItem != null && adItem.isNeedQr())
        {
            QRPosition position = adItem.getQrItem().getPosition();
            float scaledHeight;
            RelativeLayout.LayoutParams logoParams;

            //根据ratio的值，调整startAdLayout的高度、宽度、左下margin
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)startAdLayout.getLayoutParams();
            //startAdLayout的高度
            this.ratio = adItem.getQrItem().getHeightScale();
            //高度比例需在(0.42f, 0.5f)之间，否则取默认值
            if ((ratio <= defaultRatio) || (ratio >= upperRatioLimit))
                ratio = defaultRatio;
            // With baseHeight 1000 and heightScale 0.45: height 450, width 315 (157 in 3D); on the
            // right side with screenWidth 1920 and sideMargin 40 the left margin is 1920 - 315 -
            // 40 = 1565.
            scaledHeight = (baseHeight * ratio);
            layoutParams.height = ((int)scaledHeight);
            //startAdLayout的宽度 = baseHeight * ratio * widthRatio
            layoutParams.width = ((int)(scaledHeight * widthRatio));
            if (threeDimensional == true)
                layoutParams.width = ((int)(scaledHeight * widthRatio / 2));
            //startAdLayout靠底部对齐
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            //startAdLayout距离底部的margin
            layoutParams.bottomMargin = bottomMargin;
            //片头在左边时距离屏幕左边sideMargin，
            //否则距离屏幕左边：screenWidth - baseHeight * ratio * widthRatio - sideMargin
            if (position == QRPosition.LEFT)
                layoutParams.leftMargin = sideMargin;
            else
                layoutParams.leftMargin = ((int) (screenWidth - scaledHeight * widthRatio - sideMargin));
            startAdLayout.setLayoutParams(layoutParams);

            logoParams = (RelativeLayout.LayoutParams)startLogo.getLayoutParams();
            // The logo grows with ratio relative to the default: logoBaseHeight 84 at ratio 0.45
            // gives 84 × 0.45 / 0.42 = 90.
            int logoHeight = (int)(logoBaseHeight * ratio / defaultRatio);
            int logoWidth = (int)(logoBaseWidth * ratio / defaultRatio);
            logoParams.height = logoHeight;
            logoParams.width = logoWidth;
            logoParams.topMargin = textMargin;
            startLogo.setLayoutParams(logoParams);
        }
    }

    /**
     * Expects adItem to hold a QR item, which setStartAd ensures; an empty QR url starts no task
     * and leaves the start image unchanged.
     */
    private void setStartAdInfo()
    {
        if (LogUtils.mIsDebug)
            LogUtils.d("Player/ui/AdControllerOverlay", "setStartAdInfo()");
        String url = adItem.getQrItem().getUrl();
        if (!StringUtils2.isEmpty(url))
        {
            if (LogUtils.mIsDebug)
                LogUtils.d("Player/ui/AdControllerOverlay", "setStartAdInfo getUrl=" + url);

            createQRImageAsync(adItem.getQrItem().getUrl(), startCallback, adItem);
        }
    }
    /**
     * Create QR image in working thread.
     * @param content content string of the QR image
     * @param callback callback to handle the QR image
     * @param adItem AdItem passed on to the task
     */
    private void createQRImageAsync(String content, QrCallback callback, AdItem adItem)
    {
        if (LogUtils.mIsDebug)
            LogUtils.d("Player/ui/AdControllerOverlay", "createQRImageAsync(" + content + "," + callback + ")");

        // Each call starts a separate task; the item passed along is the one current at request
        // time.
        new QrImageTask(this, content, callback, adItem).start();
    }

    @Override
    public void setTipContent(CharSequence content)
    {
        if (LogUtils.mIsDebug)
            LogUtils.d("Player/ui/AdControllerOverlay", "setTipContent=" + content);

        // A null content keeps the previous tip text.
        if (content != null)
            tipView.setText(content);
    }
    /**
     * Hides both pause views and clears the QR and image bitmaps.
     */
    @Override
    public void hidePauseAd()
    {
        if (LogUtils.mIsDebug)
            LogUtils.d("Player/ui/AdControllerOverlay", "hidePauseAd()");

        // The listener hears about the hide only if a pause view is on screen now; this must run
        // before hideView, since isShown turns false afterwards.
        if (((pauseAdLayout.isShown()) || (pauseNoQrImage.isShown())) && (pauseAdListener != null) && (adItem != null))
            pauseAdListener.onPauseAdHide(adItem.getAdId(), adItem.getImageUrl());

        adHidden = true;
        this.hideView(pauseAdViewId, pauseAdNoQrViewId);
        pauseQrImage.setImageBitmap(null);
        pauseNoQrImage.setImageBitmap(null);
        // The start QR image is cleared too, so hiding the pause ad also blanks a start ad's QR
        // code.
        startImage.setImageBitmap(null);
    }
    @Override
    public void showPauseAd()
    {
        if (LogUtils.mIsDebug)
            LogUtils.d("Player/ui/AdControllerOverlay", "showPauseAd()：mIsAdHide=" + adHidden);

        // Only clears the flag; the pause views appear later through showPauseAdViews.
        adHidden = false;
    }

    /**
     * Nothing is loaded when the item has no image url, even when it needs a QR code.
     */
    private void setPauseAdInfo()
    {
        if (LogUtils.mIsDebug)
            LogUtils.d("Player/ui/AdControllerOverlay", "setPauseAdInfo()");

        if (!StringUtils2.isEmpty(adItem.getImageUrl()))
        {
            AdItem.QRItem adItemQrItem = adItem.getQrItem();
            String url;
            if ((adItem.isNeedQr()) && (adItemQrItem != null))
            {
                url = adItemQrItem.getUrl();
                // The QR path builds a bitmap from the QR url and hands it to pauseCallback.
                if (!StringUtils2.isEmpty(url))
                    createQRImageAsync(url, pauseCallback, adItem);
            }
            else
            {
                // getHandler() returns null while the view is not attached to a window, and that
                // null is passed to the listener.
                updateImageView(pauseNoQrImage, adItem.getImageUrl(), pauseNoQrImage.getHandler());
                if (LogUtils.mIsDebug)
                    LogUtils.d("Player/ui/AdControllerOverlay", "setPauseAdInfo() pasueAd without QR");
            }
        }
    }

    /**
     * While the overlay is shown, DPAD_DOWN or MENU hides the pause ad and is consumed. No key
     * action is checked, so a press and its release each call hidePauseAd. Other keys return false
     * without calling super, so child views get no key events through this overlay.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        boolean handled = true;
        boolean isHideKey;
        if ((event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) || (event.getKeyCode() == KeyEvent.KEYCODE_MENU))
            isHideKey = handled;
        else
            isHideKey = false;
        if ((!isShown()) || (isHideKey == false))
            handled = false;
        else
            hidePauseAd();
        return handled;
    }
    /**
     * Hides tip, countdown (stopping it) and start box; pause views stay as they are.
     */
    @Override
    public void hideAdViews()
    {
        hideView(new int[]
        { this.tipViewId, this.adTimeViewId, this.startAdViewId });
    }
    /**
     * 根据背景图的padding计算各控件的布局参数
     */
    private void layoutViews()
    {
        //计算pauseNoQrImage的宽、高及上边距
        Rect pauseNoQrPaddings = getBgDrawablePaddings(this.pauseNoQrImage.getBackground());

        int bottom = pauseNoQrPaddings.bottom;
        int top = pauseNoQrPaddings.top;
        int left = pauseNoQrPaddings.left;
        int right = pauseNoQrPaddings.right;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.pauseNoQrImage.getLayoutParams();

        this.tipLayoutHeight = (bottom + this.verticalPadding + top);
        this.tipLayoutWidth = (left + this.horizontalPadding + right);
        this.tipLayoutTopMargin = (this.topMarginBase - top);
        layoutParams.height = this.tipLayoutHeight;
        layoutParams.width = this.tipLayoutWidth;
        layoutParams.topMargin = this.tipLayoutTopMargin;
        this.pauseNoQrImage.setLayoutParams(layoutParams);
        //计算pauseQrImage的宽、高
        Rect pauseQrPaddings = getBgDrawablePaddings(this.pauseQrImage.getBackground());

        bottom = pauseQrPaddings.bottom;
        top = pauseQrPaddings.top;
        left = pauseQrPaddings.left;
        right = pauseQrPaddings.right;
        layoutParams = (RelativeLayout.LayoutParams)this.pauseQrImage.getLayoutParams();

        layoutParams.height = (bottom + this.verticalPadding + top);
        // Despite its name, this value is the width of pauseQrImage and is reused when
        // setThreeDimensional halves it.
        this.startLayoutWidth = (left + this.horizontalPadding + right);
        layoutParams.width = this.startLayoutWidth;
        this.pauseQrImage.setLayoutParams(layoutParams);
        //计算pauseQrLayout的宽、高
        Rect pauseQrLayoutPaddings = getBgDrawablePaddings(this.pauseQrLayout.getBackground());

        bottom = pauseQrLayoutPaddings.bottom;
        top = pauseQrLayoutPaddings.top;
        left = pauseQrLayoutPaddings.left;
        right = pauseQrLayoutPaddings.right;
        layoutParams = (RelativeLayout.LayoutParams)this.pauseQrLayout.getLayoutParams();
        layoutParams.height = (bottom + this.verticalPadding + top);
        this.pauseLayoutWidth = (left + this.pauseHorizontalPadding + right);
        layoutParams.width = this.pauseLayoutWidth;
        this.pauseQrLayout.setLayoutParams(layoutParams);
        //根据pauseNoQrImage背景的上边距，计算pauseAdLayout距离顶部的间隔
        layoutParams = (RelativeLayout.LayoutParams)this.pauseAdLayout.getLayoutParams();
        // Same top margin as pauseNoQrImage, so both pause variants line up at topMarginBase.
        layoutParams.topMargin = (this.topMarginBase - pauseNoQrPaddings.top);
        this.pauseAdLayout.setLayoutParams(layoutParams);
    }

    /**
     * A null item is ignored. An item without QR hides the start box and leaves adItem unchanged.
     * A QR item missing its QR data changes nothing.
     */
    @Override
    public void setStartAd(AdItem item)
    {
        if (LogUtils.mIsDebug)
            LogUtils.d("Player/ui/AdControllerOverlay", "setStartAd:adItem=" + item);
        if (item == null)
            return;

        if (item.isNeedQr() == false)
        {
            this.hideView(new int[]
            { this.startAdViewId });
            // The return only skips the log line; the start box is already hidden.
            if (!LogUtils.mIsDebug)
                return;
            LogUtils.d("Player/ui/AdControllerOverlay", "setStartAdInfo   AdInfo is null");
        }
        else if (item.getQrItem() != null)
        {
            this.adItem = item;
            // Uses the mode recorded by the last switchScreen call.
            if (this.fullScreen == true)
                this.adjustStartAdPostion();
            else
                this.adjustWindowedStartAd(this.zoomRatio);
            setStartAdInfo();
        }
    }

    @Override
    public void setPauseAd(AdItem item)
    {
        if (LogUtils.mIsDebug)
            LogUtils.d("Player/ui/AdControllerOverlay", "setPauseAdInfo:adItem=" + item);

        // A null item keeps the previous adItem and loads nothing.
        if (item != null)
        {
            adItem = item;
            setPauseAdInfo();
        }
    }

    /**
     * Returns the drawable's padding, or an empty Rect (all zeros) for a null drawable.
     */
    public static Rect getBgDrawablePaddings(Drawable drawable)
    {
        Rect rect = new Rect();
        if (drawable != null)
            drawable.getPadding(rect);
        if (LogUtils.mIsDebug)
            LogUtils.d("Player/ui/AdControllerOverlay", "getBgDrawablePaddings: " + rect);
        return rect;
    }

    /**
     * Picks one of three tip strings at random; nextInt(3) yields 0 to 2, so one of the three
     * cases always sets resId.
     */
    private String getMannerTip()
    {
        Random random = new Random();
        int resId = 0;
        switch (random.nextInt(3))
        {
        default:
            break;
        case 0:
            resId = R.string.ad_manner_tip_1;
            break;
        case 1:
            resId = R.string.ad_manner_tip_2;
            break;
        case 2:
            resId = R.string.ad_manner_tip_3;
            break;
        }
        return context.getResources().getString(resId);
    }

    /**
     * Ids not found in this layout are skipped; the overlay's own visibility is not changed here.
     */
    void showView(int...viewIds)
    {
        if (LogUtils.mIsDebug)
            LogUtils.d("Player/ui/AdControllerOverlay", "showView:" + getViewNames(viewIds));

        View view;
        for (int viewId : viewIds)
        {
            view = findViewById(viewId);
            if (view != null)
                view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * GONE also frees the view's layout space; hiding the countdown view stops its timer first.
     */
    protected void hideView(int...viewIds)
    {
        if (LogUtils.mIsDebug)
            LogUtils.d("Player/ui/AdControllerOverlay", "hideView() " + getViewNames(viewIds));

        View view;
        for (int viewId : viewIds)
        {
            view = findViewById(viewId);
            if (view != null)
            {
                if (viewId == adTimeViewId)
                    adTimeView.stopCountDown();
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Skips a null view or empty url; otherwise loads the image through the image provider, whose
     * listener receives this overlay, the handler and the target view.
     */
    private void updateImageView(ImageView view, String url, Handler handler)
    {
        if (view == null)
        {
            if (LogUtils.mIsDebug)
                LogUtils.w("Player/ui/AdControllerOverlay", "updateImageView: ImageView is null");
        }
        else if (TextUtils.isEmpty(url))
        {
            if (LogUtils.mIsDebug)
                LogUtils.w("Player/ui/AdControllerOverlay", "updateImageView: no new logo url, return");
        }
        else
        {
            if (LogUtils.mIsDebug)
                LogUtils.w("Player/ui/AdControllerOverlay", "updateImageView: view=" + view);

            ImageRequest request = new ImageRequest(url);
            ImageProviderApi.getImageProvider().loadImage(request, new ImageLoadListener(this, handler, view));
        }
    }

    /**
     * Field initializers run before the constructor body, so both callbacks exist before initView
     * and any later request.
     */
    private QrCallback pauseCallback = new PauseQrCallback(this);
    private QrCallback startCallback = new StartQrCallback(this);

    /**
     * Requires a non-null adItem. Shows the QR or non-QR pause layout, ensures the overlay is
     * visible and then notifies the listener.
     */
    final void showPauseAdViews()
    {
        if (adItem.isNeedQr())
        {
            // Update manner text.
            String mannerTip = getMannerTip();
            // In 3D, the first call caches a new tip and the next reuses it and clears the cache,
            // so consecutive calls, from this or another instance, show the same tip in pairs.
            if (threeDimensional == true)
            {
                if (!mannerToggled)
                {
                    mannerToggled = true;
                    mannerText.setText(mannerTip);
                    mannerTipCache = mannerTip;
                }
                else
                {
                    mannerText.setText(mannerTipCache);
                    mannerToggled = false;
                    mannerTipCache = null;
                }
            }
            else
                mannerText.setText(mannerTip);
            showView(new int[]
            { pauseAdViewId });
        }
        else
        {
            showView(new int[]
            { pauseAdNoQrViewId });
        }

        if (!isShown())
            ensureVisible();

        if (pauseAdListener != null)
            pauseAdListener.onPauseAdShow(adItem.getAdId(), adItem.getImageUrl());
    }

    /**
     * Only true has an effect; false neither resets the flag nor restores widths. The halved
     * widths come from layoutViews values. The start box is halved only by the sizing methods, so
     * this must be called before setStartAd or switchScreen for that box to follow.
     */
    @Override
    public void setThreeDimensional(boolean enabled)
    {
        if (LogUtils.mIsDebug)
            LogUtils.d("Player/ui/AdControllerOverlay", "setThreeDimensional");
        if (enabled)
        {
            this.threeDimensional = true;
            RelativeLayout.LayoutParams pauseNoQrParams = (RelativeLayout.LayoutParams)this.pauseNoQrImage.getLayoutParams();
            pauseNoQrParams.width = this.tipLayoutWidth / 2;
            this.pauseNoQrImage.setLayoutParams(pauseNoQrParams);
            RelativeLayout.LayoutParams pauseQrParams = (RelativeLayout.LayoutParams)this.pauseQrImage.getLayoutParams();
            pauseQrParams.width = this.startLayoutWidth / 2;
            this.pauseQrImage.setLayoutParams(pauseQrParams);
            RelativeLayout.LayoutParams pauseQrLayoutParams = (RelativeLayout.LayoutParams)this.pauseQrLayout.getLayoutParams();
            pauseQrLayoutParams.width = this.pauseLayoutWidth / 2;
            this.pauseQrLayout.setLayoutParams(pauseQrLayoutParams);
            // A 0.5 text scale squeezes text horizontally to match the halved widths.
            this.qrTitleText.setTextScaleX(0.5f);
            this.adTimeLabel.setTextScaleX(0.5f);
            this.mannerText.setTextScaleX(0.5f);
            this.adTimeView.setThreeDimensional(enabled);
            this.tipView.setTextScaleX(0.5f);
            this.startText.setTextScaleX(0.5f);
            this.pauseText.setTextScaleX(0.5f);
        }
    }

    /**
     * Log text only; every name gets a trailing comma, e.g. "Views[Tip,Adtime,]".
     */
    private String getViewNames(int[] viewIds)
    {
        StringBuilder builder = new StringBuilder();
        builder.append("Views[");
        int length = viewIds.length;
        for (int index = 0; index < length; index++)
        {
            int viewId = viewIds[index];
            builder.append(getViewName(viewId) + ",");
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Names are matched in order, so the first field equal to the id wins.
     */
    private String getViewName(int viewId)
    {
        String name;
        if (viewId == this.tipViewId)
            name = "Tip";
        else if (viewId == this.adTimeViewId)
            name = "Adtime";
        else if (viewId == this.mannerViewId)
            name = "Manner";
        else if (viewId == this.startAdViewId)
            name = "StartAd";
        else if (viewId == this.pauseAdViewId)
            name = "PauseAd";
        else if (viewId == this.pauseAdNoQrViewId)
            name = "PauseAdWithoutQR";
        else
            name = "unknown";
        return name;
    }

    /**
     * Records mode and zoom, passes them to the countdown view, then resizes. Fullscreen uses the
     * raw settings; windowed multiplies them by zoomRatio.
     */
    @Override
    public void switchScreen(boolean isFullScreen, float zoomRatio)
    {
        if (LogUtils.mIsDebug)
            LogUtils.d("Player/ui/AdControllerOverlay", "switchScreen isFullScreen=" + isFullScreen + ",zoomRatio=" + zoomRatio);
        fullScreen = isFullScreen;
        this.zoomRatio = zoomRatio;

        if (adTimeView != null)
        {
            adTimeView.switchScreen(isFullScreen, zoomRatio);
        }
        // 切换全屏模式
        if (isFullScreen)
        {
            // Tip sizing here and in the windowed branch does not depend on any ad item.
            RelativeLayout.LayoutParams tipParams = (RelativeLayout.LayoutParams)tipView.getLayoutParams();
            tipParams.height = tipBaseHeight;
            tipView.setLayoutParams(tipParams);
            // Sizes from AdUISetting are used as raw pixels.
            tipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tipTextSize);

            adjustStartAdPostion();

            // In fullscreen the text and separator margins are set even without an ad item; in
            // windowed mode they are set only inside adjustWindowedStartAd when the item needs a
            // QR code.
            startText.setTextSize(TypedValue.COMPLEX_UNIT_PX, startTextSize);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)startText.getLayoutParams();
            layoutParams.topMargin = startTopMargin;
            layoutParams.leftMargin = textMargin;
            layoutParams.rightMargin = textMargin;
            startText.setLayoutParams(layoutParams);

            pauseText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pauseTextSize);
            layoutParams = (RelativeLayout.LayoutParams)pauseText.getLayoutParams();
            layoutParams.topMargin = pauseTopMargin;
            layoutParams.leftMargin = textMargin;
            layoutParams.rightMargin = textMargin;
            pauseText.setLayoutParams(layoutParams);

            layoutParams = (RelativeLayout.LayoutParams)pauseAdSeparator.getLayoutParams();
            layoutParams.topMargin = pauseTopMargin;
            layoutParams.leftMargin = textMargin;
            layoutParams.rightMargin = textMargin;
            pauseAdSeparator.setLayoutParams(layoutParams);
        }
        else
        // 切换窗口模式
        {
            RelativeLayout.LayoutParams tipParams = (RelativeLayout.LayoutParams)tipView.getLayoutParams();
            // With tipBaseHeight 60 and zoomRatio 0.5 the tip is 30 high; int casts truncate
            // fractions.
            tipParams.height = ((int)(tipBaseHeight * zoomRatio));
            tipView.setLayoutParams(tipParams);
            tipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tipTextSize * zoomRatio);

            adjustWindowedStartAd(zoomRatio);
        }
    }

    /**
     * Windowed start box sizing that scales every base size by zoomRatio alone, ignoring the QR
     * height scale. With qrBaseHeight 400, baseWidth 280 and zoom 0.5 the box is 200 × 140. On the
     * right side, screenWidth 1920 and sideMargin 40 give a left margin of (1920 - 40 - 280) × 0.5
     * = 800.
     */
    private void adjustWindowedStartAd(float zoomRatio)
    {
        if ((adItem != null) && (adItem.isNeedQr()))
        {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)startAdLayout.getLayoutParams();
            layoutParams.height = ((int)(qrBaseHeight * zoomRatio));
            layoutParams.width = ((int)(baseWidth * zoomRatio));
            if (threeDimensional == true)
                layoutParams.width = ((int)(baseWidth * zoomRatio / 2));
            // The same bottom anchoring as in fullscreen.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.bottomMargin = ((int)(bottomMargin * zoomRatio));

            // Like the fullscreen path, this branch calls getQrItem() without a null check.
            if (adItem.getQrItem().getPosition() == QRPosition.LEFT)
                layoutParams.leftMargin = ((int)(sideMargin * zoomRatio));
            else
                layoutParams.leftMargin = ((int)((screenWidth - sideMargin - baseWidth) * zoomRatio));
            startAdLayout.setLayoutParams(layoutParams);

            layoutParams = (RelativeLayout.LayoutParams)startLogo.getLayoutParams();
            layoutParams.height = ((int)(logoBaseHeight * zoomRatio));
            layoutParams.width = ((int)(logoBaseWidth * zoomRatio));
            layoutParams.topMargin = ((int)(textMargin * zoomRatio));
            startLogo.setLayoutParams(layoutParams);

            startText.setTextSize(TypedValue.COMPLEX_UNIT_PX, startTextSize * zoomRatio);
            layoutParams = (RelativeLayout.LayoutParams)startText.getLayoutParams();
            layoutParams.topMargin = ((int)(startTopMargin * zoomRatio));
            layoutParams.leftMargin = ((int)(textMargin * zoomRatio));
            layoutParams.rightMargin = ((int)(textMargin * zoomRatio));
            startText.setLayoutParams(layoutParams);

            pauseText.setTextSize(TypedValue.COMPLEX_UNIT_PX, pauseTextSize * zoomRatio);
            layoutParams = (RelativeLayout.LayoutParams)pauseText.getLayoutParams();
            layoutParams.topMargin = ((int)(pauseTopMargin * zoomRatio));
            layoutParams.leftMargin = ((int)(textMargin * zoomRatio));
            layoutParams.rightMargin = ((int)(textMargin * zoomRatio));
            pauseText.setLayoutParams(layoutParams);

            layoutParams = (RelativeLayout.LayoutParams)pauseAdSeparator.getLayoutParams();
            layoutParams.topMargin = ((int)(pauseTopMargin * zoomRatio));
            layoutParams.leftMargin = ((int)(textMargin * zoomRatio));
            layoutParams.rightMargin = ((int)(textMargin * zoomRatio));
            pauseAdSeparator.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void setOnPauseAdStateChangeListener(PauseAdListener pauseAdListener)
    {
        if (LogUtils.mIsDebug)
            LogUtils.d("Player/ui/AdControllerOverlay", "setOnPauseAdStateChangeListener(" + pauseAdListener + ")");
        // Replaces any earlier listener; null turns off the show and hide notifications.
        this.pauseAdListener = pauseAdListener;
    }
}
