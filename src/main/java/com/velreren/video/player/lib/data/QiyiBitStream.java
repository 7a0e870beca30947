package com.velreren.video.player.lib.data;

import com.velreren.tv.client.plugin.player.BitStream;

/**
 * One stream (definition) of a video the player can play.
 */
public class QiyiBitStream extends BitStream {
    public QiyiBitStream(int value) {
        super(value);
    }

    public com.velreren.video.player.data.Definition getDefinition() {
        return com.velreren.video.player.data.Definition.get(getValue());
    }
}
