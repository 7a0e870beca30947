/*
 * Adapts a list of IAlbumData into ChannelSelfGuidePortraitView items for the guide page's
 * vertical list. getView reuses or creates a view and applies the selected or normal state from
 * the positions recorded by setPositionSelected. bindItem then sets the title, tags the view with
 * its data and asks the base class to load the poster. The base class calls back into
 * configImageRequest for size and rounded corners, and into requestBitmapSucc, which posts the
 * bitmap only if the view's tagged item still has the requested URL, so a reply for an item the
 * view no longer holds is dropped.
 */
package com.velreren.video.ui.album4.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.imageprovider.util.CornerSpecUtils;
import com.velreren.imageprovider.util.CornerSpecUtils.Corner;
import com.velreren.imageprovider.util.CornerSpecUtils.CornerSpec;
import com.velreren.video.albumlist3.utils.TagKeyUtil;
import com.velreren.video.project.ProjectConfig;
import com.velreren.video.ui.album4.data.makeup.IAlbumData;
import com.velreren.video.ui.album4.data.makeup.IAlbumData.TextType;
import com.velreren.video.ui.album4.data.makeup.IAlbumData.UrlType;
import com.velreren.video.ui.album4.widget.ChannelSelfGuidePortraitView;
import com.velreren.video.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导页列表适配器
 */
public class ChannelSelfGuideAdapter extends BaseVerticalListAdapter<IAlbumData>
{
	/**
	 * Tag key under which a view stores whether it still shows the default image; new views get
	 * true, and isShowingDefault reads it back.
	 */
	static final int defaultTagKey = TagKeyUtil.generateTagKey();
	
	/**
	 * Tag key holding the IAlbumData last bound to a view, used to match image replies to the
	 * view's current item.
	 */
	private static final int dataTagKey = TagKeyUtil.generateTagKey();
	
	/**
	 * Positions shown in the selected state; setPositionSelected keeps each one at most once.
	 */
	private List<Integer> selectedPositions = new ArrayList<Integer>();
	public  ChannelSelfGuideAdapter(Context context)
	{
		super(context);
	}

	/**
	 * @see com.velreren.video.ui.album4.adapter.BaseVerticalListAdapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// Out-of-range positions bind nothing and return convertView as given, which may be null.
		if (position >= 0 && position < ListUtils.getCount(mDataList))
		{
			ChannelSelfGuidePortraitView channelSelfGuidePortraitView = (ChannelSelfGuidePortraitView) convertView;
			if (channelSelfGuidePortraitView == null)
			{
				channelSelfGuidePortraitView = new ChannelSelfGuidePortraitView(mContext);
				// A fresh view starts on the default bitmap and is tagged as showing it.
				channelSelfGuidePortraitView.setTag(defaultTagKey, true);
				channelSelfGuidePortraitView.setImageBitmap(mDefaultBitmap);
				convertView = channelSelfGuidePortraitView;
			}
			// Both states are set on every call because a recycled view may still carry the state
			// of its earlier position.
			if (!selectedPositions.contains(position)) {
				// The ternary skips building the message string when logging is off.
				log(logDisabled ? null : "getView ---- position = " + position);
				channelSelfGuidePortraitView.showNormalState();
			}
			else {
				channelSelfGuidePortraitView.showSelectedState();
			}
			bindItem(position, channelSelfGuidePortraitView);
		}
		return convertView;
	}

	/**
	 * 绑定数据
	 */
	private void bindItem(int position, ChannelSelfGuidePortraitView channelSelfGuidePortraitView)
	{
		try {
			IAlbumData albumData = mDataList.get(position);
			channelSelfGuidePortraitView.setNameText(albumData.getText(TextType.TITLE));
			String posterUrl = getImageUrlByPos(position);
			// The data tag is set before loadBitmap so that requestBitmapSucc can compare the
			// reply URL with this item.
			channelSelfGuidePortraitView.setTag(dataTagKey, albumData);
			loadBitmap(channelSelfGuidePortraitView, posterUrl, position);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void configImageRequest(ImageRequest imageRequest, int posirion)
	{
		// Requests a 221x300 poster with all four corners rounded by 9.
		imageRequest.setTargetHeight(300);
		imageRequest.setTargetWidth(221);
		List<CornerSpec> cornerSpecs = new ArrayList<CornerSpecUtils.CornerSpec>();
		cornerSpecs.add(new CornerSpec(Corner.TOP_LEFT, 9f));
		cornerSpecs.add(new CornerSpec(Corner.TOP_RIGHT, 9f));
		cornerSpecs.add(new CornerSpec(Corner.BOTTOM_LEFT, 9f));
		cornerSpecs.add(new CornerSpec(Corner.BOTTOM_RIGHT, 9f));
		imageRequest.setRoundCornerSpecs(cornerSpecs);
	}

	/**
	 * @see com.velreren.video.ui.album4.adapter.BaseVerticalListAdapter#getImageUrlByPos(int)
	 */
	@Override
	protected String getImageUrlByPos(int position)
	{
		String url = null;
		// Returns null for a bad position or missing list, an empty string for a null item, and
		// otherwise the item's MODIFY URL.
		if(position < 0 || mDataList == null || position >= mDataList.size()){
			log(logDisabled ? null : "getImageUrlByPos()---position="+position+"----mDataList="+mDataList);
		}else{
			IAlbumData albumData = mDataList.get(position);
			url = albumData == null ? "" : albumData.getUrl(UrlType.MODIFY);
		}
		return url;
	}

	/**
	 * @see com.velreren.video.ui.album4.adapter.BaseVerticalListAdapter#showDefaultBitmap(int, android.view.View)
	 */
	@Override
	protected void showDefaultBitmap(int position, View view)
	{
		if(view != null){
			// The default image is set through a posted task rather than directly on the view.
			postTask(new DefaultBitmapTask(this, view));
		}else{
			log(logDisabled ? null : "showDefaultBitmap--- convertView is null");
		}
	}

	/**
	 * @see com.velreren.video.ui.album4.adapter.BaseVerticalListAdapter#requestBitmapSucc(java.lang.String, android.graphics.Bitmap,
	 *      java.lang.Object)
	 */
	@Override
	protected void requestBitmapSucc(String requestUrl, Bitmap bitmap, Object cookie)
	{
		if (cookie == null)
		{
			log(logDisabled ? null : "requestBitmapSucc--- cookie is null");
			return;
		}
		// The cookie is taken as the item view; the data currently tagged on it decides whether
		// the bitmap still belongs there.
		ChannelSelfGuidePortraitView imageView = (ChannelSelfGuidePortraitView) cookie;
		IAlbumData albumData = (IAlbumData) imageView.getTag(dataTagKey);
		// Example: a view recycled from item A to item B holds B in its tag, so a late reply for
		// A's URL fails this check and is only logged.
		if (requestUrl != null && requestUrl.equals(albumData.getUrl(UrlType.MODIFY)))
		{
			postTask(new BitmapSetTask(this, imageView, bitmap));
		}else{
			log(logDisabled ? null : "requestBitmapSucc--- (url == null || !url.equals(convertImageUrl))");
		}
	}

	/**
	 * @see com.velreren.video.ui.album4.adapter.BaseVerticalListAdapter#requestBitmapFail(com.velreren.imageprovider.base.ImageRequest,
	 *      java.lang.Exception)
	 */
	@Override
	protected void requestBitmapFail(ImageRequest imageRequest, Exception exception)
	{
	}

	@Override
	protected String getLogTag()
	{
		return "ChannelSelfGuideAdapter";
	}

	@Override
	protected boolean isShowingDefault(View view)
	{
		// Reads the flag set when the view was created in getView.
		return (Boolean) ((ChannelSelfGuidePortraitView) view).getTag(defaultTagKey);
	}

	/**
	 * @see com.velreren.video.ui.album4.adapter.BaseVerticalListAdapter#getDefaultBitmap()
	 */
	@Override
	protected int getDefaultBitmap()
	{
		// With the project UI flag set, a fixed drawable is used; otherwise the configured default
		// portrait cover.
		return ProjectConfig.getInstance().getConfig().isHuaweiUI() ? 2130837845 : ProjectConfig.getInstance().getConfig()
				.getDefaultAlbumCoverPort();
	}

	/**
	 * Only updates the stored positions; the view changes when getView next runs for that
	 * position.
	 */
	public void setPositionSelected(int position, boolean isSelected) {
		if (selectedPositions.contains(position) && !isSelected) {
			// The Integer cast removes by value: with [5, 3], removing 3 drops the element 3
			// instead of the item at index 3.
			selectedPositions.remove((Integer)position);
		}
		if (!selectedPositions.contains(position) && isSelected) {
			selectedPositions.add(position);
		}
	}

}
