/*
 * Pages that can open a video, coded 0 to 2. CloudMessage.getPageType chooses among them.
 */
package com.velreren.video.messagecenter.center.config.enumeration;

public enum PageType
{
    // 播放页，PGC详情页,用户上传的视频的详情页
    PLAY(0),
    DETAIL_COMMON(1),
    DETAIL_SOURCE(2);

    private int value;

    private PageType(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

}
