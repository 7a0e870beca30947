/*
 * Maps a channel's spec to a portrait or landscape layout, then chooses an album's picture URL and
 * photo size for that layout. In mixed vertical layouts, channel ids 1, 2 and 4 keep the portrait
 * tvPic while other channels fall back to the landscape pic, and isReflectedImage uses the same
 * split. getTargetDimensForRoundedImage then fits a bitmap into the 260x360 portrait box and
 * scales the corner radius to match.
 */
package com.velreren.video.utils;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Channel;

public class AlbumUtils {

	public static final int VERTICAL_LAYOUT = 2;
	public static final int HORIZONTAL_LAYOUT = 1;
	public static final int CINEMA_BACKGROUND = 3;
	public static final int HAIER_TAB_RECOMMEND = 4;

	private static final int DEFAULT_RADIUS = 32;

	/**
	 * Only spec HORIZONTAL_LAYOUT (1) gives a landscape layout; any other spec, e.g. 3, gives
	 * VERTICAL_LAYOUT.
	 */
	public static int getAlbumLayout(Channel channel) {
		int mChannelColumn = VERTICAL_LAYOUT;
		switch (channel.spec) {
		case HORIZONTAL_LAYOUT:
			mChannelColumn = HORIZONTAL_LAYOUT;
			break;
		default:
			mChannelColumn = VERTICAL_LAYOUT;
		}
		return mChannelColumn;
	}

	/**
	 * Landscape sizes are built from album.pic and portrait ones from album.tvPic, except
	 * HAIER_TAB_RECOMMEND, which sizes pic at 260x360; unknown layouts return pic without a size.
	 */
	public static String getAlbumImageUrl(Album album, int layout, boolean isMixed) {
		String pic;
		switch (layout) {
		case HORIZONTAL_LAYOUT:
			pic = UrlUtils.getUrlWithSize(UrlUtils.PhotoSize._320_180, album.pic);
			break;

		case VERTICAL_LAYOUT:
			if (isMixed) {
				if (album.chnId == 1 || album.chnId == 4 || album.chnId == 2) {
					pic = UrlUtils.getUrlWithSize(UrlUtils.PhotoSize._260_360, album.tvPic);
				} else {
					pic = UrlUtils.getUrlWithSize(UrlUtils.PhotoSize._320_180, album.pic);
				}
			} else {
				pic = UrlUtils.getUrlWithSize(UrlUtils.PhotoSize._260_360, album.tvPic);
			}
			break;

		case CINEMA_BACKGROUND:
			pic = UrlUtils.getUrlWithSize(UrlUtils.PhotoSize._480_270, album.pic);
			break;

		case HAIER_TAB_RECOMMEND:
			pic = UrlUtils.getUrlWithSize(UrlUtils.PhotoSize._260_360, album.pic);
			break;

		default:
			pic = album.pic;
			break;
		}

		return pic;
	}

	/**
	 * Matches getAlbumImageUrl for horizontal and vertical layouts; every other layout,
	 * CINEMA_BACKGROUND included, keeps the _260_360 default.
	 */
	public static UrlUtils.PhotoSize getPhotoSize(Album album, int layout, boolean isMixed) {
		UrlUtils.PhotoSize size = UrlUtils.PhotoSize._260_360;
		switch (layout) {
		case HORIZONTAL_LAYOUT:
			size = UrlUtils.PhotoSize._320_180;
			break;
		case VERTICAL_LAYOUT:
			if (isMixed) {
				if (album.chnId == 1 || album.chnId == 4 || album.chnId == 2) {
					size = UrlUtils.PhotoSize._260_360;
				} else {
					size = UrlUtils.PhotoSize._320_180;
				}
			} else {
				size = UrlUtils.PhotoSize._260_360;
			}
			break;
		}
		return size;
	}

	/**
	 * True for every channel except 1, 2 and 4, the albums that get a 320x180 picture in a mixed
	 * vertical layout.
	 */
	public static boolean isReflectedImage(Album album) {
		return album.chnId != 1 && album.chnId != 4 && album.chnId != 2;
	}

	/** A landscape-pictured album shown in a portrait slot (its picture gets a reflection). */
	public static boolean isSpecialAlbum(Album album) {
		return isReflectedImage(album);
	}

	/**
	 * Only the 320x180 landscape size counts as reflected.
	 */
	public static boolean isReflectedImage(UrlUtils.PhotoSize size) {
		if (size == UrlUtils.PhotoSize._320_180)
			return true;

		return false;
	}

	/**
	 * get High-quality Rounded jpeg dimensions, returning [needWidth, needHeight, needRadius];
	 */
	public static int[] getTargetDimensForRoundedImage(UrlUtils.PhotoSize photoSize, int bitmapWidth, int bitmapHeight) {
		// 目标尺寸
		int targetWidth = -1;
		int targetHeight = -1;
		int radius = DEFAULT_RADIUS;

		// Only _260_360 computes dimensions; any other size returns {-1, -1, 32}.
		switch (photoSize) {
		case _260_360:
			// 分两种情况：以宽或者高为基准来进行拉伸或者缩放
			boolean isUseDefaultWidth = bitmapWidth / 260.0 > bitmapHeight / 360.0;

			// The side that overflows the 260x360 box more is pinned. For 520x360: 2.0 > 1.0, so
			// width 260, height 180, scale 2, radius 16. For 260x720: 1.0 < 2.0, so height 360,
			// width 130, scale 2, radius 16.
			if (isUseDefaultWidth) {
				targetWidth = 260;
				targetHeight = (int) (targetWidth * (float) bitmapHeight / bitmapWidth);
				float scale = (float) bitmapWidth / targetWidth;
				radius = (int) (radius / scale);
			} else {
				targetHeight = 360;
				targetWidth = (int) (targetHeight * (float) bitmapWidth / bitmapHeight);
				float scale = (float) bitmapHeight / targetHeight;
				radius = (int) (radius/ scale);
			}
			break;
		default:
			break;
		}

		return new int[] {targetWidth, targetHeight, radius};
	}

}
