package com.velreren.video.ui.album4.pingback.click;

import com.velreren.video.utils.LogUtils;

import java.util.Map;
import java.util.TreeMap;

/** A click pingback of the album pages, built field by field (numeric field ids); it is logged. */
public class ClickPingbackBuilder {
    private final Map<Integer, String> mFields = new TreeMap<Integer, String>();

    public ClickPingbackBuilder add(int field, String value) {
        mFields.put(field, value);
        return this;
    }

    public void send() {
        LogUtils.d("ClickPingback", mFields);
    }
}
