/*
 * Drives the play-history and favourites list pages. switchPage writes the chosen page's source,
 * tag and page-type values into the shared AlbumInfoModel and retags the RecordDataProvider
 * singleton, and loadData starts a load with a fresh LoadCallback. In delete mode a tapped item is
 * removed at once from the view and the history cache, or, for favourites, through a
 * cancel-collect API call whose success comes back through CollectCallback. Count changes go to
 * the view and to the optional PageStateListener. The constructor registers with the view and
 * starts the first load, so the view must be ready to receive onPageChanged.
 */
package com.velreren.video.ui.recordfavourite;

import android.content.Context;

import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.api.ApiException;
import com.velreren.video.cache.HistoryCacheManager;
import com.velreren.video.ui.album4.constant.PageTagNames;
import com.velreren.video.ui.album4.data.item.AlbumItemData;
import com.velreren.video.ui.album4.enums.ErrorKind;
import com.velreren.video.ui.album4.enums.IFootEnum.FootLeftRefreshPage;
import com.velreren.video.ui.album4.model.AlbumInfoModel;
import com.velreren.video.ui.album4.utils.ActionReporter;
import com.velreren.video.ui.album4.utils.RecommendParams;
import com.velreren.video.ui.recordfavourite.contract.IRecordFavouritePresenter;
import com.velreren.video.ui.recordfavourite.contract.IRecordFavouriteView;
import com.velreren.video.ui.recordfavourite.data.RecordDataProvider;
import com.velreren.video.ui.recordfavourite.data.RecordDataSource;

public class RecordFavouritePresenter
        implements IRecordFavouritePresenter {

    Context context;
    IRecordFavouriteView view;
    AlbumInfoModel model;
    boolean needRefresh;
    long lastLoadTime;
    private LoadCallback loadTask;
    /**
     * Running count for the current page: switchPage and resetCount set it to 0 and each
     * removeItem lowers it by one.
     */
    int itemCount;
    /**
     * Position of the item whose cancel-favourite request was sent last; RemoveItemRunnable
     * removes this position on success. It holds a single position.
     */
    int pendingIndex;
    /**
     * Guards loadData against starting a second load; setPage and refresh clear it before forcing
     * a new load.
     */
    boolean loading;
    RecordDataSource dataManager;
    private FootLeftRefreshPage currentPage;
    FootLeftRefreshPage pageType;
    private PageStateListener stateListener;
    private IVrsCallback<ApiResultCode> collectCallback;
    private IVrsCallback<ApiResultCode> clearCallback;
    /**
     * Read once at construction; it picks the logged-in or anonymous API variants, and userId goes
     * to both.
     */
    private boolean loggedIn;
    private String userId;
    boolean firstLoad;

    public RecordFavouritePresenter(Context mcontext,
                                    IRecordFavouriteView mview,
                                    AlbumInfoModel model,
                                    FootLeftRefreshPage pageType) {
        needRefresh = true;
        firstLoad = true;
        collectCallback = new CollectCallback(this);
        clearCallback = new ClearCallback(this);
        context = mcontext;
        view = mview;
        // Registering before initialize means the view already holds this presenter when
        // switchPage calls onPageChanged.
        view.setPresenter(this);
        this.model = model;
        this.dataManager = RecordDataProvider.getInstance();
        loggedIn = RecommendParams.isLogin();
        userId = RecommendParams.getUserId();
        this.pageType = pageType;
        initialize();
    }

    private void initialize() {
        switchPage(pageType);
        loadData();
    }

    @Override
    public void setPage(FootLeftRefreshPage page) {
        // Acts only when the page changes or none is set yet; reselecting the shown page does
        // nothing.
        if (currentPage == null || currentPage != page) {
            switchPage(page);
            needRefresh = true;
            // Without clearing the guard, a load still running for the old page would make
            // loadData return early and the new page would not load.
            loading = false;
            loadData();
            ActionReporter.reportPageShow(model.getDataTagName(), model);
        }
    }

    /**
     * Order matters: currentPage must be set before applyPageParams switches on it, and the Tag is
     * built after the model's tag id and name have been updated.
     */
    private void switchPage(FootLeftRefreshPage page) {
        itemCount = 0;
        currentPage = page;
        view.onPageChanged(page);
        applyPageParams();
        dataManager.setTag(new Tag(model.getDataTagId(), model.getDataTagName(), "-111", QLayoutKind.PORTRAIT));
    }

    @Override
    public void onReset() {

    }

    /**
     * History pages set source "8" with tag id 0 for PLAY_HISTORY_ALL and 1 for PLAY_HISTORY_LONG;
     * dataManager.reset runs after each case.
     */
    private void applyPageParams() {
        switch (currentPage) {
            case PLAY_HISTORY_ALL:
                model.setFrom("8");
                model.setDataTagId(String.valueOf(0));
                model.setDataTagName(PageTagNames.PLAY_HISTORY_ALL_TAG);
                model.setPageType("FootPlayhistoryFragment");
                break;
            case PLAY_HISTORY_LONG:
                model.setFrom("8");
                model.setDataTagId(String.valueOf(1));
                model.setDataTagName(PageTagNames.PLAY_HISTORY_LONG_TAG);
                model.setPageType("FootPlayhistoryFragment");
                break;
            // No tag id is set here, so the favourites page keeps whatever id the model already
            // held.
            case FAVOURITE:
                model.setFrom("favorite");
                model.setDataTagName(PageTagNames.FAVOURITE_TAG);
                model.setPageType("FootFavouriteFragment");
                break;
        }
        dataManager.reset();
    }

    @Override
    public void loadData() {
        if (!loading) {
            loading = true;
            if (loadTask != null) {
                loadTask.cancel();
                loadTask = null;
            }
            loadTask = new LoadCallback(this);
            dataManager.load(loadTask);
            lastLoadTime = System.currentTimeMillis();
        }
    }

    @Override
    public void setStateListener(PageStateListener listener) {
        this.stateListener = listener;
    }

    @Override
    public void onItemAction(int position, AlbumItemData item) {
        // In delete mode, history items leave the view before the cache deletion, which uses item
        // values 1 and 3; favourites leave only after CollectCallback reports success.
        if (view.isDeleteMode()) {
            if (currentPage == FootLeftRefreshPage.PLAY_HISTORY_ALL
                    || currentPage == FootLeftRefreshPage.PLAY_HISTORY_LONG) {
                removeItem(position);
                HistoryCacheManager.getInstance().deleteRecord(item.getValue(1), item.getValue(3));
            } else {
                String tvQid = item.getValue(8);
                String tvId = item.getValue(9);
                if (loggedIn) {
                    UserHelper.cancelCollect.call(collectCallback,
                            tvId, tvQid, userId, item.getValue(2));
                } else {
                    UserHelper.cancelCollectForAnonymity.call(collectCallback,
                            tvId, tvQid, userId, item.getValue(2));
                }
                pendingIndex = position;
            }
            ActionReporter.reportDeleteAction(0);
        } else {
            // Outside delete mode a tap opens the item with this page's model.
            item.click(context, model);
        }
    }

    /**
     * Example: with itemCount 10, removing one item sends 9 to updateCount and, through
     * notifyCount, to the state listener.
     */
    void removeItem(int start) {
        itemCount--;
        view.removeItem(start);
        view.updateCount(itemCount);
        notifyCount();
    }

    /**
     * Passes two numbers: the view's list size, 0 when the list is null, and itemCount.
     */
    final void notifyCount() {
        int count;
        if (view.getItems() != null) {
            count = view.getItems().size();
        } else {
            count = 0;
        }
        if (stateListener != null) {
            stateListener.onCountChanged(currentPage, count, itemCount);
        }
    }

    @Override
    public void clearAll() {
        if (currentPage == FootLeftRefreshPage.FAVOURITE) {
            if (loggedIn) {
                UserHelper.clearCollect.call(clearCallback, userId);
            } else {
                UserHelper.clearCollectForAnonymity.call(clearCallback, userId);
            }
        } else {
            HistoryCacheManager.getInstance().clearAll();
            resetCount();
        }
    }

    final void resetCount() {
        itemCount = 0;
        view.clearItems();
        notifyCount();
    }

    @Override
    public void onScroll(int firstVisible, int lastVisible) {
        // Loads more when the last visible item is within 7 of the end of the list while scrolled
        // past the top. First 0 never does.
        int count = view.getItems() != null ? view.getItems().size() : 0;
        // Example: with 30 items, lastVisible 24 gives 6 and loads, 23 gives 7 and doesn't. The
        // loading guard keeps repeated scroll events to at most one load.
        if (count - lastVisible < 7 && firstVisible > 0) {
            loadData();
        }
    }

    @Override
    public AlbumInfoModel getModel() {
        return model;
    }

    /**
     * Shows a network error in the view and tells the listener which page failed.
     */
    void onNetError(ApiException e) {
        view.showError(ErrorKind.NET_ERROR, e);
        if (stateListener != null) {
            stateListener.onLoadError(currentPage);
        }
    }

    @Override
    public FootLeftRefreshPage getPage() {
        return currentPage;
    }

    @Override
    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Unlike setPage, this reloads even the current page: it clears the loading guard, rewrites
     * the page params and resets the data source through switchPage, then loads.
     */
    @Override
    public void refresh() {
        needRefresh = true;
        loading = false;
        switchPage(currentPage);
        loadData();
    }
}
