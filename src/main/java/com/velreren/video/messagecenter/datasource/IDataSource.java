/*
 * Contract for a message-center data source. It covers device and bind identifiers, fetching
 * messages by DataType with per-type unread counts, paged history, the newest cloud message, an
 * init listener and two ways to start playback.
 */
package com.velreren.video.messagecenter.datasource;

import com.velreren.video.messagecenter.center.IDataCallback;
import com.velreren.video.messagecenter.center.config.enumeration.DataType;
import com.velreren.video.messagecenter.center.model.CloudMessage;
import com.velreren.video.messagecenter.center.model.MessageData;

public interface IDataSource {
	
	public String getDeviceIdSource();
	public String getBindCode();
	
	/**
	 * Results are handed to the callback, not returned.
	 */
	public void getData(DataType type, int unReadNum, int totalNum, IDataCallback callback);
	/**
	 * Takes a callback and also returns a MessageData; the contract alone does not fix which one
	 * carries the result.
	 */
	public MessageData getHistory(int from, int count, IDataCallback callback);
	public CloudMessage getNewestInfo();
	
	public int getUnreadCount(DataType type);
	public void clearUnread(DataType type);
	
	public void setInitListener(IInitListener listener);
	
	public void startPlayer(String tvid, String albumid, String title, String url, int startPosition, int duration, int vt);
	public void startPlayer(String albumid, int cid, String channelUrl);
}
