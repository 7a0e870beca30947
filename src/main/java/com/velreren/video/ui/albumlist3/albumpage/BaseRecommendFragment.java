/*
 * Shows a channel's recommendation page: one large feature item, a one-row grid of portrait items,
 * and an optional photo strip that subclasses build. setRecommendData buffers the incoming lists.
 * It reposts itself every 50 ms until onCreateView has stored the activity, giving up after a
 * bounded number of tries, and then splits the list between the big item and the grid. The views
 * move between a loading state, a content state and a no-result state through startProgressLoding,
 * stopProgressLoding and showNoResultPage. mResumeView holds the last selected item; the page
 * gives it focus back and getFocusedAlbum reads its tag.
 */
package com.velreren.video.ui.albumlist3.albumpage;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.base.IAlbumProvider;
import com.velreren.albumprovider.base.IChannelResourceSet;
import com.velreren.albumprovider.logic.source.AlbumChannelSource;
import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.type.ResourceType;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.api.ApiException;
import com.velreren.video.label.PhotoGridView;
import com.velreren.video.project.Project;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.albumlist3.adapter.VerticalAdapter;
import com.velreren.video.ui.albumlist3.item.PortraitView;
import com.velreren.video.ui.albumlist3.item.RecommendView;
import com.velreren.video.ui.albumlist3.model.ChannelAlbumInfo;
import com.velreren.video.ui.albumlist3.model.ErrorKind;
import com.velreren.video.ui.albumlist3.utils.CornerResUtil;
import com.velreren.video.ui.albumlist3.utils.ItemUtils;
import com.velreren.video.ui.albumlist3.utils.UICreator;
import com.velreren.video.utils.AnimationUtil;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.GlobalQRFeedbackPanel;
import com.velreren.video.widget.ProgressBarItem;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecommendFragment extends Fragment{
	
	protected final String TAG = "BaseRecommendFragment";

	/**
	 * A click on the big item reports position 0. Grid clicks are shifted by ALBUMLIST_POS, so
	 * grid index 0 becomes position 1, and itemClickAction subtracts the offset again.
	 */
	private static final int BIGVIEW_POS = 0;
	private static final int ALBUMLIST_POS = 1;
	private static final int GRIDVIEW_NUM = 5;
	
    protected RecommendView mBigView;
    protected VerticalGridView mGridView;
    protected PhotoGridView mPhotoView;
    protected VerticalAdapter mAdapter;
    private ProgressBarItem mProgressBar;
    private GlobalQRFeedbackPanel mNoResultPanel;

    /**
     * Set to the first non-DIY entry found by setDataWhenSuccess. It is not reset between renders.
     */
    public ChannelAlbumInfo mBigViewInfo;
    protected List<ChannelAlbumInfo> mAlbumList = new ArrayList<ChannelAlbumInfo>();
    protected List<ChannelAlbumInfo> mCartoonList = new ArrayList<ChannelAlbumInfo>();
    private List<ChannelAlbumInfo> mRecommendList = new ArrayList<ChannelAlbumInfo>(), mCategoryList = new ArrayList<ChannelAlbumInfo>();
    
    protected RecommendFragment2.CartoonCircleAdapter mCurtoonAdapter;
	/**
	 * Scale applied by the grid's selection zoom; deselected items return to 1.
	 */
	private float mScaleBig = 1.06F;
	/**
	 * Tagged with its ChannelAlbumInfo when selected. It starts as mBigView in initBigView.
	 */
	protected View mResumeView;
	protected String mChannelName;
	
	Handler mHandler = new Handler();
	
	IAlbumProvider mAlbumProvider = AlbumProviderApi.getAlbumProvider();
	protected AlbumChannelSource mAlbumChannelSource;
	protected IChannelResourceSet mRecommandListSet;
	
	protected String mFrom = "channel";
	
	/**
	 * Stored in onCreateView and cleared in onDestroy. setRecommendData treats null as "not
	 * attached yet" and keeps retrying.
	 */
	private Activity mActivity = null;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View containerView = inflater.inflate(R.layout.channel_recommed_page, container, false);
        initView(containerView);
        // When the page container gains focus, the listener below hands focus to the last selected
        // item.
        containerView.setOnFocusChangeListener(mBaseRecommendFocusListener);
        // Set after initView, so a setRecommendData call that arrives before this point only
        // buffers its lists and retries.
        mActivity = getActivity();
        return containerView;
    }
    
    private View.OnFocusChangeListener mBaseRecommendFocusListener = new View.OnFocusChangeListener(){
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus && mResumeView != null) {
                mResumeView.requestFocus();
            }
        }
    };
	
    /**
     * Worked example: the first call arrives with both lists while mActivity is still null. The
     * lists are appended, mHasData becomes true and mWaitCount becomes 1, then a null/null retry
     * is posted 50 ms later. Each retry adds 1 to the count. Once mActivity is set, or the count
     * reaches 30, the else branch renders whatever has been buffered.
     */
    public void setRecommendData(List<ChannelAlbumInfo> recommendList, List<ChannelAlbumInfo> categoryList) {
    	LogUtils.e(TAG, "setRecommendData ---- list1 = " + recommendList + ", list2 = " + categoryList);
    	if(recommendList != null){
	    	// categoryList must be non-null whenever recommendList is. Retry calls pass null for
	    	// both, so the data is appended once and the retries only re-check the activity.
	    	mRecommendList.addAll(recommendList);
	    	mCategoryList.addAll(categoryList);
	    	mHasData = true;
    	}
    	// Counts every call, the first one included, so at most 29 retries are posted.
    	mWaitCount++;
    	// retry until the fragment is attached to an activity, at most 30 times
    	if(mWaitCount < 30 && mActivity == null){
    		// onDestroy nulls this handler, so no further retries are posted after destruction.
    		if(mHanler != null){
    			mHanler.postDelayed(new Runnable() {
    				@Override
    				public void run() {
    					setRecommendData(null, null);
    				}
    			}, 50);
    		}
    	}else{
	    	// mHasData is still false only when no call with real lists has arrived, so the page
	    	// shows a network error.
	    	if(!mHasData){
	    		showNoResultPage(ErrorKind.NET_ERROR, null);
	    		return;
	    	}
	    	
	        // Both output lists are rebuilt from scratch on each render, so a second render does
	        // not show items twice.
	        mAlbumList.clear();
	        mCartoonList.clear();
	    	setDataWhenSuccess(mRecommendList);
	    	// The cartoon strip is filled only when the subclass has created mCurtoonAdapter and
	    	// there are category entries.
	    	if(!ListUtils.isEmpty(mCategoryList) && mCurtoonAdapter != null){
	    		setCartoonWhenSuccess(mCategoryList);
	    	}
    	}
    }
	/**
	 * State for the attach-wait loop in setRecommendData.
	 */
	private int mWaitCount = 0;
	private boolean mHasData = false;
	private Handler mHanler = new Handler();
    /**
     * Order matters: initGridView ends with startProgressLoding, which touches mBigView, so the
     * big item must be set up first. initPhotoViews runs last, which is why the loading code
     * checks mPhotoView for null.
     */
    private void initView(View mainView) {
		mProgressBar = (ProgressBarItem)mainView.findViewById(R.id.update_data_progress);
		mProgressBar.setText(getString(R.string.album_list_loading));
		mNoResultPanel = (GlobalQRFeedbackPanel)mainView.findViewById(R.id.update_date_no_result_panel);
		
        Activity act = getActivity();
        // The channel name read here is later passed to the ping-back call.
        if(act != null && act instanceof BaseLabelActivity){
			mChannelName = ((AlbumListActivity)act)
					.getChannelName();
		}
        initBigView(mainView);
        initGridView(mainView);
        initPhotoViews(mainView);
    }
    
    private void initBigView(View mainView){
        mBigView = (RecommendView) mainView.findViewById(R.id.recommend_big_item);
        // The subclass supplies the recommend type and item width; the height is fixed at
        // dimen_260dp.
        mBigView.setViewParams(getActivity(), getRecommendType(), getItemWidth(), getDimen(R.dimen.dimen_260dp), 0);
        mBigView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickAction(BIGVIEW_POS);
            }
        });
        mBigView.setOnSelectedListener(new RecommendView.OnSelectedListener() {
            @Override
            public void onSelected(View view, boolean hasSelect) {
            	// The grid starts blocked (see initGridView). Selecting the big item is what first
            	// makes the grid focusable, so the user can then move into it.
            	if(hasSelect == true){
            		mResumeView = view;
            		mResumeView.setTag(mBigViewInfo);
            		BaseAlbumActivity.GLOBAL_LAST_FOCUS_VIEW = view;
            		
            		if(mGridView != null && !mGridView.isFocusable()){
            			LogUtils.d(TAG, "BaseRecommendFragment-------mBigView.setOnSelectedListener-------");
            			mGridView.setFocusable(true);
            			mGridView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
            		}
            	}
            }});
        // Points up-focus at itself, so pressing up on the big item keeps focus there.
        mBigView.setNextFocusUpId(mBigView.getId());
        
        Activity act = getActivity();
        if(act != null && act instanceof BaseLabelActivity){
		}
        // Until something is selected, focus returns to the big item.
        mResumeView = mBigView;
        
        if(Project.get().getConfig().isLitchi()){
        	mBigView.setBackgroundResource(R.drawable.image_button_bg_litchi);
        }
    }
    
    /**
     * Converts a dimension resource to pixels and truncates it to int. This needs an attached
     * activity.
     */
    protected int getDimen(int id){
    	return (int)getActivity().getResources().getDimension(id);
    }
    
    /**
     * A single visible row of GRIDVIEW_NUM portrait items, with a one-page cache above and below
     * and the scroll bar width set to 0.
     */
    protected VerticalGridView.VerticalViewParams getDefaultGridParams(){
        VerticalGridView.VerticalViewParams params = new VerticalGridView.VerticalViewParams();
        
        params.numColumns =  GRIDVIEW_NUM;  //一行数量
        params.itemBg = R.drawable.bg_a;  //背景选书
        params.itemWidth = PortraitView.getItemWidth(getActivity());   //单个item宽度
        params.itemHeight = PortraitView.getItemHeight(getActivity());  //单个item高度
        
        params.horizontalSpacing = getDimen(R.dimen.dimen_35dp);  //水平间距 
        params.verticalSpacing = getDimen(R.dimen.dimen_35dp);  //垂直间距
        
        params.rowsEachScreen = 1;  //一页行数
        params.upFocusRow = 0;  //第一行左右滚动
        params.downFocusRow = 0;  //最后一行左右滚动
        params.totalCachePage = 1; //上1下1页面缓存
        params.marginTop = getDimen(R.dimen.dimen_25dp);
        
        params.scrollBarWidth = 0;  //底部滚动条长度
        params.scrollThumbBg = R.drawable.thumb;  //滑块选书样式代码
        params.scrollBarMarginRight = getDimen(R.dimen.dimen_10dp); //右边距 
        params.minThumbHeight = getDimen(R.dimen.dimen_60dp); //最小长度
        params.loadingView = LayoutInflater.from(getActivity()).inflate(R.layout.albumlist3_loading, null);
        return params;
    }
    
    protected void initGridView(View mainView){
        mGridView = (VerticalGridView)mainView.findViewById(R.id.recommend_gridview_item);
        
        mAdapter = new VerticalAdapter(getActivity(), QLayoutKind.PORTRAIT);
        mGridView.setParams(mAdapter, getDefaultGridParams());
        
        mGridView.setCanBounce(false);
        // The grid can only scroll rightwards and does not bounce.
        mGridView.setCanLeftScroll(false);
        mGridView.setCanRightScroll(true);
        mGridView.setUseDefaultFocus(false);
        mGridView.setShowBar(false);
        
        mGridView.setOnItemClickListener(mOnItemClickListener);
        mGridView.setOnItemSelectedListener(mOnItemSelectedListener);
        
        // Focus stays blocked until the big item's selection listener unlocks it.
        mGridView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mGridView.setFocusable(false);
        
        // The page stays in the loading state until setDataWhenSuccess or showNoResultPage runs.
        startProgressLoding();
    }
    
    /**
     * Subclass hooks: getRecommendType and getItemWidth size the big item, initPhotoViews runs at
     * the end of initView, and setBigPhotoData is called as soon as mBigViewInfo is chosen.
     */
    protected abstract int getRecommendType();
    protected abstract int getItemWidth();
    protected abstract void initPhotoViews(View parent);
    protected abstract void loadAlbumData();
    protected abstract void setBigPhotoData();

    /**
     * list must be non-null. Callers in this class always pass mRecommendList.
     */
    protected void setDataWhenSuccess(List<ChannelAlbumInfo> list) {
    	// Leaves the loading state before anything is filled in. This also makes the big item, the
    	// grid and the photo strip visible again.
    	stopProgressLoding();
    	Log.e(TAG, TAG + " -->>setDataWhenSuccess-----size = " + ListUtils.getCount(list));
    	
    	mNoResultPanel.setVisibility(View.GONE);  //隐藏无结果页面
    	
        if(mAlbumList == null){
        	mAlbumList = new ArrayList<ChannelAlbumInfo>();
        }
        
        // Worked example: for entries [A(DIY), B, C, D, E, F, G, H], A is skipped, B becomes the
        // big item and C through G fill the grid. The loop stops when num reaches 6, so H is
        // ignored. At most six non-DIY entries are taken: one big item plus GRIDVIEW_NUM grid
        // items.
        int num = 0;
        for(int i=0, size = list.size(); i<size && num <= GRIDVIEW_NUM; i++){  //最多GRIDVIEW_NUM个
        	if(!list.get(i).channelLabel.getType().equals(ResourceType.DIY)){
        		if(num == 0){
            		mBigViewInfo = list.get(i);
            		setBigPhotoData();  //每个具体设置大图
            	}else{
            		mAlbumList.add(list.get(i));
            	}
        		num++;
        	}
        }
        Log.e(TAG, TAG + " -->>setDataWhenSuccess-----mAlbumList = " + ListUtils.getCount(mAlbumList));
        
        // mBigViewInfo stays null only if no render has found a non-DIY entry.
        if(mBigViewInfo == null){
        	showNoResultPage(ErrorKind.NO_RESULT, null);
        }else{
        	// An empty grid is hidden and made unfocusable, so focus cannot move into it.
        	if(ListUtils.isEmpty(mAlbumList)){
        		mGridView.setFocusable(false);
        		mGridView.setVisibility(View.GONE);
        	}else{
        		mAdapter.notifyDataSetChanged(mAlbumList);
        	}
        }
	}
    
    /**
     * Entries are taken in order, skipping DIY ones, until mCartoonList gains as many entries as
     * mCurtoonAdapter reports. For example, with an adapter count of 4 and six entries of which
     * one is DIY, the first four non-DIY entries are added.
     */
    protected void setCartoonWhenSuccess(List<ChannelAlbumInfo> list){
    	if(!ListUtils.isEmpty(list)){
	        Log.e(TAG, TAG + " -->>setCartoonWhenSuccess-----size = " + ListUtils.getCount(list));
	        int pos = 0;
	    	for(int i=0, size = list.size(); i<size && pos < mCurtoonAdapter.getCount(); i++){
	    		if(!list.get(i).channelLabel.getType().equals(ResourceType.DIY)){
	    			mCartoonList.add(list.get(i));
	    			pos++;
	    		}
	        }
	    	// Runs on the Handler's message loop. After the adapter is set, the big item's right
	    	// key leads to the photo view's first child.
	    	mHandler.post(new Runnable() {
	    		public void run() {
	    			mPhotoView.setAdapter(mCurtoonAdapter);

                    mBigView.setNextFocusRightId(mPhotoView.getChildAt(0).getId());
	    		}
	    	});
    	}
    }
    
    public View getFocusedView(){
    	return mResumeView;
    }
    
    /**
     * Returns whatever tag the selection listeners last attached to mResumeView. Before any
     * selection the big item may carry no tag yet.
     */
    public ChannelAlbumInfo getFocusedAlbum(){
    	return (ChannelAlbumInfo) mResumeView.getTag();
    }
    
    private VerticalGridView.OnItemClickListener mOnItemClickListener = new VerticalGridView.OnItemClickListener() {

        @Override
        public void onItemClick(ViewGroup parent, View view, int position, long id) {
        	// Adds the grid offset so that itemClickAction can tell grid clicks from the big item.
        	itemClickAction(position + ALBUMLIST_POS);
        }
    };

    private VerticalGridView.OnItemSelectedListener mOnItemSelectedListener = new VerticalGridView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(ViewGroup parent, View view, int position, boolean selected) {
            // The selected item grows to mScaleBig over 200 ms; a deselected item shrinks back to
            // normal size.
            AnimationUtil.zoomAnimation(view,
                    selected ? mScaleBig : 1.f, 200);
            if (selected) {
            	mResumeView = view;
            	BaseAlbumActivity.GLOBAL_LAST_FOCUS_VIEW = view;
            	// The grid position indexes mAlbumList directly, because that list is what the
            	// adapter was given.
            	mResumeView.setTag(mAlbumList.get(position));
            }
        }
    };
    
	private void itemClickAction(int position){
		ChannelAlbumInfo cAlbumInfo;
		if (position == BIGVIEW_POS) { 
			if (mBigViewInfo == null) {
				if (LogUtils.mIsDebug) {
					Log.e(TAG, "------itemClickAction()------mBigViewInfo is null");
				}
				return;
			}
			cAlbumInfo = mBigViewInfo;
		} else {
			if (ListUtils.isEmpty(mAlbumList) || position - ALBUMLIST_POS > mAlbumList.size()) {
				if (LogUtils.mIsDebug) {
                    if(mAlbumList == null){
                        Log.e(TAG, "------itemClickAction()------mAlbumList.size=0");
                    }else {
                        Log.e(TAG, "------itemClickAction()------mAlbumList.size=" + mAlbumList.size());
                    }
				}
				return;
			}
			// Removes the ALBUMLIST_POS offset again, so position 1 maps to mAlbumList index 0.
			cAlbumInfo = mAlbumList.get(position - ALBUMLIST_POS);
		}
		
		ChannelLabel channelLabel = cAlbumInfo.channelLabel;
		if(channelLabel != null){
			// Opens detail or playback first, then reports the click with the same shifted
			// position.
			ItemUtils.openDetailOrPlay(getActivity(), channelLabel, mFrom, null);
			pingBack(position, channelLabel);
		}else{
			LogUtils.e(TAG, TAG+"----itemClickAction---- channelLabel is null !!!");
		}
	}
	
	/**
	 * Worked example: a big-item click reports "1_1". A click on the third grid item arrives as
	 * position 3 and reports "3_3" when a photo strip exists, or "2_3" when there is none.
	 */
	private void pingBack(int position, ChannelLabel channelLabel) {
		String rseat;
		if(position == BIGVIEW_POS){
			rseat = "1_1";
		}else{
			int seat = (mPhotoView == null) ? 2 : 3;
			rseat = seat + "_" + position;
		}
		String strRecommend = getString(R.string.label_recommend).replace(" ", "");
		// Collections report their resource item's plId; every other type reports its video's
		// qpId.
		String s = ResourceType.COLLECTION.equals(channelLabel.getType())?channelLabel.getResourceItem().plId:channelLabel.getVideo().qpId;
		QiyiPingBack.get().pageClick(s, strRecommend, "i", rseat,mChannelName,"");
	}

    /**
     * Loading hides every other part of the page, including the no-result panel.
     */
    public void startProgressLoding() {
        if (LogUtils.mIsDebug) {
            LogUtils.e(TAG, TAG+"--------startProgressLoding()---------");
        }
        mProgressBar.setVisibility(View.VISIBLE);
        mGridView.setVisibility(View.GONE);
        if(mPhotoView!=null){
            mPhotoView.setVisibility(View.GONE);
        }
        mBigView.setVisibility(View.GONE);
        mNoResultPanel.setVisibility(View.GONE);
    }

    /**
     * Does not touch the no-result panel; setDataWhenSuccess hides that panel itself.
     */
    public void stopProgressLoding() {
        if (LogUtils.mIsDebug) {
            LogUtils.e(TAG, TAG+"--------stopProgressLoding()---------");
        }
        mProgressBar.setVisibility(View.GONE);
        mBigView.setVisibility(View.VISIBLE);
        if(mPhotoView!=null){
            mPhotoView.setVisibility(View.VISIBLE);
        }
        mGridView.setVisibility(View.VISIBLE);
    }
    
    /**
     * The panel's content comes from onCreateNoResultView, which subclasses may override. The
     * content views are then hidden.
     */
    protected void showNoResultPage(ErrorKind kind, ApiException ex) {
    	onCreateNoResultView(mNoResultPanel,kind,ex);
    	mProgressBar.setVisibility(View.GONE);
    	mGridView.setVisibility(View.GONE);
    	if(mPhotoView!=null){
    		mPhotoView.setVisibility(View.GONE);
    	}
    	mBigView.setVisibility(View.GONE);
	}
    
    protected void onCreateNoResultView(GlobalQRFeedbackPanel panel,ErrorKind kind,ApiException ex){
    	UICreator.maketNoResultView(getActivity(), panel, kind, ex);
    }
    
    /**
     * The request's cookie holds the RecommendView to update. The bitmap is applied on the
     * Handler's loop.
     */
    protected IImageCallback mImageCallback = new IImageCallback() {
	
		@Override
		public void onSuccess(final ImageRequest request, final Bitmap bitmap) {
			if(LogUtils.mIsDebug){
				Log.e(TAG, "------initView--onSuccess-------");
			}
			mHandler.post(new Runnable() {
		          public void run() {
		        	  RecommendView imageButton = (RecommendView)request.getCookie();
		              if (imageButton != null) {
		                  imageButton.setImage(bitmap);
		                  imageButton.setVisibility(View.VISIBLE);
		                  
		                  AnimationUtil.fadeIn3Animation(imageButton);
		                  
		                  // The corner mark always comes from mBigViewInfo's video, whichever view
		                  // the cookie names.
		                  Album album = mBigViewInfo.channelLabel.getVideo();
		      			  if(album != null){
		      		    	imageButton.setCornerImage(CornerResUtil.getCornerImageResId(album.getCornerMark()));
		      			  }
		              }
		          }
		      });
		}
	
		@Override
		public void onFailure(ImageRequest request, Exception exception) {
			if(LogUtils.mIsDebug){
				Log.e(TAG, "------initView--onFailure------- e = " + exception);
			}
		}
    };
    
    @Override
    public void onDestroy() {
    	// Clears the attached flag and drops pending retries. Nulling mHanler also stops
    	// setRecommendData from posting new ones.
    	mActivity = null;
    	mHanler.removeCallbacksAndMessages(null);
    	mHanler = null;
    	super.onDestroy();
    }
    
}
