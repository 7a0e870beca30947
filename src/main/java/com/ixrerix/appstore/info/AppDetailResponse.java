/*
 * Wraps one AppDetail as data alongside a response code and message.
 */
package com.ixrerix.appstore.info;

public class AppDetailResponse {
	public String code;
	
	public String msg;
	
	public AppDetail data;
}
