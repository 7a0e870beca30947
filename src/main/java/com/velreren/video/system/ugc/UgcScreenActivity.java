/*
 * Shows a picture cast from a phone on the large screen and mirrors the phone's zoom and pan.
 * onCreate measures the screen, reads the first file model from the intent and starts an image
 * load. Later file events are queued on the handler with a one-second debounce, and
 * onMultiFileEvent swaps in a new model and reloads. Matrix events are posted to the handler and
 * applied through applyMatrix, which converts phone coordinates using the fit computed by
 * initPhoneScreen. onStop clears every queued handler message and runnable.
 */
package com.velreren.video.system.ugc;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.IImageProvider;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.multiscreen.sync.MultiActionEvent;
import com.velreren.multiscreen.sync.MultiEvent;
import com.velreren.multiscreen.sync.MultiFileEvent;
import com.velreren.multiscreen.sync.MultiMatrixEvent;
import com.velreren.multiscreen.sync.MultiPageModeEvent;
import com.velreren.multiscreen.sync.MultiPhoneSyncEvent;
import com.velreren.video.R;
import com.velreren.video.albumlist3.utils.TagKeyUtil;
import com.velreren.video.system.ugc.model.UgcMultiFileModel;
import com.velreren.video.system.ugc.widget.UgcImageView;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.widget.ProgressBarItem;

/**
 * 投屏图片页面
 */
public class UgcScreenActivity extends QMultiScreenActivity {

    /**
     * Tag slot, shared by all instances, under which refreshImage records the URL requested for
     * the image view.
     */
    private static final int tagKey = TagKeyUtil.generateTagKey();
    private final IImageProvider imageProvider = ImageProviderApi.getImageProvider();
    ProgressBarItem progressBar;
    /** The delayed loading text still to show; removed once the picture shows or fails to load. */
    Runnable pendingLoading;
    UgcImageView imageView;
    private Bundle intentExtras;
    private UgcMultiFileModel ugcModel;


    /**
     * TV screen size; initPhoneScreen fits the phone's aspect ratio inside it.
     */
    private PointF screenSize = new PointF();
    /**
     * 屏幕的宽度和高度
     */
    private int screenWidth, screenHeight;
    /**
     * 适配画面宽度
     */
    private float fitWidth;
    /**
     * 适配画面高度
     */
    private float fitHeight;
    /**
     * 图片的宽度和高度
     */
    private int imageWidth, imageHeight;

    /**
     * Start at 1 so translations pass through unscaled until initPhoneScreen computes the fit.
     */
    private float scaleX = 1f, scaleY = 1f;
    private String imageUrl;
    /**
     * 标识是否首次收到投屏时的矩阵信息
     */
    private boolean matrixPending = true;
    /**
     * 标识当前页面是否处于可见状态
     */
    private boolean visible = false;
    /**
     * fileId and loadTimestamp are set in initData; file events update fileId and imageUrl but not
     * the timestamp.
     */
    String fileId;
    long loadTimestamp;

    private MultiPageModeEvent pageModeEvent;
    /**
     * Carries debounced file events (what = 1) and posted runnables; onStop empties it.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new UgcScreenHandler(this);
    private IImageCallback imageCallback = new UgcImageCallback(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_multi_screen_ugc_main);
        // Must come before refreshImage, because initPhoneScreen scales against this size.
        screenSize = UgcScreenHelper.getScreenSize(this);
        visible = true;
        initViews();
        // initData sets imageUrl and ugcModel, which refreshImage reads. If it fails, imageUrl
        // stays empty and refreshImage reports pic_param_empty.
        initData();
        /**
         * 刷新UI,拿到的图片的宽度和高度
         */
        refreshImage();
    }

    @Override
    protected void onStart() {
        super.onStart();
        visible = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        visible = false;
        // Passing null removes every pending message and runnable, so a debounced file event or
        // queued matrix update never runs after the page is hidden.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected boolean onFileEvent(MultiFileEvent event) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("UgcScreenActivity", "onFileEvent() ->");
        }
        // Only schedules the event; it is queued for the handler with a one-second debounce rather
        // than handled here.
        sendMultiFileEvent(event);
        return super.onFileEvent(event);
    }

    @Override
    protected boolean onMatrixEvent(MultiMatrixEvent event) {
        onMultiMatrixEvent(event);
        return super.onMatrixEvent(event);
    }

    @Override
    public boolean onActionEvent(MultiActionEvent event) {
        onMultiActionChanged(event);
        return super.onActionEvent(event);
    }

    @Override
    public MultiEvent onPhoneSyncEvent(MultiPhoneSyncEvent event) {
        // Replies null while hidden; when visible it lazily builds one PICTURE_PROJECTION event
        // and reuses it for every later sync.
        MultiPageModeEvent modeEvent = null;
        if (visible) {
            if (pageModeEvent == null) {
                pageModeEvent = new MultiPageModeEvent(MultiPageModeEvent.PageMode.PICTURE_PROJECTION);
            }
            modeEvent = pageModeEvent;
        }
        return modeEvent;
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        // A true result from the helper consumes the key before the base class sees it.
        if (UgcScreenHelper.interceptKeyEvent(event)) {
            return true;
        }
        return super.onKeyEvent(event);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        progressBar = (ProgressBarItem) findViewById(R.id.view_ugc_progress_bar);
        imageView = (UgcImageView) findViewById(R.id.view_ugc_image);
        progressBar.setText(getString(R.string.multiscreen_ugc_loading_pic));
        imageView.setBackgroundColor(Color.BLACK);
        showLoading(0);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            ugcModel = (UgcMultiFileModel) intentExtras.getSerializable("ugc_model");
            if (ugcModel == null) {
                showError();
            } else {
                imageUrl = ugcModel.getFileUrl();
                fileId = ugcModel.getFileId();
                loadTimestamp = System.currentTimeMillis();
            }
        } else {
            if (LogUtils.mIsDebug) {
                LogUtils.e("UgcScreenActivity", "initData() -> bundle is null");
            }
            showError();
        }
    }

    /**
     * 处理图片投屏事件
     */
    void onMultiFileEvent(MultiFileEvent event) {
        // Reset first, even for a rejected event, so the next matrix refits the view to the new
        // picture before applying zoom.
        matrixPending = true;
        if (event == null) {
            if (LogUtils.mIsDebug) {
                LogUtils.e("UgcScreenActivity", "onMultiFileEvent() ->  MultiFileEvent is null");
            }
            UgcScreenHelper.reportError("pic_data_empty");
            showError();
            return;
        }
        ugcModel = UgcScreenHelper.parseFileModel(event); 
        if (ugcModel == null) {
            UgcScreenHelper.reportError("pic_data_empty");
            showError();
            if (LogUtils.mIsDebug) {
                LogUtils.e("UgcScreenActivity", "onMultiFileEvent() ->  mUgcMultiFileModel is null");
            }
            return;
        }
        // Loading shows again before the new picture is fetched; updateFileInfo must precede
        // refreshImage, which reads imageUrl, and only updateFileInfo refreshes imageUrl from the
        // new model.
        showLoading(0);
        updateFileInfo();
        refreshImage();
        if (LogUtils.mIsDebug) {
            LogUtils.d("UgcScreenActivity", "onMultiFileEvent () -> mUgcMultiFileModel:" + ugcModel.toString());
        }
    }

    private void sendMultiFileEvent(MultiFileEvent event) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("UgcScreenActivity", "sendMultiFileEvent() ->");
        }
        // The message is obtained before removeMessages but not yet queued, so only older pending
        // what=1 messages are dropped: three events 300 ms apart leave just the last, sent one
        // second after it arrived.
        Message message = handler.obtainMessage(1);
        message.obj = event;
        handler.removeMessages(1);
        handler.sendMessageDelayed(message, 1000);
    }

    /**
     * 收到指令
     */
    private void onMultiActionChanged(MultiActionEvent event) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("UgcScreenActivity", "onMultiActionChanged >>>> receive change aciton");
        }
        // Only BACK has an effect; other actions are logged and ignored.
        if (event.getAction() == MultiActionEvent.Action.BACK) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("UgcScreenActivity", "onMultiActionChanged() -> event.getAction() == Action.BACK");
            }
            finish();
        }
    }

    /**
     * 收到图片变换矩阵事件
     */
    private void onMultiMatrixEvent(MultiMatrixEvent event) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("UgcScreenActivity", "onMultiMatrixEvent() -> ");
        }
        if (imageView == null) {
            if (LogUtils.mIsDebug) {
                LogUtils.e("UgcScreenActivity", "onMultiMatrixEvent() -> mImageView is null");
            }
            return;
        }
        if (event != null) {
            // Posting defers the transform to the handler's thread, after any work already queued
            // there.
            handler.post(new MatrixEventRunnable(this, event));
        } else {
            if (LogUtils.mIsDebug) {
                LogUtils.d("UgcScreenActivity", "onMultiMatrixEvent() -> MultiMatrixEvent event is null");
            }
        }
    }

    /**
     * 刷新图片
     */
    private void refreshImage() {
        // Also catches a failed initData, since imageUrl is set only alongside a non-null model;
        // that keeps ugcModel non-null in the calls below.
        if (StringUtils2.isEmpty(imageUrl)) {
            if (LogUtils.mIsDebug) {
                LogUtils.e("UgcScreenActivity", "refreshImage() ->  mImageUrl is null");
            }
            UgcScreenHelper.reportError("pic_param_empty");
            showError();
            return;
        }
        /**
         * 初始化适配手机屏幕的宽度和高度
         */
        initPhoneScreen();
        ImageRequest imageRequest = new ImageRequest(imageUrl, imageView);
        imageView.setTag(tagKey, imageUrl);
        imageProvider.loadImage(getImageRequest(imageRequest), imageCallback);
    }

    /**
     * 获取ImageRequest
     */
    private ImageRequest getImageRequest(ImageRequest imageRequest) {
        imageWidth = ugcModel.getFileWidth();
        imageHeight = ugcModel.getFileHeight();
        // The helper receives the picture's own size and a limit of 2 * 1024 * 1024 = 2,097,152,
        // and its result becomes the target size requested from the provider.
        PointF bitmapSize = UgcScreenHelper.getTargetSize(imageWidth, imageHeight, 2 * 1024 * 1024);
        imageRequest.setTargetWidth((int) bitmapSize.x);
        imageRequest.setTargetHeight((int) bitmapSize.y);
        if (LogUtils.mIsDebug) {
            LogUtils.d("UgcScreenActivity", "getImageRequest() -> mImageWidth:", imageWidth, ",mImageHeight", imageHeight);
        }
        return imageRequest;
    }

    /**
     * 更新url和fileId
     */
    private void updateFileInfo() {
        imageUrl = ugcModel.getFileUrl();
        fileId = ugcModel.getFileId();
    }

    /**
     * 旋转,缩放,移动 图片
     */
    void applyMatrix(MultiMatrixEvent event) {
        // The fit is applied once per picture, on its first matrix; later matrices only zoom and
        // pan from it.
        if (matrixPending) {
            imageView.fitToView(fitWidth, fitHeight);
            matrixPending = false;
        }
        float[] values = event.getMatrixValues();
        // Only scale X and the two translations are read; the same zoom value is passed for the
        // picture.
        float scale = values[Matrix.MSCALE_X];
        // Phone-pixel translations are mapped to fitted TV pixels: with scaleX 0.4615, a phone
        // shift of 100 becomes about 46.2.
        float scaleTransX = values[Matrix.MTRANS_X] * scaleX;
        float scaleTransY = values[Matrix.MTRANS_Y] * scaleY;
        imageView.zoomTo(scale, scaleTransX, scaleTransY);
        imageView.clampTranslation();
        if (LogUtils.mIsDebug) {
            LogUtils.e("UgcScreenActivity", "onMultiMatrixEvent() > values:" + values,
                    ",scaleX:", scale, ",values[Matrix.MTRANS_X]", values[Matrix.MTRANS_X], ",values[Matrix.MTRANS_Y]:",
                    values[Matrix.MTRANS_Y]);
        }
    }

    final void showError() {
        // Goes through the handler, so an error display still queued when onStop runs is dropped
        // by its purge.
        handler.post(new ShowErrorRunnable(this));
    }

    private void showLoading(int delayed) {
        // runOnUiThread runs the task at once when already on the UI thread, otherwise posts it;
        // the delay is passed on to the runnable.
        runOnUiThread(new ShowLoadingRunnable(this, delayed));
    }

    /**
     * 初始化手机屏幕
     */
    private void initPhoneScreen() {
        screenWidth = ugcModel.getScreenWidth();
        screenHeight = ugcModel.getScreenHeight();
        if (screenSize == null) {
            if (LogUtils.mIsDebug) {
                LogUtils.e("UgcScreenActivity", "initPhoneScreen() -> mPointF is null");
            }
            return;
        }
        // Zero phone dimensions would divide by zero, so the method returns early and scaleX,
        // scaleY and the fit sizes keep their previous values (1, 1 and 0 before any fit).
        if (screenWidth == 0 || screenHeight == 0) {
            if (LogUtils.mIsDebug) {
                LogUtils.e("UgcScreenActivity", "initPhoneScreen() -> mPhoneWidth:", screenWidth, ",mPhoneHeight:", screenHeight);
            }
            return;
        }
        // Compares width and height ratios to pick the limiting axis. TV 1920x1080 with phone
        // 1080x2340: 1.778 > 0.4615, so height limits; fitHeight is 1080 and fitWidth is 1080 *
        // 1080 / 2340 ≈ 498.5.
        if (screenSize.x / screenWidth > screenSize.y / screenHeight) {
            fitHeight = screenSize.y;
            fitWidth = screenWidth * fitHeight / screenHeight;
        } else {
            fitWidth = screenSize.x;
            fitHeight = screenHeight * fitWidth / screenWidth;
        }
        // Both ratios come out equal up to rounding, since the fit keeps the phone's aspect; in
        // the example each is about 0.4615.
        scaleX = fitWidth / screenWidth;
        scaleY = fitHeight / screenHeight;
        if (LogUtils.mIsDebug) {
            LogUtils.d("UgcScreenActivity", "initPhoneScreen() ->  mScreenX:" + scaleX + ",mScreenY :" + scaleY);
        }
    }

}
