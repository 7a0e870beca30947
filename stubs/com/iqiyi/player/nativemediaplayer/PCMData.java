package com.iqiyi.player.nativemediaplayer;

import java.nio.ByteBuffer;

/** Stand-in for the native media player library (its Java-side types; the native code is not here): a block of decoded audio handed to the native side. */
public class PCMData {
    public final ByteBuffer buf;
    public final int len;

    public PCMData(ByteBuffer buf, int len) {
        this.buf = buf;
        this.len = len;
    }
}
