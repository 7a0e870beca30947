/*
 * Combines an integer total, an AppCollection album and a list of AppCollectionDetail entries.
 */
package com.ixrerix.appstore.info;

import java.util.ArrayList;

public class AppsCollectionDetail {
	public int total;
	
	public AppCollection album;
	
	public ArrayList<AppCollectionDetail> list;
}
