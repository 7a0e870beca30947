/*
 * Reply envelope for user images: code, message and a UserIconList, all null until set.
 */
package com.velreren.user.passport.model;

public class UserIcon 
{
	public String code;

	public String msg;
	
	public UserIconList data;
}
