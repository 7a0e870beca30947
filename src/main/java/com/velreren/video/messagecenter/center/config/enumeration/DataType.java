/*
 * Message content kinds, each with a fixed integer code from 0 to 9 returned by getValue. The
 * codes follow declaration order, with LOCATION last at 9.
 */
package com.velreren.video.messagecenter.center.config.enumeration;

public enum DataType
{
    // 消息, 图片, 视频, 游戏, 专辑, 历史记录, 默认图片，绑定手机图片, PGC
    MESSSGE(0),
    PIC(1),
    VIDEO(2),
    GAME(3),
    ALBUM(4),
    HISTORY(5),
    DEFAULT(6),
    PHONEBIND(7),
    PGC(8),
    LOCATION(9);

    private int value;

    private DataType(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }
}
