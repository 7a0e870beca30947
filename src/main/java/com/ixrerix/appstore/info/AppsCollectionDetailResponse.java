/*
 * Wraps one AppsCollectionDetail as data with a response code and message.
 */
package com.ixrerix.appstore.info;

public class AppsCollectionDetailResponse {
	public String code;
	
	public String msg;
	
	public AppsCollectionDetail data;
}
