/*
 * Carries a code and a list of AppDetail.BasicInfo entries, with no message field.
 */
package com.ixrerix.appstore.info;

import java.util.ArrayList;

public class AppsInfoResponse {
	public String code;
	
	public ArrayList<AppDetail.BasicInfo> data;
}
