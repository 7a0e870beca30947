/*
 * Builds a home-screen recommendation tab as a grid of tiles at fixed indices. Each tile first
 * shows a bundled drawable, then is filled from cached home data and from images loaded
 * asynchronously through mImageProvider. init creates the views, paints the defaults and binds the
 * data. Image callbacks post their view work through runOnUiThread and keep the last shown URL in
 * a view tag, so a repeated load of the same URL is skipped. Clicks go by tile index to history,
 * search, detail, album-list or cinema flows, and a broadcast receiver and the extrude timer
 * follow onStart and onStop.
 */
package com.velreren.video.project.configs.haier.common.adapter;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.multiscreen.dmr.model.PullVideo;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.tvapi.type.ResourceType;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.video.R;
import com.velreren.video.albumlist3.utils.TagKeyUtil;
import com.velreren.video.common.configs.ServerConfig;
import com.velreren.video.project.Project;
import com.velreren.video.project.configs.haier.common.cinema.HaierCinemaActivity;
import com.velreren.video.project.configs.haier.common.cinema.request.CinemaAlbumCallback;
import com.velreren.video.project.configs.haier.common.cinema.request.CinemaAlbumProvider;
import com.velreren.video.project.configs.haier.common.utils.HaierAlbumUtils;
import com.velreren.video.project.configs.haier.common.wiget.HaierFullScreenHint;
import com.velreren.video.project.configs.haier.common.wiget.QMultipleImageViewShade;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.system.preference.AppPreference;
import com.velreren.video.ui.albumlist3.UnifiedIntents;
import com.velreren.video.ui.albumlist3.albumpage.QSubjectReviewActivity;
import com.velreren.video.ui.albumlist3.utils.ItemUtils;
import com.velreren.video.ui.home.HomeTipInfoHelper;
import com.velreren.video.ui.home.PlayHistoryListener;
import com.velreren.video.ui.home.adapter.v31.QTabPage;
import com.velreren.video.ui.home.model.HomeDataModel;
import com.velreren.video.ui.home.request.v31.QChannelListDataRequest;
import com.velreren.video.ui.home.request.v31.QRecommendDataRequest;
import com.velreren.video.ui.home.controller.HomeDataManager;
import com.velreren.video.ui.home.utils.QSizeUtils;
import com.velreren.video.ui.home.widget.QAlphaImageView;
import com.velreren.video.ui.home.widget.QHistoryImageView;
import com.velreren.video.ui.home.widget.QImageViewShade;
import com.velreren.video.ui.home.widget.QSearchImageView;
import com.velreren.video.ui.home.widget.extrude.QExtrudeView;
import com.velreren.video.ui.home.widget.extrude.QExtrudeViewAdapter;
import com.velreren.video.ui.home.widget.extrude.QRecommedExtrudeView;
import com.velreren.video.ui.search.QSearchActivity;
import com.velreren.video.utils.AlbumUtils;
import com.velreren.video.utils.AnimationUtil;
import com.velreren.video.utils.DetailIntentUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.utils.ViewUtils;
import com.velreren.video.widget.metro.model.QTabInfo;
import com.velreren.video.widget.metro.model.QTileModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * As a PlayHistoryListener the page is registered with HomeTipInfoHelper in onStart and removed in
 * onStop, so history-count updates reach updatePlayHistoryNum between those two calls.
 */
public class QTabRecommendPage extends QTabPage implements PlayHistoryListener {
    private static final String TAG = "QTabRecommendPage";

    /**
     * Type codes passed to refresh. CINEMA also shows the score badge and leaves the name text
     * alone after the poster loads. DAY_7, like any value other than CINEMA, writes the shortened
     * album name instead.
     */
    private final int CINEMA = 1;

    private final int DAY_7 = 2;

    private final boolean isCinemaPage = true;

    /**
     * View-tag key under which each tile keeps its bound HomeDataModel. onClick, getVideoToPull
     * and CommonCallback read it back to decide what a tile opens, pulls or captions.
     */
    private static final int TAG_DATA = TagKeyUtil.generateTagKey();

    /**
     * Shared request singletons. getNewData only reads what they currently hold, so the page binds
     * whatever data exists when init runs.
     */
    private final QRecommendDataRequest<ChannelLabel> mDataRequest = QRecommendDataRequest.getInstance();

    private final QChannelListDataRequest<Channel> mChannelDataRequest = QChannelListDataRequest.getInstance();

    /**
     * Items for the rotating extrude tile at index 3; bindMainImageView hands them to
     * mExtrudeAdapter.
     */
    private List<HomeDataModel<ChannelLabel>> mExtrudeDataList;

    /**
     * Items for the common tiles; bindCommonView pairs item i with entry i of mCommonViews.
     */
    private List<HomeDataModel<ChannelLabel>> mCommonDataList;

    private List<HomeDataModel<ChannelLabel>> mSubjectDataList;

    /**
     * Common tiles in index order, starting at tile index 6. A view's position here matches its
     * position in ICON_MAP_COMMON and in mCommonDataList.
     */
    private List<QImageViewShade> mCommonViews;

    private QSearchImageView mSearchButton;

    private QHistoryImageView mHistoryButton;

    /**
     * Inflated cinema tile at index 0. refresh, showCinemaData and the tip helpers look up its
     * children by id, so the layout must keep those ids.
     */
    private View mWeekendCinema = null;

    private QMultipleImageViewShade m7DayButton = null;

    private QImageViewShade mDailyNews;

    private QExtrudeViewAdapter mExtrudeAdapter;

    private QRecommedExtrudeView mExtrudeView;

    private QExtrudeView mSubjectRecommend;

    private QImageViewShade mSubjectReView;

    /**
     * When this is null, show7DaysData skips its network requests and a click on tile 5 is
     * reported as no data.
     */
    private HomeDataModel<Channel> m7DaysChannel;

    private HomeDataModel<Channel> mCinemaChannel;

    /**
     * Lets registerReceiver, which runs from both the constructor and onStart, register only once.
     * onStop uses it to unregister only a registered receiver, because Android throws
     * IllegalArgumentException when asked to unregister a receiver that is not registered.
     */
    private boolean mWeekendRegistered;

    /**
     * Mirrors the saved "tip_has_show" preference. While it is false, the cinema tip badge is
     * shown and the first click on tile 0 opens the fullscreen hint instead of sending the bind
     * broadcast.
     */
    private boolean mCinemaTipHasShown = false;

    private WeekednStateReceiver mWeekendStateReceiver = new WeekednStateReceiver();

    /**
     * Used for the cinema tile. It passes the focus state on, so one call scales the view to 1.1
     * over 200 ms when focus arrives and handles the loss of focus as well.
     */
    private View.OnFocusChangeListener mHaierTabItemFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            AnimationUtil.zoomAnimation(v, hasFocus, 1.1f, 200);
        }
    };

    /**
     * Reads the tip flag before any view exists, so showDefaultImage, which runs later from init,
     * can decide whether to show the badge. The receiver is registered here right away, not only
     * in onStart.
     */
    public QTabRecommendPage(Context context, QTabInfo tabInfo) {
        super(context, tabInfo);
        mCinemaTipHasShown = new AppPreference(mContext, "haier_cinema.settings").getBoolean(
                "tip_has_show", false);
        registerReceiver();
    }

    /**
     * The order matters: showDefaultImage dereferences the views made by
     * generateChildViewForIndex. getNewData always returns true here, so the data bind always
     * follows the defaults.
     */
    @Override
    public void init() {
        generateChildViewForIndex();
        showDefaultImage();
        if (getNewData()) {
            showImageByNewData();
        }
    }

    @Override
    protected void generateChildViewForIndex() {
        // A fresh list on each call, so views from an earlier generation are not carried into
        // bindCommonView, showDefaultImage or onTrimMemory.
        mCommonViews = new ArrayList<QImageViewShade>();

        mSearchButton = generateSearchImageView();
        mHistoryButton = generateHistoryImageView();

        mWeekendCinema = getViewFromXml(R.layout.view_haier_tab_recommend_item);
        mWeekendCinema.setOnFocusChangeListener(mHaierTabItemFocusListener);

        mExtrudeView = new QRecommedExtrudeView(mContext);
        mExtrudeView.setupLayout(getItemWidth(2.0f), sTileBorderPadding);
        mExtrudeView.setBackgroundResource(getBackgroundResource());
        // The adapter is created once and kept across later view generations. bindMainImageView
        // also creates it if it is still null.
        if (mExtrudeAdapter == null) {
            mExtrudeAdapter = new QExtrudeViewAdapter(mContext);
        }

        // Bound in array order. onClick treats index 0 as the cinema tile, 1 as history and 2 as
        // search, so this array and the switch cases must stay in step.
        bindView(new View[] { mWeekendCinema, mHistoryButton, mSearchButton });
        // Index 3 is the rotating extrude tile, which onClick and getVideoToPull read through
        // mExtrudeAdapter rather than through a view tag.
        bindView(mExtrudeView, 3, false);
        // Each tile's width and shade come from the tile model for its index, so a tile's size
        // follows its index, not its view class.
        QTileModel tileModel = getTileMode(4);
        mDailyNews = new QImageViewShade(mContext, getItemWidth(tileModel.getTileHeight()),
                sTileBorderPadding, tileModel.isHasShade());
        mDailyNews.setShowTxt(false);
        bindView(mDailyNews, 4, true);
        QTileModel DtileModel = getTileMode(5);
        m7DayButton = new QMultipleImageViewShade(mContext, getItemWidth(DtileModel
                .getTileHeight()), sTileBorderPadding, DtileModel.isHasShade());
        bindView(m7DayButton, 5, true);
        // One common tile per default icon. With the six icons shown, the loop binds indices 6
        // through 11, which leaves 12 for the subject review tile.
        int size = ICON_MAP_COMMON.length;
        for (int index = 0; index < size; index++) {
            tileModel = getTileMode(index + 6);
            QImageViewShade view = new QImageViewShade(mContext, getItemWidth(tileModel
                    .getTileHeight()), sTileBorderPadding, tileModel.isHasShade());
            bindView(view, index + 6, true);
            mCommonViews.add(view);
        }

        tileModel = getTileMode(12);
        mSubjectReView = new QImageViewShade(mContext, getItemWidth(tileModel.getTileHeight()),
                sTileBorderPadding, tileModel.isHasShade());
        mSubjectReView.setShowTxt(false);
        bindView(mSubjectReView, 12, true);
    }

    /**
     * Built the same way as generateSearchImageView: page background, focusable so it can take
     * focus and clicks, and a generated view id.
     */
    private QHistoryImageView generateHistoryImageView() {
        QHistoryImageView historyView = new QHistoryImageView(mContext);
        historyView.setBackgroundResource(getBackgroundResource());
        historyView.setFocusable(true);
        historyView.setId(ViewUtils.generateViewId());
        return historyView;
    }

    private QSearchImageView generateSearchImageView() {
        QSearchImageView searchView = new QSearchImageView(mContext);
        searchView.setBackgroundResource(getBackgroundResource());
        searchView.setFocusable(true);
        searchView.setId(ViewUtils.generateViewId());
        return searchView;
    }

    /**
     * Positions read by showDefaultImage: 0 for search, 1 for history, 2 for daily news, 3 for the
     * extrude content image and 5 for subject review.
     */
    private int[] ICON_MAP = new int[] {
            R.drawable.tab_home_search_bg, R.drawable.tab_recommend_history,
            R.drawable.tab_recommend_image_4_temp, R.drawable.tab_recommend_image_1_temp,
            R.drawable.recommend_default_icon_subject, R.drawable.recommend_default_icon_subject_review
    };

    /**
     * Entry i is the placeholder for common tile i. showDefaultImage indexes this array by
     * mCommonViews position, so the array must be at least as long as that list.
     */
    private int[] ICON_MAP_COMMON = new int[] { R.drawable.recommend_default_icon_3,
            R.drawable.recommend_default_icon_4, R.drawable.recommend_default_icon_7,
            R.drawable.recommend_default_icon_8, R.drawable.recommend_default_icon_9,
            R.drawable.recommend_default_icon_10 };

    @Override
    protected void showDefaultImage() {
        // The Litchi config swaps in its own search and history art; every other tile uses the
        // same defaults in both configs.
        if (Project.get().getConfig().isLitchi()) {
            setImageResourceAsync(mSearchButton.getImageView(),
                    R.drawable.tab_home_search_bg_litchi);
            setImageResourceAsync(mHistoryButton.getImageView(),
                    R.drawable.tab_recommend_history_litchi);
        } else {
            setImageResourceAsync(mSearchButton.getImageView(), ICON_MAP[0]);
            setImageResourceAsync(mHistoryButton.getImageView(), ICON_MAP[1]);
        }

        setImageResourceAsync(mDailyNews.getImageView(), ICON_MAP[2]);
        setImageResourceAsync(mExtrudeView.getContentImageView(), ICON_MAP[3]);
        setImageResourceAsync(mSubjectReView.getImageView(), ICON_MAP[5]);

        // Default art goes into the cinema tile's background child. refresh and showCinemaData
        // later draw over this same ImageView.
        setImageResourceAsync((ImageView) mWeekendCinema
                .findViewById(R.id.haier_tab_recommend_item_background),
                R.drawable.haier_home_tab_cinema);

        // The badge stays until the first click on tile 0 sets and saves the flag.
        if (!mCinemaTipHasShown) {
            showCinemaTip();
        }

        int size = mCommonViews.size();
        for (int i = 0; i < size; i++) {
            setImageResourceAsync(mCommonViews.get(i).getImageView(), ICON_MAP_COMMON[i]);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected boolean getNewData() {
        // Reads only what the request singletons currently hold and does not wait on the network.
        // Any of these may be null or empty, and each bind method checks for that itself.
        mExtrudeDataList = mDataRequest.getExtrudeDataList();
        mSubjectDataList = mDataRequest.getSubjectDataList();
        mCommonDataList = mDataRequest.getHaierCommonDataList(true);
        m7DaysChannel = mChannelDataRequest.get7NewSubjectData();
        mCinemaChannel = mChannelDataRequest.getCinemaData();
        return true;
    }

    @Override
    protected void showImageByNewData() {
        // Each binder handles its own missing data, so one absent source does not stop the others
        // from binding.
        bindMainImageView(mExtrudeView, mExtrudeDataList);
        bindDailyNewsView(mDailyNews);
        bindCommonView();
        bind7DaysData(m7DayButton);
        showCinemaData();
        show7DaysData();
    }

    /**
     * Handles common tiles, whose cookie is the QImageViewShade. A load is dropped when the URL
     * already sits in the image view's TAG_BITMAP, for example when the same label is bound again.
     * The UI-thread step also needs a TAG_DATA model, because the caption comes from it. The URL
     * is recorded only after the bitmap and caption are set.
     */
    IImageCallback CommonCallback = new IImageCallback() {
        @Override
        public void onFailure(ImageRequest imageRequest, Exception e) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "QTabRecommendPage---CommonCallback---onFailure()---e="
                        + e.getMessage());
            }
        }

        @Override
        public void onSuccess(ImageRequest imageRequest, Bitmap bitmap) {
            // A missing cookie means the tile cannot be found, and a missing bitmap means there is
            // nothing to draw; both end the load quietly.
            if (imageRequest.getCookie() == null || bitmap == null) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG,
                            "QTabRecommendPage---CommonCallback---onSuccess()---imageRequest cookie is null");
                }
                return;
            }
            final QImageViewShade view = (QImageViewShade) imageRequest.getCookie();
            QAlphaImageView imageView = view.getImageView();
            String url = (String) imageView.getTag(TAG_BITMAP);
            if (url != null && url.equals(imageRequest.getUrl())) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG,
                            "QTabRecommendPage---CommonCallback---onSuccess()---url is equal--");
                }
                return;
            }
            final Bitmap bitScale = bitmap;
            final QAlphaImageView imageView2 = imageView;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    @SuppressWarnings("unchecked")
                    HomeDataModel<ChannelLabel> data = (HomeDataModel<ChannelLabel>) view
                            .getTag(TAG_DATA);
                    if (data == null) {
                        LogUtils.e(TAG,
                                "QTabRecommendPage---->>CommonCallback()----tag data is null");
                        return;
                    }
                    TextView text = view.getTextView();
                    imageView2.setImageBitmapByFade(bitScale);
                    text.setText(data.getTextContent());
                    // Litchi captions are drawn in the menu panel red; other configs keep the
                    // view's own text color.
                    if (Project.get().getConfig().isLitchi()) {
                        text.setTextColor(mContext.getResources().getColor(R.color.menu_panel_red));
                    }
                    imageView2.setTag(TAG_BITMAP, imageRequest.getUrl());
                }
            });
        }
    };

    /**
     * Here the cookie is the outer tile view, and the URL tag lives on that view, not on an inner
     * image. The bitmap goes into the background child, which must exist in the tile's layout, and
     * the whole tile fades in.
     */
    IImageCallback cinemaDataCallback = new IImageCallback() {
        @Override
        public void onFailure(ImageRequest imageRequest, Exception e) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "QTabRecommendPage---cinemaDataCallback---onFailure()---e="
                        + e.getMessage());
            }
        }

        @Override
        public void onSuccess(ImageRequest imageRequest, final Bitmap bitmap) {
            if (imageRequest.getCookie() == null) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG,
                            "QTabRecommendPage---cinemaDataCallback---onSuccess()---Cookie = null !!!!");
                }
                return;
            }
            View view = (View) imageRequest.getCookie();
            String url = (String) view.getTag(TAG_BITMAP);
            if (url != null && url.equals(imageRequest.getUrl())) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG,
                            "QTabRecommendPage---cinemaDataCallback---onSuccess()---url=" + url);
                    LogUtils.e(TAG,
                            "QTabRecommendPage---cinemaDataCallback---onSuccess()---imageRequest.getUrl()="
                                    + imageRequest.getUrl());
                }
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    View view = (View) imageRequest.getCookie();
                    final ImageView img = (ImageView) view
                            .findViewById(R.id.haier_tab_recommend_item_background);
                    img.setImageBitmap(bitmap);
                    AnimationUtil.fadeIn3Animation(view);
                    view.setTag(TAG_BITMAP, imageRequest.getUrl());
                }
            });
        }
    };

    /**
     * Same steps as cinemaDataCallback: a duplicate URL on the cookie view is skipped, otherwise
     * the background child gets the bitmap and the view records the URL.
     */
    IImageCallback sevenDaysDataCallback = new IImageCallback() {
        @Override
        public void onFailure(ImageRequest imageRequest, Exception e) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG,
                        "QTabRecommendPage---sevenDaysDataCallback---onFailure()---e="
                                + e.getMessage());
            }
        }

        @Override
        public void onSuccess(ImageRequest imageRequest, final Bitmap bitmap) {
            if (imageRequest.getCookie() == null) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG,
                            "QTabRecommendPage---sevenDaysDataCallback---onSuccess()---Cookie = null !!!!");
                }
                return;
            }
            View view = (View) imageRequest.getCookie();
            String url = (String) view.getTag(TAG_BITMAP);
            if (url != null && url.equals(imageRequest.getUrl())) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG,
                            "QTabRecommendPage---sevenDaysDataCallback---onSuccess()---url=" + url);
                    LogUtils.e(TAG,
                            "QTabRecommendPage---sevenDaysDataCallback---onSuccess()---imageRequest.getUrl()="
                                    + imageRequest.getUrl());
                }
                return;
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        View view = (View) imageRequest.getCookie();
                        final ImageView img = (ImageView) view
                                .findViewById(R.id.haier_tab_recommend_item_background);
                        img.setImageBitmap(bitmap);
                        AnimationUtil.fadeIn3Animation(view);
                        view.setTag(TAG_BITMAP, imageRequest.getUrl());
                    }
                });
            }
        }
    };

    /**
     * Tags m7DayButton with the 7-day channel. A null channel leaves any earlier tag in place
     * instead of clearing it.
     */
    private void bind7DaysData(final View view) {
        if (m7DaysChannel != null) {
            m7DayButton.setTag(TAG_DATA, m7DaysChannel);
        } else {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "QTabRecommendPage---bind7DaysData()---channel=null");
            }
        }
    }

    private void show7DaysData() {
        // show the cached albums first, then refresh from the server
        List<Album> infos = CinemaAlbumProvider.readAlbumInfoFromLocal("haier_7day.dem");
        // Runs with the cached list before any network result. An empty or missing cache leaves
        // this tile's text and poster unchanged, because refresh falls back to default art only
        // for CINEMA.
        refresh(infos, DAY_7, m7DayButton);

        if (m7DaysChannel != null) {
            // The album request runs only when the channel is known, and its arguments are fixed
            // here. A result replaces the cache-based content on the UI thread. A failure is
            // ignored, so the cached content stays.
            CinemaAlbumProvider.request(15, "100004", new CinemaAlbumCallback() {

                @Override
                public void onGetAlbumInfoDone(final List<Album> albumInfos) {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            refresh(albumInfos, DAY_7, m7DayButton);
                        }
                    });
                }

                @Override
                public void onGetAlbumFailed(Exception e) {
                }
            });

            // The channel image goes into the background child of m7DayButton. This path sets no
            // URL tag, so each call loads and sets it again.
            String chnHaierImgUrl = m7DaysChannel.getImageUrl();
            ImageRequest request1 = new ImageRequest(chnHaierImgUrl, m7DayButton);
            mImageProvider.loadImage(request1, new IImageCallback() {
                @Override
                public void onSuccess(final ImageRequest imageRequest, final Bitmap bitmap) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            View view = (View) imageRequest.getCookie();
                            ((ImageView) view.findViewById(R.id.haier_tab_recommend_item_background))
                                    .setImageBitmap(bitmap);
                        }
                    });
                }

                @Override
                public void onFailure(ImageRequest imageRequest, Exception e) {
                    LogUtils.d(
                            "QTabRecommendPage",
                            "show7DayData(),chnHaierImgUrl="
                                    + m7DaysChannel.getImageUrl());
                }
            });
        }
    }

    /**
     * Reacts only to the package-scoped weekend-state action. A true "weekendState" extra opens
     * HaierCinemaActivity from the hosting activity; a false value or missing extras does nothing.
     */
    private class WeekednStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Built the same way as the filter in registerReceiver, that is
            // "<package>.ACTION_WEEKENDSTATE", so the two must change together.
            String action = mContext.getPackageName() + ".ACTION_WEEKENDSTATE";
            if (action.equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    boolean success = bundle.getBoolean("weekendState");
                    if (success) {
                        Intent i = new Intent();
                        i.setClassName(mContext, HaierCinemaActivity.class.getName());
                        getActivity().startActivity(i);
                    }
                }
            }
        }
    }

    private void registerReceiver() {
        if (!mWeekendRegistered) {
            String action = mContext.getPackageName() + ".ACTION_WEEKENDSTATE";
            IntentFilter filter = new IntentFilter(action);
            mContext.registerReceiver(mWeekendStateReceiver, filter);
            mWeekendRegistered = true;
        }
    }

    private void showCinemaData() {
        // show the cached albums first, then refresh from the server
        List<Album> infos = CinemaAlbumProvider.readAlbumInfoFromLocal("cinema_jiqing.dem");
        // If the cache is empty, refresh puts the default cinema art back on the background child.
        refresh(infos, CINEMA, mWeekendCinema);

        if (mCinemaChannel != null) {
            // Same pattern as show7DaysData with the cinema arguments. A failed request keeps
            // whatever the cache showed.
            CinemaAlbumProvider.request(15, "100003", new CinemaAlbumCallback() {

                @Override
                public void onGetAlbumInfoDone(final List<Album> albumInfos) {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            refresh(albumInfos, CINEMA, mWeekendCinema);
                        }
                    });
                }

                @Override
                public void onGetAlbumFailed(Exception e) {
                }
            });

            // Both this image and a possible default from refresh target the same background
            // ImageView, so whichever finishes last is what shows.
            String chnHaierImgUrl = mCinemaChannel.getImageUrl();
            ImageRequest request1 = new ImageRequest(chnHaierImgUrl, mWeekendCinema);

            mImageProvider.loadImage(request1, new IImageCallback() {

                @Override
                public void onSuccess(final ImageRequest imageRequest, final Bitmap bitmap) {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            View view = (View) imageRequest.getCookie();
                            ((ImageView) view.findViewById(R.id.haier_tab_recommend_item_background))
                                    .setImageBitmap(bitmap);
                        }
                    });
                }

                @Override
                public void onFailure(ImageRequest imageRequest, Exception e) {
                    LogUtils.d("QTabRecommendPage",
                            "showCinemaData(),chnHaierImgUrl=" + mCinemaChannel.getImageUrl());
                }
            });

        } else {
            LogUtils.d("QTabRecommendPage", "showCinemaData(),mCinemaChannel=null");
        }
    }

    /**
     * Uses only the first album of the list. The view must contain the item image and name ids,
     * and also the score and score-background ids when the type is CINEMA. Posters load with no
     * cookie and no URL tag, so every call loads again.
     */
    private void refresh(List<Album> albumInfos, final int type, View view) {
        if (!ListUtils.isEmpty(albumInfos)) {
            final Album info = albumInfos.get(0);

            final ImageView albumImg = (ImageView) view.findViewById(R.id.haier_tab_recommend_item_img);
            final TextView textView = (TextView) view
                    .findViewById(R.id.haier_tab_recommend_cimena_name);
            if (type == CINEMA) {
                TextView socre = (TextView) view.findViewById(R.id.haier_tab_recommend_cinem_socre);
                // Score text is set at once, before the poster arrives, and the badge background
                // is made visible only for cinema.
                socre.setText(info.score);
                textView.setTextColor(Color.parseColor("#42720d"));
                view.findViewById(R.id.album_score_background).setVisibility(View.VISIBLE);
            }

            // The poster URL is derived by AlbumUtils from the album with the fixed arguments
            // shown.
            String url = AlbumUtils.getAlbumImageUrl(info, 4, true);
            ImageRequest request = new ImageRequest(url);
            mImageProvider.loadImage(request, new IImageCallback() {

                @Override
                public void onSuccess(ImageRequest imageRequest, final Bitmap bitmap) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            albumImg.setImageBitmap(bitmap);
                            // For CINEMA the name view keeps its layout text; only other types get
                            // the shortened album name once the poster is drawn.
                            if (type != CINEMA)
                                textView.setText(HaierAlbumUtils.getSubAlbumName(info.name));
                        }
                    });
                }

                @Override
                public void onFailure(ImageRequest imageRequest, Exception e) {
                    LogUtils.d("QTabRecommendPage", "onFailure(),message is " + e.getMessage());
                }
            });
        } else {
            // With an empty or null list, only the cinema tile falls back to its default
            // background; the 7-day tile keeps what it already showed.
            if (type == CINEMA) {
                setImageResourceAsync(
                        (ImageView) view.findViewById(R.id.haier_tab_recommend_item_background),
                        R.drawable.haier_home_tab_cinema);
            }
        }

    }

    /**
     * The cookie is the QImageViewShade, and the URL tag is kept on the shade itself, not on its
     * inner image view. This matches the tag onTrimMemory clears for mDailyNews.
     */
    IImageCallback dailyNewsCallback = new IImageCallback() {
        @Override
        public void onFailure(ImageRequest imageRequest, Exception e) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "QTabRecommendPage---dailyNewsCallback---onFailure()---e="
                        + e.getMessage());
            }
        }

        @Override
        public void onSuccess(ImageRequest imageRequest, final Bitmap bitmap) {
            if (imageRequest.getCookie() == null) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG,
                            "QTabRecommendPage---dailyNewsCallback---onSuccess()---Cookie = null !!!!");
                }
                return;
            }
            final QImageViewShade image = (QImageViewShade) imageRequest.getCookie();
            String url = (String) image.getTag(TAG_BITMAP);
            if (url != null && url.equals(imageRequest.getUrl())) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG, "QTabRecommendPage---dailyNewsCallback---onSuccess()---url="
                            + url);
                    LogUtils.e(TAG,
                            "QTabRecommendPage---dailyNewsCallback---onSuccess()---imageRequest.getUrl()="
                                    + imageRequest.getUrl());
                }
                return;
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        image.setImageBitmap(bitmap);
                        AnimationUtil.fadeIn3Animation(image);
                        image.setTag(TAG_BITMAP, imageRequest.getUrl());
                    }
                });
            }
        }
    };

    /**
     * The cookie is a QExtrudeView. Unlike CommonCallback, the duplicate-URL check and the tag
     * write both happen on the UI thread, against the content image view.
     */
    IImageCallback subjectCallback = new IImageCallback() {
        @Override
        public void onFailure(ImageRequest imageRequest, Exception e) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "QTabRecommendPage---subjectCallback---onFailure()---e="
                        + e.getMessage());
            }
        }

        @Override
        public void onSuccess(ImageRequest imageRequest, final Bitmap bitmap) {
            if (imageRequest.getCookie() == null || bitmap == null) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG,
                            "QTabRecommendPage---subjectCallback---onSuccess()---Cookie = null !!!!");
                }
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final QExtrudeView image = (QExtrudeView) imageRequest.getCookie();
                    String url = (String) image.getContentImageView().getTag(TAG_BITMAP);
                    if (url != null && url.equals(imageRequest.getUrl())) {
                        if (LogUtils.mIsDebug) {
                            LogUtils.e(TAG,
                                    "QTabRecommendPage---subjectCallback---onSuccess()---url is equal");
                        }
                        return;
                    }
                    image.setImageBitmap(bitmap);
                    AnimationUtil.fadeIn3Animation(image);
                    image.getContentImageView().setTag(TAG_BITMAP, imageRequest.getUrl());
                }
            });
        }
    };

    /**
     * Binds only the first subject entry. It relies on mSubjectRecommend being set, because that
     * view is tagged and used as the request cookie directly.
     */
    private void bindSubjectView() {
        if (ListUtils.isEmpty(mSubjectDataList)) {
            LogUtils.e(TAG,
                    "QTabRecommendPage---->>bindSubjectView()---mSubjectDataList is empty!!!");
            return;
        }
        HomeDataModel<ChannelLabel> data = mSubjectDataList.get(0);
        if (data != null) {
            ImageRequest imageRequest = new ImageRequest(data.getImageUrl(), mSubjectRecommend);
            imageRequest.setLasting(true);
            mSubjectRecommend.setTag(TAG_DATA, data);
            mImageProvider.loadImage(imageRequest, subjectCallback);
        } else {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "QTabRecommendPage---bindSubjectView()---data=null");
            }
        }
    }

    /**
     * An empty or null list leaves the extrude view without this adapter, so it keeps the default
     * content image set in showDefaultImage.
     */
    private void bindMainImageView(final QRecommedExtrudeView view, List<HomeDataModel<ChannelLabel>> data) {
        if (!ListUtils.isEmpty(data)) {
            if (mExtrudeAdapter == null) {
                mExtrudeAdapter = new QExtrudeViewAdapter(mContext);
            }
            mExtrudeView.setAdapter(mExtrudeAdapter);
            mExtrudeAdapter.setDataSource(data);
        } else {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "QTabRecommendPage---loadBitmap()---data=null");
            }
        }
    }

    private void bindDailyNewsView(final QImageViewShade image) {
        // The daily news tile is tied to channel 10007 from the channel list request; onClick at
        // tile 4 opens the same id. The channel image URL is rewritten by ServerConfig before it
        // is loaded.
        HomeDataModel<Channel> data = QChannelListDataRequest.<Channel>getInstance()
                .getChannelByID(10007);
        if (data != null) {
            String imageUrl = ServerConfig.getChannelTabUrlForHome(data.getImageUrl(), true);
            ImageRequest imageRequest = new ImageRequest(imageUrl, image);
            imageRequest.setLasting(true);
            // The channel kept here gives onClick its text for the news detail.
            mDailyNews.setTag(TAG_DATA, data);
            mImageProvider.loadImage(imageRequest, dailyNewsCallback);
        } else {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "QTabRecommendPage---bindDailyNewsView()---channel=null");
            }
        }
    }

    private void bindCommonView() {
        if (ListUtils.isEmpty(mCommonDataList)) {
            LogUtils.e(TAG, "QTabRecommendPage---->>bindCommonView()---mCommonDataList is empty!!!");
            return;
        }
        // Binds min(data, views) tiles. For example, 8 items and 6 views bind 6; 3 items bind
        // tiles 6 to 8, and the other three keep their default icons.
        int size = mCommonDataList.size();
        if (size > mCommonViews.size()) {
            size = mCommonViews.size();
        }
        for (int i = 0; i < size; i++) {
            HomeDataModel<ChannelLabel> data = mCommonDataList.get(i);
            if (data != null) {
                View view = mCommonViews.get(i);
                // The tile itself is the cookie, so CommonCallback can find both its image view
                // and its TAG_DATA model.
                ImageRequest imageRequest = new ImageRequest(data.getImageUrl(), view);
                LogUtils.d(TAG, " data.getImageUrl() :" + data.getImageUrl());
                imageRequest.setLasting(true);
                view.setTag(TAG_DATA, data);
                mImageProvider.loadImage(imageRequest, CommonCallback);
            } else {
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG, "QTabRecommendPage---bindCommonView()---data is null index=" + i);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onClick(View view, int index) {
    	// Every click resets the ping-back session id first. The click is then ignored when
    	// checkStateIllegal returns false.
    	QiyiPingBack.get().setSeIdByStartEventId();
        if (!HomeDataManager.getInstance().checkStateIllegal()) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "QTabRecommendPage---onClick()---checkStateIllegal=false");
            }
            return;
        }

        switch (index) {
        case 0:
            // the first click only shows the fullscreen hint, later clicks request the weekend binding
            if (mCinemaTipHasShown) {
                // A package-scoped bind broadcast with the visit type, a file-type flag and a
                // localized no-device message. This page's own receiver listens only for the
                // separate weekend-state action.
                String action = mContext.getPackageName() + ".action.ACTION_WEEKENDBIND";
                Intent intent = new Intent(action);
                intent.putExtra("visit_type", "visit_type_inside");
                intent.putExtra("is_check_sys_file_type", false);
                intent.putExtra("no_usb_device_msg",
                        mContext.getString(R.string.haier_no_device_tip));
                mContext.sendBroadcast(intent);
            } else {
                // The flag is set in memory, the badge is hidden and the hint is shown, then the
                // flag is saved. The next click, and the constructor on later launches, take the
                // broadcast path.
                mCinemaTipHasShown = true;
                hidenCinemaTip();
                Dialog dialog = new Dialog(mContext, R.style.Dialog_Fullscreen);
                HaierFullScreenHint hint = new HaierFullScreenHint(mContext);
                hint.setDialog(dialog);
                dialog.setContentView(hint);
                dialog.show();

                AppPreference preference = new AppPreference(mContext, "haier_cinema.settings");
                preference.save("tip_has_show", true);
            }
            break;
        case 1:
            QiyiPingBack.get().pageClick("", "rec", "i", "history", "rec", "");
            UnifiedIntents.startPlayHistoryActivity(getActivity());
            break;
        case 2:
            QiyiPingBack.get().pageClick("", "rec", "i", "search", "rec", "");
            getActivity().startActivity(new Intent(mContext, QSearchActivity.class));
            break;
        case 3:
            // With no adapter or no current model there is nothing to open, so HomeDataManager
            // reports no data.
            if (mExtrudeAdapter == null) {
                LogUtils.e(TAG,
                        "QTabRecommendPage----onClick()---mExtrudeAdapter is null");
                HomeDataManager.getInstance().handleNoData();
                break;
            }
            QiyiPingBack.get().pageClick("", "rec", "i", "homerec[1]", "rec", "");
            final HomeDataModel<ChannelLabel> curLabel = (HomeDataModel<ChannelLabel>) mExtrudeAdapter.getCurrentModel();
            if (HomeDataModel.isEmpty(curLabel)) {
                HomeDataManager.getInstance().handleNoData();
                break;
            }
            // Converts the 0-based adapter position to 1-based for the ping-back label;
            // getPosition 2 gives "homerec[1][3]".
            int position = mExtrudeAdapter.getPosition() + 1;
            String type = "homerec[1][" + position + "]";
            ItemUtils.openDetailOrPlay(mContext, curLabel.getDetailModel(), type, null);
            break;
        case 4:
            // The tag can be null if channel 10007 was missing at bind time; the detail still
            // opens, with empty text.
            HomeDataModel<Channel> data = (HomeDataModel<Channel>) mDailyNews.getTag(TAG_DATA);
			QiyiPingBack.get().pageClick("", "rec", "i", "news", "rec", "");
			int channelId = 10007;
			String s = data == null ? "" : data.getTextContent();
			DetailIntentUtils.startDetailForLoop(mContext, channelId, 0, "news", s);
            break;
        case 5:
            // Both the channel and its detail model must exist, because the album list is started
            // from that detail model.
            if (m7DaysChannel == null || m7DaysChannel.getDetailModel() == null) {
                LogUtils.e(TAG,
                        "QTabRecommendPage---onClick()--- m7DaysChannel.getDetailModel().name=null");
                HomeDataManager.getInstance().handleNoData();
                break;
            }
            QiyiPingBack.get().pageClick("", "rec", "i", "7new", "rec", "");
            UnifiedIntents.startAlbumlistActivity(getActivity(), (Channel) m7DaysChannel
                    .getDetailModel());
            break;
        case 12:
            QiyiPingBack.get().pageClick("", "rec", "i", "topic", "rec", "");
            getActivity().startActivity(new Intent(mContext, QSubjectReviewActivity.class));
            break;
        default:
            // Covers the common tiles and any other index not listed above. The label uses index -
            // 2, so tile 6 reports "homerec[4]" and tile 11 "homerec[9]". A missing or empty model
            // goes to handleNoData instead.
            HomeDataModel<ChannelLabel> homeDataModel = (HomeDataModel<ChannelLabel>) view
                    .getTag(TAG_DATA);
            if (HomeDataModel.isEmpty(homeDataModel)) {
                HomeDataManager.getInstance().handleNoData();
                if (LogUtils.mIsDebug) {
                    LogUtils.d(TAG,
                            "QTabRecommendPage---onClick()---view.getTag() == null, no data");
                }
            } else {
                ChannelLabel channelLabel = homeDataModel.getDetailModel();
                QiyiPingBack.get().pageClick("", "rec", "i", "homerec[" + (index - 2) + "]", "rec", "");
                ItemUtils.openDetailOrPlay(mContext, channelLabel, "homerec["
						+ (index - 2) + "]", null);
            }
            break;
        }
    }

    @Override
    public int getIndexFromTabBarToUp() {
        // A fixed tile index, 4, which is the daily news tile in this page's layout.
        return 4;
    }

    @SuppressWarnings("unchecked")
    public HomeDataModel<ChannelLabel> getVideoToPull(View v) {
        HomeDataModel<ChannelLabel> dataModel = null;

        int id = getIndex(v);
        if (id == 3) {
            if (mExtrudeAdapter == null) {
                LogUtils.e(TAG,
                        "QTabRecommendPage----getVideoToPull()---mExtrudeAdapter is null");
                return null;
            }
            dataModel = (HomeDataModel<ChannelLabel>) mExtrudeAdapter.getCurrentModel();
        } else if (id > 5 && id < 15) {
            // A tag that is not a HomeDataModel throws ClassCastException at this cast and ends up
            // as null.
            try {
                dataModel = (HomeDataModel<ChannelLabel>) v.getTag(TAG_DATA);
            } catch (Exception e) {
                e.printStackTrace();
                dataModel = null;
            }
        }
        // The && short-circuits, so getDetailModel is read only for a non-empty model.
        return !HomeDataModel.isEmpty(dataModel)
                && dataModel.getDetailModel().getType() != ResourceType.COLLECTION ? dataModel : null;
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration comes back here because onStop removed both the history listener and the
        // receiver.
        HomeTipInfoHelper.registerListener(this);
        registerReceiver();
        // The extrude timer runs only while this tab is visible. A content image without a URL
        // tag, for example after onTrimMemory cleared it, is redrawn from the adapter.
        if (isThisTabShowing()) {
            if (mExtrudeAdapter != null) {
                mExtrudeAdapter.startTimer();
                if (mExtrudeView.getContentImageView().getTag(TAG_BITMAP) == null) {
                    mExtrudeAdapter.refreshCurImage();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        HomeTipInfoHelper.unRegisterListener(this);
        // The guard avoids unregistering twice, and the flag reset lets onStart register again.
        if (mWeekendRegistered) {
            mContext.unregisterReceiver(mWeekendStateReceiver);
            mWeekendRegistered = false;
        }
        onTabPageScrollToHidden();
        if (mExtrudeAdapter != null) {
            mExtrudeAdapter.stopTimer();
        }
    }

    @Override
    public boolean canPullVideo() {
        return true;
    }

    @Override
    public void pullVideo() {
        // Only the focused tile can be pulled; with no focused child nothing is sent.
        View focusedChild = getTileView().getFocusedChild();
        if (focusedChild == null) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "QTabRecommendPage---pullVideo()---focusedChild == null");
            }
            return;
        }
        final HomeDataModel<ChannelLabel> dataModel = getVideoToPull(focusedChild);
        if (HomeDataModel.isEmpty(dataModel)) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "QTabRecommendPage---pullVideo()---albumInfo == null");
            }
        } else {
            // The history check and the reply run on a worker thread. A negative playTime is
            // clamped to 0, and three zeros are appended, so playTime 95 is sent as "95000".
            ThreadUtils.execute(new Runnable() {
                @Override
                public void run() {
                    Album album = dataModel.getDetailModel().getVideo();
                    if (album != null) {
                        HomeTipInfoHelper.checkHistory(album, getContext());
                        int i = album.playTime < 0 ? 0 : album.playTime;
                        PullVideo.get().setReply(album.qpId, album.tvQid, i + "000");
                    }
                }
            });
        }
    }

    @Override
    public void updatePlayHistoryNum(final int num) {
        // Posted to the UI thread because the listener may be called from another thread. The
        // Litchi config never updates the count on its history button.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!Project.get().getConfig().isLitchi()) {
                    mHistoryButton.updateNumText(num);
                }
            }
        });
    }

    @Override
    public void requestDefaultFocus() {
        super.requestDefaultFocus();
        // The tile to focus comes from the project config, not from this page. resetScroll then
        // gets whether the page ended up holding focus.
        int tileIndex = Project.get().getConfig().getHomeFirstFocusIndex();
        View child = getChildByIndex(tileIndex);
        requestFocus(child);
        resetScroll(hasFocus());
    }

    @Override
    public void onTrimMemory() {
        super.onTrimMemory();
        if (LogUtils.mIsDebug) {
            LogUtils.e(TAG, "QTabRecommendPage---onTrimMemory()---");
        }
        // Bitmaps are dropped and TAG_BITMAP tags cleared, so the duplicate-URL checks in the
        // callbacks let the next load draw again.
        mHistoryButton.getImageView().setImageBitmap(null);
        mSearchButton.getImageView().setImageBitmap(null);
        mDailyNews.setImageBitmap(null);
        mDailyNews.setTag(TAG_BITMAP, null);
        mExtrudeView.setImageBitmap(null);
        mExtrudeView.getContentImageView().setTag(TAG_BITMAP, null);
        mSubjectReView.setImageBitmap(null);
        // The null check keeps this from dereferencing a subject view that has not been set.
        if (mSubjectRecommend != null) {
            mSubjectRecommend.getContentImageView().setImageBitmap(null);
            mSubjectRecommend.getContentImageView().setTag(TAG_BITMAP, null);
        }

        int size = mCommonViews.size();
        for (int i = 0; i < size; i++) {
            QImageViewShade view = mCommonViews.get(i);
            QAlphaImageView imageview = view.getImageView();
            String imageUrl = (String) imageview.getTag(TAG_BITMAP);
            // Common tiles also ask the provider to recycle the cached bitmap for their last URL
            // before the tag is cleared; a tile that never loaded has no URL and skips this.
            if (!StringUtils.isEmpty(imageUrl)) {
                mImageProvider.recycleBitmap(imageUrl);
            }
            imageview.setImageBitmap(null);
            imageview.setTag(TAG_BITMAP, null);
        }
    }

    @Override
    public void onRestoreMemory() {
        super.onRestoreMemory();
        // Only the extrude tile is repainted here. The other tiles stay empty until their data is
        // bound again.
        if (mExtrudeAdapter != null) {
            mExtrudeAdapter.refreshCurImage();
        }
    }

    @Override
    public void onTabPageScrollEnter() {
        super.onTabPageScrollEnter();
        // Entering without focus resets the scroll without the focus state, and the extrude timer
        // starts again.
        if (!hasFocus()) {
            resetScroll(false);
        }
        LogUtils.e(TAG, "QTabRecommendPage----onTabPageScrollEnter()---");
        if (mExtrudeAdapter == null) {
            LogUtils.e(TAG, "QTabRecommendPage----onTabPageScrollEnter()---mExtrudeAdapter is null");
        } else {
            mExtrudeAdapter.startTimer();
        }
    }

    @Override
    public void onTabPageScrollExit() {
        super.onTabPageScrollExit();
        LogUtils.e(TAG, "QTabRecommendPage----onTabPageScrollExit()---");
        if (mExtrudeAdapter == null) {
            LogUtils.e(TAG, "QTabRecommendPage----onTabPageScrollExit()---mExtrudeAdapter is null");
        } else {
            // Stops extrude rotation while the tab is scrolled away; onTabPageScrollEnter starts
            // it again.
            mExtrudeAdapter.stopTimer();
        }
    }

    
    @Override
    public void onTileStartScroll() {
    	super.onTileStartScroll();
    	// The extrude view is told that the tiles are scrolling, and onTileFinishScroll clears it.
    	// The two calls must stay paired, or the flag stays set.
    	mExtrudeView.setIsTabScroll(true);
    }

    @Override
    public void onTileFinishScroll() {
    	super.onTileFinishScroll();
    	mExtrudeView.setIsTabScroll(false);
    }

    @Override
    protected int getTileWidth() {
        // Tile width and left margin come from fixed dimension resources, not from the tile
        // models.
        return (int) QSizeUtils.getDimen(mContext, R.dimen.dimen_162dp);
    }

    @Override
    protected int getMarginLeft() {
        return (int) QSizeUtils.getDimen(mContext, R.dimen.dimen_27dp);
    }

    /**
     * INVISIBLE keeps the tip's layout space, so hiding the badge does not shift the cinema tile's
     * other children.
     */
    private void hidenCinemaTip() {
        ((ImageView) mWeekendCinema.findViewById(R.id.haier_tab_recommend_item_tip))
                .setVisibility(View.INVISIBLE);
    }

    private void showCinemaTip() {
        ((ImageView) mWeekendCinema.findViewById(R.id.haier_tab_recommend_item_tip))
                .setVisibility(View.VISIBLE);
    }

}
