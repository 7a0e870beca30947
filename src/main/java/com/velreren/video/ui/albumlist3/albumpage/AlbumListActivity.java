/*
 * Drives a TV album grid page for one channel: it reads the launch intent, builds an album source,
 * picks a tag and fetches album pages into a vertical grid adapter one page at a time.
 * initLabelData starts the flow. A common channel first loads its left tags; a virtual channel
 * goes straight to initData, which resets paging state and calls getAlbumData. Each fetch ends in
 * onDataSuccess or onDataFail. Successful pages are appended to mConvertList, which then drives
 * the adapter. Row selection asks for the next page, gated by isNeedLoad through the shared
 * counters mLoadIndex, mTotalItemCount, mIsLoading and mIsChangeTag, while mDataSetType chooses
 * between a full load and a menu-only refresh.
 */
package com.velreren.video.ui.albumlist3.albumpage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.velreren.albumprovider.base.IAlbumSet;
import com.velreren.albumprovider.base.IAlbumSource;
import com.velreren.albumprovider.base.ITagCallback;
import com.velreren.albumprovider.logic.source.AlbumChannelSource;
import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.type.ChannelType;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.tvapi.vrs.model.ChannelPlayListLabel;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.helper.INetWorkManager;
import com.velreren.video.helper.NetWorkManager;
import com.velreren.video.project.Project;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.albumlist3.adapter.BaseVerticalListAdapter;
import com.velreren.video.ui.albumlist3.adapter.VerticalAdapter;
import com.velreren.video.ui.albumlist3.data.AlbumModel;
import com.velreren.video.ui.albumlist3.model.ChannelAlbumInfo;
import com.velreren.video.ui.albumlist3.model.ErrorKind;
import com.velreren.video.ui.albumlist3.utils.AlbumPageUtil;
import com.velreren.video.ui.albumlist3.utils.ContentUtil;
import com.velreren.video.ui.albumlist3.utils.ItemUtils;
import com.velreren.video.ui.albumlist3.utils.QAPingback;
import com.velreren.video.ui.albumlist3.utils.TagUtils;
import com.velreren.video.ui.albumlist3.utils.UICreator;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils;
import com.velreren.video.utils.UrlUtils;
import com.velreren.video.widget.GlobalQRFeedbackPanel;
import com.velreren.video.widget.MultiMenuPanel;
import com.velreren.video.widget.ProgressBarItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Most of the state used here (mAlbumSource, mConvertList, mLoadIndex, mGridView, the tag and menu
 * views) is declared in a superclass and shared with it through the overridden hooks.
 */
public class AlbumListActivity extends BaseLabelActivity {

	/**
	 * Value of mLoadIndex before any page has been shown; checks of the form mLoadIndex <=
	 * FIRST_TIME mean the first page is still pending.
	 */
	protected static final int FIRST_TIME = 1;
	/**
	 * Returned by getPreloadLines.
	 */
	private static final int PRELOAD_LINES = 15;
	/**
	 * Default for mEnterType when the intent carries no enterType extra.
	 */
	private static final int INVALID_PARAMS = -1;
	/**
	 * setKeywordDescription cuts longer keywords to this many characters and adds "...", so
	 * "abcdefg" shows as "ABCDE...".
	 */
	private static final int KEYWORD_MAX_LENGTH = 5;

	private final String TAG = "AlbumListActivity";
	
	protected BaseVerticalListAdapter mAdapter;
	protected QLayoutKind mLayoutKind;
	/**
	 * GET_SET means a full load with the progress bar and the mIsLoading guard; GET_NSET always
	 * uses the default tag, skips the progress bar and only refreshes the menu in onDataSuccess.
	 */
	private DataSetType mDataSetType = DataSetType.GET_SET;

	protected final int CONTINUE_PLAY_COUNT = 120;
	public static boolean mOpenTime = true;
	/**
	 * Set when each fetch starts and passed to the multi-menu pingback as the request start time.
	 */
	protected long mStartTime = 0;
	protected long mTimeToken = 0;
	/**
	 * When true, dataNotified clears it together with mIsChangeTag.
	 */
	protected boolean mIsSearchInChannel = false;

	/**
	 * Debug-only timestamps for intent read, load start, data arrival and adapter notify, logged
	 * as differences when LogUtils.mIsDebug is set.
	 */
	private long mTime1, mTime2, mTime3, mTime4;

	@Override
	protected IAlbumSource onCreateAlbumSource() {
	    String versionString = Project.get().getConfig().getVersionString();
		// Also assigns mAlbumSource, so both the return value and the field hold the new source.
		return mAlbumSource = mAlbumProvider.getChannelAlbumSource(mChannelId, mIsFree, versionString);
	}

	@Override
	protected IAlbumSet getAlbumSetImpl(final Tag targetTag) {
	    // May return null; getAlbumData then logs and stops without touching the layout or the
	    // model.
	    return mAlbumSource.getAlbumSet(targetTag);
	}

	@Override
	protected void initIntent() {
		super.initIntent();
		if (LogUtils.mIsDebug) {
            mTime1 = System.currentTimeMillis();
            LogUtils.i("TimeToken", "onCreate,  time1 = " + mTime1);
        }
		final Intent intent = getIntent(); 
		mChannelId = intent.getStringExtra("id");
		mEnterType = intent.getIntExtra("enterType", INVALID_PARAMS);
		mFrom = intent.getStringExtra("source");
		mChannelName = intent.getStringExtra("channelName");
		String tagId = intent.getStringExtra("tagId");
		String tagName = intent.getStringExtra("tagName");
		// A start tag is only built when a tagId extra exists, and its name may be null;
		// getTagText turns a null name into an empty string.
		mCurrentTag = tagId != null ? new Tag(tagId, tagName) : null;

		LogUtils.d(TAG,
		        "initIntent --- chnId = " + mChannelId + ", ChannelName = " + mChannelName
		        + ", EnterType = " + mEnterType + ",From = " + mFrom + ", tagId = " + tagId + ", tagName = " + tagName);
	}

	@Override
	protected void initData(final DataSetType dataSetType) {
	    // Creates the source lazily, so repeated initData calls (such as the GET_NSET refresh)
	    // reuse the same source.
	    if (mAlbumSource == null) {
	        mAlbumSource = onCreateAlbumSource();
	    }

		if (mAlbumSource == null) {
		    //show network error,no data
			showNoResultPage(ErrorKind.NET_ERROR, null);
		} else {
			// The type must be stored before setInitData and getAlbumData, because both branch on
			// mDataSetType.
			mDataSetType = dataSetType;
			setInitData();
			getAlbumData(mCurrentTag, null);
		}
	}

	@Override
	protected void setGridParams(QLayoutKind layout) {
	    // A new adapter is built for every layout change. setUILayout only calls this when
	    // layoutCompareDiff allows it.
	    mAdapter = new VerticalAdapter(this, layout);
	    mScaleBig = Project.get().getConfig().getUIStyle().getAlbumListScaleBig();
        mGridView.setParams(mAdapter, getDefaultGridParams());
	}

	/**
	 * Chooses the tag, resolves the album set, applies a layout and resets the factory model
	 * before fetching. Example: a GET_NSET refresh passed tag X still loads mDefaultTag. Any
	 * DataSetType other than GET_SET or GET_NSET only resets the model and fetches nothing.
	 */
	private void getAlbumData(final Tag tag, final QLayoutKind layout) {
		LogUtils.e(TAG, TAG + " ------  getAlbumData ----tag = "
		        + (tag == null ? "null" : tag.getName()));

		//if no tag (or only the menu is needed), use the default tag
		mCurrentTag = tag == null || mDataSetType.equals(DataSetType.GET_NSET) ? mDefaultTag : tag;
        mAlbumSet = getAlbumSetImpl(mCurrentTag);
		if (mAlbumSet == null) {
			LogUtils.e(TAG, TAG + " ------  getAlbumData >>>> mAlbumSet = null !!! ");
		} else {
			//when no layout is given, use the album set's layout
		    if (layout == null) {
		        // A caller-given layout (as the recommend path passes mLayoutKind) overrides the
		        // set's own layout.
		        setUILayout(mAlbumSet.getLayoutKind());
		    } else {
		        setUILayout(layout);
		    }

		    final AlbumModel data = new AlbumModel(mAlbumSet, mLayoutKind, mCurrentTag);
		    mAlbumFactory.resetModel(data);
		    if (mDataSetType.equals(DataSetType.GET_SET) || mDataSetType.equals(DataSetType.GET_NSET)) {
	            loadDataAsync();
	        }
		}
	}

	private void setUILayout(final QLayoutKind layout) {
		LogUtils.e(TAG, TAG + " ------  setUILayout >>>> layout = " + layout);
		// A null layout falls back to the current mLayoutKind, so the existing layout is kept.
		final QLayoutKind lastLayout = layout != null ? layout : mLayoutKind;
		if (layoutCompareDiff(lastLayout)) {
			setGridParams(lastLayout);
			mLayoutKind = lastLayout;
		}
	}

	private boolean layoutCompareDiff(final QLayoutKind layout) {
		// True unless a tag change keeps the same layout. Example: mIsChangeTag true and
		// mLayoutKind equal to layout gives false, so the current adapter is kept; after
		// dataNotified clears mIsChangeTag, any call rebuilds the grid.
		return !mIsChangeTag || mLayoutKind == null || (!mLayoutKind.equals(layout));
	}

	private void setInitData() {
		// The default tag must be read first, because getAlbumData substitutes it for a null tag.
		mDefaultTag = getDefaultTag();
		resetNeedData();
		if (!mDataSetType.equals(DataSetType.GET_NSET)) startProgressLoading();
	}

	protected Tag getDefaultTag() {
	    return mAlbumSource.getDefaultTag();
	}

	private void resetNeedData() {
		// The source's channel name is used only when the intent gave none, and the title view is
		// filled only while it is empty.
		mChannelName = mChannelName == null ? mAlbumSource.getChannelName() : mChannelName;
		if (StringUtils.isEmpty((String) mChannelNameView.getText())) {
            mChannelNameView.setText(mChannelName);
        }
		mGridViewFocusedPosition = 0;
		// Marks the next adapter notify as an invalidate and makes isNeedLoad allow a load even
		// while mIsLoading is set.
		mIsChangeTag = true;
        mConvertList.clear();
        mTotalItemCount = 0;
        mDisplayTotal = 0;
        mLoadIndex = FIRST_TIME;
		mHasLoadRecommend1 = false;
        setupMenuView();
	}

	/**
	 * A tag change always loads. Otherwise loading stops while a fetch is running or once every
	 * page is in. Example: total 100 with 20 per load gives 5 pages; after the fifth delivery
	 * mLoadIndex is 6, which exceeds 5. A zero total (nothing known yet) lets the load through.
	 */
	protected boolean isNeedLoad() {
		boolean need = true;
		if (!mIsChangeTag) {
			if (mIsLoading) {
				need = false;
			} else if (mTotalItemCount != 0) {
				if (mLoadIndex > getLoadMaxTimes()) {
					need = false;
					LogUtils.e("AlbumListActivity", "----isNeedLoad--- 按照分页逻辑，下载次数已到最大，原则上已经下载完了！！！");
				} else {
					if (mConvertList.size() >= mTotalItemCount) {
						need = false;
					}
				}
			}
		}
		return need;
	}

	@Override
	protected void loadDataAsync() {
		// Called from getAlbumData and on each row selection, so scrolling pulls further pages
		// only through this gate.
		if (isNeedLoad()) {
			preLoadSetting();
			mAlbumFactory.albumDataFetch(mCurrentTag);
		}
	}

	private void preLoadSetting() {
		// Tag info, the progress bar and the right-side panel are set up only before the first
		// page of a tag.
		if (mLoadIndex <= FIRST_TIME && mCurrentTag != null) {
			String tagType = mCurrentTag.getType();
			preShowTagInfo();
			if (!mDataSetType.equals(DataSetType.GET_NSET)) {
                startProgressLoading();
                setRightByTagType(tagType);
            }
		}
        // A GET_NSET fetch never sets mIsLoading, so it cannot block a later full load in
        // isNeedLoad.
        if (!mDataSetType.equals(DataSetType.GET_NSET)) {
            mIsLoading = true;
        }
		mStartTime = System.currentTimeMillis();
		if (LogUtils.mIsDebug) {
            mTime2 = System.currentTimeMillis();
            LogUtils.i("TimeToken", "startLoadData,  time2 = " + mTime2 + ", consumed (time2 - time1) = " + (mTime2 - mTime1));
        }
	}

	private void preShowTagInfo() {
		if (mDataSetType != DataSetType.GET_NSET) {
		    String tagText = getTagText(true);
		    // The tag-name layout is not prepared for the recommend tag, whose name equals the
		    // label_recommend string.
		    boolean isRecommend = tagText.equals(getString(R.string.label_recommend));
		    if (!isRecommend) {
                //这里一定要先设置，后面获取mAlbumTagNameView.getText进行计算
    		    int show = AlbumPageUtil.setTagNameVisibility(mCurrentTag, mDefaultTag, tagText, mFrom);
    		    setTagLayoutVisibleWhenLoading(tagText + " ", show);
            }
		}
	}

	@Override
	protected void onDataSuccess(int loadIndex, List<ChannelAlbumInfo> albumList) {
		Log.e(TAG, TAG + "----- onDataSuccess ,size = " + ListUtils.getCount(albumList));
		if (LogUtils.mIsDebug) {
            mTime3 = System.currentTimeMillis();
            LogUtils.i("TimeToken", "onDataSuccess,  time3 = " + mTime3 + ", consumed (time3 - time2) = " + (mTime3 - mTime2));
        }
		// GET_NSET results only refresh the menu, and recommend-tag results are taken over by
		// handleRecommendData; only other results reach the paging logic below.
		if (!setMenuAndTopViewOnly() && !handleRecommendData(albumList)) {
		    if (mLoadIndex <= FIRST_TIME) {
		        // The layout is taken again from the set on the first page, since the set's layout
		        // kind may only be known once data has arrived.
		        setUILayout(mAlbumSet.getLayoutKind());
		    }
		    mIsLoading = false;
		    setTotalItemCount(albumList);
		    setMenuData(mAlbumSource, null);
		    if (mLoadIndex <= FIRST_TIME && ListUtils.isEmpty(albumList)) {
		        showNoResultPanel();
		    } else if (mLoadIndex == loadIndex) {
		        onDownloadCompleted(albumList);
		    }
		}
	}

	@Override
	protected void onDataFail(ApiException e) {
		// Clearing the flag lets the next row selection retry. After the first page, a failure
		// leaves the shown grid untouched.
		mIsLoading = false;
		Log.e(TAG, "loadDataAsync  ----- onDataFail !!!---apiCode=" + e.getCode() + "---httpCode=" + e.getHttpCode());
		if (mLoadIndex <= FIRST_TIME) {
		    showNoResultPage(ErrorKind.NET_ERROR, e);
		}
	}

	private boolean handleRecommendData(List<ChannelAlbumInfo> albumList) {
	    boolean handle = false;
	    // Reads the current tag's type, so a current tag must be set. Returns true when the
	    // recommend path consumed the data.
	    if ("-101".equals(mCurrentTag.getType())) {
            // With recommend type 2 the first result is kept in mConvertList, and a second fetch
            // for mRecommendTag follows using the same layout.
            if (mRecommendType == 2 && !mHasLoadRecommend1) {
                mHasLoadRecommend1 = true;
                mCurrentTag = mRecommendTag;
                mConvertList.addAll(albumList);
                getAlbumData(mCurrentTag, mLayoutKind);
                handle = true;
            } else {
                 mIsLoading = false;
                 mProgressBar.setVisibility(View.GONE);
                 mNoResultPanel.setVisibility(View.GONE);
                 // Later results, or type-1 results, are shown together with anything already held
                 // in mConvertList.
                 setRecommendData(albumList, mConvertList);
                 if (mMenuView == null || !(mMenuView instanceof MultiMenuPanel)
                         || !((MultiMenuPanel)mMenuView).hasInit()) {
                     // Builds only the menu and top view when the menu is not yet an initialised
                     // MultiMenuPanel.
                     initData(DataSetType.GET_NSET);
                 }
                 handle = true;
            }
        }
	    return handle;
	}

	private boolean setMenuAndTopViewOnly() {
		boolean handle = false;
		if (mDataSetType.equals(DataSetType.GET_NSET)) {
			 setMenuData(mAlbumSource, null);
			 handle = true;
		}
		return handle;
	}

	protected List<ChannelAlbumInfo> setTotalItemCount(List<?> albumList) {
		// The conversion runs first; an empty input returns a fresh empty list and leaves every
		// counter and mConvertList unchanged.
		List<ChannelAlbumInfo> cList = ContentUtil.convertAlbumList(albumList);
		return ListUtils.isEmpty(albumList) ? new ArrayList<ChannelAlbumInfo>()
				: setTotalItemCount(cList, false);
	}

	protected List<ChannelAlbumInfo> setTotalItemCount(List<ChannelAlbumInfo> albumList, boolean countByListSize) {
		// Totals come from the album set, or from the list size when countByListSize is set, and
		// both are capped by mLabelLimitSize.
		mTotalItemCount = getTotalItemCount(albumList, countByListSize);
		mDisplayTotal = getDisplayItemCount(albumList, countByListSize);
		//处理越界异常
		if ((mConvertList.size() + albumList.size()) > mTotalItemCount) {
		    // Clips a page that would overshoot the total. Example: total 50, 40 held, 20 arriving
		    // gives 10, so only the first 10 are added. A zero or negative remainder adds nothing;
		    // for instance, a total of 0 adds nothing here.
		    int lastLoadSize = mTotalItemCount - mConvertList.size();
		    if (lastLoadSize > 0 && lastLoadSize < albumList.size()) {
		        mConvertList.addAll(albumList.subList(0, lastLoadSize));
		    } else {
		        LogUtils.e("AlbumListActivity", "AlbumListActivity---Get Album Total Count ERROR !!!!");
		    }
		} else {
		    mConvertList.addAll(albumList);
		}
		//处理个数已到最大，最后一次还是没达到最大的异常
		if (mLoadIndex >= getLoadMaxTimes()) {
		    // On the last allowed page the total becomes what was actually received. Example:
		    // total 100 but only 97 held after page 5 makes the total 97, so isNeedLoad stops.
		    mTotalItemCount = mConvertList.size();
		}
		LogUtils.e("AlbumListActivity", "AlbumListActivity--mTotalItemCount = " + mTotalItemCount
		        + ", mDisplayTotal = " + mDisplayTotal
		        + ", mAlbumList.size() = " + mConvertList.size() + ", mLoadIndex = " + mLoadIndex);
		return albumList;
	}
	
	/**
	 * Ceiling division of the (limit-capped) total by mPerLoadCount, which must be positive.
	 * Example: 95 items at 20 per load gives (95+19)/20 = 5; a limit of 30 gives 2.
	 */
	private int getLoadMaxTimes() {
	    int totalCount = (mLabelLimitSize > 0 && mLabelLimitSize <= mTotalItemCount)
                ? mLabelLimitSize : mTotalItemCount;
	    return (totalCount + mPerLoadCount - 1) / mPerLoadCount;
	}

	private int getTotalItemCount(final List<?> albums, final boolean countByListSize) {
	    final int totalCount = countByListSize ? albums.size() : mAlbumSet.getAlbumCount();
        // A positive limit replaces the count only when it is not larger. Example: limit 30, count
        // 200 gives 30; limit 300 gives 200; limit 0 gives 200.
        return (mLabelLimitSize > 0 && mLabelLimitSize <= totalCount) ? mLabelLimitSize : totalCount;
    }

	private int getDisplayItemCount(final List<?> albums, final boolean countByListSize) {
	    // Same capping as the total, but based on the set's search count; mDisplayTotal is the
	    // number shown in the count view.
	    final int displayCount = countByListSize ? albums.size() : mAlbumSet.getSearchCount();
		return (mLabelLimitSize > 0 && mLabelLimitSize <= displayCount) ? mLabelLimitSize : displayCount;
	}

	@Override
	protected void onDownloadCompleted(List<ChannelAlbumInfo> albumList) {
		setLabelTagAfterFetch(albumList);
		if (!ListUtils.isEmpty(albumList)) {
		    if (mTotalItemCount != 0) {
		        setDataToAdapter(albumList);
            } else {
                //这里是保证程序健壮，保持原拼接方式，
                if (mLoadIndex <= FIRST_TIME) {
                    // The list is appended here because setTotalItemCount added nothing while the
                    // total was 0. On later pages with a zero total nothing is shown.
                    mDisplayTotal = mTotalItemCount = ListUtils.getCount(albumList);
                    mConvertList.addAll(albumList);
                    setDataToAdapter(albumList);
                }
                LogUtils.e("AlbumListActivity", "AlbumListActivity---onDownloadCompleted-- mTotalItemCount == 0 ，"
                        + " 虽做了兼容，但后台必须修复 ！！！");
            }
		}
	}

	private void setDataToAdapter(List<ChannelAlbumInfo> albumList) {
	    // The tag text is set before stopProgressLoading, which reads that text to decide the
	    // visibility of the name and the count.
	    setTagLayoutText(mTotalItemCount, true);
        dataNotified();
        mIsLoading = false;
        stopProgressLoading();
        pingbackAfterLoad(albumList);
        focusSetAfterLoad();
	}

	private void focusSetAfterLoad() {
        // Posted so that focus is requested after the grid has laid out the new children.
        if ((mNeedRequestIndex <= 0 || mGridView == null) && requestFocusCondition()) {
            mGridView.post(new Runnable() {
                @Override
                public void run() {
                    mGridView.requestChildFocus(0);
                }
            });
        }
	}

	private void pingbackAfterLoad(List<ChannelAlbumInfo> albumList) {
	    // Casts mMenuView to MultiMenuPanel, so it runs only for menu-driven fetches on a
	    // non-default menu. It takes the event id from the first album, which onDownloadCompleted
	    // guarantees exists. "2" marks the sort-line button and "1" any other button.
	    if (mIsFetchingByMenu && !((MultiMenuPanel)mMenuView).getIsDefault()) {
            QiyiPingBack.get().multistageClick(albumList.get(0).albumInfo.eventId, mChannelId, ((MultiMenuPanel)mMenuView).isSortLineBtn()?"2":"1");
        	 QAPingback.requestMultiMenuDataPingback(this, mIsFetchingByMenu, albumList.get(0).albumInfo, mStartTime);
        }
	}

	private boolean requestFocusCondition() {
        // dataNotified has already incremented mLoadIndex, so FIRST_TIME + 1 means the first page
        // was just delivered.
        return mLoadIndex <= FIRST_TIME + 1 && mMenuView != null
                && mMenuView.getVisibility() != View.VISIBLE
                && ((mIsFetchingByMenu && mGridView != null) || !mHasLeftLabel);
    }

	private void dataNotified() {
		if (mIsSearchInChannel) {
			mIsSearchInChannel = false;
			mIsChangeTag = false;
		}
		// When mFrom is "3" with a channel id, the grid is neither resized nor notified and
		// mLoadIndex is not advanced.
		if (!(mFrom.equals("3") && mChannelId != null)) {
		    mGridView.setTotalDataSize(mTotalItemCount);
		    mLoadIndex ++;
		    if (LogUtils.mIsDebug) {
		        mTime4 = System.currentTimeMillis();
		        LogUtils.i("TimeToken", "notifAdapter,  time3 = " + mTime4 + ", consumed (time4 - time3) = " + (mTime4 - mTime3));
		    }

		    nofifyDataChanged(true);

		    LogUtils.e(TAG, TAG + "---dataNotified, ---total = " + mTotalItemCount
		            + ", mIsChangeTag = " + mIsChangeTag);
		}
		// Always cleared, so later pages of the same tag append through notifyDataSetChanged
		// instead of invalidating.
		mIsChangeTag = false;
    }

	private void nofifyDataChanged(boolean changed) {
		LogUtils.d(TAG, TAG + " -----nofifyDataChanged---- changed = " + changed);
		if (changed) {
			// On a tag change, pending image downloads are stopped and the adapter is rebuilt from
			// the whole list; otherwise it is only told the list grew.
			if (mIsChangeTag) {
				LogUtils.i(TAG, ">>>>>ChangeTag --- ImageProvider stop all tasks");
				mAdapter.stopAllImageDownloadTask();
				mAdapter.notifyDataSetInvalidated(mConvertList);
			} else {
				mAdapter.notifyDataSetChanged(mConvertList);
			}
		} else if (mGridView != null) {
		}
	}

	@Override
	protected void showNoResultPage(final ErrorKind kind, final ApiException e) {
        if (mAdapter != null) {
            // Passing null empties the grid before the error panel is shown.
            mAdapter.notifyDataSetChanged(null);
        }
        mProgressBar.setVisibility(View.GONE);
        mAlbumCountView.setVisibility(View.GONE);
 
        if (AlbumPageUtil.isMenuShowHint(mFrom)) {
            setMenuHintVisibility(View.VISIBLE);
            mAlbumTagNameView.setVisibility(View.VISIBLE);
        }
        setTagLayoutText(0, false);
        // The cast assumes the view's text is a String. The tag area is hidden when the name is
        // blank after trimming.
        if(StringUtils.isEmpty(((String) mAlbumTagNameView.getText()).trim())) {
            setTagLayoutVisibility(View.GONE);
        }
        onCreateNoResultView(mNoResultPanel, kind, e);
        // Runs last so that an uninitialised menu panel hides the tag and hint layouts that
        // earlier lines may have shown.
        handleFetchNoData();
    }

    private void handleFetchNoData() {
        if (mMenuView != null
                && mMenuView instanceof MultiMenuPanel && !((MultiMenuPanel)mMenuView).hasInit()) {
            setTagLayoutVisibility(View.GONE);
            setMenuHintVisibility(View.GONE);
        }
    }

	@Override
	protected void startProgressLoading() {
		// Hides every content view so that only the progress bar shows while a first page loads.
		mProgressBar.setVisibility(View.VISIBLE);
		mAlbumCountView.setVisibility(View.GONE);
		mAlbumTagNameView.setVisibility(View.GONE);
		mNoResultPanel.setVisibility(View.GONE);
		mGridView.setVisibility(View.GONE);
		setMenuHintVisibility(View.INVISIBLE);
		setTagLayoutVisibility(View.GONE);
	}

	@Override
	protected void stopProgressLoading() {
		mProgressBar.setVisibility(View.GONE);

		String tagName = (String)mAlbumTagNameView.getText();
        // Visibility is decided by AlbumPageUtil from the current and default tags, the displayed
        // tag text and mDisplayTotal.
        int show = AlbumPageUtil.setAlbumCountVisibility(mCurrentTag, mDefaultTag, tagName, mDisplayTotal);
		mAlbumCountView.setVisibility(show);
        show = AlbumPageUtil.setTagNameVisibility(mCurrentTag, mDefaultTag, tagName, mFrom);
        mAlbumTagNameView.setVisibility(show);
        if (mAlbumCountView.getVisibility() != View.VISIBLE && mAlbumTagNameView.getVisibility() != View.VISIBLE) {
            setTagLayoutVisibility(View.GONE);
		}

		mNoResultPanel.setVisibility(View.GONE);
        // Shown first; setMenuDesText hides it again if the hint text is empty.
        setMenuHintVisibility(View.VISIBLE);
		setMenuDesText();
		mGridView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void setTagLayoutVisibility(int visiable) {
		mTagInfoLayout.setVisibility(visiable);
	}

	@Override
	protected void setMenuHintVisibility(int visiable) {
	    //mHasLeftLabel未初始化时，还是使用了左侧标签位置，现对位置进行修正
	    if (visiable == View.VISIBLE && !mHasLeftLabel) {
            // Runs only when the hint is being shown and there is no left label.
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams)mMenuHintLayout.getLayoutParams();
            Project.get().getConfig().getUIStyle().setAlbumListMenuHintParams(param);
            mMenuHintLayout.setLayoutParams(param);
        }
	    mMenuHintLayout.setVisibility(visiable);
	}

	@Override
	protected void setMenuDesText() {
        String menuHint = getPressMenuExt();
        if (StringUtils.isEmpty(menuHint)) {
            setMenuHintVisibility(View.GONE);
        } else {
            mMenuHintDescrView.setText(menuHint);
            // Shown directly, bypassing the layout-param adjustment in setMenuHintVisibility.
            mMenuHintLayout.setVisibility(View.VISIBLE);
        }
    }

	@Override
    protected void setTagLayoutText(final int albumCount, boolean dataSuccess) {
        String tagName = getTagText(dataSuccess);
        // Tag names containing "/" get a trailing space.
        if (tagName.contains("/")) {
            tagName += " ";
        }
        mAlbumTagNameView.setText(tagName);
        
        if (mAlbumTagNameView.getVisibility() != View.VISIBLE || mAlbumCountView.getVisibility() != View.VISIBLE) {
            setTagLayoutVisibility(View.VISIBLE);
        }
        // The count text uses mDisplayTotal; albumCount only picks the branch. Example: tag
        // "Action" with mDisplayTotal 120 gives " 120" plus the extension text plus " ". With no
        // tag name, no padding is added.
        if (mAlbumCountView != null && albumCount > 0) {
            final String blank = TextUtils.isEmpty(mAlbumTagNameView.getText()) ? "" : " ";
            mAlbumCountView.setText(blank + mDisplayTotal + getAlbumExtText() + blank);
        } else if (albumCount == 0) {
            // A zero count re-reads the tag text and adds one trailing space. A negative count
            // changes nothing here.
            mAlbumTagNameView.setText(getTagText(dataSuccess) + " ");
        }
    }

    protected String getTagText(boolean dataSuccess) {
        // dataSuccess is unused here but passed on to overrides.
        if(mCurrentTag == null || mCurrentTag.getName() == null) {
            return "";
        }
        return mCurrentTag.getName();
    }

	@SuppressLint("DefaultLocale")
	protected void setKeywordDescription(final String keyword) {
		// A null keyword leaves mSearchKey and the description unchanged; the text is upper-cased
		// and wrapped in quotes.
		if (keyword != null) {
			mSearchKey = keyword;
			final String temp = !StringUtils.isEmpty(keyword)
					&& keyword.length() > KEYWORD_MAX_LENGTH ? keyword.substring(0,
					KEYWORD_MAX_LENGTH) + "..." : keyword;
			mDescripView.setText(String.format(" \"%s\"", temp.toUpperCase()));
		}
	}

	@Override
	protected void changeTag(final Tag tag, final boolean isDefaultType) {
		// The base class runs first, then a full load is forced and paging is reset before
		// fetching for the new tag.
		super.changeTag(tag,isDefaultType);
		LogUtils.d(TAG, TAG + " ----changeTag---- tag = " + tag + ", isDefault = "+ isDefaultType);
		mDataSetType = DataSetType.GET_SET;
		resetNeedData();
		getAlbumData(tag, null);
	}

	public void changeTag(final int tagPosition) {
		final Tag itemTag = TagUtils.getId(mTagLabelList, tagPosition);
		// A position with no tag yields null, which getAlbumData replaces with the default tag;
		// isDefault is false in that case.
		changeTag(itemTag, itemTag != null && itemTag.equals(getDefaultTag()));
	}

	@Override
	protected void onAlbumRowSelected(int position, int rowCount) {
        // Each selected row re-checks isNeedLoad, which is how later pages are requested.
        loadDataAsync();
    }

	@Override
	protected void onAlbumItemClicked(View v, int position) {
        LogUtils.d(TAG, "AlbumListActivity--- onAlbumItemClicked Called....");
        // The position indexes mConvertList and the view is not used. A playlist label wins over a
        // channel label, which wins over a plain album; only the playlist and plain-album cases
        // send click pingbacks.
        if (mConvertList.size() > 0) {
        	Album album = mConvertList.get(position).albumInfo;
            ChannelLabel channelLabel = mConvertList.get(position).channelLabel;
            ChannelPlayListLabel playListLabel = mConvertList.get(position).playListLabel;
            if (playListLabel != null) {
                ItemUtils.openDetailOrPlay(this, playListLabel, mFrom, mChannelId, (AlbumChannelSource)mAlbumSource);
                QAPingback.albumClickPingback(playListLabel.id, mFrom, mEnterType, mChannelName, mGridViewFocusedPosition, mLineItemNum, mCurrentTag);
            } else if (channelLabel != null) {
                ItemUtils.openDetailOrPlay(this, channelLabel, mFrom, mChannelId);
            } else {
                ItemUtils.openDetailOrPlay(this, album, mFrom, null);
                sendAlbumClickPingback(album);
            }
        }
    }

    /**
     * The multistage pingback sends the 1-based position within the current page. Example: 20 per
     * load and position 45 gives 45 + 1 - 40 = 6.
     */
    protected void sendAlbumClickPingback(Album album){
    	QAPingback.albumClickPingback(album.qpId, mFrom, mEnterType, mChannelName, mGridViewFocusedPosition, mLineItemNum, mCurrentTag);

        if (mIsFetchingByMenu) {
            QiyiPingBack.get().multistageResultClickByPos(album.eventId, "" + album.chnId, album.doc_id,
                    "" + album.qisost,
                    "" + (mGridViewFocusedPosition + FIRST_TIME - mGridViewFocusedPosition / mPerLoadCount * mPerLoadCount),
                    album.bkt);
        }
    }

	public void onAlbumItemClicked(int row) {
	    // Passes a null view, which the two-argument handler ignores.
	    onAlbumItemClicked(null, row);
    }

	@Override
    protected int getPreloadLines() {
        return PRELOAD_LINES;
    }

	public boolean hasNextFocus(final int direction) {
        // Only the first row pressing DPAD_UP reports no next focus.
        return !(mSelectedRow == 0 && direction == KeyEvent.KEYCODE_DPAD_UP);
	}

	public void resetFocus(final int position) {
	    mGridView.requestChildFocus(position);
	}

	protected boolean isCommonChannel() {
		// A null channel counts as not common, so it takes the virtual-channel path.
		return mChannel != null && !mChannel.getChannelType().equals(ChannelType.VIRTUAL_CHANNEL);
	}

	@Override
	protected void initLabelData() {
		startProgressLoading();
		// Does not block the data load, because resetNeedData sets mIsChangeTag before
		// loadDataAsync runs isNeedLoad.
		mIsLoading = true;
		if (isCommonChannel()) {
			manageChannel();
		} else {
		    //this is virtual channel,manually set manage type
		    mManageType = 1;
			// A virtual channel skips the tag request and loads albums at once.
			initData(DataSetType.GET_SET);
		}
	}

	private void manageChannel() {
		if (mAlbumSource != null) {
			// Nothing happens when no source exists. On success, tags are appended to
			// mTagLabelList; setRecommendType runs before setLabelAdapter(0) so a removed
			// recommend tag never reaches the label adapter.
			mAlbumSource.getTags(new ITagCallback() {
			    @Override
			    public void onSuccess(List<Tag> tagList) {
			    	Log.d(TAG, "manageChannel -->>--getLeftLabel -->>-- onSuccess : " + ListUtils.getCount(tagList));
    				mTagLabelList.addAll(tagList);
    				setRecommendType();
    				setLabelAdapter(0);
    			}

    			@Override
    			public void onFailure(final ApiException e) {
    				Log.d(TAG, "manageChannel -->>--getLeftLabel -->>-- onFailure !!! ");
    				// The QR error panel is shown whatever network state the check returns.
    				NetWorkManager.getInstance().checkNetWork(new INetWorkManager.StateCallback() {
						@Override
						public void getStateResult(int netState) {
							handleNoResultWhenGetTag();
							LogUtils.e(TAG, "manageChannel -->>-- onFailure !!! ");
						}
					});
    			}
			});
		}
	}

	private void handleNoResultWhenGetTag() {
		// Posted to the UI thread because it changes views.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				((ProgressBarItem)getProgressBar()).setVisibility(View.GONE);
				final GlobalQRFeedbackPanel panel = (GlobalQRFeedbackPanel) getNoResultPanel();
		        ApiException apiException = new ApiException("", "", "-50", "");
		        UICreator.maketNoResultView(AlbumListActivity.this, panel, ErrorKind.SHOW_QR, apiException);
			}
		});
	}

	private void setRecommendType() {
		if (mChannelId != null) {
			try {
			    // A non-numeric channel id throws NumberFormatException, which is caught and
			    // logged, leaving mRecommendType unchanged.
			    int id = Integer.parseInt(mChannelId);
				if (UrlUtils.isRecommend1Type(id)) {
					mRecommendType = 1;
				} else if (UrlUtils.isRecommend2Type(id)) {
					mRecommendType = 2;
					for (Tag tag : mTagLabelList) {
					    if (tag.getName().equals(getString(R.string.label_recommend))) {
							// The break right after remove stops the for-each iterator from
							// advancing over a modified list, which would throw
							// ConcurrentModificationException; only the first matching tag is
							// moved to mRecommendTag.
							mTagLabelList.remove(tag);
							mRecommendTag = tag;
							Log.e(TAG, "setRecommendType ----- mRecommendTag = " + mRecommendTag.getID());
							break;
						}
					}
				}
			} catch (Exception e) {
				Log.e(TAG, "setRecommendType ----- Exception = " + e);
			}
		}
	}

	@Override
	protected View getNoResultPanel() {
		return findViewById(R.id.update_date_no_result_panel);
	}

	@Override
	protected View getProgressBar() {
		return findViewById(R.id.update_data_progress);
	}

	@Override
	protected void onAlbumItemSelected(View itemView, int pos) {
	    super.onAlbumItemSelected(itemView, pos);
		// Keeps the selected item view in the shared GLOBAL_LAST_FOCUS_VIEW, then resyncs the left
		// label selection once the left labels are initialised.
		GLOBAL_LAST_FOCUS_VIEW = itemView;
		if (mLeftFragment != null && mLeftFragment.isLeftLabelHasInit()) {
		    mLeftFragment.setLabelSelectedView(mLeftFragment.getLastDataPosition());
		}
	}

    public String getChannelName() {
        return mChannelName;
    }
}
