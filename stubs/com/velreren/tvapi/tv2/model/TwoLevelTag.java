package com.velreren.tvapi.tv2.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's client library (com.velreren.tvapi): a group of a channel's tag menu (for example "Genre"). */
public class TwoLevelTag implements java.io.Serializable {
    /** Group name. */
    public String sn;
    public List<ThreeLevelTag> tags = new ArrayList<ThreeLevelTag>();
}
