/*
 * Binds ChannelAlbumInfo items to PortraitView cards in a vertical list. getView reuses or creates
 * a card, gives a new card the placeholder and a square corner size, then setViewContent fills its
 * text, tags it with its item and starts an image load with the card as cookie. Text layout
 * depends on the album: a rating for some single-type items on vertical channels, a multi-line
 * description for other single-type items and a one-line description otherwise. requestBitmapSucc
 * checks the tagged item's URL before setting image and corner badge on the UI thread; style
 * drawables, corner size and image request sizes come from the project's UI style manager.
 */
package com.velreren.video.ui.albumlist3.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.albumlist3.utils.TagKeyUtil;
import com.velreren.video.project.Project;
import com.velreren.video.project.ui.ICommonUIStyle;
import com.velreren.video.ui.albumlist3.item.PortraitView;
import com.velreren.video.ui.albumlist3.model.ChannelAlbumInfo;
import com.velreren.video.ui.albumlist3.utils.CornerResUtil;
import com.velreren.video.ui.albumlist3.utils.ItemUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils;
import com.velreren.video.utils.UrlUtils;

/**
 * 垂直列表的 Adapter
 *
 */
@SuppressLint("NewApi")
public class VerticalAdapter extends BaseVerticalListAdapter<ChannelAlbumInfo> {
    private static final String TAG = "VerticalAdapter";
    
    /**
     * Rating-bar background, applied only when the card's rating bar is not at the bottom.
     */
    private Drawable mShadeDrawable;
    /**
     * Starting value; the constructor replaces it with the style manager's album corner size.
     */
    private int mCornerSize = 80;
    private QLayoutKind mLayout;
    
    //获取实现容器
    protected ICommonUIStyle mUIStyleManager;
    //设置单行描述背景图
    public Drawable mBgDrawable;

    public VerticalAdapter(Context context, QLayoutKind layout) {
        super(context);
        
        this.mLayout = layout;
        // Must run in the constructor: setSingleLineDescContent and
        // setImageRequestTargetWidthHeightParmas dereference mUIStyleManager, which is only
        // assigned here.
        initVerticalAdapterExtarParams();
    }
    
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(position >= 0 && position < ListUtils.getCount(mDataList)) {
			
			// The cast expects every recycled view to be a PortraitView; a new card gets the
			// placeholder and corner size once, while per-item content is reapplied on every call.
			PortraitView cardItemView = (PortraitView) convertView;
			if (null == cardItemView) {
				cardItemView = initItemView();
				
                cardItemView.setDefaultBitmap(mDefaultBitmap);
                cardItemView.setCornerLayoutParams(getCornerSize(),  getCornerSize());
			}
			
			setViewContent(position, cardItemView);
			convertView = cardItemView;
		}
		return convertView;
	}

	private void setViewContent(int position, PortraitView cardItemView) {
		// Any exception while binding is caught and printed, leaving the card partly filled
		// instead of failing the list.
		try {
		    ChannelAlbumInfo channelAlbumInfo = mDataList.get(position);
		    
		    if(channelAlbumInfo.albumInfo != null) {
		        LogUtils.e(this.getClass().getSimpleName(), "getView ---- position = " + position + ", name = " + channelAlbumInfo.vertical_name);
		        setAlbumInfo(cardItemView, channelAlbumInfo);
		    }else {
		        // Items without an album only get their name set.
		        cardItemView.setText(channelAlbumInfo.vertical_name);
		    }
		
		    // getImageUrlByPos returns this item's own convertImageUrl, so the assignment keeps
		    // its value; tagging the card with the item lets requestBitmapSucc compare a loaded
		    // URL against it.
		    String url = getImageUrlByPos(position);
		    channelAlbumInfo.convertImageUrl = url;
		    
		    cardItemView.setTag(TAG_KEY_INFO_DATA, channelAlbumInfo);
		    loadBitmap(cardItemView, url, position);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
    @Override
    protected void setImageRequestTargetWidthHeightParmas(ImageRequest imageRequest) {
        mUIStyleManager.setVerticalAdapterImageParmas(imageRequest);
    }

    protected PortraitView initItemView(){
		return new PortraitView(mContext);
	}

	protected int getCornerSize() {
		return mCornerSize;
	}
	
	/**
	 * 其它信息的设置
	 * 
	 * @param view
	 * @param channelAlbumInfo
	 */
	protected void  setAlbumInfo(PortraitView view, ChannelAlbumInfo channelAlbumInfo) {
	    
	    Album album = channelAlbumInfo.albumInfo;
	    // Single-type albums on a vertical channel go to the rating path, other single-type albums
	    // get a multi-line description, and everything else a one-line description.
	    if (ItemUtils.isSingleType(album)) {
	        if(UrlUtils.isVerticalType(album.chnId)) {
	            setFilmScoreContent(view, channelAlbumInfo);
	        }else {
	            setMultiLinesDescContent(view, channelAlbumInfo);   
	        }
	    }else {
	        setSingleLineDescContent(view, channelAlbumInfo);
	    }
		
	    //detail title.
	    String title = StringUtils.isEmpty(channelAlbumInfo.vertical_name) ? channelAlbumInfo.albumInfo.getAlbumSubName() : channelAlbumInfo.vertical_name;
		view.setText(title);
	}
	
    /**
     * A non-empty description is written through the style manager and centered on mBgDrawable; an
     * empty one clears both text and background so a recycled card shows neither.
     */
    protected void setSingleLineDescContent(PortraitView view, ChannelAlbumInfo channelAlbumInfo) {
        //detail description.
        if (!StringUtils.isEmpty(channelAlbumInfo.vertical_des)) {
        	//设置单行描述背景图
        	mUIStyleManager.setPortraitViewDescText(view, channelAlbumInfo.vertical_des);
            view.setDescBackground(mBgDrawable);
            view.setDescCenter(true);
        } else {
            view.setDescText("");
            view.setDescBackground(null);
        }
    }
    
    /**
     * Sets the text first, then clears it and drops the background when it is empty; either way it
     * sets three description lines and turns centering off.
     */
    protected void setMultiLinesDescContent(PortraitView view, ChannelAlbumInfo channelAlbumInfo) {
        //detail description.
        view.setDescText(channelAlbumInfo.vertical_des);
        if (!StringUtils.isEmpty(channelAlbumInfo.vertical_des)) {
            view.setDescBackground(mBgDrawable);
        } else {
            view.setDescText("");
            view.setDescBackground(null);
        }
        
        view.setDescLines(3);//多行显示描述
        view.setDescCenter(false);
    }
    
    protected void setFilmScoreContent(PortraitView view, ChannelAlbumInfo channelAlbumInfo) {
        //电影显示 Rebiew
        Album album = channelAlbumInfo.albumInfo;
        // Only channel id 1 gets a rating, and the score is halved, so "8.6" becomes 4.3; a null
        // or non-numeric score throws, is logged and falls back to the multi-line description.
        if(album.chnId == 1) {
            try {
                view.setRatingScore(Float.parseFloat(album.score) / 2f);
                if(!view.isRatingBarBottom()) {
                    view.setRatingBarBg(mShadeDrawable);
                }
                view.setRatingBarCenter(true);
            } catch (Exception e) {
                Log.e(TAG, "VerticalAdapter---setAlbumInfo >> setRatingScore--- score = " + album.score);
                setMultiLinesDescContent(view, channelAlbumInfo);   
            }
        }else {
            setMultiLinesDescContent(view, channelAlbumInfo);
        }
    }

    @Override
    protected String getImageUrlByPos(int position) {
    	String url = null;
        // A null list or out-of-range position logs and returns null; a null item returns an empty
        // string.
        if (position >= 0 && mDataList != null && position < mDataList.size()) {
        	
        	ChannelAlbumInfo channelAlbumInfo = (ChannelAlbumInfo) mDataList.get(position);
        	if(channelAlbumInfo == null) {
        		url =  "";
        	}else {
        		url = channelAlbumInfo.convertImageUrl;
        	}
        	
        } else {
            Log.e(TAG, TAG + "---getImageUrlByPos()---position=" + position + "----mDataList=" + mDataList);
        }
        return url;
    }

    @Override
    protected void requestBitmapSucc(String url, final Bitmap netBitmap, Object cookie) {

    	// A null cookie leaves no card to update.
    	if(cookie == null) {
    		LogUtils.e(TAG, "requestBitmapSucc--- cookie is null");
    		return;
    	}
    	
    	final PortraitView portraitView = (PortraitView)cookie;
        final ChannelAlbumInfo channelAlbumInfo = (ChannelAlbumInfo)portraitView.getTag(TAG_KEY_INFO_DATA);
        
        // Drops results whose URL no longer matches the item tagged on the card, as when the card
        // was rebound to another item while loading.
        if(url == null || !url.equals(channelAlbumInfo.convertImageUrl)) {
        	LogUtils.e(TAG, "requestBitmapSucc--- (url == null || !url.equals(convertImageUrl))");
        	return; 
        }
        
        // Taken before posting, so the debug log inside the runnable measures the delay until the
        // image is set on the UI thread.
        final long  mTime6 = System.currentTimeMillis();
        if(LogUtils.mIsDebug) {
        	LogUtils.i("TimeToken", "StartSetImage, "+ " url = " + channelAlbumInfo.convertImageUrl +", time6 = " + mTime6);
        }
        
    	runOnUiThread(new Runnable() {
    		@Override
    		public void run() {

    			// Fade-in starts on the image layout, then the bitmap and the item's corner badge
    			// are applied together.
    			start3Fadein(portraitView.getImageLayout());
    			portraitView.setImageBitmap(netBitmap);
    	        CornerResUtil.setVCornerImage(portraitView, channelAlbumInfo.cornerDrawableId);
    	        
    	        if(LogUtils.mIsDebug){
    	        	final long  mTime7 = System.currentTimeMillis();
	            	LogUtils.i("TimeToken", "SuccessSetImage, "+ " url = " + channelAlbumInfo.convertImageUrl +", time7 = " + mTime7 + ", consume(time7-time6) = " +  (mTime7 - mTime6));
    	        }
    		}
    	});
    }

    /**
     * Failures are ignored, so the card keeps whatever image it already showed.
     */
    @Override
    protected void requestBitmapFailed(ImageRequest imageRequest, Exception exception) {
    }

    @Override
    protected boolean isShowingDefault(View convertView) {
    	 PortraitView cardView = (PortraitView) convertView;
         // Delegates to the card's own record of whether it shows the placeholder.
         return cardView.isShowDefault();
    }

    @Override
    protected void showDefaultBitmap(final int pos, final View convertView) {

        if(convertView != null){
        	// Posted to the UI thread, and the corner badge is cleared with 0 so no badge stays on
        	// the placeholder.
        	runOnUiThread(new Runnable() {
				@Override
				public void run() {
					PortraitView cardView = (PortraitView) convertView;
		            cardView.setImageBitmap(mDefaultBitmap);
		            CornerResUtil.setVCornerImage(cardView, 0);
				}
			});
        }else {
        	LogUtils.e(TAG, "showDefaultBitmap--- convertView is null");
        }
    }
    
    @Override
    protected int getDefaultBitmap() {
        // A UI flag from the project config selects a fixed portrait placeholder; otherwise the
        // config supplies its default portrait cover.
        final boolean istestCurrVer = Project.get().getConfig().isHuaweiUI(); 
        final int defaultBitmapId;
        if(istestCurrVer) {
            defaultBitmapId = R.drawable.huawei_ic_gallery_item_port_default;
        }
        else{
        	defaultBitmapId = Project.get().getConfig().getDefaultAlbumCoverPort();
        }
        
        return defaultBitmapId;
    }
    
    /**
     * Reads the style manager once and caches its description background, rating shade and corner
     * size for every card this adapter binds.
     */
    private void initVerticalAdapterExtarParams() {
        //获取实现容器
        mUIStyleManager = Project.get().getConfig().getUIStyle();
        //设置单行描述背景图
        mBgDrawable = mUIStyleManager.getBgDrawable();
        mShadeDrawable= mUIStyleManager.getShadeDrawable();
        //角标
        mCornerSize = mUIStyleManager.getAlbumCornerSize();
        
    }
    
    /**
     * Key for the ChannelAlbumInfo tagged on each card, read back in requestBitmapSucc.
     */
    public static final int TAG_KEY_INFO_DATA = TagKeyUtil.generateTagKey();

}
