/*
 * Builds the personal tab of the home screen as a row of item views for play history, account,
 * favourites, offline downloads and help, followed by extra image entries; the order of help and
 * offline depends on whether the config reports the home version. Each onStart refreshes the
 * labels by firing asynchronous loads for favourites, play history and offline albums. Their
 * callbacks, and notifications from the observed offline source, write the first album's name onto
 * the matching view through runOnUiThread. Clicks are routed by view position to apkClick or
 * homeClick, which send a page-click ping and then open an activity or show a dialog that mHandler
 * dismisses after a fixed delay. onTrimMemory drops the item bitmaps and onRestoreMemory reloads
 * the default images.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.base.IAlbumCallback;
import com.velreren.albumprovider.base.IAlbumProvider;
import com.velreren.albumprovider.base.IAlbumSet;
import com.velreren.albumprovider.base.IFavouritesAlbumSet;
import com.velreren.albumprovider.base.IOfflineSource;
import com.velreren.albumprovider.base.IPlayHistoryAlbumSet;
import com.velreren.tvapi.tv2.constants.ApiCode;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.downloader.DownloadResponse;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.downloader.task.TaskInfo;
import com.velreren.video.project.Project;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.ui.QFeedBackActivity;
import com.velreren.video.ui.QPlayerSettingsActivity;
import com.velreren.video.ui.QSpeedTestActivity;
import com.velreren.video.ui.ToastHelper;
import com.velreren.video.ui.albumlist3.UnifiedIntents;
import com.velreren.video.ui.home.HomeTipInfoHelper;
import com.velreren.video.ui.home.PlayHistoryListener;
import com.velreren.video.ui.home.controller.HomeDataManager;
import com.velreren.video.ui.home.widget.QAlphaImageView;
import com.velreren.video.utils.IntentUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.GlobalDialog;
import com.velreren.video.widget.TabPersonItemView;
import com.velreren.video.widget.metro.model.QTabInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Implements PlayHistoryListener so HomeTipInfoHelper can push the play-history count into
 * updatePlayHistoryNum while the page is registered, from onStart until onStop.
 */
public class QTabPersonPage extends QTabPage implements PlayHistoryListener {

    private static final String TAG = "QTabPersonPage";
    /**
     * Auto-dismiss delay for the offline tip and the not-supported dialog.
     */
    private static final long DELAY_THREE_SECOND = 3000;
    /**
     * Auto-dismiss delay for the contact tip and the shop tip.
     */
    private static final long DELAY_MILLIS = 5000;

    /**
     * Image resources indexed in step with mViews: showDefaultImage uses defalutBg[i] for view i,
     * and the loop in generateChildViewForIndex creates one view per entry from index 5 on, so
     * entries 0 to 4 must exist.
     */
    protected int[] defalutBg = Project.get().getConfig().getPersonPageApkImages();

    /**
     * Positions are fixed once built: 0 history, 1 account, 2 favourites, then offline at 3 and
     * help at 4, or the reverse in the home version. The label setters and the click switches rely
     * on these positions.
     */
    protected ArrayList<View> mViews = new ArrayList<View>();

    /**
     * Bound to the main looper, so delayed dismissals run on the UI thread whichever thread posts
     * them.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds only the most recent shop tip dialog; each showShopingTip call replaces it.
     */
    protected GlobalDialog mGlobalDialog;

    /**
     * Fetched once at construction; the constructor registers this page as its observer, so
     * offline album results reach update().
     */
    protected IOfflineSource offlineSource = AlbumProviderApi.getAlbumProvider().getOfflineSource();

    /**
     * Play-history album type to request. refreshData sets it to 1, and mLoadCallback may switch
     * it to 0 for one more attempt.
     */
    protected int mAlbumType = 1;

    /**
     * Counts failure-driven retries. Because of the "< 1" check in onFailure, at most one such
     * retry happens per refresh.
     */
    protected int mReloadTimesWhenFail = 0;

    /**
     * Login state last read by updatePlayHistory or updateFavourite; each of them overwrites it.
     */
    private boolean mIsLogin;

    /**
     * The offline source receives the cookie and uid only if the user is logged in when the page
     * is built.
     */
    public QTabPersonPage(Context context, QTabInfo pageInfo) {
        super(context, pageInfo);

        initOfflineDownloader();

        offlineSource.addObserver(this);
        if (PassportPreference.isLogin(mContext)) {
            offlineSource.setCookie(PassportPreference.getCookie(mContext));
            offlineSource.setUid(PassportPreference.getUID(mContext));
        }
    }

    @Override
    protected void generateChildViewForIndex() {
        // The launcher image set must be swapped in before any view is built, because defalutBg[1]
        // is read just below.
        if (Project.get().getConfig().isHomeVersion()) {
            defalutBg = Project.get().getConfig().getPersonPageLauncherImages();
        }

        TabPersonItemView historyView = new TabPersonItemView(mContext, R.drawable.home_setting_tb_1);
        historyView.setTextColor(-9880573);
        mViews.add(historyView); // [0]

        TabPersonItemView loginView = new TabPersonItemView(mContext, defalutBg[1], R.drawable.person_image_4_t);
        loginView.setTextColor(-12774092);
        mViews.add(loginView); // [1]

        TabPersonItemView favoriteView = new TabPersonItemView(mContext, R.drawable.home_setting_tb_2);
        favoriteView.setTextColor(-16499180);
        mViews.add(favoriteView); // [2]

        // The help view is created before the branch, so the same instance lands at index 4 in the
        // apk layout or index 3 in the home layout. bindView receives the views in index order.
        View helpView = generateImageView();
        if (!Project.get().getConfig().isHomeVersion()) {
            TabPersonItemView offLinePlayView = new TabPersonItemView(mContext, defalutBg[3],
                    R.drawable.person_image_offine_apk_t);
            offLinePlayView.setTextColor(-16038044);
            mViews.add(offLinePlayView); // [3]
            mViews.add(helpView); // [4]
            bindView(historyView, loginView, favoriteView, offLinePlayView, helpView);
        } else {
            mViews.add(helpView); // [3]
            TabPersonItemView offLinePlayView = new TabPersonItemView(mContext,
                    R.drawable.person_image_offine_launcher_t);
            offLinePlayView.setTextColor(-9880573);
            mViews.add(offLinePlayView); // [4]
            bindView(historyView, loginView, favoriteView, helpView, offLinePlayView);
        }

        // Each remaining image entry becomes a plain image view bound with its own index. For
        // example, 10 entries yield views 5 to 9, which match cases 5 to 9 of apkClick.
        for (int i = 5; i < defalutBg.length; i++) {
            View view = generateImageView();
            mViews.add(view); // [5...defalutBg.length - 1]
            bindView(view, i);
        }
    }

    @Override
    protected void showDefaultImage() {
        // Item views get their image on the inner background view and plain image views get it
        // directly; in both cases the image is chosen by list position.
        int size = mViews.size();
        for (int i = 0; i < size; i++) {
            View view = mViews.get(i);
            if (view instanceof TabPersonItemView) {
                setImageResourceAsync(((TabPersonItemView) view).getBgView(), defalutBg[i]);
            } else if (view instanceof QAlphaImageView) {
                setImageResourceAsync((QAlphaImageView) view, defalutBg[i]);
            }
        }
    }

    @Override
    protected boolean getNewData() {
        return true;
    }

    @Override
    protected void showImageByNewData() {
        Log.d(TAG, "QTabPersonPage------showImageByNewData-----");

        // The size check guards the cast of index 1 in case the view list has not been filled yet.
        if (1 < mViews.size()) {
            ((TabPersonItemView) mViews.get(1)).setText(getUsername());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registration here is matched by the unregister call in onStop.
        HomeTipInfoHelper.registerListener(this);
        refreshData();
    }

    /**
     * Resets the album type and the retry counter before updatePlayHistory, so every refresh
     * starts with type 1 and allows one retry. The three loads are started one after another
     * without waiting for each other.
     */
    protected void refreshData() {
        ((TabPersonItemView) mViews.get(1)).setText(getUsername());
        updateFavourite(getContext());
        mAlbumType = 1;
        mReloadTimesWhenFail = 0;
        updatePlayHistory();
        updateOfflineName(getContext());
    }

    /**
     * uid and account are read only for the debug log. The value returned is the stored user name.
     */
    protected String getUsername() {
        String uid = PassportPreference.getUID(mContext);
        String account = PassportPreference.getUserAccount(mContext);
        LogUtils.d("UserInfo", "UserInfo, get Login information --->>-- uid = " + uid + ", account = " + account);
        return PassportPreference.getUserName(mContext);
    }

    protected void setHistoryAlbumName(final String albumName) {
        // Posted to the UI thread because it is called from the asynchronous load callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((TabPersonItemView) mViews.get(0)).setText(albumName);
            }
        });
    }

    protected void setFavorAlbumName(final String albumName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((TabPersonItemView) mViews.get(2)).setText(albumName);
            }
        });
    }

    protected void setOfflineName(final String offlineName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The offline view is at index 4 in the home layout and index 3 otherwise,
                // mirroring generateChildViewForIndex.
                if (Project.get().getConfig().isHomeVersion()) {
                    ((TabPersonItemView) mViews.get(4)).setText(offlineName);
                } else {
                    ((TabPersonItemView) mViews.get(3)).setText(offlineName);
                }
            }
        });
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only download responses with status GET_TASK_DONE change the label: an empty album list
        // clears it, otherwise the first album's name is shown.
        super.update(observable, data);
        if (data instanceof DownloadResponse) {
            DownloadResponse dr = (DownloadResponse) data;
            if (TaskInfo.TaskStatus.GET_TASK_DONE == dr.getStatus()) {
                List<OfflineAlbum> list = dr.getOfflineAlbums();
                if (ListUtils.isEmpty(list)) {
                    setOfflineName("");
                } else {
                    setOfflineName(list.get(0).name);
                }
            }
        }
    }

    @Override
    protected void onClick(View v, int index) {
        // Dispatch depends on the build type because the help and offline positions are swapped
        // between the two layouts.
        if (Project.get().getConfig().isHomeVersion()) {
            homeClick(index);
        } else {
            apkClick(index);
        }
    }
    
    private void apkClick(int index) {
        // The session id is set before every click handler, so each ping that follows carries it.
        QiyiPingBack.get().setSeIdByStartEventId();
        Intent intent;
        switch (index) {
            // play history
            case 0:
                toPlayHistory();
                break;

            // my account
            case 1:
                toLogin();
                break;

            // my favorite
            case 2:
                toFavourite();
                break;

            // offline-list
            case 3:
                toOffLineList();
                break;
                
            // help
            case 4:
                toMultiHelp();
                break;
                
            // player settings
            case 5:
                QiyiPingBack.get().pageClick("", "setting", "i", "player", "setting", "");
                intent = new Intent(getContext(), QPlayerSettingsActivity.class);
                getActivity().startActivity(intent);
                break;
                
            // network-speed
            case 6:
                QiyiPingBack.get().pageClick("", "setting", "i", "speeder", "setting", "");
                // The action name comes from the speed-test activity class. If nothing handles it,
                // openSetting shows a toast instead of throwing.
                openSetting(IntentUtils
                        .getActionName(QSpeedTestActivity.class.getName()));
                break;
                
            // wallpaper
            case 7:
                QiyiPingBack.get().pageClick("", "mine", "i", "wallpaper", "mine", "");
                IntentUtils.startSettingBGActivity(getActivity());
                break;
                
            // feedback
            case 8:
                toFeedback();
                break;
                
            // contact us
            case 9:
                toInfo();
                break;

            default:
                break;
        }
    }
    
    /**
     * Same flow as apkClick, except that positions 3 and 4 are swapped and there are no
     * player-settings, speed or wallpaper entries; feedback and contact move to 5 and 6.
     */
    private void homeClick(int index) {
        QiyiPingBack.get().setSeIdByStartEventId();
        switch (index) {
            // play history
            case 0:
                toPlayHistory();
                break;

            // my account
            case 1:
                toLogin();
                break;

            // my favorite
            case 2:
                toFavourite();
                break;

            // multiHelp
            case 3:
                toMultiHelp();
                break;

            // offline-list
            case 4:
                toOffLineList();
                break;

            // feedback
            case 5:
                toFeedback();
                break;

            // contact us
            case 6:
                toInfo();
                break;

            default:
                break;
        }
    }

    protected void toFavourite() {
        QiyiPingBack.get().pageClick("", "mine", "i", "fav", "mine", "");
        // The favourites activity opens only when checkStateIllegal returns true; otherwise the
        // click only writes a debug log.
        if (HomeDataManager.getInstance().checkStateIllegal()) {
            UnifiedIntents.startFavoriteActivity(getActivity());
        } else {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "QTabPersonPage---toFavourite()---checkStateIllegal=false");
            }
        }
    }

    protected void toOffLineList() {
        QiyiPingBack.get().pageClick("", "mine", "i", "offline", "mine", "");
        // When offline is disabled in the config, a tip is shown and dismissed after three seconds
        // instead of opening the offline activity.
        if (!Project.get().getConfig().isAddOffLine()) {
            final GlobalDialog dialog = Project.get().getConfig().getGlobalDialog(mContext);
            dialog.setParams(mContext.getString(R.string.offline_tip)).show();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                }
            }, DELAY_THREE_SECOND);
        } else {
            if (Project.get().getConfig().isAddOffLine()) {
                UnifiedIntents.startOfflineActivity(getActivity());
            } else {
                showNotSupportedDialog();
            }
        }
    }

    protected void toPlayHistory() {
        QiyiPingBack.get().pageClick("", "mine", "i", "history", "mine", "");
        
        // Same gate as toFavourite: the history activity opens only when checkStateIllegal returns
        // true.
        if (HomeDataManager.getInstance().checkStateIllegal()) {
            UnifiedIntents.startPlayHistoryActivity(getActivity());
        } else {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "QTabPersonPage---toPlayHistory()---checkStateIllegal=false");
            }
        }
    }

    protected void toInfo() {
        QiyiPingBack.get().pageClick("", "mine", "i", "contact", "mine", "");
        // Each call gets a dialog from the config and schedules its own dismissal after five
        // seconds.
        final GlobalDialog dialog = Project.get().getConfig().getGlobalDialog(mContext);

        dialog.setParams(mContext.getString(R.string.click_service_tip)).show();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, DELAY_MILLIS);
    }

    protected void toFeedback() {
        QiyiPingBack.get().pageClick("", "mine", "i", "feedback", "mine", "");
        getActivity().startActivity(new Intent(mContext, QFeedBackActivity.class));
    }

    protected void toMultiHelp() {
        QiyiPingBack.get().pageClick("", "mine", "i", "multiscreen", "mine", "");
        // Help opens only when multi-screen is supported in the config; otherwise the shared
        // not-supported dialog is shown.
        if (Project.get().getConfig().isSupportMultiScreen()) {
            IntentUtils.startHelpActivity(getActivity());
        } else {
            showNotSupportedDialog();
        }
    }

    protected void toLogin() {
        QiyiPingBack.get().pageClick("", "mine", "i", "account", "mine", "");
        // Login opens only when the config supports user login; otherwise the not-supported dialog
        // is shown.
        if (Project.get().getConfig().isSupportUserLogin()) {
            IntentUtils.startLoginActivity(getActivity());
        } else {
            showNotSupportedDialog();
        }
    }

    public void showShopingTip() {
        // The dialog is kept in a field and given the shop animation before it is shown;
        // autoDismissDelay then captures this instance for its timer.
        mGlobalDialog = Project.get().getConfig().getGlobalDialog(mContext);
        mGlobalDialog.getWindow().setWindowAnimations(R.style.shopDialogAnim);
        mGlobalDialog.setParams(mContext.getString(R.string.click_shop_tip));
        mGlobalDialog.show();
        autoDismissDelay();
    }
    
    private void autoDismissDelay(){
        // Each shop tip gets its own 5-second timer. Dismissals already queued by toInfo,
        // toOffLineList or showNotSupportedDialog are left in place.
        final GlobalDialog dialog = mGlobalDialog;
        mHandler.postDelayed(new Runnable() {
            
            @Override
            public void run() {
                // The check is needed because the user may have closed the dialog already.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, DELAY_MILLIS);
    }
    
    protected void showNotSupportedDialog() {
        // Shared fallback for features turned off in the config; the dialog is dismissed after
        // three seconds.
        final GlobalDialog dialog = Project.get().getConfig().getGlobalDialog(mContext);

        dialog.setParams(mContext.getString(R.string.tip_excp_4)).show();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, DELAY_THREE_SECOND);
    }

    @Override
    public int getIndexFromTabBarToUp() {
        return Project.get().getConfig().isHomeVersion() ? 7 : 8;
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops HomeTipInfoHelper from calling updatePlayHistoryNum while the page is stopped.
        HomeTipInfoHelper.unRegisterListener(this);
    }

    private void updatePlayHistory() {
        Context context = getContext();
        IAlbumProvider mAlbumProvider = AlbumProviderApi.getAlbumProvider();
        // Login state is re-read on every call, so a retry made from mLoadCallback uses the
        // current state.
        mIsLogin = PassportPreference.isLogin(context);
        IAlbumSet albumSet = mAlbumProvider.getPlayHistoryAlbumSource().getAlbumSet("");
        IPlayHistoryAlbumSet mAlbumSet = (IPlayHistoryAlbumSet) albumSet;
        if (mIsLogin) {
            String cookie = PassportPreference.getCookie(context);
            // Requests with the current mAlbumType; mLoadCallback reads only the first returned
            // album.
            mAlbumSet.loadDataNewAsync(cookie, 0, 1, "", mAlbumType, mLoadCallback);
        } else {
            // Without a login, the client's default user id is passed where a cookie would go.
            String cookie = QiyiVideoClient.get().getDefaultUserId();
            mAlbumSet.loadNoLoginDataNewAsync(cookie, 1, "", mAlbumType, mLoadCallback);
        }
    }

    /**
     * Worked trace: refresh requests type 1; an empty success switches to type 0 and reloads, and
     * a second empty result clears the label. A type 1 failure raises the counter to 1 and reloads
     * with type 0; a later failure then clears the label.
     */
    private IAlbumCallback mLoadCallback = new IAlbumCallback() {
        @Override
        public void onSuccess(int taskId, List<Album> data) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "QTabPersonPage --- size = " + ListUtils.getCount(data)
                        + ", albumType = " + mAlbumType);
            }

            if (ListUtils.isEmpty(data)) {
                // nothing in the first album type, retry once with type 0
                if (mAlbumType == 1) {
                    mAlbumType = 0;
                    updatePlayHistory();
                } else {
                    setHistoryAlbumName("");
                }
            } else {
                Album info = data.get(0);
                setHistoryAlbumName(info.name);
            }
        }

        @Override
        public void onFailure(int taskId, ApiException e) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "QTabPersonPage --- onFailure , e = " + e.getCode());
            }

            // A user-info-changed error clears the label and shows the account toast without any
            // retry.
            if (ApiCode.USER_INFO_CHANGED.equals(e.getCode())) {
                setHistoryAlbumName("");
                ToastHelper.showAccountFailToast(mContext);
                return;
            }

            if (mAlbumType == 1 && mReloadTimesWhenFail < 1) {
                mAlbumType = 0;
                mReloadTimesWhenFail++;
                updatePlayHistory();
            } else {
                setHistoryAlbumName("");
            }
        }
    };

    //update FAVOURITE
    private void updateFavourite(Context context) {
        // Same login split as updatePlayHistory, but favourites have no album type and no retry.
        IAlbumProvider mAlbumProvider = AlbumProviderApi.getAlbumProvider();
        mIsLogin = PassportPreference.isLogin(context);
        IAlbumSet albumSet = mAlbumProvider.getFavouritesAlbumSource().getAlbumSet(null);
        IFavouritesAlbumSet mAlbumSet = (IFavouritesAlbumSet) albumSet;
        if (mIsLogin) {
            String cookie = PassportPreference.getCookie(mContext);
            mAlbumSet.loadDataNewAsync(cookie, 0, 1, iAlbumCallback);
        } else {
            String cookie = QiyiVideoClient.get().getDefaultUserId();
            mAlbumSet.loadNoLoginDataNewAsync(cookie, 0, 1, iAlbumCallback);
        }
    }

    /**
     * Any failure clears the favourites label; the account toast is shown only for a
     * user-info-changed error.
     */
    IAlbumCallback iAlbumCallback = new IAlbumCallback() {
        @Override
        public void onSuccess(int type, List<Album> data) {
            if (ListUtils.isEmpty(data)) {
                setFavorAlbumName("");
            } else {
                Album info = data.get(0);
                setFavorAlbumName(info.name);
            }
        }

        @Override
        public void onFailure(int type, ApiException e) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "QTabPersonPage---updateFavourite()---onFailure()---e="
                        + e.getCode());
            }
            setFavorAlbumName("");

            if (ApiCode.USER_INFO_CHANGED.equals(e.getCode())) {
                ToastHelper.showAccountFailToast(mContext);
            }
        }
    };

    //update offline
    private void updateOfflineName(Context context) {
        // Nothing is returned here; the offline label changes only in update(), when a
        // GET_TASK_DONE response arrives.
        offlineSource.getAllAlbumAsync(1, 1);
    }

    //update play history numbers tip
    @Override
    public void updatePlayHistoryNum(final int num) {
        // Posted to the UI thread, and the count is applied to the history view at index 0.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((TabPersonItemView) mViews.get(0)).updateNumText(num);
            }
        });
    }

    /**
     * Initializes the offline downloader through the project config.
     */
    private void initOfflineDownloader() {
        // Runs from the constructor, before the page registers as an observer of the offline
        // source.
        Project.get().getConfig().initOffLineDown(mContext);
    }

    protected void openSetting(String action) {
        try {
            Intent settingsIntent = new Intent(action);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when getContext() is not an Activity.
            settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(settingsIntent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(getContext(), "系统没有安装相应设置，请检查！", Toast.LENGTH_SHORT).show();
        }
    }
    
    @Override
    public void onTrimMemory() {
        super.onTrimMemory();
        if (LogUtils.mIsDebug) {
            LogUtils.e(TAG,"QTabPersonPage---onTrimMemory()---");
        }
        // An empty view list means there are no bitmaps to release, so the method returns early.
        if (ListUtils.isEmpty(mViews)) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG,"QTabPersonPage---onTrimMemory()---mViews is null------");
            }
            return;
        }
        int size = mViews.size();
        // Clears the bitmap on each item's background view or on the plain image view;
        // onRestoreMemory puts the images back through showDefaultImage.
        for (int i = 0; i < size; i++) {
            View view = mViews.get(i);
            if (view instanceof TabPersonItemView) {
                ((TabPersonItemView) view).getBgView().setImageBitmap(null);
            } else if (view instanceof QAlphaImageView) {
                ((QAlphaImageView) view).setImageBitmap(null);
            }
        }
    }
    
    @Override
    public void onRestoreMemory() {
        // Reloads every view's default image asynchronously, by position, after onTrimMemory
        // cleared them.
        showDefaultImage();
    }
}
