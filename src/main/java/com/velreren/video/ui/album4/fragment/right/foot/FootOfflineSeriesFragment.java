/*
 * Lists the cached episodes of one album, whose id and name come from the "offline_album_id" and
 * "offline_album_name" entries of NoEpisodeAction, through an OfflineSeriesDataSource scoped to
 * that id. As on the album-level page, the fragment observes the page manager's offline source
 * from resetTempValues until pause or destroy and turns download updates into posts of refreshTask
 * on startAdViewId. The page removes itself when the first page loads nothing or fails, and when
 * back is pressed. A NOT_TASK update with one item left replaces it with a FootOfflineFragment
 * flagged "offline_delete_all_series". showDeleteDialog asks for confirmation, naming the item,
 * before its confirm listener gets that item.
 */
package com.velreren.video.ui.album4.fragment.right.foot;

import android.annotation.SuppressLint;
import android.os.Bundle;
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
import com.velreren.video.ui.album4.adapter.OfflineSeriesAdapter;
import com.velreren.video.ui.album4.data.BaseDataSource;
import com.velreren.video.ui.album4.data.ChannelRequestParams;
import com.velreren.video.ui.album4.data.makeup.IAlbumData;
import com.velreren.video.ui.album4.data.makeup.IAlbumData.TextType;
import com.velreren.video.ui.album4.data.source.OfflineSeriesDataSource;
import com.velreren.video.ui.album4.fragment.right.gridview.ChannelGridBaseFragment;
import com.velreren.video.ui.album4.utils.AlbumStatsUtils;
import com.velreren.video.ui.album4.utils.ErrorViewHelper;
import com.velreren.video.ui.album4.widget.DeleteClearMenu;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.widget.GlobalDialog;
import com.velreren.video.widget.MenuClickCallback;
import com.velreren.video.widget.MenuPanel4Delete;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 缓存视频剧集列表页
 */
public class FootOfflineSeriesFragment extends ChannelGridBaseFragment implements Observer{
	
	/**
	 * Both stay "" until initParams reads them. albumName also becomes SceneSkipAction.
	 */
	private String albumId = "";
	private String albumName = "";
	
	/**
	 * Read from "offline_series_first_in" with a default of false. Page stats are sent only when
	 * it is true, and navigateToSeries never sets it, so a rebuilt page sends none.
	 */
	private boolean isSeriesFirstIn;
	/**
	 * The first onResume skips the refresh, and later ones post refreshTask.
	 */
	private boolean firstResume = true;
	
	/**
	 * Using one instance lets removeCallbacks cancel exactly the pending posts of this task.
	 */
	private Runnable refreshTask = new SeriesRefreshTask(this);
	
	IOfflineSource offlineSource;
	
	/**
	 * Menu clicks are routed to a tipViewId built with this fragment.
	 */
	private MenuClickCallback menuClickCallback = new tipViewId(this);
	private MenuPanel4Delete deleteMenu;
	
	/**
	 * 以同一专辑重建当前剧集页
	 */
	final void navigateToSeries() {
		clearContent();
		
		Bundle bundle = new Bundle();
		bundle.putString("offline_album_id", albumId);
		bundle.putString("offline_album_name", albumName);
		FootOfflineSeriesFragment fragment = new FootOfflineSeriesFragment();
		fragment.setArguments(bundle);
		
		removeFragment(this);
		addFragment(fragment);
	}
	
	@Override
	protected void initParams() {
		if (NoEpisodeAction != null) {
			albumId = NoEpisodeAction.getString("offline_album_id");
			albumName = NoEpisodeAction.getString("offline_album_name");
			isSeriesFirstIn = NoEpisodeAction.getBoolean("offline_series_first_in", false);
		}
		setupChannelConfig();
		setPageType("offline");
		setChannelType(ChannelConstants.OFFLINE_CHANNEL);
		if (isSeriesFirstIn) {
			AlbumStatsUtils.sendPageStats(EpisodeSearchAction.getDataTagName(), EpisodeSearchAction.getChannelName(), EpisodeSearchAction.getFrom());
		}
		super.initParams();
	}
	
	private void setupChannelConfig() {
		SceneAction = null;
		SceneSkipAction = albumName;
		definitions = AlbumConstants.OFFLINE_SERIES_ALBUM;
		adTimeLabel = ChannelConstants.OFFLINE_SERIES_FOOT;
	}

	@Override
	protected BaseDataSource createDataSource() {
		ChannelRequestParams params = new ChannelRequestParams();
		// The album id limits the loaded items to this album's episodes.
		params.albumId = albumId;
		return new OfflineSeriesDataSource(params);
	}

	@Override
	protected void resetTempValues() {
		super.resetTempValues();
		
		//视图定位
		startTextSize.setUseDefaultFocus(true);
		
		if (pageManager != null) {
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
		return new OfflineSeriesAdapter(context);
	}

	@Override
	protected void onDataLoaded(List<IAlbumData> dataList) {
		// An empty result, for example after the album's last episode is gone, closes the page
		// instead of showing an empty one.
		if (ListUtils.isEmpty(dataList)) {
			//关闭当前页
			closeFragment();
		} else {
			// Only the first page replaces the data. Later pages only re-show content, and only
			// when something is already listed.
			if (pageManager.getPageIndex() <= 1) {
				//设置数据
				setData(dataList);
			} else {
				if (! ListUtils.isEmpty(albumList)) {
					showContent();
				}
			}
		}
	}
	
	@Override
	protected void onError(ApiException e, String code) {
		// A failure on the first page with nothing listed closes the page, and otherwise the
		// current list stays visible.
		if (pageManager.getPageIndex() <= 1 && ListUtils.isEmpty(albumList)) {
			closeFragment();
		} else {
			showContent();
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		DownloadResponse response = (DownloadResponse)data;
		TaskInfo.TaskStatus status = response.getStatus();
		startTextSize.setReLocation(true);
		switch (status) {
			case ERROR:
				log(! LOG_DISABLED ? "---update---response.getOperation()=" + response.getOperation() : null);
				if (isVisible() && !isRemoving()) {
					showContent();
				}
				break;
			case NOT_TASK:
				log(! LOG_DISABLED ? "---update--NOT_TASK" : null);
				// With exactly one item listed, the album list page takes this fragment's place
				// with "offline_delete_all_series" set to true. Otherwise a refresh is posted
				// without first cancelling a pending one.
				if ( ListUtils.size(albumList) == 1) {
					Bundle bundle = new Bundle();
					bundle.putBoolean("offline_delete_all_series", true);
					FootOfflineFragment fragment = new FootOfflineFragment();
					fragment.setArguments(bundle);
					replaceFragment(fragment);
				}else {
					startAdViewId.post(refreshTask);
				}
			    break;
			case UPDATE_TASKS_DONE:
				log(! LOG_DISABLED ? "--update---usb---change" : null);
				startAdViewId.removeCallbacks(refreshTask);
				// As on the album page, repeated updates keep pushing the single refresh back, so
				// it runs 1500 ms after the last one.
				startAdViewId.postDelayed(refreshTask, 1500);
				break;
			default:
				break;
		}
	}
	
	@Override
	protected View createTagView() {
		// Uses the project's menu when one is supplied, and falls back to a DeleteClearMenu
		// otherwise.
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
	private void showDeleteDialog(IAlbumData data) {
		GlobalDialog dialog = ProjectManager.getInstance().getProject().getGlobalDialog(context);
		if (dialog != null && ! isDetached()) {
			// The message names the item by SUB_NAME, or by TITLE when SUB_NAME is empty. The
			// confirm listener receives the dialog and the item, and the cancel listener receives
			// only the dialog.
			dialog.setButtons(getFormattedString(
					R.string.album_fragment_series_clear_tip, 
					new Object[]{StringUtils2.isEmpty(data.getText(TextType.SUB_NAME)) ? data.getText(TextType.TITLE) : data.getText(TextType.SUB_NAME)}),
					getResString(R.string.confirm), new adTimeViewId(this, dialog, data), 
													getResString(R.string.cancel), new bottomPanelListener(this, dialog));
			dialog.show();				
		}
	}
	
	@Override
	public boolean onKeyDown(KeyEvent event) {
		// The base class runs first and its result is returned. The menu opens only when it is
		// hidden and the right panel has data, and it takes focus when startTextSize is visible
		// and focused.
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
		// Nothing happens without startTextSize or listed items.
		if (startTextSize != null && ! ListUtils.isEmpty(albumList)) {
			refreshRequested = true;
			refreshPage();
		}
	}
	
	
	private void closeFragment() {
		// Removes only this fragment and pushes no other page.
		removeFragment(this);
	}
	
	@Override
	public boolean onBackPressed() {
		// Back is always consumed by closing this page.
		closeFragment();
		return true;
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		
		log(LOG_DISABLED ? null : "--onResume--isFirstResume=" + firstResume);
		if (firstResume) {
			firstResume = false;
		} else {
			// The identification is set on every resume, including the first.
			startAdViewId.post(refreshTask);
		}
		if (EpisodeSearchAction != null) {
			EpisodeSearchAction.setIdentification("FootOfflineSeriesFragment");
		}
	}
	
	@Override
	public void onPause() {
		// Pending refreshes are cancelled before the observer is removed, so none runs after
		// pause.
		startAdViewId.removeCallbacks(refreshTask);
		if (offlineSource != null) {
			offlineSource.deleteObserver(this);
			log(LOG_DISABLED ? null : "--onPause--deleteObserver success");
		}
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		// Only the menu view is cleared, because this page keeps no bitmap.
		setMenuView(null);
		super.onDestroy();
	}

	@Override
	protected String getFragmentTag() {
		return "FootOfflineSeriesFragment";
	}
	
}
