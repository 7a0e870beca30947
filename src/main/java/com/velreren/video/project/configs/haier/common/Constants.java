/*
 * Shared string constants: the file name of the start-screen image and three fixed channel ids,
 * kept as strings.
 */
package com.velreren.video.project.configs.haier.common;

public class Constants {
	
	public static final String START_SCREEN_IMAGE_NAME = "start_screen_image.jpg";
	
	// 频道的约定id
	public static final String CHANNEL_CINEMA = "100003";
	public static final String CHANNEL_1080P = "33";
	public static final String CHANNEL_7DAY = "100004";
	
}
