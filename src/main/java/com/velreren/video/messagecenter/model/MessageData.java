/*
 * Pairs a total count with a list of CloudMessage objects and can convert that list into Album
 * objects.
 */
package com.velreren.video.messagecenter.model;

import com.velreren.tvapi.tv2.model.Album;

import java.util.ArrayList;
import java.util.List;

public class MessageData {
	public int total = 0;
	public List<CloudMessage> msgList;
	
	public MessageData() {
		
	}
	
	public MessageData(int total, List<CloudMessage> msgList) {
		this.total = total;
		this.msgList = msgList;
	}
	
	/**
	 * Returns null rather than an empty list when msgList is null or empty. Otherwise it builds
	 * one Album per message, copying the name, ids, picture and length.
	 */
	public List<Album> getAlbumList() {
		List<Album> albumList = null;
		if (null != msgList && msgList.size() > 0) {
			albumList = new ArrayList<Album>();
			for (CloudMessage msg : msgList) {
				Album album = new Album();
				album.name = msg.vName;
				album.tvQid = msg.vTvid;
				album.qpId = msg.vTvid;
				album.tvPic = msg.vPic;
				album.pic = msg.vPic;
				album.len = msg.vLen;
				albumList.add(album);
			}
		}
		return albumList;
	}
}
