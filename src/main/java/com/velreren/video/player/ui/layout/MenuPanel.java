/*
 * Builds the player's settings menu: a tab host whose tabs switch video definition, head/tail
 * skipping, offline download and 2D-to-3D conversion, above a bottom area that shows either an
 * episode grid or a paged gallery of related videos. initView inflates the layout and configures
 * each tab's content once; onBeforeShow rebuilds the tab list from the current video, and
 * onShowPanel resets height, skip state and the first tab on every show. Associative data reaches
 * the bottom area through onAssociativeDataReady, which either posts a full refresh or only
 * re-selects the playing item. The bottomViewMode field decides which bottom view is built, which
 * page arrows show and where D-pad focus goes below the tab content, and the episode list and
 * gallery pager are inflated from ViewStubs only when their mode is first entered.
 */
package com.velreren.video.player.ui.layout;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.base.IOfflineSource;
import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.tv.client.plugin.player.AssociativeData;
import com.velreren.tv.client.plugin.player.IMovie;
import com.velreren.video.R;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.multiscreen.model.SceneMenu;
import com.velreren.video.utils.SourceType;
import com.velreren.video.player.data.Definition;
import com.velreren.video.player.data.IVideoProvider;
import com.velreren.video.player.lib.data.QiyiBitStream;
import com.velreren.video.player.lib.data.VideoItem;
import com.velreren.video.player.lib.event.DlnaKeyEvent;
import com.velreren.video.player.event.DlnaKeyEventListener;
import com.velreren.video.player.lib.ui.IDownloadView;
import com.velreren.video.player.lib.ui.OnFocusUpdateListener;
import com.velreren.video.player.lib.ui.ViewStateListener;
import com.velreren.video.player.lib.utils.ExtraItems;
import com.velreren.video.player.lib.utils.PlayerFeatures;
import com.velreren.video.player.ui.FocusedVideoInfo;
import com.velreren.video.player.ui.layout.adapter.BaseVideoAdapter;
import com.velreren.video.player.ui.widget.DownloadView;
import com.velreren.video.player.utils.Utils;
import com.velreren.video.player.ui.widget.MyTabHost;
import com.velreren.video.player.ui.widget.TabChangeListener;
import com.velreren.video.player.ui.widget.TabFocusListener;
import com.velreren.video.project.EpisodeListUISetting;
import com.velreren.video.project.MyRadioGroupUISetting;
import com.velreren.video.project.PlayerMenuPanelUISetting;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.widget.MyRadioGroup;
import com.velreren.video.widget.adapter.ViewAdapter;
import com.velreren.video.widget.episode.EpisodeListView;
import com.velreren.video.widget.util.AnimationUtils;
import com.velreren.video.widget.util.CollectionUtils;
import com.velreren.video.widget.view.GridViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A menu of the player, contains the settings of the video player.
 */
public class MenuPanel extends AbsMenuPanel implements DlnaKeyEventListener, ViewStateListener, TabChangeListener,
		TabFocusListener {
	
	/**
	 * Which view fills the bottom area. changeMode returns early when asked for the value already
	 * held, so the setup it runs for a mode happens only on a real transition.
	 */
	enum BottomViewMode {
		MODE_NONE, MODE_EPISODE_LIST, MODE_EPISODE_NODATA, MODE_GALLERY_PORT, MODE_GALLERY_LAND, MODE_GALLERY_NODATA
	}
	
	enum Tabs {
		/**
		 * The indicator layout id is read from the project configuration once, when the enum class
		 * is initialized, and the same layout serves all four tabs; only the tag, title string and
		 * content view id differ between constants.
		 */
		TAB_DEFINITION("tab_definition", ProjectManager.getInstance().getConfig().getPlayerMenuPanelUISetting()
				.getTabIndicatorLayoutResId(), R.id.panel_menu_indicator_text, R.string.menu_tab_definition,
				R.id.panel_menu_definition_content), TAB_SKIPHT("tab_skipht", ProjectManager.getInstance().getConfig()
				.getPlayerMenuPanelUISetting().getTabIndicatorLayoutResId(), R.id.panel_menu_indicator_text,
				R.string.menu_tab_skip_headtail, R.id.panel_menu_skiphead_content), TAB_OFFLINE("tab_offline",
				ProjectManager.getInstance().getConfig().getPlayerMenuPanelUISetting().getTabIndicatorLayoutResId(),
				R.id.panel_menu_indicator_text, R.string.menu_tab_offline, R.id.panel_menu_offline_view), TAB_2DTO3D(
				"tab_2dto3d", ProjectManager.getInstance().getConfig().getPlayerMenuPanelUISetting()
				.getTabIndicatorLayoutResId(), R.id.panel_menu_indicator_text, R.string.menu_tab_2d_3d,
				R.id.panel_menu_threedtwod_content);
		
		/**
		 * Shared by all constants, so each inflated indicator gets a view id distinct from the
		 * others, which matters because constrainTabWidgetFocuses points next-focus ids at
		 * indicator ids. The counter is never reset, so every refreshTabPanel call hands out new
		 * ids.
		 */
		private static final AtomicInteger TAB_ID = new AtomicInteger(0x7654321);
		
		private String mTag;
		private int mIndicatorLayoutResId;
		private int mIndicatorTitleResId;
		private int mTitleStringResId;
		private int mContentViewId;
		
		Tabs(String tag, int layoutResId, int titleResId, int strResId, int contentResId) {
			mTag = tag;
			mIndicatorLayoutResId = layoutResId;
			mIndicatorTitleResId = titleResId;
			mTitleStringResId = strResId;
			mContentViewId = contentResId;
		}
		
		public String getTag() {
			return mTag;
		}
		
		public int getTitleResId() {
			return mTitleStringResId;
		}
		
		public int getContentResId() {
			return mContentViewId;
		}
		
		/**
		 * Inflates a new indicator view on each call, without a parent, so indicators dropped by
		 * clearAllTabs are not reused. The host receives the tag, the indicator and the id of the
		 * content view that already sits in the inflated menu layout.
		 */
		public void addTabToHost(Context context, MyTabHost tabHost) {
			View tabView = LayoutInflater.from(context).inflate(mIndicatorLayoutResId, null);
			tabView.setId(TAB_ID.getAndIncrement());
			
			TextView text = (TextView) tabView.findViewById(mIndicatorTitleResId);
			text.setText(mTitleStringResId);
			
			tabHost.addTab(mTag, tabView, mContentViewId);
		}
	}
	
	/**
	 * Stays true until setupEpisodeList first runs; that method subtracts item spacing from the
	 * episode list margins, so running it a second time would shift the list again.
	 */
	private boolean needInitEpisodeView = true;
	
	/**
	 * Assigned at the start of initView; every layout, color and background lookup in this class
	 * reads it, so none of them can run before initView.
	 */
	private PlayerMenuPanelUISetting playerMenuUiSetting;
	
	/** 底部视图模式 */
	private BottomViewMode bottomViewMode = BottomViewMode.MODE_NONE;
	
	/** 底部视图控件：标题 */
	private TextView titleText;
	
	/** 底部视图控件：标题对应的内容为空的提示语 */
	private TextView noDataText;
	
	/** 底部视图控件：剧集选择UI */
	EpisodeListView episodeList;
	/** 底部视图控件：剧集选择和推荐切换的容器视图 */
	private RelativeLayout bottomContainer;
	
	/** 底部视图控件：推荐视图 */
	GridViewPager pager;
	
	/** 底部视图控件：翻页左箭头图标 */
	private ImageView prevPageArrow;
	
	/** 底部视图控件：翻页右箭头图标 */
	private ImageView nextPageArrow;
	
	/** 当前显示的TAB标签项的内容视图 */
	
	View focusedView;
	
	/** 清晰度选择控件 */
	private MyRadioGroup definitionGroup;
	/** 选择定义清晰度时可水平滚动的父容器 */
	private HorizontalScrollView horizontalScrollView;
	/**
	 * The definition tab's content view; setupHorizontalScrollView sets its height to one padded
	 * item and lifts it by background paddings, and updateDefinitions makes it clip its children
	 * while the scroll view inside it does not.
	 */
	private LinearLayout definitionContainer;
	
	/** 片头片尾选择控件 */
	private MyRadioGroup skipHeadTailGroup;
	
	/** 菜单的TAB标签控件 */
	MyTabHost tabHost;
	
	/**
	 * Null until initPager runs for a gallery mode, then replaced on every gallery mode switch
	 * with the configuration for the current channel and orientation. Its column count is used as
	 * the number of items per page in the paging arithmetic.
	 */
	IPagerConfig4MenuPanel pagerConfig;
	
	private DownloadView downloadView; // 离线缓存view
	
	/**
	 * Tag of the tab shown before the latest onTabChanged call; the comparison there needs the
	 * previous value, so it is overwritten only at the end of that method. It starts as null,
	 * which findTabByTag maps to the definition tab.
	 */
	private String currentTabTag;
	
	/**
	 * Set by setupMyRadioGroupCommon and read by setupHorizontalScrollView, so the definition
	 * group must pass through the common setup first, as initDefinitionGroup does.
	 */
	private MyRadioGroupUISetting radioGroupUiSetting;
	
	/**
	 * Looked up only when add2DTo3DEnabled is true during initView; otherwise it stays null.
	 */
	private MyRadioGroup radioGroup2Dto3D;
	
	/**
	 * getFocusedVideo does not hand this instance out; it returns null.
	 */
	final FocusedVideoInfo focusedVideoInfo = new FocusedVideoInfo();
	
	/** 当前选中的清晰度序号 */
	int checkedDefinitionIndex = -1;
	
	/** 推荐视图当前选中页 */
	int selectedPage = 0;
	
	/**
	 * Handed to the download view in initDownloadView.
	 */
	private OnFocusUpdateListener focusUpdateListener = new FocusUpdateListener(this);
	
	int lastFocusedPage = -1;
	
	int lastFocusedPosition = -1;
	
	/**
	 * The hex of super.hashCode() tells the log lines of separate panel instances apart.
	 */
	final String logTag = "Player/Ui/MenuPanel@" + Integer.toHexString(super.hashCode());
	
	public MenuPanel(Context context) {
		super(context);
	}

	/**
	 * Null videos are ignored and the current one is kept. The previous video is captured before
	 * super.setVideo replaces currentVideo, so the two can be compared afterwards.
	 */
	@Override
	public void setVideo(VideoItem video) {
		if (video == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(logTag, "setVideo, video is null, return");
			}
			return;
		}

		VideoItem old = currentVideo;
		super.setVideo(video);

		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, "setVideo: oldVideo=" + old + ", new video=" + currentVideo);
		}

		// 与上一个视频不同时，重置底部视图模式
		if (!video.isSameVideo(old)) {
			// Resetting to MODE_NONE clears the title and makes the next data for the new video a
			// real mode change, rerunning pager or episode setup, because changeMode skips a
			// switch to the mode already held.
			changeMode(BottomViewMode.MODE_NONE);
		}
	}

    @Override
    public void onShowPanel() {
		if (LogUtils.mIsDebug) {
			LogUtils.i(logTag, ">> doShow: enabled=" + enabled + ", inited=" + initialized);
		}
        // Each show restores the bottom height, the skip tab state and the first tab, and starts
        // the hide timer.
        resetAutoHide();
        // The height depends on the video's series flag, orientation and channel; with no current
        // video it returns and the height stays as it was.
        updateBottomLayoutHeight();
        // Hides or shows the skip tab and re-selects its choice from the current configuration.
        updateSkipHeadTail();

        // tabHost is assigned only inside initView, so a show before initialization skips tab
        // selection.
        if (tabHost != null) {
            // Index 0 is the definition tab, because refreshTabPanel always adds it first.
            tabHost.setCurrentTab(0);
        }

		if (LogUtils.mIsDebug) {
			LogUtils.i(logTag, "<< doShow");
		}
    }

    /**
     * Returns null whatever the panel shows, not the focusedVideoInfo field.
     */
    @Override
    public FocusedVideoInfo getFocusedVideo() {
        return null;
    }

    /**
     * Finds the view lazily when initDownloadView has not set it, for example when offline support
     * was off at init; a view found here gets no state listener, focus listener or offline
     * resources.
     */
    @Override
    public IDownloadView getDownloadView() {
        if (downloadView == null) {
            downloadView = (DownloadView) findViewById(R.id.panel_menu_offline_view);
        }
        return downloadView;
    }

    /**
     * Order matters: the layout must be inflated before any findViewById, the pager configuration
     * is initialized before initPager can fetch one, and the 2D-to-3D group and download view are
     * set up only if their features are enabled at this moment.
     */
    @Override
    protected void initView(Context context) {
    	playerMenuUiSetting = ProjectManager.getInstance().getConfig().getPlayerMenuPanelUISetting();
    	
		LayoutInflater.from(context).inflate(playerMenuUiSetting.getMenuPanelLayoutResId(), this, true);
		
		// 初始化推荐视图分页参数
		ProjectManager.getInstance().getConfig().initialPagerConfig4MenuPanel();
		
		// 初始化清晰度切换控件
		initDefinitionGroup();
		
		// 初始化片头片尾选择控件
		initVideoHeadTailGroup();
		
		// 初始化3D/2D切换控件
		if (add2DTo3DEnabled) {
			init2Dto3DWidget();
		}
		
		// 初始化TAB标签控件
		initTabPanel();
		
		// 初始化离线缓存控件
		if (offlineEnabled) {
			initDownloadView();
		}
		
		// The bottom-area views are looked up last; nothing earlier in initView uses them.
		initViews();
    }
    
    /**
     * Rebuilds the tabs on every show so the set matches the current video, for example only the
     * definition tab for a live source.
     */
    @Override
    protected void onBeforeShow() {
    	super.onBeforeShow();
    	refreshTabPanel();
	}

	/**
	 * Focuses the checked definition, an index into the last stream list, -1 when the current
	 * stream was not found. With 3 definitions a checked index of 1 focuses item 1, while -1 or 5
	 * falls back to item 0.
	 */
	@Override
	protected void onAfterShow() {
		int newIndex = 0;
		int dataSize = definitions.size();
		if (checkedDefinitionIndex >= 0 && checkedDefinitionIndex < dataSize) {
			newIndex = checkedDefinitionIndex;
		}
		definitionGroup.requestFocusOnChild(newIndex);
	}
	
	/**
	 * While data loads only the no-data text stays visible; its wording is whatever changeMode set
	 * last, and both bottom views are hidden if they were inflated.
	 */
	@Override
	protected void onAssociativeDataPending() {
		noDataText.setVisibility(View.VISIBLE);
		
		if (pager != null) {
			pager.setVisibility(View.GONE);
		}
		
		if (episodeList != null) {
			episodeList.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Changed data is rendered through a posted RefreshRunnable, so the rebuild runs later on the
	 * view's message queue rather than inside this callback. Unchanged data only moves the
	 * selection to the video now playing and refreshes the arrows.
	 */
	@Override
	protected void onAssociativeDataReady() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, ">> showOrUpdateAssociatives: data changed=" + dataChanged);
		}
		
		if (dataChanged) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(logTag, "showOrUpdateAssociatives: associative data=" + associativeData);
			}
			post(new RefreshRunnable(this));
		} else {
			if (associativeData != null) {
				if (LogUtils.mIsDebug) {
					LogUtils.d(logTag, "showOrUpdateAssociatives: bottom view mode=" + bottomViewMode);
				}
				switch (bottomViewMode) {
					case MODE_EPISODE_LIST:
						// playOrder is 1-based while the list is 0-based: playOrder 3 selects
						// child 2, and a playOrder of 0 gives -1, which skips the selection.
						int episodeIndex = currentVideo.getPlayOrder() - 1;
						int selectedIndex = episodeIndex;
						if (LogUtils.mIsDebug) {
							LogUtils.d(logTag, "showOrUpdateAssociatives: episodeIndex=" + currentVideo.getEpisodeIndex()
									+ ", playOrder=" + currentVideo.getPlayOrder() + ", selectedIndex=" + selectedIndex);
						}
						if(selectedIndex >= 0) {
							episodeList.setSelectedChild(episodeIndex);
						}
						break;
					case MODE_GALLERY_PORT:
					case MODE_GALLERY_LAND: {
						// Re-selects the playing video in the gallery, then reports the list, data
						// type, column count and current page through notifyAssociativesShown.
						updatePagerSelection();
						notifyAssociativesShown(pager.getDataSourceList(),associativeData.getType(), pagerConfig.getNumOfCol(),pager.getCurrentItem());
						break;
					}
					default:
						break;
				}
				updateArrows();
			}
		}
	}
	
	/**
	 * Builds the labels from the bit streams in order and appends any extra items after them, so
	 * label indices line up with bit stream indices and the extras take the positions past the
	 * stream list.
	 */
	@Override
	protected void updateDefinitions(List<QiyiBitStream> newDefinitionNameIndexes, QiyiBitStream curDefinition) {
		int newIndex = 0;
		
		List<String> displayNames = new ArrayList<String>(newDefinitionNameIndexes.size());
		for (int i = 0; i < newDefinitionNameIndexes.size(); i++) {
			displayNames.add(newDefinitionNameIndexes.get(i).getDisplayName(context));
		}
		
		if (PlayerFeatures.isExtraItemsEnabled()) {
			displayNames.addAll(ExtraItems.getDefinitionItems());
		}
		
		// indexOf relies on QiyiBitStream equality: streams [A, B, C] with current B give 1, which
		// becomes the checked item. A current stream missing from the list gives -1, stored as it
		// is.
		newIndex = newDefinitionNameIndexes.indexOf(curDefinition);
		checkedDefinitionIndex = newIndex;
		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, "setDefinitions: checked def index=" + checkedDefinitionIndex);
		}
		definitionGroup.setDataSource(displayNames, newIndex);
		
		// The scroll view does not clip, so zoomed items can draw past it, while the outer
		// container does clip.
		horizontalScrollView.setClipChildren(false);
		definitionContainer.setClipChildren(true);
		
		// smart TV setting
		if (ProjectManager.getInstance().getConfig().isEnableHardwareAccelerated()) {
			// When the configuration enables hardware acceleration, each definition item gets its
			// own hardware layer.
			int count = definitionGroup.getChildCount();
			for (int i = 0; i < count; i++) {
				definitionGroup.getChildAt(i).setLayerType(View.LAYER_TYPE_HARDWARE, null);
			}
		}
		
		definitionGroup.setSelection(newIndex);
		// Marks which definition has an offline copy, against the new stream list.
		updateOfflineDefinition(newDefinitionNameIndexes);
	}

	private void initViews() {
		bottomContainer = (RelativeLayout) findViewById(R.id.panel_menu_bottom_container);
		noDataText = (TextView) findViewById(R.id.panel_menu_nodata);
		
		titleText = (TextView) findViewById(R.id.panel_menu_title);
		prevPageArrow = (ImageView) findViewById(R.id.panel_menu_page_prev);
		nextPageArrow = (ImageView) findViewById(R.id.panel_menu_page_nexy);
	}
	
	
	private void initDownloadView() {
		downloadView = (DownloadView) findViewById(R.id.panel_menu_offline_view);
		if (downloadView != null) {
			downloadView.addStateListener(this);
			downloadView.setOnFocusUpdateListener(focusUpdateListener);
			downloadView.setOfflineResources(
					ProjectManager.getInstance().getConfig().getUIStyle().getDownloadViewStyle(),
					ProjectManager.getInstance().getConfig().getRadioGroupUISetting());
			// setupDownloadView measures the downloadView field, which here was just assigned the
			// same view.
			setupDownloadView(downloadView);
		}
	}
	
	/**
	 * Stops D-pad focus from wrapping along the tab row and from leaving it upward. With three
	 * indicators the first points left to itself, the last points right to itself and all three
	 * point up to themselves; -1 leaves the other directions to the default focus search.
	 */
	private void constrainTabWidgetFocuses() {
		TabWidget tabWidget = tabHost.getTabWidget();
		int count = tabHost.getIndicatorCount();
		for (int i = 0; i < count; i++) {
			View tabView = tabHost.getIndicator(i);
			
			// 第一个TAB标签控件向左焦点转移设置为自己，最后一个TAB标签控件向右焦点转移设置为自己，消除循环焦点切换
			tabView.setNextFocusLeftId((i == 0) ? tabView.getId() : -1);
			tabView.setNextFocusRightId((i == count - 1) ? tabView.getId() : -1);
			tabView.setNextFocusUpId(tabView.getId());
			
			if (LogUtils.mIsDebug) {
				LogUtils.d(logTag, "constraintTabWidgetFocuses: view #" + i + "={" + tabView + "}, nextFocusLeft="
						+ tabView.getNextFocusLeftId() + ", nextFocusRight=" + tabView.getNextFocusRightId() + ", tabWidget.getId()" + tabWidget.getId());
			}
		}
	}

	/**
	 * Sizes and decorates the tab host from the UI setting; the tabs themselves are added later by
	 * refreshTabPanel.
	 */
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	private void initTabPanel() {
		tabHost = (MyTabHost) findViewById(R.id.panel_menu_container);
		
		int max = playerMenuUiSetting.getMaxTabCount();
		// A value of -1 leaves the host's own tab limit in place.
		if ( max != -1) {
			tabHost.setMaxTabCount(max);
		}
		tabHost.setTabChangeListener(this);
		tabHost.setTabFocusListener(this);
		tabHost.setTabWidgetHeight(playerMenuUiSetting.getTabWidgetHeightPx());
		tabHost.setTabContentHeight(playerMenuUiSetting.getTabContentHeightPx());
		tabHost.getTabContentView().setBackgroundResource(playerMenuUiSetting.getTabContentBgResId());
		
		tabHost.setTabVisibilityChangeListener(new TabVisibilityChangeListener(this));
		
		TabWidget tabWidget = tabHost.getTabWidget();
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabWidget.getLayoutParams();
		params.leftMargin = params.rightMargin = playerMenuUiSetting.getTabWidgetMarginPx();
		tabWidget.setLayoutParams(params);
		
		// 设置Tab间的分割线
		if (playerMenuUiSetting.isShowDivider()) {
			tabWidget.setDividerDrawable(R.drawable.tab_indicator_divider);
			tabWidget.setShowDividers(TabWidget.SHOW_DIVIDER_BEGINNING | TabWidget.SHOW_DIVIDER_MIDDLE
					| TabWidget.SHOW_DIVIDER_END);
			int tabWidgetHeight = playerMenuUiSetting.getTabWidgetHeightPx();
			int tabTextSize = playerMenuUiSetting.getTabTextSizePx();
			// Half the gap between bar height and text size, rounded: height 60 and text 24 give
			// 18, so the divider keeps 18 px clear at each end and spans about the text height.
			int dividerPadding = Math.round((tabWidgetHeight - tabTextSize) / 2f);
			
			if (LogUtils.mIsDebug) {
				LogUtils.d(logTag, "initTabPanel: tabWidgetHeight=" + tabWidgetHeight + ", tabTextSize="
						+ tabTextSize + ", dividerPadding=" + dividerPadding);
			}			
			tabWidget.setDividerPadding(dividerPadding);
		}
	}
	
	/**
	 * Clearing and re-adding on each show rebuilds the indicators with new ids. With no current
	 * video only the definition tab is added.
	 */
	private void refreshTabPanel() {
		LogUtils.d(logTag, "refreshTabPanel");
		tabHost.clearAllTabs();
		addDefinitionTab(tabHost);
		if(currentVideo!=null){
			IVideoProvider videoProvider = currentVideo.getProvider();
			// A missing provider counts as not live, so the extra tabs are still offered.
			boolean isLive =  videoProvider!=null&&videoProvider.getSourceType().equals(SourceType.LIVE);
			if (isLive == false) {
				addOfflineTab(tabHost);
				addSkipHeadTailTab(tabHost);
				add2Dto3DTab(tabHost);
			}
		}
		// Called directly so indicator colors, the focus path and the offline listener state match
		// the rebuilt tab set.
		onTabChanged(tabHost.getCurrentTabTag());
	}
	
	private void addDefinitionTab(MyTabHost tabHost) {
		Tabs.TAB_DEFINITION.addTabToHost(context, tabHost);
	}
	
	private void addOfflineTab(MyTabHost tabHost) {
		if (offlineEnabled) {
			Tabs.TAB_OFFLINE.addTabToHost(context, tabHost);
		}
	}
	
	private void addSkipHeadTailTab(MyTabHost tabHost) {
		int headTime = currentVideo.getHeaderTime();
		int tailTime = currentVideo.getTailerTime();
		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, "initTabPanel: video header/tail time=" + headTime + "/" + tailTime);
		}
		// A head or a tail time above zero is enough; 0 and 0 leave the tab out.
		boolean canShowSkipTab = headTime > 0 || tailTime > 0;
		
		if (canShowSkipTab) {
			Tabs.TAB_SKIPHT.addTabToHost(context, tabHost);
		}
	}
	
	private void add2Dto3DTab(MyTabHost tabHost) {
		// With the non-short-circuit &, shouldShow2Dto3D runs and logs even when add2DTo3DEnabled is
		// false.
		if (add2DTo3DEnabled & shouldShow2Dto3D()) {
			Tabs.TAB_2DTO3D.addTabToHost(context, tabHost);
		}
	}

	/**
	 * Already-3D videos never offer conversion; 4K streams offer it only if the configuration
	 * supports 2D-to-3D for 4K; every other stream offers it. It reads currentVideo and its
	 * current bit stream without null checks.
	 */
	private boolean shouldShow2Dto3D() {
		boolean result = true;
		LogUtils.i(logTag,"shouldShow2Dto3D mCurrentVideo.getCurDefinition() = " + currentVideo.getCurrentBitStream());
		if (currentVideo.is3d()) {
			result = false;
		} else if (currentVideo.getCurrentBitStream().getDefinition() == Definition.DEFINITON_4K) {
			result = ProjectManager.getInstance().getConfig().isSupport2DTo3DFor4k();
		}
		LogUtils.i(logTag,"shouldShow2Dto3D ret = " + result);
		return  result;
	}
	

	/**
	 * Pointing the down, left and right next-focus ids at the pager itself keeps D-pad focus
	 * inside it in those directions; up is set by updateTabFocusPath.
	 */
	private void resetPagerFocus() {
		// 限制推荐视图向下、左、右的焦点转移
		pager.setNextFocusDownId(pager.getId());
		pager.setNextFocusRightId(pager.getId());
		pager.setNextFocusLeftId(pager.getId());
	}
	
	/**
	 * Offset last added to the pager's left and top margins by applyPagerConfig; the next call
	 * subtracts it first, so margins do not drift across repeated gallery mode switches.
	 */
	private Rect pagerContentOffset;
	
	private void applyPagerConfig(GridViewPager pager, IPagerConfig4MenuPanel config) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, "applyNewConfigToPager");
		}
		
		// Runs before any of the config's getters are read.
		config.ensureInitialized();
		
		pager.setZoomEnabled(openAnimationEnabled);
		pager.setOffscreenPageLimit(config.getOffScreenPageLimit());
		pager.setNumColumn(config.getNumOfCol());
		pager.setNumRow(config.getNumOfRow());
		pager.setGridAdapter(config.getAdapterClass());
		pager.setItemDimens(
				new int[] { config.getItemContentWidth(), config.getItemContentHeight(), config.getItemContentSpacing() },
				config.getItemBgResId(), config.getItemZoomRatio(), config.isInnerBackground());
		
		final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) pager.getLayoutParams();
		// Margins are shifted only when zoom is off and the pager has margin layout params.
		if (!openAnimationEnabled && params != null) {
			
			// restore previous layout settings to original setting
			if (pagerContentOffset != null) {
				params.leftMargin -= pagerContentOffset.left;
				params.topMargin -= pagerContentOffset.top;
			}
			
			Rect contentPadding = pager.getContentPadding();
			
			// calculate for new offset
			if (LogUtils.mIsDebug) {
				LogUtils.d(logTag, "applyNewConfigToPager: content padding=" + contentPadding);
			}
			
			// Worked example: zoom ratio 1.1 and item height 200 give zoomOffset
			// round(0.1*200/2)=10; a content top padding of 30 then gives yPadding 30-10-5=15, so
			// the top margin drops by 15, and a left padding of 20 moves the left margin by -20.
			// Both values are stored so the next call can undo them.
			int zoomOffset = Math.round((pager.getZoomRatio() - 1f) * config.getItemContentHeight() / 2f);
			int yPadding = contentPadding.top - zoomOffset  - 5;
			int yOffset = -yPadding;
			int xOffset = -contentPadding.left;
			params.leftMargin += xOffset;
			params.topMargin += yOffset;
			
			pagerContentOffset = new Rect(xOffset, yOffset, 0, 0);
			
			pager.setLayoutParams(params);
		}
		config.log(pager);
	}
	
	/**
	 * A ViewStub removes itself from the hierarchy when inflated, so it can be inflated only once;
	 * the null check keeps later calls on the existing pager. Configuration, focus limits and
	 * listeners are reapplied on every call.
	 */
	private void initPager(boolean portrait) {
		// 延迟加载推荐视图
		if (pager == null) {
			pager = (GridViewPager) ((ViewStub) findViewById(R.id.panel_menu_page_content_viewstub)).inflate();
		}
		
		pagerConfig = ProjectManager.getInstance().getConfig().getPagerConfig4MenuPanel(currentVideo.getChannelId(), portrait);
		applyPagerConfig(pager, pagerConfig);
		resetPagerFocus();
		
		// 设置统一回调逻辑
		pager.setOnFocusableChangeListener(new PageFocusableChangeListener(this));
		pager.setPageViewListener(new GalleryPageViewListener(this));
		pager.setOnPageChangeListener(new GalleryPageChangeListener(this, portrait));

		// Page arrows sit 15dp from the top for portrait galleries and 26dp for landscape, each
		// 10dp in from its side.
		int leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
			rightMargin = context.getResources().getDimensionPixelSize(R.dimen.dimen_10dp);
		if(portrait){
			int linearLayoutOffset = context.getResources().getDimensionPixelSize(R.dimen.dimen_15dp);
			setArrowLayout(prevPageArrow, linearLayoutOffset, leftMargin, 0, RelativeLayout.ALIGN_PARENT_LEFT);
			setArrowLayout(nextPageArrow, linearLayoutOffset ,0, rightMargin, RelativeLayout.ALIGN_PARENT_RIGHT);
		}else{
			int relativeLayoutOffset = context.getResources().getDimensionPixelSize(R.dimen.dimen_26dp);
			setArrowLayout(prevPageArrow, relativeLayoutOffset, leftMargin, 0, RelativeLayout.ALIGN_PARENT_LEFT);
			setArrowLayout(nextPageArrow, relativeLayoutOffset ,0, rightMargin, RelativeLayout.ALIGN_PARENT_RIGHT);
		}
	}
	
	/**
	 * Truncates to the configured page limit for the current video: 40 candidates with a limit of
	 * 24 keep the first 24. Each item is cast to VideoItem, so the list must hold only VideoItem
	 * instances.
	 */
	private void setVideoList(List<IMovie> videos, boolean portrait) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, ">> setVideoList(" + (portrait ? "Port" : "Land") + "): currentAlbumId="
					+ currentVideo.getAlbumId() + ", currentAlbumName=" + currentVideo.getAlbumName());
		}

		int originalSize = videos.size();
		int maxCount = pagerConfig.getDataPageLimit(currentVideo);
		
		int actualSize = Math.min(originalSize, maxCount);
		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, "setVideoList: orig/limited size=" + originalSize + "/" + actualSize);
		}
		
		List<VideoItem> videoList = new ArrayList<VideoItem>();
		for (int i = 0; i < actualSize; i ++) {
			videoList.add((VideoItem)videos.get(i));
		}
		
		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, "setVideoList: dataSource list=");
		}
		
		// The full reset also hands the adapter the playing video's tvId and selects the playing
		// item; the in-place update keeps the user's page and position.
		if (hidden) {
			pager.setDataSource(videoList);
			((BaseVideoAdapter) pager.getCurAdapter()).setCurrentVrsTvId(currentVideo.getTvId());
			
			updatePagerSelection();
		} else {
		    pager.updateDataSource(videoList);
		}
	}
	
	/**
	 * Runs on every show, so the bottom area follows the current video's series flag, orientation
	 * and channel.
	 */
	private void updateBottomLayoutHeight() {
		if (currentVideo == null) {
			return;
		}
		
		int targetHeight = playerMenuUiSetting.getBottomPanelHeightPx(currentVideo.isSeries(),
	            currentVideo.isPortrait(), currentVideo.getChannelId());
        ViewGroup.LayoutParams params = bottomContainer.getLayoutParams();
        if (params != null) {
        	params.height =targetHeight;
        	bottomContainer.setLayoutParams(params);
        }
    }

	/**
	 * 监听剧集标题TextView的布局变化，以调整剧集列表View大小
	 * */ 
	private void addEpisodeLayoutListener() {
		// Only when episode tips are shown at a specified location; the listener reacts to layout
		// changes of the title text.
		if(playerMenuUiSetting.getEpisodeListUISetting().isShowTipsInSpecifiedLoc()) {
			TextView titleText = (TextView) findViewById(R.id.panel_menu_title);
			if(titleText != null) {
				titleText.addOnLayoutChangeListener(new EpisodeLayoutChangeListener(this,titleText));
			}
		}
	}

	/**
	 * Index 0 is the "selected" choice, meaning skip on, and 1 "not selected"; the same mapping is
	 * used by initVideoHeadTailGroup and onSkipChoicesSwitched. Head and tail times of 0 or less
	 * hide the tab.
	 */
	private void updateSkipHeadTail() {
		if (currentVideo == null) {
			return;
		}
		
		if (currentVideo.getHeaderTime() <= 0 && currentVideo.getTailerTime() <= 0) {
			tabHost.hideTab(Tabs.TAB_SKIPHT.getTag());
		} else {
			tabHost.showTab(Tabs.TAB_SKIPHT.getTag());

			boolean isSkip = ProjectManager.getInstance().getConfig().shouldSkipVideoHeaderAndTail();
			if (LogUtils.mIsDebug) {
				LogUtils.d(logTag, "updateSkipHT: " + isSkip);
			}
			skipHeadTailGroup.setSelection(isSkip ? 0 : 1);
		}
	}

	/**
	 * Redraws everything that depends on new data, then re-applies the focus path for the last tab
	 * content view, because the bottom view it points down to may have changed with the mode.
	 */
	final void updateUI() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, ">> updateUI");
		}
		
		updateOfflineDefinition(definitions);
		showAssociatives(); // 新数据可以显示推荐视频或剧集列表
		// The download view is refreshed only when it is the tab on screen.
		if (offlineEnabled && Tabs.TAB_OFFLINE.getTag().equals(tabHost.getCurrentTabTag())) {
			downloadView.show();
		}
		
		updateTabFocusPath(focusedView);
		
		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, "<< updateUI");
		}
	}
	
	/**
	 * Does nothing until both associative data and a current video exist.
	 */
	private void showAssociatives() {	
		
		AssociativeData data = associativeData;
		if (LogUtils.mIsDebug) {
			LogUtils.w(logTag, ">> showAssociatives: data=" + data);
		}
		if (data == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(logTag, "<< showAssociatives: data is NULL!");
			}
			return;
		}
		
		if (currentVideo == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(logTag, "<< showAssociatives: current video is NULL!");
			}
			return;
		}
		
		VideoItem curItem = this.currentVideo;
		noDataText.setVisibility(View.GONE);

		String dataTitle = data.getTitle();
		// Raw cast: the same list is read as IMovie items for the gallery and as VideoItem items
		// for the episode markers.
		List<VideoItem> episodes = (List) data.getList();
		
		AssociativeData.AssociativeType type = data.getType();
		
		switch (type) {
		case PLAYLIST:
		case RECOMMENDATION:
			List<IMovie> videoList = data.getList();
			if (LogUtils.mIsDebug) {
				LogUtils.i(logTag, "showAssociatives: dataTitle=" + dataTitle
						+ ", videoList size=" + ((videoList != null) ? videoList.size() : "NULL"));
			}
			if(videoList != null) {
				// With recommendations hidden by configuration, the method returns before making
				// the bottom area visible or updating arrows.
				boolean hideRecommendList = ProjectManager.getInstance().getConfig().isHideRecommendList();
				if(hideRecommendList) {
					return;
				}
				titleText.setText(dataTitle);
				// An empty list shows the no-data message instead of the gallery.
				if (!videoList.isEmpty()) {
					boolean isPortrait = currentVideo.isPortrait();
					if (LogUtils.mIsDebug) {
						LogUtils.d(logTag, "showAssociatives: isPortrait=" + isPortrait);
					}
					// changeMode comes first because it inflates and configures the pager that
					// setVideoList then fills.
					changeMode(isPortrait ? BottomViewMode.MODE_GALLERY_PORT : BottomViewMode.MODE_GALLERY_LAND);
					setVideoList(videoList, isPortrait);
					// Must follow setVideoList, which reads hidden to choose between a full reset
					// and an update.
					hidden = false;
					notifyAssociativesShown(videoList,type, pagerConfig.getNumOfCol(),pager.getCurrentItem());
				} else {
					changeMode(BottomViewMode.MODE_GALLERY_NODATA);
					if (LogUtils.mIsDebug) {
						LogUtils.e(logTag, "showAssociatives: invalid recommendation data!");
					}
				}
			}
			showGalleryArrow(selectedPage);
			break;
			
		case EPISODE:
			int episodeCount = curItem.getEpisodeCount();
            int playOrder = curItem.getPlayOrder();
			if (LogUtils.mIsDebug) {
				LogUtils.i(logTag, "showAssociatives: playOrder/ep count="
						+ playOrder + "/" + episodeCount);
			}
			titleText.setText(dataTitle);
			
			// Both values must be positive; with playOrder 0 the playing episode has no place in
			// the grid.
			if (episodeCount > 0 && playOrder > 0) {
				changeMode(BottomViewMode.MODE_EPISODE_LIST);
				
				addEpisodeLayoutListener();
				
				// Arrow and tips setup runs on the first episode display only.
				if (needInitEpisodeView) {
					setupEpisodeList(episodeCount);
				}

                episodeList.setCornerIconPositionList(getTrailerIndices(episodes));
                episodeList.setTipsContent(getFocusWords(episodes));
                episodeList.setVipCornerList(getVipIndices(episodes));
				// Episode numbers without a playable item, built from the data list and the total
				// count.
				List<Integer> disableEpisodeNoPlayList = getEpisodeNoPlayList(episodes, episodeCount);
				episodeList.setDisableOrderList(disableEpisodeNoPlayList);
                if (hidden) {
					// The full reset selects the playing episode, so playOrder 5 selects index 4;
					// later calls only update the count and leave the current focus alone.
					episodeList.setDataSource(episodeCount, playOrder - 1);
                    hidden = false;
                } else {
				    episodeList.updateDataSource(episodeCount);
                }
			} else {
				changeMode(BottomViewMode.MODE_EPISODE_NODATA);
				if (LogUtils.mIsDebug) {
					LogUtils.e(logTag, "showAssociatives: invalid episode data!");
				}
			}
			updateEpisodeArrows();
			break;
		default:
			break;
		}
		
		// 显示剧集列表界面或者推荐界面
		bottomContainer.setVisibility(View.VISIBLE);
		updateArrows();
	}

    /**
     * With more than 50 episodes and arrows enabled, arrows sized to the item spacing are set and
     * the list's left and right margins each shrink by one spacing, widening it for the arrows.
     * Runs at most once per panel because of needInitEpisodeView.
     */
    private void setupEpisodeList(int episodeCount) {
		needInitEpisodeView = false;
		EpisodeListUISetting episodeListSetting = playerMenuUiSetting.getEpisodeListUISetting();
		
		if (episodeCount > 50 && episodeListSetting.isShowArrowsForParentList()) {
			episodeList.setArrowSize(episodeListSetting.getItemSpacingPx(), episodeListSetting.getItemSpacingPx());
			episodeList.setArrowsResId(episodeListSetting.getLeftArrowNormalResId(),episodeListSetting.getLeftArrowDisabledResId(),episodeListSetting.getRightArrowNormalResId(),episodeListSetting.getRightArrowDisabledResId());
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) episodeList.getLayoutParams();
			if (params != null) {
				params.leftMargin -= episodeListSetting.getItemSpacingPx();
				params.rightMargin -= episodeListSetting.getItemSpacingPx();
				episodeList.setLayoutParams(params);
			}
		}
        if (episodeListSetting.isShowTipsInSpecifiedLoc()) {
            episodeList.setTipsMaxTextNum(episodeListSetting.getTipShowMaxTextNum());
			// 监听剧集列表的布局变化
			episodeList.addOnLayoutChangeListener(new BottomLayoutChangeListener(MenuPanel.this));
		}
	}

	/**
	 * Finds the playing video by a linear scan and turns its index into page and position, using
	 * the column count as items per page: with 6 columns, index 13 gives page 2, position 1. When
	 * it is absent the index stays -1 and nothing is selected.
	 */
	private void updatePagerSelection() {
		ArrayList<VideoItem> datas = (ArrayList<VideoItem>) pager.getDataSourceList();
		if (!ListUtils.isEmpty(datas)) {
			boolean isPortrait = currentVideo.isPortrait();
			int itemCountPerPage = pagerConfig.getNumOfCol();
			int curPlayingItemIndex = -1;
			for (int i = 0, size = datas.size(); i < size; i++) {
				VideoItem candidate = datas.get(i);
				if (currentVideo.isSameVideo(candidate)) {
					curPlayingItemIndex = i;
					break;
				}
			}
			int curPlayingPage = curPlayingItemIndex / itemCountPerPage;
			int curPlayingPos = curPlayingItemIndex % itemCountPerPage;

			if (LogUtils.mIsDebug) {
				LogUtils.d(logTag, "updatePagerSelection: isPortrait=" + isPortrait + ", curPlayingItemIndex="
						+ curPlayingItemIndex + ", curPlayingPage=" + curPlayingPage + ", curPlayingPos="
						+ curPlayingPos);
			}
			
			if (curPlayingItemIndex >= 0) {
				pager.setSelectedPage(curPlayingPage);
				pager.setPagePosition(curPlayingPos);
			}
		} else {
			if (LogUtils.mIsDebug) {
				LogUtils.w(logTag, "updatePagerSelection: datasource is empty!!");
			}
		}
	}

	/**
	 * Only a real transition does work. MODE_NONE just clears the title; the gallery modes
	 * reconfigure the pager for portrait or landscape on each entry; the episode mode reruns
	 * initEpisodeView.
	 */
	private void changeMode(BottomViewMode mode) {
		if (mode == bottomViewMode) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(logTag, "changeMode: same mode(" + mode + ")");
			}
			return;
		}
		bottomViewMode = mode;
		
		switch (mode) {
		case MODE_EPISODE_LIST:
			initEpisodeView();
			
			// 显示剧集列表
			titleText.setVisibility(View.VISIBLE);
			episodeList.setVisibility(View.VISIBLE);
			noDataText.setVisibility(View.GONE);
			break;
			
		case MODE_GALLERY_PORT:
			initPager(true);
			
			// 显示推荐视图
			pager.setVisibility(View.VISIBLE);
			titleText.setVisibility(View.VISIBLE);
			noDataText.setVisibility(View.GONE);
			break;
			
		case MODE_GALLERY_LAND:
			initPager(false);
			
			// 显示推荐视图
			pager.setVisibility(View.VISIBLE);
			titleText.setVisibility(View.VISIBLE);
			noDataText.setVisibility(View.GONE);
			break;
			
		case MODE_EPISODE_NODATA:
			titleText.setVisibility(View.VISIBLE);
			noDataText.setVisibility(View.VISIBLE);
			noDataText.setText(context.getResources().getString(R.string.menu_episode_nodata));
			break;
			
		case MODE_GALLERY_NODATA:
			titleText.setVisibility(View.VISIBLE);
			noDataText.setVisibility(View.VISIBLE);
			noDataText.setText(context.getResources().getString(R.string.menu_episode_nodata));
			// Offline playback gets a download-specific message instead.
			if(currentVideo.getProvider().isOffline()) {
				noDataText.setText(R.string.menu_episode_download_nodata);
			}
			noDataText.setVisibility(View.VISIBLE);
			break;
			
		case MODE_NONE:
			titleText.setText(null);
			break;
		default:
			break;
		}
		
		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, "changeMode: new mode=" + bottomViewMode);
		}
	}

	/**
	 * An empty list leaves the corner icons unchanged. Otherwise the icon list holds at most one
	 * index, the definition of a completed offline copy with a local file; an empty list clears
	 * the icons.
	 */
	private void updateOfflineDefinition(List<QiyiBitStream> definitions) {
		if (ListUtils.isEmpty(definitions)) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(logTag, "updateOfflineDefinition: empty list");
			}
			return;
		}
		
		if (offlineEnabled) {
			IOfflineSource offlineSource = AlbumProviderApi.getAlbumProvider().getOfflineSource();
			OfflineAlbum album = offlineSource.getAlbum(currentVideo.getTvId());
			String localUrl = offlineSource.getLocalVideoUrl(currentVideo.getTvId());
			
			// Offline data counts only when an album exists, its status is COMPLETE and a local
			// URL is present.
			boolean validOfflineData = (album != null)
					&& (album.getStatus() == OfflineAlbum.Status.COMPLETE) && !StringUtils2.isEmpty(localUrl);
			if (LogUtils.mIsDebug) {
				LogUtils.i(logTag, "updateOfflineDefinition: album={" + album + "}, offline path=" + localUrl + ", offline data valid="
						+ validOfflineData);
			}

			List<Integer> cornerIcons = new ArrayList<Integer>();
			int defValue;
			if (validOfflineData) {
				defValue = Utils.parse(album.getDefinite(), ProjectManager.getInstance().getConfig()
                        .getDefaultStreamType());
                if (LogUtils.mIsDebug) {
					LogUtils.d(logTag, "updateOfflineDefinition: parsed definition=" + defValue);
				}
				
				QiyiBitStream offlineBitStream = new QiyiBitStream(defValue);
				// The parsed definition is wrapped in a bit stream so indexOf can match by
				// equality; if no stream matches, -1 is added as it is.
				int offlineDefIndex = definitions.indexOf(offlineBitStream);
				cornerIcons.add(offlineDefIndex);
			}
			
			definitionGroup.setCornerIconList(cornerIcons);
		}
	}
	
	/**
	 * The skip choices are sized, positioned and filled from the current skip setting; a click is
	 * handled by SkipHeadTailCheckedListener.
	 */
	private void initVideoHeadTailGroup() {
		skipHeadTailGroup = (MyRadioGroup) findViewById(R.id.panel_menu_skiphead_content);
		setupMyRadioGroupCommon(skipHeadTailGroup);
		
		// Runs after setupMyRadioGroupCommon has applied item dimensions and background.
		adjustRadioGroupPosition(skipHeadTailGroup);
		
		// Without zoom, the left margin is pulled in by the group's content padding so that
		// padding does not push the items to the right.
		if (!openAnimationEnabled) {
			Rect contentPadding = skipHeadTailGroup.getContentPadding();
			if (LogUtils.mIsDebug) {
				LogUtils.d(logTag, "initDefinitionWidget: content padding=" + contentPadding);
			}
			
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) skipHeadTailGroup.getLayoutParams();
			if (params != null) {
				params.leftMargin -= contentPadding.left;
				skipHeadTailGroup.setLayoutParams(params);
			}
		}

		Resources resources = context.getResources();
		// Index 0 is the "selected" label and 1 "not selected"; the initial choice maps skip
		// enabled to 0.
		List<String> choiceNames = Arrays.asList(new String[] { resources.getString(R.string.menu_selected),
				resources.getString(R.string.menu_not_selected) });
		boolean shouldSkip = ProjectManager.getInstance().getConfig().shouldSkipVideoHeaderAndTail();
		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, "initSkipHeaderTailChoices: " + shouldSkip);
		}
		skipHeadTailGroup.setDataSource(choiceNames, shouldSkip ? 0 : 1);
		skipHeadTailGroup.setOnItemClickListener(new SkipHeadTailCheckedListener(this));
		
		// smart TV setting
		if (ProjectManager.getInstance().getConfig().isEnableHardwareAccelerated()) {
			int count = skipHeadTailGroup.getChildCount();
			for (int i = 0; i < count; i++) {
				skipHeadTailGroup.getChildAt(i).setLayerType(View.LAYER_TYPE_HARDWARE, null);
			}
		}
	}
	
	/**
	 * The definition group sits in a horizontal scroll view inside a container;
	 * setupHorizontalScrollView reads radioGroupUiSetting, so setupMyRadioGroupCommon must come
	 * first.
	 */
	private void initDefinitionGroup() {
		horizontalScrollView = (HorizontalScrollView) findViewById(R.id.panel_menu_definition_hscroll);
		definitionGroup = (MyRadioGroup) findViewById(R.id.panel_menu_definition_group);
		definitionContainer = (LinearLayout) findViewById(R.id.panel_menu_definition_content);
		setupMyRadioGroupCommon(definitionGroup);
		setupHorizontalScrollView(definitionGroup, definitionContainer, horizontalScrollView);
		
		// This corner icon marks the offline definition chosen by updateOfflineDefinition.
		definitionGroup.setCornerIconResId(playerMenuUiSetting.getDefCornerIconResId());
		FrameLayout.LayoutParams cornerParams = playerMenuUiSetting.getDefCornerImgLayoutParams();
		if (cornerParams != null) {
			definitionGroup.setCornerImageParams(cornerParams);
		}
		
		if (!openAnimationEnabled) {
			Rect contentPadding = definitionGroup.getContentPadding();
			if (LogUtils.mIsDebug) {
				LogUtils.d(logTag, "initDefinitionWidget: content padding=" + contentPadding);
			}
			
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) definitionGroup.getLayoutParams();
			if (params != null) {
				params.leftMargin -= contentPadding.left;
				definitionGroup.setLayoutParams(params);
			}
		}
		
		definitionGroup.setOnItemClickListener(new DefinitionCheckedListener(this));
	}
	
	/**
	 * Same steps as the skip group, with the initial choice taken from the 2D-to-3D model setting.
	 */
	private void init2Dto3DWidget() {
		radioGroup2Dto3D = (MyRadioGroup) findViewById(R.id.panel_menu_threedtwod_content);
		setupMyRadioGroupCommon(radioGroup2Dto3D);
		
		adjustRadioGroupPosition(radioGroup2Dto3D);

		if (!openAnimationEnabled) {
			Rect contentPadding = radioGroup2Dto3D.getContentPadding();
			if (LogUtils.mIsDebug) {
				LogUtils.d(logTag, "init2Dto3DWidget: content padding=" + contentPadding);
			}

			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) radioGroup2Dto3D.getLayoutParams();
			if (params != null) {
				params.leftMargin -= contentPadding.left;
				radioGroup2Dto3D.setLayoutParams(params);
			}
		}

		Resources resources = context.getResources();
		List<String> choiceNames = Arrays.asList(new String[] { resources.getString(R.string.menu_selected),
				resources.getString(R.string.menu_not_selected) });
		boolean is2To3Model = ProjectManager.getInstance().getConfig().is2DTo3DModel();
		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, "init2Dto3DWidget: is2Dto3DEnabled=" + is2To3Model);
		}
		radioGroup2Dto3D.setDataSource(choiceNames, is2To3Model ? 0 : 1);
		radioGroup2Dto3D.setOnItemClickListener(new Dolby2Dto3DCheckedListener(this));
		
		if (ProjectManager.getInstance().getConfig().isEnableHardwareAccelerated()) {
			int count = radioGroup2Dto3D.getChildCount();
			for (int i = 0; i < count; i++) {
				radioGroup2Dto3D.getChildAt(i).setLayerType(View.LAYER_TYPE_HARDWARE, null);
			}
		}
	}
	
	/** 
	 * 初始化剧集界面 
	 * */
	private void initEpisodeView() {
		// 延迟加载剧集UI
		if (episodeList == null) {
			// The stub is inflated once; later entries into the episode mode reuse the view.
			episodeList = (EpisodeListView) ((ViewStub) findViewById(R.id.panel_menu_episode_list_viewstub)).inflate();
		}
		// Styling, listeners and arrow layout are applied on every entry into MODE_EPISODE_LIST,
		// so the arrows move to episode positions after a gallery mode placed them elsewhere.
		EpisodeListUISetting episodeListSetting = playerMenuUiSetting.getEpisodeListUISetting();
		episodeList.setItemBackgroundResource(episodeListSetting.getItemBgResId());
		episodeList.setDimens(new int[] { episodeListSetting.getItemWidthPx(), episodeListSetting.getItemHeigthPx(), episodeListSetting.getItemSpacingPx() }, episodeListSetting.getItemSpacingPx());
		episodeList.setItemTextStyle(episodeListSetting.getItemTextSizeId(), episodeListSetting.getItemTextColorNormal(), episodeListSetting.getItemTextColorFocused());

        if (episodeListSetting.getCornerImgMargins() != null) {
            episodeList.setCornerImgMargins(episodeListSetting.getCornerImgMargins());
        }
        episodeList.setTipsShowLocation(episodeListSetting.getTipsShowLocation());
		
        episodeList.setItemDisableTextStyle(0xFF5B5B5B, 0xB2FFFFFF);
        episodeList.setTipsTextColor(episodeListSetting.getTipsTextColor());
        episodeList.setCornerIconResId(episodeListSetting.getCornerIconResId());
        //vip角标
        episodeList.setVipIconResId(R.drawable.player_vip);
        episodeList.setTipsBgResId(episodeListSetting.getTipsBgResId());
        episodeList.setTipsTextSizeResId(episodeListSetting.getTipsTextSizeResId());
		episodeList.setZoomEnabled(openAnimationEnabled);
		
		episodeList.setAutoFocusSelection(true);
		// Down from the episode list stays on it.
		episodeList.setNextFocusDownId(episodeList.getId());
		
		// 仅在无缩放的情况下才需要重置UI偏移
		if (!openAnimationEnabled) {
			Rect contentPadding = episodeList.getContentPadding();
			if (LogUtils.mIsDebug) {
				LogUtils.d(logTag, "initEpisodeView: content padding=" + contentPadding);
			}
			
			ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) episodeList.getLayoutParams();
			if (params != null) {
				params.leftMargin -= contentPadding.left;
				episodeList.setLayoutParams(params);
			}
		}

        episodeList.setOnEpisodeClickListener(new EpisodeClickListener(this));
        episodeList.setOnEpisodeFocusChangeListener(new EpisodeFocusChangeListener(this));
		
		episodeList.setVisibility(View.VISIBLE);
		int topMargin = context.getResources().getDimensionPixelSize(R.dimen.dimen_32dp),
			leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dimen_10dp),
			rightMargin = context.getResources().getDimensionPixelSize(R.dimen.episode_arrow_right_margin);
			// Episode arrows sit 32dp from the top, 10dp from the left and at the episode arrow
			// margin on the right.
			setArrowLayout(prevPageArrow, topMargin, leftMargin, 0, RelativeLayout.ALIGN_PARENT_LEFT);
			setArrowLayout(nextPageArrow, topMargin ,0, rightMargin, RelativeLayout.ALIGN_PARENT_RIGHT);
	}
	
	/**
	 * 处理快进/快退事件，实现翻页的效果 
	 * */
	@Override
	public boolean onDlnaKeyEvent(DlnaKeyEvent event, MSMessage.KeyKind direction) {
		// Handles only fling events while the panel is shown: LEFT turns one page back, RIGHT one
		// forward, any other direction returns false. The event is consumed only when the gallery
		// pager has focus.
		if (isShown() && event == DlnaKeyEvent.FLING) {
			int offset = 1;
			switch (direction) {
			case LEFT:
				offset = -1;
				break;
			case RIGHT:
				offset = 1;
				break;
			default:
				if (LogUtils.mIsDebug) {
					LogUtils.w(logTag, "invalid key for fling event: " + direction);
				}
				return false;
			}
			
			if (pager != null && pager.hasFocus()) {
				turnPageByOffset(offset);
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Turns the gallery by offset pages without wrapping, and only in gallery modes with the pager
	 * focused. Focus lands on the first item when moving forward and on the last column when
	 * moving back.
	 */
	private void turnPageByOffset(int offset) {
		if (offset == 0 || !pager.hasFocus()) {
			return;
		}
		
		if (bottomViewMode != BottomViewMode.MODE_GALLERY_LAND && bottomViewMode != BottomViewMode.MODE_GALLERY_PORT) {
			return;
		}
		
		GridViewPager pager = MenuPanel.this.pager;
		// Page count from the adapter, the upper bound for clamping.
		int totalPage = pager.getAdapter().getCount();
		//当前页
		int curItemIndex = pager.getCurrentItem();
		//目的页
		int destPageIndex = 0;
		
		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, "turnPageByOffset(" + offset + "): currentPageIndex=" + curItemIndex);
		}
		
		/**
		 * 计算新的目标页，且处于边界时不会循环
		 * */
		destPageIndex = curItemIndex + offset;
		// Example: 4 pages, on page 3, offset +1 gives 4, clamped to 3; since that equals the
		// current page nothing happens. From page 2 with -1, page 1 is shown with position
		// columns-1.
		if (destPageIndex < 0) {
			destPageIndex = 0;
		} else if (destPageIndex >= totalPage) {
			destPageIndex = totalPage - 1;
		}
		
		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, "turnPageByOffset(" + offset + "): destPageIndex=" + destPageIndex);
		}

		if (destPageIndex != curItemIndex) {
			int itemCount = pagerConfig.getNumOfCol();
			if (LogUtils.mIsDebug) {
				LogUtils.d(logTag, "turnPageByOffset(" + offset + "): itemCountPerPage" + itemCount);
			}

			// 正数则选择新页的第一项，负数则选择新页的最后项
			int selectedPos = 0;
			if (offset < 0) {
				selectedPos = itemCount - 1;
			}
			if (LogUtils.mIsDebug) {
				LogUtils.d(logTag, "turnPageByOffset(" + offset + "): pagePosition=" + selectedPos);
			}

			// Change to pager to new page
			pager.setCurrentItem(destPageIndex);
			
			// Sets focus on destination item
			pager.setPagePosition(selectedPos);
		}
	}
	
	/**
	 * Records the tab content view and wires D-pad focus as a vertical chain: tab indicator down
	 * to the content, content down to the bottom view and up to the tab bar, bottom view back up
	 * to the content.
	 */
	void updateTabFocusPath(View focusable) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, "updateTabFocusPath: " + focusable);
		}
		focusedView = focusable;
		
		View currentTabView = tabHost.getCurrentTabView();
		TabWidget tabWidget = tabHost.getTabWidget();
		
		// Nothing is wired until a current tab exists.
		if (currentTabView != null && tabWidget != null ) {
			View bottomView = null;

			switch (bottomViewMode) {
			case MODE_EPISODE_LIST:
				bottomView = episodeList;  // 剧集列表
				break;
			case MODE_GALLERY_PORT:
			case MODE_GALLERY_LAND:
				bottomView = pager;  // 推荐列表
				break;
			default:
				break;
			}
			if (LogUtils.mIsDebug) {
				LogUtils.d(logTag, "updateTabFocuses: focusable={" + focusable + "}, currentTab={" + currentTabView
						+ "}, bottomView={" + bottomView + "}, tabWidget={" + tabWidget + "}");
			}

			if (focusable != null) {
				currentTabView.setNextFocusDownId(resolveFocusTarget(focusable).getId());
				// With no bottom view, or one that cannot take focus, down from the content stays
				// on it.
				focusable.setNextFocusDownId((bottomView == null || !bottomView.isFocusable()) ? focusable.getId() : bottomView.getId());
				
				focusable.setNextFocusUpId(tabWidget.getId());
				
				if (bottomView != null) {
					bottomView.setNextFocusUpId(resolveFocusTarget(focusable).getId());
				}
			} else {
				// current tab has no focusable view -> 仅配置Tab标签控件向下转移的焦点目标
				currentTabView.setNextFocusDownId((bottomView == null) ? tabWidget.getId() : bottomView.getId());
				if (bottomView != null) {
					bottomView.setNextFocusUpId(tabWidget.getId());
				}
			}
		}
	}
	
	/**
	 * Radio groups are entered through their first focusable child; other views are used as they
	 * are.
	 */
	private View resolveFocusTarget(View focusable) {
		return (focusable instanceof MyRadioGroup) ? ((MyRadioGroup) focusable).getFirstFocusableChild() : focusable;
	}
	
	/**
	 * Applies the text, color, background, size, zoom and divider settings shared by all menu
	 * radio groups, and sets radioGroupUiSetting for later use.
	 */
	private void setupMyRadioGroupCommon(MyRadioGroup radioGroup) {
		radioGroupUiSetting = playerMenuUiSetting.getMyRadioGroupUISetting();
		
		radioGroup.setTextSize(radioGroupUiSetting.getTextSize());
		radioGroup.setTextColors(
				radioGroupUiSetting.getTextColorDefault(),
				radioGroupUiSetting.getTextColorSelected(),
				radioGroupUiSetting.getTextColorFocused(),
				radioGroupUiSetting.getTextColorDisabled()
				);
		radioGroup.setItemBackground(radioGroupUiSetting.getItemBgRestId());
		radioGroup.setDimens(new int[] { radioGroupUiSetting.getRawItemWidthPx(), radioGroupUiSetting.getRawItemHeightPx() });
		radioGroup.setZoomEnabled(openAnimationEnabled);
		radioGroup.setChildAutoAlignTop(false);
		
		radioGroup.setContentSpacing(radioGroupUiSetting.getContentSpacingPx());
		radioGroup.setDividerPadding(context.getResources().getDimensionPixelSize(
				R.dimen.radiogroup_divider_padding));
		// 7: 开头、中间、结尾均显示分割线；0: 不显示
		radioGroup.setShowDivider(radioGroupUiSetting.isShowDivider() ? 7 : 0);
		radioGroup.setDividerDrawable(R.drawable.menu_definition_grp_divider);
	}
	
	/**
	 * Sets the group's height to one padded item and lifts it by the background's top padding so
	 * the visible item lines up with the content area's top; a top padding of 8 turns a top margin
	 * of 20 into 12. Needs margin layout params.
	 */
	private void adjustRadioGroupPosition(MyRadioGroup radioGroup) {
		int itemHeight = radioGroup.getItemPaddedHeight();
		Rect paddings = radioGroup.getBgDrawablePaddings();
		
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) radioGroup.getLayoutParams();
		params.height = itemHeight;
		params.topMargin -= paddings.top;
		radioGroup.setLayoutParams(params);
		
		LogUtils.d(logTag, "adjustRadioGroupPosition: params.height=" + params.height + ", params.topMargin="
                + params.topMargin);
	}
	
	/**
	 * Lays out the scrolling definition row so zoomed items are not cut at its ends. Example: item
	 * width 200 and default zoom ratio 1.1 give zoomOffset 20; with an item background left
	 * padding of 12 and content margin 40, the scroll view's left margin becomes 8, the group's
	 * left margin 32 and its right margin 20, so the first item's visible edge falls back at 40
	 * with room to grow on both sides.
	 */
	private void setupHorizontalScrollView(MyRadioGroup radioGroup, LinearLayout parent,
			HorizontalScrollView horizontalScrollView) {
		int gap = radioGroupUiSetting.getRawItemWidthPx();
		int itemHeight = radioGroup.getItemPaddedHeight();
		int zoomOffset = (int) (gap * (AnimationUtils.getDefaultZoomRatio() - 1f));
		Rect paddings = radioGroup.getBgDrawablePaddings();
		
		ViewGroup.MarginLayoutParams parentParams = (ViewGroup.MarginLayoutParams) parent.getLayoutParams();
		ViewGroup.MarginLayoutParams groupParams = (ViewGroup.MarginLayoutParams) radioGroup.getLayoutParams();
		
		// 重设水平滚动视图容器的高度：确保刚好能够完整展示滚动子视图，消除顶部和底部的多余空隙
		parentParams.height = itemHeight;
		// When the tab content has a background, its top padding is subtracted as well, lifting
		// the row by both paddings.
		if (playerMenuUiSetting.getTabContentBgResId() != 0) {
			Drawable drawable = context.getResources().getDrawable(playerMenuUiSetting.getTabContentBgResId());   
			Rect rect = new Rect();
			drawable.getPadding(rect);
			int tabContentBgTop = rect.top;
			int topMargin = tabContentBgTop;
			parentParams.topMargin -= paddings.top+topMargin;
		}else {
			parentParams.topMargin -= paddings.top;			
		}
		
		
		int resId = radioGroupUiSetting.getItemBgRestId();    //获取定义ItemBg
		Drawable drawable = context.getResources().getDrawable(resId);   
		Rect rect = new Rect();
		drawable.getPadding(rect);
		int itemPaddingLeft = rect.left;
		
		ViewGroup.MarginLayoutParams hParams = (ViewGroup.MarginLayoutParams) horizontalScrollView.getLayoutParams();
		int leftMargin = playerMenuUiSetting.getTabContentMarginPx();
		hParams.leftMargin = leftMargin - (zoomOffset + itemPaddingLeft);  //调整整个HorizontalScrollView的左边距			
		int itemMargin = itemPaddingLeft + zoomOffset ;
		groupParams.leftMargin = itemMargin;  //让起始点等于leftMargin
		groupParams.rightMargin = zoomOffset;  
		radioGroup.setLayoutParams(groupParams);
		
		parent.setLayoutParams(parentParams);
		horizontalScrollView.setLayoutParams(hParams);
		
		LogUtils.d(logTag, "setupHorizontalScrollView: params.height=" + parentParams.height
				+ ", params.topMargin=" + parentParams.topMargin);
	}
	
	/**
	 * 设置离线view相关内容
	 */
	public void setupDownloadView(DownloadView downloadView) {
		// Gives the download view its desirable height, measured through the downloadView field,
		// and when that is taller than the tab content, centers it by a negative top margin.
		// Example: height 400 in a 300 content area gives -50, minus the content background's top
		// padding if one is set. When it fits, the top margin stays as it was.
		ViewGroup.MarginLayoutParams oldParams = (ViewGroup.MarginLayoutParams)downloadView.getLayoutParams();
		
		// 先设置一个初始高度，确保离线缓存TAB界面完整显示
		// 计算新位置
		int listHeight = this.downloadView.getDesirableHeight();
		int tabContentHeight = playerMenuUiSetting.getTabContentHeightPx();
		oldParams.height = listHeight;
		if (listHeight > tabContentHeight) {
			// 保持视图的纵向位置居中
			if (playerMenuUiSetting.getTabContentBgResId() != 0) {
				Drawable tabContentBg = context.getResources().getDrawable(playerMenuUiSetting.getTabContentBgResId());   
				Rect tabContentPadding = new Rect();
				tabContentBg.getPadding(tabContentPadding);
				int tabContentBgTop = tabContentPadding.top;
				oldParams.topMargin = -((listHeight - tabContentHeight) / 2) - tabContentBgTop;
			}else {
				oldParams.topMargin = -((listHeight - tabContentHeight) / 2);				
			}
			
		}
		downloadView.setLayoutParams(oldParams);
		
	}
	
	// ---------- 监听器回调函数 ----------
	
	@Override
	public void onTabCountChanged(int newTabCount) {
		// Every change in indicator count re-applies the focus constraints, so the first and last
		// tabs of the new set stop wrapping.
		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, "onTabCountChanged: " + newTabCount);
		}
		constrainTabWidgetFocuses();
	}

	/**
	 * Recolors every indicator, rewires focus for the new tab's content and manages the download
	 * view's listener and visibility. The selected indicator's background is dropped while it
	 * holds focus, since onTabFocusChange draws the focused state on the indicator icon instead.
	 */
	@Override
	public void onTabChanged(String newTabTag) {
		Log.d(logTag, "onTabChanged: " + newTabTag);
		
		View currentIndicator = tabHost.getCurrentIndicator();
		int count = tabHost.getIndicatorCount();
		int selectedTextColor = playerMenuUiSetting.getTabTextColorSelected();
		int normalTextColor = playerMenuUiSetting.getTabTextColorNormal();
		for (int i = 0; i < count; i++) {
			View tabView = tabHost.getIndicator(i);
			boolean isCont = tabView.equals(currentIndicator);
			TextView indicatorText = (TextView) tabView.findViewById(R.id.panel_menu_indicator_text);
			indicatorText.setTextColor(isCont ? selectedTextColor : normalTextColor);
			
			if (isCont) {
				// 选中有焦点和没焦点，需要区分
				if (!tabView.hasFocus()) {
					tabView.setBackgroundResource(playerMenuUiSetting.getTabItemBgSelectedId());
				}else {
					tabView.setBackgroundResource(0);
				}
			} else {
				tabView.setBackgroundResource(playerMenuUiSetting.getTabItemBgNormalId());
			}
		}
		// 需要根据当前标签，更新定义/剧集/离线缓存/3D-2D界面的焦点转移
		switch (findTabByTag(newTabTag)) {
		// findTabByTag maps unknown tags, null included, to TAB_DEFINITION, so the switch always
		// reaches a tab case.
		case TAB_DEFINITION:
			updateTabFocusPath(definitionGroup);
			updateOfflineDefinition(definitions);
			break;
		case TAB_SKIPHT:
			updateTabFocusPath(skipHeadTailGroup);
			break;
		case TAB_OFFLINE:
			// Removing before adding keeps a single registration when the offline tab is entered
			// again.
			downloadView.removeStateListener(this);
			downloadView.addStateListener(this);
			downloadView.show();
			break;
		case TAB_2DTO3D:
			updateTabFocusPath(radioGroup2Dto3D);
			break;
		default:
			break;
		}
		
		// Leaving the offline tab unregisters and hides the download view; this runs after the
		// switch and before currentTabTag is overwritten.
		if (findTabByTag(currentTabTag) == Tabs.TAB_OFFLINE && findTabByTag(newTabTag) != Tabs.TAB_OFFLINE) {
			// 离开离线缓存标签页时取消注册监听
			downloadView.removeStateListener(this);
			downloadView.hide2();
		}
		
		currentTabTag = newTabTag;
	}

	/**
	 * A focused indicator loses its background and padding while its icon takes the focused
	 * background and zooms in; losing focus restores every indicator's selected or normal
	 * background and zooms the icon out. Text turns the focused color, or on blur the selected
	 * color for the current tab and the normal color for the rest.
	 */
	@Override
	public void onTabFocusChange(View tabItemView, boolean hasFocus) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, "onTabFocusChange: tab tag=" + tabItemView.getTag() + ", hasFocus=" + hasFocus);
		}
		int selectedTextColor = playerMenuUiSetting.getTabTextColorSelected();
		int normalTextColor = playerMenuUiSetting.getTabTextColorNormal();
		int focusedTextColor = playerMenuUiSetting.getTabTextColorFocused();
		View indicatorIcon = tabItemView.findViewById(R.id.panel_menu_indicator_icon);
		
		if (hasFocus) {
			tabItemView.setBackgroundResource(0);
			tabItemView.setPadding(0, 0, 0, 0);
			
			indicatorIcon.setBackgroundResource(playerMenuUiSetting.getTabItemBgFocusedId());
			AnimationUtils.zoomIn(indicatorIcon);
		} else {
			View currentIndicator = tabHost.getCurrentIndicator();
			int count = tabHost.getIndicatorCount();
			for (int i = 0; i < count; i++) {
				View tabView = tabHost.getIndicator(i);
				if (tabView.equals(currentIndicator)) {
					tabView.setBackgroundResource(playerMenuUiSetting.getTabItemBgSelectedId());
				} else {
					tabView.setBackgroundResource(playerMenuUiSetting.getTabItemBgNormalId());
				}
			}
			
			indicatorIcon.setBackgroundResource(0);
			AnimationUtils.zoomOut(indicatorIcon);
		}
		tabHost.getTabWidget().invalidate();
		
		TextView text = (TextView) tabItemView.findViewById(R.id.panel_menu_indicator_text);
		text.setTextColor(!hasFocus ? (tabHost.getCurrentIndicator() == tabItemView ? selectedTextColor : normalTextColor)
				: focusedTextColor);
	}
	
	/**
	 * Linear search by tag with TAB_DEFINITION as the fallback.
	 */
	private Tabs findTabByTag(String tag) {
		Tabs tabs = Tabs.TAB_DEFINITION;
		for (Tabs tabItem : Tabs.values()) {
			if (tabItem.getTag().equals(tag)) {
				tabs = tabItem;
				break;
			}
		}
		
		return tabs;
	}
	
	@Override
	public void onViewShown() {
		autoHideHandler.removeMessages(1);
	}
	
	@Override
	public void onViewHidden() {
		// Posts message 1 after 10 seconds. onViewShown removes the same message code, so both
		// must stay in step.
		autoHideHandler.sendEmptyMessageDelayed(1, 10000L);
	}

	 /**
     * 显示翻页按钮
     * @param selectedPage 当前选中页
     */
    final void showGalleryArrow(int selectedPage) {
    	// Page 0 shows only the next arrow when there is more than one page, the last page shows
    	// only the previous arrow and any middle page shows both: with 3 pages, page 0 shows next,
    	// page 1 both, page 2 previous. Before the pager is inflated the count is 0 and page 0
    	// hides both.
    	LogUtils.d(logTag, "showGalleryArrow selectedPage = " + selectedPage);
    	int curCount = 0;
    	if(pager != null) {   // pager可能尚未加载
    		curCount = pager.getPageCount();
    	}
    	int count = 0;
    	if(selectedPage == 0) {
    		if(curCount > 1) {
    			prevPageArrow.setVisibility(View.GONE);
    			nextPageArrow.setVisibility(View.VISIBLE);
    		} else {
    			prevPageArrow.setVisibility(View.GONE);
    			nextPageArrow.setVisibility(View.GONE);
    		}
    	} else if(selectedPage == (count = (curCount-1))) {
    		prevPageArrow.setVisibility(View.VISIBLE);
    		nextPageArrow.setVisibility(View.GONE);
    	} else {
    		prevPageArrow.setVisibility(View.VISIBLE);
    		nextPageArrow.setVisibility(View.VISIBLE);
    	}
    }
	
	/**
	 * Every mode other than the episode list, MODE_NONE included, uses the gallery rule.
	 */
	private void updateArrows() {
		if (bottomViewMode == BottomViewMode.MODE_EPISODE_LIST) {
			updateEpisodeArrows();
		} else {
			showGalleryArrow(selectedPage);
		}
	}

	private void updateEpisodeArrows() {
		// 仅当有剧集选择界面时处理
		if (episodeList != null && associativeData != null) {
			// Ten or more entries in the associative list show both arrows; fewer fit one page and
			// hide them.
			if (associativeData.getList().size() >= 10) {
				prevPageArrow.setVisibility(View.VISIBLE);
				nextPageArrow.setVisibility(View.VISIBLE);
			} else {
				//剧集界面只有一页。
				prevPageArrow.setVisibility(View.GONE);
				nextPageArrow.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * New params on each call replace any earlier rules and margins; location is a RelativeLayout
	 * rule such as ALIGN_PARENT_LEFT.
	 */
	private void setArrowLayout(ImageView arrowimageview, int topMargin, int leftMargin, int rightMargin, int location){
		RelativeLayout.LayoutParams arrowlayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		arrowlayoutParams.setMargins(leftMargin, topMargin, rightMargin, 0);
		arrowlayoutParams.addRule(location);
		arrowimageview.setLayoutParams(arrowlayoutParams);
	}

    /**
     * In gallery modes, exposes each item of the pager's current adapter to the scene menu twice:
     * once by album name, once by its 1-based position text.
     */
    @Override
    protected void onSceneActionsShown(SceneMenu menu) {
        switch (bottomViewMode) {
            case MODE_GALLERY_PORT:
            case MODE_GALLERY_LAND:
                // add all the items in the current page pager
                ViewAdapter adapter = pager.getCurAdapter();
                if (adapter != null) {
                    int count = adapter.getCount();
                    if (count > 0) {
                        if (LogUtils.mIsDebug) {
                            LogUtils.d(logTag, "onGetSceneAction: curPageItemCountPort=" + count);
                        }
                        for (int i = 0; i < count; i++) {
                            VideoItem vi = (VideoItem) adapter.getItem(i);
                            menu.addAction(vi.getAlbumName(), new SceneActionCallback(this, vi));
                            String text = context.getResources().getString(R.string.menu_associative_episode_order,
                                    (i + 1));
                            menu.addIndexAction(text, new SceneActionCallback(this, vi));
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the group's selection in step when the definition changes from outside; the group is
     * null before init.
     */
    @Override
    protected void onDefinitionSwitched(int index) {
        if (definitionGroup != null) {
            definitionGroup.setSelection(index);
        }
    }

    /**
     * Same 0/1 mapping as the skip group's data source.
     */
    @Override
    protected void onSkipChoicesSwitched(boolean skip) {
        if (skipHeadTailGroup != null) {
            skipHeadTailGroup.setSelection(skip ? 0 : 1);
        }
    }
    
    /**
     * Returns null for an empty list or a negative count. Otherwise the expected orders 1..count,
     * capped at 10000, and the positive album orders found in the data go as two sorted sets to
     * CollectionUtils.symDifference, whose result is returned as a list in its iteration order.
     * Example: count 5 and orders [1, 2, 4] give {1,2,3,4,5} and {1,2,4}.
     */
    private List<Integer> getEpisodeNoPlayList(List<VideoItem> videoList, int count) {
		LogUtils.d(logTag, "getEpisodeNoPlayList episodeCount=" + count);
    	if(ListUtils.isEmpty(videoList) || count < 0) {
    		LogUtils.d(logTag, "getEpisodeNoPlayList return");
    		return null;
    	}
    	List<Integer> actualEpisodes = new ArrayList<Integer>();
    	if(count >=10000) {
    		count = 10000;
    	}
    	for(int i = 1 ; i <= count ; i++) {
    		actualEpisodes.add(i);
    	}
		LogUtils.d(logTag, "getEpisodeNoPlayList actualEpisodes.size = " + actualEpisodes.size());
    	List<Integer> realEpisodes = new ArrayList<Integer>();
    	// Iterates over a copy of the list, not the list passed in.
    	List<VideoItem> videos = new ArrayList<VideoItem>(videoList);
    	for(VideoItem it : videos) {
    		int order = it.getAlbum().order;
    		if(order > 0) {
    			realEpisodes.add(order);
    		}
    	}
		LogUtils.d(logTag, "getEpisodeNoPlayList realEpisodes.size = " + realEpisodes.size());
    	TreeSet<Integer> treeSet = new TreeSet<Integer>(actualEpisodes);
    	TreeSet<Integer> realTreeSet = new TreeSet<Integer>(realEpisodes);
		LogUtils.d(logTag, "getEpisodeNoPlayList before CollectionUtils.symDifference");
    	treeSet = CollectionUtils.symDifference(treeSet, realTreeSet);
		LogUtils.d(logTag, "getEpisodeNoPlayList after CollectionUtils.symDifference treeSet.size" + treeSet.size());
		return new ArrayList(treeSet);
    }

}
