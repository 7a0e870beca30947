/*
 * Content block of a PPQMessage, holding a timestamp, a user id and a file id.
 */
package com.velreren.video.messagecenter.model;

public class PPQContent {
	public long currentTime;
	public String uid;
	public String fileId;
}
