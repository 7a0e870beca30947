/*
 * Holds one mid-ad pause position in milliseconds and its triggered flag.
 */
package com.iqiyi.player.systemplayer;

/**
 * 中插广告暂停坐标
 */
public class AdCuePoint {

	public int msec;//中插广告暂停位置，单位为毫秒
	public boolean triggered;//是否已触发
	public AdCuePoint(){
		msec = 0;
		triggered = false;
	}
}
