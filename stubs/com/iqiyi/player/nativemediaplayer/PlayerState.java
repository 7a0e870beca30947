package com.iqiyi.player.nativemediaplayer;

/** Stand-in for the native media player library (its Java-side types; the native code is not here): the native core player's state, as a 15-bit value. */
public enum PlayerState {
    PS_Idle(0),
    PS_Playing(1);

    private final int value;

    private PlayerState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** A value that is not one of the states maps to PS_Idle. */
    public static PlayerState getObjectByValue(int value) {
        for (PlayerState s : values()) {
            if (s.value == value) {
                return s;
            }
        }
        return PS_Idle;
    }
}
