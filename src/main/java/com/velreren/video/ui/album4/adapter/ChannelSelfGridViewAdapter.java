/*
 * Fills a vertical list whose rows are ChannelSelfGridViewLayout grids, one per Tag in mDataList,
 * each bound with the album map set through setAlbumData. The grid view reports its on-screen rows
 * through setConvertViewInfos. getView uses that list to decide whether a row must be reset before
 * binding. recycleVisible and reloadVisible release or reload the images of exactly those stored
 * rows. The base's URL and bitmap hooks stay empty because each row layout loads its own images.
 */
package com.velreren.video.ui.album4.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.albumprovider.model.Tag;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.album4.data.makeup.IAlbumData;
import com.velreren.video.ui.album4.widget.AlbumItemView;
import com.velreren.video.ui.album4.widget.ChannelSelfGridViewLayout;
import com.velreren.video.ui.album4.widget.ViewConstant.AlbumViewType;
import com.velreren.video.ui.album4.widget.listener.CheckScrollStatusListener;
import com.velreren.video.ui.album4.widget.listener.ItemClickListener;
import com.velreren.video.ui.album4.widget.listener.ItemSelectedListener;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChannelSelfGridViewAdapter extends BaseVerticalListAdapter<Tag> {

	/**
	 * Album data passed unchanged to every row's bindData; null until setAlbumData is called.
	 */
	private Map<String, List<IAlbumData>> albumData;
	
	/**
	 * Rows currently on screen, as last reported by the grid view; null until setConvertViewInfos
	 * is first called.
	 */
	private ArrayList<VerticalGridView.ConvertViewInfo> convertViewInfos;
	
	/**
	 * Positions taken from convertViewInfos, rebuilt on every setConvertViewInfos call so getView
	 * can test membership.
	 */
	private ArrayList<Integer> visiblePositions = new ArrayList<Integer>();
	
	public ChannelSelfGridViewAdapter(Context context) {
		super(context);
	}
	
	public void setAlbumData(Map<String, List<IAlbumData>> data) {
		this.albumData = data;
	}

	private ItemClickListener itemClickListener;
	
	private ItemSelectedListener itemSelectedListener;
	
	private CheckScrollStatusListener scrollStatusListener;
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChannelSelfGridViewLayout channelSelfGridViewLayout = null;
		if (convertView == null) {
			LogUtils.e(context, "getView -------new object position = " + position);
			channelSelfGridViewLayout = new ChannelSelfGridViewLayout(mContext);
			// Listeners are attached only to newly created rows, so the setters must be called
			// before the first getView; a later change does not reach existing rows.
			channelSelfGridViewLayout.setOnItemClickListener(itemClickListener);
			channelSelfGridViewLayout.setOnItemSelectedListener(itemSelectedListener);
			channelSelfGridViewLayout.setOnCheckScrollStatusListener(scrollStatusListener);
		} else {
			LogUtils.e(context, "getView -------convert view position = " + position);
			channelSelfGridViewLayout = (ChannelSelfGridViewLayout) convertView;
		}
		
		// True means the row is bound as a fresh row; false means it is one of the rows already on
		// screen.
		boolean isFingerTouched = true;
		
		// With visible positions [3, 4, 5], getView(4) keeps the row's state while getView(6)
		// resets it; when no view info has been set, nothing is reset but the row is still bound
		// as fresh.
		if (convertViewInfos != null && visiblePositions.contains(position)) {
			isFingerTouched = false;
		}
		
		if (convertViewInfos != null && isFingerTouched) {
			channelSelfGridViewLayout.reset();
		}
		
		channelSelfGridViewLayout.bindData(position, mDataList, albumData, this, isFingerTouched);
		return channelSelfGridViewLayout;
	}

	@Override
	protected String getImageUrlByPos(int position) {
		return "";
	}

	@Override
	protected void showDefaultBitmap(int position, View convertView) {
		
	}

	@Override
	protected boolean isShowingDefault(View convertView) {
		debug(offlineEnabled ? null : "isShowingDefault = wrong");
		return true;
	}

	@Override
	protected void onBitmapLoaded(String url, Bitmap bitmap, Object cookie) {
		
	}

	@Override
	protected void onBitmapFailed(ImageRequest imageRequest, Exception exception) {
		
	}
	
	@Override
	protected int getDefaultBitmap() {
		return ProjectManager.getInstance().getConfig().getDefaultAlbumCoverPort();
	}
	
	@Override
	public void recycle(ArrayList<VerticalGridView.ConvertViewInfo> viewInfos) {
		debug(offlineEnabled ? null : "recycle = " + ListUtils.size(viewInfos));
		recycleVisible();
	}
	
	@Override
	public void onReloadTasks(ArrayList<VerticalGridView.ConvertViewInfo> viewInfos) {
		debug(offlineEnabled ? null : "onReloadTasks = " + ListUtils.size(viewInfos));
		reloadVisible();
	}
	
	public void reloadVisible() {
		int size = ListUtils.size(convertViewInfos);
		debug(offlineEnabled ? null : "reLoad = " + size);
		if (size > 0) {
			// Every stored convertView must be a ChannelSelfGridViewLayout, or the cast fails.
			for (VerticalGridView.ConvertViewInfo viewInfo : convertViewInfos) {
				((ChannelSelfGridViewLayout) viewInfo.convertView).reloadImages();
			}
		}
	}
	
	public void recycleVisible() {
		int size = ListUtils.size(convertViewInfos);
		debug(offlineEnabled ? null : "reCycle = " + size);
		if (size > 0) {
			for (VerticalGridView.ConvertViewInfo viewInfo : convertViewInfos) {
				((ChannelSelfGridViewLayout) viewInfo.convertView).recycleImages();
			}
		}
	}
	
	public void setItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}
	
	public void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
		this.itemSelectedListener = itemSelectedListener;
	}
	
	@Override
	public View createView() {
		// Single album item built with the application context, showing the default bitmap and
		// tagged as default until a real image arrives.
		AlbumItemView albumItemView = new AlbumItemView(mContext.getApplicationContext(), AlbumViewType.CINEMA_RESULT_VERTICAL);
		albumItemView.setImageBitmap(mDefaultBitmap);
		albumItemView.setTag(defaultTagKey, true);
		return albumItemView;
	}

	@Override
	protected String getTagName() {
		return "ChannelSelfGridViewAdapter";
	}
	
	public void setCheckScrollStatusListener(CheckScrollStatusListener scrollStatusListener) {
		this.scrollStatusListener = scrollStatusListener;
	}

	public void setConvertViewInfos(ArrayList<VerticalGridView.ConvertViewInfo> convertViewInfos) {
		this.convertViewInfos = convertViewInfos;
		// Cleared first, so a null argument leaves no stale positions behind.
		this.visiblePositions.clear();
		if (this.convertViewInfos != null) {
			for (VerticalGridView.ConvertViewInfo viewInfo : convertViewInfos) {
				int position = viewInfo.position;
				visiblePositions.add(position);
			}
		}
	}
	
}
