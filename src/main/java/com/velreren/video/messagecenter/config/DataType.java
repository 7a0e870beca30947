/*
 * Lists kinds of message data, each tied to a fixed integer code from 0 through 7, read through
 * getDataTypeValue.
 */
package com.velreren.video.messagecenter.config;

public enum DataType {

    //消息
    MESSSGE(0),
    //图片
    PIC(1),
    //视频
    VIDEO(2),
    //游戏
    GAME(3),
    ALBUM(4),
    HISTORY(5),
    DEFAULT(6),
    PHONEBIND(7);

    private int value;

    private DataType(int value) {
        this.value = value;
    }

    public int getDataTypeValue() {
        return value;
    }
}
