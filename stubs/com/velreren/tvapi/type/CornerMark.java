package com.velreren.tvapi.type;

/** Stand-in for the maker's client library (com.velreren.tvapi): the mark in a tile's corner. */
public enum CornerMark {
    CORNERMARK_NO, CORNERMARK_VIP, CORNERMARK_SINGLEPAY, CORNERMARK_EXCLUSIVEPLAY, CORNERMARK_3D, CORNERMARK_4K
}
