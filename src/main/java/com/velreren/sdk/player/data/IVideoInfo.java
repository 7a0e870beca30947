/*
 * Declares read-only video details for UI display: definition, play order, source type and name.
 * It also has behind-the-scenes, preview and push flags, and live start time, end time and name.
 */
package com.velreren.sdk.player.data;

import com.velreren.sdk.player.SourceType;

/**
 * 视频的基本信息
 * 用户可以据此来设定UI界面显示，例如主标题、视频格式等
 */
public interface IVideoInfo {
    /**
     * 取得当前视频清晰度
     */
    int getDefinition();

    /**
     * 是否是花絮
     */
    boolean isFlower();

    /**
     * 是否为预览视频
     */
    boolean isPreview();

    /**
     * 返回播放顺序
     */
    int getPlayOrder();

    /**
     * 源的类型
     */
    SourceType getSourceType();
    
    /**
     * 返回视频的名字
     */
    String getVideoName();
    
    /**
     * 是否为推送视频
     */
    public boolean isPush();
    /**
     * 返回直播时间
     */
    public long getLiveStartTime();
    public long getLiveEndTime();
    public String getLiveName();
}
