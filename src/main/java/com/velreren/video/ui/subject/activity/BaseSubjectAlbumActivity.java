/*
 * Base screen that loads a channel's subject albums and hands them to a subclass for display.
 * onCreate reads the channel from the intent, then loads either a tag-based album set from the
 * album provider, when an "id" extra is present, or the channel's full list through TVApi. Each
 * path ends in loaded, showNoData or failed; loaded and failed move to the UI thread before
 * calling the abstract onAlbumsLoaded and onLoadError. Subclasses set rootLayout and progressBar,
 * which this class uses, and store albumList, which playAlbum passes on as the continue-play list.
 */
package com.velreren.video.ui.subject.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.base.IAlbum;
import com.velreren.albumprovider.base.IAlbumProvider;
import com.velreren.albumprovider.base.IAlbumSet;
import com.velreren.albumprovider.base.IListLoadCallback;
import com.velreren.albumprovider.model.Tag;
import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.IImageProvider;
import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.result.AlbumList;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiExceptionEx;
import com.velreren.video.api.ApiResult;
import com.velreren.video.api.ITVApiCallBack;
import com.velreren.video.utils.SourceType;
import com.velreren.video.utils.PlayParams;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.BackgroundManager;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.ui.album4.enums.ErrorKind;
import com.velreren.video.ui.album4.utils.AlbumRequestHelper;
import com.velreren.video.ui.album4.utils.ItemUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.widget.ProgressBarItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint suppression covers uiHandler, an anonymous Handler subclass that holds a reference to
 * this activity.
 */
@SuppressLint("HandlerLeak")
public abstract class BaseSubjectAlbumActivity extends QMultiScreenActivity {

    // 频道ID
    protected String channelId;
    // 频道背景图url
    protected String channelBgUrl;
    // 进入频道的来源
    protected String subjectFrom = "";

    protected RelativeLayout rootLayout;

    // 频道进度条
    protected ProgressBarItem progressBar;

    protected IImageProvider imageProvider = ImageProviderApi.getImageProvider();

    // 所有的专题频道item，for continuePlay to next
    ArrayList<Album> albumList = null;

    protected String channelName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        channelId = intent.getStringExtra("CHANNEL_ID_KEY");
        // A missing channel id falls back to "0", which both loaders then use.
        if (channelId == null) {
            channelId = "0";
        }
        channelBgUrl = intent.getStringExtra("CHANNEL_BG_KEY");
        // getStringExtra returns null for a missing extra, which replaces the "" default.
        subjectFrom = intent.getStringExtra("SUBJECT_FROM_KEY");
        String name = intent.getStringExtra("id");
        channelName = intent.getStringExtra("name");
        // The "id" extra picks the loader: the album provider with that id and the channel name,
        // otherwise the TVApi list.
        if (name != null) {
            Log.d("BaseSubjectAlbumActivity", "----onCreate----name = " + channelName);
            loadAlbumSet(name,channelName);
        } else {
            requestAlbumList();
        }
    }

    /**
     * 恢复时刷新背景
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshBackground();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // While stopped the background is dropped and the bitmap cached for channelBgUrl is
        // released; onResume reloads it through refreshBackground.
        if (rootLayout != null) {
            if (rootLayout.getBackground() != null) {
                rootLayout.setBackgroundDrawable(null);
                if (!StringUtils2.isEmpty(channelBgUrl)) {
                    imageProvider.recycleBitmap(channelBgUrl);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
       
    }

    protected abstract void refreshBackground();
    /**
     * Called on the UI thread by loaded, after the spinner is hidden.
     */
    protected abstract void onAlbumsLoaded(ArrayList<Album> albumList);
    /**
     * Called on the UI thread by failed, with ErrorKind.LIST.
     */
    public abstract void onLoadError(ApiException e, ErrorKind errCode);

    protected abstract void showNoData();
    /**
     * May return null, in which case dispatchRequest does nothing.
     */
    protected abstract Album getCurrentAlbum();

    // 0: 加载中, 1: 无数据, 2: 出错(arg1 为错误类型)
    protected Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                case 0:
                    progressBar.show();
                    break;
                case 1:
                    progressBar.showTextTip(getString(R.string.no_result), null);
                    break;
                case 2:
                    // arg1 is 0 when sent by sendEmptyMessage, as the list-error path does; the
                    // subclasses' image-failure callbacks set 1 or 2.
                    int errorKind = msg.arg1;
                    progressBar.showErrorTip(errorKind);
                    break;
                default:
                    break;
            }
        }
    };

    protected void requestAlbumList() {
        // The callback may run off the UI thread, so results go through loaded and failed; an
        // empty data list shows the no-result tip instead.
        TVApi.albumList.call(new ITVApiCallBack() {
            @Override
            public void onSuccess(ApiResult result) {
                AlbumList resultList = (AlbumList) result;
                if (resultList.data.size() == 0) {
                    showNoData();
                } else {
                    loaded(resultList.data);
                }
            }

            @Override
            public void onException(ApiException e) {
                failed(e);
            }
        }, channelId, "1", "1000", "0");
    }
    protected void loadAlbumSet(String id,String name) {
        // Region limiting is on exactly when the config's isShowVIP flag is false.
        boolean isRegionLimit = !ProjectManager.getInstance().getConfig().isShowVIP();
        IAlbumProvider provider = AlbumProviderApi.getAlbumProvider();
        String versionString= ProjectManager.getInstance().getConfig().getVersionString();
        IAlbumSet albumSet = provider.getChannelAlbumSource(channelId, isRegionLimit, versionString)
                      .getAlbumSet(new Tag(id,name, "-107"));
        ListLoadCallback callback = new ListLoadCallback(albumSet);
        // Results reach ListLoadCallback, which reads the loaded albums back from this same set.
        albumSet.loadDataAsync(1, 1, callback);
    }
    
    /**
     * Holds the album set because onSuccess only receives a start index and size and must read the
     * albums from it.
     */
    protected class ListLoadCallback implements IListLoadCallback {
        private IAlbumSet albumSet;

        public ListLoadCallback(IAlbumSet albumSet) {
            this.albumSet = albumSet;
        }

        @Override
        public void onFailure(Exception error) {
            // Expects an ApiExceptionEx whose cause is an ApiException; other error types fail
            // these casts.
            ApiExceptionEx e = (ApiExceptionEx) error;
            failed((ApiException) e.getCause());
        }

        @Override
        public void onSuccess(int startIndex, int size) {
            List<IAlbum> items = albumSet.getAlbums(startIndex, size);
            if (items.size() == 0) {
                showNoData();
            } else {
                ArrayList<Album> list = new ArrayList<Album>();
                // Unwraps each IAlbum into its Album data, keeping the set's order.
                for (IAlbum item : items) {
                    Album album = item.getData();
                    list.add(album);
                }
                loaded(list);
            }
        }
    }
    /**
     * The albums arrive on the loader's thread; the views take them on the UI thread, where the
     * spinner goes, with the loading message onCreate may still have queued.
     */
    private void loaded(final ArrayList<Album> albums) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                uiHandler.removeMessages(0);
                progressBar.setVisibility(View.GONE);
                onAlbumsLoaded(albums);
            }
        });
    }

    /** A failure too reaches the views on the UI thread, once onCreate has made them. */
    private void failed(final ApiException e) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onLoadError(e, ErrorKind.LIST);
            }
        });
    }

    private void setChannelBgUrl(String bgUrl) {
        this.channelBgUrl = bgUrl;
        refreshBackground();
    }
    /**
     * View.setBackground exists from API level 16, which the annotation declares for this and the
     * next method.
     */
    @TargetApi(16)
    protected void applyBackground() {
        if (rootLayout != null) {
            rootLayout.setBackground(BackgroundManager.getInstance().getBackground());
        }
    }
    @TargetApi(16)
    protected void applyBackgroundByUi() {
        if (rootLayout != null) {
            if (ProjectManager.getInstance().getConfig().isHuaweiUI()) {
                applyBackground();
            } else {
                rootLayout.setBackground(BackgroundManager.getInstance().getBackground());
            }
        }

    }
    /**
     * The full albumList goes along as the continue-play list, so playIndex should be an index
     * into it; subjectFrom is passed for both source arguments of startPlay.
     */
    protected void playAlbum(Album data, int playIndex, boolean isVpPage) {
        PlayParams p = new PlayParams();
        p.mContinuePlayList = albumList;
        p.mPlayListId = data.qpId;
        p.mSourceType = SourceType.BO_DAN;
        p.mChannelName = channelName;
        p.mIsPicVertical = isVpPage;
        p.mPlayIndex = playIndex;
        ItemUtils.startPlay(this, data, subjectFrom, p, subjectFrom);
    }
    @Override
    public String onRequestEvent(MSMessage.RequestKind key, String msg) {

        // Only PULLVIDEO requests are acted on, and the method returns null in every case.
        if (key == MSMessage.RequestKind.PULLVIDEO) {
            this.dispatchRequest(key);
        }
        return null;
    }
    private void dispatchRequest(MSMessage.RequestKind requestKind) {
        // Nothing is handled when the subclass reports no current album.
        Album album = getCurrentAlbum();
        if (album != null) {
            AlbumRequestHelper.handleRequest(this, requestKind, album);
        }
    }

    @Override
    protected View getContentLayout() {
        // The same view the subclasses store in rootLayout.
        return findViewById(R.id.qiyi_content_layout);
    }
}
