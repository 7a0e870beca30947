/*
 * Wraps a single IconList under the field name icon_list.
 */
package com.velreren.user.passport.model;

/**
 * 用户图像
 */
public class UserIconList 
{
	public IconList icon_list;
}
