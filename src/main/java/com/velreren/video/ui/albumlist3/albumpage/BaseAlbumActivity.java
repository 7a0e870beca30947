/*
 * Runs an album grid page that subclasses finish through abstract hooks. onCreate sets the layout,
 * registers languages and the fetch listener, reads the intent, finds the views and wires the
 * grid. It then polls for the shared channel list before calling initSwitch on the UI thread.
 * AlbumFactory delivers loaded data through mDataFetchingListener, which passes it to
 * onDataSuccess or onDataFail on the UI thread. Grid row changes near the end trigger
 * onAlbumRowSelected for preloading, the menu and back keys toggle the menu panel, and bitmaps are
 * recycled in onStop and reloaded in onResume, with mIsRecycled linking the two.
 */
package com.velreren.video.ui.albumlist3.albumpage;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.base.IAlbumProvider;
import com.velreren.albumprovider.base.IAlbumSet;
import com.velreren.albumprovider.base.IAlbumSource;
import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.albumprovider.model.Tag;
import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.tvapi.tv2.model.TwoLevelTag;
import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.api.ApiException;
import com.velreren.video.baidu.BaiduStat;
import com.velreren.video.baidu.BaiduStatEvent;
import com.velreren.video.baidu.QiyiCustomEvent;
import com.velreren.video.helper.INetWorkManager;
import com.velreren.video.helper.NetWorkManager;
import com.velreren.video.multiscreen.model.KeyValue;
import com.velreren.video.project.Project;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.ui.albumlist3.adapter.MultiMenuAdapter;
import com.velreren.video.ui.albumlist3.data.AlbumFactory;
import com.velreren.video.ui.albumlist3.item.PortraitView;
import com.velreren.video.ui.albumlist3.model.ChannelAlbumInfo;
import com.velreren.video.ui.albumlist3.model.ErrorKind;
import com.velreren.video.ui.albumlist3.model.NetworkPrompt;
import com.velreren.video.ui.albumlist3.model.USALanguages;
import com.velreren.video.ui.albumlist3.utils.AlbumPageUtil;
import com.velreren.video.ui.albumlist3.utils.ItemUtils;
import com.velreren.video.ui.albumlist3.utils.MultiUtil;
import com.velreren.video.ui.albumlist3.utils.UICreator;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.v31.QChannelListDataRequest;
import com.velreren.video.utils.AnimationUtil;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.NetUtils;
import com.velreren.video.utils.PlayParams;
import com.velreren.video.utils.StringUtils;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.widget.GlobalQRFeedbackPanel;
import com.velreren.video.widget.MultiMenuPanel;
import com.velreren.video.widget.ProgressBarItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAlbumActivity extends QMultiScreenActivity
{
    /**
     * Focus target that hideMenu returns focus to when the menu closes; it is static, so all
     * instances share it, and onDestroy sets it back to null.
     */
    public static View GLOBAL_LAST_FOCUS_VIEW;
	private static final String TAG = "BaseAlbumActivity";

	protected final static int MIN_PAGE_NUM = 1;

	protected static int mPerLoadCount = 60;
	protected VerticalGridView mGridView;
	protected MultiMenuAdapter mMultiMenuAdapter;
	
	protected LinearLayout mTagInfoLayout;
	protected TextView mAlbumTagNameView;
	protected TextView mAlbumCountView;
	protected TextView mChannelNameView;
	protected TextView mDescripView;
	protected LinearLayout mMenuHintLayout;
	protected TextView mMenuHintDescrView;
	private NetworkPrompt mNetworkStatePrompt;
	protected ViewGroup mContainerLayout;

	protected TextView mMenuTitle;
	protected Context mContext;
	protected View mMenuView;
	protected GlobalQRFeedbackPanel mNoResultPanel;
	protected ProgressBarItem mProgressBar;
	/**
	 * Converted items behind the grid; key handling, scene actions and notify replies index into
	 * it by grid position, and onDestroy empties it.
	 */
	protected final ArrayList<ChannelAlbumInfo> mConvertList = new ArrayList<ChannelAlbumInfo>();
	protected List<?> mAlbumList;
	protected final IAlbumProvider mAlbumProvider = AlbumProviderApi.getAlbumProvider();
	protected IAlbumSet mAlbumSet;
	protected IAlbumSource mAlbumSource;
	/**
	 * Computed once when the activity is constructed: true when the project config does not show
	 * VIP content.
	 */
	protected final boolean mIsFree = !Project.get().getConfig().isShowVIP();
	/**
	 * The default 10 is replaced in initCommons by getPreloadLines(); mRowSelectedListener
	 * compares the rows left below the selection against this value.
	 */
	private int mPreloadLines = 10;  //number of lines that be preloaded next
	protected int mLineItemNum = 6;  //number of items for each line
	protected float mScaleBig = 1.06f;

	protected int mEnterType;
	protected String mFrom;
	protected Channel mChannel;
	/**
	 * mSelectedRow holds the previous row reported by the grid, so a downward move can be told
	 * apart from an upward one; mGridViewFocusedPosition is updated only when an item becomes
	 * selected.
	 */
	protected int mNeedRequestIndex = -1;
	protected int mMenuTagIndex = 0;
	protected int mSelectedRow = 0;
	protected int mRowCount = 0;
	protected int mLastKeyCode;
	protected int mGridViewFocusedPosition = 0;
	protected int mTotalItemCount = 0;
	protected int mDisplayTotal = 0;
	protected String mChannelId;
	protected String mChannelName;
	protected String mSearchKey;
	/**
	 * Start point for the duration event sent in onResume; initCommons sets it, and reloadBitmap
	 * resets it after a recycle.
	 */
	private long mStartLoadDataTime = 0;
	protected boolean mIsChangeTag = false;
	protected boolean mIsFetchingByMenu = false;
	protected boolean mHasLeftLabel = false;
	protected boolean mHasMultiMenu = false;
	protected boolean mIsLoading = false;
	protected boolean mIsNetChange = false;
	/**
	 * Set to true by the recycle task in onStop and back to false by the reload task in onResume;
	 * both tasks run through ThreadUtils.
	 */
	private boolean mIsRecycled = false;
	protected AlbumFactory mAlbumFactory = new AlbumFactory();
	protected Handler mHanler = new Handler();
	/**
	 * Number of polls made by startWhenChannelListPrepared; onCreate resets it before polling
	 * starts.
	 */
	private int mChannelListWaitCount = 0;

	/**
	 * With a 50 ms retry, counts 1 to 99 each post another poll, so about 99 × 50 ms ≈ 4.95 s pass
	 * before the 100th call goes ahead without the data.
	 */
	private static final int MaxWaitTimes = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int layoutId = Project.get().getConfig().getUIStyle().getBaseAlbumActivityLayoutId();
		setContentView(layoutId);

		// initGridView has to run after initUIView, because it uses mGridView, which initUIView
		// looks up; initCommons runs first so the fetch listener and mContext are set before any
		// subclass hook runs.
		initCommons();
		initIntent();
		initUIView();
		initGridView();
		
		/** 设置Activity起始Pingback  */
		QiyiPingBack.get().setSeIdByStartEventId();
		
		mChannelListWaitCount = 0;
		startWhenChannelListPrepared();
	}
	
	/**
	 * Looks up the shared views, hides the tag and hint areas through the subclass hooks, and
	 * starts the progress display; at the setMenuHintVisibility call, mMenuHintDescrView has not
	 * been assigned yet.
	 */
	protected void initUIView() {
		mGridView = (VerticalGridView) findViewById(R.id.vertical_gridview_layout);
		
		//结果页面信息
		mAlbumTagNameView = (TextView) findViewById(R.id.album_list_tag_name);
		mAlbumCountView = (TextView) findViewById(R.id.album_list_album_count);
		mTagInfoLayout = (LinearLayout) findViewById(R.id.tag_layout);
		mContainerLayout = (ViewGroup) findViewById(R.id.albumlist_container);

		//menu
		mMenuTitle = (TextView) findViewById(R.id.text_menu_des);

		//频道名称
		mChannelNameView = (TextView) findViewById(R.id.album_list_channel_name);
		
		//result tag layout
		setTagLayoutVisibility(View.GONE);
		
		mDescripView = (TextView)findViewById(R.id.album_list_description_name);
		mMenuHintLayout = (LinearLayout) findViewById(R.id.menu_function_alter_id);
		
		//menu hint
		setMenuHintVisibility(View.GONE);
		mMenuHintDescrView = (TextView) findViewById(R.id.get_more_function_by_menu_textview_id);
		// Clicking the hint opens the menu by the same path as the menu key.
		mMenuHintLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showMenu();
			}
		});
		
		mProgressBar = (ProgressBarItem) findViewById(R.id.update_data_progress);
		mProgressBar.setText(getString(R.string.album_list_loading));
		mNoResultPanel = (GlobalQRFeedbackPanel) findViewById(R.id.update_date_no_result_panel);
	        
	        // The layout's menu title text goes through the project config, which may change it
	        // before it is shown.
	        mMenuTitle.setText(Project.get().getConfig().checkMenuTip(mMenuTitle.getText().toString()));
	     //progress bar
	        startProgressLoading();
	    }

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Any exception while restoring saved state is logged and ignored, so the activity
		// continues with the state set up in onCreate.
		try {
			super.onRestoreInstanceState(savedInstanceState);
		} catch (Exception e) {
			Log.e(TAG, "onRestoreInstanceState---Exception!!!");
		}
	
	}
	
	/**
	 * Polls every 50 ms until QChannelListDataRequest has channel data or MaxWaitTimes is reached,
	 * then calls initSwitch either way, so initSwitch must cope with an empty channel list.
	 */
	protected void startWhenChannelListPrepared() {
		mChannelListWaitCount++;

		//reuse the channel data already held by QChannelListDataRequest
		List<AppStoreItem> channelList = QChannelListDataRequest.getInstance().getChannelData();
		// Example: if the list is still empty at count 99, one more poll is posted; at count 100
		// the else branch runs even if the list is empty.
		if(mChannelListWaitCount < MaxWaitTimes && ListUtils.isEmpty(channelList)) {
			//wait some time to get the data or timeout.
			mHanler.postDelayed(new Runnable() {

				@Override
				public void run() {
					startWhenChannelListPrepared();
				}
			}, 50);
		} else {
			// The retries are posted on mHanler, so initSwitch always ends up on the UI thread,
			// whichever thread first called this method.
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					initSwitch();
				}
			});
		}
		
	}

	protected abstract void initIntent();
	protected abstract void initSwitch();
	
	protected abstract void initData(DataSetType type);

	/**
	 * Registers the language set with the album provider, connects AlbumFactory results to
	 * mDataFetchingListener and stamps the load start time; getPreloadLines is called here, before
	 * initIntent, so an override cannot rely on intent fields.
	 */
	private void initCommons() {
		USALanguages pLanguages = new USALanguages(this.getApplicationContext());
		AlbumProviderApi.registerLanguages(pLanguages);
		
		mAlbumFactory.setDataFetchListener(mDataFetchingListener);
		mStartLoadDataTime = SystemClock.elapsedRealtime();
		mPreloadLines = getPreloadLines();
		mContext = this;
	}

	private void initGridView() {
		mGridView.setOnItemClickListener(mItemClickListener);
		mGridView.setOnItemSelectedListener(mItemSelectListener);
		mGridView.setCanBounce(true);
		mGridView.setScaleQuick(false);
		mGridView.setCanLeftScroll(true);
		mGridView.setCanRightScroll(true);
		mGridView.setUseDefaultFocus(true);
		mGridView.setOnRowSelectedListener(mRowSelectedListener);
		mGridView.setNoUseSimulate();
		// This prompt is registered in onResume and unregistered in onPause.
		mNetworkStatePrompt = new NetworkPrompt(this);
	}

	/**
	 * Builds the default grid layout: mLineItemNum columns (6 by default), two rows per screen,
	 * and one cached page on low-memory devices or three otherwise. The UI style receives the
	 * filled params last, so it can override any of these values.
	 */
	protected VerticalGridView.VerticalViewParams getDefaultGridParams()
	{
		VerticalGridView.VerticalViewParams verticalViewParams = new VerticalGridView.VerticalViewParams();
		verticalViewParams.numColumns = mLineItemNum;
		verticalViewParams.itemBg = R.drawable.bg_a;
		verticalViewParams.itemWidth = PortraitView.getItemWidth(this);
		verticalViewParams.itemHeight = PortraitView.getItemHeight(this);
		verticalViewParams.horizontalSpacing = getDimen(R.dimen.dimen_30dp);
		verticalViewParams.verticalSpacing = getDimen(R.dimen.dimen_35dp);
		verticalViewParams.rowsEachScreen = 2;
		verticalViewParams.upFocusRow = 0;
		verticalViewParams.downFocusRow = 1;
		verticalViewParams.totalCachePage = Project.get().getConfig().isLowMemoryDevice() ? 1 : 3;
		verticalViewParams.marginTop = getDimen(R.dimen.dimen_24dp);
		verticalViewParams.scrollBarWidth = 22;
		verticalViewParams.scrollThumbBg = R.drawable.thumb;
		verticalViewParams.scrollBarMarginRight = getDimen(R.dimen.dimen_20dp);
		verticalViewParams.minThumbHeight = 66;
		Project.get().getConfig().getUIStyle().setGridVerticalViewParams(verticalViewParams);
		return verticalViewParams;
	}
	
	protected abstract void startProgressLoading();

	protected abstract void stopProgressLoading();

	public enum DataSetType
	{
		GET_SET, GET_NSET, NGET_SET
	}
	

	protected abstract View getProgressBar();
	protected abstract View getNoResultPanel();


	/**
	 * Closes the menu only if it is visible, so a check with the menu already hidden does nothing.
	 */
	private MultiMenuPanel.OnMultiMenuBtnClickListener mMultiBtnClickListener = new MultiMenuPanel.OnMultiMenuBtnClickListener() {

		@Override
		public void onCheck() {
			if (ItemUtils.isViewVisible(mMenuView)) {
				hideMenu();
			}
		}
	};

	private MultiMenuPanel.OnMultiMenuSelectedListener mMenuOnClickListener = new MultiMenuPanel.OnMultiMenuSelectedListener() {

		
		@Override
		public void onSelected(List<RadioGroup> mRadioGroups, RadioGroup group,
				int checkedId) {
			Log.d(TAG, "BaseAlbumActivity---mMenuOnClickListener");
			((MultiMenuPanel) mMenuView).setIsDefault(true);
			Tag tag = MultiMenuAdapter.getCheckedTag((MultiMenuPanel) mMenuView, mRadioGroups);

			boolean isDefault = ((MultiMenuPanel) mMenuView).getIsDefault();

			if (!isDefault) {
				QiyiPingBack.get().Tag(tag.getName(), mChannelId);
				BaiduStatEvent event = new BaiduStatEvent(QiyiCustomEvent.EVENT_ID.CHANNEL.getEventId(), QiyiCustomEvent.CHANNEL_LABEL.FILTER.toString());
				BaiduStat.get().onCountEvent(mContext, event);
			}
			// Set before changeTag so the subclass can tell that this fetch came from the menu.
			mIsFetchingByMenu = true;
			changeTag(tag, isDefault);
		}
	};

	protected abstract void changeTag(Tag tag, boolean isDefault);

	protected abstract IAlbumSource onCreateAlbumSource();

	protected void onCreateNoResultView(GlobalQRFeedbackPanel noResultView, ErrorKind kind, ApiException exception) {
		UICreator.maketNoResultView(this, noResultView, kind, exception);
	}

	protected int getDimen(int dimenId)
	{
		return (int) getResources().getDimension(dimenId);
	}

	/**
	 * mFrom must be set by initIntent before this runs, since equals is called on it; the sources
	 * "7new", "3" and "8" get no menu.
	 */
	protected View onCreateMenuView() {
		return (!mFrom.equals("7new")) &&
				(!mFrom.equals("3")) &&
				(!mFrom.equals("8")) ?
						UICreator.createMenu(this) : null;
	}

	/**
	 * Creates the menu only once; it is added hidden and at full size, since -1 is MATCH_PARENT
	 * for both width and height.
	 */
	protected void setupMenuView() {
		if (mMenuView == null) {
			mMenuView = onCreateMenuView();
			if (mMenuView != null) {
				mMenuView.setVisibility(View.GONE);
				mContainerLayout.addView(mMenuView, -1, -1);
			}
		}
	}
	
	protected void showMenu() {
		
		// A MultiMenuPanel is shown only after it has been initialized, and it takes focus from
		// the grid each time. If it is already visible, the method returns before the stat event
		// is sent. Any other menu view is shown only when there are items in the list.
		if (mMenuView != null) {
			if (mMenuView instanceof MultiMenuPanel) {
				if (!((MultiMenuPanel) mMenuView).hasInit()) {
					return;
				}
				mGridView.setFocusable(false);
				((MultiMenuPanel) mMenuView).resumeFocusView();
			
				// 菜单已经显示则不需要重新显示
				if (mMenuView.getVisibility() == View.VISIBLE) {
					return;
				}
				mMenuView.setVisibility(View.VISIBLE);
				// The Y position is read before the layer type changes and written back
				// afterwards, so the panel keeps its position.
				float fromY = mMenuView.getY();
				mMenuView.setLayerType(View.LAYER_TYPE_NONE, null);
				mMenuView.setY(fromY);
			}else if(!ListUtils.isEmpty(mConvertList)) {
				mGridView.setFocusable(false);
				mMenuView.setVisibility(View.VISIBLE);
				mMenuView.requestFocus();
			}
			sendBaiduStatMenuEvent();
		}
	}

	protected void onAlbumItemSelected(View view, int pos) {
	}
	
	protected PlayParams getSearchKey(int pos) {
		return null;
	}
	protected abstract void loadDataAsync();
	protected abstract IAlbumSet getAlbumSetImpl(Tag tag);

	protected abstract void setGridParams(QLayoutKind pLayoutKind);

	protected abstract String getIntentLabelId();
	
	protected abstract void setMenuDesText();
	
	protected abstract void onNetChanged();
	
	protected abstract void setTagLayoutText(int count, boolean showAlbumCountView);

	protected abstract void setMenuHintVisibility(int visible);
	
	protected abstract void setTagLayoutVisibility(int visible);
	
	protected void showDialogTip() {
		
	}
	
	/**
	 * Picks the error kind. Without a network it is NET_ERROR. With a network, it is
	 * NO_RESULT_AND_NO_MENU when there are no multi tags, which includes a null album source, and
	 * NO_RESULT otherwise.
	 */
	protected void showNoResultPanel() {
		List<?> multiTags=null;
		if(mAlbumSource!=null)
		{
			 multiTags=mAlbumSource.getMultiTags();
		}
		if(!NetUtils.isNetworkAvailable(mContext))
		{
			showNoResultPage(ErrorKind.NET_ERROR, null);
		}
		else
		{
			if(ListUtils.isEmpty(multiTags)){
				showNoResultPage(ErrorKind.NO_RESULT_AND_NO_MENU, null);
			}
			else{
				showNoResultPage(ErrorKind.NO_RESULT, null);				
			}
		}
	}
	
	protected abstract void showNoResultPage(ErrorKind kind, ApiException exception);
	
    protected abstract void onDownloadCompleted(List<ChannelAlbumInfo> covertList);

	/**
	 * Counts a menu event only when mFrom is "channel"; a null mFrom sends nothing.
	 */
	private void sendBaiduStatMenuEvent(){
		if("channel".equals(mFrom)){
			BaiduStatEvent event = new BaiduStatEvent(QiyiCustomEvent.EVENT_ID.CHANNEL.getEventId(), QiyiCustomEvent.CHANNEL_LABEL.MENU.toString());
			BaiduStat.get().onCountEvent(this, event);
		}
	}
	
	/**
	 * The grid's focus settings are restored even when there is no menu; focus goes back to
	 * GLOBAL_LAST_FOCUS_VIEW before the panel is hidden.
	 */
	protected void hideMenu() {
		mGridView.setFocusable(true);
		mGridView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

		if (mMenuView != null && mMenuView.getVisibility() != View.GONE) {
			if(GLOBAL_LAST_FOCUS_VIEW != null)
                GLOBAL_LAST_FOCUS_VIEW.requestFocus();
			if (mMenuView instanceof MultiMenuPanel) {
				float fromY = mMenuView.getY();
				mMenuView.setLayerType(View.LAYER_TYPE_NONE, null);
				mMenuView.setVisibility(View.GONE);
				mMenuView.setY(fromY);
			} else {
				mMenuView.setVisibility(View.GONE);
			}
		}
	}

	protected abstract void onAlbumRowSelected(int rowIndex, int rowCount);
	
	/**
	 * The first back press closes a visible menu; the activity finishes only when no menu is
	 * showing.
	 */
	protected void keyBack() {
		if (ItemUtils.isViewVisible(mMenuView)) {
			hideMenu();
		} else {
			finish();
		}
	}

	/**
	 * Toggles the menu. A MultiMenuPanel with one tag or none is never opened by this key, and a
	 * null menu does nothing.
	 */
	protected void keyMenu() {
		if (ItemUtils.isViewVisible(mMenuView)) {
			hideMenu();
		} else if (mMenuView != null) {
			if (mMenuView instanceof MultiMenuPanel
					&& ((MultiMenuPanel) mMenuView).getTagSize() <= 1) {
				return;
			} else {
				showMenu();
			}
		}
	}

	/**
	 * While loading, only the tag name is shown; the album count stays hidden until
	 * setTagLayoutText fills it in.
	 */
	protected void setTagLayoutVisibleWhenLoading(String tagName,
			int visible) {
		mAlbumTagNameView.setText(tagName);
		mAlbumTagNameView.setVisibility(visible);
		mAlbumCountView.setVisibility(View.GONE);
		mTagInfoLayout.setVisibility(visible);
	}
	
	protected String getAlbumExtText() {
		return getResources().getString(R.string.menu_alter_total_units);
	}
	
	/**
	 * A menu that is not a MultiMenuPanel counts as zero tags; a prompt resource id of 0 means no
	 * prompt, so an empty string is returned.
	 */
	protected String getPressMenuExt() {
		int tagSize = 0;
		if (mMenuView instanceof MultiMenuPanel) {
			tagSize = ((MultiMenuPanel) mMenuView).getTagSize();
		}
		int loadingResId = AlbumPageUtil.getPromptResId(tagSize,mFrom);
		return loadingResId == 0 ? ("") : getString(loadingResId);
	}

	/**
	 * Fills the multi-menu only once: later calls just refresh a visible, already initialized
	 * panel. mHasMultiMenu is set even when the source has no multi tags.
	 */
	protected void setMenuData(IAlbumSource source, Tag tag) {
		if (source == null || mMenuView == null
				|| !(mMenuView instanceof MultiMenuPanel) || !mHasLeftLabel) {
			Log.e(TAG, "BaseAlbumActivity---setMenuData---words is null and return!!!");
			return;
		}
		MultiMenuPanel menu = ((MultiMenuPanel) mMenuView);
		if (menu.hasInit()) {
			if (menu.getVisibility() == View.VISIBLE) {
				showMenu();
			}
			return;
		}

		List<TwoLevelTag> multiTags = source.getMultiTags();
		if (!ListUtils.isEmpty(multiTags)) {
			Log.e(TAG, "BaseAlbumActivity---setMenuData---multiTags = "
					+ ListUtils.getCount(multiTags));
			mMultiMenuAdapter = new MultiMenuAdapter(multiTags, this);
			menu.setAdapter(mMultiMenuAdapter);
			menu.setOnMultiMenuSelectedListener(mMenuOnClickListener);
			menu.setOnMultiMenuBtnClickListener(mMultiBtnClickListener);
			setMenuDesText();
		} else {
			Log.e(TAG, "BaseAlbumActivity---setMenuData---multiTags is null or empty !!!");
		}
		mHasMultiMenu = true;
	}

	VerticalGridView.OnItemClickListener mItemClickListener = new VerticalGridView.OnItemClickListener() {
		@Override
		public void onItemClick(ViewGroup parent, View convertView, int position,
		                        long id) {
			onAlbumItemClicked(convertView, position);
		}
	};

	protected abstract void onAlbumItemClicked(View convertView, int position);

	/**
	 * Zooms the item to mScaleBig (1.06 by default) for 200 ms when it is selected and back to 1
	 * when it is deselected; the focused position is recorded only on selection.
	 */
	VerticalGridView.OnItemSelectedListener mItemSelectListener = new VerticalGridView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(ViewGroup parent, View convertView, int position,
		                           boolean isSelected) {
			AnimationUtil.zoomAnimation(convertView, isSelected ? mScaleBig : 1f, 200);
			if(isSelected)
			{
				mGridViewFocusedPosition=position;
				onAlbumItemSelected(convertView,position);
			}
		}
	};

	/**
	 * Down and right may show the tip but still go on to the superclass; right is swallowed while
	 * a load is running, and the menu, back and escape keys are always consumed here.
	 */
	@Override
	public boolean handleKeyEvent(KeyEvent event) {
		// Every key-down code is remembered in mLastKeyCode, including keys not handled here.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch ((mLastKeyCode = event.getKeyCode())) {
				case KeyEvent.KEYCODE_DPAD_DOWN:
					showNetDialogIfNeed();
					break;

				case KeyEvent.KEYCODE_DPAD_RIGHT:
					// Example: with 60 converted items, the tip check runs only when the focused
					// position is 59.
					if(mGridViewFocusedPosition == mConvertList.size()-1) {
						showNetDialogIfNeed();
					}
					if(mIsLoading)
						return true;
					break;
				case KeyEvent.KEYCODE_MENU:
					keyMenu();
					return true;
				case KeyEvent.KEYCODE_BACK:
				case KeyEvent.KEYCODE_ESCAPE:
					keyBack();
					return true;
			}
		}
		return super.handleKeyEvent(event);
	}

	/**
	 * The row count is refreshed from the grid first, then the tip is shown only when the grid has
	 * focus and the last known selected row is the last row; for example, 10 rows require
	 * mSelectedRow to be 9. showDialogTip does nothing by default.
	 */
	private void showNetDialogIfNeed() {
		mRowCount = mGridView.getRowsCount();
		if (mGridView != null && mGridView.hasFocus() && mSelectedRow == mRowCount-1) {
			showDialogTip();
		}
	}
	
	@Override
	protected View getBackgroundContainer(){
		return mContainerLayout;
	}

	@Override
	public void onGetSceneAction(KeyValue keyValue) {
		// MultiUtil receives the first visible position and the column count, so it can relate a
		// scene command to grid positions.
		int first = mGridView.getFirstVisiblePosition();
		LogUtils.d(TAG, "BaseAlbumActivity--- onGetSceneAction, first = " + first
				+ ", current = " + mGridViewFocusedPosition);
		MultiUtil.onGetSceneAction(this, mConvertList, mAlbumSource, keyValue, first, mLineItemNum);
	}

	/**
	 * Replies with data for the focused album, so mGridViewFocusedPosition must be a valid index
	 * into mConvertList; it returns null when the list is empty or the item has no album.
	 */
	@Override
	public String onActionNotifyEvent(MSMessage.RequestKind kind, String message) {
		if (mConvertList.size() > 0) {
			Album info = mConvertList.get(mGridViewFocusedPosition).albumInfo;
			Log.e(TAG, "BaseAlbumActivity---onActionNotifyEvent()---mAlbumList.size()>0---info=" + info);
			if (info != null) {
				return MultiUtil.replyMSNotify(this, kind, info);
			}
			return null;
		}
		Log.e(TAG, "BaseAlbumActivity---onActionNotifyEvent()--mAlbumList.size()<=0");
		return null;
	}

	/**
	 * Each resume registers a new listener, which onPause removes; then bitmaps are reloaded if
	 * they were recycled, and the time since mStartLoadDataTime is reported as a duration event.
	 */
	@Override
	protected void onResume() {
		super.onResume();	
		if(mNetworkStatePrompt != null)
			mNetworkStatePrompt.registerNetworkListener(new NetworkListener());
		reloadBitmap();

		if(!StringUtils.isEmpty(mChannelName)){
			try {
				// Elapsed milliseconds, narrowed to int; any exception from the stats call is
				// printed and ignored.
				int during = (int) (SystemClock.elapsedRealtime() - mStartLoadDataTime);
				BaiduStatEvent event = new BaiduStatEvent(QiyiCustomEvent.EVENT_ID.CHANNEL.getEventId(), mChannelName, during);
				BaiduStat.get().onDurationEvent(this, event);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Runs on a ThreadUtils worker and does something only after recyleBitmap has marked the grid
	 * recycled; it also restarts the duration timer.
	 */
	private void reloadBitmap() {
		ThreadUtils.execute(new Runnable() {
			@Override
			public void run() {
				
				if (mGridView != null && mIsRecycled) {
					LogUtils.e(TAG, "BaseAlbumActivity-----reloadBitmap----");
					mStartLoadDataTime = SystemClock.elapsedRealtime();
					mIsRecycled = false;
					mGridView.reloadBitmap();
				}
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Listener and image tasks are stopped together, so no network callbacks or image loads
		// reach a paused page.
		mNetworkStatePrompt.unregisterNetworkListener();
		ImageProviderApi.getImageProvider().stopAllTasks();
	}

	@Override
	protected void onStop() {
		super.onStop();
		
		recyleBitmap();
	}
	
	/**
	 * On a ThreadUtils worker, low-memory devices drop all grid bitmaps, and other devices drop
	 * only the offscreen ones.
	 */
	private void recyleBitmap() {
		ThreadUtils.execute(new Runnable() {
			@Override
			public void run() {
				
				if (mGridView != null) {
					LogUtils.e(TAG, "BaseAlbumActivity-----recyleBitmap----");
					mIsRecycled = true;
					if (Project.get().getConfig().isLowMemoryDevice()) {
						mGridView.recycleAllBitmap();
					} else {
						mGridView.recycleOffscreenBitmap();
					}
				}
			}
		});
	}

	/**
	 * Only real changes reach onNetChanged; this class only ever sets mIsNetChange to true.
	 */
	class NetworkListener implements NetworkPrompt.INetworkStateListener {
		@Override
		public void onConnected(boolean isChanged) {
			Log.d("NetworkListener", "NetworkListener ----- " + isChanged);
			if (isChanged) {
				mIsNetChange = isChanged;
				onNetChanged();
			}
		}
	}

	/**
	 * Removing all callbacks from mHanler also stops any channel-list poll still pending.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 清空缓存
		mConvertList.clear();
		if (mAlbumList != null) {
			mAlbumList.clear();
		}
		GLOBAL_LAST_FOCUS_VIEW = null;
		mHanler.removeCallbacksAndMessages(null);
	}


	/**
	 * Preloads only when fewer than mPreloadLines rows remain, the selection is past row 1, and
	 * the user moved down. Example: with 30 rows and a limit of 10, rows 21 to 29 qualify. The row
	 * state is saved after the comparison.
	 */
	VerticalGridView.OnRowSelectedListener mRowSelectedListener = new VerticalGridView.OnRowSelectedListener() {

		@Override
		public void onRowSelected(int selectedRow, int rowCount) {
			if (rowCount - selectedRow < mPreloadLines && selectedRow>1) {
				if (selectedRow > mSelectedRow) {//向下滚屏才请求数据
					onAlbumRowSelected(selectedRow, rowCount);
				}
			}
			mSelectedRow = selectedRow;
			mRowCount = rowCount;
		}
	};

	protected abstract int getPreloadLines();

	/**
	 * onSuccess stores the album list at once on the calling thread, then runs onDataSuccess on
	 * the UI thread. onFail first runs a network check and then calls onDataFail on the UI thread,
	 * whatever state the check reports.
	 */
	private AlbumFactory.OnFetchingData mDataFetchingListener = new AlbumFactory.OnFetchingData() {
		@Override
		public void onSuccess(final int loadIndex, final List<ChannelAlbumInfo> covertList, final List<?> albumList) {
			mAlbumList = albumList;
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					onDataSuccess(loadIndex, covertList);
				}
			});
		}

		@Override
		public void onFail(final ApiException e) {
			NetWorkManager.getInstance().checkNetWork(new INetWorkManager.StateCallback() {
				@Override
				public void getStateResult(int connect) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							onDataFail(e);
						}
					});
				}
			});
		}
	};
	/**
	 * Both hooks are always invoked on the UI thread through mDataFetchingListener.
	 */
	protected abstract void onDataSuccess(int loadIndex, List<ChannelAlbumInfo> covertList);
	protected abstract void onDataFail(ApiException e);
}
