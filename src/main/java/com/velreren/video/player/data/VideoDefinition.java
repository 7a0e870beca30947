/*
 * Builds the list of definitions a video is offered in from server codes, keeping first-seen order
 * and dropping repeats and unknown codes. It picks the lowest and highest by enum order and joins
 * the codes into a string. A single static setting, shared across all instances, holds the user's
 * chosen definition.
 */
package com.velreren.video.player.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The definitions a video is offered in, and the definition the user chose for all videos.
 */
public class VideoDefinition {
    /**
     * Null until setDefinitionSetting is called.
     */
    private static Definition sDefinitionSetting;

    private final List<Definition> mDefinitions = new ArrayList<Definition>();

    public VideoDefinition(int[] values) {
        for (int value : values) {
            Definition d = Definition.get(value);
            // For example, the codes {2, 4, 2, 99} give [HIGH, 720P]: the repeated 2 and the
            // unknown 99 are dropped.
            if (d != Definition.DEFINITON_UNKNOWN && !mDefinitions.contains(d)) {
                mDefinitions.add(d);
            }
        }
    }

    public static Definition getDefinitionSetting() {
        return sDefinitionSetting;
    }

    public static void setDefinitionSetting(Definition definition) {
        sDefinitionSetting = definition;
    }

    /**
     * This is the live list, so changing it also changes the results of contains and of the lowest
     * and highest lookups.
     */
    public List<Definition> getDefinitions() {
        return mDefinitions;
    }

    public boolean contains(Definition definition) {
        return mDefinitions.contains(definition);
    }

    /** Definitions rank in the order Definition declares them, not by their codes (4K is 10, 720P H265 is 11). */
    public Definition getLowestDefinition() {
        // Stays null when no known definition was given.
        Definition lowest = null;
        for (Definition d : mDefinitions) {
            if (lowest == null || d.compareTo(lowest) < 0) {
                lowest = d;
            }
        }
        return lowest;
    }

    public Definition getHighestDefinition() {
        Definition highest = null;
        for (Definition d : mDefinitions) {
            // For [720P H265, 4K] this picks 4K, because 4K is declared after 720P H265.
            if (highest == null || d.compareTo(highest) > 0) {
                highest = d;
            }
        }
        return highest;
    }

    public String getDefinitionString() {
        StringBuilder sb = new StringBuilder();
        for (Definition d : mDefinitions) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            // Appends codes rather than names, so [HIGH, 720P] becomes "2,4", and an empty list
            // gives "".
            sb.append(d.getValue());
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return "VideoDefinition{" + getDefinitionString() + "}";
    }
}
