package com.velreren.tvapi.type;

/** Stand-in for the maker's client library (com.velreren.tvapi): what an Album item is. */
public enum AlbumType {
    VIDEO, ALBUM, PLAYLIST, PEOPLE, LIVE;

    /** The type for Album.type's number (0 video, 1 album, 2 play list, 3 person, 4 live). */
    public static AlbumType valueOf(int type) {
        AlbumType[] all = values();
        return type >= 0 && type < all.length ? all[type] : VIDEO;
    }
}
