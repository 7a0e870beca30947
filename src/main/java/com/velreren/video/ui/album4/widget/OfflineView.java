/*
 * Overlays offline-download state on the view's image area. setDownloadStatus stores the album ids
 * and draws the current state, and update, called by the offline source while the view is
 * attached, redraws it for responses that match this view's album. Drawing takes one of two paths:
 * a DownloadStatusView from the project config is added to the image layout and told each state,
 * or else a circular progress bar and two stacked icons are managed here. Subclasses change album
 * matching, status and progress reading, and toast behaviour through the protected hooks.
 */
package com.velreren.video.ui.album4.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.base.IOfflineSource;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.downloader.DownloadResponse;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.downloader.task.TaskInfo;
import com.velreren.video.downloader.task.TaskInfo.TaskStatus;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.widget.CircleProgressBar;

import java.util.Observable;
import java.util.Observer;

/**
 * @ClassName OfflineView
 * @Description 离线下载基本图文视图
 */
public class OfflineView extends PortraitView implements Observer {

    protected final String logTag = "EPG/album4/OfflineView";


    ObjectAnimator animator;
    /**
     * Bound to the main looper, so the operation toast is shown on the UI thread whichever thread
     * delivers update.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private ImageView stateImage;
    ImageView downloadImage;
    private CircleProgressBar progressBar;
    private CountDownTimer expiryTimer;
    /**
     * Set on detach when a timer was running, and consumed on the next attach to start a fresh
     * one.
     */
    private boolean restartExpiryOnAttach;
    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which still fits in an int.
     */
    private final int expiryMillis = 7 * 24 * 60 * 60 * 1000; // 7天
    private final int timerIntervalMillis = 2000;
    private RelativeLayout.LayoutParams iconLayoutParams;
    private RelativeLayout imageLayout;

    private DownloadStatusView downloadStatusView;

    /**
     * Set by setDownloadStatus; qpId is what the base class matches updates on, and tvQid is what
     * the series subclass matches on.
     */
    protected String tvQid = "";
    protected String qpId = "";
    protected int albumOrder;

    protected IOfflineSource offlineSource = null;

    public OfflineView(Context paramContext) {
        super(paramContext);
        // Cached once for the status and progress hooks; attach and detach look the source up
        // again each time.
        offlineSource = AlbumProviderApi.getAlbumProvider().getOfflineSource();
        initViews(paramContext, null);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view observes the offline source only while attached, so a detached view receives no
        // update calls.
        if (AlbumProviderApi.getAlbumProvider().getOfflineSource() != null) {
            AlbumProviderApi.getAlbumProvider().getOfflineSource().addObserver(this);
        }
        if (restartExpiryOnAttach) {
            restartExpiryOnAttach = false;
            startExpiryTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Must be read before cancelTimers, which nulls the timer field.
        restartExpiryOnAttach = expiryTimer != null;
        cancelTimers();
        if (AlbumProviderApi.getAlbumProvider().getOfflineSource() != null) {
            AlbumProviderApi.getAlbumProvider().getOfflineSource().deleteObserver(OfflineView.this);
        }
    }

    private void initViews(Context paramContext, AttributeSet paramAttributeSet) {

        // A non-null configured status view replaces the built-in icons and progress bar, which
        // are then never created; every drawing branch therefore tests downloadStatusView first.
        downloadStatusView = ProjectManager.getInstance().getConfig().getDownloadStatusView();
        imageLayout = getImageLayout();
        if (downloadStatusView == null) {
            stateImage = new ImageView(paramContext);
            downloadImage = new ImageView(paramContext);
            progressBar = new CircleProgressBar(paramContext, paramAttributeSet);
            progressBar.setRingSize(5, 5);
            setupStatusIcons(paramContext);
        }
    }

    /**
     * Both icons share one centred LayoutParams; downloadImage is added first, so stateImage draws
     * above it until bringToFront changes the order, and both start invisible.
     */
    private void setupStatusIcons(Context paramContext) {
        int width = getScaledDimen(mContext, R.dimen.dimen_298dp);
        int height = getScaledDimen(mContext, R.dimen.dimen_223dp);
        this.iconLayoutParams = new RelativeLayout.LayoutParams(width, height);
        this.iconLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.stateImage.setLayoutParams(this.iconLayoutParams);
        this.downloadImage.setLayoutParams(this.iconLayoutParams);
        this.stateImage.setImageResource(R.drawable.pause);
        this.downloadImage.setImageResource(R.drawable.loading);
        this.imageLayout.addView(this.downloadImage, this.iconLayoutParams);
        this.imageLayout.addView(this.stateImage, this.iconLayoutParams);
        this.downloadImage.setVisibility(View.INVISIBLE);
        this.stateImage.setVisibility(View.INVISIBLE);
    }

    private void startExpiryTimer() {
        // Cancelling first keeps at most one ExpiryTimer alive, so repeated DOWNLOADING updates
        // restart the timer rather than stack timers.
        cancelTimers();
        expiryTimer = new ExpiryTimer(this, expiryMillis, timerIntervalMillis).start();
    }

    private void cancelTimers() {
        if (expiryTimer != null) {
            expiryTimer.cancel();
            expiryTimer = null;
        }
        if (animator != null) {
            animator.end();
        }
    }

    /**
     * 判断离线下载的是否为同一部影片
     *
     * @param album 要比较的影片对象
     * @return
     */
    protected boolean isSameAlbum2(OfflineAlbum album) {
        // Base matching is by qpId; a null album or a null qpId never matches.
        return album != null && qpId != null && qpId.equals(album.qpId);
    }

    /**
     * 获取当前影片/分集，离线状态
     *
     * @param album 影片/分集对象
     * @return
     */
    protected TaskInfo.TaskStatus getLoadStatus2(OfflineAlbum album) {

        // Series albums take the aggregate episode status from the offline source, keyed by this
        // view's qpId. Other albums use their own flags in priority order: missing from device,
        // completed, downloading, paused, waiting or adding, error. NOT_TASK remains when nothing
        // applies or the source is null.
        TaskStatus status = TaskStatus.NOT_TASK;
        if (album.isSeries()) {
            //影片
            if (offlineSource != null) {
                status = offlineSource.getEpisodesStatus(qpId, mContext);
            } else {
                Log.d(logTag, "---base---getLoadStatus()---->>>mOfflineSource is null!");
            }
        } else {
            //分集
            if (!album.isOnDevice(mContext)) {
                // 存储设备不存在
                status = TaskStatus.ERROR;
            } else if (album.isCompleted()) {
                status = TaskStatus.COMPLETED;
            } else if (album.isDownloading()) {
                status = TaskStatus.DOWNLOADING;
            } else if (album.isPaused()) {
                status = TaskStatus.PAUSED;
            } else if (album.isWaiting() || album.isAdding()) {
                status = TaskStatus.WAITING;
            } else if (album.isError()) {
                status = TaskStatus.ERROR;
            }
        }
        LogUtils.d(logTag, logTag + "---getLoadStatus()---" + album.name + "---" + album.mOneWord + "---status=" + status);
        return status;
    }

    /**
     * 获取当前影片/分集，离线状态
     *
     * @param album 影片/分集对象
     * @param status 状态
     * @return
     */
    protected TaskStatus getStatus2(OfflineAlbum album, TaskStatus status) {
        // Only series albums are recomputed from the source, and UPDATE_PROGRESS is passed through
        // so a progress tick still only moves the bar; other statuses are returned as received.
        if (album.isSeries() && status != TaskStatus.UPDATE_PROGRESS) {
            //影片，读取,更新进度的值不要看加载状态
           if (offlineSource != null) {
                status = offlineSource.getEpisodesStatus(album.qpId, mContext);
            } else {
                LogUtils.d(logTag, "update->>>mOfflineSource is null!");
            }
        }
        LogUtils.d(logTag, logTag + "---getStatus()---" + album.name + "---" + album.mOneWord + "---status=" + status);
        return status;
    }

    /**
     * 获取当前影片/分集，离线下载进度
     *
     * @param album 影片/分集对象
     * @return
     */
    protected int readProgress(OfflineAlbum album) {
        //读取当前下载的进度
        int progress = 0;
        Log.d(logTag, "base -- getProgress->>> album = " + album.name);
        // A null album yields 0; series albums read the aggregate progress from the source by the
        // album's own qpId, and a missing source also yields 0.
        if (album != null) {
            if (album.isSeries()) {
                //影片,读取当前分集下载进度
               if (offlineSource != null) {
                    progress = offlineSource.getEpisodesProgress(album.qpId);
                } else {
                    LogUtils.d(logTag, "getProgress->>>mOfflineSource is null!");
                }
            } else {
                //分集,读取当前分集下载进度
                progress = album.getProgress();
            }
        }
        return progress;
    }

    private void showOperationToast(TaskInfo.TaskOperation taskOperation, Album album) {
        // With the base hook returning true, a toast appears only for non-series albums; a
        // subclass returning false gets it for every album. Only START and PAUSE have text, so any
        // other operation returns without a toast.
        if (!isToastEnabled() || !album.isSeries()) {
            String prefix = "";
            switch (taskOperation) {
                case START:
                    prefix = getScaledText(mContext, R.string.offline_album_start_loading);
                    break;
                case PAUSE:
                    prefix = getScaledText(mContext, R.string.offline_album_pause_loading);
                    break;
                default:
                    break;
            }
            if (StringUtils2.isEmpty((CharSequence) prefix)) {
                return;
            }
            // The chosen string is formatted with the album name as its argument and posted to the
            // main thread.
            String text = String.format(prefix, album.name);
            mainHandler.post(new OperationToastTask(text));
        }
    }

    private void removeProgressBar() {
        if ((this.progressBar != null) && (this.progressBar.getParent() == this.imageLayout)) {
            this.imageLayout.removeView(this.progressBar);
        }
    }

    /**
     * Hides the built-in icons and detaches the progress bar without resetting its value, or
     * detaches the configured status view when it sits in the image layout.
     */
    public void resetStatusView() {
        if (downloadStatusView == null) {
            if (this.progressBar != null) {
                if (this.progressBar.getParent() == this.imageLayout) {
                    this.imageLayout.removeView(this.progressBar);
                }
            }
            this.stateImage.setVisibility(View.INVISIBLE);
            this.downloadImage.setVisibility(ViewGroup.INVISIBLE);
        } else if (downloadStatusView.getParent() == imageLayout) {
            imageLayout.removeView(downloadStatusView);
        }
    }

    /**
     * 设置进度和状态
     */
    public void setDownloadStatus(OfflineAlbum album) {
        // The ids are stored before the layout check, so update can match this album even when
        // there is no image layout to draw into.
        qpId = album.qpId;
        tvQid = album.tvQid;
        albumOrder = album.order;

        if (this.imageLayout != null) {
            int progress = readProgress(album);
            TaskInfo.TaskStatus status = getLoadStatus2(album);
            LogUtils.d(logTag, logTag + "---setDownloadStatus---album.name=" + album.name + "---status=" + status);
            // Only COMPLETED hides the progress, and it also clears the state icon to no image.
            boolean isHideProgress = false;
            switch (status) {
                case COMPLETED:
                    isHideProgress = true;
                    if (downloadStatusView == null) {
                        this.stateImage.setImageResource(0);
                    } else {
                        downloadStatusView.showCompleted();
                    }
                    break;
                case DOWNLOADING:
                    if (downloadStatusView == null) {
                        this.progressBar.setProgressNotInUiThread(progress);
                        this.downloadImage.setImageResource(R.drawable.loading);
                    } else {
                        downloadStatusView.showDownloading(progress);
                    }
                    break;
                case PAUSED:
                    if (downloadStatusView == null) {
                        this.progressBar.setProgressNotInUiThread(progress);
                        this.stateImage.setImageResource(R.drawable.pause);
                    } else {
                        downloadStatusView.showPaused(progress);
                    }
                    break;
                case WAITING:
                    if (downloadStatusView == null) {
                        this.progressBar.setProgressNotInUiThread(progress);
                        this.stateImage.setImageResource(R.drawable.waitting);
                    } else {
                        downloadStatusView.showWaiting(progress);
                    }
                    break;
                case ERROR:
                    if (downloadStatusView == null) {
                        this.progressBar.setProgressNotInUiThread(progress);
                        this.stateImage.setImageResource(R.drawable.error);
                    } else {
                        downloadStatusView.showError(progress);
                    }
                    break;
                default:
                    break;
            }

            if (downloadStatusView == null) {
                // The bar is added only when it has no parent, which avoids adding it twice across
                // repeated calls.
                if (!isHideProgress && this.progressBar.getParent() == null) {
                    this.imageLayout.addView(this.progressBar);
                    if (this.animator != null) {
                        this.animator.end();
                    }
                }

                // DOWNLOADING shows the loading icon and restarts the expiry timer. Every other
                // status shows stateImage with its last icon, so NOT_TASK keeps whatever icon was
                // set before (pause at first) and COMPLETED shows an empty one.
                if (status == TaskInfo.TaskStatus.DOWNLOADING) {
                    this.downloadImage.setVisibility(View.VISIBLE);
                    this.downloadImage.bringToFront();
                    startExpiryTimer();
                } else {
                    this.stateImage.setVisibility(View.VISIBLE);
                    this.stateImage.bringToFront();
                }
            } else {
                // The description sits 57dp up while progress shows and drops to zero once
                // completed.
                if (isHideProgress) {
                    setDescBottomMargin(0);
                } else {
                    setDescBottomMargin((int) mContext.getResources().getDimension(R.dimen.dimen_57dp));
                }
                imageLayout.addView(downloadStatusView);
            }

        }

    }

    protected boolean isToastEnabled() {
        return true;
    }

    @Override
    public void update(Observable observable, final Object data) {
        // The notification payload must be a DownloadResponse, otherwise this cast throws.
        final DownloadResponse res = (DownloadResponse) data;
        final TaskStatus status = res.getStatus();
        final OfflineAlbum album = res.getOfflineAlbum();

        if (album == null) {
            LogUtils.d(logTag, logTag + "---update()---album is null!");
            return;
        }

        // Responses for other albums are dropped here, so every view can observe the same source.
        if (!isSameAlbum2(album)) {
            LogUtils.d(logTag, logTag + "---update()---isSameAlbum(album)>>>false");
            return;
        }

        int progress = readProgress(album);
        // The hook may replace the reported status, so the switch acts on the hook's result, not
        // the raw response status.
        TaskStatus statusTemp = getStatus2(album, status);

        switch (statusTemp) {
            case COMPLETED:
                if (downloadStatusView == null) {
                    // Completion removes the progress bar, hides both icons and stops the timers.
                    removeProgressBar();
                    this.stateImage.setVisibility(View.GONE);
                    this.downloadImage.setVisibility(View.GONE);
                    cancelTimers();
                } else {
                    setDescBottomMargin(0);
                    downloadStatusView.showCompleted();
                }
                break;
            case DOWNLOADING:
                if (downloadStatusView == null) {
                    // Each branch removes the bar before adding it back, since adding a view that
                    // already has a parent throws.
                    removeProgressBar();
                    this.imageLayout.addView(this.progressBar);
                    this.downloadImage.setVisibility(View.VISIBLE);
                    this.stateImage.setVisibility(View.INVISIBLE);
                    this.downloadImage.bringToFront();
                    startExpiryTimer();
                } else {
                    downloadStatusView.showDownloading(progress);
                }
                LogUtils.d(logTag, "------DOWNLOADING----!");
                break;
            case PAUSED:
                if (downloadStatusView == null) {
                    // Pausing stops the expiry timer; only DOWNLOADING starts it again.
                    cancelTimers();
                    removeProgressBar();
                    this.progressBar.setProgressNotInUiThread(progress);
                    this.imageLayout.addView(this.progressBar);
                    this.stateImage.setImageResource(R.drawable.pause);
                    this.stateImage.setVisibility(View.VISIBLE);
                    this.downloadImage.setVisibility(View.INVISIBLE);
                    this.stateImage.bringToFront();
                } else {
                    downloadStatusView.showPaused(progress);
                }
                break;
            case WAITING:
                if (downloadStatusView == null) {
                    removeProgressBar();
                    this.progressBar.setProgressNotInUiThread(progress);
                    this.imageLayout.addView(this.progressBar);
                    this.stateImage.setImageResource(R.drawable.waitting);
                    this.stateImage.setVisibility(View.VISIBLE);
                    this.downloadImage.setVisibility(View.INVISIBLE);
                    this.stateImage.bringToFront();
                } else {
                    downloadStatusView.showWaiting(progress);
                }
                break;
            case ERROR:
                if (downloadStatusView == null) {
                    removeProgressBar();
                    this.progressBar.setProgressNotInUiThread(progress);
                    this.imageLayout.addView(this.progressBar);
                    this.stateImage.setImageResource(R.drawable.error);
                    this.stateImage.setVisibility(View.VISIBLE);
                    this.downloadImage.setVisibility(View.INVISIBLE);
                    this.stateImage.bringToFront();
                    // The operation toast is tried only on an error, using the operation carried
                    // by the response.
                    showOperationToast(res.getOperation(), album);
                } else {
                    downloadStatusView.showError(progress);
                }
                break;
            case UPDATE_PROGRESS:
                // A progress tick moves the bar or the status view only, leaving icons and timers
                // as they are.
                if (downloadStatusView == null) {
                    this.progressBar.setProgressNotInUiThread(progress);
                } else {
                    downloadStatusView.updateProgress(progress);
                }
                break;
            // NOT_TASK leaves the display unchanged.
            case NOT_TASK:
                break;
        }
    }


    /**
     * 吐司显示下载(暂停)操作
     */
    private class OperationToastTask implements Runnable {

        private String mText;

        OperationToastTask(String text) {
            // Null or empty text is stored as an empty string, so Toast.makeText never gets null.
            if (StringUtils2.isEmpty((CharSequence) text)) {
                text = "";
            }
            mText = text;
        }

        @Override
        public void run() {
            Toast.makeText(mContext, mText, Toast.LENGTH_SHORT).show();
        }

    }

}
