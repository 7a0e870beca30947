package com.velreren.tvapi.tv2.model;

/** Stand-in for the maker's client library (com.velreren.tvapi): the answer to a device check: the newest app version and how to get it. */
public class DeviceCheck {
    public String version;
    public String tip;
    public String url;
    /** 0 none, 1 optional, 2 forced. */
    public int upgradeType;

    public boolean hasUpdateVersion() {
        return upgradeType != 0 && url != null && !url.isEmpty();
    }
}
