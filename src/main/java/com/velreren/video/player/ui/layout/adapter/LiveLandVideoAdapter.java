/*
 * Binds landscape gallery rows for live content. Each row shows a title, an info line, a corner
 * icon and a 320x180 album cover, and every bound row starts from a shared placeholder. A cover
 * request with rounded corners is queued with this adapter as the callback, and the loaded bitmap
 * is handed to LiveLandCoverUpdateRunnable on the UI thread. The playing item gets the config's
 * playing corner icon in place of its usual flag.
 */
package com.velreren.video.player.ui.layout.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.utils.SourceType;
import com.velreren.video.player.data.IVideoProvider.SubType;
import com.velreren.video.player.lib.data.VideoItem;
import com.velreren.video.player.ui.widget.AbsGalleryPagerItem;
import com.velreren.video.player.ui.widget.LiveGalleryPagerItemLand;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.utils.AlbumTypeUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.UrlUtils;

public class LiveLandVideoAdapter extends BaseVideoAdapter {
	/**
	 * Never reassigned here, so the constructor always uses the landscape cover id from the
	 * project config.
	 */
	private static int defaultCoverResId = -1;
	/**
	 * Shared across instances and decoded only by a constructor that finds it null.
	 */
	protected static Bitmap defaultCover;

	public LiveLandVideoAdapter(Context context) {
		super(context);
		int defaultCoverId = (defaultCoverResId == -1) ? ProjectManager.getInstance().getConfig().getDefaultAlbumCoverLand() : defaultCoverResId;
		if (defaultCover == null)
			defaultCover = BitmapFactory.decodeResource(mContext.getResources(), defaultCoverId);
	}

	@Override
	protected View createConvertView(int position, ViewGroup parent) {
		LogUtils.d("Player/Ui/LiveLandVideoAdapter", "initConvertView: pos=" + position);
		ViewHolder vh = new ViewHolder(this);
		// The row view comes from the project config; the holder is kept in its tag so getView
		// finds it again on reuse.
		LiveGalleryPagerItemLand pagerItemLand = ProjectManager.getInstance().getConfig().getLiveGalleryPagerItemLand();
		vh.itemView = (AbsGalleryPagerItem) pagerItemLand;
		vh.itemView.setId(position);
		pagerItemLand.setTag(vh);
		return pagerItemLand;
	}

	@Override
	protected void updateData(ViewHolder vh, int position) {
		LogUtils.d("Player/Ui/LiveLandVideoAdapter", ">> updateData(" + vh + ", " + position + ")");
		LiveGalleryPagerItemLand view = (LiveGalleryPagerItemLand) vh.itemView;
		VideoItem data = videoList.get(position);
		if (data != null) {
			LogUtils.d("Player/Ui/LiveLandVideoAdapter", "updateData: video=" + data.getDebugInfo());
			String albumName = data.getAlbumName();
			String tvName = data.getTvName();
			// Uses the episode name, or the album name when the episode name is null or empty.
			view.setText((StringUtils2.isEmpty(tvName)) ? albumName : tvName);

			view.updateTimeAndEpisodeInfo(getItemInfo(data));

			// getView calls setCornerFlag before updateData, so this replaces the flag corner for
			// the playing item.
			if (data.getTvId().equals(currentVrsTvId)) {
				int cornerId = ProjectManager.getInstance().getConfig().getPlayingCornerIconResId();
				view.setCornerIconResId(cornerId);
			}
			String albumCoverPic = data.getAlbumPic();

			UrlUtils.PhotoSize imageSize = UrlUtils.PhotoSize._320_180;

			String url = UrlUtils.getResizedUrl(imageSize, albumCoverPic);
			LogUtils.d("Player/Ui/LiveLandVideoAdapter", "updateData: album cover url=" + url);

			// The placeholder keeps a reused row from showing the old item's cover until the new
			// one arrives.
			view.setImageBitmap(defaultCover);
			ImageRequest request = new ImageRequest(url, view);
			ProjectManager.getInstance().getConfig().setImgRequestForGalleryPager(applyRoundCorners(request), false);
			loadOrQueue(request, this);

			LogUtils.d("Player/Ui/LiveLandVideoAdapter", "<< updateData(" + vh + ", " + position + ")");
		}

	}

	@Override
	public void onSuccess(ImageRequest request, Bitmap bitmap) {
		LogUtils.d("Player/Ui/LiveLandVideoAdapter", "onSuccess: request={" + request + "}, bitmap="
				+ (bitmap != null ? "(" + bitmap.getWidth() + "/" + bitmap.getHeight() + ")" : "NULL"));
		super.onSuccess(request, bitmap);
		((Activity) mContext).runOnUiThread(new LiveLandCoverUpdateRunnable(this, request, bitmap));
	}

	@Override
	public void onFailure(ImageRequest request, Exception ex) {
		LogUtils.e("Player/Ui/LiveLandVideoAdapter", "onFailure: request={" + request + "}, exception={" + ex + "}");
	}

	@Override
	public void setCornerFlag(ViewHolder vh, VideoItem data) {
		AbsGalleryPagerItem view = vh.itemView;
		if (data != null && view != null && data != null) {
			int cornerResId = getFlagId(data);
			view.setCornerIconResId(cornerResId);
		}
	}

	/**
	 * Picks the first branch that matches, in this order: daily-news publish text, episode count
	 * for updating series, issue number for periodic items, and otherwise the duration. It returns
	 * an empty string for a null item.
	 */
	private String getItemInfo(VideoItem data) {
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Ui/LiveLandVideoAdapter", "getItemInfo(" + data + ")");
		}
		String info = "";
		if (data == null) {
			LogUtils.e("Player/Ui/LiveLandVideoAdapter", "updateTimeAndEpisodeInfo: video is null!");
		} else {
			StringBuffer infoBuffer = new StringBuffer();
			if (data.getAssociativeData().getSourceType() == SourceType.DAILY_NEWS) {
				String pubDate = data.getPublishDate();
				if (pubDate != null) {
					// Keeps only the part before the first space.
					pubDate = pubDate.split(" ")[0];
				}
				infoBuffer.append(pubDate);
			} else if (data.isUpdating() && !AlbumTypeUtils.isSingleVideo(data.getType())) {
				// Shows "updated to episode N" while the total is larger than the current count,
				// and "N episodes complete" otherwise.
				if (data.getTotalEpisodes() > data.getCurrentEpisodes()) {
					infoBuffer.append("更新至第").append(data.getCurrentEpisodes()).append("集");
				} else {
					infoBuffer.append(data.getCurrentEpisodes()).append("集全");
				}
			} else if (data.isPeriodic() && !(data.getAssociativeData().getSourceType() == SourceType.I_KAN_TAB &&
					data.getAssociativeData().getSubType() == SubType.IKAN)) {
				String termStr = data.getPeriod();
				// A period of "0" or an empty period leaves the info empty.
				if (!"0".equals(termStr) && !StringUtils2.isEmpty(termStr)) {
					infoBuffer.append(termStr + "期");
				}
			} else {
				try {
					// For example, 600000 ms is 600 s, which is 10 min with no hour, so the result
					// is "10:00". If an exception is thrown, the partial text is kept.
					int time = data.getDuration() / 1000;
					int min = time / 60;
					int hour = min / 60;
					min = min % 60;
					time = time % 60;
					if (hour > 0) {
						if (hour < 10) {
							infoBuffer.append("0");
						}
						infoBuffer.append(hour).append(":");
					}
					if (min < 10) {
						infoBuffer.append("0");
					}
					infoBuffer.append(min + ":");
					if (time < 10) {
						infoBuffer.append("0");
					}
					infoBuffer.append(time);
				} catch (Exception e) {
				}
			}

			if (LogUtils.mIsDebug) {
				LogUtils.d("Player/Ui/LiveLandVideoAdapter", "getItemInfo() return " + infoBuffer.toString());
			}
			info = infoBuffer.toString();
		}
		return info;
	}

}
