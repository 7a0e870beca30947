/*
 * Turns a list of ChannelLabel entries into item views, each with a cover image and a colored
 * corner label. getView inflates a row once through createView and caches its child views in a
 * ViewHolder stored as the row's plain tag. fillData and setAlbumInfo then bind the label text,
 * cycle the corner style by position and start an image load through loadBitmap with the row as
 * cookie. requestBitmapSucc finds the holder through that row's tag and sets the bitmap on the UI
 * thread only while the row still expects that URL.
 */
package com.velreren.video.ui.albumlist3.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.video.R;
import com.velreren.video.albumlist3.utils.TagKeyUtil;
import com.velreren.video.project.Project;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.StringUtils;
import com.velreren.video.utils.UrlUtils;

/**
 * QSubjectReviewAdapter
 */
@SuppressLint("ViewTag")
public class QSubjectReviewAdapter extends  BaseVerticalListAdapter{
	private static final String TAG = "QSubjectReviewAdapter";
	//view assistant
	protected LayoutInflater mInflater;
	/**
	 * Corner backgrounds paired by index with mCornerTvColorArr; fillData picks both with pos % 6,
	 * so position 7 uses the second entry of each, and both arrays must keep six entries to match
	 * that modulus.
	 */
	protected int[] mCornerIvResArr = {R.drawable.qsubject_corner_01, R.drawable.qsubject_corner_02, R.drawable.qsubject_corner_03,
	                    R.drawable.qsubject_corner_04, R.drawable.qsubject_corner_05, R.drawable.qsubject_corner_06};
	protected int[] mCornerTvColorArr = {-10599364, -13220035, -13613238, -11974584, -11776950, -11057613};
			
	//layout
	protected int mItemResID = R.layout.qsubject_review_item;
	/**
	 * Placeholder resource picked in the constructor by the same config checks as
	 * getDefaultBitmap, minus the Litchi case; it is 0 under the no-logo config.
	 */
	protected int mContentDefResId;
	
	//view holder key
	public static final int TAG_KEY_CONTENT_SHADOW_IMAGE = TagKeyUtil.generateTagKey();
	
	public QSubjectReviewAdapter(Context context) {
		super(context);
		
		mInflater = LayoutInflater.from(context); 
		
		if(Project.get().getConfig().isHomeVersion() || Project.get().getConfig().isGitvUI()) {
			mContentDefResId = R.drawable.qsubject_content_gitv;
		}else if(Project.get().getConfig().isNoLogoUI()){
			mContentDefResId = 0;
		}else {
			mContentDefResId = R.drawable.qsubject_content_apk;
		}
	}
	
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		
		// Positions outside the data range skip binding and return convertView as passed in.
		if(pos >= 0 && pos < ListUtils.getCount(mDataList)) {
			ViewHolder holderView = null;
			// A recycled row already carries its ViewHolder as its plain tag, so only new rows are
			// inflated.
			if (null != convertView) {
				holderView = (ViewHolder) convertView.getTag();
			}else {
				holderView = new ViewHolder();
				convertView = createView(holderView, convertView, pos);

				convertView.setTag(holderView);
			}
			
			fillData(holderView, convertView, pos);
		}
		
		return convertView;
	}

	protected View createView(ViewHolder holderView, View convertView, int pos){
		// The convertView argument is replaced by a freshly inflated row; inflating with a null
		// parent means no parent layout params are applied.
		convertView = mInflater.inflate(R.layout.qsubject_review_item, null);
		if (Project.get().getConfig().isLitchi()){
    		convertView.setBackgroundResource(R.drawable.qsubject_item_bg_litchi);
    	}
		holderView.content_iv = (ImageView) convertView.findViewById(R.id.qsubject_item_content_iv);
        holderView.content_overshadow_iv = (ImageView) convertView.findViewById(R.id.qsubject_item_content_overshadow_iv);
        
		holderView.corner_iv = (ImageView) convertView.findViewById(R.id.qsubject_item_corner_iv);
		holderView.corner_tv = (TextView) convertView.findViewById(R.id.qsubject_item_corner_tv);
		
		convertView.setTag(TAG_KEY_CONTENT_SHADOW_IMAGE, holderView.content_overshadow_iv);
		return convertView;
	}
	
	protected void fillData(ViewHolder holderView, View convertView, int pos){

		holderView.corner_iv.setBackgroundResource(mCornerIvResArr[pos % 6]);
		holderView.corner_tv.setTextColor(mCornerTvColorArr[pos % 6]);
		
		setAlbumInfo(holderView, convertView, pos);
	}
	
	protected void setAlbumInfo(ViewHolder holderView, View convertView, int pos) {
		
		if (mDataList != null) {
			ChannelLabel albumInfoEntity = (ChannelLabel) mDataList.get(pos);
			
			// Label text falls back from itemPrompt to itemShortDisplayName to itemName, taking
			// the first non-empty one; itemName is used even when empty.
			String item_name = "";
			if (!StringUtils.isEmpty(albumInfoEntity.itemPrompt)) {
				item_name = albumInfoEntity.itemPrompt;
			} else if (!StringUtils.isEmpty(albumInfoEntity.itemShortDisplayName)) {
				item_name = albumInfoEntity.itemShortDisplayName;
			} else {
				item_name = albumInfoEntity.itemName;
			}

			holderView.corner_tv.setText(item_name);
			
			// Resetting to the placeholder first keeps a recycled row from showing the previous
			// item's cover while the new one loads; the URL saved on the holder is what
			// requestBitmapSucc compares against.
			holderView.content_iv.setImageBitmap(mDefaultBitmap);
			String url = getImageUrlByPos(pos);
			holderView.imageUrl = url;
			loadBitmap(convertView, url, pos);
		}else{
			Log.e(TAG, ">>>>>>>>>>>>>>> List  is  null >>>>>> 加载默认数据");
		}
	}

	@Override
	protected String getImageUrlByPos(int position) {
		String itemImageUrl = null;
		if (position >= 0 && position < mDataList.size()) {
			// Requests the 480x270 variant of the resource item's image; an out-of-range position
			// yields null.
			itemImageUrl = UrlUtils.getUrlWithSize(UrlUtils.PhotoSize._480_270, ((ChannelLabel)mDataList.get(position))
					.getResourceItem().image);
			
			Log.d(TAG, TAG + "---getImageUrlByPos!!!--pos=" + position + "--itemImageUrl=" + itemImageUrl);
		} else {
			Log.e(TAG, TAG + "---getImageUrlByPos!!!--pos=" + position);
		}

		return itemImageUrl;
	}

	@Override
	protected void requestBitmapSucc(final String url, final Bitmap netBitmap, Object cookie) {
		Log.d(TAG, TAG + "---requestBitmapSucc!!!");
		// The cookie is the row view passed to loadBitmap, whose plain tag is the ViewHolder set
		// in getView.
		final ViewHolder holder = (ViewHolder) ((View)cookie).getTag();
		
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// A recycled row may now show another item; only apply the bitmap it still waits for.
				if (url == null || !url.equals(holder.imageUrl)) {
					return;
				}
				holder.content_iv.setImageBitmap(netBitmap);
			}
		});
	}

	@Override
	protected void requestBitmapFailed(ImageRequest imageRequest, Exception exception) {
		Log.e(TAG, TAG + "---requestBitmapFailed!!!---exception=" + exception + "----url=" + imageRequest.getUrl());
	}

	@Override
	protected int getDefaultBitmap() {
		Log.d(TAG, TAG + "---getDefaultBitmap!!!");
		// The Litchi check comes first, so it wins over the home and gitv configs; the no-logo
		// config returns 0.
		if (Project.get().getConfig().isLitchi()) {
			return R.drawable.litchi_qsubject_content;
		}
		
		if(Project.get().getConfig().isHomeVersion() || Project.get().getConfig().isGitvUI()) {
			return R.drawable.qsubject_content_gitv;
		}else if(Project.get().getConfig().isNoLogoUI()){
			return 0;
		}else {
			return R.drawable.qsubject_content_apk;
		}
	}

	@Override
	protected boolean isShowingDefault(View convertView) {
		Log.d(TAG, TAG + "---isShowingDefault!!!");
		// Always reports the placeholder as showing, whatever the row currently displays.
		return true;
	}

	@Override
	protected void showDefaultBitmap(int position, View convertView) {
		Log.d(TAG, TAG + "---showDefaultBitmap!!!--position=" + position);
		// Unlike requestBitmapSucc, this sets the placeholder on the calling thread without
		// posting to the UI thread.
		ViewHolder holder = (ViewHolder) convertView.getTag();
		holder.content_iv.setImageBitmap(mDefaultBitmap);

	}
	
	/**
	 * Caches a row's child views plus the image URL the row is currently waiting for.
	 */
	public class ViewHolder{
		public ImageView content_iv;
		public ImageView content_overshadow_iv;
		public ImageView corner_iv;
		public TextView corner_tv;
		public String imageUrl;
	}

	
}
