/*
 * Binds landscape gallery rows. Each row shows a title, a one-line time or episode info, a corner
 * icon and a 320x180 album cover. Every bound row first shows a shared placeholder bitmap, then
 * queues a rounded-corner cover request with this adapter as the callback. A successful load is
 * handed to LandCoverUpdateRunnable on the UI thread.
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
import com.velreren.video.player.ui.widget.GalleryPagerItemLand;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.utils.AlbumTypeUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.UrlUtils;

public class LandVideoAdapter extends BaseVideoAdapter {
	/**
	 * Never reassigned here, so the constructor always takes the landscape cover id from the
	 * project config.
	 */
	private static int defaultCoverResId = -1;
	/**
	 * Shared by all instances: the first constructor that finds it null decodes it, and every
	 * later row reuses it as the placeholder.
	 */
	protected static Bitmap defaultCover;

	public LandVideoAdapter(Context context) {
		super(context);
		int defaultCoverId = (defaultCoverResId == -1) ? ProjectManager.getInstance().getConfig().getDefaultAlbumCoverLand() : defaultCoverResId;
		if (defaultCover == null)
			defaultCover = BitmapFactory.decodeResource(mContext.getResources(), defaultCoverId);
	}

	@Override
	protected View createConvertView(int position, ViewGroup parent) {
		LogUtils.d("Player/Ui/LandVideoAdapter", "initConvertView: pos=" + position);
		ViewHolder vh = new ViewHolder(this);
		GalleryPagerItemLand pagerItemLand = ProjectManager.getInstance()
				.getConfig().getGalleryPagerItemLand();
		// The pager item comes from the project config, and the holder is stored as its tag so
		// getView can read it back when the view is reused.
		vh.itemView = (AbsGalleryPagerItem) pagerItemLand;
		vh.itemView.setId(position);
		pagerItemLand.setTag(vh);
		return pagerItemLand;
	}

	@Override
	protected void updateData(ViewHolder vh, int position) {
		LogUtils.d("Player/Ui/LandVideoAdapter", ">> updateData(" + vh + ", " + position + ")");
		GalleryPagerItemLand view = (GalleryPagerItemLand) vh.itemView;
		VideoItem data = videoList.get(position);
		if (data != null) {
			LogUtils.d("Player/Ui/LandVideoAdapter", "updateData: video=" + data.getDebugInfo());
			String albumName = data.getAlbumName();
			String tvName = data.getTvName();
			// Shows the episode name and falls back to the album name when the episode name is
			// null or empty.
			view.setText((StringUtils2.isEmpty(tvName)) ? albumName : tvName);

			view.updateTimeAndEpisodeInfo(getItemInfo(data));
			
			// Marks the row as playing here; getView's updatePlayingState runs right after and
			// sets the final state either way.
			if (data.getTvId().equals(currentVrsTvId)) {
				view.setIsPlaying(true);
			}
			String albumCoverPic = data.getAlbumPic();

			UrlUtils.PhotoSize imageSize = UrlUtils.PhotoSize._320_180;
			
			String url = UrlUtils.getResizedUrl(imageSize, albumCoverPic);
			LogUtils.d("Player/Ui/LandVideoAdapter", "updateData: album cover url=" + url);

			// Shows the placeholder first so a reused row does not keep the previous item's cover
			// while the new one loads.
			view.setImageBitmap(defaultCover);
			ImageRequest request = new ImageRequest(url, view);
			ProjectManager.getInstance().getConfig().setImgRequestForGalleryPager(applyRoundCorners(request), false);
			// Passing this as the callback sends the result to onSuccess or onFailure below.
			loadOrQueue(request, this);
			
			LogUtils.d("Player/Ui/LandVideoAdapter", "<< updateData(" + vh + ", " + position + ")");
		}

	}

	@Override
	public void onSuccess(ImageRequest request, Bitmap bitmap) {
		LogUtils.d("Player/Ui/LandVideoAdapter", "onSuccess: request={" + request + "}, bitmap="
				+ (bitmap != null ? "(" + bitmap.getWidth() + "/" + bitmap.getHeight() + ")" : "NULL"));
		super.onSuccess(request, bitmap);
		((Activity) mContext).runOnUiThread(new LandCoverUpdateRunnable(this, request, bitmap));
	}

	@Override
	public void onFailure(ImageRequest request, Exception ex) {
		LogUtils.e("Player/Ui/LandVideoAdapter", "onFailure: request={" + request + "}, exception={" + ex + "}");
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
	 * Builds the line under the title from the first branch that matches. The order is: a duration
	 * when the item has one, the publish text for daily news, an episode count for updating
	 * series, an issue number for periodic items, and otherwise the duration again. A null item
	 * gives an empty string.
	 */
	private String getItemInfo(VideoItem data) {
		if (LogUtils.mIsDebug) {
			LogUtils.d("Player/Ui/LandVideoAdapter", "getItemInfo(" + data + ")");
		}
		String info = "";
		if (data == null) {
			LogUtils.e("Player/Ui/LandVideoAdapter", "updateTimeAndEpisodeInfo: video is null!");
		} else {
			StringBuffer infoBuffer = new StringBuffer();
			if (data.hasDuration()) {
				try {
					// Turns milliseconds into zero-padded H:MM:SS. For example, 3725000 ms is 3725
					// s, or 62 min, which gives hour 1 and "01:02:05"; 65000 ms has no hour and
					// gives "01:05". An exception keeps whatever was appended before it.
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
			} else if (data.getAssociativeData().getSourceType() == SourceType.DAILY_NEWS) {
				String pubDate = data.getPublishDate();
				if (pubDate != null) {
					// Keeps only the text before the first space of the publish string.
					pubDate = pubDate.split(" ")[0];
				}
				infoBuffer.append(pubDate);
			} else if (data.isUpdating() && !AlbumTypeUtils.isSingleVideo(data.getType())) {
				// Shows "updated to episode N" while episodes remain, and "N episodes complete"
				// once the current count reaches the total.
				if (data.getTotalEpisodes() > data.getCurrentEpisodes()) {
					infoBuffer.append("更新至第").append(data.getCurrentEpisodes()).append("集");
				} else {
					infoBuffer.append(data.getCurrentEpisodes()).append("集全");
				}
			} else if (data.isPeriodic() && !(data.getAssociativeData().getSourceType() == SourceType.I_KAN_TAB &&
					data.getAssociativeData().getSubType() == SubType.IKAN)) {
				String termStr = data.getPeriod();
				// A period of "0" or an empty period adds nothing, so the info line stays empty.
				if (!"0".equals(termStr) && !StringUtils2.isEmpty(termStr)) {
					infoBuffer.append(termStr + "期");
				}
			} else {
				try {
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
				LogUtils.d("Player/Ui/LandVideoAdapter", "getItemInfo() return " + infoBuffer.toString());
			}
			info = infoBuffer.toString();
		}
		return info;
	}

}
