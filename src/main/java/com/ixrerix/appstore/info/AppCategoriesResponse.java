/*
 * Groups a response code, message, integer next value and a list of AppCategory items.
 */
package com.ixrerix.appstore.info;

import java.util.ArrayList;

public class AppCategoriesResponse {
	public String code;
	
	public String msg;
	
	public int next;
	
	public ArrayList<AppCategory> data;
}
