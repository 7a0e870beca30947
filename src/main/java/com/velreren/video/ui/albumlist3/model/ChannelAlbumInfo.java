/*
 * Plain data holder for one album cell in a channel list: the album, its corner-badge data, and
 * the text for either a vertical or a horizontal layout, with isVertical telling which set
 * applies.
 */
package com.velreren.video.ui.albumlist3.model;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.tvapi.vrs.model.ChannelPlayListLabel;

import java.io.Serializable;

/**
 * Serializing an instance also serializes the referenced Album and label objects, so their classes
 * must be serializable as well.
 */
public class ChannelAlbumInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	/******角标RES ID******/
	public int cornerDrawableId;
    /***一级角标信息 *****/
	public ChannelLabel channelLabel;
	/***二级角标信息**** */
	public ChannelPlayListLabel playListLabel;
	/**内部推广频道 角标信息*/
	public String convertImageUrl;
	/***专辑实体类对象****/
	public Album albumInfo;
	//Vertical字段
	public String vertical_name;
	public String vertical_des;
	//Horizontal字段
	public String horizontal_name;
	public String horizontal_date;
	public String horizontal_len;
	public String horizontal_des;
	//是否是竖图
	public boolean isVertical;
}
