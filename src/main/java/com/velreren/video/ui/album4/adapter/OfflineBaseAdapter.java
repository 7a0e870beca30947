/*
 * Base for portrait grids of IAlbumData: getView creates a PortraitView when none is recycled,
 * lets the subclass bind text through bindItem, then requests the MODIFY image URL through the
 * inherited loadBitmap. The bound data is stored on the view under dataTagKey. onBitmapLoaded
 * compares it with the loaded URL, so a result for an album the view no longer shows is dropped.
 * Bitmaps and the default image are applied by tasks run through runTask. Request cancelling, the
 * default drawable and the corner size come from ImageRequestHelper.
 */
package com.velreren.video.ui.album4.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.albumlist3.utils.TagKeyUtil;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.album4.data.makeup.IAlbumData;
import com.velreren.video.ui.album4.data.makeup.IAlbumData.UrlType;
import com.velreren.video.ui.album4.widget.PortraitView;
import com.velreren.video.utils.ListUtils;

public abstract class OfflineBaseAdapter extends BaseVerticalListAdapter<IAlbumData>
{

	/**
	 * Boolean tag on each view marking that it shows the default bitmap; isShowingDefault reads
	 * it.
	 */
	static final int defaultBitmapTagKey = TagKeyUtil.generateTagKey();
	public static final int dataTagKey = TagKeyUtil.generateTagKey();
	protected Drawable defaultDrawable; // 默认图片
	/**
	 * Replaced in the constructor by loadResources, so 80 only holds before that call.
	 */
	private int cornerSize = 80;

	public OfflineBaseAdapter(Context context)
	{
		super(context);
		loadResources();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (position >= 0
				&& position < ListUtils.size(mDataList))
		{
			PortraitView portraitView = (PortraitView) convertView;
			if (portraitView == null)
			{
				// New views start with the default-bitmap mark and image, so isShowingDefault
				// finds the tag set on every view created here.
				portraitView = createPortraitView();
				convertView = portraitView;
				portraitView.setTag(defaultBitmapTagKey, true); // 添加默认标记
				portraitView.setImageBitmap(mDefaultBitmap);
				portraitView.setCornerLayoutParams(cornerSize, cornerSize);
			}
			// Any exception from binding is printed and the view is returned as is; if bindItem
			// throws, no image is requested.
			try
			{
				IAlbumData date = mDataList.get(position);
				bindItem(portraitView, date);
				bindImage(position, portraitView, date);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return convertView;
	}

	private void bindImage(int position, PortraitView convertView,
			IAlbumData date)
	{
		String imageUrl = getImageUrlByPos(position);

		// Stored before the load so onBitmapLoaded can match the URL against the data the view
		// shows at that time.
		convertView.setTag(dataTagKey, date);
		loadBitmap(convertView, imageUrl, position);
	}

	@Override
	protected void cancelRequest(ImageRequest imageRequest, int position)
	{
		ImageRequestHelper.cancel(imageRequest);
	}

	protected PortraitView createPortraitView()
	{
		return new PortraitView(mContext);
	}
	
	protected abstract void bindItem(PortraitView convertView, IAlbumData albumData);

	@Override
	protected String getImageUrlByPos(int position)
	{
		// Returns null for positions outside the list and "" for a null element.
		if (position < 0 || mDataList == null
				|| position >= mDataList.size())
		{
			debug(offlineEnabled ? null : "getImageUrlByPos---position=" + position + "----mDataList=" + mDataList);
			return null;
		}
		IAlbumData data = mDataList.get(position);
		return (data == null) ? "" : data.getUrl(UrlType.MODIFY);
	}

	@Override
	protected void showDefaultBitmap(int position, View convertView)
	{
		PortraitDefaultBitmapTask task = new PortraitDefaultBitmapTask(this,
				convertView);
		runTask(task);

	}

	@Override
	protected void onBitmapLoaded(String url, Bitmap bitmap, Object cookie)
	{
		// The cookie is the PortraitView given to loadBitmap.
		if (cookie == null)
		{
			debug(offlineEnabled ? null : "requestBitmapSucc--- cookie is null");
			return;
		}
		PortraitView converView = (PortraitView) cookie;
		IAlbumData date = (IAlbumData) converView.getTag(dataTagKey);
		// A view recycled from album A to album B drops A's late bitmap, because A's URL no longer
		// equals B's MODIFY URL.
		if (date == null || url == null || !url.equals(date.getUrl(UrlType.MODIFY)))
		{
			debug(offlineEnabled ? null : "requestBitmapSucc--- (url == null || !url.equals(convertImageUrl))");
			return;
		}
		long time = System.currentTimeMillis();
		debug(offlineEnabled ? null : "TimeToken--StartSetImage"
				+ ",  url = " + date.getUrl(UrlType.MODIFY) + ", time6 = "
				+ time);
		PortraitBitmapApplyTask task = new PortraitBitmapApplyTask(this,
				converView, bitmap, date, time);
		runTask(task);

	}

	@Override
	protected void onBitmapFailed(ImageRequest imageRequest, Exception exception)
	{
	}
	
	@Override
	protected boolean isShowingDefault(View convertView)
	{
		// Unboxes the tag, so the view needs a Boolean set under this key, as getView does on
		// creation.
		return (Boolean) ((PortraitView) convertView).getTag(defaultBitmapTagKey);
	}
	
	@Override
	protected int getDefaultBitmap()
	{
		return ProjectManager.getInstance().getConfig().getDefaultAlbumCoverPort();
	}

	private void loadResources()
	{
		defaultDrawable = ImageRequestHelper.getDefaultDrawable();
		cornerSize = ImageRequestHelper.getCornerSize();
	}

}
