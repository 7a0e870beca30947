/*
 * Search-results screen built on HorizontalActivity. onCreateAlbumSource reads the "keyword"
 * extra, records the click type for pingbacks and builds a search source. When mEnterType is 6,
 * loadDataAsync requests pages itself. Its callback posts UI work through runOnUiThread, which
 * leads either to onDownloadCompleted or to a no-result page. mHasSearched is shared between that
 * callback and onDownloadCompleted. onResume and onPause switch the BackHomeHelper flag on and off
 * while the screen is in the foreground.
 */
package com.velreren.video.project.configs.haier.common.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.velreren.albumprovider.base.IAlbumCallback;
import com.velreren.albumprovider.base.IAlbumSet;
import com.velreren.albumprovider.base.IAlbumSource;
import com.velreren.albumprovider.base.ISearchAlbumSet;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.api.ApiException;
import com.velreren.video.downloader.type.WeekendCinema;
import com.velreren.video.helper.INetWorkManager;
import com.velreren.video.helper.NetWorkManager;
import com.velreren.video.project.Project;
import com.velreren.video.project.configs.haier.common.cinema.BackHomeHelper;
import com.velreren.video.project.configs.haier.common.cinema.HaierCinemaActivity;
import com.velreren.video.ui.albumlist3.albumpage.HorizontalActivity;
import com.velreren.video.ui.albumlist3.model.ChannelAlbumInfo;
import com.velreren.video.ui.albumlist3.model.ErrorKind;
import com.velreren.video.ui.albumlist3.utils.QAPingback;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.PlayParams;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends HorizontalActivity {

	/**
	 * Copies the static downloader reference from HaierCinemaActivity when this instance is
	 * created.
	 */
	private WeekendCinema downloader = HaierCinemaActivity.downloader;
	/**
	 * Becomes true once a loaded page is passed on; while it is false, onDownloadCompleted shows
	 * the no-result page.
	 */
	private boolean mHasSearched = false;
	private Context mContext;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		BackHomeHelper.getInstance(this).setShouldBackToHome(true);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		BackHomeHelper.getInstance(this).setShouldBackToHome(false);
	}
	
	@Override
	protected IAlbumSource onCreateAlbumSource() {
		// The keyword must be stored before the source is built, because the search source is
		// created from mSearchKey.
		mSearchKey = getIntent().getStringExtra("keyword");
		sendRequestType();
		return mAlbumProvider.getSearchSourceByChinese(mSearchKey);
	}

	@Override
	protected IAlbumSet getAlbumSetImpl(Tag tag) {
		return mAlbumSource.getSearchAlbumSet(tag);
	}

	@Override
	protected void loadDataAsync() {
		// Only enter type 6 loads here; any other value delegates to the parent loader and
		// returns.
		if (mEnterType == 6){}
		else{
			super.loadDataAsync();
			return;
		}
		
		if (isNeedLoad())
		{
			// mIsLoading is set before the request and is cleared only on an empty first page or
			// on failure.
			mIsLoading = true;
			mStartTime = System.currentTimeMillis();

		    ISearchAlbumSet searchProvider = (ISearchAlbumSet) mAlbumSet;
		    
		    // Source type is 1 by default and 2 when the project config shows VIP content.
		    int souceType = 1;
		    if (Project.get().getConfig().isShowVIP()) {
		        souceType = 2;
		    }
		    
		    searchProvider.loadDataNewAsync(souceType, mLoadIndex, mPerLoadCount,
			    new IAlbumCallback()
			    {
				@Override
				public void onSuccess(int type, List<Album> list)
				{
				    Log.d("SearchResultActivity", "loadDataAsync  --search--- onSuccess , = "+list.size());
				    // The albums are converted in the callback, before the UI work is posted.
				    final List<ChannelAlbumInfo> cList = setTotalItemCount(list);
		    		runOnUiThread(new Runnable()
		    		{
		    		    @Override
		    		    public void run() {
		    			    onSuggestPBRequest(list, mLoadIndex, mPerLoadCount, mIsSearchInChannel);
		    			    
			    			// Only an empty first page shows the no-result page; an empty later
			    			// page (say mLoadIndex 2) still goes to onDownloadCompleted.
			    			if (mLoadIndex == 1 && ListUtils.isEmpty(list))
			    			{
			    				showNoResultPage(ErrorKind.NO_RESULT_AND_NO_MENU, null);
			    				QAPingback.noResultPingback(mContext);
			    				mIsLoading = false;
			    			}
			    			else
			    			{
			    				mHasSearched = true;
			    				onDownloadCompleted(cList);
			    			}
		    		    }
		    		});
				}

				@Override
				public void onFailure(int loadIndex, final ApiException e)
				{
					// Clears the loading flag on every failure, but only the first page
					// (mLoadIndex ≤ 1) shows the QR error page, after a network check whose state
					// value is not read.
					mIsLoading = false;
					if (mLoadIndex <= 1)
					{
					    NetWorkManager.getInstance().checkNetWork(new INetWorkManager.StateCallback()
					    {
						@Override
						public void getStateResult(int state)
						{

						    SearchResultActivity.this.runOnUiThread(new Runnable()
						    {
							@Override
							public void run()
							{
							    showNoResultPage(ErrorKind.SHOW_QR, e);
							    QAPingback.noResultPingback(mContext);
							}
						    });

						}
					    });
					}

				}

			    });
		}
	}
	
	protected void onDownloadCompleted(final List<ChannelAlbumInfo> list)
	{
		// index is 0 here, so the first branch runs: mChannelId is cleared, and the list reaches
		// the parent only if a search has already produced a page.
		int index = 0;
	    if (index == 0) {
	        mChannelId = null;
	        if (mHasSearched) {
	            super.onDownloadCompleted(list);
	        } else {
	            showNoResultPage(ErrorKind.NO_RESULT_AND_NO_MENU, null);
	        }
	    } else {
	        mHasSearched = true;
	        super.onDownloadCompleted(list);
	        if (mChannelId != null) {
	            mIsSearchInChannel = true;
	            mChannelId = null;
	            changeTag(index);
	        }
	    }
	}
	
    private void sendRequestType()
    {
    	// -1 means the extra is absent; 0 records HOT, 1 records SUGGEST, and other values leave
    	// the click type as it was.
    	final int clickType = getIntent().getIntExtra("clickSearchType", -1);
    	if (clickType > -1)
    	{
    		switch (clickType)
			{
			case 0:
			{
				QAPingback.setClickType("HOT");
				break;
			}
			case 1:
			{
				QAPingback.setClickType("SUGGEST");
				break;
			}
			default:
			{
				break;
			}
			}
    	}
    }
	
	public void onSuggestPBRequest(List<Album> list, int pageNum,
			int pageSize, boolean isFromChannel) {
		final long endTime = System.currentTimeMillis();
		// Elapsed time since the load started, using the mStartTime set in loadDataAsync.
		mTimeToken = endTime - mStartTime;
		
		if (mEnterType == 6){

		}
	}
	
	@Override
	protected PlayParams getSearchKey(int position) {
		
		PlayParams params = new PlayParams();
		params.mSearchType = mEnterType;
		params.mType = 1;
		params.mKey = mSearchKey;
		int size =120;
		// Takes a window of at most 120 entries from position: with 300 items and position 100,
		// maxIndex is 220; with 150 items it is 150.
		int maxIndex = (mConvertList.size() - position > size) ? position + size : mConvertList.size();
		List<ChannelAlbumInfo> subList = mConvertList.subList(position, maxIndex);
		ArrayList<Album> albumInfos = new ArrayList<Album>();
		for (ChannelAlbumInfo info : subList) {
		}
		params.mContinuePlayList = albumInfos;
		return params;
	}
	
	/**
	 * Empty override, so the menu key triggers nothing from this class.
	 */
	@Override
	protected void keyMenu(){
		
	}
	@Override
	protected void setMenuHintVisibility(int visiable) {
		// Ignores the requested visibility and always passes GONE, so the menu hint stays hidden.
		super.setMenuHintVisibility(View.GONE);
	}
	
}
