/*
 * Base for album grids: keeps its own copy of the album list, recycles item views and rebinds an
 * item only when the album it shows has changed. getView relies on createView to give each new
 * view an AlbumViewHolder as its tag. It then applies the shared layout binder and the subclass's
 * bindView. A successful image load removes the request from the preload queue held by
 * BitmapPreloadAdapter, so it is not issued again after a scroll.
 */
package com.velreren.video.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.ui.album4.utils.AlbumLayoutBinder;
import com.velreren.video.widget.view.GridItemLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 * 图片基类
 * 
 *
 * @param <T>
 */
public abstract class BaseAlbumAdapter<T> extends BitmapPreloadAdapter<T> implements IImageCallback
{
	protected List<Album> albums;
	protected LayoutInflater inflater;
	public Context context;
	
	public BaseAlbumAdapter(Context context)
	{
		this.albums = new ArrayList<Album>();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public final int getCount()
	{
		return (albums != null && albums.size() > 0) ? albums.size() : 0;
	}

	@Override
	public final Object getItem(int position)
	{
		return albums.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView == null)
			convertView = createView(position, parent);
		
		// createView must have set an AlbumViewHolder tag, or this cast fails.
		AlbumViewHolder holder = (AlbumViewHolder) convertView.getTag();
		holder.layout.setId(position);
		Album album = albums.get(position);
		String albumQpId = album.qpId;
		// Compares the holder's last bound qpId with this album's: a recycled view bound to "A"
		// that is asked to show album "B" is rebound, while a second call for "A" skips the work.
		if (StringUtils.isEmpty(holder.boundQpId) || !holder.boundQpId.equals(albumQpId))
		{
			holder.boundQpId = albumQpId;
			bindAlbumLayout(holder.layout, albums.get(position));
			bindView(holder, position);
		}
		
		return convertView;
	}
	
	/**
	 * 初始化AlbumItem
	 * @param position
	 * @param parent
	 * @return
	 */
	protected abstract View createView(int position, ViewGroup parent);
	
	/**
	 * 绑定AlbumItem数据
	 * @param holder
	 * @param position
	 */
	protected abstract void bindView(AlbumViewHolder holder, int position);
	
	/**
	 * 数据绑定和展示
	 * @param layout
	 * @param album
	 */
	private void bindAlbumLayout(GridItemLayout layout, Album album)
	{
		AlbumLayoutBinder.bind(album, layout);
	}
	
	@Override
	public void notifyDataSetChanged(List<T> list)
	{
		albums.clear();
		// A null list leaves the adapter empty; the albums are copied, so later changes to the
		// caller's list are not seen.
		if(list != null)albums.addAll((Collection<? extends Album>) list);
		notifyDataSetChanged();
	}

	@Override
	public void onSuccess(ImageRequest imageRequest, Bitmap bitmap)
	{
		// Once loaded, the request leaves the pending queue, so the next completed scroll does not
		// load it again.
		removePending(imageRequest);
	}

	@Override
	public void onFailure(ImageRequest imageRequest, Exception e)
	{
		
	}
}
