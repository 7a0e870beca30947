/*
 * File metadata holding the sha1_4k string and a duration, which default to empty and zero.
 */
package com.velreren.video.messagecenter.model.tvassistant;

public class FileMeta {
	public String sha1_4k = "";
	public long duration = 0;
}
