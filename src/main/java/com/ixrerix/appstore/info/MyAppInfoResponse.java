/*
 * Wraps one MyAppInfo as data together with a response code and message.
 */
package com.ixrerix.appstore.info;

public class MyAppInfoResponse {
	public String code;
	
	public String msg;
	
	public MyAppInfo data;
}
