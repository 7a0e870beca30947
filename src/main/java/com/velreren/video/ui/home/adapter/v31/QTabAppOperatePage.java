/*
 * Builds and drives an app-store home tab made of tiles indexed by metro position: a rotating
 * slide at 0, search and store tiles at 1 and 2, three collection tiles at 3 to 5, and app tiles
 * from 6 on. getNewData copies four lists out of the shared QAppOperateDataRequest singleton.
 * showImageByNewData then binds them to the controller lists that generateChildViewForIndex carves
 * out of the inherited controllers, so the bind methods need that split to have run first. onClick
 * gates on data readiness and on whether the store package is installed, then routes by index to
 * handlers that open AppStoreDetailActivity and send a pingback. onStart/onStop and the tab scroll
 * callbacks start and stop the slide timer and register or unregister the package-added receiver.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.ixrerix.tvappstore.AppStoreManager;
import com.velreren.video.R;
import com.velreren.appmanager.QIYIAppManager;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.AppConfig;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.system.AppOpenDialog;
import com.velreren.video.system.device.DeviceStateUtil;
import com.velreren.video.ui.home.controller.HomeDataManager;
import com.velreren.video.ui.home.controller.BaseViewController;
import com.velreren.video.ui.home.controller.CloudViewController;
import com.velreren.video.ui.home.model.AppOperateDataModel;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.v31.QAppOperateDataRequest;
import com.velreren.video.ui.home.utils.download.AppDownloader;
import com.velreren.video.ui.home.utils.DimenUtils;
import com.velreren.video.ui.home.widget.QSlideImageView;
import com.velreren.video.ui.home.widget.extrude.QExtrudeViewAdapter;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.ViewAnimUtils;
import com.velreren.video.utils.download.DownloadHelper;
import com.velreren.video.widget.metro.adapter.BaseTabPage;
import com.velreren.video.widget.metro.model.QTabInfo;
import com.telledex.appdetailpage.ui.AppStoreDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class QTabAppOperatePage extends QControllerTabPage {

    /**
     * Shared singleton; getNewData reads whatever lists it holds at that moment, so this page
     * shows the request's current state.
     */
    private final QAppOperateDataRequest dataRequest = QAppOperateDataRequest.getInstance();

    /**
     * Slide data for the extrude adapter at index 0.
     */
    private List<AppStoreItem> extrudeDataList;

    /**
     * Data for the three collection tiles; bindCollectionViews pairs item i with the tile at metro
     * index 3 + i.
     */
    private List<AppStoreItem> collectionDataList;

    /**
     * Drives both the number of app tiles and their content; list position j feeds the tile at
     * metro index 6 + j.
     */
    private List<AppStoreItem> appDetailList;

    /**
     * Only its first item is read, to derive downloadUrl.
     */
    private List<AppStoreItem> appStoreList;

    // 应用商店相关的影像
    private QSlideImageView slideImageView;

    // 挤图模块的adapter
    private QExtrudeViewAdapter extrudeAdapter;

    /*
     * 收藏夹模块的View controllers（索引3~5）
     */
    private List<BaseViewController> collectionControllers;

    /**
     * Stays 21 until bindAppViews lowers it to the app count capped at 21, so before any data
     * arrives the decor border is sized for 21 items.
     */
    private int maxAppCount = 21; // 最大的应用数量

    // 应用模块的Views
    private List<BaseViewController> appControllers;

    /**
     * Static, so it is read from the project config once for the class; onClick checks whether
     * this package is installed.
     */
    static String appStorePkgName = ProjectManager.getInstance().getConfig().getAppStorePkgName();

    /**
     * Image URL of the first appStoreList item, handed to AppOpenDialog; null when that list is
     * empty or its first item is null.
     */
    String downloadUrl;

    /**
     * Starts at 0, and maxAppCount is never 0, so the first updateDecorWidth call always resizes.
     */
    private int lastItemCount;

    // 监听应用安装的广播接收者
    private BroadcastReceiver packageReceiver = new PackageAddedReceiver(this);

    private AppStoreManager appStoreManager;

    /**
     * Caches the AppStoreManager singleton used by the search and store tiles.
     */
    public QTabAppOperatePage(Context context, QTabInfo tabInfo) {
        super(context, tabInfo);
        TAG = "EPG/home/QTabAppOperatePage";
        mQtcurl = "tab_apppromote";
        appStoreManager = AppStoreManager.getInstance();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setScaleRate(1.05F);
    }

    @Override
    protected void generateChildViewForIndex() {
        // Fresh lists on each call, so trims and additions made by an earlier bindAppViews are
        // dropped.
        collectionControllers = new ArrayList<BaseViewController>();
        appControllers = new ArrayList<BaseViewController>();

        initSlideImageView();

        // 索引3~5为收藏夹，6起为应用
        for (int i = 0; i < 3; i++) {
            // Needs the inherited controllers list to hold at least 12 entries (indices 3 to 11);
            // fewer throws IndexOutOfBoundsException.
            collectionControllers.add(controllers.get(i + 3));
        }

        // List index i maps to metro index i + 6; bindAppViews relies on this offset when
        // unbinding and adding controllers.
        for (int i = 0; i < 6; i++) {
            appControllers.add(controllers.get(i + 6));
        }
    }

    /**
     * The adapter is created here only if absent, but it is attached to the view later, in
     * bindExtrudeView.
     */
    private void initSlideImageView() {
        slideImageView = new QSlideImageView(mContext);
        if (extrudeAdapter == null) {
            extrudeAdapter = new QExtrudeViewAdapter(mContext);
        }
        bindView(slideImageView, 0, false);
    }

    @Override
    protected void showDefaultImage() {
        setImageResourceAsync(slideImageView, R.drawable.app_operate_slide_default);
    }

    @Override
    protected boolean getNewData() {
        // Each list is replaced wholesale; empty or null lists are tolerated by the individual
        // bind methods, which is why this always returns true.
        extrudeDataList = dataRequest.getExtrudeDataList();
        collectionDataList = dataRequest.getCollectionlist();
        appDetailList = dataRequest.getAppDetailList();
        appStoreList = dataRequest.getAppStoreList();

        downloadUrl = getFirstImageUrl(appStoreList);

        return true;
    }

    /**
     * Returns the first item's image URL, or null when the list is null or empty or its first item
     * is null.
     */
    private String getFirstImageUrl(List<AppStoreItem> appData) {
        String downloadUrl = null;
        if (ListUtils.isEmpty(appData)) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "initDownloadUrl() -> list is empty !");
            }
            return null;
        }

        AppStoreItem item = appData.get(0);
        if (item == null) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "initDownloadUrl() -> appData is empty !");
            }
            return null;
        }
        downloadUrl = item.getImageUrl();

        return downloadUrl;
    }

    @Override
    protected void showImageByNewData() {
        // updateDecorWidth must run after bindAppViews because it reads the maxAppCount that
        // bindAppViews sets.
        bindExtrudeView(slideImageView, extrudeDataList);
        bindCollectionViews();
        bindAppViews();
        updateDecorWidth(maxAppCount);
        bindComplete();
    }

    private void bindAppViews() {
        // An empty list leaves the controllers and maxAppCount as the previous bind left them.
        if (ListUtils.isEmpty(appDetailList)) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "showImageByNewData() -> mApps is null");
            }
            return;
        }

        // Example: 10 apps give maxAppCount 10, so with 6 controllers the loop below adds 4 more
        // at metro 12 to 15; 30 apps are capped at 21, adding 15.
        maxAppCount = Math.min(21, appDetailList.size());
        int count = appControllers.size();
        if (maxAppCount < count) {
            // The trim count is count - maxAppCount. With 6 controllers and 4 apps that gives
            // 2, so the last two controllers (metro indices 10 and 11) are unbound and removed. Removal runs
            // from the end so that the remaining list indices stay equal to metro index minus 6.
            int delCount = count - maxAppCount;
            for (int i = 1; i <= delCount; i++) {
                int idx = count - i;
                unBindView(idx + 6);
                appControllers.remove(idx);
            }
        }

        // The size check grows by one on each added controller, so a new controller always lands
        // at list index j and metro index j + 6. A repeat call, as from onStart, reuses
        // controllers created earlier instead of adding duplicates.
        for (int j = 0; j < maxAppCount; j++) {
            if (j >= appControllers.size()) {
                BaseViewController controller = new CloudViewController(mContext,
                        "home/item/appstore_app_view.json",
                        120, 120);
                appControllers.add(controller);
                this.addController(controller, j + 6);
            }
            AppStoreItem data = appDetailList.get(j);
            BaseViewController controller = appControllers.get(j);
            controller.setData(data);
            controller.setText(data.getTextContent());
        }
    }

    /**
     * 更新装饰边框的宽度，原有是3列显示
     * 
     * @param itemCount
     */
    private void updateDecorWidth(int itemCount) {
        // Skips relayout when the count has not changed since the last call.
        if (itemCount == lastItemCount) {
            return;
        }

        lastItemCount = itemCount;
        View decorView = getDecorByIndex(0);
        if (decorView == null) {
            return;
        }

        // Base width is 5 tiles plus 4 margins, plus one tile and margin per full group of 3
        // items. Example: 6 items give colIncrement 2, so 7 tiles and 6 margins; 7 items also give
        // 2, because integer division drops the remainder; 2 items keep the base width; 21 give 12
        // tiles and 11 margins.
        int colIncrement = itemCount / 3;
        int width = getTileWidth() * 5 + getHorizontalMargin() * 4;
        if (colIncrement >= 1) {
            width += (colIncrement) * (getTileWidth() + getHorizontalMargin());
        }
        // The cast needs the decor view to sit in a FrameLayout; other layout params throw
        // ClassCastException.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) decorView.getLayoutParams();
        params.width = width;
        decorView.setLayoutParams(params);
    }

    private void bindCollectionViews() {
        final int collectionCount = collectionControllers.size(); // 数应该是3
        final int dataCount = collectionDataList == null ? 0 : collectionDataList.size();
        // Every collection tile is bound; tiles past the data count get null, which clears stale
        // items when the list shrinks or is null.
        for (int i = 0; i < collectionCount; i++) {
            BaseViewController controller = collectionControllers.get(i);
            if (i < dataCount) {
                controller.setData(collectionDataList.get(i));
            } else {
                controller.setData(null);
            }
        }
    }

    private void bindExtrudeView(QSlideImageView imageview, List<AppStoreItem> list) {

        // An empty list leaves the slide view with whatever adapter and data it had before.
        if (ListUtils.isEmpty(list)) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, " bindExtrueView() -> data == null !");
            }
            return;
        }
        if (extrudeAdapter == null) {
            extrudeAdapter = new QExtrudeViewAdapter(mContext);
        }
        slideImageView.setAdapter(extrudeAdapter);
        // The cap of 5 is set before the data source is handed over.
        extrudeAdapter.setMaxCount(5);

        extrudeAdapter.setDataSource(list);
    }

    @Override
    public void onStart() {
        // The timer only runs when this tab is showing, while the receiver is registered and the
        // app tiles are rebound on every start. The slide image is refreshed only when the view
        // holds no bitmap tag.
        super.onStart();
        if (isThisTabShowing()) {
            if (extrudeAdapter != null) {
                extrudeAdapter.startTimer();
                if (slideImageView.getTag(TAG_BITMAP) == null) {
                    extrudeAdapter.refreshCurImage();
                }
            }
        }
        registerPackageReceiver();
        bindAppViews();
        bindComplete();
    }

    @Override
    public void onStop() {
        super.onStop();

        if (extrudeAdapter != null) {
            extrudeAdapter.stopTimer();
        }
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for example when onStop comes before any registration; the empty catch
        // absorbs this.
        try {
            getActivity().unregisterReceiver(packageReceiver);
        }
        catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onClick(View v, int metroIndex) {
        // Clicks are ignored until HomeDataManager reports data ready. The search and store tiles
        // instead show AppOpenDialog with downloadUrl while the store package is missing.
        if (!HomeDataManager.getInstance().isDataReady()) {
            return;
        }
        if ((metroIndex == 1 || metroIndex == 2) && !resolveDrawableId(appStorePkgName)) {
            AppOpenDialog dialog = new AppOpenDialog(getActivity(), downloadUrl, 1);
            if (dialog != null) {
                dialog.showDialog();
            }
            return;
        }
        dispatchClick(v, metroIndex);
    }

    private void dispatchClick(View v, int pos) {
        // 0 is the slide, 1 and 2 are search and store, 3 to 5 are collection tiles, and any other
        // index, including added ones past 11, is treated as an app tile.
        switch (pos) {
            case 0:
                onExtrudeViewClick();
                break;
            case 1:
            case 2:
                onClickSearchOrStore(pos);
                break;
            case 3:
            case 4:
            case 5:
                onClickCategoryView(v, pos);
                break;
            default:
                onClickAppView(v, pos);
                break;
        }
    }

    /**
     * The item comes from the clicked view's tag. A null tag reports a data error, while an empty
     * id or missing impData only logs. A non-AppOperateDataModel impData throws ClassCastException
     * at the cast. The pingback slot is metroIndex - 2, so metro 6 reports apprec[4].
     */
    private void onClickAppView(View view, int metroIndex) {
        if (ListUtils.isEmpty(appDetailList)) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "onClickAppView() -> mLocalAppDataList == null!");
            }
            return;
        }

        AppStoreItem data = (AppStoreItem) view.getTag();
        if (data == null) {
            HomeDataManager.getInstance().notifyDataError();
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "onClickAppView() -> appData is null");
            }
            return;
        }
        String app_id = data.getId();

        AppOperateDataModel operate_Data = (AppOperateDataModel) data.getImpData();

        if (StringUtils2.isEmpty((CharSequence)app_id) || operate_Data == null) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "onClickAppView() -> app_id is empty!");
            }
            return;
        }
        String app_packageName = operate_Data.getPackageName();

        // 打开应用详情
        startAppDetail(app_id, app_packageName);

        // pingback行为统计
         QiyiPingBack.get().pageClick("", "tab_apppromote",  "i",
         "apprec[" + (metroIndex - 2) + "]", "tab_apppromote", "");
    }

    private void onClickSearchOrStore(int metroIndex) {

        // Indices other than 1 and 2 do nothing; each open call runs before its pingback.
        switch (metroIndex) {
            case 1:
                appStoreManager.openSearchActivity();

                // pingback行为统计
                 QiyiPingBack.get().pageClick("", "tab_apppromote",  "i",
                 "appsearch", "tab_apppromote", "");
                break;
            case 2:
                appStoreManager.openAppStore();

                // pingback行为统计
                 QiyiPingBack.get().pageClick("", "tab_apppromote",  "i", "store", "tab_apppromote", "");
                break;
        }

    }

    /**
     * Same flow as onClickAppView, with the same apprec label, so collection tile 3 reports
     * apprec[1] and cannot collide with app tiles, which start at apprec[4].
     */
    private void onClickCategoryView(View view, int metroIndex) {
        if (ListUtils.isEmpty(collectionDataList)) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "onClickCategoryView() -> mCategoryDataList is empty !");
            }
            return;
        }

        AppStoreItem data = (AppStoreItem) view.getTag();
        if (data == null) {
            HomeDataManager.getInstance().notifyDataError();
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "onClickCategoryView() -> data is null");
            }
            return;
        }

        String app_id = data.getId();

        AppOperateDataModel operate_Data = (AppOperateDataModel) data.getImpData();

        if (StringUtils2.isEmpty((CharSequence)app_id) || operate_Data == null) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "onClickAppView() -> app_id is empty!");
            }
            return;
        }
        String app_packageName = operate_Data.getPackageName();

        // 打开应用详情
        startAppDetail(app_id, app_packageName);

        // pingback行为统计
         QiyiPingBack.get().pageClick("", "tab_apppromote",  "i",
         "apprec[" + (metroIndex - 2) + "]", "tab_apppromote", "");
    }

    /**
     * A null adapter or a null current model reports a data error; an empty id or missing impData
     * only logs and returns.
     */
    private void onExtrudeViewClick() {
        if (extrudeAdapter == null) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, " ExtrudeViewOnClick() -> mExtrudeAdapter == null");
            }
            HomeDataManager.getInstance().notifyDataError();
            return;
        }

        AppStoreItem appModel = extrudeAdapter.getCurrentModel();
        if (appModel == null) {
            HomeDataManager.getInstance().notifyDataError();
            return;
        }

        // Example: adapter position 0 reports focus[1].
        int count = extrudeAdapter.getPosition() + 1;// 数字从1开始累加

        String app_id = appModel.getId();

        AppOperateDataModel operate_Data = (AppOperateDataModel) appModel.getImpData();

        if (StringUtils2.isEmpty((CharSequence)app_id) || operate_Data == null) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "onExtrudeViewClick() -> appModel == null");
            }
            return;
        }
        String app_packageName = operate_Data.getPackageName();

        startAppDetail(app_id, app_packageName);

        // pingback行为统计
         QiyiPingBack.get().pageClick("", "tab_apppromote",  "i",
         "focus[" + count + "]", "tab_apppromote", "");
    }

    @Override
    public void onTabPageScrollEnter() {
        super.onTabPageScrollEnter();
        if (!hasFocus()) {
            resetScroll(false);
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "onTabPageScrollEnter()");
        }

        if (extrudeAdapter == null) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "onTabPageScrollEnter()-> mExtrudeAdapter == null");
            }
            return;
        }
        // 启动挤图动画
        extrudeAdapter.startTimer();
        if (slideImageView.getTag(TAG_BITMAP) == null) {
            extrudeAdapter.refreshCurImage();
        }

    }

    @Override
    public void onTabPageScrollExit() {
        super.onTabPageScrollExit();
        // Logged unconditionally, unlike the debug-gated logs elsewhere.
        LogUtils.e(TAG, "onTabPageScrollExit()");
        if (extrudeAdapter == null) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "onTabPageScrollExit() -> mExtrudeAdapter == null");
            }
            return;
        }
        extrudeAdapter.stopTimer();
    }

    /**
     * 根据包名判断该应用是否安装
     * 
     * @param packageName
     */
    private boolean resolveDrawableId(String packageName) {

        if (StringUtils2.isEmpty((CharSequence)packageName)) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "isAppInstalled() -> packageName is empty!");
            }
            return false;
        }

        try {
            PackageManager pm = mContext.getPackageManager();
            // Apps that were removed but kept their data are not found, so those count as
            // missing here.
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName,
                    0);
            if (appInfo != null) {
                return true;
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            Log.i(TAG, "checkAppExist() -> packageName is not found,NameNotFoundException:", e);
        }
        return false;
    }

    @Override
    public void setVisible(BaseTabPage.TabVisible visible) {
        BaseTabPage.TabVisible tabVisible = visible;
        // GONE is passed through unchanged. Otherwise the tab shows only when the device supports
        // the app store and either is not a custom launcher or has no store package configured.
        // Example: a custom launcher with a configured store package hides the tab. The config is
        // read fresh here rather than from the static appStorePkgName.
        if (visible != BaseTabPage.TabVisible.GONE) {
            if (DeviceStateUtil.isAppStoreSupported(mContext)) {
                if (!DeviceStateUtil.isCustomLauncher(mContext)) {
                    tabVisible = BaseTabPage.TabVisible.VISIBLE;
                }
                else {
                    String launcherPackage = ProjectManager.getInstance().getConfig().getAppStorePkgName();
                    if (StringUtils2.isEmpty((CharSequence) launcherPackage)) {
                        tabVisible = BaseTabPage.TabVisible.VISIBLE;
                    }
                    else {
                        tabVisible = BaseTabPage.TabVisible.GONE;
                    }
                }
            }
            else {
                tabVisible = BaseTabPage.TabVisible.GONE;
            }

        }
        LogUtils.e(TAG, "setVisible() ->app operate tab visible=", tabVisible);
        super.setVisible(tabVisible);
    }

    @Override
    public void onTileScale(View v, boolean hasFocus, float focusAlpha) {
        ViewAnimUtils.zoomView(v, hasFocus, focusAlpha, 300);
    }

    @Override
    public void update(Observable observable, Object data) {
        if (LogUtils.mIsDebug) {
            LogUtils.i(TAG, "update()");
        }
        // QIYIAppManager 的通知在UI线程处理
        if (observable instanceof QIYIAppManager) {
            LogUtils.i(TAG, "update()-> QIYIAppManager");

            runOnUiThread(new AppDataItem(this));
        }
        else {
            if (LogUtils.mIsDebug) {
                LogUtils.i(TAG, "update() -> super.update() ");
            }
            super.update(observable, data);
        }
    }

    /**
     * 注册应用安装广播接收者
     */
    private void registerPackageReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        // ACTION_PACKAGE_ADDED broadcasts carry a package: URI, so without this scheme the filter
        // would match none of them.
        intentFilter.addDataScheme("package");
        // Registered on the activity, matching the activity that onStop unregisters from.
        getActivity().registerReceiver(packageReceiver, intentFilter);
    }

    /**
     * 当安装的包名与目标包名一致且该应用已安装时，处理下载地址对应的下载记录
     */
    void onPackageInstalled(String packageName, String appPackageName, String downUrl) {
        if (resolveDrawableId(appPackageName) && packageName.equals(appPackageName)) {
            DownloadHelper.removeDownload(AppDownloader.getInstance().getDownloadInfo(downUrl));
        }
    }

    /**
     * 获取Receiver动作后的包名
     * 
     * @return
     */
    String getPackageNameFrom(String packageName, int distanceIndex) {

        if (StringUtils2.isEmpty((CharSequence)packageName)) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "getReceiverPackageName() -> packageName is null");
            }
            return null;
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "getReceiverPackageName() -> " + packageName);
        }
        return packageName.substring(distanceIndex);
    }

    /**
     * An empty package name stops the launch. The id is not checked here, because every caller has
     * already rejected an empty id. The static mix flag on AppStoreDetailActivity is set before
     * the intent is built. Any exception while starting the activity is swallowed and logged only
     * in debug builds.
     */
    private void startAppDetail(String clickItemId, String clickItemPkgName) {

        if (StringUtils2.isEmpty((CharSequence)clickItemPkgName)) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "startAppDetail() -> app_packageName is empty!");
            }
            return;
        }

        try {
            AppStoreDetailActivity.setMixFlag(true);
            Intent intent = new Intent(getActivity(), AppStoreDetailActivity.class);
            intent.putExtra("apppackagename", clickItemPkgName);
            intent.putExtra("appid", clickItemId);
            intent.putExtra("uuid", ProjectManager.getInstance().getConfig().getVrsUUID());
            intent.putExtra("deviceid", AppConfig.getInstance().getDeviceId());
            getActivity().startActivity(intent);
        }
        catch (Exception e) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "onClickAppView() -> openCategoryActivity", e);
            }
        }
    }

    @Override
    protected int getTileWidth() {
        return (int) DimenUtils.getDimen(mContext, R.dimen.appstore_tile_width);
    }

    @Override
    protected int getMarginLeft() {
        return (int) DimenUtils.getDimen(mContext, R.dimen.appstore_margin_left);
    }
}
