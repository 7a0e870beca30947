/*
 * Picks album image URLs and size tags for each layout kind, and reads channel and stream fields
 * of an AlbumInfo. getAlbumImageUrl and getAlbumPhotoSize switch on the same QLayoutKind, and for
 * MIXING and OFFLINE both defer to isVerticalType, so the picture field one picks matches the size
 * the other reports. getUrlWithSize turns a size constant into a file-name suffix.
 */
package com.velreren.albumpager.util;

import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.tvapi.tv.model.AlbumInfo;
import com.velreren.tvapi.tv.utils.StringUtils;

public class LayoutTool {
    
    /**
     * PhotoSize:专辑图尺寸描述
     */
    public enum PhotoSize {
        /**
         * Each constant's name, as returned by toString, is the exact text getUrlWithSize inserts
         * into a URL, so renaming a constant changes every URL built from it.
         */
        _260_360, _320_180, _354_490, _195_270, _230_230, _470_230,
        _180_236;
    }
    
    /**
     * Inserts the size name just before the last dot, so "a/b.jpg" with _320_180 becomes
     * "a/b_320_180.jpg"; with no dot, or a null or empty url, the input comes back unchanged.
     */
    public static String getUrlWithSize(PhotoSize pageType, String url) {
        if (!StringUtils.isEmpty(url)) {
            int lastIndexOf = url.lastIndexOf(".");
            if(lastIndexOf >= 0) {
                url = url.substring(0, lastIndexOf) + pageType.toString() + url.substring(lastIndexOf);
            }
        }
        return url;
    }

    public static boolean isReflectedImage(PhotoSize photoSize) {
        return photoSize == PhotoSize._320_180;
    }
    
    /**
     * 获取专辑图URL
     */
    public static String getAlbumImageUrl(AlbumInfo albumInfo, QLayoutKind layout) {
        String url;
        
        // For MIXING and OFFLINE, vertical albums use the portrait picture field and others the
        // landscape one; any other layout returns albumPic with no size suffix.
        switch (layout) {
        case LANDSCAPE:
            url = getUrlWithSize(PhotoSize._320_180, albumInfo.albumPic);
            break;
        case PORTRAIT:
            url = getUrlWithSize(PhotoSize._260_360, albumInfo.albumTvPic);
            break;
        case MIXING:
        case OFFLINE:
            if (isVerticalType(albumInfo)) {
                url = getUrlWithSize(PhotoSize._260_360, albumInfo.albumTvPic);
                // 没有竖图时，聚合专辑改用albumPic
                if (StringUtils.isEmpty(url)) {
                    // The fallback albumPic carries no size suffix, and a non-polymeric album with
                    // no portrait picture keeps the empty or null result.
                    if (albumInfo.isPolymericAlbum()) {
                        url = albumInfo.albumPic;
                    }
                }
            } else {
                url = getUrlWithSize(PhotoSize._320_180, albumInfo.albumPic);
            }
            break;
        default:
            url = albumInfo.albumPic;
            break;
        }
        
        return url;
    }

    /*
     * layoutKind是布局类型, PhotoSize是专辑图的规格描述, 比如
     * _320_180, 表示尺寸是320*180
     */
    public static PhotoSize getAlbumPhotoSize(AlbumInfo albumInfo, QLayoutKind layout) {
        // Every branch overwrites this initial value; layouts not listed fall to the default and
        // get _260_360.
        PhotoSize photoSize = PhotoSize._260_360;
        
        switch (layout) {
        case LANDSCAPE:
            photoSize = PhotoSize._320_180;
            break;
        case MIXING:
        case OFFLINE:
            photoSize = isVerticalType(albumInfo) ? PhotoSize._260_360 : PhotoSize._320_180;
            break;
        case PORTRAIT:
            photoSize = PhotoSize._260_360;
            break;
        default:
            photoSize = PhotoSize._260_360;
            break;
        }
        return photoSize;
    }
    
    public static boolean isVerticalType(AlbumInfo albumInfo) {
        // The three channel ids accepted here are a subset of those isToDetailPage accepts.
        return albumInfo.vrsChnId == 1 
            || albumInfo.vrsChnId == 2 
            || albumInfo.vrsChnId == 4
            || albumInfo.isPolymericAlbum();
    }
    
    public static boolean isToDetailPage(AlbumInfo albumInfo) {
    	return albumInfo.vrsChnId == 1 
                | albumInfo.vrsChnId == 2 
                | albumInfo.vrsChnId == 4
                | albumInfo.vrsChnId == 29
                | albumInfo.vrsChnId == 26;
    }
    
    public static boolean is720p(AlbumInfo albumInfo) {
        boolean is720p = false;
        final String resolution = "4";
        if (albumInfo.streamVer != null) {
            // streamVer is treated as a comma-separated list and each item is compared whole:
            // "1,2,4" yields true, while "14" or " 4" with a space do not match; a null streamVer
            // yields false.
            String[] stream_ver_array = albumInfo.streamVer.split(",");
            for (String str : stream_ver_array) {
                if (resolution.equals(str)) {
                	is720p = true;
                	break;
                }
            }
        }

        return is720p;
    }
    
    public static boolean is1080p(AlbumInfo albumInfo) {
        boolean is1080p = false;
        final String resolution = "5";
        final String resolution2 = "6";
        if (albumInfo.streamVer != null) {
            String[] stream_ver_array = albumInfo.streamVer.split(",");
            for (String str : stream_ver_array) {
                // Either "5" or "6" counts, so "2,6" returns true.
                if (resolution.equals(str) || resolution2.equals(str)) {
                	is1080p = true;
                	break;
                }
            }
        }

        return is1080p;
    }

}
