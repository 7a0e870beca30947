package com.velreren.tvapi.type;

/** Stand-in for the maker's client library (com.velreren.tvapi): what an item of a resource group is. */
public enum ResourceType {
    ALBUM, VIDEO, COLLECTION, LIVE, DIY;

    /** The type named, or DIY for a name not known. */
    public static ResourceType from(String name) {
        for (ResourceType t : values()) {
            if (t.name().equalsIgnoreCase(name)) {
                return t;
            }
        }
        return DIY;
    }
}
