/*
 * Plain holder for one often-watched channel's display data: its name and picture, plus the
 * current and next programme with their start times.
 */
package com.velreren.video.ui.home.live.smit.view;

public class OftenWatchChannelInfo {
	public String  mChannelName;			//频道名称
	public String  mChannelPic;				//频道图片
	public String  mCurrentPlayProgramName;	//当前播放节目名称
	public String  mNextPlayProgramName;	//下一个播放节目名称
	public String  mCurrentprogramStartTime;//播放当前节目的开始时间
	public String  mNextProgramStartTime;	//下一个播放节目的开始时间
}
