/*
 * Shows a carousel player's bottom menu panel, where associative videos (recommendations or a
 * playlist) appear in a paged grid with left/right arrows and a timeline strip. initViews inflates
 * the layout and calls findViews, which inflates the pager stub and adds the timeline.
 * showAssociatives picks a BottomViewMode through changeMode, which configures the pager and
 * arrows only when the mode actually changes. It then feeds the list through setVideoList2 and
 * locates the playing carousel program with updatePagerSelection. bottomViewMode, curPlayingPage,
 * pagePosition and pageIndex are shared by these steps and read back in doShow, the arrow logic
 * and DLNA fling paging.
 */
package com.velreren.video.player.ui.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.sdk.player.AssociativeData;
import com.velreren.sdk.player.IMovie;
import com.velreren.sdk.player.SourceType;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.QiyiBitStream;
import com.velreren.sdk.player.ui.IDownloadView;
import com.velreren.sdk.player.ui.IDownloadViewStatusListener;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.multiscreen.model.SceneActionRegistry;
import com.velreren.video.player.event.DlnaKeyEvent;
import com.velreren.video.player.event.DlnaKeyEventListener;
import com.velreren.video.player.ui.FocusedVideoInfo;
import com.velreren.video.player.ui.layout.adapter.BaseVideoAdapter;
import com.velreren.video.player.ui.widget.StorageListener;
import com.velreren.video.player.ui.widget.TabChangeListener;
import com.velreren.video.player.ui.widget.TimeLineView;
import com.velreren.video.project.AppConfigProvider;
import com.velreren.video.project.ui.style.MenuPanelStyle;
import com.velreren.video.project.ui.style.RadioGroupStyle;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.widget.MyRadioGroup;
import com.velreren.video.widget.adapter.ViewAdapter;
import com.velreren.video.widget.view.GridViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Several of the listener callbacks below are empty or only log; the panel's real work is in the
 * associative and paging methods.
 */
public class CarouselMenuPanel extends AbsMenuPanel implements  IDownloadViewStatusListener, DlnaKeyEventListener, TabChangeListener, StorageListener 
{
	/**
	 * The arrows' visibility is set by showGalleryArrow and their placement by layoutArrow.
	 */
	private ImageView leftArrow;
	private ImageView rightArrow;
	// style
	private MenuPanelStyle uiStyle;
	private RadioGroupStyle radioStyle;
	// flag
	private boolean isFirstLayout = true;
	/**
	 * Starts as MODE_NONE so the first switch to a gallery mode always runs setupPagerAndArrows;
	 * setVideo can reset it to MODE_NONE to force that setup again.
	 */
	private BottomViewMode bottomViewMode = BottomViewMode.MODE_NONE;

	// gallery or episode video data
	private int playingIndex = -1;
	/**
	 * 引用VideoList的program_id的index
	 */
	private int curPlayingPage;
	/**
	 * Column of the playing item within its page, from updatePagerSelection; it becomes -1 when
	 * the program is not found, and doShow then skips restoring it.
	 */
	private int pagePosition;
	/**
	 * not equel with curpage, just relate to the pagination arithmetic
	 */
	int pageIndex = 0;

	private TextView emptyText;

	View focusedView;

	/**
	 * Created once per panel and bound to this instance.
	 */
	private IDownloadView.OnFocusableChangedListener focusableListener = new FocusableChangedListener(this);

	
	/**
	 * Must run after the layout is inflated into this view, which is why initViews calls it last.
	 */
	private void findViews() {
		emptyText = (TextView) findViewById(R.id.player_tabpanel_menu_empty_text);
		emptyText.setGravity(Gravity.CENTER);
		leftArrow = (ImageView) findViewById(R.id.gallery_arrow_left);
		rightArrow = (ImageView) findViewById(R.id.gallery_arrow_right);
			
		// A ViewStub can be inflated only once and is then removed from the hierarchy, so the
		// pager is inflated only while the field is still null.
		if(galleryPager == null){
			ViewStub stub = (ViewStub)findViewById(R.id.viewStub_playerBottomGallery);
			galleryPager = (GridViewPager)stub.inflate();
		}
		
		// Pointing up and down focus at the pager itself keeps D-pad up/down from moving focus out
		// of the grid.
		galleryPager.setNextFocusDownId(galleryPager.getId());
		galleryPager.setNextFocusUpId(galleryPager.getId());
		initTimeLine();
	}

	/**
	 * The timeline is built in code and added as the last child, after the inflated layout, so it
	 * sits above the earlier children.
	 */
	private void initTimeLine() {
		timeLine = new TimeLineView(context);
		timeLine.setOffset(context.getResources().getDimensionPixelSize(2131362735));
		timeLine.setMarginTop(context.getResources().getDimensionPixelSize(2131362894));
		timeLine.setTimeSpan(context.getResources().getDimensionPixelSize(2131362918));
		timeLine.setTimeStartSpan(context.getResources().getDimensionPixelSize(2131362872));
		addView(timeLine);
	}
	/**
	 * Keeps down, left and right focus on the pager; up was already routed the same way in
	 * findViews.
	 */
	private void resetFocusRoutes() {
		galleryPager.setNextFocusDownId(galleryPager.getId());
		galleryPager.setNextFocusRightId(galleryPager.getId());
		galleryPager.setNextFocusLeftId(galleryPager.getId());
	}
	/**
	 * Apply the new configuration parameters to the given pager.
	 * 
	 * @param pager
	 *            pager to apply
	 * @param pagerConfig
	 *            new configuration parameters
	 */
	private void applyNewConfigToPager(GridViewPager pager, PagerConfig pagerConfig) 
	{
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "applyNewConfigToPager");
		}

		// Refreshes the config's values before any getter below reads them.
		pagerConfig.updateParams();
		
		pager.setZoomEnabled(zoomEnabled);
		
		pager.setOffscreenPageLimit(pagerConfig.getOffscreenPageLimit());
		pager.setNumColumn(pagerConfig.getNumColumn());
		pager.setNumRow(pagerConfig.getNumRow());

		pager.setGridAdapter(pagerConfig.getGridAdapter());
		
		pager.setItemDimens(new int[] { pagerConfig.getItemWidth(), pagerConfig.getItemHeight(), pagerConfig.getItemExtraHeight() }, pagerConfig.getHorizontalSpacing(),
				pagerConfig.getVerticalSpacing(), pagerConfig.getItemPadding());

		MarginLayoutParams layoutParams = (MarginLayoutParams) pager.getLayoutParams();
		if (!zoomEnabled && layoutParams != null) {
			// Adds back the shift from the previous call first, so calling this more than once
			// does not add up the offsets.
			if (contentOffset != null) {
				layoutParams.leftMargin -= contentOffset.left;
				layoutParams.topMargin -= contentOffset.top;
			}
			Rect padding = pager.getContentPadding();
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "applyNewConfigToPager: content padding=" + padding);
			}
			// depends on scale ratio
			int scaleHeight = Math.round((pager.getZoomRatio() - 1) * pagerConfig.getItemHeight() / 2);
			// Example: zoom ratio 1.1 and item height 200 give round(0.1*200/2) = 10; with top
			// padding 30, deltaTop = -(30 - 10 - 5) = -15, so the pager moves up 15 px.
			int deltaTop = -(padding.top - scaleHeight - 5);
			int deltaLeft = -padding.left;
			layoutParams.leftMargin += deltaLeft;
			layoutParams.topMargin += deltaTop;
			contentOffset = new Rect(deltaLeft, deltaTop, 0, 0);

			pager.setLayoutParams(layoutParams);
		}

		// The config is applied last, after the margin correction.
		pagerConfig.applyTo(pager);
	
	}

	/**
	 * Runs only from changeMode on a real mode change, so it reloads pagerConfig and attaches new
	 * listener objects each time the gallery mode switches.
	 */
	private void setupPagerAndArrows(boolean isPortrait) {
		pagerConfig = AppConfigProvider.getInstance().getConfig().getPagerConfig4MenuPanel();

		applyNewConfigToPager(galleryPager, pagerConfig);
		resetFocusRoutes();
		galleryPager.setOnFocusableChangeListener(new PagerFocusableListener(this));
		galleryPager.setPageViewListener(new PageViewListener(this));
		galleryPager.setOnPageChangeListener(new PageChangeListener(this,isPortrait));
		// Both arrows use the same horizontal margin, so they are symmetric; portrait and
		// landscape differ only in the top margin.
		final int leftMargin = context.getResources().getDimensionPixelSize(2131362718);
		final int leftMargin2 = context.getResources().getDimensionPixelSize(2131362718);
		if (isPortrait) {
			final int topMargin = context.getResources().getDimensionPixelSize(2131362822);
			layoutArrow(leftArrow, topMargin, leftMargin, 0, RelativeLayout.ALIGN_PARENT_LEFT);
			layoutArrow(rightArrow, topMargin, 0, leftMargin2, RelativeLayout.ALIGN_PARENT_RIGHT);
		} else {
			final int topMargin = context.getResources().getDimensionPixelSize(2131362771);
			layoutArrow(leftArrow, topMargin, leftMargin, 0, RelativeLayout.ALIGN_PARENT_LEFT);
			layoutArrow(rightArrow, topMargin, 0, leftMargin2, RelativeLayout.ALIGN_PARENT_RIGHT);
		}
	}

	/**
	 * Sets the timeline to a full five items or to the remainder on the last page. Example: 12
	 * items and pageIndex 2 give lastPageIndex 15, which is not below 12, so the size is 5 - (15 -
	 * 12) = 2; with pageIndex 0 it is 5.
	 */
	final void updatePageIndicator() {
		final int totalSize = galleryPager.getDataSourceList().size();
		int lastPageIndex = (pageIndex + 1) * 5;
		if (totalSize > lastPageIndex) {
			updateTimeLinePageSize(5);
		} else {
			int rows = 5;
			int leftVideos = rows - (lastPageIndex - totalSize);
			updateTimeLinePageSize(leftVideos);
		}
	}

	/**
	 * This panel provides no focused-video info and always returns null.
	 */
	@Override
	public FocusedVideoInfo getFocusedVideo() {
		return null;
	}


	/**
	 * When the data changed, a full rebuild is posted to the message queue through
	 * AssociativesRunnable; otherwise, if data exists, only the pager selection and playing marker
	 * are refreshed. With unchanged and null data it does nothing.
	 */
	@Override
	protected void showOrUpdateAssociatives() 
	{
		 if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> showOrUpdateAssociatives: data changed=" + dataChanged);
		}
		if (dataChanged) 
		{
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "showOrUpdateAssociatives: associative data=" + associativeData);
			}
			post(new AssociativesRunnable(this));
		} 
		else if (associativeData != null) 
		{
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "showOrUpdateAssociatives: bottom view mode=" + bottomViewMode);
			}
			switch (bottomViewMode) 
			{
			case MODE_GALLERY_PORT:
			case MODE_GALLERY_LAND:
				// Moves the pager to the playing item before the adapter gets the playing program
				// id.
				updatePagerSelection();
				BaseVideoAdapter adapterCur = (BaseVideoAdapter) galleryPager.getCurAdapter();						
				Album carouselProgram = currentVideo.getCurrentCarouselProgram();
				
				if(carouselProgram != null){
					adapterCur.setCurrentProgramId(carouselProgram.program_id);
				}
				// Reports the current data source, its type, the column count and the current page
				// to the base class.
				notifyAssociativeList(galleryPager.getDataSourceList(),associativeData.getType(), pagerConfig.getNumColumn(), galleryPager.getCurrentItem());
				break;
			case MODE_EPISODE_LIST:
			default:
				break;
			}
			onAssociativesUpdated();
		}
	}

	

	/**
	 * Casts every IMovie in the list to IVideo, so any element that is not an IVideo throws
	 * ClassCastException.
	 */
	private void setVideoList2(List<IMovie> list, final boolean isPortrait) 
	{
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> setVideoList(" + (isPortrait ? "Port" : "Land") + "): currentAlbumId=" + currentVideo.getAlbumId() + ", currentAlbumName=" + currentVideo.getAlbumName());
		}
		int size = list.size();
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "setVideoList: orig/limited size=" + size + "/" + size);
		}

		ArrayList<IVideo> videoList = new ArrayList<IVideo>();
		for (int i = 0; i < size; i++) 
		{
			videoList.add((IVideo) list.get(i));
		}

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "setVideoList: dataSource list=");
		}
		// Only the first load replaces the data source, marks the playing program and selects its
		// page; later loads only update the data and leave the selection as it is.
		if (isFirstSetData) 
		{
			galleryPager.setDataSource(videoList);
			
			BaseVideoAdapter adapterCur = (BaseVideoAdapter) galleryPager.getCurAdapter();	
			Album carouselProgram = currentVideo.getCurrentCarouselProgram();
			if(carouselProgram != null){
				adapterCur.setCurrentProgramId(carouselProgram.program_id);
			}
					
			//设置当前点
			updatePagerSelection();
		} 
		else
		{
			galleryPager.updateDataSource(videoList);
		}
	}

	/**
	 * Adjusts the height of the bottom panel to show the gallery.
	 */
	private void preAdjustBottomPanel() {
		// Resizes the panel only when a video is set and the panel already has layout params.
		if (currentVideo != null) {
			final int showHeight = context.getResources().getDimensionPixelSize(2131362952);
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "preAdjustBottomPanel: bottomPanelHeight=" + showHeight);
			}
			ViewGroup.LayoutParams params = this.getLayoutParams();
			if (params != null) {
				params.height = showHeight;
				setLayoutParams(params);
			}
		}
	}

	/**
	 * Entry point that rebuilds the associative view; the work is done in showAssociatives.
	 */
	final void updateUI() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> updateUI");
		}

		showAssociatives();

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "<< updateUI");
		}
	}

	private void showAssociatives() {
		String title = "";
		AssociativeData data = this.associativeData;

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, ">> showAssociatives: data=" + data);
		}

		// These early returns leave the panel's visibility, focus and mode untouched.
		if (null == data) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(TAG, "<< showAssociatives: data is NULL!");
			}
			return;
		} else if (!isShowAssociatives) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(TAG, "<< showAssociatives: mIsShowAssociatives=" + isShowAssociatives);
			}
			return;
		} else if (null == currentVideo) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(TAG, "<< showAssociatives: current video is NULL!");
			}
			return;
		}

		// The text is hidden up front; changeMode shows it again if the list is empty.
		emptyText.setVisibility(View.GONE);
		title = data.getTitle();
		AssociativeData.AssociativeType type = data.getType();
		switch (type) {
		case RECOMMENDATION:
		case PLAYLIST:
			List<IMovie> videoList = data.getList();
			if (LogUtils.mIsDebug) {
				LogUtils.i(TAG, "showAssociatives: dataTitle=" + title + ", videoList size=" + (videoList != null ? videoList.size() : "NULL"));
			}
			if (videoList != null)
			{
				// With the recommendation list hidden by app config, this returns before any mode
				// change, so the panel is neither shown nor focused.
				if(AppConfigProvider.getInstance().getConfig().isHideRecommendList())
				{
					return;
				}
				if (!videoList.isEmpty()) {
					final boolean isPortrait = currentVideo.isPictureVertical();
					if (LogUtils.mIsDebug) {
						LogUtils.d(TAG, "showAssociatives: isPortrait=" + isPortrait);
					}

					changeMode(isPortrait ? BottomViewMode.MODE_GALLERY_PORT :
						BottomViewMode.MODE_GALLERY_LAND);
					setVideoList2(videoList, isPortrait);// 设置数据
						
					// Cleared after the first successful load so later calls to setVideoList2 take
					// the update path.
					isFirstSetData = false;
					notifyAssociativeList(videoList, type,pagerConfig.getNumColumn(),galleryPager.getCurrentItem());
				} else {
					changeMode(BottomViewMode.MODE_GALLERY_NODATA);
					if (LogUtils.mIsDebug) {
						LogUtils.e(TAG, "showAssociatives: invalid recommendation data!");
					}
				}
			}

			// Reached even when the list is null, so the arrows and a fixed five-item timeline are
			// still refreshed for these types.
			showGalleryArrow(pageIndex);
			updateTimeLinePageSize(5);
			break;
		default:
			break;
		}

		// Runs for every type that passes the guards, including ones the switch ignores.
		setVisibility(View.VISIBLE);	
		boolean isFocus = galleryPager.requestFocus();
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "menupanel has focus= " + isFocus);
		}
		onAssociativesUpdated();

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "<< showAssociatives: " + type + " shown!");
		}

	}

	/**
	 * Finds the first item whose program_id matches the playing carousel program. Example with 4
	 * columns: index 9 gives page 9/4 = 2 and position 9%4 = 1. If no item matches, the index
	 * stays -1, which gives page 0 and position -1 through Java's truncating division; these
	 * values are stored but the pager is not moved.
	 */
	private void updatePagerSelection() {
		ArrayList<IVideo> videoList = (ArrayList<IVideo>) galleryPager.getDataSourceList();
		if (!ListUtils.isEmpty(videoList)) {
			final boolean isPortrait = currentVideo.isPictureVertical();
			final int columnNum = pagerConfig.getNumColumn();

			int curPlayingItemIndex = -1;
			for (int i = 0; i < videoList.size(); i++) {
				IVideo video = videoList.get(i);
				if (currentVideo.getCurrentCarouselProgram() != null && StringUtils2.isEqual(video.getAlbum().program_id, currentVideo.getCurrentCarouselProgram().program_id)) {
					curPlayingItemIndex = i;
					break;
				}
			}

			int curPlayingPage = curPlayingItemIndex / columnNum;
			int curPlayingPos = curPlayingItemIndex % columnNum;
			pagePosition = curPlayingPos;
			// The local variable shadows the field, so the field is set through this.
			this.curPlayingPage = curPlayingPage;
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "updatePagerSelection: isPortrait=" + isPortrait + ", curPlayingItemIndex=" + curPlayingItemIndex + ", curPlayingPage="
						+ curPlayingPage + ", curPlayingPos=" + curPlayingPos);
			}
			if (curPlayingItemIndex >= 0) {
				galleryPager.setSelectedPage(curPlayingPage);
				galleryPager.setPagePosition(curPlayingPos);
			}
		} else {
			if (LogUtils.mIsDebug) {
				LogUtils.w(TAG, "updatePagerSelection: datasource is empty!!");
			}
		}
	}

	/**
	 * A repeated mode is ignored, which avoids rebuilding the pager config and listeners.
	 * MODE_NONE and MODE_EPISODE_LIST only record the mode.
	 */
	private void changeMode(BottomViewMode mode) {
		if (mode == bottomViewMode) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(TAG, "changeMode: same mode(" + mode + ")");
			}
		} else {
			bottomViewMode = mode;

			switch (bottomViewMode) {
			case MODE_GALLERY_PORT:
				setupPagerAndArrows(true);
				galleryPager.setVisibility(View.VISIBLE);
				emptyText.setVisibility(View.GONE);
				break;
			case MODE_GALLERY_LAND:
				setupPagerAndArrows(false);
				galleryPager.setVisibility(View.VISIBLE);
				emptyText.setVisibility(View.GONE);
				break;
			case MODE_EPISODE_NODATA:
				emptyText.setVisibility(View.VISIBLE);
				emptyText.setText(context.getResources().getString(2131100205));
				break;
			case MODE_GALLERY_NODATA:
				emptyText.setVisibility(View.VISIBLE);
				emptyText.setText(context.getResources().getString(2131100205));
				// For this source type the no-data message is replaced with a different string
				// resource.
				if(currentVideo.isSourceType()){
					emptyText.setText(2131100207);
				}
				emptyText.setVisibility(View.VISIBLE);
				timeLine.setVisibility(View.GONE);
			default:
				break;
			}

			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "changeMode: new mode=" + bottomViewMode);
			}
		}
	}

	/**
	 * Forwards the video to videoChangeListener when one is set; otherwise the change is dropped.
	 */
	@Override
	protected void notifyVideoChange(IVideo video)
	{
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "notifyVwwideoChange(" + video + ") videoChangeListener: " + videoChangeListener);
		}
		if (videoChangeListener != null) {
			videoChangeListener.onVideoChange(this, video);
		}
	}


	/**
	 * Handles only FLING with LEFT or RIGHT while the panel is shown and the pager has focus. It
	 * returns true even when the page is already at the edge and does not move.
	 */
	@Override
	public boolean onDlnaKeyEvent(DlnaKeyEvent keyEvent, MSMessage.KeyKind kind) {
		boolean handled = false;
		if (isShown()) {
			if (keyEvent == DlnaKeyEvent.FLING) {
				int direction = 0;
				switch (kind) {
				case LEFT:
					direction = -1;
					break;
				case RIGHT:
					direction = 1;
					break;
				default:
					if (LogUtils.mIsDebug) {
						LogUtils.w(TAG, "invalid key for fling event: " + kind);
					}
					break;
				}
				if (direction != 0 && galleryPager != null && galleryPager.hasFocus()) {
					turnPageByOffset2(direction);
					handled = true;
				}
			}
		}
		return handled;
	}
	
	/**
	 * Moves one page in the given direction, clamped to [0, pageCount - 1]. Example: with 3 pages
	 * on page 2, +1 gives 3, which is clamped back to 2, so nothing happens. Going back from page
	 * 1 to 0 with 4 columns lands on position 3, the last column.
	 */
	private void turnPageByOffset2(int direction) {
		if (direction == 0 || !galleryPager.hasFocus()) {
			return;
		}

		if (bottomViewMode != BottomViewMode.MODE_GALLERY_LAND && bottomViewMode != BottomViewMode.MODE_GALLERY_PORT) {
			return;
		}

		GridViewPager pager = galleryPager;
		int pageCount = pager.getAdapter().getCount();
		int page = pager.getCurrentItem();
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "turnPageByOffset(" + direction + "): currentPageIndex=" + page);
		}

		page += direction;
		if (page < 0) {
			page = 0;
		} else if (page >= pageCount) {
			page = pageCount - 1;
		}

		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "turnPageByOffset(" + direction + "): destPageIndex=" + page);
		}
		if (page != pager.getCurrentItem()) {
			int columnNum = this.pagerConfig.getNumColumn();
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "turnPageByOffset(" + direction + "): itemCountPerPage" + columnNum);
			}
			// the pos in new page should be last column if turn to previous page
			int pagePos = 0;
			if (direction < 0) {
				pagePos = columnNum - 1;
			}

			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "turnPageByOffset(" + direction + "): pagePosition=" + pagePos);
			}
			pager.setCurrentItem(page);

			pager.setPagePosition(pagePos);
		}
	}
	
	/**
	 * Records the given view in focusedView.
	 */
	private void updateTabFocusPath(View view) 
	{	
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "updateTabFocusPath: " + view);
		}

		focusedView = view;
		GridViewPager focusedViewTemp = null;
		switch (bottomViewMode) {
			case MODE_GALLERY_PORT:
			case MODE_GALLERY_LAND:
				focusedViewTemp = galleryPager;
				break;
			default:
				break;
		}
		
	}

	/**
	 * Copies the radio-group style from uiStyle, so uiStyle must already be loaded (initViews does
	 * this) before this is called.
	 */
	private void setupMyRadioGroupCommon(MyRadioGroup group) {
		radioStyle = uiStyle.getRadioGroupStyle();
		group.setTextSize(radioStyle.getTextSize());
		group.setTextColors(radioStyle.getTextColorNormal(), radioStyle.getTextColorSelected(), radioStyle.getTextColorFocused(), radioStyle.getTextColorDisabled());
		group.setItemBackground(radioStyle.getItemBackground());
		group.setDimens(new int[] { radioStyle.getItemWidth(), radioStyle.getItemHeight() });
		group.setZoomEnabled(zoomEnabled);
		group.setChildAutoAlignTop(false);
		group.setContentSpacing(radioStyle.getContentSpacing());
		group.setDividerPadding(context.getResources().getDimensionPixelSize(2131362031));
		group.setShowDivider(radioStyle.isShowDivider() ? 7 : 0);
		group.setDividerDrawable(2130838423);
	}

	/**
	 * This panel provides no download view and always returns null.
	 */
	@Override
	public IDownloadView getDownloadView() {
		return null;
	}
	

	/**
	 * Order matters: style first, then the layout is inflated and attached to this panel, then the
	 * menu pager config is initialised so getPagerConfig4MenuPanel can return it later, and
	 * findViews runs last because it needs the inflated children.
	 */
	@Override
	protected void initViews(Context mContext) {
		uiStyle = AppConfigProvider.getInstance().getConfig().getUIStyle().getMenuPanelStyle();
		LayoutInflater.from(mContext).inflate(2130903106,this,true);

		AppConfigProvider.getInstance().getConfig().initialPagerConfig4MenuPanel();
		setId(16729155);
		setFocusable(true);
		// Left and right focus point back at the panel itself.
		setNextFocusRightId(this.getId());
		setNextFocusLeftId(this.getId());
		
		LogUtils.d(TAG, "initViews getId()="+this.getId());
		findViews();
	}


	/**
	 * Picking a storage location closes the download dialog.
	 */
	@Override
	public void onStorageSelected() {
		closeDownloadDialog();
	}

	@Override
	public void onTabChanged(String tabTag) {
		Log.d(TAG, "onTabChanged: " + tabTag);
	}

	@Override
	public void onTabFocusChanged(View v, boolean hasFocus) {
	}

	@Override
	public void onTabCountChanged(int tabCount) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "onTabCountChanged: " + tabCount);
		}
	}

	/**
	 * Cancels any pending message 1 on the base handler while a file size is being fetched.
	 */
	@Override
	public void onFetchingFileSizeStart() {
		handler.removeMessages(1);
	}

	@Override
	public void onFetchingFileSizeStop() {
		// Schedules message 1 again 10 * 1000 ms (10 seconds) after fetching stops.
		handler.sendEmptyMessageDelayed(1, 10 * 1000);
	}

	/**
	 * Also makes the timeline visible, undoing the hide done in changeMode or showDataLoading2.
	 */
	private void updateTimeLinePageSize(int pagesize) {
		timeLine.setPageSize(pagesize);
		timeLine.setVisibility(View.VISIBLE);
		timeLine.invalidate();
	}

	/**
	 * Example with 3 pages: index 0 shows only the right arrow, index 2 only the left one, and
	 * index 1 both. With one page or none, index 0 hides both.
	 */
	final void showGalleryArrow(int index) {
		LogUtils.d(TAG, "showGalleryArrow selectedPage = " + index);
		int count = 0;
		if(galleryPager != null){
			count = galleryPager.getPageCount();
		}
		if (index == 0) {
			if (count > 1) {
				leftArrow.setVisibility(View.GONE);
				rightArrow.setVisibility(View.VISIBLE);
			} else {
				leftArrow.setVisibility(View.GONE);
				rightArrow.setVisibility(View.GONE);
			}
		} else if (index == count - 1) {
			leftArrow.setVisibility(View.VISIBLE);
			rightArrow.setVisibility(View.GONE);
		} else {
			leftArrow.setVisibility(View.VISIBLE);
			rightArrow.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Replaces the arrow's layout params with new ones that carry a single alignment rule.
	 */
	private void layoutArrow(ImageView arrow, int topMargin, int leftMargin, int rightMargin, int rule) {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.setMargins(leftMargin, topMargin, rightMargin, 0);
		params.addRule(rule);
		arrow.setLayoutParams(params);
	}

	@Override
	protected void onPageChanged(int newPage) {
	
	}
	
	/**
	 * 场景实现
	 */

	@Override
	protected void onGetSceneAction(SceneActionRegistry registry) {
		switch (bottomViewMode) {
			case MODE_GALLERY_PORT:
			case MODE_GALLERY_LAND:
				ViewAdapter pagerAdapter = galleryPager.getCurAdapter();
				int curPageOffsetPort = 0;
				if (pagerAdapter != null && (curPageOffsetPort = pagerAdapter.getCount()) > 0) {
					if (LogUtils.mIsDebug) {
						LogUtils.d(TAG, "onGetSceneAction: curPageItemCountPort=" + curPageOffsetPort);
					}
					for (int i = 0; i < curPageOffsetPort; i++) {
						IVideo video = (IVideo) pagerAdapter.getItem(i);
						registry.addAction(video.getAlbumName(), new SceneActionCallback(this,video));
						registry.addIndexAction(context.getResources().getString(2131100720,(i+1)), new SceneActionCallback(this,video));
					}
				}
				break;
			default:
				break;
		}
			
	}


	/**
	 * A null video is ignored and super is not called. pre is captured before super replaces
	 * currentVideo so the old and new videos can be compared.
	 */
	@Override
	public void setVideo(IVideo video) 
	{
		if(video == null){
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "setVideo, video is null, return");
			}
			return;
		}
		
		IVideo pre = currentVideo;
		super.setVideo(video);
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "setVideo: oldVideo=" + pre + ", new video=" + this.currentVideo);
		}
		
		// Resetting to MODE_NONE makes the next showAssociatives rebuild the pager setup. Carousel
		// sources always reset, even for the same video.
		if (!video.equalVrsTv(pre) || video.getProvider().getSourceType() == SourceType.CAROUSEL) {
			changeMode(BottomViewMode.MODE_NONE);
		}
	}

	@Override
	protected void onBitStreamsChanged(List<QiyiBitStream> streams, QiyiBitStream selected) 
	{
		
	}

	@Override
	protected void doHide() 
	{
		super.doHide();
	}

	@Override
	protected void onShowChanged(boolean isShown)
	{
	}

	/**
	 * Hides the pager and timeline while data loads; the empty text is shown only when
	 * associatives are enabled and the pager exists.
	 */
	@Override
	protected void showDataLoading2() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "showDataLoading()");
		}

		if (isShowAssociatives) {
			if (galleryPager != null) {
				emptyText.setVisibility(View.VISIBLE);
			}
		}
		if (galleryPager != null) {
			galleryPager.setVisibility(View.GONE);
		}
		if (timeLine != null) {
			timeLine.setVisibility(View.GONE);
		}
	}

	/**
	 * Restores the last stored page and column, resizes the panel and takes focus. The pager is
	 * made visible later by ShowPagerRunnable, which is posted only when the empty text is not
	 * showing.
	 */
	@Override
	public void doShow() {
		
		if (LogUtils.mIsDebug) {
			LogUtils.i(TAG, ">> doShow: enabled=" + enabled + ", inited=" + inited);
		}
		galleryPager.setVisibility(View.INVISIBLE);
		if (galleryPager != null && galleryPager.getAdapter() != null) {
			if (curPlayingPage >= 0) {
				galleryPager.setSelectedPage(curPlayingPage);
			}
			if(pagePosition >= 0){
				galleryPager.setPagePosition(pagePosition);
			}
			
			LogUtils.d(TAG, "doShow setPagePosition" + pagePosition + ",mCurPlayingPage=" + curPlayingPage);
			
		}
		preAdjustBottomPanel();
		boolean baseRequestFocus = requestFocus();
		LogUtils.d(TAG, "doShow requestFocus focus=" + baseRequestFocus);
		if (LogUtils.mIsDebug) {
			LogUtils.i(TAG, "<< doShow");
		}

		if (emptyText.getVisibility() != View.VISIBLE) {
			galleryPager.post(new ShowPagerRunnable(this));
		}
	}

	@Override
	protected void clearState()
	{
		
	}

	/**
	 * The instance hash in the tag tells log lines from different panels apart.
	 */
	final String TAG = "Player/Ui/CarouselMenuPanel@" + Integer.toHexString(super.hashCode());
	/**
	 * Stays null until the first gallery mode change runs setupPagerAndArrows.
	 */
	PagerConfig pagerConfig;

	private TimeLineView timeLine;
	GridViewPager galleryPager;
	/**
	 * Margin shift from the last applyNewConfigToPager call, kept so it can be undone on the next
	 * call.
	 */
	private Rect contentOffset;
	
	
	public CarouselMenuPanel(Context context) {
		super(context);
	}

	enum BottomViewMode {
		MODE_NONE, MODE_EPISODE_LIST, MODE_EPISODE_NODATA, MODE_GALLERY_PORT, MODE_GALLERY_LAND, MODE_GALLERY_NODATA,
	}
}
