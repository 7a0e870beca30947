/*
 * Public mutable holder of mid-ad progress: ten buffered flags, ad time points, a buffering flag
 * and current play time.
 */
package com.iqiyi.player.systemplayer;

import java.util.ArrayList;
import java.util.List;

public class MidAdState {
	public MidAdState(){
		mid_ad_time_point_.clear();
		for(int i=0;i < 10;i ++){
			has_buffered_[i] = false;
		}
	}
	public boolean[] has_buffered_ = new boolean[10];
	public List<Integer> mid_ad_time_point_ = new ArrayList<Integer>();
	public boolean isbuffering_mid_ad = false;
	public int current_video_play_time = 0;
}
