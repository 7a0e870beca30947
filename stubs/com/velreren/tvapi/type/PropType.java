package com.velreren.tvapi.type;

/** Stand-in for the maker's client library (com.velreren.tvapi): what a channel page shortcut opens. */
public enum PropType {
    TVTAG(1), PLAYLIST(2), CHANNEL(3), VIRCHANNEL(4), FUNCTION(5);

    private final int mValue;

    PropType(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }
}
