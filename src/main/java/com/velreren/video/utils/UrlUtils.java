package com.velreren.video.utils;

import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.tvapi.tv2.model.Album;

/**
 * Picture addresses of the content server and the channel facts that decide how a channel's
 * pictures are laid out.
 */
public class UrlUtils {

    /** The picture sizes the server makes, as width_height. */
    public enum PhotoSize {
        _230_230, _260_360, _280_280, _320_180, _470_230, _480_270
    }

    /**
     * The address of the picture in the given size: the size goes before the extension
     * ("a/b.jpg" gives "a/b_260_360.jpg"). Only server (http) addresses are sized; a local file or
     * an empty address is returned as it is.
     */
    public static String getUrlWithSize(PhotoSize size, String url) {
        if (StringUtils.isEmpty(url) || !url.startsWith("http")) {
            return url;
        }
        int dot = url.lastIndexOf('.');
        if (dot <= url.lastIndexOf('/')) {
            return url + size.name();
        }
        return url.substring(0, dot) + size.name() + url.substring(dot);
    }

    public static String buildUrl(PhotoSize size, String url) {
        return getUrlWithSize(size, url);
    }

    public static String getImageUrl(PhotoSize size, String url) {
        return getUrlWithSize(size, url);
    }

    public static String getResizedUrl(PhotoSize size, String url) {
        return getUrlWithSize(size, url);
    }

    /** Portrait lists show the album's poster (tvPic), landscape ones its still (pic). */
    public static String getAlbumImageUrl(Album album, QLayoutKind layout) {
        if (layout == QLayoutKind.PORTRAIT) {
            return getUrlWithSize(PhotoSize._260_360, StringUtils.isEmpty(album.tvPic) ? album.pic : album.tvPic);
        }
        return getUrlWithSize(PhotoSize._320_180, album.pic);
    }

    /**
     * Channels with portrait posters (films, series, cartoons, variety, and the VIP and 3D
     * areas); the others have landscape stills.
     */
    public static boolean isVerticalType(int chnId) {
        return chnId == 1 || chnId == 2 || chnId == 4 || chnId == 6 || chnId == 10004 || chnId == 100005;
    }

    /** Channels whose episodes are short clips: no episode count is shown for their albums. */
    public static boolean isSpecialChannel(int chnId) {
        return !isVerticalType(chnId);
    }

    /** Channels that open on a recommend page with one big picture: all but the type 2 ones. */
    public static boolean isRecommend1Type(int chnId) {
        return !isRecommend2Type(chnId);
    }

    /** The children's (animation) channel: its recommend page has round cartoon entries too. */
    public static boolean isRecommend2Type(int chnId) {
        return chnId == 4;
    }
}
