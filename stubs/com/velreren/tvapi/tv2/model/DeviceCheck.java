package com.velreren.tvapi.tv2.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's client library (com.velreren.tvapi): the answer to a device check: the newest app version and how to get it. */
public class DeviceCheck {
    public String version;
    public String tip;
    public String url;
    /** 0 none, 1 optional, 2 forced. */
    public int upgradeType;
    /** The resource groups of the home page, in order. */
    public List<ResId> homeResId = new ArrayList<ResId>();

    public boolean hasUpdateVersion() {
        return upgradeType != 0 && url != null && !url.isEmpty();
    }
}
