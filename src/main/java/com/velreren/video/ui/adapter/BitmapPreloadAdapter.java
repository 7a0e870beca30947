package com.velreren.video.ui.adapter;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.IImageProvider;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.widget.adapter.ViewAdapter;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 包含可控制预加载次数的图片加载器
 * 
 * @param <T>
 */
public abstract class BitmapPreloadAdapter<T> extends ViewAdapter<T>
{
	private IImageProvider imageProvider;
	private Map<ImageRequest, IImageCallback> pendingRequests;
	private ViewGroup pager;
	private int currentPosition;
	private boolean scrolling;
	
	public BitmapPreloadAdapter()
	{
		this.imageProvider = ImageProviderApi.getImageProvider();
		// Iteration in loadPendingRequests tolerates removePending changing the map during the
		// loop.
		this.pendingRequests = new ConcurrentHashMap<ImageRequest, IImageCallback>();
		// -1 means no position has been assigned yet.
		this.currentPosition = -1;
		this.scrolling = false;
	}
	
	/**
	 * 图片加载或装入等待队列
	 * @param request
	 * @param callback
	 */
	protected void loadOrQueue(ImageRequest request, IImageCallback callback)
	{
		//判断当前Section与http请求的Section位置不相等则放进等待队列，相等就去加载图片
		// Every request is kept in the queue, so a load cancelled by a scroll is issued again when
		// the scroll completes. At most one queued request is kept per cookie, and a newer request
		// replaces the older one.
		ImageRequest sameRequest = null;
		for (ImageRequest r : pendingRequests.keySet())
		{
			if (r.getCookie().equals(request.getCookie()))
			{
				sameRequest = r;
				break;
			}
		}
		if (sameRequest != null)
		{
			pendingRequests.remove(sameRequest);
		}
		pendingRequests.put(request, callback);
		// pager must be a ViewPager set by notifyDataSetChanged(list, position, viewGroup)
		// before any load.
		if (((ViewPager) pager).getCurrentItem() == currentPosition)
		{
			imageProvider.loadImage(request, callback);
		}
	}
	

	/**
	 * 取消图片等待队列
	 * @param request
	 */
	public void removePending(ImageRequest request)
	{
		pendingRequests.remove(request);
	}
	
	/**
	 * 加载等待队列中的图片
	 * 
	 */
	private void loadPendingRequests()
	{
		if (!ListUtils.isEmpty(pendingRequests))
		{
			// Entries are not removed here. They leave only on success or when the position
			// changes, so the same queue can be issued again.
			for (ImageRequest request : pendingRequests.keySet())
			{
				imageProvider.loadImage(request, pendingRequests.get(request));
			}
		}
	}
	
	@Override
	public void onStartScroll()
	{
		// Scrolling cancels running loads. Queued requests, which include the direct loads, are
		// reissued when the scroll completes.
		imageProvider.stopAllTasks();
		scrolling = true;
	}
	
	@Override
	public void onCompleteScroll()
	{
		loadPendingRequests();
		scrolling = false;
	}

	@Override
	public void notifyDataSetChanged(List<T> list, int position, ViewGroup viewGroup)
	{
		// A move to a different position drops requests queued for the old one. On the first call,
		// -1, there is nothing to drop.
		if (currentPosition != -1 && currentPosition != position)
			pendingRequests.clear();
		super.notifyDataSetChanged(list, position, viewGroup);
		currentPosition = position;
		pager = viewGroup;
	}
	
	@Override
	public void onPageSelected(int position)
	{
		super.onPageSelected(position);
		// While scrolling, onCompleteScroll issues the queue instead.
		if (currentPosition == position && !scrolling)
			loadPendingRequests();
	}
}
