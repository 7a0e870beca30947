/*
 * Builds the home screen: inflates the configured layout, wires a tile pager to a tab bar from the
 * tab page provider, and routes remote keys, voice, multi-screen and intent events to the current
 * tab page. onCreateView runs initStateIcons before initViews, so the weather, time and state
 * controllers exist before the tabs are built. If any provider page is missing, setup waits on an
 * async preload reported to preloadListener. Lifecycle callbacks fan out to the controllers and
 * the pager. tabObservable holds the auto-updating pages and is notified from onStart when
 * pendingNotify is set. onDestroy releases listeners, views, pages and the handler.
 */
package com.velreren.video.ui.home;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.multiscreen.sync.MultiEvent;
import com.velreren.multiscreen.sync.MultiKeyEvent;
import com.velreren.multiscreen.sync.MultiPhoneSyncEvent;
import com.velreren.multiscreen.sync.MultiPlayEvent;
import com.velreren.tv.voice.VoiceEvent;
import com.velreren.video.AppConfig;
import com.velreren.video.R;
import com.velreren.video.baidu.BaiduStat;
import com.velreren.video.baidu.BaiduStatEvent;
import com.velreren.video.baidu.QiyiCustomEvent;
import com.velreren.video.multiscreen.MultiScreenManager;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.project.QTabTvBasePage;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.startup.StartupService;
import com.velreren.video.system.SystemStateManager;
import com.velreren.video.system.device.DeviceStateUtil;
import com.velreren.video.ui.home.controller.HomeDataManager;
import com.velreren.video.ui.home.controller.LogoController;
import com.velreren.video.ui.home.controller.TimeController;
import com.velreren.video.ui.home.controller.WeatherController;
import com.velreren.video.ui.home.adapter.v31.QTabPage;
import com.velreren.video.ui.home.live.smit.DongleManager;
import com.velreren.video.ui.home.model.ErrorEvent;
import com.velreren.video.ui.home.widget.TabBarAdapter;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ResourceReleaser;
import com.velreren.video.utils.ViewAnimUtils;
import com.velreren.video.widget.metro.QTileViewPager;
import com.velreren.video.widget.metro.adapter.BaseTabPage;
import com.velreren.video.widget.metro.adapter.QTabPageProvider;
import com.velreren.video.widget.metro.view.TabBarLayout;
import com.velreren.video.widget.util.HomeMonitorHelper;

import java.util.Observable;

public class HomeFragment extends BaseFragment {
    private static final String TAG = "EPG/home/HomeFragment";

    private ViewGroup containerView;
    /**
     * Set in initTabPages and nulled in releaseControllers; getCurrentTabPage checks for null, but
     * most other methods use it directly.
     */
    QTileViewPager viewPager;
    View rootContainer;

    TabBarLayout tabBarLayout;
    /**
     * Visible pages in tab order; the same index addresses a tab bar child, a pager item and the
     * TV tab index used in handleBackPress.
     */
    private BaseTabPage[] tabPages;

    /**
     * When non-null and visible, handleKeyEvent reacts only to back, center and enter, and
     * switchTab skips the scroll-to-tab post.
     */
    private RelativeLayout overlayLayout;
    
    WeatherController weatherController;
    TimeController timeController;
    /**
     * The HomeDataManager singleton, initialised in initStateIcons with this fragment's status
     * icons.
     */
    HomeDataManager stateIconController;

    View timeView;
    View weatherView;

    private HomeMonitorHelper monitorHelper;

    /**
     * Lets exitToHome post the time/weather rotation only once per resume; onPause clears it and
     * removes the runnable.
     */
    private boolean rotationStarted;

    /**
     * Tab that back and new-intent handling return to; clamped in initTabPages, so a pager default
     * of 7 with 5 tabs becomes 4 and -2 becomes 0.
     */
    int  defaultTabIndex;
    
    /**
     * Key code of the most recent key that handleKeyEvent saw while no overlay was visible.
     */
    int  lastKeyCode = 0;

    /**
     * When true, onStart calls notifyTabObservers, which resets it to false.
     */
    boolean pendingNotify = false;
    /**
     * True between onStart and onStop.
     */
    boolean visible = true;
    
    /**
     * Holds only the pages whose isAutoUpdateData is true; refreshTabObservers rebuilds it on each
     * switchTab.
     */
    private Observable tabObservable = new TabObservable(this);

    ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

    private TabBarLayout.OnTurnPageListener turnPageListener = new TurnPageListener(this);

    private QTabPageProvider.OnPreloadCompleteListener preloadListener = new PreloadCompletedListener(this);

    private BroadcastReceiver startupReceiver = new StartupReceiver(this);
    
    private QTabPageProvider.OnTabChangedListener tabChangedListener = new TabChangedListener(this);

    /**
     * Posted by exitToHome when both time and weather succeeded, and removed again in onPause.
     */
    private Runnable rotateRunnable = new RotateRunnable(this);
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id comes from the project config; later lookups by id assume that layout
        // contains the home status and tab views.
        containerView = ((ViewGroup) inflater.inflate(ProjectManager.getInstance().getConfig().getHomeActivityLayoutId(), container, false));
        
        registerStartupReceiver();

        // Creates the controllers that onStart, onResume and onStop call unconditionally, and
        // delivers any startup error saved while containerView was still null.
        initStateIcons();
        
        AppConfig.getInstance().setHomeActive(true);

        initViews();

        initHomeMonitor();
        return containerView;
    }

    @Override
    public void onStart() {
        super.onStart();
        visible = true;
        timeController.onStart();
        stateIconController.onStart();
        weatherController.onStart();
        viewPager.onStart();
        // Sends a notify that was left pending while pendingNotify was set.
        if (pendingNotify) {
            notifyTabObservers();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        weatherController.onResume();
        stateIconController.onResume();
        viewPager.onResume();
        // Runs on every resume because onPause resets rotationStarted, so the status display is
        // decided again.
        exitToHome();
        if(ProjectManager.getInstance().getConfig().isAddOffLine()){
        	AlbumProviderApi.getAlbumProvider().getOfflineSource().start();
        }
        
        if(ProjectManager.getInstance().getConfig().shouldStartOTAUpgradeCheck()){
			ProjectManager.getInstance().getConfig().startOTAUpgradeCheck(getActivity());
        }

        if (ProjectManager.getInstance().getConfig().enableDognle()) {
            DongleManager.getInstance(getActivity()).startDetect();
        }

        ProjectManager.getInstance().getConfig().sendShowOrHidenHomeBroadcast(true);
    }
    
    /**
     * Picks the status display from the two controllers: if only weather succeeded, the weather
     * view shows; if only time succeeded, the time view shows; if both succeeded, the rotation is
     * posted once. If neither succeeded, nothing changes, so after initViews both views stay
     * invisible.
     */
    private void exitToHome(){
        if (!rotationStarted) {
            if (weatherController.isSuccess()
                    && (!timeController.isSuccess())) {
                LogUtils.e(TAG,
                        "startTimeWeatherRotate() ---- weather succ -- time failure");
                weatherView.setVisibility(View.VISIBLE);
                timeView.setVisibility(View.INVISIBLE);
            } else if (timeController.isSuccess()
                    && (!weatherController.isSuccess())) {
                LogUtils.e(TAG,
                        "startTimeWeatherRotate() ---- time succ -- weather failure");
                weatherView.setVisibility(View.INVISIBLE);
                timeView.setVisibility(View.VISIBLE);
            } else if (timeController.isSuccess()
                    && weatherController.isSuccess()) {
                LogUtils.i(TAG,
                        "startTimeWeatherRotate() ---- weather&time succ --startAnimation");
                // rotationStarted then blocks another post until onPause resets it.
                handler.post(this.rotateRunnable);
                rotationStarted = true;
            } 
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        rotationStarted = false;
        handler.removeCallbacks(rotateRunnable);
        viewPager.onPause();
        ProjectManager.getInstance().getConfig().sendShowOrHidenHomeBroadcast(false);
    }

    private void initHomeMonitor() {
        if (ProjectManager.getInstance().getConfig().isHomeVersion()) {
            // Created only for the home version; onDestroy checks for null before releasing it.
            monitorHelper = new HomeMonitorHelper(new MonitorCallback(this), getActivity());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        visible = false;
        timeController.onStop();
        stateIconController.onStop();
        viewPager.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

		AppConfig.getInstance().setHomeActive(false);

        unregisterStartupReceiver();

        viewPager.onDestroy();

        stateIconController.onDestroy();
        
        ResourceReleaser.release();

        // Clears every observer before dropping the observable, so it no longer refers to the
        // pages.
        if (tabObservable != null) {
            tabObservable.deleteObservers();
            tabObservable = null;
        }

        if (monitorHelper != null) {
            monitorHelper.onDestory();
            monitorHelper = null;
        }

        // The pages come from the provider singleton, so their activity and root container
        // references are cleared here.
        if (tabPages != null) {
            for(BaseTabPage page : tabPages) {
                if(page!=null) {
                    page.setActivity(null);
                    page.setRootContainer(null);
                }
            }
            tabPages = null;
        }
        
        releaseControllers();
    }

    /**
     * Unhooks this fragment's listeners from the provider singleton and the tab bar, and removes
     * all pending handler messages, including rotation and request runnables, before nulling the
     * handler. It also empties and drops the container and pager views. timeController and
     * stateIconController stay set.
     */
    private void releaseControllers(){
    	weatherController = null;
    	QTabPageProvider.getInstance().setOnTabChangedListener(null);
    	if(tabBarLayout!=null){
    		tabBarLayout.setNeedTurnPageListener(null);
    		tabBarLayout = null;
    	}
    	if(handler!=null){
    		handler.removeCallbacksAndMessages(null);
    		handler = null;
    	}
    	if(containerView!=null){
    		containerView.removeAllViewsInLayout();
    		containerView = null;
    	}
    	if(viewPager!=null){
    		viewPager.removeAllViewsInLayout();
    		viewPager = null;
    	}
    	preloadListener = null;
    	tabChangedListener = null;
    	pageChangeListener = null;
    	turnPageListener = null;
    	rotateRunnable = null;
    }
    

    @Override
    public void handleStartupError(ErrorEvent event) {
        super.handleStartupError(event);
        if (containerView == null) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "dealStartEvent()  mContainerView == null  ! ");
            }
            errorEvent = event;
        } else {
            dispatchStartEvent(event);
        }
        
    }

    @Override
    public boolean isMultiScreenEnabled() {
        return true;
    }
    
    @Override
    public boolean isReady() {
        return true;
    }

    private void dispatchStartEvent(ErrorEvent event) {
        stateIconController.onStartupError(event);
    }

    private void registerStartupReceiver() {
        StartupService.registerUpdateReceiver(startupReceiver);
    }

    private void unregisterStartupReceiver() {
        StartupService.unregisterUpdateReceiver(startupReceiver);
        startupReceiver = null;
    }
  
    private void initStateIcons(){
    	ImageView logoView = (ImageView)containerView.findViewById(R.id.page_home_logo);
        // Only its constructor runs here; no reference is kept.
        new LogoController(getActivity().getApplicationContext(), logoView);

        weatherController = new WeatherController(getActivity(), containerView);
        timeController = new TimeController(getActivity(), containerView);
        
        ImageView durationIcon = (ImageView)containerView.findViewById(R.id.page_home_status_icon_easy);
        ImageView updateIcon = (ImageView)containerView.findViewById(R.id.page_home_status_icon_update);
        stateIconController = HomeDataManager.getInstance();
        stateIconController.init(getActivity(), durationIcon, updateIcon);

        ImageView searchButton = (ImageView) containerView.findViewById(R.id.search_button);
        // The search button is optional in the layout; without it only a debug log is written.
        if (searchButton != null) {
            searchButton.setOnClickListener(new SearchClickListener(this));
        } else if (LogUtils.mIsDebug) {
            LogUtils.e(TAG, "initStateIconControllers()---searchButton=null");
        }
        // Delivers a startup error that handleStartupError saved before containerView existed,
        // then clears it so it is sent only once.
        if (errorEvent != null) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "initStateIconControllers()---mStartupEvent != null");
            }
            dispatchStartEvent(errorEvent);
            errorEvent = null;
        }
        // startupFlag is consumed once: the first view creation after it is set reports a fragment
        // switch.
        if (startupFlag) {
            notifyFragmentSwitch(true);
            startupFlag = false;
        }
    }
	
    /**
     * Both status views start invisible, and exitToHome later shows the one whose controller
     * succeeded. On pad UI the status icon, status view and tab bar are hidden, and each of those
     * ids must exist in the layout.
     */
    private void initViews() {  
        timeView = containerView.findViewById(R.id.page_home_status_view_time);
        weatherView = containerView.findViewById(R.id.page_home_status_view_weather);
        timeView.setVisibility(View.INVISIBLE);
        weatherView.setVisibility(View.INVISIBLE);

        initTabPages();
        sendStartupPingback();
        ProjectManager.getInstance().getConfig().initHomeLogo(containerView);
        if(ProjectManager.getInstance().getConfig().isPadUI()){
            int[] idArray = { R.id.page_home_status_icon, R.id.page_home_status_view, R.id.home_tab_bar_layout };
	        for(int id : idArray){
	        	View view = containerView.findViewById(id);
	        	view.setVisibility(View.INVISIBLE);
	        }
        }
    }
     
    /**
     * If the page array is null or has a null entry, the pager stays unconfigured and the provider
     * preloads asynchronously, using the application context and reporting to preloadListener.
     * Otherwise each page gets the activity and root container, the pager and tab bar are
     * configured, and the default tab is selected.
     */
    final void initTabPages() {
        viewPager = (QTileViewPager) containerView.findViewById(R.id.home_tile_view_pager);
        tabBarLayout = (TabBarLayout) containerView.findViewById(R.id.home_tab_bar_layout);

        QTabPageProvider provider = QTabPageProvider.getInstance();
        provider.setOnTabChangedListener(tabChangedListener);
        tabPages = provider.getVisibleTabPages();
        if (!allTabPagesReady(tabPages)) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "initTabPage()---There is no tab pages found!");
            }
            DeviceStateUtil.check();
            provider.preloadAsync(getActivity().getApplicationContext(), preloadListener);
        } else {
            rootContainer = getActivity().findViewById(R.id.ui_home_content_root);
            for(BaseTabPage page : tabPages){
                page.setActivity(getActivity());
                page.setRootContainer(rootContainer);
            }
            viewPager.setLoop(ProjectManager.getInstance().getConfig().isHomeLooper());
            viewPager.setLowerMemory(ProjectManager.getInstance().getConfig().isLowMemoryDevice());
            viewPager.setTabPages(tabPages);
            viewPager.setFocusable(true);
            viewPager.setFocusableInTouchMode(true);
            viewPager.setOnPageChangeListener(pageChangeListener);
            viewPager.setScrollDuration(300);
            tabBarLayout.setAdapter(new TabBarAdapter(getActivity(), provider.getVisibleTabPageNames()), true);
            tabBarLayout.setNeedTurnPageListener(turnPageListener);
            // Puts the bar on its first page before switchTab moves to the default tab.
            tabBarLayout.turnPage(0);
            defaultTabIndex = viewPager.getDefaultIndex();
            defaultTabIndex = Math.max(defaultTabIndex, 0);
            // An empty page array passes allTabPagesReady, and this clamp then yields -1.
            defaultTabIndex = Math.min(defaultTabIndex, tabPages.length - 1);
            switchTab(defaultTabIndex, false);
        }
    }

    /**
     * Moves the pager to position, sets the focus ids from the tab bar, and rebuilds the observer
     * list. The scroll-to-tab runnable is posted only when no overlay is showing.
     */
    void switchTab(int position, boolean smooth) {
        viewPager.backTab(position, smooth);
        int[] ids = tabBarLayout.getTabBarIds();
        ProjectManager.getInstance().getConfig().setHomePageFocusId(viewPager, ids);
        refreshTabObservers();
        if((overlayLayout==null) || ((overlayLayout!=null)&&(overlayLayout.getVisibility()!=View.VISIBLE))){
            viewPager.post(new ScrollToTabRunnable(this));
        }
    }
    
    /**
     * If the tab bar is visible but unfocused, the first back focuses the current tab's bar entry.
     * On a non-default tab, back returns to the default tab. Only on the default tab does it reach
     * the base handler, and then, for the home version set to go back to TV, it hands over to the
     * TV tab page or to the config.
     */
    @Override
    public void handleBackPress() {
        if (tabBarLayout == null) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(TAG, "onBackPressed()---mTabBarLayout=null");
            }
        } else if ((tabBarLayout.getVisibility() == View.VISIBLE) && (!tabBarLayout.hasFocus())) {
            requestViewFocus(tabBarLayout.getChildAt(viewPager.getCurrentItem()));
        } else if (viewPager.getCurrentItem() == defaultTabIndex) {
            super.handleBackPress();
            if (ProjectManager.getInstance().getConfig().isHomeVersion() && ProjectManager.getInstance().getConfig().shouldBackToTv()) {
                int tabIndex = ProjectManager.getInstance().getConfig().getTvTabIndex();
                // Index 0, and any index at or past the page count, take the config path. An
                // accepted index is cast to QTabTvBasePage.
                if (tabIndex > 0 && tabIndex < tabPages.length) {
                    ((QTabTvBasePage) tabPages[tabIndex]).backToTv();
                } else {
                    ProjectManager.getInstance().getConfig().backToTv(getActivity());
                }
            }
        } else {
            returnToHomeTab();
        }
    }

	/**
	 * Sent only while AppConfig reports no startup pingback yet, then flagged as sent. The home
	 * version reports uptime since boot. Otherwise it reports the time since AppConfig's recorded
	 * startup time: a start of 1000 ms and a current time of 4500 ms gives 3500.
	 */
	private void sendStartupPingback() {
		if (AppConfig.getInstance().hasSentStartupPingback()) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "sendStartupPingback()---hasSendStartPingback = true");
			}
		} else {
			if (ProjectManager.getInstance().getConfig().isHomeVersion()) {
				QiyiPingBack
						.get()
						.startupAPP(SystemClock.uptimeMillis());
			} else {
				long starttime = System.currentTimeMillis();
				QiyiPingBack
						.get()
						.startupAPP(starttime - AppConfig.getInstance().getStartupTime());
			}
			QiyiPingBack.get().environmentAPP(getActivity());
			AppConfig.getInstance().setStartupPingbackSent(true);

			BaiduStatEvent event = new BaiduStatEvent(QiyiCustomEvent.EVENT_ID.HOME.getEventId(), QiyiCustomEvent.HOME_LABEL.ENTER.toString());
			BaiduStat.get().onCountEvent(getActivity(), event);
		}
	}

    /**
     * Called from switchTab; tabPages must be non-null with no null entries here, since each
     * element is dereferenced.
     */
    private void refreshTabObservers() {
        tabObservable.deleteObservers();
        int size = tabPages.length;
        for(int i=0; i<size; i++) {
            if(tabPages[i].isAutoUpdateData()) {
                tabObservable.addObserver(tabPages[i]);
            }
        }
    }

    /**
     * Returns false for a null array or any null entry, and true for an empty array.
     */
    private boolean allTabPagesReady(BaseTabPage[] pages) {
        boolean ready = false;
        if (pages != null) {
            ready = true;
            for (BaseTabPage page : pages) {
                if (page == null) {
                    ready = false;
                    break;
                }
            }
        }
        return ready;
    }
    
    /**
     * Moves focus to the current page's default view and clears focus inside the tab bar.
     */
    protected void showExitDialog() {
        viewPager.getCurTabPage().requestDefaultFocus();
        tabBarLayout.clearChildFocus();
    }
    
    /**
     * Makes the view focusable first, because Android ignores requestFocus on a view that cannot
     * take focus.
     */
    void requestViewFocus(View view) {
        if (view != null) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        } else if (LogUtils.mIsDebug) {
            LogUtils.e(TAG, "requestFocus()---view = null !!!");
        }
    }
    
    /**
     * Makes an animated move to the default tab and focuses its bar entry; does nothing when the
     * pager is already there.
     */
    private void returnToHomeTab() {
        if (viewPager.getCurrentItem() != defaultTabIndex) {
            viewPager.backTab(defaultTabIndex, true);
            requestViewFocus(tabBarLayout.getChildAt(defaultTabIndex));
        }
    }

    /**
     * Clears the pending flag, notifies the observer pages, refreshes the weather, and rechecks
     * the status display, which may start the rotation.
     */
    final void notifyTabObservers() {
        LogUtils.i(TAG, "notifyObservers()");
        pendingNotify = false;
        tabObservable.notifyObservers();
        weatherController.update();
        exitToHome();
    }

    /**
     * PULLVIDEO is handled on the calling thread; every other kind is posted to the handler as a
     * RequestRunnable. Always returns null.
     */
    @Override
    public String handleRequest(MSMessage.RequestKind kind, String raw) {
        if (kind == MSMessage.RequestKind.PULLVIDEO) {
            pullVideoFromCurrentTab();
        } else {
            handler.post(new RequestRunnable(this));
        }
        return null;
    }

    private void pullVideoFromCurrentTab() {
        // Assumes the current page is a QTabPage; the cast fails for any other page type.
        QTabPage curTabPage = (QTabPage) viewPager.getCurTabPage();
        if (curTabPage.canPullVideo()) {
            curTabPage.pullVideo();
        }
    }


    /**
     * While an exit dialog shows or the system is busy, the key goes to MultiScreenManager.
     * Otherwise only LEFT and RIGHT act, and not while the pager is settling. The pager turns one
     * page, then focus moves to the new tab's bar entry if the bar had focus, or into the page
     * from the side it was entered.
     */
    @Override
    public void handleKeyKind(MSMessage.KeyKind kind) {
        if (exitDialogShown || SystemStateManager.getInstance().isBusy()) {
            MultiScreenManager.getInstance().onKeyKind(getActivity(), kind);
        } else {
            if ((viewPager.getScrollState() != ViewPager.SCROLL_STATE_SETTLING)
                    && ((kind == MSMessage.KeyKind.LEFT) || (kind == MSMessage.KeyKind.RIGHT))) {
                viewPager.nextPage(kind == MSMessage.KeyKind.RIGHT);
                if (tabBarLayout.hasFocus()) {
                    requestViewFocus(tabBarLayout.getChildAt(viewPager.getCurrentItem()));
                } else {
                    BaseTabPage curTabPage = viewPager.getCurTabPage();
                    if (kind == MSMessage.KeyKind.RIGHT) {
                        curTabPage.focusChild4TurnPageRTL();
                    } else {
                        curTabPage.focusChild4TurnPageLTR();
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the pager is on item 0 and focus is on the first tab bar entry; focus
     * then wraps to the last entry. Every other case returns false, so the key is not consumed.
     */
    private boolean handleLeftEdgeKey(KeyEvent event) {
        boolean handled = false;
        if (viewPager.getCurrentItem() == 0) {
            View focus = getActivity().getCurrentFocus();
            if (focus != null) {
                BaseTabPage curTabPage = viewPager.getCurTabPage();
                if (curTabPage.hasFocus()) {
                    boolean isLeftOfView = curTabPage.isLeftOfView(focus);
                    if (isLeftOfView) {
                        handled = false;
                    } else {
                        handled = false;
                    }
                   
                } else if (tabBarLayout.indexOfChild(focus) == 0) {
                    View newFocus = tabBarLayout.getChildAt(tabBarLayout.getChildCount() - 1);
                    requestViewFocus(newFocus);
                    handled = true;
                } else {
                    handled = false;
                }
            } else {
                handled = false;
            }
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Mirror of handleLeftEdgeKey: on the last pager item, with focus on the last bar entry, focus
     * wraps to entry 0 and true is returned.
     */
    private boolean handleRightEdgeKey(KeyEvent event) {
        boolean handled = false;
        if (viewPager.getCurrentItem() == (viewPager.getAdapter().getCount() - 1)) {
            View focus = getActivity().getCurrentFocus();
            if (focus != null) {
                BaseTabPage curTabPage = viewPager.getCurTabPage();
                if (curTabPage.hasFocus()) {
                    boolean isRightOfView = curTabPage.isRightOfView(focus);
                    if (isRightOfView) {
                        handled = false;
                    } else {
                        handled = false;
                    }
                } else if (tabBarLayout.indexOfChild(focus) == (tabBarLayout.getChildCount() - 1)) {
                    View newFocus = tabBarLayout.getChildAt(0);
                    requestViewFocus(newFocus);
                    handled = true;
                } else {
                    handled = false;
                }
            } else {
                handled = false;
            }
        } else {
            handled = false;
        }
        return handled;
    }
    
    /**
     * With no visible overlay, the current page gets the key first. If it declines, left and right
     * go to the edge handlers, menu goes to the config, and other keys return false. With the
     * overlay visible, back, center and enter animate the overlay and refocus the page, and every
     * key returns true.
     */
    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        boolean handled = true;
        if (overlayLayout == null || overlayLayout.getVisibility() != View.VISIBLE) {
            int keyCode = event.getKeyCode();
            lastKeyCode = keyCode;
            if (!viewPager.getCurTabPage().onKeyDown(keyCode, event)) {
            	handled = false;
            	switch(keyCode){
            	case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_RIGHT: {
                    handled = (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) ? handleLeftEdgeKey(event) : handleRightEdgeKey(event);                    
                    break;
                }
                case KeyEvent.KEYCODE_MENU: {
                    handled = ProjectManager.getInstance().getConfig().handleMenuKeyInHomeFrament();
                    break;
                }
                default:
                	break;
            	}
            }
        } else {
            if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                    || (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) || (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
               
                ViewAnimUtils.animateView(overlayLayout, 1.0f, true);
                showExitDialog();
            }
        }
        return handled;
    }

    @Override
    protected boolean isPlaying() {
        return true;
    }

    @Override
    protected boolean handleVoiceEvent(VoiceEvent event) {
        // Tries the current page first, then each other page, then a keyword tab switch, and
        // finally the base handler.
        QTabPage curTab = (QTabPage)viewPager.getCurTabPage();
        if (curTab.dispatchVoiceEvent(event)) {
            return true;
        }

        for(BaseTabPage tab : tabPages) {
            if (tab != curTab && ((QTabPage)tab).dispatchVoiceEvent(event)) {
                return true;
            }
        }

        // switch to the tab named by the keyword
        if (event.getType() == 4) {
            // Only the first keyword is used, compared exactly with page names. A match on the
            // current page returns false without reaching the base handler.
            if (!ListUtils.isEmpty(event.getKeywords())) {
                String page = event.getKeywords().get(0);
                if (page.equals(viewPager.getCurTabPage().getTabPageName())) {
                    return false;
                }

                for (int i = 0; i < tabPages.length; i++) {
                    BaseTabPage tabPage = tabPages[i];
                    if (page.equals(tabPage.getTabPageName())) {
                        // The switch to index i is posted to the main thread, and the event counts
                        // as handled.
                        this.postOnMainThread(new VoiceTabSwitcher(this, i));
                        return true;
                    }
                }
            }
        }

        return super.handleVoiceEvent(event);
    }

    /**
     * Returns null once releaseControllers has cleared the pager; the multi-screen handlers below
     * log and return a default in that case.
     */
    private QTabPage getCurrentTabPage() {
        return viewPager == null ? null : (QTabPage)viewPager.getCurTabPage();
    }

    @Override
    protected MultiEvent handlePhoneSync(MultiPhoneSyncEvent event) {
        // Returns null when there is no current page; otherwise it returns whatever the page
        // produces.
        QTabPage curTabPage = getCurrentTabPage();
        MultiEvent multiEvent = null;
        if (curTabPage == null) {
            LogUtils.d(TAG, "onResult()---curTabPage is null");
        } else {
            multiEvent = curTabPage.onPhoneSync(event);
        }

        return multiEvent;
    }

    @Override
    protected boolean handlePlayEvent(MultiPlayEvent event) {
        boolean res = false;
        QTabPage curTabPage = getCurrentTabPage();
        if (curTabPage == null) {
            LogUtils.d(TAG, "onPlayEvent()---curTabPage is null");
        } else {
            res = curTabPage.onPlayChanged(event);
        }
        return res;
    }

    @Override
    protected boolean handleMultiKey(MultiKeyEvent event) {
        boolean ret = false;
        QTabPage curTabPage = getCurrentTabPage();
        if (curTabPage == null) {
            LogUtils.d(TAG, "onPlayEvent()---curTabPage is null");
        } else {
            ret = curTabPage.onKeyChanged(event);
        }
        return ret;
    }

    @Override
    protected void dispatchKeyKind(MSMessage.KeyKind keyKind) {
        QTabPage curTabPage = getCurrentTabPage();
        if (curTabPage == null) {
            LogUtils.d(TAG, "onPlayEvent()---curTabPage is null");
        } else {
            curTabPage.onActionScrollEvent(keyKind);
        }
    }
     
    /**
     * A tab index extra from 0 to tabPages.length-1 focuses that tab's bar entry. The default of
     * -1, or any out-of-range value, returns the pager to the default tab and moves focus into the
     * page.
     */
    @Override
    public void handleNewIntent(Intent intent) {
        int tabIdx = intent.getIntExtra("com.velreren.video.extra.HOME_TAB_TYPE_INDEX", -1);
        if (tabIdx > -1 && tabIdx < tabPages.length) {
            requestViewFocus(tabBarLayout.getChildAt(tabIdx));
        } else {
            if(viewPager!=null){
                if (viewPager.getCurrentItem() != defaultTabIndex) {
                   viewPager.backTab(defaultTabIndex, true);
                }
                showExitDialog();
            }else{
                if (LogUtils.mIsDebug) {
                    LogUtils.e(TAG, "onNewIntent()---mViewPager = null !!!");
                }
            }
        }
    }
}
