/*
 * Feeds a gallery of VideoItem rows from one list and marks the row whose tv id equals
 * currentVrsTvId as playing. getView gets or creates a row, reads the ViewHolder stored in its
 * tag, and rebinds the row only when the holder's tv id differs from the item's id. Rebinding runs
 * setCornerFlag and then updateData, and subclasses supply both along with createConvertView.
 * Every getView call refreshes the playing state afterwards. The list is replaced only through
 * notifyDataSetChanged(List), and setCurrentVrsTvId forces a full refresh so the playing highlight
 * moves.
 */
package com.velreren.video.player.ui.layout.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.imageprovider.util.CornerSpecUtils;
import com.velreren.tv.client.plugin.player.AssociativeData.AssociativeType;
import com.velreren.tvapi.type.CornerMark;
import com.velreren.video.utils.SourceType;
import com.velreren.video.player.lib.data.VideoItem;
import com.velreren.video.player.ui.widget.AbsGalleryPagerItem;
import com.velreren.video.ui.adapter.BitmapPreloadAdapter;
import com.velreren.video.ui.album4.utils.AlbumLayoutBinder;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public abstract class BaseVideoAdapter extends BitmapPreloadAdapter<VideoItem> implements IImageCallback {
	/**
	 * Backs getCount, getItem and every binding; it changes only in notifyDataSetChanged(List),
	 * which clears it before copying.
	 */
	protected List<VideoItem> videoList = new ArrayList();
	protected Context mContext;
	protected LayoutInflater mInflater;
	/**
	 * Tv id of the playing item; a row is shown playing only when its tv id equals this value, so
	 * null marks no row.
	 */
	protected String currentVrsTvId;
	private static int cornerRadius = 10;
	

	public BaseVideoAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return ListUtils.isEmpty(videoList) ? 0 : videoList.size();
	}

	@Override
	public final Object getItem(int position) {
		return videoList.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	/**
	 * Returns null for a position outside the list, e.g. -1 or size(), so callers can compare ids
	 * without an index exception.
	 */
	protected String getTvIdAt(int position) {
		if (position >= 0 && position < videoList.size()) {
			return videoList.get(position).getTvId();
		} else {
			return null;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = createConvertView(position, parent);
		}

		// Relies on createConvertView having stored a ViewHolder as the tag; a reused view still
		// carries the holder and tv id of the item it showed last.
		ViewHolder vh = (ViewHolder) convertView.getTag();

		String oldVrsTvId = vh.vrsTvId;
		String newVrsTvId = getTvIdAt(position);

		LogUtils.d("Player/Ui/BaseVideoAdapter", "[" + hashCode() + "]getView(" + position + "): old/new holder Id=" + oldVrsTvId + "/"
				+ newVrsTvId + ", video name=" + videoList.get(position).getVideoName());

		// Rebinds only when the holder has no id yet or shows another item: if the old and new ids
		// are both "A", the corner, text and cover load are skipped.
		if (StringUtils.isEmpty(oldVrsTvId) || !oldVrsTvId.equals(newVrsTvId)) {
			vh.vrsTvId = newVrsTvId;
			setCornerFlag(vh, videoList.get(position));
			updateData(vh, position);
		}
		// Runs on every call, because the playing item can change while a row keeps the same item.
		updatePlayingState(vh, position);
		
		
		return convertView;
	}
	
	protected void updatePlayingState(ViewHolder viewHolder, int position) {
		AbsGalleryPagerItem view = viewHolder.itemView;
		String tvId = getTvIdAt(position);
		LogUtils.d("Player/Ui/BaseVideoAdapter", "partialUpdate(" + position + "): holder Id=" + tvId + ", current vrsTvId="
				+ currentVrsTvId);
		if (tvId != null && tvId.equals(currentVrsTvId)) {
			view.setIsPlaying(true);
		} else {
			view.setIsPlaying(false);
		}
	}

	@Override
	public void notifyDataSetChanged(List<VideoItem> datas) {
		LogUtils.d("Player/Ui/BaseVideoAdapter", "[" + hashCode() + "] notifyDataSetChanged: datas size="
				+ (datas != null ? datas.size() : 0)
				+ (datas != null && datas.size() > 0 && datas.get(0) != null ? (", data[0].vrsTvId=" + datas.get(0).getTvId()) : ""));
		// Clearing first means null or empty input leaves an empty adapter, and addAll copies the
		// elements, so later changes to the caller's list do not reach videoList.
		videoList.clear();
		if (datas != null && datas.size() > 0) {
			videoList.addAll(datas);
		}
		notifyDataSetChanged(); // Adapter function
	}

	@Override
	public void onSuccess(ImageRequest request, Bitmap bitmap) {
		// Returns the finished request to removePending from BitmapPreloadAdapter; subclasses call
		// this before they show the bitmap.
		removePending(request);
		 
	}

	@Override
	public void onFailure(ImageRequest request, Exception ex) {
	}

	public void setCurrentVrsTvId(String _curVrsTvId) {
		LogUtils.d("Player/Ui/BaseVideoAdapter", "setCurrentVrsTvId: old/new id=" + currentVrsTvId + "/" + _curVrsTvId);
		currentVrsTvId = _curVrsTvId;
		// A full refresh reruns updatePlayingState on every shown row, so the old playing row is
		// cleared and the new one is marked.
		notifyDataSetChanged();
	}

	public abstract void setCornerFlag(ViewHolder vh, VideoItem data);

	/**
	 * Returns 0 when the item or its associative data is null. Playlist items from DAILY_NEWS,
	 * I_KAN_TAB or BO_DAN sources, and all items that are not playlists, take the album's own
	 * corner. Other playlist items ask the album for its corner with CORNERMARK_EXCLUSIVEPLAY
	 * given priority.
	 */
	public int getFlagId(VideoItem data) {
		int flagId = 0;
		if (data != null && data.getAssociativeData() != null) {
			CornerMark mark = data.getCornerMark();
			AssociativeType associativeType = data.getAssociativeData().getAssociativeType();
			SourceType sourceType = SourceType.BO_DAN;
			LogUtils.d("Player/Ui/BaseVideoAdapter", "getCornerId cornerMark:" + mark + "/" + associativeType + "/" + sourceType);
			if (associativeType == AssociativeType.PLAYLIST) {
				SourceType _sourceType = data.getAssociativeData().getSourceType();
				if (_sourceType == SourceType.DAILY_NEWS || _sourceType == SourceType.I_KAN_TAB || _sourceType == SourceType.BO_DAN) {
					flagId = AlbumLayoutBinder.getCornerResId(data.getAlbum());
				} else {
					// other playlist sources prefer the exclusive-play corner
					List<CornerMark> highPriorityCorners = new ArrayList<CornerMark>();
					highPriorityCorners.add(CornerMark.CORNERMARK_EXCLUSIVEPLAY);
					flagId = AlbumLayoutBinder.getCornerResIdByMark(data.getAlbum().getCornerMark(highPriorityCorners));
				}
			} else {
				flagId = AlbumLayoutBinder.getCornerResId(data.getAlbum());
			}
			
		} else {
			LogUtils.d("Player/Ui/BaseVideoAdapter", "<<getCornerId 0");
			flagId = 0;
		}
		return flagId;
	}

	protected ImageRequest applyRoundCorners(ImageRequest request) {
		
		// All four corners get the same static radius of 10, and the same request object is
		// returned so the call can be nested in the load call.
		request.setRoundCornerSpecs(new CornerSpecUtils.CornerSpec(CornerSpecUtils.Corner.TOP_LEFT, cornerRadius),
				new CornerSpecUtils.CornerSpec(CornerSpecUtils.Corner.TOP_RIGHT, cornerRadius), new CornerSpecUtils.CornerSpec(
						CornerSpecUtils.Corner.BOTTOM_LEFT, cornerRadius), new CornerSpecUtils.CornerSpec(
						CornerSpecUtils.Corner.BOTTOM_RIGHT, cornerRadius));
		return request;
	}

	protected abstract View createConvertView(int position, ViewGroup parent);

	protected abstract void updateData(ViewHolder vh, int position);

	
}
