/*
 * Carries a code, a message and a list of AppCollection entries.
 */
package com.ixrerix.appstore.info;

import java.util.ArrayList;

public class AppsCollectionResponse {
	public String code;
	
	public String msg;
	
	public ArrayList<AppCollection> data;
}
