/*
 * Runs the play-history screen, a grid of watched albums under two labels, "all" and "long video",
 * both served by one history album set that is filtered by an album type number. onCreate first
 * sets the label name and album type, then loadData resets paging and calls loadDataAsync, which
 * sends a paged request when logged in or a single capped request when anonymous; loadCallback
 * then fills the grid, falls back to the "all" label, or shows an empty or error page on the UI
 * thread. Network callbacks start loadData again once connectivity returns. The menu deletes the
 * focused album or clears all history, then reloads or resets to "all". mSelectTagName,
 * mAlbumType, mAllTag and mIsNoData are shared state that most branches read.
 */
package com.velreren.video.ui.albumlist3.albumpage;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.velreren.albumprovider.base.IAlbumCallback;
import com.velreren.albumprovider.base.IAlbumSet;
import com.velreren.albumprovider.base.IAlbumSource;
import com.velreren.albumprovider.base.IPlayHistoryAlbumSet;
import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.constants.ApiCode;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.UserHelper;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.baidu.BaiduStat;
import com.velreren.video.baidu.BaiduStatEvent;
import com.velreren.video.baidu.QiyiCustomEvent;
import com.velreren.video.cache.HistoryCacheManager;
import com.velreren.video.helper.INetWorkManager;
import com.velreren.video.helper.NetWorkManager;
import com.velreren.video.project.Project;
import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.ui.ToastHelper;
import com.velreren.video.ui.albumlist3.adapter.PlayHistoryAdapter;
import com.velreren.video.ui.albumlist3.model.ChannelAlbumInfo;
import com.velreren.video.ui.albumlist3.model.ErrorKind;
import com.velreren.video.ui.albumlist3.utils.ContentUtil;
import com.velreren.video.ui.albumlist3.utils.QAPingback;
import com.velreren.video.utils.IntentUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.PlayerUtils;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.watchtrack.WatchTrack;
import com.velreren.video.widget.GlobalDialog;
import com.velreren.video.widget.MenuPanel4Delete;
import com.velreren.video.widget.TagOfflineListView2;

import java.util.ArrayList;
import java.util.List;

public class PlayHistoryActivity extends AlbumListActivity
{
	private final static String TAG = "PlayHistoryActivity";
	/**
	 * Both label strings are read from resources once, at class load, and are compared with equals
	 * against tag names, so tag names must match these resource strings exactly.
	 */
	private static String STR_LONG_VIDEO = ContentUtil.getResStr(R.string.str_long_video);
	private static String STR_ALL = ContentUtil.getResStr(R.string.label_all);
	/**
	 * Holds the passport cookie when logged in, or the default user id otherwise; delete and clear
	 * reuse whatever the last load stored here.
	 */
	private String mCookie = "";
	/**
	 * Page size for the logged-in request; mMaxSize is the cap passed to the anonymous request and
	 * also the list length at which showDialogTip prompts for login.
	 */
	private int mPageSize = 120;
	private int mMaxSize = 50;
	private int mLoopCount = 0;
	/**
	 * 0 for "all" and 1 for "long video"; set only in initDataType and passed to both load
	 * requests.
	 */
	private int mAlbumType = 0;
	//延时时间
	private long LAUNCH_DELAY = 10 * 1000;
	private boolean mIsLogin = true;

	private Context mContext;
	
	/**
	 * Separates the first onResume from later returns to the screen.
	 */
	private boolean isFirstResume = true;

	private final static int MENU_ITEM_DELETE = 0;
	private final static int MENU_ITEM_CLEAR = 1;
	/**
	 * Set when the user leaves to play a video or to log in, so the next onResume reloads the
	 * list.
	 */
	private boolean mHasPlayVideo = false;
	/**
	 * Set by showNoResultPage and cleared after a successful non-empty load; it blocks the menu
	 * key and is returned by callWhenMenuShow.
	 */
	private boolean mIsNoData = false;

	private MenuPanel4Delete mClearMenu;
	/**
	 * Fallback tag set in onInitCreateTags; an empty "long video" result switches to it once, and
	 * it is then nulled so the fallback cannot repeat.
	 */
	private Tag mAllTag = null;
	private String mStrMenu;
	
	private String mSelectTagName;


	/**
	 * Created lazily on the first login prompt and reused afterwards.
	 */
	private GlobalDialog mLoginDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		mContext = this;
		// This start event is ended by the matching end event in the first onResume.
		BaiduStatEvent statEvent = new BaiduStatEvent(QiyiCustomEvent.EVENT_ID.HISTORY.getEventId(),QiyiCustomEvent.HISTORY_LABEL.ENTER.toString());
		BaiduStat.get().onStartEvent(mContext, statEvent);	
		
		//初始化这里,先给mAlbumType 赋值
		initDataType(STR_LONG_VIDEO);
		super.onCreate(savedInstanceState);

	}
	
	/**
	 * Installs the history adapter for the grid and sets the zoom factor of a focused item to
	 * 1.06.
	 */
	protected void setGridParams(QLayoutKind layoutKind) {
		mAdapter = new PlayHistoryAdapter(this, layoutKind);
		mGridView.setParams(mAdapter, getDefaultGridParams());
		mScaleBig = 1.06f;
	}

	protected void onResume()
	{
		super.onResume();
		// The first resume only asks the label fragment to load its data; later resumes reload
		// only when mHasPlayVideo is set, because playback or login may have changed the history.
		if(isFirstResume)
		{
			isFirstResume = false;
			if (mLeftFragment != null)
			{
				mLeftFragment.setFirstLoadLabelData(true);
			}
			
			BaiduStatEvent statEvent = new BaiduStatEvent(QiyiCustomEvent.EVENT_ID.HISTORY.getEventId(),QiyiCustomEvent.HISTORY_LABEL.ENTER.toString());
			BaiduStat.get().onEndEvent(mContext,statEvent);
			
		}
		else if(mHasPlayVideo)
		{
			startProgressLoading();
			NetWorkManager.getInstance().checkNetWork(stateCallback);
			mHasPlayVideo = false;
		}

	}

	@Override
	protected void onDestroy()
	{
		NetWorkManager.getInstance().unRegisterStateChangedListener(netChangeListener);
		super.onDestroy();
	}

	// 网络状态 0、3、4 视为网络不可用
	INetWorkManager.StateCallback stateCallback = new INetWorkManager.StateCallback()
	{
		// With a usable network the list loads at once; otherwise a background thread waits
		// LAUNCH_DELAY and checks again through stateCallback1, while the listener reloads as soon
		// as the state changes to 1 or 2.
		public void getStateResult(int stateResult)
		{
			if (stateResult != 0
					&& stateResult != 3
					&& stateResult != 4)
			{
				loadData();
			}
			else
			{
				ThreadUtils.execute(new Runnable()
				{
					@Override
					public void run()
					{
						SystemClock.sleep(LAUNCH_DELAY);
						NetWorkManager.getInstance().checkNetWork(stateCallback1);
					}
				});
				//net 无网络时,监听网络,
				NetWorkManager.getInstance().unRegisterStateChangedListener(netChangeListener);
				NetWorkManager.getInstance().registerStateChangedListener(netChangeListener);
			}

		}
	};

	/**
	 * Acts only if the network is still unusable after the delay; if it has come back,
	 * netChangeListener has already started the reload.
	 */
	INetWorkManager.StateCallback stateCallback1 = new INetWorkManager.StateCallback()
	{
		public void getStateResult(int stateResult)
		{
			if (stateResult == 0
					|| stateResult == 3
					|| stateResult == 4)
			{
				showNoResultPage(ErrorKind.NET_ERROR, null);
			}

		}
	};

	/**
	 * 网络监听
	 */
	INetWorkManager.OnNetStateChangedListener netChangeListener = new INetWorkManager.OnNetStateChangedListener()
	{
		@Override
		public void onStateChanged(int oldState, int newState)
		{
			// The listener is removed again after each load succeeds or fails, and in onDestroy.
			if (newState == 1
					|| newState == 2)
			{
				loadData();
			}
		}
	};

	/**
	 * Both results arrive through these methods, and every UI change is posted with runOnUiThread.
	 */
	IAlbumCallback loadCallback = new IAlbumCallback()
	{
		public void onSuccess(final int requestCode, final List<Album> list)
		{
			Log.d(
							TAG,
							"PlayHistoryActivity---loadCallback---onSuccess()---list.size="+ListUtils.getCount(list));
			HistoryCacheManager.instance().reload();
			NetWorkManager.getInstance().unRegisterStateChangedListener(netChangeListener);
			// The new page is converted before posting; the emptiness check inside run then reads
			// mConvertList on the UI thread.
			final List<ChannelAlbumInfo> cList =setTotalItemCount(list);
			runOnUiThread(new Runnable()
			{
				public void run()
				{
					Log.d(TAG,
									"PlayHistoryActivity---loadCallback---onSuccess()---mConvertList="+ListUtils.getCount(mConvertList)+ "---mSelectTagName="+mSelectTagName);
					// A result counts as empty only when the accumulated list and the new page are
					// both empty; for "long video" with mAllTag still set this switches to "all",
					// otherwise the last data label takes focus and the empty page is shown.
					if (ListUtils.isEmpty(mConvertList) && ListUtils.isEmpty(list))
					{
						if (STR_LONG_VIDEO.equals(mSelectTagName) && mAllTag != null)
						{
							reload(mAllTag);
							mAllTag = null;
						}
						else
						{
							if (mLeftFragment != null)
							{
								changeLableFocus(mLeftFragment.getLastDataPosition());
							}
							mIsLoading = false;
							showNoResultPage(ErrorKind.NO_RESULT, null);
						}
					}
					else
					{
						onDownloadCompleted(cList);
						mIsNoData = false;
					}
				}
			});

		}

		// The network is checked before any UI work; when the grid already holds items, the
		// failure only stops the progress indicator.
		public void onFailure(int requestCode, final ApiException e)
		{
			Log.e(
							TAG,
							"PlayHistoryActivity---loadCallback---onException()---e.getCode()="
											+ e.getCode() + ", HttpCode="
											+ e.getHttpCode());
			final String code = e.getCode();
			mIsLoading = false;
			
			NetWorkManager.getInstance().unRegisterStateChangedListener(netChangeListener);
			NetWorkManager.getInstance().checkNetWork(
					new INetWorkManager.StateCallback()
					{
						@Override
						public void getStateResult(int stateResult)
						{
							runOnUiThread(new Runnable()
							{
								public void run()
								{
									if (mLeftFragment != null)
									{
										changeLableFocus(mLeftFragment
												.getLastDataPosition());
									}
									if (ListUtils.isEmpty(mConvertList))
									{
										Log.e(
														TAG,
														"PlayHistoryActivity---loadCallback---onException()---mConvertList.size="
																		+ ListUtils
																				.getCount(mConvertList)
																		+ "---mSelectTagName="
																		+ mSelectTagName);
										// Order of cases: account-changed code gives a toast and
										// the account page; "long video" with mAllTag falls back
										// to "all"; code "-100" is treated as empty history;
										// anything else shows the QR error page with the
										// exception.
										if (ApiCode.USER_INFO_CHANGED.equals(code))
										{
											ToastHelper.showAccountFailToast(mContext);
											showNoResultPage(ErrorKind.ACCOUNT_ERROR, null);
										}
										else if (STR_LONG_VIDEO.equals(mSelectTagName) && mAllTag != null)
										{
											reload(mAllTag);
											mAllTag = null;
										}
										else if("-100".equals(code))
										{
											mIsLoading = false;
											showNoResultPage(ErrorKind.NO_RESULT, null);
											//在没数据的时候'全部'项应该获得焦点
											if (mLeftFragment != null)
											{
												changeLableFocus(mLeftFragment.getLastDataPosition());
											}
											// Gives focus to the first label when the last data
											// position is 0.
											if(mLeftFragment != null && mLeftFragment.getLastDataPosition() == 0)
											{    
												mLeftFragment.getLabelViewByPos(0).requestFocus();
											}
										}
										else
										{
											showNoResultPage(ErrorKind.SHOW_QR, e);
										}
									}
									else
									{
										stopProgressLoading();
									}
								}
							});
						}
					});
		}
	};

	/**
	 * Reload page data
	 *
	 * @param tag
	 */
	private void reload(Tag tag)
	{
		Log.d(TAG, "PlayHistoryActivity---reload()---");
		initDataType(tag);
		mCurrentTag = tag;
		mDefaultTag = tag;
		if (mLeftFragment != null)
		{
			mLeftFragment.setFirstLoadLabelData(true);
			mLeftFragment.initLabelFocusSelectPosition(0);
		}

	}

	/**
	 * Starts over from page 1, keeps the old focus in mNeedRequestIndex, and clears the list; with
	 * mLoadIndex at 1, preLoadSetting applies the album type and the tag header again.
	 */
	private void loadData()
	{
		mIsChangeTag = true;
		mLoadIndex = 1;
		mTotalItemCount = 0;
		mNeedRequestIndex = mGridViewFocusedPosition;
		mGridViewFocusedPosition = 0;
		mConvertList.clear();
		startProgressLoading();
		loadDataAsync();
	}

	protected IAlbumSource onCreateAlbumSource()
	{
		return mAlbumProvider.getPlayHistoryAlbumSource();
	}
	
	@Override
	protected IAlbumSet getAlbumSetImpl(Tag tag)
	
	{
		// 播放记录只有一个数据集,不区分标签
		return mAlbumSource.getAlbumSet(null);
	}

	protected void loadDataAsync()
	{
		// Without a need to load, a current tag or an album set, the method only logs and returns.
		if (!isNeedLoad() || mCurrentTag == null || mAlbumSet == null)
		{
			Log.e(
							TAG,
							"PlayHistoryActivity---loadDataAsync()---!isNeedLoad()"
									+ !isNeedLoad() + "mCurrentTag=" + mCurrentTag + "---mAlbumSet=" + mAlbumSet);
			return;
		}
		preLoadSetting();
		// Login state is read on every load, so a login made in another activity takes effect on
		// the next reload.
		mIsLogin = PassportPreference.isLogin(this);
		IPlayHistoryAlbumSet albumSet = (IPlayHistoryAlbumSet) mAlbumSet;
		if (mIsLogin)
		{
			mCookie = PassportPreference.getCookie(this);
			albumSet.loadDataNewAsync(mCookie, mLoadIndex, mPageSize, "", mAlbumType, loadCallback);

		}
		else
		{

			if (ListUtils.isEmpty(mConvertList))// 未登录时只在列表为空时请求一次
			{
				mCookie = QiyiVideoClient.get().getDefaultUserId();
				albumSet.loadNoLoginDataNewAsync(mCookie, mMaxSize, "", mAlbumType, loadCallback);
			}

		}

	}

	/**
	 * Only the first page shows progress and applies the album type and header again; mIsLoading
	 * is set for every page.
	 */
	private void preLoadSetting()
	{
		if (mLoadIndex <= 1)
		{
			startProgressLoading();
			initDataType(mCurrentTag);
			preShowTagInfo();

		}
		mIsLoading = true;
	}

	private void preShowTagInfo()
	{
		// The header uses the current tag's name, or mSelectTagName when there is no tag, followed
		// by a space.
		String tagText = "";
		if(mCurrentTag != null)
		 tagText = mCurrentTag.getName()+" ";
		else
		 tagText = mSelectTagName+" ";
		setTagLayoutVisibleWhenLoading(tagText, View.VISIBLE);
	}

	@Override
	protected void changeTag(Tag tag, boolean reloadMenu){
		// 切换不同标签 对应不同类型接口
		initDataType(tag.getName());
		super.changeTag(tag, reloadMenu);
		
	}
	
	/**
	 * Tags are built before the menu so that mDefaultTag and mAllTag exist when the menu appears.
	 */
	@Override
	protected View onCreateMenuView()
	{
		onInitCreateTags();
		onCreateClearMenu();
		return mClearMenu;
	}

	private void onCreateClearMenu()
	{ 
		// Uses the panel supplied by the project config, or the default panel when that is null.
		mClearMenu = (MenuPanel4Delete) Project.get().getConfig().getTagListView();
		if(mClearMenu == null)
			mClearMenu = new TagOfflineListView2(this);
		// 动态监听listview item 的点击事件,然后再进行请求后台的操作
		mClearMenu.setOnClickCallback(mOnClickCallback);
	}

	/**
	 * Makes one tag each for "all" and "long video", with id equal to name; mSelectTagName must
	 * already be non-null here, which onCreate ensures before super.onCreate.
	 */
	private void onInitCreateTags()
	{
		List<Tag> singleTags = new ArrayList<Tag>();
		String[] ids = { STR_ALL, STR_LONG_VIDEO };

		for (String id : ids)
		{
			Tag tag = new Tag(id, id);
			singleTags.add(tag);
			if (mSelectTagName.equals(id))
			{
				mDefaultTag = tag;

			}
			if (STR_ALL.equals(id))
			{
				mAllTag = tag;
			}

		}
	}
	/**
	 * 根据选中的标签设置数据类型和菜单文案
	 */

	private void initDataType(Tag selectedTag)
	{
		if(selectedTag != null)
		{
	       initDataType(selectedTag.getName());
		}
		
	}
	
	/**
	 * Any name other than "long video" gives type 0 and the first menu text; for example "all"
	 * gives type 0, and "long video" gives type 1 and the second text.
	 */
	private void initDataType(String selectedLabelName)
	{
	      mSelectTagName = selectedLabelName;
		  mAlbumType = 0;
		Log.e(TAG, "PlayHistoryActivity-----initDataType----selectedTag = "+selectedLabelName);

		mStrMenu = getString(R.string.menu_alter_text_clean_history1);
		
		if (STR_LONG_VIDEO.equals(selectedLabelName))
		{
			// 切换到长视频 长视频菜单修改为清空播放记录
			 mAlbumType = 1;
			 mStrMenu = getString(R.string.menu_alter_text_clean_history2);
		}
		
	}

	
	private MenuPanel4Delete.onClickCallback mOnClickCallback = new MenuPanel4Delete.onClickCallback()
	{

		// Button 0 deletes and button 1 asks to clear; the menu is hidden after either.
		public void OnClickCallback(int buttonOn)
		{
			if (buttonOn == MENU_ITEM_DELETE)
			{
				onHandleDelete();
			}
			else if (buttonOn == MENU_ITEM_CLEAR)
			{
				alertClearAll();
			}
			hideMenu();
		}

		private void onHandleDelete()
		{
			// Deletes only when the grid focus lies inside the current list.
			if(mGridViewFocusedPosition >= 0 && mGridViewFocusedPosition  < ListUtils.getCount(mConvertList))
			{       
                Album info = mConvertList.get(mGridViewFocusedPosition).albumInfo;
			if (info != null)
			{
			   
				// Logged-in and anonymous deletes use different calls but the same mCookie from
				// the last load.
				if (mIsLogin)
				{	  
			           Log.d(TAG, "PlayHistoryActivity---onCreateMenuView()---mIsLogin="+mIsLogin+"tvQid="+info.tvQid+"---mFocusedPosition="+mGridViewFocusedPosition+"---albumName="+info.name);  
					   UserHelper.deleteHistoryAlbum.call(deleteCallback,
							mCookie, info.tvQid);
				}
				else
				{
					   Log.d(TAG, "PlayHistoryActivity---onCreateMenuView()---mIsLogin="+mIsLogin+"tvQid="+info.tvQid+"---mFocusedPosition="+mGridViewFocusedPosition+"---albumName="+info.name);  
					UserHelper.deleteHistoryAlbumForForAnonymity.call(
							deleteCallback, mCookie, info.tvQid);
				}
			}
			else 
			{
				Log.e("PlayHistoryActivity", "PlayHistoryActivity---onCreateMenuView()---info==null!!!");  
			}
			}
			else
			{
				Log.e("PlayHistoryActivity", "PlayHistoryActivity---onCreateMenuView()---return!!!");  
			}

		}

	};

	/**
	 * A successful delete reloads from page 1; a failure leaves the list unchanged and only shows
	 * a toast when the account has changed.
	 */
	IVrsCallback<ApiResultCode> deleteCallback = new IVrsCallback<ApiResultCode>()
	{

		public void onSuccess(ApiResultCode result)
		{
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					Log.e(TAG,
							"PlayHistoryActivity---deleteCallback---onSuccess()");
					loadData();

				}
			});

		}

		public void onException(ApiException e)
		{
			Log.e(
							TAG,
							"PlayHistoryActivity---deleteCallback---onException()"
									+e.getCode());
			if(ApiCode.USER_INFO_CHANGED.equals(e.getCode()))
				ToastHelper.showAccountFailToast(mContext);
		}
	};

	/**
	 * A successful clear also removes the local watch records, then resets the screen to the empty
	 * "all" state.
	 */
	IVrsCallback<ApiResultCode> clearCallback = new IVrsCallback<ApiResultCode>()
	{

		@Override
		public void onSuccess(ApiResultCode result)
		{
			runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					Log.e(TAG,
							"PlayHistoryActivity---clearCallback---onSuccess()");
					//清空播放记录的时候清除缓存
					WatchTrack.get().deleteAllPlayRecord();
					handleWhenClear();

				}
			});

		}

		@Override
		public void onException(final ApiException e)
		{
			// The network is checked before the page is chosen; any code other than
			// account-changed shows the network error page.
			NetWorkManager.getInstance().checkNetWork(
					new INetWorkManager.StateCallback()
					{
						@Override
						public void getStateResult(int stateResult)
						{
							runOnUiThread(new Runnable()
							{
								public void run()
								{
									Log.e(
													TAG,
													"PlayHistoryActivity---clearCallback---onException()---e:"
															+ e.getCode());
									if (ApiCode.USER_INFO_CHANGED
											.equals(e.getCode()))
									{
										ToastHelper.showAccountFailToast(mContext);
										showNoResultPage(
												ErrorKind.ACCOUNT_ERROR, null);
									} else {
									    showNoResultPage(ErrorKind.NET_ERROR, e);  
										}
								}

							});

						}
					});
		}
	};



	/**
	 * Confirming sends the clear request, moves label focus to 0 and counts a statistics event;
	 * cancelling only closes the dialog.
	 */
	private void alertClearAll()
	{
		final GlobalDialog dialog = Project.get().getConfig().getGlobalDialog(this);;
		dialog.setParams(
				getString(R.string.playhistory_clear_confirm),
				getString(R.string.clear),
				new View.OnClickListener()
				{
					public void onClick(View v)
					{
						dialog.dismiss();
						startProgressLoading();
						if (mIsLogin)
						{
							UserHelper.clearHistory.call(clearCallback,
									mCookie);
						}
						else
						{
							UserHelper.clearHistoryForAnonymity.call(
									clearCallback, mCookie);
						}
						// 修复标签颜色
						changeLableFocus(0);
						//点击"清空所有播放记录"确认时
						BaiduStatEvent statEvent = new BaiduStatEvent(QiyiCustomEvent.EVENT_ID.HISTORY.getEventId(),QiyiCustomEvent.HISTORY_LABEL.CLEAR.toString());
						BaiduStat.get().onCountEvent(mContext, statEvent);	
					}
				},
				getString(R.string.exit_cancel_btn),
				new View.OnClickListener()
				{
					public void onClick(View v)
					{
						dialog.dismiss();
					}
				});

		dialog.show();

	}

	/**
	 * Position 0 selects "all" and drops mAllTag, so no fallback reload follows; any other
	 * position selects "long video".
	 */
	protected void changeLableFocus(int position)
	{
      if(mLeftFragment != null)			
     mLeftFragment.setLastDataPosition(position);
     
      if(position == 0)
      {                    //切换到"全部"
    	mSelectTagName = STR_ALL;
    	mAllTag = null;
      } else {
    	mSelectTagName = STR_LONG_VIDEO;  
      }
	}

	/**
	 * Selecting "all" first makes showNoResultPage pick the "all" empty page; the second label is
	 * then set to its normal look and focus returns to position 0.
	 */
	private void handleWhenClear()
	{    mSelectTagName = STR_ALL;
		showNoResultPage(ErrorKind.NO_RESULT, null);
		if(mLeftFragment != null)
		{
		mLeftFragment.setLabelViewColorStatus(mLeftFragment.getLabelViewByPos(1), LeftFragment.SelectStatus.NORMAL);
		mLeftFragment.initLabelFocusSelectPosition(0);//设置默认tag点击的位置
	}
		
	}

	/**
	 * NO_RESULT becomes the empty page for the selected label; every path sets mIsNoData.
	 */
	protected void showNoResultPage(ErrorKind errorKind, ApiException e)
	{
		if (errorKind == ErrorKind.NO_RESULT)
		{
			if (STR_LONG_VIDEO.equals(mSelectTagName))// 长视频
			{
				super.showNoResultPage(ErrorKind.NO_PLAYHISTORY1, null);
			}
			else
			{
				super.showNoResultPage(ErrorKind.NO_PLAYHISTORY, null);
			}
		}
		else
		{
			super.showNoResultPage(errorKind, e);
		}

		mIsNoData = true;

	}

	protected void setMenuDesText()
	{
		mMenuHintDescrView.setText(mStrMenu);
	}

	@Override
	public boolean handleKeyEvent(KeyEvent event)
	{
		// The menu key is consumed only while there is no data; every other key goes to the
		// parent.
		if (!(mIsNoData && event.getKeyCode() == KeyEvent.KEYCODE_MENU))
		{
			return super.handleKeyEvent(event);
		}
		// 无数据时拦截菜单键
		return true;
	}

	@Override
	protected void showMenu()
	{
		// The delete item is enabled only while the grid is shown and focused, because delete acts
		// on the grid's focused position.
		if (mGridView.getVisibility() == View.VISIBLE && mGridView.hasFocus())
		{
			mClearMenu.setDeleteItemEnable();
		}
		else
		{
			mClearMenu.setDeleteItemDisable();
		}
		
		sendBaiduStatMenuEvent();
		
		super.showMenu();
	}
	private void sendBaiduStatMenuEvent()
	{
		//记录用户进入播放记录界面的状态
		if("8".equals(mFrom))
		{
			BaiduStatEvent statEvent = new BaiduStatEvent(QiyiCustomEvent.EVENT_ID.HISTORY.getEventId(),QiyiCustomEvent.HISTORY_LABEL.MENU.toString());
			BaiduStat.get().onCountEvent(this, statEvent);		
		}
	}

	
	/**
	 * Checks the index and the album, starts playback with source "8", sends the click pingback
	 * and sets mHasPlayVideo so returning reloads the list.
	 */
	protected void onAlbumItemClicked(View view, int index)
	{
		Log.d(TAG, "PlayHistoryActivity--- onAlbumItemClicked Called....");
		if (index < 0 || index >= mConvertList.size())
		{
			Log.e(TAG, "PlayHistoryActivity ---- onAlbumItemClicked --- index is wrong, position = "+index);
			return;
		}
		ChannelAlbumInfo ablumInfo= mConvertList.get(index);
		if (null == ablumInfo || ablumInfo.albumInfo == null)
		{
			Log.e(TAG, "PlayHistoryActivity ---- onAlbumItemClicked --- ablumInfo is null !!!");
			return;
		}
		Album info = ablumInfo.albumInfo;
		PlayerUtils.startVideoPlay(this, info, "8");
		
		//添加播放记录一级页面播放PingBack记录
		QAPingback.albumClickPingback(info.qpId, "8", mEnterType, "", mGridViewFocusedPosition, mLineItemNum, mCurrentTag);
		mHasPlayVideo = true;
	}

	protected void showDialogTip()
	{
		super.showDialogTip();
		// Prompts only when both menus are hidden and an anonymous list has reached mMaxSize.
		if (mClearMenu.getVisibility() != View.VISIBLE
				&& mMenuView.getVisibility() != View.VISIBLE)
		{
			if (!mIsLogin && mConvertList.size() >= mMaxSize)
			{
				if (Project.get().getConfig().isHuaweiUI())
				{
					long currentTime = System.currentTimeMillis();
					// Limits the toast to once per 4000 ms: after a toast at t=0, a call at t=3000
					// shows nothing and one at t=4001 shows it again.
					if (mIntevalToasttime <= 0 || (currentTime - mIntevalToasttime) > 4000)
					{
						mIntevalToasttime = currentTime;
						ToastHelper.showToast(this, R.string.playhistory_login_tips, Toast.LENGTH_LONG);
					}

				}
				else if (Project.get().getConfig().isNeedLoginTip())
				{
					// Only in the other config branch, and only when the config asks for a login
					// tip.
					if (mLoginDialog == null)
					{
						mLoginDialog = Project.get()
								.getConfig()
								.getGlobalDialog(this);;

						mLoginDialog.setParams(getString(R.string.loginTip), getString(R.string.keyboard_login), loginListener, getString(R.string.keyboard_register),registListener);
					}
					mLoginDialog.show();
				}
			}
		}
	}

	protected String getTagText(boolean isReload)
	{
		// The tag text stays empty unless this is a reload.
		return isReload ? super.getTagText(isReload) : "";
	}

	protected boolean callWhenMenuShow(View menuView, IAlbumSource source)
	{
		return mIsNoData;
	}

	/**
	 * Only the tag named like the "all" resource counts as the default.
	 */
	@Override
	protected boolean isDefaultTag(Tag tag)
	{
		// 默认标签为"全部"
		return tag.getName().equals(
				getString(R.string.label_all));
	}

	@Override
	protected void initLabelData()
	{
		// A placeholder tag is added before the history labels are requested.
		startProgressLoading();
		mIsLoading = true;
		mTagLabelList.add(new Tag());
		setHistoryLabelData();
	}

	/**
	 * Waits for the label fragment by retrying every 40 ms; calls 1 to 5 reschedule, and a sixth
	 * call that still finds no fragment shows the empty panel; either outcome resets mLoopCount.
	 */
	private void setHistoryLabelData()
	{
		mLoopCount++;
		if (mLeftFragment != null)
		{
			mLoopCount = 0;
			mLeftFragment.setHistoryLabelData();
		}
		else
		{
			if (mLoopCount <= 5)
			{
				mHanler.postDelayed(new Runnable()
				{
					public void run()
					{
						Log.e(TAG, "setHistoryLabelData ---fragment is null && delay !!");	
						setHistoryLabelData();
					}
				}, 40);
			}
			else
			{
				mLoopCount = 0;
				try
				{
					runOnUiThread(new Runnable()
					{
						public void run()
						{
							showNoResultPanel();
						}
					});
				}
				catch (Exception e)
				{
					Log.e(
									TAG,
									"PlayHistoryActivity---setLabelAdapter---e"
											+ e.getMessage());
				}

			}
		}
	}

	// 用于防止toast窗口闪烁弹出
	private long mIntevalToasttime = -1;

	/**
	 * Always reports type 1 to callers.
	 */
	public int getSelectType()
	{
		return 1;
	}

	/**
	 * Login and register both close the dialog and set mHasPlayVideo so the screen reloads on
	 * return; they differ only in the code passed to startLoginActivity.
	 */
	View.OnClickListener loginListener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			mLoginDialog.dismiss();
			mHasPlayVideo = true;
			IntentUtils.startLoginActivity(PlayHistoryActivity.this, 6);
		}
	};

	View.OnClickListener registListener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			mLoginDialog.dismiss();
			mHasPlayVideo = true;
			IntentUtils.startLoginActivity(PlayHistoryActivity.this, 7);
		}
	};

	

}
