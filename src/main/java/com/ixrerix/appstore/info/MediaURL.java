/*
 * Holds a media type string and its URL, both kept as unchecked Strings.
 */
package com.ixrerix.appstore.info;

public class MediaURL {
	public String type;
	
	public String url;
}
