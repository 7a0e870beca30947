/*
 * Holds a key and value pair that is set once in the constructor and never changes.
 */
package com.velreren.pingback;

/** One named value that a pingback carries. */
public class PingbackItem {
    private final String mKey;
    private final String mValue;

    public PingbackItem(String key, String value) {
        mKey = key;
        mValue = value;
    }

    public String getKey() {
        return mKey;
    }

    public String getValue() {
        return mValue;
    }
}
