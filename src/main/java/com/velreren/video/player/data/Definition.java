/*
 * Maps the numeric vd codes the server sends to picture definitions, each carrying a display name.
 * The declaration order is the order compareTo ranks constants by, so reordering the constants
 * changes which definition counts as lowest or highest.
 */
package com.velreren.video.player.data;

import android.content.Context;

/**
 * Picture definitions by the vd code the server gives each stream.
 */
public enum Definition {
    DEFINITON_UNKNOWN(-1, "unknown"),
    DEFINITON_SMOOTH(1, "smooth"),
    DEFINITON_HIGH(2, "high"),
    DEFINITON_720P(4, "720P"),
    DEFINITON_1080P(5, "1080P"),
    DEFINITON_720P_H265(11, "720P H265"),
    DEFINITON_4K(10, "4K");

    private final int value;
    private final String name;

    private Definition(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /**
     * The context is unused, so this returns the same name as getName().
     */
    public String getName(Context context) {
        return name;
    }

    public static Definition get(int value) {
        for (Definition d : values()) {
            if (d.value == value) {
                return d;
            }
        }
        // An unmatched code such as 3 gives DEFINITON_UNKNOWN rather than null, so callers can
        // compare the result safely.
        return DEFINITON_UNKNOWN;
    }
}
