package com.velreren.video.common.constants;

import com.velreren.video.common.configs.ServerConfig;

public class CommonConstants {
	// 第一栏频道
	public static final int[] MAIN_CHANNEL_IDS = ServerConfig.TILE_INDEX_CHANNEL_ID;
	// 专题id: the content server's subject (virtual) channels
	public static final int[] SUBJECT_CHANNEL_IDS = new int[] { 1000001, 1000002, 1000003 };
}
