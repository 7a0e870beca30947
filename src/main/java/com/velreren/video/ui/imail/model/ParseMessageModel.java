/*
 * Holds a parsed message's sender, content and video type as public strings.
 */
package com.velreren.video.ui.imail.model;

public class ParseMessageModel {
	public String uid;
	public String senderName;
	public String senderIcon;
	public String content;
	public String videoType;
}
