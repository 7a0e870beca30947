/*
 * Numbers the URL types for startCheckPlay's checkPlayType; pass getValue(), which starts at 1,
 * not the ordinal.
 */
package com.velreren.cdnlagreport;

public enum CheckFileType {

	// 自定义枚举类型
	TYPE_F4V (1), 
	TYPE_MP4 (2),
	TYPE_M3U8 (3),
	TYPE_TS (4),
	TYPE_MAX (5);

	private CheckFileType(int value) {
		this.value = value;
	}
	
	public int getValue(){
		return this.value;
	}
	
	private int value;
}
