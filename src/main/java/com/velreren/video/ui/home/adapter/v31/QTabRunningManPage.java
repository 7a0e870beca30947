/*
 * Runs a home tab page built from eight controllers taken by position from the inherited
 * controllers list: an extrude tile at 0, three title tiles at 1–3 and four rec tiles at 4–7.
 * getNewData refills dataList from the request singleton, and showImageByNewData gives item 0 to
 * the extrude tile, items 5–7 to the titles and items 1–4 to the rec tiles. onClick maps a view
 * position back to a data index through indexMap, which mirrors that layout, then reports the
 * click and forwards it to the model. generateChildViewForIndex must run before the resume,
 * scroll, fill and click paths, because they all read the lists it builds.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.content.Context;
import android.view.View;

import com.velreren.video.R;
import com.velreren.video.startup.StartupManager;
import com.velreren.video.ui.home.controller.BaseViewController;
import com.velreren.video.ui.home.controller.HomeDataManager;
import com.velreren.video.ui.home.controller.QRunningManExtrudeController;
import com.velreren.video.ui.home.controller.QRunningManTitleController;
import com.velreren.video.ui.home.request.model.ClickContext;
import com.velreren.video.ui.home.request.model.HomeItemModel;
import com.velreren.video.ui.home.request.v31.QRunningManDataRequest;
import com.velreren.video.ui.home.HomeReporter;
import com.velreren.video.ui.home.utils.DimenUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.metro.adapter.BaseTabPage;
import com.velreren.video.widget.metro.model.QTabInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class QTabRunningManPage extends QControllerTabPage {

	// 子View
	private List<BaseViewController> titleControllers;
	private List<BaseViewController> recControllers;

	/**
	 * Copy-on-write, so readers never hit a concurrent modification; between the clear and the
	 * addAll in getNewData a reader sees an empty list, which onClick treats as no data.
	 */
	private List<HomeItemModel> dataList = new CopyOnWriteArrayList<HomeItemModel>();
	private final QRunningManDataRequest dataRequest = QRunningManDataRequest.getInstance();

	private QRunningManExtrudeController extrudeController;

	public QTabRunningManPage(Context context, QTabInfo tabInfo) {
		super(context, tabInfo);
		TAG = "EPG/home/QTabRunningManPage";
		mQtcurl = "tab_跑男3";
	}

	@Override
	protected void generateChildViewForIndex() {
		// Expects at least eight controllers, with index 0 a QRunningManExtrudeController; the
		// cast throws otherwise.
		extrudeController = (QRunningManExtrudeController) controllers.get(0);

		titleControllers = new ArrayList<BaseViewController>();
		recControllers = new ArrayList<BaseViewController>();

		for (int i = 1; i <= 3; i++) {
			BaseViewController baseViewController = controllers.get(i);
			titleControllers.add(baseViewController);
		}

		for (int i = 4; i <= 7; i++) {
			BaseViewController baseViewController = controllers.get(i);
			recControllers.add(baseViewController);
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtils.d("TestTimeTAG", "onResume()--->>>");
		// Only the first title tile has its new icon refreshed, and it must be a
		// QRunningManTitleController.
		QRunningManTitleController titleController = (QRunningManTitleController) titleControllers
				.get(0);
		titleController.updateIconNew();
	}

	@Override
	public void onTabPageScrollEnter() {
		super.onTabPageScrollEnter();
		LogUtils.d("TestTimeTAG", "onTabPageScrollEnter()--->>>");
		QRunningManTitleController titleController = (QRunningManTitleController) titleControllers
				.get(0);
		titleController.updateIconNew();
		// Done once per page instance, on the first scroll-in, when the rec views exist.
		if (!focusInitialized) {
			focusInitialized = true;
			setupFocusLink();
		}
	}

	@Override
	protected void updateController(BaseViewController controller, int index,
			boolean isBidimensional) {
		// The extrude and title tiles are always updated as non-bidimensional; only the rec tiles
		// use the caller's flag.
		if (index == 0 || index == 1 || index == 2 || index == 3) {
			super.updateController(controller, index, false);
		} else {
			super.updateController(controller, index, isBidimensional);
		}
	}

	@Override
	protected void showDefaultImage() {
	}

	@Override
	protected boolean getNewData() {
		// Returns true even when the request gives null, which leaves dataList empty.
		dataList.clear();

		List<HomeItemModel> list = dataRequest
				.getChannelResById(1000001);
		if (list != null) {
			dataList.addAll(list);
		}
		return true;
	}

	@Override
	protected void showImageByNewData() {

		// With no data the controllers keep whatever they showed before.
		if (!ListUtils.isEmpty(dataList)) {

			extrudeController.setData(dataList.get(0));

			// Titles are filled first so updateIconNew reads the album from the new data.
			fillTitleControllers();
			QRunningManTitleController runningManTitleController = (QRunningManTitleController) titleControllers
					.get(0);
			runningManTitleController.updateIconNew();

			fillRecControllers();

			LogUtils.d(TAG, "mCommonDataList size =" + dataList.size());
		} else {
			LogUtils.d(TAG, "mCommonDataList =" + dataList);
		}
	}

	/**
	 * 为控件定义点击事件
	 */
	@Override
	protected void onClick(View view, int position) {

		// Returns before the no-data tips below when the home state does not allow a click.
		if (!HomeDataManager.getInstance().checkStateIllegal()) {
			return;
		}

		// Positions at or past indexMap's length (8) are ignored, apart from the empty-list tip
		// below.
		if (!ListUtils.isEmpty(dataList) && position < indexMap.length) {
			// Maps a click position to a data index. For example, position 1 maps to item 5 and
			// position 4 maps to item 1. An index past the list end gives no model, which leads to
			// the no-data tip.
			int index = indexMap[position];
			HomeItemModel itemModel = null;
			if (index < dataList.size()) {
				itemModel = dataList.get(index);
			}

			if (itemModel == null) {
				HomeDataManager.getInstance().onDataNotReady();
				if (LogUtils.mIsDebug) {
					LogUtils.d(TAG, "onClick() -> view.getTag() == null, no data");
				}
				return;
			}

			reportItemClick(position, itemModel);

			ClickContext clickContext = new ClickContext();
			clickContext.setActivity(getActivity());
			clickContext.setFrom("跑男_rec");
			clickContext.setExtraInfo("");
			itemModel.onClick(clickContext);
			
		}

		// The no-data tip also shows when there is no data at all.
		if (ListUtils.isEmpty(dataList)){
			HomeDataManager.getInstance().onDataNotReady();
		}
	}

	private void reportItemClick(int position, HomeItemModel itemModel) {
		if (indexMap[position] < dataList.size()) {
			// Click labels: position 0 gives rec[1], 1–3 give tittle[position], and 4 and above
			// give rec[position - 2] (position 4 gives rec[2]). Nothing is reported when the
			// mapped index is not below the list size.
			if (position > 0 && position < 4) {
				HomeReporter.reportClick(itemModel, "tab_跑男3", "tittle["
						+ position + "]", "tab_跑男3");
			} else if (position == 0) {
				HomeReporter.reportClick(itemModel, "tab_跑男3", "rec[" + 1 + "]",
						"tab_跑男3");
			} else {
				HomeReporter.reportClick(itemModel, "tab_跑男3", "rec["
						+ (position - 2) + "]", "tab_跑男3");
			}
		}
	}

	@Override
	protected int getTileWidth() {
		LogUtils.d(TAG, "titleWidth--"
				+ (int) DimenUtils.getDimension(mContext,
						R.dimen.running_man_title_tile_width));
		// Width and height both use running_man_tile_size; the logged value is a different
		// dimension.
		return (int) DimenUtils.getDimension(mContext, R.dimen.running_man_tile_size);
	}

	@Override
	protected int getTileHeight() {
		return (int) DimenUtils.getDimension(mContext, R.dimen.running_man_tile_size);
	}

	@Override
	public void setVisible(BaseTabPage.TabVisible visible) {

		// Defaults to false, so the tab is gone while the startup config is absent; the passed
		// visibility is not used.
		boolean isSupportRunningMan = false;
		if (StartupManager.getInstance().getConfig() != null) {
			isSupportRunningMan =  StartupManager.getInstance()
					.getConfig().runMan3TabAvailable;
		}
		if (LogUtils.mIsDebug)
			LogUtils.d(TAG, "setVisible: [grey-scale] isSupportRunningMan=" + isSupportRunningMan);
		super.setVisible(isSupportRunningMan ? BaseTabPage.TabVisible.VISIBLE : BaseTabPage.TabVisible.GONE);
	}

	private void fillTitleControllers() {
		int count = ListUtils.size(dataList);
		// Titles take items 5–7. With 7 items, only titles 0 and 1 get items 5 and 6, and title 2
		// keeps its old data.
		for (int i = 0; i <= 2; i++) {
			if (i + 5 < count) {
				titleControllers.get(i).setData(dataList.get(i + 5));
			}
		}
	}

	private void fillRecControllers() {
		int count = ListUtils.size(dataList);
		// Rec tiles take items 1–4. With 3 items, only rec 0 and 1 get items 1 and 2.
		for (int i = 0; i <= 3; i++) {
			if (i + 1 < count) {
				recControllers.get(i).setData(dataList.get(i + 1));
			}
		}
	}

	// 点击位置到数据下标的映射
	private final int[] indexMap = { 0, 5, 6, 7, 1, 2, 3, 4 };
	private boolean focusInitialized = false;

	// 第4个rec控件向左的焦点指向第2个rec控件
	private void setupFocusLink() {
		// Does nothing when there are too few rec tiles or either view is missing.
		if (recControllers.size() > 3) {
			View viewRight = recControllers.get(3).getView();
			View viewLeft = recControllers.get(1).getView();

			if (viewRight != null && viewLeft != null) {
				viewRight.setNextFocusLeftId(viewLeft.getId());
			}
		}
	}

	@Override
	public void onTrimMemory() {
		super.onTrimMemory();
	}
}
