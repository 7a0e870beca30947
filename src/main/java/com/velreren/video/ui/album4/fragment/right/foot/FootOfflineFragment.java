/*
 * Lists the cached (offline) videos as a grid page on the offline channel, loading them through an
 * OfflineDataSource and showing a no-result or network-error page when nothing can be shown. From
 * resetTempValues on, the fragment observes the page manager's offline source. Download updates
 * reaching update() are turned into posts of the shared refreshTask on startAdViewId, either at
 * once or 1500 ms later. Pause or hiding cancels pending posts and removes the observer, while
 * later resumes and re-showing post refreshTask again. The menu key opens a delete/clear menu
 * whose clicks go to an OfflineMenuCallback bound to this fragment.
 */
package com.velreren.video.ui.album4.fragment.right.foot;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;

import com.velreren.albumprovider.base.IOfflineSource;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.downloader.DownloadResponse;
import com.velreren.video.downloader.task.TaskInfo;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.album4.constants.AlbumConstants;
import com.velreren.video.ui.album4.constants.ChannelConstants;
import com.velreren.video.ui.album4.adapter.BaseVerticalListAdapter;
import com.velreren.video.ui.album4.adapter.OfflineAdapter;
import com.velreren.video.ui.album4.data.BaseDataSource;
import com.velreren.video.ui.album4.data.ChannelRequestParams;
import com.velreren.video.ui.album4.data.makeup.IAlbumData;
import com.velreren.video.ui.album4.data.source.OfflineDataSource;
import com.velreren.video.ui.album4.enums.ErrorKind;
import com.velreren.video.ui.album4.fragment.right.gridview.ChannelGridBaseFragment;
import com.velreren.video.ui.album4.utils.AlbumStatsUtils;
import com.velreren.video.ui.album4.utils.ErrorViewHelper;
import com.velreren.video.ui.album4.widget.DeleteClearMenu;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.widget.GlobalDialog;
import com.velreren.video.widget.MenuClickCallback;
import com.velreren.video.widget.MenuPanel4Delete;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 缓存视频列表页
 */
public class FootOfflineFragment extends ChannelGridBaseFragment implements Observer{
	
	/**
	 * Package-visible so classes in this package can set it; a non-empty load clears it, and while
	 * it is true resetTempValues copies logoBaseHeight into logoBaseWidth.
	 */
	boolean needRefresh;
	boolean needRetry;
	
	/**
	 * Read from the "offline_delete_all_series" entry, which FootOfflineSeriesFragment sets to
	 * true when it hands back to this page after its last item.
	 */
	private boolean deleteAllSeries;
	
	/**
	 * The first onResume only clears this flag, and every later onResume posts refreshTask.
	 */
	private boolean firstResume = true;
	/**
	 * Holds the bitmap that showError returns for the no-result page, so that onDestroy can
	 * recycle it.
	 */
	private Bitmap emptyView;
	
	/**
	 * A single instance is posted and removed everywhere, so removeCallbacks(refreshTask) cancels
	 * any pending post before a new one is scheduled.
	 */
	private Runnable refreshTask = new OfflineRefreshTask(this);
	
	/**
	 * Null until resetTempValues finds a source, and every use checks for null.
	 */
	IOfflineSource offlineSource;
	
	private MenuClickCallback menuClickCallback = new OfflineMenuCallback(this);
	private MenuPanel4Delete deleteMenu;
	
	@Override
	protected void initParams() {
		// When NoEpisodeAction is null, deleteAllSeries keeps its default of false.
		if (NoEpisodeAction != null) {
			deleteAllSeries = NoEpisodeAction.getBoolean("offline_delete_all_series");
		}
		// The channel fields are set before super.initParams() runs, so they are in place when the
		// base class does its own setup.
		setupChannelConfig();
		setPageType("offline");
		setChannelType(ChannelConstants.OFFLINE_CHANNEL);
		AlbumStatsUtils.sendPageStats(EpisodeSearchAction.getDataTagName(), EpisodeSearchAction.getChannelName(), EpisodeSearchAction.getFrom());
		super.initParams();
	}
	
	private void setupChannelConfig() {
		// When isNoLeftFragment() is true, SceneSkipAction is null, otherwise it is the offline
		// channel constant.
		SceneSkipAction = EpisodeSearchAction.isNoLeftFragment() ? null : ChannelConstants.OFFLINE_CHANNEL;
		SceneAction = null;
		definitions = AlbumConstants.OFFLINE_ALBUM;
		adTimeLabel = ChannelConstants.OFFLINE_FOOT;
	}

	@Override
	protected BaseDataSource createDataSource() {
		ChannelRequestParams params = new ChannelRequestParams();
		return new OfflineDataSource(params);
	}

	@Override
	protected void resetTempValues() {
		// This copy happens before the base reset runs, and only when a refresh is pending or the
		// page was opened after all series were deleted.
		if (needRefresh || deleteAllSeries) {
			logoBaseWidth = logoBaseHeight;
		}
		super.resetTempValues();
		
		
		if (pageManager != null) {
			// Once registered, update() receives download responses until onPause or
			// onHiddenChanged(true) removes this observer.
			offlineSource = (IOfflineSource) pageManager.getOfflineSource();
			if (offlineSource != null) {
				offlineSource.addObserver(this);
				log(LOG_DISABLED ? null : "--resetTempValues--addObserver success");
			}else {
				log(! LOG_DISABLED ? "--resetTempValues--mOfflineSource=null" : null);
			}
		}else {
			log(! LOG_DISABLED ? "--resetTempValues--addObserver wrong" : null);
		}
	}

	@Override
	protected BaseVerticalListAdapter<IAlbumData> createAdapter() {
		return new OfflineAdapter(context);
	}

	@Override
	protected void onDataLoaded(List<IAlbumData> dataList) {
		// A null or empty list shows the no-result page and leaves needRefresh and needRetry
		// unchanged.
		if (ListUtils.isEmpty(dataList)) {
			//显示暂无缓存结果页
			emptyView = showError(ErrorKind.NO_OFFLINE_RESULT, null);
			
		} else {
			//设置数据
        	setData(dataList);
        	needRefresh = false;
			needRetry = false;
		}
	}

	@Override
	protected void onError(ApiException e, String code) {
		// An error page appears only on the first page while nothing is listed, and otherwise the
		// existing content stays. A code other than "A00000" gives the network-error page, and
		// "A00000" gives the no-result page.
		if (pageManager.getPageIndex() <= 1 && ListUtils.isEmpty(albumList)) {
			if (! "A00000".equals(code)) {
				showError(ErrorKind.NET_ERROR, e);
			}else {
				//显示暂无缓存结果页
				emptyView = showError(ErrorKind.NO_OFFLINE_RESULT, null);	
			}
		} else {
			showContent();
		}
	}
	
	@Override
	public void update(Observable observable, Object data) {
		// The payload is cast without a check, so any non-DownloadResponse payload throws
		// ClassCastException here.
		DownloadResponse response = (DownloadResponse)data;
		TaskInfo.TaskStatus status = response.getStatus();
		startTextSize.setReLocation(true);
		switch (status) {
			case ERROR:
				log(! LOG_DISABLED ? "---update---response.getOperation()=" + response.getOperation() + "---!isHidden()=" + !isHidden() : null);
				if (isVisible() && !isRemoving()) {
					showContent();
				}
				break;
			case NOT_TASK:
				log(LOG_DISABLED ? null : "--update--NOT_TASK---!isHidden()=" + !isHidden());
				// NOT_TASK cancels any pending refresh and runs one as soon as possible.
				// UPDATE_TASKS_DONE cancels and re-posts with a 1500 ms delay, so updates at 0 ms
				// and 1000 ms give a single refresh at 2500 ms.
				startAdViewId.removeCallbacks(refreshTask);
				startAdViewId.post(refreshTask);
			    break;
			case UPDATE_TASKS_DONE:
				log(! LOG_DISABLED ? "---update---usb---change--!isHidden()=" + !isHidden() : null);
				startAdViewId.removeCallbacks(refreshTask);
				startAdViewId.postDelayed(refreshTask, 1500);
				break;
			default:
				break;
		}
	}
	
	@Override
	protected View createTagView() {
		// A menu supplied by the project is used when present, and a DeleteClearMenu is created
		// only when none is supplied.
		deleteMenu = (MenuPanel4Delete) ProjectManager.getInstance().getProject().getTagListView();
		if (deleteMenu == null) {
			deleteMenu = new DeleteClearMenu(context);
		}
		deleteMenu.setOnClickCallback(menuClickCallback);
		return deleteMenu;
	}

	/**
	 * 显示确认删除对话框
	 */
	@SuppressLint("NewApi") 
	final void showClearDialog() {
		GlobalDialog dialog = ProjectManager.getInstance().getProject().getGlobalDialog(context);
		if (dialog != null && ! isDetached()) {
			dialog.setButtons(getResString(R.string.album_fragment_clear_tip), 
					getResString(R.string.confirm), new ClearConfirmListener(this, dialog), 
								getResString(R.string.cancel), new ClearCancelListener(this, dialog));
			dialog.show();				
		}
	}
	
	@Override
	public boolean onKeyDown(KeyEvent event) {
		// The base class handles the key first, and its result is returned unchanged. The menu
		// opens only when it is not already shown and the right panel has data, taking focus when
		// startTextSize is visible and focused.
		boolean result = super.onKeyDown(event);
		switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_MENU:
				if (deleteMenu != null && ! ErrorViewHelper.isMenuShown(deleteMenu) && getRightPanel() != null && getRightPanel().isRightHasData()) {
					if (ErrorViewHelper.isViewShown(startTextSize) && startTextSize.hasFocus()) {
						deleteMenu.showWithFocus();
					}else {
						deleteMenu.show();						
					}
				}
				break;
		}
		return result;
	}
	
	@Override
	protected void onRefresh() {
		// Ignored when startTextSize is null or nothing is listed. refreshRequested is set before
		// refreshPage() runs.
		if (startTextSize != null && ! ListUtils.isEmpty(albumList)) {
			refreshRequested = true;
			refreshPage();
		}
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		
		log(LOG_DISABLED ? null : "--onResume--isFirstResume=" + firstResume);
		if (firstResume) {
			firstResume = false;
		} else {
			startAdViewId.post(refreshTask);
		}
	}
	
	@Override
	public void onPause() {
		// Cancelling before unregistering keeps a queued refresh from running after pause.
		startAdViewId.removeCallbacks(refreshTask);
		if (offlineSource != null) {
			offlineSource.deleteObserver(this);
			log(LOG_DISABLED ? null : "--onPause--deleteObserver success");
		}
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		if (emptyView != null && ! emptyView.isRecycled()) {
			// The field is nulled after recycling so a second onDestroy cannot recycle it twice.
			emptyView.recycle();
			emptyView = null;
		}
		
		// The menu view is cleared before super.onDestroy().
		setMenuView(null);
		super.onDestroy();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		log(LOG_DISABLED ? null : "---onHiddenChanged--hidden="+hidden+"---mOfflineSource="+offlineSource);
		// Hiding cancels refreshes and stops observing. Showing again posts refreshTask after 30
		// ms and sets the identification to this fragment's tag.
		if (hidden){
			startAdViewId.removeCallbacks(refreshTask);
			if (offlineSource != null) {
    			offlineSource.deleteObserver(this);
    			log(! LOG_DISABLED ? "--onHiddenChanged--deleteObserver success" : null);
    		}
		}else {
			startAdViewId.postDelayed(refreshTask, 30);
			if (EpisodeSearchAction != null) {
				EpisodeSearchAction.setIdentification("FootOfflineFragment");
			}
		}
	}
	
	@Override
	protected String getFragmentTag() {
		return "FootOfflineFragment";
	}
	
}
