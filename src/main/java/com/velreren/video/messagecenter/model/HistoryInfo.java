/*
 * Holds one playback-history record whose ten fields match CloudMessage's history fields one for
 * one.
 */
package com.velreren.video.messagecenter.model;

public class HistoryInfo {

	public String url;
	
	public String rsPath;
	
	public String type;
	
	public String provider;
	
	public String point;
	
	public long historyId;
	
	public Integer index;
	
	public String iconUrl;
	
	public String title;
	
	public String totalLength;
	
}
