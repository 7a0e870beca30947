package com.velreren.tvapi.vrs.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's client library (com.velreren.tvapi): how a video streams: its playlist (m3u8) and the definitions (vid list) it has. */
public class M3u8Info {
    /** The m3u8 URL, and the m3u8 text itself when the server sends it inline. */
    public String m3u;
    public String m3utx;
    /** Where the opening ends and the closing begins, in seconds. */
    public String head;
    public String tail;
    public List<Vid> vidl = new ArrayList<Vid>();

    /** The best definition at or below the given one, or -1. */
    public int getHighestVidFlag(int definition) {
        int best = -1;
        for (Vid v : vidl) {
            if (v.vd <= definition && v.vd > best) {
                best = v.vd;
            }
        }
        return best;
    }

    /** The lowest definition at or above the given one, or -1. */
    public int getLowestVidFlag(int definition) {
        int best = -1;
        for (Vid v : vidl) {
            if (v.vd >= definition && (best == -1 || v.vd < best)) {
                best = v.vd;
            }
        }
        return best;
    }
}
