/*
 * Home-screen tab of apps. It has a left column of recommendation images, which start as config
 * drawables and are then replaced by remote pictures, and a grid of 15 tiles, whose last tile
 * opens the full app list. init builds all views, shows the default images, then loads home apps
 * and the recommendation list; onStart repaints from whatever data is present. The app manager
 * pushes changes through onLoadDone and the Observer update, which both refresh mAppInfos and
 * mAllAppInfos and redraw. onClick dispatches on the bound position: 0 is a fixed package, 1 and 2
 * are recommended market apps, 17 is the all-apps tile, and anything else is read from the tile's
 * tag.
 */
package com.velreren.video.project.configs.haier.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.velreren.appmanager.QIYIAppManager;
import com.velreren.appmanager.appinfo.AppInfo;
import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.R;
import com.velreren.video.project.Project;
import com.velreren.video.project.configs.haier.common.game.OpenGameHelper;
import com.velreren.video.project.configs.haier.common.model.HaierAppInfo;
import com.velreren.video.project.configs.haier.common.request.AppDataRequest;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.albumlist3.listpage.AppListActivity;
import com.velreren.video.ui.home.AppLauncherActivity;
import com.velreren.video.ui.home.adapter.v31.QTabPage;
import com.velreren.video.ui.home.widget.QAlphaImageView;
import com.velreren.video.ui.home.widget.QAsyncImageView;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.GlobalDialog;
import com.velreren.video.widget.metro.model.QTabInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.apache.commons.lang3.StringUtils;

public class QTabAppPage extends QTabPage implements QIYIAppManager.LoadAppCallback, IImageCallback
{
    /**
     * View-tag key under which each grid tile stores its index in mViews, read back in onClick.
     */
    private static final int TAG_KEY = R.id.tab_name_layout;
    private static final String TAG = "QTabAppPage";

    /**
     * Static fields are read from the project config once per class load and shared by all
     * instances.
     */
    private static int[] mRecommendImages = Project.get().getConfig()
	    .getRecommendAppImages();
    private static String[] fixedAppPackageNames = Project.get().getConfig().getRecommendAppPackageNames();
    /** 推荐应用默认背景图 */
    private static final int[] DEFAULT_APP_IMAGES = new int[] {
    	R.drawable.haier_home_app_image_bg_1,
    	R.drawable.haier_home_app_image_bg_2,
    	R.drawable.haier_home_app_image_bg_3,
    	R.drawable.haier_home_app_image_bg_4,
    	R.drawable.haier_home_app_image_bg_5,
    	R.drawable.haier_home_app_image_bg_6,
    	R.drawable.haier_home_app_image_bg_7,
    	R.drawable.haier_home_app_image_bg_8,
    	R.drawable.haier_home_app_image_bg_9,
    	R.drawable.haier_home_app_image_bg_10,
    	R.drawable.haier_home_app_image_bg_11,
    	R.drawable.haier_home_app_image_bg_12,
    	R.drawable.haier_home_app_image_bg_13,
    	R.drawable.haier_home_app_image_bg_14,
    	R.drawable.haier_home_app_image_bg_all
    };
    
    /**
     * Milliseconds before the launch-failure dialog is dismissed.
     */
    private static final int DISMISS_DIALOG_DELAY=3000;
    
    private static int mRecommendSize = mRecommendImages.length;
    /**
     * 15, one grid tile per default background.
     */
    private static final int APP_SIZE = DEFAULT_APP_IMAGES.length;

    private QIYIAppManager mAppManager;
    /**
     * mAppInfos feeds the grid tiles; mAllAppInfos only gates whether the all-apps tile opens the
     * list.
     */
    private List<AppInfo> mAppInfos,mAllAppInfos;

    private List<View> mViews;
    private List<View> mViewsleft;
    /** “全部应用”点击的统计参数 */
	private final String R_PAGE = "moreapp";
	private final String BLOCK = "moreapp";
	private final String RT = "hr";
	private final String RSEAT = "moreapp";

    public QTabAppPage(Context context, QTabInfo tabInfo)
    {
	super(context, tabInfo);
    }

    @Override
    public void init()
    {
	// Order matters: views must exist before default images and data are applied to them.
	generateChildViewForIndex();
	showDefaultImage();
	getNewData();
    }
    
    @Override
    protected void generateChildViewForIndex()
    {
    // Created first, because getNewData and the click handlers use mAppManager.
    initAppManager();

	mViews = new ArrayList<View>();
	mViewsleft = new ArrayList<View>();
	// Left images are bound to positions 0 to mRecommendSize-1; grid tiles use positions from
	// changeColumnAndRow.
	for (int i = 0; i < mRecommendSize; i++)
	{
	    View view = generateImageView();
		QAlphaImageView alphaImageView = (QAlphaImageView) view;
		setImageResourceAsync(alphaImageView, mRecommendImages[i]);
		mViewsleft.add(view);
		bindView(view,i);
	}
	for (int i = 0; i < APP_SIZE; i++)
	{
	    View view = getViewFromXml(R.layout.haier_app_info_tile_item);
	    view.setTag(TAG_KEY, i);
	    mViews.add(view);
	    bindView(view, changeColumnAndRow(i));
	}
    }

    // 默认背景
    @Override
	protected void showDefaultImage() {
		int size = mViewsleft.size();
		for (int i = 0; i < size; i++) {
			QAlphaImageView alphaImageView = (QAlphaImageView) mViewsleft
					.get(i);
			// Indexes mRecommendImages with the same i used to build mViewsleft, so sizes match.
			setImageResourceAsync(alphaImageView, mRecommendImages[i]);
		}
		
		int len = mViews.size();
		for (int i = 0; i < len; i++) {
			View view = mViews.get(i);
			QAlphaImageView app_item_bg = (QAlphaImageView) view.findViewById(R.id.app_item_bg);
			// mViews has exactly APP_SIZE tiles, so i stays inside DEFAULT_APP_IMAGES.
			setImageResourceAsync(app_item_bg, DEFAULT_APP_IMAGES[i]);
		}
	}
    
	/**
	 * Loads home apps for the fixed package names and the recommendation list into mHaierAppInfo;
	 * always returns true.
	 */
	@Override
	protected boolean getNewData() {
		// load app data
		mAppManager.getHomePageAppsSync(fixedAppPackageNames);
		
		//load haier app info
		mHaierAppInfo = AppDataRequest.getAppDataList();
		
		return true;
	}
    @Override
    public void onStart() {
		super.onStart();
		showImageByNewData();
	}
    
    @Override
    protected void showImageByNewData() {

		showNewLeftImage();
		
		// Before the first load there is no app data, so only the left images are refreshed.
		if (mAppInfos == null) {
			if (LogUtils.mIsDebug)
				LogUtils.d(TAG, "QTabAppPage---onStart()---mAppInfos=null");
		} else // mAppInfos not null
		{
			if (mViews != null) {
				final int len = mViews.size();
				final int size = mAppInfos.size();
				for (int i = 0; i < len; i++) {
					final View view = mViews.get(i);
					QAsyncImageView icon = (QAsyncImageView) view
							.findViewById(R.id.app_icon);
					// Cleared first, so tiles beyond the app list end up blank.
					icon.setImageDrawable(null);
					final TextView name = (TextView) view
							.findViewById(R.id.app_name);

					// Tile 14 gets the all-apps icon and the method returns, leaving its name
					// untouched.
					if (i == len - 1)// “更多应用”位置
					{
						setImageResource(icon, R.drawable.app_top_all_icon);
						return;
					} else {
						// For example, with 10 apps, tiles 0–9 are filled, 10–13 are blanked, and
						// 14 shows the all-apps icon.
						if (i < size) {
							final Drawable drawable = mAppInfos.get(i)
									.getAppIcon();
							final String text = mAppInfos.get(i).getAppName();
							icon.setImageDrawable(drawable);
							name.setText(text);
						} else {
							icon.setImageDrawable(null);
							name.setText(null);
						}
					}
				}
			} else {
				if (LogUtils.mIsDebug)
					LogUtils.d(TAG, "showImageByNewData(),mViews is null!");
			}
		}
	}
	// 按列排列：前5个、中5个、后5个依次占每行的第1、2、3个位置
	private int changeColumnAndRow(int i) {
		// Worked values: 0→3, 4→15, 5→4, 9→16, 10→5, 14→17, so the grid takes positions 3–17 and
		// tile 14 is position 17.
		if (i >= 0 && i < 5) {
			return (i + 1) * 3;
		} else if (i >= 5 && i < 10) {
			return (i - 4) * 3 + 1;
		}
		return (i - 9) * 3 + 2;
	}
    @Override
    public void onDestroy() {
   		super.onDestroy();
   		if (LogUtils.mIsDebug) {
   			LogUtils.d(TAG, "onDestroy,mAppManager=" + mAppManager);
   		}
   	}

    @Override
    protected void onClick(View view, int position)
    {
	LogUtils.d(TAG, "onClick(" + view + ", " + position + ")");

	// Position 0 is the first left view; it launches the first fixed package if the manager has
	// it, otherwise it shows a dialog.
	if(position == 0)
	{
		if(fixedAppPackageNames.length > position && mAppManager.contains(fixedAppPackageNames[position]))
		{
			mAppManager.startApp(fixedAppPackageNames[position]);
			for(AppInfo appinfo:mAppManager.getAllApps()){
				if(appinfo.getAppPackageName().equals(fixedAppPackageNames[position])) {
					QiyiPingBack.get().pageClick(appinfo.getAppName(), "app", "i", "", "app", "");
					break;
				}
			}
		}
		else
			promptAppDialog(mContext.getString(R.string.laucher_app_fail_msg),DISMISS_DIALOG_DELAY);
	}
	else if(position == 1){
		// Positions 1 and 2 are the left views that showNewLeftImage fills with the first and
		// second recommended pictures.
		getHaierRecommendPkg();
		OpenGameHelper.getInstance(mContext).openHaierMarket(mHaierRecommendGamePkg[0]);
	}
	else if(position == 2){
		getHaierRecommendPkg();
		OpenGameHelper.getInstance(mContext).openHaierMarket(mHaierRecommendGamePkg[1]);
	}
	else if(position == 17)
	{
		// Position 17 is the last grid tile; the pingback is sent even when the list is empty and
		// nothing opens.
		if(!ListUtils.isEmpty(mAllAppInfos))
			getActivity().startActivity(new Intent(getContext(),AppListActivity.class));
		sendPingback();
	}
	else
	{
		// Any other position is a grid tile; uninstalled apps are installed, and installed ones
		// open through AppLauncherActivity.
		int index = (Integer) view.getTag(TAG_KEY);
		if(mAppInfos == null || index >= mAppInfos.size() || index < 0)
			return;
		AppInfo appInfo = mAppInfos.get(index);
		if (appInfo != null)
		{
			if (appInfo.isUninstalled())
			{
				mAppManager.installApp(appInfo.getAppPackageName());
			}
			else
			{
				Intent intent = new Intent(mContext, AppLauncherActivity.class);
	    		intent.putExtra("package_name", appInfo.getAppPackageName());
				intent.putExtra("start_app_form", "start_app_package_name");
	    		getActivity().startActivity(intent);
	    		QiyiPingBack.get().pageClick(appInfo.getAppName(), "app", "i", "", "app", "");
			}
		}
	}
    }

    // 获取触发更新tabBar的app位置
    public int getIndexFromTabBarToUp()
    {
	// 17 is the position of grid tile 14, the all-apps tile.
	return 17;
    }

    @Override
	public void onLoadDone(List<AppInfo> appInfos) {
		if (appInfos != null) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "QTabAppPage---onLoadDone()---mAppInfos.size()  ="
						+ appInfos.size());
			}

			// If views are missing, the new list is dropped and mAppInfos keeps its old value.
			if (ListUtils.isEmpty(mViews)) {
				if (LogUtils.mIsDebug) {
					LogUtils.e(TAG, "QTabAppPage---onLoadDone()---mViews is null");
				}
			} else {
				this.mAppInfos = appInfos;
				mAllAppInfos = mAppManager.getAllApps();
				showImageByNewData();
			}

		} else {
			if (LogUtils.mIsDebug)
				LogUtils.e(TAG, "QTabAppPage---onLoadDone()---app list is null");
		}

	}
    
    @Override
	public void update(Observable observable, Object data) {
		if (LogUtils.mIsDebug) {
			LogUtils.e(TAG, "QTabAppPage---update()......");
		}
		if (observable instanceof QIYIAppManager) {
			// On any QIYIAppManager notification, both lists are queried again and the grid is
			// redrawn.
			mAppInfos = mAppManager.getHomePageApps(fixedAppPackageNames);
			mAllAppInfos = mAppManager.getAllApps();
			showImageByNewData();
		}
	}
	
	/**弹框*/
	private void promptAppDialog(String content,int dismiss)
	{
		final GlobalDialog dialog = Project.get().getConfig().getGlobalDialog(mContext);
		dialog.setParams(content);
		dialog.show();
		
		// Dismissed after the given delay on the page's handler.
		mBaseHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				dialog.dismiss();
			}
		}, dismiss);
		
	}
	
	@Override
	public void onTrimMemory() {
		super.onTrimMemory();
		// Frees the grid backgrounds and left images; showDefaultImage restores them.
		if (!ListUtils.isEmpty(mViews)) {
			int len = mViews.size();
			for (int i = 0; i < len; i++) {
				View view = mViews.get(i);
				QAlphaImageView app_item_bg = (QAlphaImageView) view
						.findViewById(R.id.app_item_bg);
				app_item_bg.setImageBitmap(null);
			}
			int size = mViewsleft.size();
			for (int i = 0; i < size; i++) {
				QAlphaImageView alphaImageView = (QAlphaImageView) mViewsleft
						.get(i);
				alphaImageView.setImageBitmap(null);
			}
		}
	}

	/* 显示左边的两个推荐图片 */
	private void showNewLeftImage() {
		// The first picture goes to left slot 1 and the second to slot 2; slot 0 keeps its
		// drawable. The target view rides along as the request cookie.
		if (!ListUtils.isEmpty(mHaierAppInfo)) {
			LogUtils.d(TAG, "showNewLeftImage(),first picUrl:"
					+ mHaierAppInfo.get(0).picUrl);
			ImageRequest imageRequest = new ImageRequest(
					mHaierAppInfo.get(0).picUrl, mViewsleft.get(1));
			mImageProvider.loadImage(imageRequest, this);

			if (mHaierAppInfo.size() > 1) {
				LogUtils.d(TAG, "showNewLeftImage(),second picUrl:"
						+ mHaierAppInfo.get(1).picUrl);
				ImageRequest imageRequest2 = new ImageRequest(
						mHaierAppInfo.get(1).picUrl, mViewsleft.get(2));
				mImageProvider.loadImage(imageRequest2, this);
			}
		} else {
			LogUtils.d(TAG, "showNewLeftImage,haier app is empty.");
		}
	}
	/**
	 * Static, so both packages are shared by all instances once fetched.
	 */
	private static String[] mHaierRecommendGamePkg={"","",};
	// 获取这两个应用的pkg
	private void getHaierRecommendPkg(){
		// Fetches again only while either slot is empty; with a one-item list, slot 1 stays empty
		// and every click fetches again.
		if(haierRecommnedIsEmpty()){
			List<HaierAppInfo> haierAppInfo = AppDataRequest
					.getAppDataList();
			if (!ListUtils.isEmpty(haierAppInfo)) {
				mHaierRecommendGamePkg[0] = haierAppInfo.get(0).pkgName;
				if (haierAppInfo.size() > 1)
					mHaierRecommendGamePkg[1] = haierAppInfo.get(1).pkgName;
			}
		}
	}
	
	private boolean haierRecommnedIsEmpty(){
		return StringUtils.isEmpty(mHaierRecommendGamePkg[0])||StringUtils.isEmpty(mHaierRecommendGamePkg[1]);
	}
	private List<HaierAppInfo> mHaierAppInfo =null;
	
	@Override
	public void onFailure(ImageRequest request, Exception exception) {
		LogUtils.e(TAG, "onFailure(),url=" + request.getUrl());
	}

	@Override
	public void onSuccess(final ImageRequest request, final Bitmap bitmap) {
		// The bitmap is applied on the UI thread to the view carried as the cookie, which must be
		// a QAlphaImageView.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				QAlphaImageView imageView = (QAlphaImageView) request
						.getCookie();
				imageView.setImageBitmap(bitmap);
			}
		});
	}

	
    private void initAppManager()
    {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "initAppManager");
		}
	
	    // This page is both the load callback and an observer of the manager, so onLoadDone and
	    // update receive its changes.
	    mAppManager = QIYIAppManager.createAppManager(getContext(), this);
	    mAppManager.addObserver(this);
	    mAppManager.setCountShowInHome(Project.get().getConfig().getAppCountShowInHome());
	    mAppManager.registerReceiver();
	
	    // Set again here, from the same config array as the static initializer.
	    mRecommendSize = mRecommendImages.length;
	    mAppManager.setDefaultOrder(Project.get().getConfig().getDefaultAppOrder());
	    mAppManager.setNotShowPackages(Project.get().getConfig().getNotShowPackages());
	}
	/**
	 * 全部应用的点击
	 * */
	private void sendPingback(){
		QiyiPingBack.get().pageClick("", R_PAGE, RT, BLOCK, RSEAT);
	}
}
