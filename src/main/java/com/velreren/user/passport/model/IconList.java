/*
 * Holds three user image strings named l, m and s, all null until set.
 */
package com.velreren.user.passport.model;

/**
 * 用户图像
 */
public class IconList 
{
	public String l;

	public String m;
	
	public String s;
}
