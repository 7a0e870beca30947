/*
 * Builds an app-store home tab from one rotating banner at index 0, three shortcut tiles at 1–3,
 * four category tiles at 4–7 and installed-app tiles from index 8, with the last app tile opening
 * the full app list. Default images are shown first. getNewData then reads installed apps from
 * QIYIAppManager and banner, category and download-URL data from the QAppStoreDataRequest
 * singleton, and showImageByNewData binds them. Clicks on indices 0–7 need the store to be allowed
 * and installed; otherwise the store APK is downloaded behind a progress dialog. Observer updates
 * and a package-added receiver rebind the app tiles.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixrerix.tvappstore.AppStoreManager;
import com.velreren.appmanager.QIYIAppManager;
import com.velreren.appmanager.appinfo.AppInfo;
import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.R;
import com.velreren.video.albumlist3.utils.TagKeyUtil;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.system.device.DeviceStateUtil;
import com.velreren.video.ui.ToastHelper;
import com.velreren.video.ui.albumlist3.listpage.AppListActivity;
import com.velreren.video.ui.home.AppLauncherActivity;
import com.velreren.video.ui.home.controller.HomeDataManager;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.v31.QAppStoreDataRequest;
import com.velreren.video.ui.home.utils.DimenUtils;
import com.velreren.video.ui.home.utils.download.AppDownloader;
import com.velreren.video.utils.download.DownloadListener;
import com.velreren.video.ui.home.widget.QAsyncImageView;
import com.velreren.video.ui.home.widget.QSlideImageView;
import com.velreren.video.ui.home.widget.extrude.QExtrudeViewAdapter;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.ViewAnimUtils;
import com.velreren.video.widget.GlobalQRFeedBackDialog;
import com.velreren.video.widget.metro.adapter.BaseTabPage;
import com.velreren.video.widget.metro.model.QTabInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class QTabAppStorePage extends QTabPage {

	/**
	 * View tag key under which each category tile keeps its AppStoreItem while its image request
	 * runs.
	 */
	static final int categoryTagKey = TagKeyUtil.generateTagKey();

	private List<View> topViews;
	private List<View> categoryViews;
	private List<View> appViews;
	private QSlideImageView extrudeView;
	private QExtrudeViewAdapter mExtrudeAdapter;
	private List<AppInfo> localApps;
	private List<AppStoreItem> extrudeDataList;
	private List<AppStoreItem> categoryDataList;
	/**
	 * Number of app tiles in use, including the trailing "all apps" tile. It starts at 15 to match
	 * the tiles created in generateChildViewForIndex and is recomputed in bindAppViews.
	 */
	private int appViewCount = 15;
	/**
	 * App-tile count last used to size the decor; updateDecorWidth skips work when the count has
	 * not changed.
	 */
	private int lastAppCount;
	String appStoreDownloadUrl;
	/**
	 * Parallel arrays indexed by shortcut tile position 0–2; topIconRes.length decides how many
	 * shortcut tiles exist, so all three must stay the same length.
	 */
	private static int[] topIconRes = new int[] {
		R.drawable.sharein_hsys_appstore_app_search,
		R.drawable.sharein_hsys_appstore_ltz,
		R.drawable.sharein_hsys_appstore_big };
	private static int[] categoryIconRes = new int[] {
		R.drawable.sharein_hsys_appstore_cat1,
		R.drawable.sharein_hsys_appstore_cat2,
		R.drawable.sharein_hsys_appstore_cat3,
		R.drawable.sharein_hsys_appstore_cat4 };
	private static int[] topBadgeRes = new int[] { R.drawable.sharein_hsys_appstore_full,
			R.drawable.sharein_hsys_appstore_hot,
			R.drawable.sharein_hsys_appstore_new };
	private static int[] topTitleRes = new int[] { R.string.right_search, R.string.necessary_app,R.string.app_store };
	// 获取网络推荐应用列表
	private final QAppStoreDataRequest dataRequest = QAppStoreDataRequest
			.getInstance();
	private AppStoreManager appStoreManager;

	AppDownloader appDownloader;

	GlobalQRFeedBackDialog downloadDialog;
	private ProgressBar downloadProgressBar;
	private TextView downloadProgressText;
	private QIYIAppManager appManager;

	private IImageCallback imageCallback = new AppStoreImageCallback(
			this);

	public QTabAppStorePage(Context ctx, QTabInfo mInfo) {
		super(ctx, mInfo);
		TAG = "EPG/home/QTabAppStorePage";
		this.mQtcurl = "tab_appstore";
	}

	/**
	 * Observer registration lets update() hear about installed-app changes; onDestroy undoes both
	 * the observer and the receiver registration.
	 */
	private void initAppManager() {
		appStoreManager = AppStoreManager.getInstance();
		appManager = QIYIAppManager.getInstance(mContext);
		try {
			if (appManager != null) {
				appManager.addObserver(this);
				appManager.registerReceiver();
				LogUtils.i(TAG, "initAppManager() -> mAppManager.registerReceiver()");
			}
		} catch (Exception e) {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG, "initAppManager() -> Exception:", e);
			}
		}
	}

	@Override
	public void onCreate() {
		// Runs before super.onCreate so that appManager and appStoreManager are already set when
		// the base class's creation steps run.
		initAppManager();
		super.onCreate();
		setScaleRate(1.05f);
	}

	@Override
	protected void generateChildViewForIndex() {
		topViews = new ArrayList<View>();
		categoryViews = new ArrayList<View>();
		appViews = new ArrayList<View>();
		initExtrudeView();
		int size = topIconRes.length;
		for (int i = 0; i < size; i++) {
			View view = getViewFromXml(R.layout.albumlist_commen_view);
			bindView(view, i + 1, true);
			topViews.add(view);
		}

		int categorySize = categoryIconRes.length;
		for (int i = 0; i < categorySize; i++) {
			View view = getViewFromXml(R.layout.albumlist_commen_view);
			// The 0-based category number stored under R.id.text is read back in
			// onClickCategoryView to pick the matching AppStoreItem.
			view.setTag(R.id.text,Integer.valueOf(i));
			bindView(view, i + 4, true);
			categoryViews.add(view);
		}

		for (int i = 0; i < appViewCount; i++) {
			View view = getViewFromXml(R.layout.view_app_store_item);
			view.setTag(R.id.text,Integer.valueOf(i));
			appViews.add(view);
			bindView(view, i + 8, true);
		}
	}

	private void initExtrudeView() {
		extrudeView = new QSlideImageView(mContext);
		if (mExtrudeAdapter == null) {
			mExtrudeAdapter = new QExtrudeViewAdapter(mContext);
		}
		bindView(extrudeView, 0, false);

	}

	@Override
	protected void showDefaultImage() {
		setImageResourceAsync(extrudeView, R.drawable.sharein_hsys_appstore_tb);
		setDefaultTopImages();
		setDefaultCategoryImages();
		setDefaultAppImages();
	}

	@Override
	protected boolean getNewData() {
		loadLocalApps();
		extrudeDataList = dataRequest.getExtrudeDataList();
		categoryDataList = dataRequest.getCategoryDataList();
		appStoreDownloadUrl = dataRequest.getDownloadApkUrl();

		return true;
	}

	private void loadLocalApps() {
		if (this.appManager != null) {
			this.localApps = this.appManager.getAllApps();
		}
		else if (LogUtils.mIsDebug) {
			LogUtils.e(TAG, "getLocalAppData() -> mAppManager == null!");
		}
	}

	@Override
	protected void showImageByNewData() {
		bindExtrudeView(extrudeView, extrudeDataList);
		bindCategoryViews();
		bindAppViews();
		updateDecorWidth(appViewCount);
		bindComplete();
	}

	private void bindAppViews() {
		if (ListUtils.isEmpty(this.localApps)) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "showImageByNewData() -> mApps = null");
			}
		}
		else {
			int count = this.localApps.size();

			// Caps the visible apps at 15. With 20 installed apps only apps 0–13 are shown, and
			// tile 14 becomes "all apps".
			this.appViewCount = Math.min(15, count);

			int curViewCount = this.appViews.size();
			if (this.appViewCount < curViewCount) {
				// Removes surplus tiles from the end but keeps one more than the app count for the
				// "all apps" tile. With 15 tiles and 5 apps, interval is 9 and tiles 14 down to 6
				// are removed, leaving tiles 0–5.
				int interval = curViewCount - this.appViewCount - 1;
				for (int i = 1; i <= interval; i++) {
					unBindView(8 + curViewCount - i);
					this.appViews.remove(curViewCount - i);
				}

			}

			// one extra tile for the "all apps" entry
			if (this.appViewCount < 15) {
				this.appViewCount += 1;
			}

			for (int i = 0; i < this.appViewCount; i++) {

				// Tiles trimmed earlier are recreated and bound at index 8 + i when the app count
				// grows again.
				if (i >= this.appViews.size()) {
					View view = getViewFromXml(R.layout.view_app_store_item);
					view.setTag(R.id.text, i);
					this.appViews.add(view);
					bindView(view, 8 + i);
				}

				// Picks the "all apps" tile: index 14 when the list is full, otherwise the last
				// tile. Every other tile shows the app at the same index.
				if (i == 14 || (this.appViewCount < 15 && i == this.appViewCount - 1)) {

					View appView = this.appViews.get(i);

					QAsyncImageView applogo = (QAsyncImageView) appView.findViewById(R.id.app_logo);
					TextView tv = (TextView) appView.findViewById(R.id.text);
					tv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

					applogo.setImageDrawable(null);

					setImageResource(applogo, R.drawable.sharein_hsys_appstore_whole);

					tv.setText(this.mContext.getString(R.string.all_app));
				}
				else
				{
					AppInfo data = this.localApps.get(i);
					if (data != null)
						bindAppItem(count, i, data);
				}
			}
		}
	}

	/**
	 * Sizes the first decor view as 5 tiles and 4 margins plus one tile-and-margin column for
	 * every full 3 app tiles. For example, 16 tiles give 5 columns, so the width is 10 tiles plus
	 * 9 margins.
	 */
	private void updateDecorWidth(int count) {
		if (count == this.lastAppCount) {
			return;
		}
		this.lastAppCount = count;
		View decor = getDecorByIndex(0);
		if (decor != null) {
			int rows = count / 3;

			int width = 5 * getTileWidth() + 4 * getHorizontalMargin();

			if (rows >= 1) {
				width += rows * (getTileWidth() + getHorizontalMargin());
			}
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) decor.getLayoutParams();

			lp.width = width;
			decor.setLayoutParams(lp);
		}
	}

	private void bindAppItem(int count, int i, AppInfo data) {
		View appView = this.appViews.get(i);

		QAsyncImageView applogo = (QAsyncImageView) appView.findViewById(R.id.app_logo);
		TextView tv = (TextView) appView.findViewById(R.id.text);
		tv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		applogo.setImageDrawable(null);
		// Shows the app's icon and name while the tile index is within the installed-app count;
		// otherwise the tile is left blank.
		if (i < count) {
			Drawable bitmap = data.getAppIcon();
			String name = data.getAppName();
			applogo.setImageDrawable(bitmap);
			tv.setText(name);
		}
		else {
			applogo.setImageDrawable(null);
			tv.setText(null);
		}
	}

	private void bindCategoryViews() {
		if (ListUtils.isEmpty(this.categoryDataList)) {
			LogUtils.e(TAG, "bindCategoryView() -> mCategoryDataList == null ");
			return;
		}

		// Only as many tiles as there are category icons (4) are filled, even if more categories
		// arrive.
		int size = Math.min(categoryIconRes.length, this.categoryDataList.size());
		for (int i = 0; i < size; i++) {

			AppStoreItem data = this.categoryDataList.get(i);
			if (data != null) {

				View view = this.categoryViews.get(i);
				ImageRequest image = new ImageRequest(data.getImageUrl(),view);
				image.setLasting(true);

				view.setTag(categoryTagKey,data);
				mImageProvider.loadImage(image, imageCallback);
			} else {
				LogUtils.e(TAG, " bindCategoryView() -> data == null , i = " + i);
			}
		}

	}

	private void bindExtrudeView(QSlideImageView extrudeView,
			List<AppStoreItem> list) {
		if (!ListUtils.isEmpty(list)) {
			if (mExtrudeAdapter == null) {
				mExtrudeAdapter = new QExtrudeViewAdapter(
						mContext);
			}
			this.extrudeView.setAdapter(mExtrudeAdapter);
			// The banner rotates through at most 5 items of the list.
			mExtrudeAdapter.setMaxCount(5);
			mExtrudeAdapter.setDataSource(list);
		} else if (LogUtils.mIsDebug)
			LogUtils.e(TAG, " bindExtrueView() -> data == null !");
	}

	@Override
	public void onStart() {
		super.onStart();
		// Restarts the banner timer only when this tab is showing, and reloads the current banner
		// image when no bitmap is tagged on the view.
		if (isThisTabShowing() && mExtrudeAdapter != null) {
			mExtrudeAdapter.startTimer();
			Object tag = extrudeView.getTag(TAG_BITMAP);
			if (tag == null) {
				mExtrudeAdapter.refreshCurImage();
			} 
		}
		// Registered on every start and unregistered in onStop. App tiles are rebound here because
		// installed apps may have changed while the page was stopped.
		registerPackageReceiver();
		bindAppViews();
		bindComplete();
	}

	@Override
	public void onStop() {
		super.onStop();
		if (mExtrudeAdapter != null) {
			mExtrudeAdapter.stopTimer();
		}
		if (packageReceiver != null) {

			LogUtils.d(TAG, "onStop() -> mBroadcastReceiver is not null");
			// Pairs with the registration made in onStart.
			getActivity().unregisterReceiver(packageReceiver);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if (this.appManager != null) {
				this.appManager.deleteObserver(this);
				this.appManager.unregisterReceiver();
				this.appManager=null;
				LogUtils.e(TAG, "onDestroy() -> mAppManager.deleteObserver(this) ,mAppManager.unregisterReceiver()");
			}
			appStoreManager = null;
		}
		catch (Exception e) {
			if (LogUtils.mIsDebug)
				LogUtils.e(TAG, "onDestroy() -> e", e);
		}
	}


	@Override
	protected void onClick(View child, int index) {
		// Banner, shortcut and category clicks all lead into the store app, so they stop when
		// HomeDataManager forbids opening the store, and start the store download when the store
		// is not installed. App tiles skip both checks.
		if (index >=  0 && index <=7) {
			if (!HomeDataManager.getInstance().canOpenAppStore()) {
				return;
			}
			if( !isAppStoreInstalled()) {
				startDownloadAppStore();
				return;
			}
		}
		dispatchClick(child,index);
	}

	private void dispatchClick(View child, int i) {
		switch (i) {
			case 0:
				onExtrudeViewClick();
				break;
				case 1:
				case 2:
				case 3:
				try {
					onClickTopView(i);
				} catch (Exception e) {
					LogUtils.e(TAG, "onClickCommonView() -> index:" + i
							+ "Exception :", e);
				}
				break;
				case 4:
				case 5:
				case 6:
				case 7:
				onClickCategoryView(child);
				break;
			default:
				onClickAppView(child);
		}
	}

	private void onClickAppView(View child) {
		if (ListUtils.isEmpty(this.localApps)) {
			LogUtils.e(TAG, "onClickAppView() -> mLocalAppDataList == null!");
			return;
		}
		int indexTag = ((Integer) child.getTag(R.id.text))
				.intValue();
		LogUtils.d(TAG, "onClickAppView() -> app_index:" + indexTag);

		// The last tile in use is the "all apps" entry. Any other tile index is also the index of
		// its app in localApps.
		if ((indexTag == this.appViewCount - 1) && (indexTag >= 0)) {

			getActivity()
					.startActivity(
							new Intent(getActivity(),
									AppListActivity.class));
			QiyiPingBack.get().pageClick("", "appstore", "i",
					"all_app", "appstore", "");
		} else {
			AppInfo data = this.localApps.get(indexTag);
			// Pingback positions are 1-based, so tile 0 is reported as app[1].
			int position = indexTag + 1;
			if (data != null) {
				Intent intent = new Intent(getActivity(), AppLauncherActivity.class);
				intent.putExtra("package_name", data.getAppPackageName());
				intent.putExtra("start_app_form", "start_app_package_name");
				getActivity().startActivity(intent);
				QiyiPingBack.get().pageClick("", "appstore", "i", "app[" + position + "]", "appstore", "");
				this.appStoreManager.sendLocalAppLaunchPingback(data.getAppPackageName(), position);
			}
		}
	}

	private void onClickTopView(int i) {
		switch (i) {
			case 1:
			this.appStoreManager.openSearchActivity();
			QiyiPingBack.get().pageClick("","appstore","i","appsearch","appstore","");
			break;
			case 2:
			this.appStoreManager.openNecessaryAppsAcvitity();
			QiyiPingBack.get().pageClick("","appstore","i","topic","appstore","");
			break;
			case 3:
			this.appStoreManager.openAppStore();
			QiyiPingBack.get().pageClick("","appstore","i","store","appstore","");
			break;
			}
	}

	private void onClickCategoryView(View child) {
		if (ListUtils.isEmpty(this.categoryDataList)) {
			LogUtils.e(TAG, "onClickCategoryView() -> mCategoryDataList is empty !");
			return;
		}
		int index = ((Integer) child.getTag(R.id.text))
				.intValue();
		// Bounds check against the loaded categories, since fewer than four categories may arrive
		// while all four tiles stay clickable.
		if ((index < categoryDataList.size()) && (index >= 0)) {
			int position = index+1;
			String id = this.categoryDataList.get(index).getId();
			try {
				// Categories without an id open nothing and send no pingback.
				if (!StringUtils2.isEmpty(id)) {
					QiyiPingBack.get().pageClick("","appstore","i","category["+position+"]","appstore","");
					this.appStoreManager.openCategoryActivity(id, position);
				}
			} catch (Exception e) {
				LogUtils.e(TAG,
						"onClickCategoryView() -> openCategoryActivity"
								+ e.getMessage());
			}
		}
	}

	private void onExtrudeViewClick() {
		if (mExtrudeAdapter == null) {
			LogUtils.e(TAG, " ExtrudeViewOnClick() -> mExtrudeAdapter == null");
			HomeDataManager.getInstance().onAppStoreDataMissing();
			return;
		}
		AppStoreItem curAppDetail = mExtrudeAdapter.getCurrentModel();
		if (curAppDetail == null) {
			HomeDataManager.getInstance().onAppStoreDataMissing();
		}
		else
		{
			int radio = mExtrudeAdapter.getPosition();
			// 1-based banner position, used only in the log line below.
			int rseat = radio + 1;
			String id = curAppDetail.getId();
			LogUtils.i(TAG, "onExtrudeViewClick() -> curAppDetail is :"
					+ curAppDetail + "id:" + id + "rseat:" + rseat);
			try {
				this.appStoreManager.openAppDetailActivity(id, null, 1);
			} catch (Exception e) {
				LogUtils.e(TAG, "onExtrudeViewClick() -> Exception", e);
			}
			QiyiPingBack.get().pageClick("", "appstore", "i",
					"apprec", "appstore", "");
		}
	}

	@Override
	public void onTabPageScrollEnter() {
		super.onTabPageScrollEnter();
		// The scroll position is reset only when the page does not hold focus, so a focused page
		// keeps its place.
		if(!hasFocus()){
			resetScroll(false);
		}
		LogUtils.d(TAG, "onTabPageScrollEnter()");
		if (mExtrudeAdapter == null) {
			LogUtils.e(TAG, "onTabPageScrollEnter()-> mExtrudeAdapter == null");
			return;
		}
		mExtrudeAdapter.startTimer();
		if (extrudeView.getTag(TAG_BITMAP) == null)
			mExtrudeAdapter.refreshCurImage();
	}

	@Override
	public void onTabPageScrollExit() {
		super.onTabPageScrollExit();
		LogUtils.e(TAG, "onTabPageScrollExit()");
		if (mExtrudeAdapter == null) {
			LogUtils.e(TAG, "onTabPageScrollExit() -> mExtrudeAdapter == null");
			return;
		}
		mExtrudeAdapter.stopTimer();
	}

	@Override
	public void onRestoreMemory() {
	}

	private void setDefaultAppImages() {
		int size = this.appViews.size();
		for (int i = 0; i < size; i++) {
			View view = this.appViews.get(i);
			QAsyncImageView applogo = (QAsyncImageView) view
					.findViewById(R.id.app_logo);
			// Placeholder shown on every app tile until bindAppViews sets real icons.
			setImageResourceAsync(applogo, R.drawable.sharein_hsys_appstore_default);
		}
	}

	private void setDefaultCategoryImages() {
		int size = this.categoryViews.size();
		for (int i = 0; i < size; i++) {
			View view = this.categoryViews.get(i);
			ImageView icon = (ImageView) view.findViewById(R.id.view_albumview_image_backimage);

			ImageView badge = (ImageView) view.findViewById(R.id.view_albumview_image_backimage2);

			setImageResourceAsync(icon, categoryIconRes[i]);
			setImageResourceAsync(badge, R.drawable.sharein_hsys_appstore_default);
		}
	}

	private void setDefaultTopImages() {
		int size = topViews.size();
		for (int i = 0; i < size; i++) {
			View view = topViews.get(i);
			ImageView icon = (ImageView) view.findViewById(R.id.view_albumview_image_backimage);
			ImageView badge = (ImageView) view.findViewById(R.id.view_albumview_image_backimage2);
			TextView desc = (TextView) view.findViewById(R.id.view_albumview_desc);
			setImageResourceAsync(icon, topIconRes[i]);
			setImageResourceAsync(badge, topBadgeRes[i]);
			desc.setText(getString(topTitleRes[i]));
			desc.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	/**
	 * Creates the progress bar and text that updateDownloadProgress writes to, so it must run
	 * before any progress callback arrives.
	 */
	final void showDownloadDialog() {
		LogUtils.e(TAG, "showDownloadDialog() -> display dialog");
		downloadDialog = (GlobalQRFeedBackDialog) ProjectManager.getInstance().getConfig().getGlobalQRDialog(getActivity());
		String confirmStr = this.mContext.getString(R.string.app_download_hide);
		String cancelStr = this.mContext.getString(R.string.app_download_cancel);
		View mDownloadView = getViewFromXml(R.layout.download_layout);
		downloadProgressBar = ((ProgressBar) mDownloadView.findViewById(R.id.download_pb));
		downloadProgressText = ((TextView) mDownloadView.findViewById(R.id.download_text));

		downloadDialog.setContentWithButtons(mDownloadView, confirmStr, confirmListener, cancelStr,
				cancelListener);		
		downloadDialog.setCancelable(false);
		downloadDialog.show();
	}

	void refreshDownloadFailed(int code, String path, String from) {
		LogUtils.e(TAG, "refreshDownloadFailed() download Failure -> " + code
				+ " , path: " + path);
		if (downloadDialog != null && downloadDialog.isShowing()) {
			downloadDialog.dismiss();
			LogUtils.i(TAG,
					"refreshDownloadFailed() -> download failure -> close dialog");
		}
		// Result code 3 closes the dialog without the failure toast shown for every other code.
		if (code == 3) {
			return;
		}
		ToastHelper.showToast(this.mContext,this.getString(R.string.download_fail), 0);
	}

	private void startDownloadAppStore() {
		// A download starts only with a known URL and when HomeDataManager allows both opening and
		// downloading the store.
		if ((!StringUtils2.isEmpty(appStoreDownloadUrl)) && (HomeDataManager.getInstance().canOpenAppStore())) {
			if (!HomeDataManager.getInstance().canDownloadAppStore())
				return;
			if (appDownloader == null) {
				appDownloader =  AppDownloader.getInstance();
				appDownloader.init(mContext);
			}
			// Result codes handled below: 2 means initialisation failed, 1 means the file already
			// exists and is installed at once, and 3 means a download is already running and shows
			// a toast. Other codes are not handled here.
			int result = appDownloader.startDownload("应用商店", appStoreDownloadUrl, downloadListener);
			if (result == 2)
				android.util.Log.e(TAG,
						"startDownloadAppStore() -> 初始化失败");
			else if (result == 1) {
				android.util.Log.i(TAG,
						"startDownloadAppStore() -> 文件存在");
				this.appStoreManager.install(AppDownloader.getInstance().getDownloadFilePath(appStoreDownloadUrl));
			} else if (result == 3) {
				resolveDrawableId(this.mContext
						.getString(R.string.already_downloading));
				android.util.Log.e(TAG,
						"startDownloadAppStore() -> 正在下载");
			}
		} else {
			LogUtils.d(TAG,
					"startDownloadAppStore() -> mAppDownloadUrl == null");
		}
	}

	/**
	 * Mirrors the progress on the bar and as text, for example 42 becomes "42%".
	 */
	final void updateDownloadProgress(int curProgress) {
		downloadProgressBar.setProgress(curProgress);
		downloadProgressText.setText(String
				.format("%d%%", Integer.valueOf(curProgress)));
	}

	final void refreshDownloadSuccess(int code, String path, String from) {
		if (downloadDialog != null && downloadDialog.isShowing()) {
			downloadDialog.dismiss();
			LogUtils.i(TAG,
					"refreshDownlaodSuccess() -> download success -> close dialog");
		}
		try {
			this.appStoreManager.install(path);
		} catch (Exception e) {
			LogUtils.e(TAG,"refreshDownlaodSuccess() -> not install app," + "exception:" + e.getMessage());
		}
	}

	/**
	 * Despite its name, it shows the given text as a toast, posted to the UI thread.
	 */
	private void resolveDrawableId(final String messageId) {
		runOnUiThread(new Runnable() {
			public void run() {
				ToastHelper.showToast(QTabAppStorePage.this.mContext,messageId, 0);
			}
		});
	}

	final boolean isAppStoreInstalled() {
		boolean isExist = false;
		String packageName = ProjectManager.getInstance().getConfig()
				.getAppStorePkgName();
		if (StringUtils2.isEmpty(packageName)) {
			android.util.Log.i(TAG, "isInstalled() -> packageName == null ");
		} else {
			try {
				// PackageManager throws NameNotFoundException for a package that is not installed,
				// which leaves isExist false.
				ApplicationInfo info = mContext.getPackageManager()
						.getApplicationInfo(packageName, 0);
				if (info != null)
					isExist = true;
			} catch (PackageManager.NameNotFoundException e) {
				android.util.Log.i(TAG,
						"checkAppExist() -> packageName is not found,"
								+ "NameNotFoundException:",
						e);
			}
		}

		return isExist;
	}

	@Override
	public void setVisible(BaseTabPage.TabVisible visible) {
		// A GONE request always stays GONE. Any other request becomes VISIBLE only when the device
		// supports the app store and a store package name is configured; otherwise it becomes
		// GONE.
		if (visible != TabVisible.GONE) {
			if ((!DeviceStateUtil.isAppStoreSupported(mContext)) || 
					(StringUtils2.isEmpty(ProjectManager.getInstance().getConfig().getAppStorePkgName())))
				visible = TabVisible.GONE;
			else
				visible = TabVisible.VISIBLE;
		}    

		LogUtils.e(TAG, "setVisible() ->app store tab visible=", visible);
		super.setVisible(visible);
	}

	@Override
	protected int getTileWidth() {
		return (int)DimenUtils.getDimen(mContext, R.dimen.appstore_tile_width);
	}

	@Override
	protected int getMarginLeft() {
		return (int)DimenUtils.getDimen(mContext, R.dimen.appstore_margin_left);
	}

	@Override
	public void onTileScale(View view, boolean hasFocus, float scaleRate) {
		ViewAnimUtils.zoomView(view, hasFocus,scaleRate,300);
	}

	private View.OnClickListener confirmListener = new DownloadConfirmListener(this);
	private View.OnClickListener cancelListener = new DownloadCancelListener(this);

	private DownloadListener downloadListener = new AppStoreDownloadListener(this);                      

	private void registerPackageReceiver() {
		LogUtils.d(TAG, "initBroadcastReceiver() ");
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.intent.action.PACKAGE_ADDED");
		// Package broadcasts carry a package: data URI, so without this scheme the filter would
		// match no package-added events.
		filter.addDataScheme("package");
		getActivity().registerReceiver(this.packageReceiver, filter);
	}

	private BroadcastReceiver packageReceiver = new PackageAddedReceiver(this);

	@Override
	public void update(Observable observable, Object data) {
		LogUtils.i(TAG, "update()");
		// Installed-app changes reload localApps on the calling thread, then post the rebinding to
		// the UI thread. Other observables go to the base class.
		if ((observable instanceof QIYIAppManager)) {
			LogUtils.i(TAG, "update()-> QIYIAppManager");
			loadLocalApps();
			runOnUiThread(new LocalAppsUpdateRunnable(this));
			return;
		}
		LogUtils.i(TAG, "update() -> super.update() ");
		super.update(observable, data);
	}

	// 去掉 "package:xxxx.xxxx" 中前面的 "package:"
	String getReceiverPackageName(String packageName, int beginIndex) {
		String result;
		if (StringUtils2.isEmpty(packageName)) {
			LogUtils.e(TAG, "getReceiverPackageName() -> packageName is null");
			result = null;
		} else {
			android.util.Log.d(TAG, "getReceiverPackageName() -> "
					+ packageName);
			// For "package:com.example.app", beginIndex 8 skips the 8-character prefix and leaves
			// "com.example.app". An empty input returns null.
			result = packageName.substring(beginIndex);
		}
		return result;
	}

}
