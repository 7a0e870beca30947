/*
 * Shows downloaded videos in a grid, either as the top-level offline list or, when launched with
 * an "albumId" extra, as the episodes of that one series. Top-level mode loads through the
 * parent's album-set machinery, while series mode reads episodes synchronously from the offline
 * source and feeds them into the same completion path. The activity observes the offline source
 * only between onResume and onPause, and download events trigger reloads through a single posted
 * runnable. Item clicks open a series page, play finished items, or start or pause downloads. The
 * menu deletes the focused item or clears everything after a confirmation dialog.
 */
package com.velreren.video.ui.albumlist3.albumpage;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.velreren.albumprovider.base.IAlbumSet;
import com.velreren.albumprovider.base.IAlbumSource;
import com.velreren.albumprovider.base.IOfflineSource;
import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.type.AlbumType;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.downloader.DownloadResponse;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.downloader.task.TaskInfo;
import com.velreren.video.project.Project;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.ToastHelper;
import com.velreren.video.ui.albumlist3.UnifiedIntents;
import com.velreren.video.ui.albumlist3.adapter.OfflineAdapter;
import com.velreren.video.ui.albumlist3.adapter.OfflineSeriesAdapter;
import com.velreren.video.ui.albumlist3.model.ChannelAlbumInfo;
import com.velreren.video.ui.albumlist3.model.ErrorKind;
import com.velreren.video.ui.albumlist3.utils.ContentUtil;
import com.velreren.video.ui.albumlist3.utils.UICreator;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayerUtils;
import com.velreren.video.utils.StringUtils;
import com.velreren.video.widget.GlobalDialog;
import com.velreren.video.widget.GlobalQRFeedbackPanel;
import com.velreren.video.widget.MenuPanel4Delete;
import com.velreren.video.widget.TagOfflineListView2;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Offline Activity
 */
public class OfflineActivity extends AlbumListActivity implements Observer {

    private final String TAG = "OfflineActivity";
    /**
     * Compared against the type passed to the menu panel's click callback.
     */
    private final int MENU_ITEM_DELETE = 0;
    private final int MENU_ITEM_CLEAR = 1;

    /**
     * Longest series name passed to the child page before it is truncated.
     */
    private static final int CHANNEL_NAME_LENGTH = 12;

    /**
     * Holds the image returned when the no-result view is built; onStop recycles it and clears the
     * reference.
     */
    private Bitmap mBitmap = null;
    /**
     * The first onResume only registers the observer, so only later resumes (returning to this
     * page) post a reload.
     */
    private boolean isFirstResume = true;
    private boolean mIsSeriesOffline = false;
    private String mAlbumId = "";
    /**
     * Set by a menu delete and cleared in onDownloadCompleted; while it is true,
     * setPreLoadCondition leaves mNeedRequestIndex unchanged instead of copying the focused
     * position.
     */
    private boolean isDeleteTask = false;
    /**
     * Reloads go through this handler so UPDATE_TASKS_DONE events can cancel a pending reload with
     * removeCallbacks.
     */
    private Handler mHandler = new Handler();

    /**
     * A single shared instance, because removeCallbacks only cancels posts of this same runnable.
     */
    private Runnable mRunnable = new Runnable() {
        public void run() {
            loadData();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so update() only runs while the page is resumed.
        if (null != getOfflineSource()) {
            getOfflineSource().addObserver(this);
        }

        if (isFirstResume) {
            isFirstResume = false;
            return;
        }

        // Posting defers the reload until after onResume has returned.
        mHandler.post(mRunnable);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    @Override
    protected void initIntent() {
        super.initIntent();

        mAlbumId = getIntent().getStringExtra("albumId");
        // A missing or empty albumId selects the top-level list; otherwise the page lists that
        // series' episodes.
        mIsSeriesOffline = !StringUtils.isEmpty(mAlbumId);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != getOfflineSource()) {
            getOfflineSource().deleteObserver(this);
        }
    }

    @Override
    protected void setGridParams(QLayoutKind kind) {
        mAdapter = (mIsSeriesOffline ? new OfflineSeriesAdapter(this, kind) : new OfflineAdapter(this, kind));
        mGridView.setParams(mAdapter, getDefaultGridParams());
        setOfflineGridViewExtraParams();
    }

    private void loadData() {
        setPreLoadCondition();
        loadDataAsync();
    }


    /**
     * Resets paging state (no data API, index 1, zero total, empty list) so the next load starts
     * from scratch, and remembers the focused position as the index to request before zeroing
     * focus.
     */
    private void setPreLoadCondition() {
        mAlbumFactory.setDataApi(null);
        mIsChangeTag = false;
        mLoadIndex = 1;
        mTotalItemCount = 0;
        mConvertList.clear();

        if (!isDeleteTask) {
            mNeedRequestIndex = mGridViewFocusedPosition;
        }
        mGridViewFocusedPosition = 0;
        startProgressLoading();
    }

    @Override
    protected void loadDataAsync() {
        // Both branches end in onDownloadCompleted: the parent does it asynchronously, the series
        // branch directly through updatePage.
        if (!mIsSeriesOffline) {
            //get offline series
            super.loadDataAsync();
        } else {
            //get offline episodes
            List<OfflineAlbum> list = getOfflineSource().getEpisodes(mAlbumId);
            Log.d(TAG, "OfflineActivity--- getEpisodes.... size = " + ListUtils.getCount(list));
            updatePage(list);
        }
    }

    /**
     * A non-empty list is converted, its size becomes the display total, and it is handed on as if
     * an asynchronous load had finished; an empty list finishes the activity, so the series page
     * closes once its last episode is gone.
     */
    private void updatePage(List<OfflineAlbum> list) {
        if (!ListUtils.isEmpty(list)) {
            List<ChannelAlbumInfo> cList = setTotalItemCount(ContentUtil.convertAlbumList(list), true);
            mDisplayTotal = ListUtils.getCount(list);
            onDownloadCompleted(cList);
        } else {
            finish();
        }
    }

    @Override
    protected IAlbumSource onCreateAlbumSource() {
        // The offline download config is initialised before the source is returned;
        // getOfflineSource casts mAlbumSource back to IOfflineSource and relies on this.
        Project.get().getConfig().initOffLineDown(getApplicationContext());
        return mAlbumProvider.getOfflineSource();
    }

    @Override
    protected IAlbumSet getAlbumSetImpl(Tag tag) {
        // The tag is ignored; the offline source yields one set.
        return mAlbumSource.getAlbumSet(null);
    }

    @Override
    protected void onAlbumItemClicked(View view, int positionInSet) {
        Log.d(TAG, "OfflineActivity--- onAlbumItemClicked Called....");
        // Rejects stale positions, e.g. after a reload shrank mConvertList.
        if (positionInSet < 0 || positionInSet >= mConvertList.size()) {
            return;
        }
        ChannelAlbumInfo channelAlbumInfo = mConvertList.get(positionInSet);
        if (null == channelAlbumInfo) {
            return;
        }
        Album album = channelAlbumInfo.albumInfo;
        OfflineAlbum offAlbum = (OfflineAlbum)album;
        LogUtils.d(TAG, "OfflineActivity----onAlbumItemClicked()---isOnDevice=" + offAlbum.isOnDevice(this));
        // series
        if (((offAlbum.isSeries() && (album.getType() == AlbumType.ALBUM))
            || (ListUtils.getCount(getOfflineSource().getEpisodes(album.qpId)) > 1))
            && !mIsSeriesOffline) {
            // In top-level mode an item opens its series page when it is a series of type ALBUM or
            // when the source holds more than one episode for its qpId; a single-episode item
            // falls through to the play or download handling below.
            gotoSeriesPage(offAlbum);
            return;
        }


        //存储空间不存在
        if (!offAlbum.isOnDevice(this)) {
            // This storage check runs before the status checks, so nothing is played or started
            // when the storage is gone.
            ToastHelper.showToast(this, R.string.offline_path_not_exist, 1, true);
            return;
        }

        //完成
        if (offAlbum.isCompleted()) {
            // The URL is only checked for null; playback itself is started from the album.
            String url = getOfflineSource().getLocalUrlWithPlayOrder(offAlbum.qpId, offAlbum.order);
            if (null == url) {
                ToastHelper.showToast(this, R.string.offline_path_not_exist, 1, true);
                return;
            }
            if (offAlbum.isSeries()) {
                PlayerUtils.startEpisodePlay(this, album, album.order, album.tvQid, album.vid, "offline");
            } else {
                PlayerUtils.startVideoPlay(this, album, "offline");
            }
            //统计代码
            int N = positionInSet / mLineItemNum + 1;
            int M = positionInSet % mLineItemNum + 1;
            String rseat = N + "_" + M;
            QiyiPingBack.get().pageClick(album.qpId, "全部", "i", rseat, "offline", "");
            return;
        }
        // 等待中或添加中 点击可以启动
        if ((offAlbum.isWaiting()) || (offAlbum.isAdding())) {
            // Waiting or adding tasks are started on click.
            getOfflineSource().start(offAlbum);
            return;
        }
        // 已经暂停 或 下载失败 点击可以重新启动
        if (offAlbum.isPaused() || offAlbum.isError()) {
            // Paused or failed tasks are restarted through the same call.
            getOfflineSource().start(offAlbum);
            return;
        }
        if (offAlbum.isDownloading()) {
            // Clicking a running download pauses it; any other status does nothing.
            getOfflineSource().pause(album);
            return;
        }
    }

    private void gotoSeriesPage(OfflineAlbum offAlbum) {
        String name = offAlbum.getAlbumSubName();
        // Names longer than 12 characters keep their first 12 and gain "...", so a 15-character
        // name becomes 12 characters plus "...".
        if (!StringUtils.isEmpty(name) && name.length() > CHANNEL_NAME_LENGTH) {
            name = name.substring(0, CHANNEL_NAME_LENGTH) + "...";
        }

        UnifiedIntents.startOfflineActivity(this, offAlbum.qpId, name);
        try {
            // Disables the transition animation; any exception is swallowed.
            overridePendingTransition(0, 0);
        } catch (Exception e) {
        }
    }

    protected IOfflineSource getOfflineSource() {
        return (IOfflineSource) mAlbumSource;
    }

    @Override
    protected View onCreateMenuView() {
        MenuPanel4Delete v;
        // The config may supply its own panel view; otherwise a TagOfflineListView2 is built, and
        // both get the same callback.
        View view = Project.get().getConfig().getTagListView();
        if (view == null) {
            v = new TagOfflineListView2(this);
            v.setOnClickCallback(mOnClickCallback);
        } else {
            v = (MenuPanel4Delete) view;
            v.setOnClickCallback(mOnClickCallback);
        }
        return v;
    }



    /**
     * Handles the menu's delete and clear entries.
     */
    private MenuPanel4Delete.onClickCallback mOnClickCallback = new MenuPanel4Delete.onClickCallback() {
        @Override
        public void OnClickCallback(int type) {
            if (type == MENU_ITEM_DELETE) {
                //do delete items
                if (mGridViewFocusedPosition < 0 || mGridViewFocusedPosition >= ListUtils.getCount(mConvertList)) {
                    hideMenu();
                    return;
                }
                startProgressLoading();
                Album album = mConvertList.get(mGridViewFocusedPosition).albumInfo;
                if (null != album) {
                    // A series in the top-level list removes all its episodes; an item inside a
                    // series page, or a non-series item, is deleted on its own.
                    if (album.isSeries() && !mIsSeriesOffline) {
                        //如果是series 则删除作品下所有的剧集
                        getOfflineSource().deleteEpisodes(album.qpId);

                    } else {
                        //如果是作品或者是episode
                        getOfflineSource().delete(album);
                    }
                }

                // Set even when the album is null, so focus is kept on the next reload; the
                // progress shown above is ended by the reload or by an ERROR response to the
                // delete.
                isDeleteTask = true;
            } else if (type == MENU_ITEM_CLEAR) {
                //do clear
                if (mIsSeriesOffline) {
                    // In series mode the first entry supplies the name and qpId for the
                    // confirmation; an empty list returns without hiding the menu.
                    if (ListUtils.getCount(mConvertList) <= 0) {
                        LogUtils.d(TAG, "OfflineActivity,onCreateMenuView---CLEAR---ListUtils.getCount(mAlbumList) <= 0");
                        return;
                    }
                    Album a = mConvertList.get(0).albumInfo;
                    if (null != a) {
                        alertClearSeries(a);
                    }
                } else {
                    alertClearAll();
                }
            }
            // Reached by both delete and clear, apart from the early returns.
            hideMenu();
        }

    };

    /**
     * On confirmation every episode under the album's qpId is deleted and the activity finishes
     * without waiting for a reload.
     */
    public void alertClearSeries(final Album album) {
        final GlobalDialog dialog = Project.get().getConfig().getGlobalDialog(OfflineActivity.this);
        dialog.setParams(getString(R.string.offline_clear_epi_confirm, album.name),
            getString(R.string.clear), new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog.dismiss();
                    startProgressLoading();
                    getOfflineSource().deleteEpisodes(album.qpId);
                    finish();
                }
            }, getString(R.string.exit_cancel_btn),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }
            );
        dialog.show();
    }

    /**
     * On confirmation everything is deleted; the page stays open and the progress indicator is
     * ended by the reload that follows.
     */
    public void alertClearAll() {
        final GlobalDialog dialog = Project.get().getConfig().getGlobalDialog(OfflineActivity.this);
        dialog.setParams(getString(R.string.offline_clear_all_confirm),
            getString(R.string.clear), new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    startProgressLoading();
                    getOfflineSource().deleteAll();
                }
            }, getString(R.string.exit_cancel_btn),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }
            );
        dialog.show();
    }

    @Override
    public void update(Observable observable, Object data) {
        // The payload is always cast to DownloadResponse.
        DownloadResponse arg = (DownloadResponse) data;
        TaskInfo.TaskStatus status = arg.getStatus();
        //更新任务状态
        mGridView.setReLocation(true);
        switch (status) {
            case NOT_TASK:
                Log.d(TAG, "NOT_TASK");
                // NOT_TASK triggers an immediate reload in the current mode.
                updateTask();
                break;
            case ERROR:
                // Errors only end the progress indicator when they come from a delete.
                if (arg.getOperation() == TaskInfo.TaskOperation.DELETE) {
                    stopProgressLoading();
                }
                break;
            case UPDATE_TASKS_DONE:
                Log.d(TAG, "OfflineActivity---OfflineView----usb---change");
                mHandler.removeCallbacks(mRunnable);
                // Debounces bursts: each event cancels the pending reload and reschedules it, so
                // several events in quick succession yield one reload 1.5 s after the last.
                mHandler.postDelayed(mRunnable, 1500);
                break;
            default:
                break;
        }
    }

    private void updateTask() {
        if (!mIsSeriesOffline) {
            loadData();
        } else {
            // Series mode repeats the reset and synchronous fetch of loadDataAsync; updatePage
            // finishes the page if nothing is left.
            setPreLoadCondition();
            List<OfflineAlbum> list = getOfflineSource().getEpisodes(mAlbumId);
            updatePage((ArrayList<OfflineAlbum>)list);
        }
    }

    @Override
    protected void onDownloadCompleted(List<ChannelAlbumInfo> data) {
        // Cleared before the parent handles the data, so the next reload records the focused
        // position again.
        isDeleteTask = false;
        super.onDownloadCompleted(data);
    }

    @Override
    protected void onCreateNoResultView(GlobalQRFeedbackPanel errorLayout, ErrorKind errorKind, ApiException e) {
        if (!this.isFinishing()) {
            // The passed errorKind is ignored and NO_OFFLINE_RESULT is always used; nothing is
            // built while the activity is finishing.
            mBitmap = (Bitmap) UICreator.maketNoResultView(this, errorLayout, ErrorKind.NO_OFFLINE_RESULT, e);
        }
    }

    @Override
    protected void onNetChanged() {
        //do nothing
    }

    @Override
    protected void onAlbumRowSelected(int positionRow, int rowCount) {
        //do nothing
    }

    @Override
    protected String getAlbumExtText() {
        // The unit label differs between the episode page and the top-level list.
        return mIsSeriesOffline ? getString(R.string.set) : getString(R.string.menu_alter_total_units);
    }

    @Override
    protected String getTagText(boolean isDataDrawFinished) {
        // The tag text stays blank until the data has been drawn.
        return isDataDrawFinished ? getString(R.string.str_album_offline) : "";
    }

    @Override
    protected String getPressMenuExt() {
        // The menu hint differs between series and top-level mode.
        return mIsSeriesOffline ? getString(R.string.menu_alter_offline_series) : getString(R.string.menu_alter_offline);
    }

    @Override
    protected void initSwitch() {
        // The left tag panel is hidden and data is requested as a single set.
        findViewById(R.id.albumpage_left_panel).setVisibility(View.GONE);
        initData(DataSetType.GET_SET);
    }

    @Override
    protected void startWhenChannelListPrepared() {
        // Goes straight to initSwitch.
        initSwitch();
    }

    private void setOfflineGridViewExtraParams() {
        // The grid's scale and padding come from the configured UI style.
        mScaleBig =  Project.get().getConfig().getUIStyle().getAlbumListScaleBig();
        Project.get().getConfig().getUIStyle().setOfflineActivityGridViewPadding(mGridView);
    }
}
