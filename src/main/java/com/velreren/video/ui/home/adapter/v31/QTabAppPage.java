/*
 * Builds and runs the home screen's app tab: a column of recommended-app images on the left and
 * fourteen tiles on the right, the last of which opens the full app list. The app manager created
 * in onCreate supplies the data. getNewData requests the home apps and left image paths, while
 * onLoadDone (load callback) and update (observer) store the app lists and repaint through
 * showImageByNewData. Left views take layout indices 0 up to recommendAppCount-1 and tiles are
 * placed through getAppViewIndex, so onClick can route by layout index. onTrimMemory drops the
 * image bitmaps of both columns.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.appmanager.QIYIAppManager;
import com.velreren.appmanager.appinfo.AppInfo;
import com.velreren.video.R;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.system.device.DeviceStateUtil;
import com.velreren.video.ui.albumlist3.listpage.AppListActivity;
import com.velreren.video.ui.home.AppLauncherActivity;
import com.velreren.video.ui.home.utils.DimenUtils;
import com.velreren.video.ui.home.widget.QAlphaImageView;
import com.velreren.video.ui.home.widget.QAsyncImageView;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.widget.GlobalDialog;
import com.velreren.video.widget.metro.adapter.BaseTabPage;
import com.velreren.video.widget.metro.model.QTabInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 应用菜单层
 */
public class QTabAppPage extends QTabPage implements QIYIAppManager.LoadAppCallback {
	private static int[] recommendAppImages = ProjectManager.getInstance().getConfig().getRecommendAppImages(); //左排应用的图
	private static String[] recommendAppPackageNames = ProjectManager.getInstance().getConfig().getRecommendAppPackageNames();//左排的应用的包名
	private static int[] tileGradient0 = { -11242845, -8870936 };
	private static int[] tileGradient1 = { -16751979, -12400649 };
	private static int[] tileGradient2 = { -6521514, -3035256 };
	private static int[] tileGradient3 = { -7118680, -3170848 };
	private static int[] tileGradient4 = { -10972377, -5385364 };
	private static int[] tileGradient5 = { -7107225, -4146802 };
	private static int[] tileGradient6 = { -16743070, -16717637 };
	private static int[] tileGradient7 = { -11578206, -7433243 };
	private static int[] tileGradient8 = { -2263227, -875139 };
	private static int[] tileGradient9 = { -15827788, -9971713 };
	private static int[] tileGradient10 = { -14394694, -10578439 };
	private static int[] tileGradient11 ={ -1677978, -27242 };
	private static int[] tileGradient12 ={ -16750216, -16727084 };
	private static int[] tileGradient13 ={ -9539986, -7697782 };
	/**
	 * Tile i's background is drawn from pair i, handed to LoadTileGradientRunnable, so this array
	 * must keep one pair per tile.
	 */
	private static final int[][] tileGradients = { tileGradient0 , tileGradient1, tileGradient2, tileGradient3, 
		tileGradient4, tileGradient5, tileGradient6, tileGradient7, tileGradient8,
		tileGradient9, tileGradient10, tileGradient11, tileGradient12, tileGradient13};//tiles的渐变色数组

	/**
	 * Sets how many left views are built; onClick still checks the package-name array's own
	 * length, since the two arrays can differ in size.
	 */
	private static int recommendAppCount = recommendAppImages.length;
	/**
	 * Fixes the right side at fourteen tiles, one per gradient pair.
	 */
	private static final int tileCount = tileGradients.length;
	private QIYIAppManager appManager;			//appmanager 引擎
	/**
	 * Home-page apps in tile order, set only by onLoadDone or update; null until one of them runs.
	 */
	private List<AppInfo> appInfos;
	/**
	 * Full app list; the watch-more tile opens the list page only when this is non-empty.
	 */
	private List<AppInfo> allAppInfos;
	/**
	 * Right tiles in tile order i, each tagged with i under tag_first.
	 */
	private List<View> appViews;
	private List<View> leftViews;				//mViewsleft的view
	private List<String> leftImagePaths;			//leftimagepath 的mlist
	/**
	 * Read once here; when false, showLeftImageByXml keeps the default left images.
	 */
	private boolean readFromXml;

	public QTabAppPage(Context context, QTabInfo tabInfo) {
		super(context, tabInfo);
		this.mQtcurl = "tab_app";
		this.TAG = "EPG/home/QTabAppPage";
		readFromXml = QIYIAppManager.isReadFromXml();
	}

	@Override
	public void onCreate() {
		// This page is the LoadAppCallback, so load results arrive in onLoadDone, and the observer
		// registration below makes update run on later manager changes.
		appManager = QIYIAppManager.createAppManager(getContext(), this);
		appManager.addObserver(this);
		appManager.registerReceiver();
		// appManager must be non-null before generateChildViewForIndex and getNewData, because
		// both dereference it.
		super.onCreate();
	}

	@Override
	public void init() {
		// Views must exist first, because the image and data steps fill the lists built here.
		generateChildViewForIndex();
		showDefaultImage();
        getNewData();
	}

	@Override
	protected void generateChildViewForIndex() {
		// The default order is handed to the manager before any data is requested.
		appManager.setDefaultOrder(ProjectManager.getInstance().getConfig().getDefaultAppOrder());
		appViews = new ArrayList<View>();
		leftViews = new ArrayList<View>();
		
		//生成左侧的view的结构
		for (int i = 0; i < recommendAppCount; i++) {
			ImageView iv = generateImageView();//生成图片view
			leftViews.add(iv);
			bindView(iv, i);
		}

		//生成右侧 tile方条的view
		for (int i = 0; i < tileCount; i++) {
			// Tile i keeps i in its tag for onClick, while its layout position comes from
			// getAppViewIndex(i).
			View view =  getViewFromXml(R.layout.item_tab_app);//从xml获取view
			view.setTag(R.id.tag_first, i);
			appViews.add(view);
			bindView(view, getAppViewIndex(i));
		}
		
	}
	
	@Override
	protected void showDefaultImage() {
		restoreMemoryAsync();
		//右侧的tiles的背景
		showAppDefaultImage();
	}
	
	private void restoreMemoryAsync() {
		if (ListUtils.isEmpty(leftViews)) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "showDefaultImage() -> mViewsleft is null");
			}
		} else {
			int size = leftViews.size();
			for (int i = 0; i < size; i++) {
				QAlphaImageView qAlphaImageView = (QAlphaImageView) leftViews.get(i);
				// Index i is in range because leftViews was built with exactly
				// recommendAppImages.length entries.
				setImageResourceAsync(qAlphaImageView, recommendAppImages[i]);
			}
		}
	}
	
	//设置左侧的图片
	private void showLeftImageByXml() {
		if (!readFromXml || ListUtils.isEmpty(leftImagePaths) || ListUtils.isEmpty(leftViews)) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "showImageLeftByXml() -> mIsReadFromXml," 
						, readFromXml , ",mLeftImageList:", ListUtils.isEmpty(leftImagePaths));
			}
		} else {
			// Path i goes to left view i; an empty path leaves that view's default image.
			for (int i = 0, size = leftImagePaths.size(); i < size; i++) {
				String path = leftImagePaths.get(i);
				QAlphaImageView leftView = (QAlphaImageView) leftViews.get(i);
				if (!(StringUtils2.isEmpty(path))
						&& (leftView != null)) {
					loadLeftImageAsync(leftView, path);
				}
			}
		}
	}

	private void showAppDefaultImage() {
		if (ListUtils.isEmpty(appViews)) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "showDefaultImage() -> mViews is null");
			}
		} else {
			for (int i = 0, size = appViews.size(); i < size; i++) {
				View appView = appViews.get(i);
				if (appView != null) {
					QAlphaImageView background = (QAlphaImageView) appView.findViewById(R.id.img_app_bg);
					// appViews and tileGradients both hold tileCount entries, so pair i matches
					// tile i.
					loadTileGradientAsync(background, tileGradients[i]);
				} else {
					if (LogUtils.mIsDebug) {
						LogUtils.e(TAG, "showDefaultImage() -> appView is null");
					}
				}
			}
		}
	}

	/**
	 * 获取新的数据，调用引擎
	 */
	@Override
	protected boolean getNewData() {
		// appInfos is not set here; it is filled later by onLoadDone or update. The return value
		// is true in every case.
		appManager.getHomePageAppsSync(recommendAppPackageNames);
		leftImagePaths = appManager.getLeftImagePath();
		return true;
	}

	@Override
	public void onStart() {
		super.onStart();
		showImageByNewData();
	}
	
	@Override
	protected void showImageByNewData() {
		showAppData();
		showLeftImageByXml();
	}
	

	private void showAppData() {
		if (ListUtils.isEmpty(appInfos) || ListUtils.isEmpty(appViews)) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "onStart() -> mAppInfos=" + appInfos
						+ "mViews=" + appViews);
			}
			return;
		}

		int viewCount = appViews.size();
		int appCount = appInfos.size();
		// Example with 14 tiles and 5 apps: tiles 0 to 4 show apps, tiles 5 to 12 are blanked and
		// tile 13 becomes watch-more. At most 13 apps are shown.
		for (int i = 0; i < viewCount; i++) {
			View appView = appViews.get(i);
			QAsyncImageView appIcon = (QAsyncImageView) appView.findViewById(R.id.icon);
			// Clears the previous icon before rebinding, so a stale icon never stays on a reused
			// tile.
			appIcon.setImageDrawable(null);

			TextView appName = (TextView)appView.findViewById(R.id.tv_app_name);
			AppInfo appInfo;
			if (i == viewCount - 1) {
				setImageResource(appIcon, R.drawable.commond_and_app_tab_watch_more_bg);
				appName.setText(mContext.getResources().getString(R.string.app_tab_watch_more));
				break;
			} else if (i < appCount) {
				appInfo = appInfos.get(i);
				Drawable icon = appInfo.getAppIcon();
				String app_name = appInfo.getAppName();
				
				appIcon.setImageDrawable(icon);
				appName.setText(app_name);
			} else {
				appIcon.setImageDrawable(null);
				appName.setText(null);
			}
		}
	}
	

	/**
	 * 右侧 tile 序号到布局位置的映射
	 */
	private int getAppViewIndex(int i) {
		// Maps tile order to layout index: 0 to 4 go to 3, 6, 9, 12, 13; 5 to 9 go to 4, 7, 10,
		// 14, 15; 10 to 12 go to 5, 8, 11; 13 goes to 16. With the left views at 0 to 2, each
		// index from 0 to 16 is used once, and the watch-more tile lands at 16.
		int result;
		if (i >= 0 && i < 5) {
			int gap = (i + 1) * 3;
			// For i=4, gap is 15, and 15 minus 2 gives 13 instead of 15, which tile 9 takes.
			result = (i == 4) ?  gap - 2: gap;
		} else if (i >=5 && i < 10) {
			if (i == 8 || i == 9) {
				result = i + 6;
			} else {
				result = (i - 5) * 3 + 4;
			}
		} else if (i == 13) {
			result = i + 3;
		} else {
			// Reached for i=10 to 12; for example, i=11 gives 6 plus 2, which is 8.
			result = i - 5 + (i - 10) * 2;
		}
		return result;
	}

	@Override
	public void onDestroy() {
		// After teardown appManager is null, so later calls that use it would fail; any exception
		// here is only logged in debug builds.
		super.onDestroy();
		try {
			if (appManager != null) {
				appManager.deleteObserver(this);
				appManager.unregisterReceiver();
				appManager = null;
			}
		} catch (Exception e) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "onDestroy() e=", e);
			}
		}
	}

	@Override
	protected void onClick(View v, int index) {
		// Indices 0 to 2 are left recommended apps; a missing package name or an app that is not
		// installed shows a dialog for 3000 ms instead of launching.
		if (index == 0 || index == 1 || index == 2) {
			if (recommendAppPackageNames.length<=index || !appManager.contains(recommendAppPackageNames[index])) {
				showGlobalDialog(getString(R.string.app_store_not_install), 3000);
			} else {
				String packageName = recommendAppPackageNames[index];
				appManager.startApp(packageName);
				// Looks up the app's display name for the ping-back; only the first matching
				// package is reported.
				List<AppInfo> appListTemps = appManager.getAllApps();
				for (AppInfo appInfo : appListTemps) {
					if (appInfo.getAppPackageName().equals(packageName)) {
						QiyiPingBack.get().pageClick(appInfo.getAppName(), "app", "i", "", "app", "");
						break;
					}
				}
			}
		} else if (index == 16) {
			// Index 16 is the watch-more tile. The list page opens only once allAppInfos is
			// loaded, but the ping-back is sent in every case.
			if (!ListUtils.isEmpty(allAppInfos)) {
				getActivity().startActivity(new Intent(getActivity(), AppListActivity.class));
			}
			QiyiPingBack.get().pageClick("全部应用", "app", "i", "", "app", "");
		} else {
			// Uses the tile order from the tag, not the layout index, so it lines up with appInfos
			// as showAppData filled it.
			int appViewIndex = (Integer) v.getTag(R.id.tag_first);
			if (appInfos == null) { 
				return;
			} else if (appViewIndex >= appInfos.size() || appViewIndex < 0) {
				return;
			}
			AppInfo appInfo = appInfos.get(appViewIndex);
			if (appInfo != null) {
				// An uninstalled entry triggers installation; otherwise the launch goes through
				// AppLauncherActivity with the package name as an extra.
				if (appInfo.isUninstalled()) {
					appManager.installApp(appInfo.getAppPackageName());
				} else {
					Intent intent = new Intent(getActivity(), AppLauncherActivity.class);
					intent.putExtra("package_name", appInfo.getAppPackageName());
					intent.putExtra("start_app_form", "start_app_package_name");
					getActivity().startActivity(intent);
					QiyiPingBack.get().pageClick(appInfo.getAppName(), "app", "i", "", "app", "");
				}
			}
		}
	}

	@Override
	public int getIndexFromTabBarToUp() {
		// 16 is the watch-more tile's layout index.
		return 16;
	}

	@Override
	public void onLoadDone(List<AppInfo> appList) {
		LogUtils.d(TAG, "onLoadDone() -> ");
		// The result is dropped when views are not built yet, so appInfos keeps its old value.
		if (appList == null) { 
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "onLoadDone() -> app list is null");
			}
		} else if (ListUtils.isEmpty(appViews)) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "onLoadDone() -> mViews is null");
			}
		} else {
			appInfos = appList;
			allAppInfos = appManager.getAllApps();
			showImageByNewData();
		}
	}

	//接收到appmanager的消息
	@Override
	public void update(Observable observable, Object data) {
		if (LogUtils.mIsDebug) {
			LogUtils.e(TAG, "update()");
		}
		if (observable instanceof QIYIAppManager) {
			// Refetches the home apps for the recommended packages, then repaints both columns.
			appInfos = appManager.getHomePageApps(recommendAppPackageNames);
			allAppInfos = appManager.getAllApps();
			showImageByNewData();
		}
	}

	private void showGlobalDialog(String content, int delayTime) {
		final GlobalDialog dialog = ProjectManager.getInstance().getConfig().getGlobalDialog(getActivity());
		dialog.setContentText(content);
		dialog.show();
		// Dismisses the dialog after delayTime milliseconds on the page handler, for example 3000
		// when called from onClick.
		mBaseHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				dialog.dismiss();
			}
		}, delayTime);
	}
	@Override
	public void onTrimMemory() {
		super.onTrimMemory();
		// Only drops bitmaps; the views and their lists stay in place.
		trimAppViewsMemory();
		trimLeftViewsMemory();
	}

	/**<br />功能简述:释放左侧图片占用的内存
	 */
	private void trimLeftViewsMemory() {
		if (ListUtils.isEmpty(leftViews)) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "onLeftViewTrimMemory() -> mViewsleft is null");
			}
		} else {
			int size = leftViews.size();
			for (int i = 0; i < size; i++) {
				QAlphaImageView leftView = (QAlphaImageView) leftViews.get(i);
				if (leftView != null) {
					// A null bitmap releases the image this view held.
					leftView.setImageBitmap(null);
				} else {
					if (LogUtils.mIsDebug) {
						LogUtils.e(TAG, "onLeftViewTrimMemory() -> leftView is null");
					}
				}
			}
		}
		
	}

	/**<br />功能简述:释放右侧 tile 背景图占用的内存
	 */
	private void trimAppViewsMemory() {
		if (ListUtils.isEmpty(appViews)) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "onAppViewTrimMemory() -> mViews is null");
			}
		} else {
			for (int i = 0, size = appViews.size(); i < size; i++) {
				View appView = appViews.get(i);
				if (appView != null) {
					QAlphaImageView background = (QAlphaImageView) appView.findViewById(R.id.img_app_bg);
					if (background != null) {
						background.setImageBitmap(null);
					}
				} else {
					if (LogUtils.mIsDebug) {
						LogUtils.e(TAG, "onAppViewTrimMemory() -> appView is null");
					}
				}
			}
		}
	}
	
	@Override
	protected int getTileWidth() {
		return (int) DimenUtils.getDimension(mContext, R.dimen.tile_width);
	}

	@Override
	protected int getTileHeight() {
		return (int) DimenUtils.getDimension(mContext, R.dimen.tile_height);
	}

	@Override
	protected int getMarginLeft() {
		return (int) DimenUtils.getDimension(mContext, R.dimen.tile_margin_left);
	}
	
	@Override
	public void setVisible(BaseTabPage.TabVisible visible) {
		// Only non-GONE requests are re-evaluated. The tab is hidden when the app-store hide check
		// passes and an app-store package is configured, or when the app-tab hide check passes;
		// otherwise it is forced VISIBLE.
		if (visible != BaseTabPage.TabVisible.GONE) {
			if (DeviceStateUtil.shouldHideWithAppStore(mContext)
					&& !StringUtils2.isEmpty(ProjectManager.getInstance().getConfig().getAppStorePkgName())) {
				visible = BaseTabPage.TabVisible.GONE;
			} else if (DeviceStateUtil.shouldHideAppTab(mContext)) {
				visible = BaseTabPage.TabVisible.GONE;
			} else {
				visible = BaseTabPage.TabVisible.VISIBLE;
			}
		}
		LogUtils.e(TAG, "setVisible() ->app page tab visible=", visible);
		super.setVisible(visible);
	}
	
	
	private void loadLeftImageAsync(final ImageView leftView, final String path) {
		if (leftView != null) {
			// A null view is skipped; the runnable receives this page, the path and the target
			// view.
			ThreadUtils.execute(new LoadLeftImageRunnable(this, path, leftView));
		}
	}

	private void loadTileGradientAsync(final ImageView tileBg,
			final  int[] gradientPixels) {
		if (tileBg != null) {
			// Queues the gradient drawing for one tile background; a null background is skipped.
			ThreadUtils.execute(new LoadTileGradientRunnable(this, gradientPixels, tileBg));
		}
	}
}
