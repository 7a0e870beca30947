/*
 * Base adapter for vertical lists whose items have a name and one icon; by default each item is a
 * Channel whose picUrl is loaded. getView builds a view through createItemView on first use and
 * marks its icon as showing the default bitmap. It then calls bindItem, but only for positions
 * inside mDataList. Loaded bitmaps and default resets are applied by tasks that receive the holder
 * and run through runTask. Subclasses swap the layout and binding through createItemView and
 * bindItem.
 */
package com.velreren.video.ui.album4.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.video.R;
import com.velreren.video.albumlist3.utils.TagKeyUtil;
import com.velreren.video.ui.album4.utils.AlbumDimenUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.ViewUtils;

public abstract class BaseAllAdapter extends BaseVerticalListAdapter
{
	/**
	 * Tag key on the icon view whose Boolean value marks that it shows the default bitmap; set
	 * true on creation and again in showDefaultBitmap.
	 */
	protected final static int iconDefaultTagKey = TagKeyUtil.generateTagKey();
	
	public BaseAllAdapter(Context context)
	{
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ItemViewHolder holder = null;
		if (convertView == null)
		{
			// The holder stays in the view's tag, so a recycled view skips findViewById.
			holder = new ItemViewHolder(this);
			convertView = createItemView(convertView, holder);
			//set the default bitmap
			holder.icon.setId(ViewUtils.generateViewId());
			// The mark and default image are set before any bind, so a new item never shows an
			// empty icon.
			holder.icon.setTag(iconDefaultTagKey, true);
			holder.icon.setImageBitmap(mDefaultBitmap);
			convertView.setTag(holder);
			convertView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			attachFocusListener(convertView);
		}
		else
			holder = (ItemViewHolder) convertView.getTag();
		
		int size = ListUtils.size(mDataList);
		// Out-of-range positions are logged and the view is returned unbound; with size 10,
		// position 10 only logs.
		if (position >= 0 && position < size)
		{
			bindItem(holder, convertView, position);
		}
		else
		{
			// With offlineEnabled set, null is passed and the message string is never built.
			debug(offlineEnabled ? null : "---getView()---indexOutOfBound----mDataList.size=" + size + "---position=" + position);
		}
		
		return convertView;
	}
	
	protected View createItemView(View convertView, ItemViewHolder holder)
	{
		View item = inflater.inflate(2130903103, null);
		holder.icon = (ImageView) item.findViewById(R.id.n_iv_frame_icon);
		holder.name = (TextView) item.findViewById(R.id.n_tv_frame_text);
		return item;
	}
	
	protected void bindItem(ItemViewHolder holder, View convertView, int position)
	{
		Channel channel = (Channel) mDataList.get(position);
		holder.name.setText(channel.name);
		// Asks the base to load the Channel's picUrl for this view at this position.
		loadBitmap(convertView, getImageUrlByPos(position), position);
	}
	
	
	protected void attachFocusListener(View view)
	{
		view.setOnFocusChangeListener(new FocusChangeListener(this));
	}
	
	private int getGridIndex(int position)
	{
		return AlbumDimenUtils.toGridIndex(position);
	}

	@Override
	protected String getImageUrlByPos(int position)
	{
		return ((Channel) mDataList.get(position)).picUrl;
	}
	
	@Override
	protected void showDefaultBitmap(int position, View convertView)
	{
		ItemViewHolder holder = (ItemViewHolder) convertView.getTag();
		holder.icon.setTag(iconDefaultTagKey, true); //set the default tag flag
		ItemDefaultBitmapTask task = new ItemDefaultBitmapTask(this, holder);
		runTask(task);
	}
	
	@Override
	protected boolean isShowingDefault(View convertView)
	{
		return true;
	}

	@Override
	protected void onBitmapLoaded(String url, Bitmap bitmap, Object cookie)
	{
		// The cookie is the item view handed to loadBitmap; its tag is the ItemViewHolder.
		ItemViewHolder holder = (ItemViewHolder)(((View)cookie).getTag());
		BitmapLoadTask task = new BitmapLoadTask(this, holder, bitmap);
		runTask(task);
	}

	@Override
	protected void onBitmapFailed(ImageRequest imageRequest, Exception exception)
	{
		debug(offlineEnabled ? null : "---requestBitmapFailed, " + exception);
	}

	@Override
	protected int getDefaultBitmap()
	{
		return 0; //No default bitmap
	}

}
