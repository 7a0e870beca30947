/*
 * Plain holder of public fields with no methods; credit is a long and remindMessageNum an int, and
 * every other field is a String.
 */
package com.ixrerix.appstore.info;

public class MyAppInfo {
	public long credit;
	
	public String rowState;
	
	public int remindMessageNum;
	
	public String topShow;
	
	public String appId;
	
	public String uid;
	
	public String lastUpdate;
	
	public String astLoginTime;
	
	public String appPlatform;
	
	public String installTime;
	
	public String installSource;
	
	public String appType;
	
	public String deviceId;
	
	public String ppsAppId;
}
