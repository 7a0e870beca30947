package com.iqiyi.player.nativemediaplayer;

/** Stand-in for the native media player library (its Java-side types; the native code is not here): an error the native player reports, by its code (0: none). */
public class PumaError {
    public int puma_error_code;

    @Override
    public String toString() {
        return "PumaError{" + puma_error_code + "}";
    }
}
