/*
 * Shows search results for a keyword passed in the intent, on top of the album grid that
 * HorizontalActivity provides. onCreateAlbumSource builds a search source from the "keyword"
 * extra, and getAlbumSetImpl picks a people set or a search album set for each tag. The download
 * and data callbacks fill the left tag label list once and switch between a has-result and a
 * no-result layout, with mLeftLabelGone recording which one is showing. Clicks, menu presses, tag
 * changes and loaded pages also send pingback or statistics events, and the "clickSearchType"
 * extra decides which of them are sent.
 */
package com.velreren.video.ui.albumlist3.albumpage;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.velreren.albumprovider.base.IAlbumSet;
import com.velreren.albumprovider.base.IAlbumSource;
import com.velreren.albumprovider.logic.source.search.AlbumSearchSourceByChinese;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.type.AlbumType;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.baidu.BaiduStat;
import com.velreren.video.baidu.BaiduStatEvent;
import com.velreren.video.baidu.QiyiCustomEvent;
import com.velreren.video.helper.INetWorkManager;
import com.velreren.video.helper.NetWorkManager;
import com.velreren.video.ui.albumlist3.UnifiedIntents;
import com.velreren.video.ui.albumlist3.model.ChannelAlbumInfo;
import com.velreren.video.ui.albumlist3.model.ErrorKind;
import com.velreren.video.ui.albumlist3.utils.AlbumPageUtil;
import com.velreren.video.ui.albumlist3.utils.ItemUtils;
import com.velreren.video.ui.albumlist3.utils.QAPingback;
import com.velreren.video.ui.albumlist3.utils.TagUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.NetUtils;
import com.velreren.video.utils.PlayParams;

import java.util.List;

public class SearchResultActivity extends HorizontalActivity {
	
	protected static final String TAG = "SearchResultActivity";
	private Context mContext;
	
	/**
	 * True while the no-result layout hides the left panel; onDataFail reads it so it does not
	 * apply that layout a second time while online.
	 */
	boolean mLeftLabelGone = false;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
	}
	
	@Override
	protected IAlbumSource onCreateAlbumSource() {
		QAPingback.setUserAgent(this);
		// The keyword extra feeds the search source, the pingback key and the description, and
		// getSearchKey later copies it into PlayParams.
		mSearchKey = getIntent().getStringExtra("keyword");
		IAlbumSource source = mAlbumProvider.getSearchSourceByChinese(mSearchKey);
        QAPingback.setSearchKey(mSearchKey);
		setKeywordDescription(mSearchKey);
        sendRequestType();
		return source;
	}
	@Override
	protected Tag getDefaultTag() {
		// When the intent carries a label id, the default tag comes from the search source; the
		// cast relies on the source made in onCreateAlbumSource being an
		// AlbumSearchSourceByChinese.
		if (getIntentLabelId() != null) {
			return ((AlbumSearchSourceByChinese) mAlbumSource).getPeopleDefaultTag();
		}
						
		return super.getDefaultTag();
	}

	@Override
	protected IAlbumSet getAlbumSetImpl(Tag tag) {
		// A tag of type "-105" is loaded as a people set for the intent's label id; every other
		// tag goes through the plain search album set.
		if ("-105".equals(tag.getType())) {
			return ((AlbumSearchSourceByChinese) mAlbumSource).getPeopleSet(getIntentLabelId(), tag);
		}
		return mAlbumSource.getSearchAlbumSet(tag);
	}
	

	@Override
	protected void onDownloadCompleted(List<ChannelAlbumInfo> data) {
		// Runs before super so the tag index is worked out while mChannelId still holds the
		// requested channel.
		int index = setLabelTagAfterFetch();
		super.onDownloadCompleted(data);
		// mChannelId is still set only when it matched a tag at a non-zero index; for a match at
		// index 2 the search is marked as in-channel, the id is cleared so this runs once, and
		// changeTag(2) moves to that label.
		if (null != mChannelId) {
			mIsSearchInChannel = true;
			mChannelId = null;
			//如果跳到指定的过滤条,修正mCurrentLabel，修正左侧label
			changeTag(index);
		}
	}

	/***
	 * @meaning 首次加数据后将拿到的tag赋给左侧label list
	 */
	private int setLabelTagAfterFetch() {
		List<Tag> tagList = mAlbumSet.getTagList();
		int index = TagUtils.getIndex(mChannelId, tagList);
		if (0 == index) {
			mChannelId = null;
		}
		// Fills the labels only while the list is empty and a left label panel exists, so only the
		// first fetch copies the set's tags in.
		if (ListUtils.isEmpty(mTagLabelList) && mHasLeftLabel) {
			mTagLabelList.addAll(tagList);
			if (mLeftFragment != null) {
				mLeftFragment.setLastDataPosition(index);
				mLeftFragment.setFirstLoadLabelData(false);
			}
			setLabelAdapter(index);
			
			//search Tag点击PingBack
			if (!ListUtils.isEmpty(tagList)) {
				QAPingback.labelTagClickPingback(tagList.get(index), mChannelName, mFrom);
			}
		}
		
		return index;
	}

	/**
	 * 请求展现面单击入口
	 */
    private void sendRequestType() {
        // A missing extra gives -1; only 0 sets "HOT" and 1 sets "SUGGEST", and any other value
        // leaves the click type as it was.
        int type = getIntent().getIntExtra("clickSearchType", -1);
        switch (type) {
            case 0:
                QAPingback.setClickType("HOT");
                break;
            case 1:
                QAPingback.setClickType("SUGGEST");
                break;
            default:
                break;
        }
    }

	public void onSuggestPBRequest(List<Album> list,int lodindex, int indexchild, 
			boolean isFromChannel) {
	    long mLod = System.currentTimeMillis();
	    // Elapsed time since mStartTime, sent with the pingback.
	    mTimeToken = mLod - mStartTime;
        int type = getIntent().getIntExtra("clickSearchType", -1);
		// The request pingback is sent only for enter type 6 and never when clickSearchType is 2.
		if (mEnterType == 6 && type != 2) {
			LogUtils.i(TAG, ">>>>> send search request pingback----");
			QAPingback.searchRequestPingback(SearchResultActivity.this,  list,
					mTimeToken, lodindex, indexchild, mCurrentTag, mDefaultTag, isFromChannel);
		}
	}
	
	@Override
	protected void onAlbumItemClicked(View v, int position) {
		Album album = mConvertList.get(position).albumInfo;
		
		// People albums open a further album list for the same keyword; only other albums open
		// detail or playback and send the item-click pingback.
		if (album.getType() == AlbumType.PEOPLE) {
			UnifiedIntents.startAlbumlistActivity(this, mChannelName, mChannelId, album, mSearchKey);
		}
		else {
			ItemUtils.openDetailOrPlay(this, album, mFrom, getSearchKey(position));
			
			int type = getIntent().getIntExtra("clickSearchType", -1);
			if (type == 2) {
				return;
			}
			
			//非人物专辑才需要此pingback
			LogUtils.i(TAG, ">>>>> send search Item Click Pingback");
			// Converts the album's position into the position reported by the pingback, using the
			// focused grid cell and page size.
			int pos = AlbumPageUtil.getPingbackPos(mConvertList, album.pos, mGridViewFocusedPosition, mPerLoadCount);
			QAPingback.searchItemClickPingback(this, mEnterType, album, pos);
		}
	}
	@Override
	protected PlayParams getSearchKey(int poi) {
		PlayParams pp = new PlayParams();
		pp.mSearchType = mEnterType;
		pp.mType = 1;
		pp.mKey = mSearchKey;
		// A tag id of "0" or no current tag leaves the play parameters without a channel id; a tag
		// id of "3" would be passed on as "3".
		if (null != mCurrentTag  && !mCurrentTag.getID().equals("0")) {
			pp.mChannelId = mCurrentTag.getID();
		} else {
			pp.mChannelId = null;
		}
		return pp;
	}

	@Override
	protected void keyMenu() {
		super.keyMenu();
		
		QAPingback.showMenuPingback(mContext);
	}
	
	@Override
	protected void changeTag(Tag tag, boolean isLabelGetSet) {
		super.changeTag(tag, isLabelGetSet);
		// Every tag change also counts a search change-channel statistics event after the base
		// class has switched the tag.
		BaiduStatEvent event = new BaiduStatEvent(QiyiCustomEvent.EVENT_ID.SEARCH.getEventId(),
				QiyiCustomEvent.SEARCH_LABEL.CHANGE_CHANNEL.toString());
		BaiduStat.get().onCountEvent(mContext, event);
	}

	/**
	 * @meaning 加载数据成功
	 */
	@Override
	protected void onDataSuccess(final int loadIndex, final List<ChannelAlbumInfo> list) {

		// The request pingback goes out before the base class handles the page.
		onSuggestPBRequest((List) mAlbumList,mPerLoadCount,loadIndex, mIsSearchInChannel);
		super.onDataSuccess(loadIndex, list);

		// View visibility is changed on the UI thread, so layout work is posted there.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// An empty first page still shows the has-result layout when the set returned
				// tags, copying them into the label list; with one label or none, the adapter is
				// bound at index 0. Only when there are no tags does the no-result layout appear.
				if (mLoadIndex == 1 && ListUtils.isEmpty(list)) {
					if (!ListUtils.isEmpty(mAlbumSet.getTagList())) {
						mTagLabelList.addAll(mAlbumSet.getTagList());
						setSearchUIAfterHasResult();
						if (mTagLabelList.size() <= 1) {
							setLabelAdapter(0);
						}
						
					} else {
						setSearchUIAfterNoResult();
					}
				} else if (NetUtils.isNetworkAvailable(SearchResultActivity.this)) {
					// Any other response, while online, gets the has-result layout.
					setSearchUIAfterHasResult();
				} 
			}
		});
	}
	
	@Override
	protected void onDataFail(final ApiException e) {
		// Clears the loading flag before anything else so later loads are not held back by this
		// failed one.
		mIsLoading = false;
		if (LogUtils.mIsDebug) {
			LogUtils.e(TAG, "SearchResultActivityloadDataAsync"
					+ "  ----- onDataFail !!! e.getCode=" + e.getCode()
					+ " httpCode=" + e.getHttpCode());
		}

		// The layout decision waits for the network check callback and then runs on the UI thread.
		NetWorkManager.getInstance().checkNetWork(
				new INetWorkManager.StateCallback() {

					@Override
					public void getStateResult(int state) {
						runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								// Only a failure on the first page replaces the grid with the
								// no-result page.
								if (mLoadIndex <= 1) {
									showNoResultPage(ErrorKind.SHOW_QR, e);
									// Online, the no-result layout is applied only if it is not
									// already showing; offline, it is applied only when no tag
									// labels were ever loaded, so existing labels stay visible.
									if (NetUtils.isNetworkAvailable(SearchResultActivity.this) && !mLeftLabelGone) {
										setSearchUIAfterNoResult();
									}
									else if (!NetUtils.isNetworkAvailable(SearchResultActivity.this) && ListUtils.isEmpty(mTagLabelList)) {
										setSearchUIAfterNoResult();
									}
								}
							}
						});
					}

				});

	}
	
	protected void setSearchUIAfterNoResult() {
		// Hides the left label panel and the menu, and shows the top panel with a back button.
		findViewById(R.id.albumpage_left_panel).setVisibility(View.GONE);
		findViewById(R.id.albumpage_top_panel).setVisibility(View.VISIBLE);
		findViewById(R.id.channel_back).setVisibility(View.VISIBLE);
		findViewById(R.id.album_list_channel_name).setVisibility(View.VISIBLE);
		findViewById(R.id.tag_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.menu_function_alter_id).setVisibility(View.GONE);
		
		mLeftLabelGone = true;

	}
	
	protected void setSearchUIAfterHasResult() {
		// Shows the left label panel, hides the back button and keeps the menu hidden.
		findViewById(R.id.albumpage_left_panel).setVisibility(View.VISIBLE);
		findViewById(R.id.albumpage_top_panel).setVisibility(View.VISIBLE);
		findViewById(R.id.channel_back).setVisibility(View.GONE);
		findViewById(R.id.album_list_channel_name).setVisibility(View.VISIBLE);
		findViewById(R.id.tag_layout).setVisibility(View.VISIBLE);
		findViewById(R.id.menu_function_alter_id).setVisibility(View.GONE);
		
		mLeftLabelGone = false;
	}
	
	@Override
	protected void initLabelData() {
		// Sets manage type 1, then asks the base class to load data in GET_SET mode.
		mManageType = 1;
		initData(BaseAlbumActivity.DataSetType.GET_SET);
	}
}
