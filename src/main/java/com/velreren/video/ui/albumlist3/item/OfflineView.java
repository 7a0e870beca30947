/*
 * Shows the offline-download state of one album on a grid poster: a circular progress bar plus
 * either a bouncing "downloading" pointer or a static paused, waiting or failed icon, or a
 * project-supplied DownloadStatusView in their place. setDownloadStatus binds an album and draws
 * its current state. While the view is attached it observes the offline source, and update()
 * redraws only when a DownloadResponse for the bound album arrives, hopping to the main thread
 * first. The pointer bounce is driven by a long CountDownTimer that starts one short
 * ObjectAnimator per tick. The timer is stopped on detach and restarted on re-attach if the
 * pointer is still visible.
 */
package com.velreren.video.ui.albumlist3.item;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.base.IOfflineSource;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.downloader.DownloadResponse;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.downloader.task.TaskInfo.TaskOperation;
import com.velreren.video.downloader.task.TaskInfo.TaskStatus;
import com.velreren.video.project.Project;
import com.velreren.video.ui.ToastHelper;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils;
import com.velreren.video.widget.CircleProgressBar;

import java.util.Observable;
import java.util.Observer;

/**
 * 支持暂停,等待,下载中,完成状态显示的控件 ClassName: OfflineView.java
 */
public class OfflineView extends PortraitView implements Observer {
	protected final String TAG = "OfflineView";

	/**
	 * Image area of the grid item, taken from getImageLayout(); every indicator and the progress
	 * bar are added to and removed from this layout.
	 */
	private RelativeLayout mContainer;

	// 100 % 进度查看器
	private CircleProgressBar mProgressBar;

	// （下载）暂停 等待 失败状态 指示器
	private ImageView mDownloadStatus;

	// 下载中 指示器
	private ImageView mDownloading;

	// 下载中指示器的跳动动画
	private ObjectAnimator mAnimator;

	// 修饰物 布局参数
	private RelativeLayout.LayoutParams mStatusLP;

	// 7 days in MilliSeconds
	private final int TOTAL_ANIMATION_TIME = (60 * 60 * 24 * 7) * 1000;

	// 2 Seconds in MilliSeconds
	private final int SIGLE_ANIMATION_TIME = 2 * 1000;

	/**
	 * Ticks every SIGLE_ANIMATION_TIME for TOTAL_ANIMATION_TIME (604,800,000 ms, which still fits
	 * in an int), and each tick plays one bounce; replaced on every startAnimation and cancelled
	 * by stopAnimation.
	 */
	private CountDownTimer mCountDownTimer;

	protected IOfflineSource mOfflineSource;

	/**
	 * Set from the bound album on each setDownloadStatus call.
	 */
	protected String mAlbumTvQid = "";

	/**
	 * Identity of the bound album; update() ignores any response whose album qpId differs from
	 * this.
	 */
	protected String mAlbumQpId = "";

	/**
	 * Copied from album.order in setDownloadStatus.
	 */
	protected int mPlayOrder;

	// 点击缓存 UI 请求时 需要显示 TIP (异步)
	private Handler mToastHandler = new Handler(Looper.getMainLooper());

	// 项目配置的下载状态控件, 为空时使用默认指示器
	private DownloadStatusView mDownloadStatusView;

	/**
	 * Each constructor resolves the offline source before init, so the status helpers can query it
	 * for series albums.
	 */
	public OfflineView(Context context) {
		super(context);
		mOfflineSource = AlbumProviderApi.getAlbumProvider().getOfflineSource();
		init(context, null);
	}

	public OfflineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mOfflineSource = AlbumProviderApi.getAlbumProvider().getOfflineSource();
		init(context, attrs);
	}

	public OfflineView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mOfflineSource = AlbumProviderApi.getAlbumProvider().getOfflineSource();
		init(context, attrs);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The source is looked up again rather than read from mOfflineSource, and registration is
		// skipped when it is null.
		if (AlbumProviderApi.getAlbumProvider().getOfflineSource() != null) {
			AlbumProviderApi.getAlbumProvider().getOfflineSource().addObserver(this);
		}
		// The pointer ImageView exists only when no custom status view is configured, so that
		// check must come first; the bounce is resumed here because onDetachedFromWindow stopped
		// it.
		if (mDownloadStatusView == null && mDownloading.getVisibility() == View.VISIBLE) {
			startAnimation();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (AlbumProviderApi.getAlbumProvider().getOfflineSource() != null) {
			AlbumProviderApi.getAlbumProvider().getOfflineSource().deleteObserver(this);
		}
		stopAnimation();
	}

	/**
	 * When the project config supplies a DownloadStatusView, the default progress bar and
	 * indicators are never created, so every later use of them sits behind a mDownloadStatusView
	 * == null check.
	 */
	private void init(Context context, AttributeSet attrs) {
		mDownloadStatusView = Project.get().getConfig().getDownloadStatusView();

		mContainer = getImageLayout();
		if (mDownloadStatusView == null) {
			mDownloadStatus = new ImageView(context);
			mDownloading = new ImageView(context);
			mProgressBar = new CircleProgressBar(context, attrs);
			initLayoutParams(context);
		}

	}

	/**
	 * Both indicators share one centered 80dp x 75dp LayoutParams and stack on top of each other;
	 * the status icon is added after the pointer, so it draws above it until bringToFront changes
	 * the order. Both start invisible.
	 */
	private void initLayoutParams(Context context) {
		final int pointerWidth = getDimen(mContext, R.dimen.dimen_80dp);
		final int pointerHeight = getDimen(mContext, R.dimen.dimen_75dp);
		mStatusLP = new RelativeLayout.LayoutParams(pointerWidth, pointerHeight);
		mStatusLP.addRule(RelativeLayout.CENTER_IN_PARENT);

		mDownloadStatus.setLayoutParams(mStatusLP);
		mDownloading.setLayoutParams(mStatusLP);

		mDownloadStatus.setImageResource(R.drawable.download_paused);
		mDownloading.setImageResource(R.drawable.download_pointer);

		mContainer.addView(mDownloading, mStatusLP);
		mContainer.addView(mDownloadStatus, mStatusLP);

		mDownloading.setVisibility(View.INVISIBLE);
		mDownloadStatus.setVisibility(View.INVISIBLE);
	}

	private void startAnimation() {
		// Cancels any running timer first, so repeated calls leave only one timer ticking.
		stopAnimation();
		mCountDownTimer = new CountDownTimer(TOTAL_ANIMATION_TIME, SIGLE_ANIMATION_TIME) {

			@Override
			public void onTick(long millisUntilFinished) {
				try {
					if (mAnimator != null) {
						// Ending the previous bounce fires its listener, which puts the view back
						// at its resting y, so getY below reads the rest position rather than a
						// mid-bounce value.
						mAnimator.end();
					}
					final float y = mDownloading.getY();
					// 尚未布局时不做动画
					if (y < 1.0) {
						return;
					}
					mDownloading.setLayerType(View.LAYER_TYPE_HARDWARE, null);
					// Bounces up 10 px, back, up 5 px, back; for example, a rest y of 40 animates
					// 40 → 30 → 40 → 35 → 40 over one 2 s tick.
					mAnimator = ObjectAnimator.ofFloat(mDownloading, "y", y, y - 10f, y, y - 5f, y);
					mAnimator.setInterpolator(new DecelerateInterpolator());
					mAnimator.setDuration(SIGLE_ANIMATION_TIME);
					mAnimator.addListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationEnd(Animator animation) {
							// Drops the temporary hardware layer and snaps back to the captured y,
							// even when the animation was ended early.
							mDownloading.setLayerType(View.LAYER_TYPE_NONE, null);
							mDownloading.setY(y);
						}
					});
					mAnimator.start();
				} catch (Exception e) {
				}
			}

			@Override
			public void onFinish() {
			}
		};
		mCountDownTimer.start();
	}

	private void stopAnimation() {
		if (mCountDownTimer != null) {
			mCountDownTimer.cancel();
		}

		if (mAnimator != null) {
			mAnimator.end();
		}
	}

	protected boolean isSameAlbum(OfflineAlbum album) {
		// A null bound id or a null album never matches.
		return album != null && mAlbumQpId != null && mAlbumQpId.equals(album.qpId);
	}

	/**
	 * Series albums take their aggregate state from the offline source using the bound qpId.
	 * Single albums check, in order: not on the device (ERROR), completed, downloading, paused,
	 * waiting or adding, error. If nothing matches, or the source is null for a series, the result
	 * stays NOT_TASK.
	 */
	protected TaskStatus getLoadStatus(OfflineAlbum album) {
		TaskStatus status = TaskStatus.NOT_TASK;
		if (album.isSeries()) {
			if (mOfflineSource != null) {
				status = mOfflineSource.getEpisodesStatus(mAlbumQpId, mContext);
			} else {
				Log.d(TAG, "---base---getLoadStatus()---->>>mOfflineSource is null!");
			}
		} else {
			if (!album.isOnDevice(mContext)) {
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
		LogUtils.d(TAG, TAG + "---getLoadStatus()" + "---" + album.name + "---" + album.mOneWord + "---status="
				+ status);
		return status;
	}

	/**
	 * Keeps the status from the response, except for a series, whose state is re-read from the
	 * offline source because one episode's event does not give the series state; UPDATE_PROGRESS
	 * is passed through so that it only moves the bar.
	 */
	protected TaskStatus getStatus(OfflineAlbum album, TaskStatus status) {
		TaskStatus ret = status;
		if (album.isSeries()) {
			if (ret != TaskStatus.UPDATE_PROGRESS) {
				if (mOfflineSource != null) {
					ret = mOfflineSource.getEpisodesStatus(album.qpId, mContext);
				} else {
					LogUtils.d(TAG, "update->>>mOfflineSource is null!");
				}
			}
		}
		LogUtils.d(TAG, TAG + "---getStatus()" + "---" + album.name + "---" + album.mOneWord + "---status=" + ret);
		return ret;
	}

	/**
	 * Returns 0 for a null album, or for a series when there is no offline source; otherwise it
	 * returns the series-wide progress or the album's own progress.
	 */
	protected int getProgress(OfflineAlbum album) {
		Log.d(TAG, "base -- getProgress->>> album = " + (album != null ? album.name : null));
		int progress = 0;
		if (album != null) {
			if (album.isSeries()) {
				if (mOfflineSource != null) {
					progress = mOfflineSource.getEpisodesProgress(album.qpId);
				} else {
					LogUtils.d(TAG, "getProgress->>>mOfflineSource is null!");
				}
			} else {
				progress = album.getProgress();
			}
		}
		return progress;
	}

	/**
	 * Only START and PAUSE operations produce a tip, formatted with the album name as its single
	 * argument. Series albums are skipped while isParentClass() returns true.
	 */
	private void showTips(TaskOperation type, Album album) {
		if ((isParentClass() && album.isSeries())) {
			return;
		}
		Object[] args = new Object[] { album.name };
		String tip = "";
		switch (type) {
		case START:
			tip = getString(mContext, R.string.offline_fail_start);
			break;
		case PAUSE:
			tip = getString(mContext, R.string.offline_fail_pause);
			break;
		default:
			break;
		}
		if (!StringUtils.isEmpty(tip)) {
			final String content = String.format(tip, args);
			// The toast is posted to the main looper.
			mToastHandler.post(new Runnable() {
				@Override
				public void run() {
					ToastHelper.showToast(mContext, content, Toast.LENGTH_SHORT, true);
				}
			});
		}
	}

	private void removeProgressBar() {
		// Removes only when the bar is a direct child of mContainer, so it is safe to call when
		// the bar is not attached at all.
		if (mProgressBar != null && mProgressBar.getParent() == mContainer) {
			mContainer.removeView(mProgressBar);
		}
	}

	/**
	 * Clears all download decoration so the item can be rebound; with a custom status view it
	 * detaches that view, which setDownloadStatus adds again unconditionally.
	 */
	public void resetAfterPageRefresh() {
		if (mDownloadStatusView == null) {
			if (mProgressBar != null && mProgressBar.getParent() == mContainer) {
				mContainer.removeView(mProgressBar);
			}
			mDownloadStatus.setVisibility(View.INVISIBLE);
			mDownloading.setVisibility(View.INVISIBLE);
		} else {
			if (mDownloadStatusView.getParent() == mContainer) {
				mContainer.removeView(mDownloadStatusView);
			}
		}
	}

	public void setDownloadStatus(OfflineAlbum album) {
		// The ids are stored before the container check, so update() can match responses even if
		// nothing is drawn.
		mAlbumQpId = album.qpId;
		mAlbumTvQid = album.tvQid;
		mPlayOrder = album.order;

		if (mContainer != null) {
			boolean isCompleted = false;
			int progress = this.getProgress(album);
			TaskStatus status = getLoadStatus(album);
			LogUtils.d(TAG, TAG + "---setDownloadStatus---album.name=" + album.name + "---status=" + status);
			switch (status) {
			case COMPLETED:
				isCompleted = true;
				if (mDownloadStatusView == null) {
					// A completed album shows no status image.
					mDownloadStatus.setImageResource(0);
				} else {
					mDownloadStatusView.completed();
				}
				break;
			case DOWNLOADING:
				if (mDownloadStatusView == null) {
					mProgressBar.setProgressNotInUiThread(progress);
					mDownloading.setImageResource(R.drawable.download_pointer);
				} else {
					mDownloadStatusView.start(progress);
				}
				break;
			case PAUSED:
				if (mDownloadStatusView == null) {
					mProgressBar.setProgressNotInUiThread(progress);
					mDownloadStatus.setImageResource(R.drawable.download_paused);
				} else {
					mDownloadStatusView.pause(progress);
				}
				break;
			case WAITING:
				if (mDownloadStatusView == null) {
					mProgressBar.setProgressNotInUiThread(progress);
					mDownloadStatus.setImageResource(R.drawable.download_status_pointer);
				} else {
					mDownloadStatusView.waiting(progress);
				}
				break;
			case ERROR:
				if (mDownloadStatusView == null) {
					mProgressBar.setProgressNotInUiThread(progress);
					mDownloadStatus.setImageResource(R.drawable.download_fail);
				} else {
					mDownloadStatusView.error(progress);
				}
				break;
			default:
				break;
			}
			if (mDownloadStatusView == null) {
				// 显示 PROGRESS 控件
				if (!isCompleted && status != TaskStatus.NOT_TASK) {
					if (mProgressBar.getParent() == null) {
						mContainer.addView(mProgressBar);
						if (mAnimator != null) {
							mAnimator.end();
						}
					}
				}
				// DOWNLOADING shows the bouncing pointer; every other real status brings the
				// static icon to the top. For example, PAUSED at 40 shows the bar at 40 with the
				// paused icon over it.
				if (status == TaskStatus.DOWNLOADING) {
					mDownloading.setVisibility(View.VISIBLE);
					mDownloading.bringToFront();
					startAnimation();
				} else if (status != TaskStatus.NOT_TASK) {
					mDownloadStatus.setVisibility(View.VISIBLE);
					mDownloadStatus.bringToFront();
				}
			} else {
				// 显示 PROGRESS 控件
				if (isCompleted) {
					setDescBottomMargin(0);
				} else {
					setDescBottomMargin((int) mContext.getResources().getDimension(R.dimen.dimen_30dp));
				}
				mContainer.addView(mDownloadStatusView);
			}
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		// Observers may be notified off the UI thread; the same call is reposted to the main
		// looper and the view is touched only there.
		if (Looper.myLooper() != Looper.getMainLooper()) {
			final Observable source = observable;
			final Object payload = data;
			mToastHandler.post(new Runnable() {
				@Override
				public void run() {
					update(source, payload);
				}
			});
			return;
		}
		// The payload must be a DownloadResponse.
		DownloadResponse response = (DownloadResponse) data;
		TaskStatus status = response.getStatus();
		OfflineAlbum album = response.getOfflineAlbum();

		if (album == null) {
			LogUtils.d(TAG, TAG + "---update()" + "---album is null!");
			return;
		}

		if (!isSameAlbum(album)) {
			LogUtils.d(TAG, TAG + "---update()---isSameAlbum(album)>>>false");
			return;
		}

		int progress = this.getProgress(album);
		status = getStatus(album, status);
		switch (status) {
		case COMPLETED:
			if (mDownloadStatusView == null) {
				// Completion hides both indicators with GONE and stops the bounce instead of only
				// hiding it.
				removeProgressBar();
				mDownloadStatus.setVisibility(View.GONE);
				mDownloading.setVisibility(View.GONE);
				stopAnimation();
			} else {
				setDescBottomMargin(0);
				mDownloadStatusView.completed();
			}
			break;
		case DOWNLOADING:
			if (mDownloadStatusView == null) {
				// Each default-view branch detaches the bar before adding it again, so it is
				// attached exactly once and placed last; the indicator that follows is then
				// brought to the front above it.
				removeProgressBar();
				mContainer.addView(mProgressBar);
				mDownloading.setVisibility(View.VISIBLE);
				mDownloadStatus.setVisibility(View.INVISIBLE);
				mDownloading.bringToFront();
				startAnimation();
			} else {
				mDownloadStatusView.start(progress);
			}
			LogUtils.d(TAG, "------DOWNLOADING----!");
			break;
		case PAUSED:
			if (mDownloadStatusView == null) {
				stopAnimation();
				removeProgressBar();
				mProgressBar.setProgressNotInUiThread(progress);
				mContainer.addView(mProgressBar);
				mDownloadStatus.setImageResource(R.drawable.download_paused);
				mDownloadStatus.setVisibility(View.VISIBLE);
				mDownloading.setVisibility(View.INVISIBLE);
				mDownloadStatus.bringToFront();
			} else {
				mDownloadStatusView.pause(progress);
			}
			break;
		case WAITING:
			if (mDownloadStatusView == null) {
				removeProgressBar();
				mProgressBar.setProgressNotInUiThread(progress);
				mContainer.addView(mProgressBar);
				mDownloadStatus.setImageResource(R.drawable.download_status_pointer);
				mDownloadStatus.setVisibility(View.VISIBLE);
				mDownloading.setVisibility(View.INVISIBLE);
				mDownloadStatus.bringToFront();
			} else {
				mDownloadStatusView.waiting(progress);
			}
			break;
		case ERROR:
			if (mDownloadStatusView == null) {
				removeProgressBar();
				mProgressBar.setProgressNotInUiThread(progress);
				mContainer.addView(mProgressBar);
				mDownloadStatus.setImageResource(R.drawable.download_fail);
				mDownloadStatus.setVisibility(View.VISIBLE);

				mDownloading.setVisibility(View.INVISIBLE);
				mDownloadStatus.bringToFront();

				// Only a failure shows a toast, and its wording depends on which operation failed.
				showTips(response.getOperation(), album);
			} else {
				mDownloadStatusView.error(progress);
			}
			break;
		case UPDATE_PROGRESS:
			if (mDownloadStatusView == null) {
				// Progress events change only the bar value and leave the icons and the animation
				// as they are.
				mProgressBar.setProgressNotInUiThread(progress);
			} else {
				mDownloadStatusView.update(progress);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Gates the series check in showTips; a subclass that returns false here also gets failure
	 * tips for series albums.
	 */
	protected boolean isParentClass() {
		return true;
	}

}
