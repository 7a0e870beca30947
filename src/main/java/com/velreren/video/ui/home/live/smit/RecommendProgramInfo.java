/*
 * Holds one program of a recommended channel; getChannelProgramInfo reads mProgramStartTime as
 * epoch seconds and treats mChannelPicShape "r" as picture-only.
 */
package com.velreren.video.ui.home.live.smit;

import java.io.Serializable;

public class RecommendProgramInfo implements Serializable{

    private static final long serialVersionUID = 1L;

    public String mProgramName;  // 节目名称 . 例如: 中国新闻说

    public String mProgramStartTime;   //节目开始时间

    public String mChannelName;      //频道名称

    public String mChannelPic;   //频道图标

    public String mProgramPoster;   //节目海报

    public String mChannelPicShape;    //频道封面类型
}
