/*
 * Maps column keys to the lowercase column-name text that toString returns.
 */
package com.velreren.video.messagecenter.config;

public enum Column {
	ISREAD("is_read"), File_ID("file_id");
	private String text;
	
	Column(String text) {
		this.text = text;
	}
	
	@Override
	public String toString() {
		return text;
	}
}
