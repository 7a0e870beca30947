/*
 * Message payload holding the sending User plus content text, video ids, an image URL and a
 * duration.
 */
package com.velreren.video.messagecenter.model;

public class Data {
	public User user;
	public String content;
	public String tv_id;
	public String image_url;
	public String vid;
	public String duration;
}
