/*
 * Builds one home tab of focusable tiles: a seven-day tile, history and search at indices 0 to 2,
 * a rotating carousel at 3, a daily-news tile at 4, seven common tiles at 5 to 11 and a
 * subject-review tile at 12. init creates and binds the views, paints bundled placeholder
 * drawables, reads lists from shared request singletons and then starts async image loads. Loaded
 * images come back through IImageCallback objects that post their drawing to the UI thread. Tiles
 * keep their data model under TAG_DATA and the last drawn URL under TAG_BITMAP, so clicks, video
 * pulls and repeat-load checks read state back from the views. Lifecycle hooks start and stop the
 * carousel timer, register for history counts and drop bitmaps on memory trim.
 */
package com.velreren.video.project.configs.haier.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.velreren.video.project.configs.haier.common.cinema.request.CinemaAlbumCallback;
import com.velreren.video.project.configs.haier.common.cinema.request.CinemaAlbumProvider;
import com.velreren.video.project.configs.haier.common.utils.HaierAlbumUtils;
import com.velreren.video.project.configs.haier.common.wiget.QMultipleImageViewShade;
import com.velreren.video.qiyipingback.QiyiPingBack;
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
 * Implements PlayHistoryListener so HomeTipInfoHelper can push the history count into the history
 * tile while this page is registered, between onStart and onStop.
 */
public class QTabRecommendNoCinemaPage extends QTabPage implements PlayHistoryListener {

    private static final String TAG = "QTabRecommendPage";
    /**
     * View tag key, generated once per class load, under which a tile keeps its bound data model;
     * onClick and getVideoToPull read it back, and CommonCallback needs it set before the image
     * arrives.
     */
    private static final int TAG_DATA = TagKeyUtil.generateTagKey();
    /**
     * Fixed pingback fields filled in by sendPingback; onClick passes its own literals to
     * pageClick instead.
     */
    private final String R_PAGE = "hr_rec";
    private final String BLOCK = "rec";
    private final String RT = "hr";
    /**
     * Type codes for refresh: CINEMA fills the score and styling at once, while DAY_7 writes the
     * shortened album name only once the image has loaded.
     */
    private final int CINEMA = 1;
    private final int DAY_7 = 2;
    private final boolean isCinemaPage = false;
    /**
     * Shared singleton requests; getNewData reads from them synchronously, with no callback.
     */
    private final QRecommendDataRequest<ChannelLabel> mDataRequest = QRecommendDataRequest
            .getInstance();
    private final QChannelListDataRequest<Channel> mChannelDataRequest = QChannelListDataRequest
            .getInstance();
    private QMultipleImageViewShade m7DayButton;
    private QHistoryImageView mHistoryButton;
    private QSearchImageView mSearchButton;
    private QImageViewShade mDailyNews;

    private QImageViewShade mSubjectReView;

    /**
     * Common tiles in tile order: entry i sits at tile index 5 + i and gets ICON_MAP_COMMON[i] as
     * its placeholder.
     */
    private List<QImageViewShade> mCommonViews;
    private HomeDataModel<Channel> m7DaysChannel;
    private List<HomeDataModel<ChannelLabel>> mExtrudeDataList;
    private List<HomeDataModel<ChannelLabel>> mCommonDataList;
    private QExtrudeViewAdapter mExtrudeAdapter;
    private QRecommedExtrudeView mExtrudeView;
    private QExtrudeView mSubjectRecommend;
    /**
     * Placeholders read by position in showDefaultImage: 0 search, 1 history, 2 daily news, 3
     * carousel, 5 subject review.
     */
    private int[] ICON_MAP = {R.drawable.tab_home_search_bg, R.drawable.tab_recommend_history,
            R.drawable.tab_recommend_image_4_temp, R.drawable.tab_recommend_image_1_temp,
            R.drawable.recommend_default_icon_subject, R.drawable.recommend_default_icon_subject_review};

	/**
	 * Its length sets how many common tiles generateChildViewForIndex builds, seven here, at tile
	 * indices 5 to 11.
	 */
	private int[] ICON_MAP_COMMON = {R.drawable.recommend_default_icon_2,
			R.drawable.recommend_default_icon_3,
			R.drawable.recommend_default_icon_4,
			R.drawable.recommend_default_icon_7,
			R.drawable.recommend_default_icon_8,
			R.drawable.recommend_default_icon_9,
			R.drawable.recommend_default_icon_10 };

    public QTabRecommendNoCinemaPage(Context context, QTabInfo tabInfo) {
        super(context, tabInfo);
    }

    @Override
    public void init() {
        // Order matters: the views must exist before placeholders are painted and before data is
        // bound, since both steps write into them.
        generateChildViewForIndex();
        showDefaultImage();
        // getNewData here always returns true, so showImageByNewData runs on every init and
        // placeholders stay only where data is missing or images have not yet arrived.
        boolean isSuccess = getNewData();
        if (isSuccess) {
            showImageByNewData();
        }

    }

    @Override
    protected void generateChildViewForIndex() {
        // A fresh list on each call; showDefaultImage, bindCommonView and onTrimMemory all walk it
        // by position, so it must match the tiles bound below.
        mCommonViews = new ArrayList<QImageViewShade>();
        mSearchButton = generateSearchImageView();
        mHistoryButton = generateHistoryImageView();
        QTileModel DtileModel = getTileMode(0);
        // Width comes from tile model 0's height, the slot whose click case opens the seven-day
        // list.
        m7DayButton = new QMultipleImageViewShade(mContext, getItemWidth(DtileModel.getTileHeight()), sTileBorderPadding, DtileModel.isHasShade());
        mExtrudeView = new QRecommedExtrudeView(mContext);
        // The carousel width uses a fixed factor of 2.0 passed to getItemWidth rather than a tile
        // model.
        mExtrudeView.setupLayout(getItemWidth(2.0F), sTileBorderPadding);
        mExtrudeView.setBackgroundResource(getBackgroundResource());
        // Created only when absent, so a second call keeps the existing adapter together with its
        // data source and timer.
        if (mExtrudeAdapter == null) {
            mExtrudeAdapter = new QExtrudeViewAdapter(mContext);
        }

        // onClick treats indices 0, 1 and 2 as the seven-day, history and search tiles, in the
        // order of this array.
        bindView(new View[] { m7DayButton,
                mHistoryButton,
                mSearchButton });

        bindView(mExtrudeView, 3, false);

        QTileModel tileModel = getTileMode(4);
        mDailyNews = new QImageViewShade(mContext, getItemWidth(tileModel.getTileHeight()), sTileBorderPadding, tileModel.isHasShade());
        // Caption text is turned off; the daily-news and subject-review tiles show only their
        // image.
        mDailyNews.setShowTxt(false);
        bindView(mDailyNews, 4, true);

        int size = ICON_MAP_COMMON.length;
        // Loop step i binds to tile index 5 + i; with seven icons that covers 5 to 11, leaving 12
        // for the subject-review tile.
        for (int i = 0; i < size; i++) {
            tileModel = getTileMode(5 + i);
            QImageViewShade tmp = new QImageViewShade(mContext, getItemWidth(tileModel.getTileHeight()), sTileBorderPadding, tileModel.isHasShade());
            bindView(tmp, 5 + i, true);

            mCommonViews.add(tmp);
        }

        tileModel = getTileMode(12);
        mSubjectReView = new QImageViewShade(mContext, getItemWidth(tileModel.getTileHeight()), sTileBorderPadding, tileModel.isHasShade());
        mSubjectReView.setShowTxt(false);
        bindView(mSubjectReView, 12, true);

    }

    /**
     * Builds the history tile with the page background, focus enabled and a freshly generated id;
     * generateSearchImageView does the same for search.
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

    @Override
    protected void showDefaultImage() {
        // The isLitchi() config swaps in its own search and history artwork; every other tile gets
        // the same placeholder either way.
        if (Project.get().getConfig().isLitchi()) {
            setImageResourceAsync(mSearchButton.getImageView(), R.drawable.tab_home_search_bg_litchi);
            setImageResourceAsync(mHistoryButton.getImageView(), R.drawable.tab_recommend_history_litchi);
        } else {
            setImageResourceAsync(mSearchButton.getImageView(), ICON_MAP[0]);
            setImageResourceAsync(mHistoryButton.getImageView(), ICON_MAP[1]);
        }
        setImageResourceAsync(mDailyNews.getImageView(), ICON_MAP[2]);
        setImageResourceAsync(mExtrudeView.getContentImageView(), ICON_MAP[3]);
        setImageResourceAsync(mSubjectReView.getImageView(), ICON_MAP[5]);
        // mCommonViews and ICON_MAP_COMMON have the same length, since the list was built from
        // that array, so index i is valid in both.
        int size = mCommonViews.size();
        for (int i = 0; i < size; i++) {
            QImageViewShade imageView = mCommonViews.get(i);
            QAlphaImageView childImageView = imageView.getImageView();
            int resId = ICON_MAP_COMMON[i];
            setImageResourceAsync(childImageView, resId);
        }
    }

    @Override
    protected boolean getNewData() {
        // Any of the three may come back empty or null; bindMainImageView, bindCommonView and
        // bind7DaysData each check for that before use.
        mExtrudeDataList = mDataRequest.getExtrudeDataList();
        mCommonDataList = mDataRequest.getHaierCommonDataList(false);
        m7DaysChannel = mChannelDataRequest.get7NewSubjectData();
        return true;
    }

    @Override
    protected void showImageByNewData() {
        // Carousel, news and common tiles are bound first; the seven-day tile gets its tag before
        // show7DaysData starts its loads.
        bindMainImageView(mExtrudeView, mExtrudeDataList);
        bindDailyNewsView(mDailyNews);
        bindCommonView();

        bind7DaysData(m7DayButton);
        show7DaysData();
    }

    /**
     * Non-empty data is handed to the adapter, which then drives the carousel; empty or null data
     * leaves the placeholder and only logs in debug builds.
     */
    private void bindMainImageView(QRecommedExtrudeView view, List<HomeDataModel<ChannelLabel>> data) {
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

    private void bind7DaysData(View view) {
    	// Stores the channel on the button for lookup by tag; onClick itself reads the
    	// m7DaysChannel field rather than this tag.
    	if (m7DaysChannel != null) {
			m7DayButton.setTag(TAG_DATA, m7DaysChannel);
		} else {
			if (LogUtils.mIsDebug) {
				LogUtils.e(TAG,
						"QTabRecommendPage---bind7DaysData()---channel=null");
			}
		}
    }

    private void show7DaysData() {
        // Paints from the locally stored album list first, so the tile has content before any
        // network reply; the request below repaints it if a list arrives.
        List<Album> albumInfos = CinemaAlbumProvider.readAlbumInfoFromLocal("haier_7day.dem");
        refresh(albumInfos, DAY_7, m7DayButton);
        if (m7DaysChannel != null) {
            // Runs only when a seven-day channel exists; its failure is ignored and leaves the
            // locally read images in place.
            CinemaAlbumProvider.request(15, "100004", new CinemaAlbumCallback() {

                @Override
                public void onGetAlbumInfoDone(List<Album> albumInfos) {
                    // Replies are posted to the UI thread before any view is touched.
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
            // The button itself is the request cookie, which onSuccess casts back to find the
            // background image view inside it.
            ImageRequest request = new ImageRequest(m7DaysChannel.getImageUrl(), m7DayButton);
            mImageProvider.loadImage(request, new IImageCallback() {
                @Override
                public void onSuccess(ImageRequest imageRequest, Bitmap bitmap) {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            View subView = (View) imageRequest.getCookie();
                            ImageView chnImg = (ImageView) subView.findViewById(R.id.haier_tab_recommend_item_background);
                            chnImg.setImageBitmap(bitmap);
                        }
                    });

                }
                @Override
                public void onFailure(ImageRequest imageRequest, Exception e) {
                    // On failure only the URL is logged, and the background keeps whatever it
                    // already showed.
                    LogUtils.d(TAG, "show7DayData()," + "chnHaierImgUrl=" + m7DaysChannel.getImageUrl());
                }
            });

        }
    }

    /**
     * Only the first album is shown. For CINEMA the score text, colour and score background are
     * set at once; for other types the name is written only after the image loads. An empty or
     * null list changes nothing unless the type is CINEMA, which falls back to a bundled drawable.
     */
    private void refresh(List<Album> albumInfos, final int type, View view) {
        if (!ListUtils.isEmpty(albumInfos)) {
            // info, albumImg and textView are final so the callback, which runs later, draws into
            // the views found at call time.
            final Album info = albumInfos.get(0);
            final ImageView albumImg = (ImageView) view.findViewById(R.id.haier_tab_recommend_item_img);
            final TextView textView = (TextView) view.findViewById(R.id.haier_tab_recommend_cimena_name);
            if (type == CINEMA) {
                TextView socre = (TextView) view.findViewById(R.id.haier_tab_recommend_cinem_socre);
                socre.setText(info.score);
                textView.setTextColor(Color.parseColor("#42720d"));
                view.findViewById(R.id.album_score_background).setVisibility(View.VISIBLE);
            }
            String url = AlbumUtils.getAlbumImageUrl(info, 4, true);

            // No cookie is set; the callback reaches its views only through the captured finals
            // above.
            ImageRequest request = new ImageRequest(url);

            mImageProvider.loadImage(request, new IImageCallback() {

                @Override
                public void onSuccess(ImageRequest imageRequest, final Bitmap bitmap) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            albumImg.setImageBitmap(bitmap);
                            if (type != CINEMA) {
                                // The name is shortened by getSubAlbumName before display; the
                                // CINEMA layout keeps its existing text.
                                textView.setText(HaierAlbumUtils.getSubAlbumName(info.name));
                            }

                        }
                    });

                }

                @Override
                public void onFailure(ImageRequest imageRequest, Exception e) {
                    LogUtils.d(TAG, "onFailure()," + "message is " + e.getMessage());
                }
            });
        } else if (type == CINEMA) {
            ImageView chnImg = (ImageView) view.findViewById(R.id.haier_tab_recommend_item_background);
            setImageResourceAsync(chnImg, R.drawable.haier_home_tab_cinema);
        }
    }

    private void bindDailyNewsView(QImageViewShade image) {
        // Channel 10007 is looked up here, and onClick's case 4 passes the same id, so the two
        // must change together.
        HomeDataModel<Channel> channelData = QChannelListDataRequest.<Channel>getInstance().getChannelByID(10007);
        if (channelData != null) {
            // The channel image URL is passed through ServerConfig to build the home-tab form of
            // the address before loading.
            String imageUrl = ServerConfig.getChannelTabUrlForHome(channelData.getImageUrl(), true);
            ImageRequest imageRequest = new ImageRequest(imageUrl, image);
            // Marked lasting, as the common tiles are in bindCommonView.
            imageRequest.setLasting(true);
            // The tag is set before the load starts, so a click while loading already finds the
            // title.
            mDailyNews.setTag(TAG_DATA, channelData);

            // The view passed in is the cookie; dailyNewsCallback compares the URL against that
            // view's own TAG_BITMAP.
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
        } else {
            // Binds min(data size, tile count) entries: ten items with seven tiles binds seven,
            // while three items binds three and leaves tiles 3 to 6 on their placeholders.
            int size = mCommonDataList.size();
            if (size > mCommonViews.size()) {
            	size = mCommonViews.size();
            }
            for (int i = 0; i < size; i++) {
                HomeDataModel<ChannelLabel> data = mCommonDataList.get(i);
                // A null entry skips only its own tile; later tiles still bind.
                if (data != null) {
                    View imageView = mCommonViews.get(i);
                    ImageRequest imageRequest = new ImageRequest(data.getImageUrl(), imageView);
                    LogUtils.d(TAG, " data.getImageUrl() :" + data.getImageUrl());
                    imageRequest.setLasting(true);
                    // TAG_DATA must be set before loadImage, since CommonCallback returns without
                    // drawing when it finds no data on the view.
                    imageView.setTag(TAG_DATA, data);
                    mImageProvider.loadImage(imageRequest, CommonCallback);
                } else {
                    if (LogUtils.mIsDebug) {
                        LogUtils.e(TAG, "QTabRecommendPage---bindCommonView()---data is null index=" + i);
                    }
                }
            }
        }
    }

    @Override
    protected void onClick(View view, int index) {
        // The session id call runs before the state check, so it runs even for clicks that are
        // then ignored.
        QiyiPingBack.get().setSeIdByStartEventId();
        // When checkStateIllegal returns false the click is dropped with no navigation.
        if (!HomeDataManager.getInstance().checkStateIllegal()) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "QTabRecommendPage---onClick()---checkStateIllegal=false");
            }
            return;
        }
        switch (index) {
            case 0:
                // A missing channel or one with no detail model is reported through handleNoData
                // instead of opening a list.
                if (m7DaysChannel == null || m7DaysChannel.getDetailModel() == null) {
                    LogUtils.e(TAG, "QTabRecommendPage---onClick()--- m7DaysChannel.getDetailModel().name=null");
                    HomeDataManager.getInstance().handleNoData();
                    return;
                }
                // pingback
                QiyiPingBack.get().pageClick("", "rec", "i", "7new", "rec", "");
                UnifiedIntents.startAlbumlistActivity(getActivity(), m7DaysChannel.getDetailModel());
                break;
            case 1:
                // pingback
                QiyiPingBack.get().pageClick("", "rec", "i", "history", "rec", "");
                UnifiedIntents.startPlayHistoryActivity(getActivity());
                break;
            case 2:
                // pingback
                QiyiPingBack.get().pageClick("", "rec", "i", "search", "rec", "");
                getActivity().startActivity(new Intent(mContext, QSearchActivity.class));
                break;
            case 3:
                if (mExtrudeAdapter == null) {
                    LogUtils.e(TAG, "QTabRecommendPage----onClick()---mExtrudeAdapter is null");
                    HomeDataManager.getInstance().handleNoData();
                    return;
                }
                // pingback
                QiyiPingBack.get().pageClick("", "rec", "i", "homerec[" + 1 + "]", "rec", "");
                // Takes the item the carousel shows at click time, not one fixed at bind time.
                HomeDataModel<ChannelLabel> curLabel = (HomeDataModel<ChannelLabel>) mExtrudeAdapter.getCurrentModel();
                if (!HomeDataModel.isEmpty(curLabel)) {
                    // The seat is 1-based: adapter position 0 gives homerec[1][1], position 2
                    // gives homerec[1][3].
                    int position = mExtrudeAdapter.getPosition() + 1;
                    String a = "homerec[" + 1 + "][" + position + "]";
                    ItemUtils.openDetailOrPlay(mContext, curLabel.getDetailModel(), a, null);
                } else {
                    // no data
                    HomeDataManager.getInstance().handleNoData();
                }
                break;
            // The subject-review tile opens its screen without reading any tile data.
            case 12:
                QiyiPingBack.get().pageClick("", "rec", "i", "topic", "rec", "");
                getActivity().startActivity(new Intent(mContext, QSubjectReviewActivity.class));
                break;
            case 4:// mDailyNews
                @SuppressWarnings("unchecked")
                HomeDataModel<Channel> data = (HomeDataModel<Channel>) mDailyNews.getTag(TAG_DATA);
                // pingback
                QiyiPingBack.get().pageClick("", "rec", "i", "news", "rec", "");
                // The news loop is opened by channel id alone; the title from the tag is optional
                // and stays empty when no channel was bound.
                int channelId = 10007;
                String title = "";
                if (data != null) {
                    title = data.getTextContent();
                }
                DetailIntentUtils.startDetailForLoop(mContext, channelId, 0, "news", title);
                break;
            default:
                // Common tiles land here: the model bound by bindCommonView is read back, and the
                // seat number is index - 2, so tile 5 reports homerec[3] and tile 11 reports
                // homerec[9].
                HomeDataModel<ChannelLabel> homeDataModel = (HomeDataModel<ChannelLabel>) view.getTag(TAG_DATA);
                // Also catches tiles that were never bound because their list entry was null or
                // absent.
                if (HomeDataModel.isEmpty(homeDataModel)) {
                    // no data
                    HomeDataManager.getInstance().handleNoData();
                    if (LogUtils.mIsDebug) {
                        LogUtils.d(TAG, "QTabRecommendPage---onClick()---view.getTag() == null, no data");
                    }
                    return;
                }
                ChannelLabel channelLabel = homeDataModel.getDetailModel();
                QiyiPingBack.get().pageClick("", "rec", "i", "homerec[" + (index - 2) + "]", "rec", "");
                ItemUtils.openDetailOrPlay(mContext, channelLabel, "homerec[" + (index - 2) + "]",null);

                break;
        }
    }

    @Override
    public int getIndexFromTabBarToUp() {
        return 4;
    }

    /**
     * Index 3 takes the carousel's current item, and indices 5 to 14 read the data tag. Anything
     * else, empty data, or a COLLECTION item returns null, so nothing is pushed.
     */
    public HomeDataModel<ChannelLabel> getVideoToPull(View focusedChild) {
        HomeDataModel<ChannelLabel> homeDataModel = null;
        int id = getIndex(focusedChild);
        if (id == 3) {// extrude view
            if (mExtrudeAdapter == null) {
                LogUtils.e(TAG, "QTabRecommendPage----getVideoToPull()---mExtrudeAdapter is null");
                return null;
            }
            homeDataModel = (HomeDataModel<ChannelLabel>) mExtrudeAdapter.getCurrentModel();

        } else if (id > 4 && id < 15) {
            // The cast sits in a try so a tag of another type yields null instead of ending the
            // pull with an exception.
            try {
                homeDataModel = (HomeDataModel<ChannelLabel>) focusedChild.getTag(TAG_DATA);
            } catch (Exception e) {
                e.printStackTrace();
                homeDataModel = null;
            }
        }
        if (!HomeDataModel.isEmpty(homeDataModel)
                && homeDataModel.getDetailModel().getType() != ResourceType.COLLECTION) {
            return homeDataModel;
        }
        return null;
    }

    @Override
    public void update(Observable observable, Object data) {
        super.update(observable, data);
    }

    /**
     * Draws a common tile once its image arrives. The repeat check against the inner image view's
     * TAG_BITMAP runs before posting, so a second load of the shown URL does nothing; the bitmap,
     * caption and URL are written together on the UI thread. onTrimMemory clears that same tag so
     * the next load draws again.
     */
    IImageCallback CommonCallback = new IImageCallback() {
        @Override
        public void onSuccess(ImageRequest imageRequest, Bitmap bitmap) {
			if (imageRequest.getCookie() != null && bitmap != null) {
				final QImageViewShade view = (QImageViewShade) imageRequest
						.getCookie();
				final QAlphaImageView imageView = view.getImageView();
				String lastUrl = (String) imageView.getTag(TAG_BITMAP);
				// skip when this image is already shown
				if (lastUrl != null && lastUrl.equals(imageRequest.getUrl())) {
					if (LogUtils.mIsDebug) {
						LogUtils.e(TAG, "QTabRecommendPage---" + "CommonCallback---onSuccess()---url is equal--");
					}
				} else {
					final Bitmap bitScale = bitmap;
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							HomeDataModel<ChannelLabel> data = (HomeDataModel<ChannelLabel>) view
									.getTag(TAG_DATA);
							// Without a bound model the tile keeps its placeholder and no URL is
							// recorded, so a later load can still draw it.
							if (data == null) {
								LogUtils.e(
										TAG,
										"QTabRecommendPage---->>CommonCallback()----tag data is null");
								return;
							}
							TextView textView = view.getTextView();
							imageView.setImageBitmapByFade(bitScale);
							textView.setText(data.getTextContent());
							// Under isLitchi() the caption also switches to the menu_panel_red
							// colour.
							if (Project.get().getConfig().isLitchi()) {
								textView.setTextColor(mContext.getResources()
										.getColor(R.color.menu_panel_red));
							}
							imageView.setTag(TAG_BITMAP,
									imageRequest.getUrl());
						}
					});
				}
			} else {
				if (LogUtils.mIsDebug) {
					LogUtils.e(TAG, "QTabRecommendPage---"
							+ "CommonCallback---onSuccess()---imageRequest cookie is null");
				}
			}
        }

        @Override
        public void onFailure(ImageRequest imageRequest, Exception e) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "QTabRecommendPage---CommonCallback---onFailure()---e=" + e.getMessage());
            }
        }
    };

    /**
     * Paints the bitmap into the background image view inside the cookie view, fades the view in
     * and records the URL on the outer view, so a later success with the same URL is skipped.
     */
    IImageCallback cinemaDataCallback = new IImageCallback() {
        @Override
        public void onSuccess(ImageRequest imageRequest, Bitmap bitmap) {
            if (imageRequest.getCookie() == null) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG, "QTabRecommendPage---cinemaDataCallback---onSuccess()---Cookie = null !!!!");
                }
                return;
            }

            final View view = (View) imageRequest.getCookie();
            String lastUrl = (String) view.getTag(TAG_BITMAP);
            if ((lastUrl != null) && (lastUrl.equals(imageRequest.getUrl()))) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG, "QTabRecommendPage---cinemaDataCallback---onSuccess()---url=" + lastUrl);
                    LogUtils.e(TAG, "QTabRecommendPage---cinemaDataCallback---onSuccess()---imageRequest.getUrl()="
                            + imageRequest.getUrl());
                }
            } else {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        View view = (View) imageRequest.getCookie();
                        ImageView imageView = (ImageView)
                                view.findViewById(R.id.haier_tab_recommend_item_background);
                        imageView.setImageBitmap(bitmap);
                        AnimationUtil.fadeIn3Animation(view);
                        view.setTag(TAG_BITMAP, imageRequest.getUrl());
                    }
                });

            }
        }

        @Override
        public void onFailure(ImageRequest imageRequest, Exception e) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "QTabRecommendPage---cinemaDataCallback---onFailure()---e=" + e.getMessage());
            }
        }
    };

    /**
     * Same steps as cinemaDataCallback: the URL is kept on the cookie view's own TAG_BITMAP and a
     * match skips the redraw.
     */
    IImageCallback sevenDaysDataCallback = new IImageCallback() {

        @Override
        public void onSuccess(ImageRequest imageRequest, Bitmap bitmap) {
            if (imageRequest.getCookie() == null) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG, "QTabRecommendPage---sevenDaysDataCallback---onSuccess()---Cookie = null !!!!");
                }
                return;
            }

            final View view = (View) imageRequest.getCookie();
            String lastUrl = (String) view.getTag(TAG_BITMAP);
            if ((lastUrl != null) && (lastUrl.equals(imageRequest.getUrl()))) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG, "QTabRecommendPage---sevenDaysDataCallback---onSuccess()---url=" + lastUrl);
                    LogUtils.e(TAG, "QTabRecommendPage---sevenDaysDataCallback---onSuccess()---imageRequest.getUrl()="
                            + imageRequest.getUrl());
                }
            } else {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        View view = (View) imageRequest.getCookie();
                        ImageView imageView = (ImageView)
                                view.findViewById(R.id.haier_tab_recommend_item_background);
                        imageView.setImageBitmap(bitmap);
                        AnimationUtil.fadeIn3Animation(view);
                        view.setTag(TAG_BITMAP, imageRequest.getUrl());
                    }
                });

            }
        }

        @Override
        public void onFailure(ImageRequest imageRequest, Exception e) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "QTabRecommendPage---sevenDaysDataCallback---onFailure()---e=" + e.getMessage());
            }
        }
    };

    /**
     * Here the URL is kept on the QImageViewShade itself rather than its inner image view;
     * onTrimMemory clears mDailyNews's tag to match, which lets the next load draw again.
     */
    IImageCallback dailyNewsCallback = new IImageCallback() {
        @Override
        public void onSuccess(ImageRequest imageRequest, Bitmap bitmap) {
            if (imageRequest.getCookie() == null) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG, "QTabRecommendPage---dailyNewsCallback---onSuccess()---Cookie = null !!!!");
                }
                return;
            }

            QImageViewShade view = (QImageViewShade) imageRequest.getCookie();
            String lastUrl = (String) view.getTag(TAG_BITMAP);
            if ((lastUrl != null) && (lastUrl.equals(imageRequest.getUrl()))) {
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG, "QTabRecommendPage---dailyNewsCallback---onSuccess()---url=" + lastUrl);
                    LogUtils.e(TAG, "QTabRecommendPage---dailyNewsCallback---onSuccess()---imageRequest.getUrl()="
                            + imageRequest.getUrl());
                }
            } else {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        QImageViewShade view = (QImageViewShade) imageRequest.getCookie();
                        view.setImageBitmap(bitmap);
                        AnimationUtil.fadeIn3Animation(view);
                        view.setTag(TAG_BITMAP, imageRequest.getUrl());
                    }
                });

            }
        }

        @Override
        public void onFailure(ImageRequest imageRequest, Exception e) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "QTabRecommendPage---dailyNewsCallback---onFailure()---e=" + e.getMessage());
            }
        }
    };

    /**
     * Unlike the other callbacks, the repeat-URL check runs inside the posted Runnable, on the
     * content image view's tag; a null bitmap is treated like a missing cookie and only logged.
     */
    IImageCallback subjectCallback = new IImageCallback() {

        @Override
        public void onSuccess(ImageRequest imageRequest, final Bitmap bitmap) {
			if (imageRequest.getCookie() != null && bitmap != null) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						QExtrudeView view = (QExtrudeView) imageRequest
								.getCookie();
						String lastUrl = (String) view.getContentImageView()
								.getTag(TAG_BITMAP);
						if ((lastUrl != null)
								&& (lastUrl.equals(imageRequest.getUrl()))) {
							if (LogUtils.mIsDebug) {
								LogUtils.e(TAG,
										"QTabRecommendPage---subjectCallback---onSuccess()---url is equal");
							}
						} else {
							view.setImageBitmap(bitmap);
							AnimationUtil.fadeIn3Animation(view);
							view.getContentImageView().setTag(TAG_BITMAP,
									imageRequest.getUrl());
						}
					}
				});

			} else {
				if (LogUtils.mIsDebug) {
					LogUtils.e(TAG, "QTabRecommendPage---"
							+ "subjectCallback---onSuccess()---Cookie = null !!!!");
				}
			}
        }

        @Override
        public void onFailure(ImageRequest imageRequest, Exception e) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "QTabRecommendPage---subjectCallback---onFailure()---e=" + e.getMessage());
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Registered on every start and removed in onStop, so the two calls must stay paired.
        HomeTipInfoHelper.registerListener(this);

        // The timer starts only when this tab is showing; a missing URL on the carousel's content
        // view, as onTrimMemory leaves it, triggers a reload of the current item.
        if (isThisTabShowing() && (mExtrudeAdapter != null)) {
            mExtrudeAdapter.startTimer();
            if (mExtrudeView.getContentImageView().getTag(TAG_BITMAP) == null) {
                mExtrudeAdapter.refreshCurImage();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        HomeTipInfoHelper.unRegisterListener(this);
        onTabPageScrollToHidden();

        // Stopped regardless of visibility, unlike onStart, which starts it only for the showing
        // tab.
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
        View focusedChild;
        // Only the tile holding focus is offered for a pull; with nothing focused the call returns
        // quietly.
        focusedChild = getTileView().getFocusedChild();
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
            return;
        }
        // The album lookup, history check and reply run on a worker thread through ThreadUtils,
        // off the caller's thread.
        ThreadUtils.execute(new Runnable() {
            public void run() {
                Album album = dataModel.getDetailModel().getVideo();
                if (album != null) {
                    HomeTipInfoHelper.checkHistory(album, getContext());
                    // Negative play times are clamped to 0 and three zeros are appended as text:
                    // 42 becomes "42000", and -5 becomes "0000".
                    int playTime = album.playTime < 0 ? 0 : album.playTime;
                    PullVideo.get().setReply(album.qpId, album.tvQid, playTime + "000");
                }
            }
        });

    }

    @Override
    public void updatePlayHistoryNum(final int num) {
        // The update is posted to the UI thread before touching the tile; under isLitchi() the
        // count is not shown at all.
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
        // The first focused tile comes from the project config, not a fixed index; resetScroll
        // then uses whether focus was actually taken.
        int focusIndex = Project.get().getConfig().getHomeFirstFocusIndex();
        View firstView = getChildByIndex(focusIndex);
        requestFocus(firstView);
        resetScroll(hasFocus());
    }

    @Override
    public void onTrimMemory() {
        super.onTrimMemory();

        if (LogUtils.mIsDebug) {
            LogUtils.e(TAG, "QTabRecommendPage---onTrimMemory()---");
        }
        // Search, history, news, carousel and subject bitmaps are only dropped from their views;
        // the common tiles below also have their bitmaps recycled through the image provider.
        mHistoryButton.getImageView().setImageBitmap(null);
        mSearchButton.getImageView().setImageBitmap(null);
        mDailyNews.setImageBitmap(null);
        // Clearing the stored URLs lets the repeat-URL checks in the callbacks redraw these tiles
        // on the next load.
        mDailyNews.setTag(TAG_BITMAP, null);

        mExtrudeView.setImageBitmap(null);
        mExtrudeView.getContentImageView().setTag(TAG_BITMAP, null);
        mSubjectReView.setImageBitmap(null);
        // Touched only when set, since the field can be null here.
        if (mSubjectRecommend != null) {
            mSubjectRecommend.getContentImageView().setImageBitmap(null);
            mSubjectRecommend.getContentImageView().setTag(TAG_BITMAP, null);
        }

        int size = mCommonViews.size();
        for (int i = 0; i < size; i++) {
            QImageViewShade tmp = mCommonViews.get(i);
            QAlphaImageView imageView = tmp.getImageView();
            // For common tiles, the recycle key is read from the image view's tag, and that tag
            // is cleared after.
            String key = (String) imageView.getTag(TAG_BITMAP);
            // An empty or null key means no provider URL was recorded for the tile, so nothing is
            // recycled.
            if (!StringUtils.isEmpty(key)) {
                mImageProvider.recycleBitmap(key);
            }
            imageView.setImageBitmap(null);
            imageView.setTag(TAG_BITMAP, null);
        }

    }

    @Override
    public void onRestoreMemory() {
        super.onRestoreMemory();
        // Only the carousel's current image is requested again here.
        if (mExtrudeAdapter != null) {
            mExtrudeAdapter.refreshCurImage();
        }
    }

    @Override
    public void onTabPageScrollEnter() {
        super.onTabPageScrollEnter();
        // Without focus the scroll is reset; the carousel timer restarts on each scroll entry,
        // matching its stop in onTabPageScrollExit.
        if (!this.hasFocus()) {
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
            mExtrudeAdapter.stopTimer();
        }
    }
    @Override
    public void onTileStartScroll() {
        super.onTileStartScroll();
        // Tells the carousel a tile scroll is under way; onTileFinishScroll clears the flag again.
        mExtrudeView.setIsTabScroll(true);
    }
    @Override
    public void onTileFinishScroll() {
        super.onTileFinishScroll();
        mExtrudeView.setIsTabScroll(false);
    }
    @Override
    protected int getTileWidth() {
        // The dimension is cast to int, dropping any fraction; getMarginLeft does the same.
        return (int) QSizeUtils.getDimen(mContext, R.dimen.dimen_162dp);
    }
    @Override
    protected int getMarginLeft() {
        return (int) QSizeUtils.getDimen(mContext, R.dimen.dimen_27dp);
    }
    
    /**
     * Shorthand that uses R_PAGE as the page name; the overload fills block and rt from BLOCK and
     * RT.
     */
    private void sendPingback(String rseat) {
        sendPingback(rseat , R_PAGE);
    }

    private void sendPingback(String rseat , String rpage) {
        QiyiPingBack.get().pageClick("" , BLOCK , RT ,
          rseat , rpage);
    }
}
