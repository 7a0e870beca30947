package com.velreren.video.player.lib.data;

import com.velreren.tv.client.plugin.player.BitStream;

/**
 * One stream (definition) of a video the player can play.
 */
public class QiyiBitStream extends BitStream {
    public QiyiBitStream(int value) {
        super(value);
    }
}
