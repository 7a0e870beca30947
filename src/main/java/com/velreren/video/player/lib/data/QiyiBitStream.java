package com.velreren.video.player.lib.data;

import android.content.Context;

import com.velreren.tv.client.plugin.player.BitStream;
import com.velreren.video.player.data.Definition;

import java.util.ArrayList;
import java.util.List;

/**
 * One stream (definition) of a video the player can play. Two streams of the same value are
 * equal, so a video's stream is found in its list.
 */
public class QiyiBitStream extends BitStream {
    /** Every definition the player knows, in their order. */
    public static final List<QiyiBitStream> allStreams = new ArrayList<QiyiBitStream>();

    static {
        for (Definition definition : Definition.values()) {
            if (definition != Definition.DEFINITON_UNKNOWN) {
                allStreams.add(new QiyiBitStream(definition.getValue()));
            }
        }
    }

    public QiyiBitStream(int value) {
        super(value);
    }

    public com.velreren.video.player.data.Definition getDefinition() {
        return com.velreren.video.player.data.Definition.get(getValue());
    }

    public String getDisplayName(Context context) {
        return getDefinition().getName(context);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QiyiBitStream && ((QiyiBitStream) o).getValue() == getValue();
    }

    @Override
    public int hashCode() {
        return getValue();
    }
}
