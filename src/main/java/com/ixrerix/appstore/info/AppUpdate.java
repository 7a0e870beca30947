/*
 * Pairs integer update flags with the AppDetail.BasicInfo of the app.
 */
package com.ixrerix.appstore.info;

public class AppUpdate {
	public int need_update;
	
	public int update_type;
	
	public AppDetail.BasicInfo app_info;
}
