/*
 * Wraps one AppUpdate as data together with a code and message.
 */
package com.ixrerix.appstore.info;

public class AppUpdateResponse {
	public String code;
	
	public String msg;
	
	public AppUpdate data;
}
