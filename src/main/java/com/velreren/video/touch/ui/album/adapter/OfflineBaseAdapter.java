/*
 * Shared row binding and cover loading for offline album grids. getView builds a PortraitView
 * through createItemView the first time, styling its corners and description background, or resets
 * a recycled one. It then hands the view to the subclass's bindItemView and starts the cover load.
 * The bound AlbumItem is stored on the view under itemTagKey, and onRequestBitmapSuccess compares
 * that item's image URL with the loaded one, so a bitmap arriving after the view was rebound is
 * dropped. Image updates run as tasks posted to the UI thread.
 */
package com.velreren.video.touch.ui.album.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.albumlist3.utils.TagKeyUtil;
import com.velreren.video.project.AppConfigProvider;
import com.velreren.video.touch.ui.adapter.EditableProtraitAdpter;
import com.velreren.video.ui.album4.data.item.AlbumItem;
import com.velreren.video.ui.album4.utils.CoverDrawables;
import com.velreren.video.ui.album4.utils.ResourceDimens;
import com.velreren.video.ui.album4.widget.PortraitView;
import com.velreren.video.utils.ListUtils;

public abstract class OfflineBaseAdapter extends EditableProtraitAdpter{
	protected Drawable placeholderDrawable;
    private int cornerSize = ResourceDimens.getDimensionPixelSize(2131362792);
    private int tlCornerSize = ResourceDimens.getDimensionPixelSize(2131362749);
    private int cornerRadius = ResourceDimens.getDimensionPixelSize(2131362713);
    private int cornerOffset = ResourceDimens.getDimensionPixelSize(2131364647);
    private int cornerPadding = ResourceDimens.getColor(2131296263);

    /**
     * Set to true on each newly built view and read back by isShowingDefault.
     */
    static final int defaultTagKey = TagKeyUtil.generateTagKey();
    /**
     * loadItemBitmap writes the row's AlbumItem under this key before every load, so the view can
     * be traced back to the item it shows.
     */
    public static final int itemTagKey = TagKeyUtil.generateTagKey();

	public OfflineBaseAdapter(Context context){
		super(context);
		// Runs after the field initializers, so the helper's corner size replaces the resource
		// value above before any view is built.
		initResources();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		if(position >= 0 && position < ListUtils.getCount(mDataList)){
			PortraitView portraitView = (PortraitView)convertView;
			if(portraitView == null){
				portraitView = createItemView();
				portraitView.setTag(defaultTagKey, true);
				portraitView.setImageDrawable(CoverDrawables.getDefaultCover());
				portraitView.setTRCornerParams(cornerSize, cornerSize);
				// Example: with cornerSize 40 and cornerRadius 4, the bottom-left width is 40 - 8
				// = 32. The bottom-left height and the bottom-right width are 40/2 - 8 = 12.
				int leftWidth = cornerSize - cornerRadius * 2;
		        portraitView.setTLCornerParams(tlCornerSize, tlCornerSize, cornerRadius);
		        portraitView.setBLCornerParams(leftWidth, cornerSize / 2 - cornerRadius * 2, cornerRadius);
		        portraitView.setBRCornerParams(cornerSize / 2 - cornerRadius * 2, cornerRadius, cornerOffset, cornerPadding, 3);
		        portraitView.setDescBackground(2130837511);
		        convertView = portraitView;
			}else{
				// A recycled view is reset rather than rebuilt; the corner setup above runs once
				// per view.
				portraitView.reset();
			}

			// Any exception from binding or loading is printed and swallowed. The row is still
			// returned, possibly only partly bound.
			try{
				AlbumItem item = mDataList.get(position);
				bindItemView(portraitView, item);
        	loadItemBitmap(position, portraitView, item);
        }catch(Exception e){
            	e.printStackTrace();
            }
		}
		return convertView;
	}

	protected abstract void bindItemView(PortraitView view, AlbumItem item);

	private void loadItemBitmap(int position, PortraitView itemView, AlbumItem item) {
		String url = getImageUrlByPos(position);
		// Written before the request so onRequestBitmapSuccess can match the result against the
		// item this view now shows.
		itemView.setTag(itemTagKey, item);
		loadBitmap(itemView, url, position);
	}

    @Override
    protected void requestImage(ImageRequest request, int position) {
        itemHelper.loadImage(request);
    }
    
    protected PortraitView createItemView() {
        return new PortraitView(mContext);
    }
	@Override
	protected String getImageUrlByPos(int position){
		String url = null;
		if(position >= 0 && mDataList != null && position < mDataList.size()){
			AlbumItem item = mDataList.get(position);
			// A null item yields an empty URL. A position outside the list yields null and is only
			// logged.
			url = (item == null) ? "" : item.getImageUrl(2);
		}else{
			// The message is built only when logging is enabled; otherwise log receives null.
			log(logDisabled ? null : "getImageUrlByPos---position=" + position +
			 "----mDataList=" + mDataList);
		}
		return url;
	}

    @Override
    protected void showDefaultBitmap(final int position, final View v) {
    	postToUiThread(new ShowDefaultBitmapTask(this,  v));
    }

    @Override
    protected void onRequestBitmapSuccess(final String url, final Bitmap bitmap, final Object cookie) {
    	if(cookie == null){
    		log(logDisabled ? null : "requestBitmapSucc--- cookie is null");
    		return;
    	}
		final PortraitView portraitView = (PortraitView)cookie;
        // The item read here reflects the view's latest binding, which may differ from the one the
        // request was made for.
        final AlbumItem item = (AlbumItem)portraitView.getTag(itemTagKey);
    	// only apply the bitmap if the view is still bound to the requested url
    	if(item != null && url != null && url.equals(item.getImageUrl(2))){
    		long time6 = System.currentTimeMillis();
			log(logDisabled ? null : "TimeToken--StartSetImage,  url = " + item.getImageUrl(2) + ", time6 = " + time6);
	 	    postToUiThread(new SetBitmapTask(this,  portraitView, bitmap, item, time6));
    	}else {
			log(logDisabled ? null : "requestBitmapSucc--- (url == null || !url.equals(convertImageUrl))");
		}

    }
	@Override
	protected void onRequestBitmapFail(ImageRequest request , Exception exception){

	}

	@Override
	protected boolean isShowingDefault(View view){
		// The cast and unboxing rely on the flag set in getView when the view was created.
		return (Boolean)((PortraitView)view).getTag(defaultTagKey);
	}

    @Override
	protected int getDefaultBitmap() {
		return AppConfigProvider.getInstance().getConfig().getDefaultAlbumCoverPort();
    }

	private void initResources() {
		placeholderDrawable = itemHelper.getPlaceholderDrawable();
		cornerSize =  itemHelper.getCornerSize();
	}
}
