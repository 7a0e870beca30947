/*
 * Sender profile carried in Data, holding a user id, an icon and a nickname.
 */
package com.velreren.video.messagecenter.model;

public class User {
	public String uid;
	public String icon;
	public String user_nick;
}
