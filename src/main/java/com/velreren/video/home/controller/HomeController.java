/*
 * Coordinates the home screen. init creates the layout manager and event dispatcher, finds the tab
 * bar, pager and arrow views, binds skins, registers tab-info and home-data listeners, posts a
 * first-update timeout, starts loading and launches an update thread. The listeners and build
 * callbacks act on this controller's fields and post numbered messages to HomeControllerHandler,
 * which creates and binds the PageContainer. Layout changes that arrive after the first update
 * wait in pageModelCache and pendingTabLists until onUpdate applies them, and onUpdate only acts
 * after onResume has set pendingUpdate. init must run before the other methods, because the
 * objects they use are created there.
 */
package com.velreren.video.home.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.video.R;
import com.velreren.video.home.component.CardList;
import com.velreren.video.home.component.Page;
import com.velreren.video.home.component.Widget;
import com.velreren.video.home.component.WidgetContainer;
import com.velreren.video.home.data.HomeDataManager;
import com.velreren.video.home.data.WidgetChangeStatus;
import com.velreren.video.home.data.hdata.HomeDataType;
import com.velreren.video.home.data.model.ErrorEvent;
import com.velreren.video.home.data.model.PageModel;
import com.velreren.video.home.data.model.TabModel;
import com.velreren.video.home.view.PageBuilder;
import com.velreren.video.home.view.PageContainer;
import com.velreren.video.home.view.PageViewHolder;
import com.velreren.video.home.widget.pager.ScrollViewPager;
import com.velreren.video.home.widget.tabhost.TabBarHost;
import com.velreren.video.skin.listener.SkinBinder;
import com.velreren.video.skin.listener.SkinChangeListener;
import com.velreren.video.skin.resource.SkinResourceManager;
import com.velreren.video.ui.BackgroundManager;
import com.velreren.video.ui.ads.model.HomeFocusImageAdModel;

import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HomeController implements SkinChangeListener {
    /**
     * Static, so it is shared by every controller and never reset by init. It is set once every
     * page is building or has no data, and it gates NoChange UI updates and tab data reloads.
     */
    public static boolean allPagesBuilt = false;
    /**
     * Replaced on each init call and read statically by listeners, callbacks and each
     * PageContainer created.
     */
    public static EventDispatcher sEventDispatcher;
    /**
     * Set by onResume and cleared by onUpdate, so deferred changes are applied at most once per
     * resume.
     */
    public static boolean pendingUpdate = false;
    /**
     * Set when a tab layout change arrives after the first update. onUpdate resets it and then
     * applies pendingTabLists.
     */
    public static boolean tabLayoutChanged = false;
    private TabBarHost tabBarHost;
    private ScrollViewPager viewPager;
    public PageBuilder pageBuilder;
    /**
     * Becomes true when every page has reported an update, or when the 180-second timeout fires.
     * From then on, page and tab layout changes are deferred instead of applied at once.
     */
    public boolean firstUpdateComplete = false;
    /**
     * Set by the Default tab status. It makes the InitChange tab path wait for the first page, and
     * makes the first 100 or 101 message ensure a container exists.
     */
    boolean initPending = false;
    LayoutManager layoutManager;
    PageContainer pageContainer;
    View rootView;
    SkinBinder skinBinder;
    Context context;
    public Handler handler;
    /**
     * Monitor shared by the handler, which notifies after the first page is bound, and by
     * TabInfoChangeListener, which waits up to 12 seconds.
     */
    final Object initLock = new Object();
    /**
     * Delayed task posted 8000 ms after each resume. It is cancelled on pause and replaced on the
     * next resume.
     */
    Runnable hideTask;
    /**
     * Passed to every PageContainer the handler creates.
     */
    int startTabIndex = -1;

    private ImageView leftArrow;
    private ImageView rightArrow;

    private PageViewHolder pageViewHolder;

    /**
     * Last page rebuilt by onUpdatePage. This is separate from getCurrentPageIndex, which asks the
     * container.
     */
    int currentPageIndex = 0;

    /**
     * Written under initLock so the waiter in TabInfoChangeListener can check it without missing
     * the notification.
     */
    boolean firstPageBuilt = false;

    /**
     * Page layout changes deferred after the first update, keyed by resource id. A later change
     * for the same id replaces the earlier one, and onUpdatePage empties the map.
     */
    final Hashtable<String, PageModel> pageModelCache = new Hashtable(12);

    /**
     * Copy-on-write, so onUpdate can remove entries while iterating: the loop walks a snapshot and
     * cannot throw ConcurrentModificationException.
     */
    final List<List<TabModel>> pendingTabLists = new CopyOnWriteArrayList();

    /**
     * Runs UpdateThreadTask on a new plain thread on each call.
     */
    private void startUpdateThread() {
        new Thread(new UpdateThreadTask(this)).start();
    }

    /**
     * The handler is created here with the current thread's Looper, so the constructor must run on
     * a Looper thread, otherwise Handler throws.
     */
    public HomeController(int startTabIndex) {
        this.startTabIndex = startTabIndex;
        this.handler = new HomeControllerHandler(this);
    }

    /**
     * Order matters. The dispatcher and layout manager exist before they are registered, and the
     * listeners are registered before HomeDataManager.load so that changes produced by loading
     * reach them.
     */
    public void init(Context context, View rootView) {
        this.context = context;
        this.rootView = rootView;
        sEventDispatcher = new EventDispatcher();
        this.layoutManager = new LayoutManager();
        this.layoutManager.init();

        HomeRegistry.register(this.layoutManager);
        HomeRegistry.register(sEventDispatcher);

        tabBarHost = (TabBarHost) this.rootView.findViewById(R.id.tab_host);
        viewPager = (ScrollViewPager) this.rootView.findViewById(R.id.vp_scroll);
        viewPager.setTabBarHost(tabBarHost);
        leftArrow = (ImageView) rootView.findViewById(R.id.home_left_arrow);
        rightArrow = (ImageView) rootView.findViewById(R.id.home_right_arrow);

        this.pageViewHolder = new PageViewHolder(rootView, this.context);
        this.pageBuilder = new PageBuilder(this.context, rootView);

        this.skinBinder = new SkinBinder(context, rootView, this);
        this.skinBinder.bind();
        this.skinBinder.setTabs(this.pageBuilder.getTabs());

        HomeDataManager.init();
        HomeDataManager.registerListener(HomeDataType.TAB_INFO, new TabInfoChangeListener(this));
        HomeDataManager.registerListener(HomeDataType.HOME_DATA, new HomeDataChangeListener(this));
        // 180000 ms is three minutes, after which firstUpdateComplete is forced true.
        this.handler.postDelayed(new FirstUpdateTimeoutTask(this), 180000L);
        HomeDataManager.load(context);
        startUpdateThread();
    }

    /**
     * Returns the widgets created synchronously for the page. loadPage reports its own completion
     * through AddNoStandItemCallback as message 101.
     */
    public List<Widget> loadPageComponents(int pageIndex, WidgetContainer componentGroup, List<HomeFocusImageAdModel> homeFocusImageAdModels) {
        List components = this.layoutManager.createPageWidgets(pageIndex, componentGroup, homeFocusImageAdModels);
        this.layoutManager.loadPage(this.context, new AddNoStandItemCallback(this, pageIndex), pageIndex, 1, true, componentGroup);
        return components;
    }

    public void updateComponents(int pageIndex, WidgetContainer componentGroup, List<Widget> components) {
        this.layoutManager.setWidgets(componentGroup, components);
    }

    /**
     * Replays deferred page layout changes. For each page whose resource id has a cached model
     * with InitChange or PageLayoutChange status, it refreshes the container's pages, applies the
     * model and rebuilds that page with priority 10. The flag goes to PageUpdateCallback: onUpdate
     * passes 0 and message 97 passes 1.
     */
    public void onUpdatePage(int tabpagelayout_flag) {
        Log.d("HomeController", "onUpdatePage tabpagelayout_flag" + tabpagelayout_flag);
        for (int pageIndex = 0; pageIndex < this.layoutManager.pageCount; pageIndex++) {
            Page pagetab = this.layoutManager.pages[pageIndex];
            Log.d("HomeController", "pageindex:" + pageIndex);
            if (!(pagetab == null || pagetab.tabData == null || pagetab.tabData.getResourceId() == null)) {
                PageModel pageSaveModel = this.pageModelCache.get(pagetab.tabData.getResourceId());
                Log.d("HomeController", "pagetab.mtabdata.getResourceId:" + pagetab.tabData.getResourceId() + "pageSaveModel:" + pageSaveModel);
                if (pagetab != null && pageSaveModel != null && (pageSaveModel.getWidgetChangeStatus() == WidgetChangeStatus.InitChange || pageSaveModel.getWidgetChangeStatus() == WidgetChangeStatus.PageLayoutChange)) {
                    Log.d("HomeController", "PageLayoutChange updata start");
                    // Runs before updatePageModel, once for each matching page.
                    this.pageContainer.updatePages(this.layoutManager.pages, this.layoutManager.pageCount);
                    this.pageModelCache.remove(pagetab.tabData.getResourceId());
                    this.currentPageIndex = pageIndex;
                    this.layoutManager.updatePageModel(pageSaveModel, pageIndex, pageSaveModel.getWidgetChangeStatus());
                    this.layoutManager.buildPage(this.context, new PageUpdateCallback(this, tabpagelayout_flag), pageIndex, 10);
                }
            }
        }
        // Cached models with other statuses, or for ids on no page, are discarded here, so each
        // change is applied at most once.
        this.pageModelCache.clear();
    }

    /**
     * Tab changes win when both kinds are pending, but the tab branch posts message 97, which
     * calls onUpdatePage(1), so cached page changes are still replayed after the tabs.
     */
    public void onUpdate() {
        Log.d("HomeController", "onUpdate start");
        // Runs on every call, even when nothing is pending.
        Widget.releaseAll();
        if (pendingUpdate) {
            Log.d("HomeController", "onUpdate start1");
            pendingUpdate = false;
            if (tabLayoutChanged) {
                Log.d("HomeController", "TabLayoutChange start");
                tabLayoutChanged = false;
                // Applies queued tab lists in arrival order, removing each after it is applied.
                for (List<TabModel> tabList : this.pendingTabLists) {
                    this.layoutManager.updateTabs(this.context, tabList);
                    this.pendingTabLists.remove(tabList);
                }
                this.handler.sendMessage(this.handler.obtainMessage(97));
            } else {
                onUpdatePage(0);
            }
        }
    }

    /**
     * Dispatches event 775 before pausing the view holders, and cancels the hide task so it cannot
     * fire while paused.
     */
    public void onPause() {
        sEventDispatcher.dispatch(775, null);
        this.pageViewHolder.onPause();
        this.pageBuilder.onPause();
        if (this.hideTask != null) {
            this.handler.removeCallbacks(this.hideTask);
            this.hideTask = null;
        }
    }

    public void onResume() {
        this.pageViewHolder.onResume();
        this.pageBuilder.onResume();
        pendingUpdate = true;
        if (this.hideTask != null) {
            this.handler.removeCallbacks(this.hideTask);
        }
        // Leaves a single pending hide task, which runs 8000 ms after the latest resume.
        this.hideTask = new HideTask(this);
        this.handler.postDelayed(this.hideTask, 8000L);
    }

    /**
     * Does nothing until a PageContainer exists. Otherwise it queues ScheduleRefreshTask on the
     * view pager, so it runs on the view's UI thread after current work.
     */
    public void scheduleRefresh(boolean buildCurrentPageAfterUpdate) {
        if (this.pageContainer != null) {
            this.viewPager.post(new ScheduleRefreshTask(this, buildCurrentPageAfterUpdate));
        }
    }

    public void handleRequest(MSMessage.RequestKind kind) {
        this.pageViewHolder.handleRequest(kind);
    }

    public void handleError(ErrorEvent errorEvent) {
        this.pageViewHolder.handleError(errorEvent);
    }

    public CardList getCurrentPageView() {
        return this.pageContainer == null ? null : this.pageContainer.getCurrentPageView();
    }

    /**
     * -1 means no container has been created yet.
     */
    public int getCurrentPageIndex() {
        return this.pageContainer == null ? -1 : this.pageContainer.getCurrentIndex();
    }

    public PageContainer getPageContainer() {
        return this.pageContainer;
    }

    public LayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    /**
     * Precondition: a PageContainer must exist, since pageContainer is used without a check.
     */
    @SuppressLint({"NewApi"})
    public void updateArrowBackgrounds() {
        pageContainer.refreshLayout();

        Drawable leftArrowDrawable = this.context.getResources().getDrawable(R.drawable.home_left_arrow);
        Drawable rightArrowDrawable = this.context.getResources().getDrawable(R.drawable.home_right_arrow);
        // setBackground exists from API 16, which is SDK_INT > 15; older releases use
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT > 15) {
            this.leftArrow.setBackground(leftArrowDrawable);
            this.rightArrow.setBackground(rightArrowDrawable);
            return;
        }
        this.leftArrow.setBackgroundDrawable(leftArrowDrawable);
        this.rightArrow.setBackgroundDrawable(rightArrowDrawable);
    }

    /**
     * Re-applies the skin in order: the arrows and container layout, then the layout manager, then
     * the shared background on the root view and tab bar. A null background leaves the old one in
     * place.
     */
    @Override
    public void onSkinChanged(SkinResourceManager.SkinMode skinMode) {
        this.updateArrowBackgrounds();
        this.getLayoutManager().applySkin(context);
        Drawable bg = BackgroundManager.getInstance().getBackground();
        if(bg != null) {
            this.rootView.setBackgroundDrawable(bg);
            if(tabBarHost != null) {
                tabBarHost.updateFadeView(bg);
            }
        }
    }
}
