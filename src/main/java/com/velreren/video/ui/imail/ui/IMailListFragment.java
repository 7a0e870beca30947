/*
 * Shows the device's cloud message inbox as a one-column VerticalGridView, together with a QR code
 * and phone tips. onCreateView binds the views, starts QR generation and a first-page request
 * through ThreadUtils, and shows the loading bar. refreshList then either shows the empty state,
 * or rebuilds the delete menu, configures the grid and binds the messages through
 * IMailVerticalAdapter. The shared messages list and selectedIndex drive opening, marking read and
 * deleting; each of these hands this fragment to a callback object. MENU toggles the delete/clear
 * panel, and BACK hides it or finishes the activity.
 */
package com.velreren.video.ui.imail.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.messagecenter.center.DataCenter;
import com.velreren.video.messagecenter.center.config.enumeration.PageType;
import com.velreren.video.messagecenter.center.config.enumeration.Platform;
import com.velreren.video.messagecenter.center.devices.ITVServer;
import com.velreren.video.messagecenter.center.model.CloudMessage;
import com.velreren.video.player.lib.perftracker.PerfTracker;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.startup.DynamicResult;
import com.velreren.video.startup.DynamicResultManager;
import com.velreren.video.ui.album4.widget.DeleteClearMenu;
import com.velreren.video.ui.imail.IMailListEvent;
import com.velreren.video.ui.imail.adapter.IMailVerticalAdapter;
import com.velreren.video.ui.imail.helper.IMailHelper;
import com.velreren.video.utils.DetailLauncher;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayLauncher;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.widget.GlobalDialog;
import com.velreren.video.widget.MenuPanel4Delete;
import com.velreren.video.widget.OnMenuClickCallback;
import com.velreren.video.widget.ProgressBarItem;

import java.util.List;

public class IMailListFragment extends BaseIMailListFragment implements
		IMailListEvent {

	private final String logTag = "EPG/imail/IMailListFragment";
	private View rootView = null;

	/**
	 * Replaced wholesale by onActivityResult and read by refreshList, toggleMenu and
	 * deleteCurrentMessage.
	 */
	List<CloudMessage> messages;
	private MenuPanel4Delete menuPanel;
	private ViewGroup menuContainer;

	private ProgressBarItem loadingBar;

	ImageView bannerImage;
	ImageView qrImage;
	TextView qrTipText;

	private TextView phoneTipsText;

	private TextView hintText;
	View emptyView;

	View contentView;

	private ImageView emptyImage;

	VerticalGridView gridView;
	IMailVerticalAdapter adapter;

	/**
	 * totalCount sizes the grid and scroll bar in setVerticalAdapter; selectedIndex is the row
	 * deleteCurrentMessage removes.
	 */
	int totalCount;
	int pageIndex;
	int selectedIndex;
	/**
	 * Page number for the first request made from onCreateView.
	 */
	int startPage = 1;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		if (listener != null) {
			LogUtils.i(logTag, "onAttach --- mIMailListEvent.onAttachActivity(this)");
			listener.onAttachActivity(this);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Times only the synchronous part of view creation; the data and QR loads run on other
		// threads and finish later.
		long startTime = PerfTracker.getInstance().start(getClass().getSimpleName() + "<onCreateView>");

		rootView = inflater.inflate(R.layout.imail_list_fragment, null);

		// Must come first: loadQrCode writes phoneTipsText, and loadFirstPage calls showLoading,
		// which touches gridView and loadingBar.
		bindViews();

		loadQrCode();

		loadFirstPage(startPage);

		PerfTracker.getInstance().end(getClass().getSimpleName() + "<onCreateView>", startTime);

		return rootView;
	}

	/**
	 * show an empty view when the loaded data is empty
	 */
	final void showEmptyView() {
		// Hides the menu hint with INVISIBLE, so its space is kept, and shows the empty image;
		// emptyView and contentView are not changed here.
		if (emptyImage != null && hintText != null) {
			hintText.setVisibility(View.INVISIBLE);
			emptyImage.setVisibility(View.VISIBLE);
		}
	}

	private void setVerticalAdapter() {

		// Without an activity no adapter is built and the grid keeps its previous state.
		if (getActivity() != null) {
			adapter = new IMailVerticalAdapter(getActivity());

			VerticalGridView.VerticalViewParams params = buildGridParams();

			gridView.setParams(adapter, params);

			gridView.setTotalDataSize(totalCount);
			// The scroll bar is sized on more items than exist: for 10 messages it gets (int)12.3
			// + 2 = 14, and for 0 messages it gets 2.
			int itemCount2Spread = (int) (totalCount * 1.23) + 2;
			gridView.setTotalCount4ScrollBar(itemCount2Spread);

			// Binds the current messages only after the grid has its params and data size.
			adapter.notifyDataSetInvalidated(messages);

			gridView.setOnItemClickListener(onItemClickListener);
			gridView.setOnItemSelectedListener(onItemSelectedListener);
			gridView.setOnRowSelectedListener(onRowSelectedListener);
		} else {
			LogUtils.e(logTag, "setVerticalAdapter() ---- getActivity is null");
		}
	}

	private void configureGridView() {
		// Turns on bouncing and disables left and right scrolling and moving up out of the grid.
		gridView.setSpecial4ExpandView();
		gridView.setCanBounce(true);
		gridView.setCloseLayout(true);
		gridView.setScaleQuick(false);
		gridView.setCanLeftScroll(false);
		gridView.setCanRightScroll(false);
		gridView.setCanUpOut(false);
	}

	private void loadFirstPage(int startPage) {
		LogUtils.i(logTag, "requestDataAsyncFirst --- request first");

		// The loading bar covers the grid while the background request runs.
		showLoading();

		ThreadUtils.execute(new FirstPageRequestRunnable(this, startPage));
	}

	private void loadPageAsync(int startPage) {

		LogUtils.i(logTag, "requestDataAsync --- request not first");

		DataCenter.get().query(Platform.ITV, startPage, 80, new PageQueryCallback(this));
	}

	final void refreshList() {
		// An empty list only shows the empty state and builds no menu panel, so toggleMenu then
		// does nothing.
		if (ListUtils.isEmpty(messages)) {
			// show empty view
			showEmptyView();
		} else {
			// The menu is rebuilt before the adapter is attached; initMenuPanel removes any
			// earlier panel, so repeated refreshes do not stack panels.
			initMenuPanel();
			configureGridView();
			setVerticalAdapter();
			int messageCount = ListUtils.getCount(messages);
			if (!ListUtils.isEmpty(messages)) {
				IMailHelper.setMessageCount(messageCount);
			}
		}
	}

	private void bindViews() {
		gridView = (VerticalGridView) rootView.findViewById(R.id.imail_grid);
		menuContainer = (ViewGroup) rootView.findViewById(R.id.imail_menu_container);
		loadingBar = (ProgressBarItem) rootView.findViewById(R.id.imail_loading);
		loadingBar.setText(getResources().getString(R.string.imail_loading));
		bannerImage = (ImageView) rootView.findViewById(R.id.imail_banner);
		qrImage = (ImageView) rootView.findViewById(R.id.imail_qr);
		qrTipText = (TextView) rootView.findViewById(R.id.imail_qr_tip);
		phoneTipsText = (TextView) rootView.findViewById(R.id.imail_phone_tips);
		emptyImage = (ImageView) rootView.findViewById(R.id.imail_empty_image);
		emptyView = rootView.findViewById(R.id.imail_empty_view);
		contentView = rootView.findViewById(R.id.imail_content);

		hintText = (TextView) rootView.findViewById(R.id.imail_hint);
		// The hint is inline HTML rendered by Html.fromHtml, with one span coloured differently.
		hintText.setText(Html.fromHtml("<html><head></head><body><p><font>\u6309</font><font color=\"#ffb400\">\u83dc\u5355\u952e</font><font>\u5220\u9664\u6216\u6e05\u7a7a\u6536\u4ef6\u7bb1</font></p></body></html>"));

		TextView helpText = (TextView) rootView.findViewById(R.id.imail_help_download);
		helpText.setText(Html.fromHtml("<html><head></head><body><p><font>&nbsp;&nbsp;&nbsp;&nbsp;\u7528\u624b\u673a\u626b\u63cf\u4e0b\u65b9\u4e8c\u7ef4\u7801\uff0c\u4e0b\u8f7d</font><font color=\"#ffb400\">\u7231\u4fe1</font></p></body></html>"));

		helpText = (TextView) rootView.findViewById(R.id.imail_help_add);
		helpText.setText(Html.fromHtml("<html><head></head><body><p><font>&nbsp;&nbsp;&nbsp;&nbsp;\u6253\u5f00\u7231\u4fe1\uff0c\u70b9\u51fb\u5de6\u4e0a\u89d2\u626b\u4e00\u626b\uff0c\u626b\u63cf\u53f3\u4fa7\u4e8c\u7ef4\u7801\u6216\u8f93\u5165\u8bbe\u5907\u7801\u6dfb\u52a0\u7535\u89c6</font></p></body></html>"));
	}

	private void loadQrCode() {

		if (getActivity() == null)
			return;

		DynamicResult result = DynamicResultManager.getInstance().getDynamicResult();
		String phoneTips = "";
		if (result != null) {
			phoneTips = result.phoneTips;
		}

		phoneTipsText.setText(phoneTips);

		final String deviceCode = ITVServer.instance().getQCodeString(getActivity());

		// The QR image is generated in the background only when a device code exists; otherwise
		// qrImage keeps its layout default.
		if (!StringUtils2.isEmpty(deviceCode)) {

			ThreadUtils.execute(new QrCodeLoadRunnable(this, deviceCode));
		}

	}

	/**
	 * Each listener object is built with this fragment; the grid ones are wired in
	 * setVerticalAdapter, and menuCallback is wired in initMenuPanel.
	 */
	private VerticalGridView.OnItemClickListener onItemClickListener = new MailItemClickListener(this);
	private VerticalGridView.OnItemSelectedListener onItemSelectedListener = new MailItemSelectedListener(this);
	private OnMenuClickCallback menuCallback = new DeleteMenuClickCallback(this);
	private VerticalGridView.OnRowSelectedListener onRowSelectedListener = new MailRowSelectedListener(this);

	/**
	 * Sizes come from dimension resources through getDimensionPixel, so they become 0 when the
	 * fragment is detached. scrollBarWidth and minThumbHeight are fixed values, and a new loading
	 * view is inflated on each call.
	 */
	private VerticalGridView.VerticalViewParams buildGridParams() {
		VerticalGridView.VerticalViewParams params = new VerticalGridView.VerticalViewParams();
		params.numColumns = 1;
		params.itemBg = R.drawable.imail_item_bg;
		params.itemWidth = getDimensionPixel(R.dimen.imail_item_width);
		params.itemHeight = getDimensionPixel(R.dimen.imail_item_height);
		params.horizontalSpacing = getDimensionPixel(R.dimen.imail_h_spacing);
		params.verticalSpacing = getDimensionPixel(R.dimen.tab_name_margin_top);
		params.rowsEachScreen = 4;
		params.upFocusRow = 1;
		params.downFocusRow = 2;
		params.totalCachePage = 3;
		params.marginTop = getDimensionPixel(R.dimen.imail_margin_top);

		params.scrollBarWidth = 22;
		params.scrollThumbBg = R.drawable.imail_scroll_thumb;
		params.scrollBarMarginRight = getDimensionPixel(R.dimen.imail_scroll_margin);
		params.minThumbHeight = 66;

		params.loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.imail_loading, null);
		return params;
	}

	final int getDimensionPixel(int resId) {
		// Returns 0 without an activity rather than reading resources.
		return getActivity() != null ? (int) getResources().getDimension(resId) : 0;
	}

	void openDetailOrPlay(CloudMessage cloudMessage) {

		PageType pageType = cloudMessage.getPageType();
		Album album = cloudMessage.getAlbum();

		// PLAY starts playback and DETAIL_COMMON opens the detail page; any other page type opens
		// the source detail page. Each launch is tagged "mailbox", and nothing opens once the
		// activity is gone.
		if (getActivity() != null) {
			if (pageType == PageType.PLAY) {
				LogUtils.i(logTag, "openDetailOrPlay() ---- PageType.PLAY");
				PlayLauncher.startPlay(getActivity(), album, "mailbox");
			} else if (pageType == PageType.DETAIL_COMMON) {
				LogUtils.i(logTag, "openDetailOrPlay() ---- PageType.DETAIL_COMMON");
				DetailLauncher.startDetail(getActivity(), album, "mailbox");
			} else {
				LogUtils.i(logTag, "openDetailOrPlay() ---- PageType.DETAIL_SOURCE");
				DetailLauncher.startSourceDetail(getActivity(), 0, "mailbox", album, null);
			}
		}
	}

	final void deleteCurrentMessage() {

		// An index outside messages is ignored, so a selection left over after the list shrinks
		// deletes nothing.
		if (selectedIndex >= 0
				&& selectedIndex < ListUtils.getCount(messages)) {
			// find the message in the local list
			CloudMessage message = messages.get(selectedIndex);
			if (message != null) {
				// The loading bar hides the grid while the delete is pending; the callback also
				// receives the message being removed.
				showLoading();
				DataCenter.get().delete(Platform.ITV, message, new DeleteMessageCallback(this, message));
			}
		}
	}

	@Override
	public boolean handleKeyEvent(KeyEvent event) {
		// MENU and BACK are consumed; any other key returns false so the host can handle it.
		boolean handled = true;

		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_MENU:
			toggleMenu();
			break;
		case KeyEvent.KEYCODE_BACK:
			onBackPressed();
			break;
		default:
			handled = false;
			break;
		}

		return handled;
	}

	@Override
	public void onBackPressed() {

		// Back first closes a visible menu, and finishes the activity only when no menu is
		// showing.
		if (menuPanel != null && menuPanel.getVisibility() == View.VISIBLE) {
			hideMenu();
		} else if (getActivity() != null) {
			getActivity().finish();
		}
	}

	public void toggleMenu() {
		// Ignored before refreshList has built a panel, when there are no messages, or while
		// showLoading hides the grid. Toggling uses INVISIBLE, while hideMenu and initMenuPanel
		// use GONE.
		if (menuPanel != null && !ListUtils.isEmpty(messages)) {
			if (gridView.getVisibility() == View.VISIBLE) {
				if (menuPanel.getVisibility() == View.VISIBLE) {
					menuPanel.setVisibility(View.INVISIBLE);
				} else {
					menuPanel.setVisibility(View.VISIBLE);
					menuPanel.requestFocus();
				}
			}
		}
	}

	final void hideMenu() {
		if (menuPanel != null && menuPanel.getVisibility() != View.GONE) {
			menuPanel.setVisibility(View.GONE);
		}
	}

	private void initMenuPanel() {

		if (menuPanel != null) {
			menuContainer.removeView(menuPanel);
		}

		// The panel comes from the project config, with DeleteClearMenu as the fallback when the
		// config supplies none.
		menuPanel = (MenuPanel4Delete) ProjectManager.getInstance().getConfig().getTagListView();

		if (menuPanel == null && getActivity() != null) {
			menuPanel = new DeleteClearMenu(getActivity());
		}

		menuPanel.setOnClickCallback(menuCallback);

		menuContainer.addView(menuPanel, FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);

		// Stays hidden until the MENU key shows it.
		menuPanel.setVisibility(View.GONE);

	}

	final void showClearDialog() {

		if (getActivity() != null) {
			// The dialog comes from the project config; both button listeners are given this
			// fragment and the dialog.
			final GlobalDialog dialog = ProjectManager.getInstance().getConfig().getGlobalDialog(getActivity());

			dialog.setParams(getString(R.string.imail_clear_question),
					getString(R.string.imail_clear_ok),
					new ClearConfirmClickListener(this, dialog),
					getString(R.string.imail_clear_cancel), new ClearCancelClickListener(this,
							dialog));

			dialog.show();
		}
	}

	/**
	 * mark it as read
	 * 
	 * @param cloudMessage
	 */
	final void markAsRead(final View v, final CloudMessage cloudMessage) {

		// The row view and this fragment go to the callback along with the message.
		DataCenter.get().updateUnreadMessage(Platform.ITV, cloudMessage, new MarkReadCallback(this, v));
	}

	final void showLoading() {

		// A hidden grid also makes toggleMenu a no-op until hideLoading shows it again.
		gridView.setVisibility(View.INVISIBLE);
		loadingBar.setVisibility(View.VISIBLE);
	}

	final void hideLoading() {
		gridView.setVisibility(View.VISIBLE);
		loadingBar.setVisibility(View.GONE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only RESULT_OK is handled. The returned list replaces messages even when the read flag
		// is false, but the grid is redrawn only when the flag is set and the list is non-empty.
		if (resultCode == Activity.RESULT_OK) {
			// get the bundle from the intent
			Bundle b = data.getBundleExtra("BundleData");
			boolean modified = data.getBooleanExtra("readedChangedFlag", false);
			if (b != null) {
				LogUtils.i(logTag, "onActivityResult ---- update mMessageList");
				// update the message list, only the read status changes
				messages = (List<CloudMessage>)b.getSerializable("data");
				if (!ListUtils.isEmpty(messages)
						&& modified && getActivity() != null) {
					// refreshList touches views, so it is posted to the UI thread.
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							refreshList();
						}
					});
				}
			}
		}
	}

	@Override
	public void onChildAttached(BaseIMailListFragment fragment) {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onAttachActivity(BaseIMailListFragment fragment) {

	}

	@Override
	public void onDetachEvent() {

	}

	@Override
	public void onDetach() {
		super.onDetach();
		if (listener != null) {
			listener.onDetachEvent();
		}
	}
}
