/*
 * Holds the album info and page index reported by page-show pingbacks.
 */
package com.velreren.video.ui.star.pingback;

import com.velreren.video.ui.album4.model.AlbumInfoModel;

public class PageShowModel {

    public AlbumInfoModel albumInfo;

    public long pageIndex;
}
