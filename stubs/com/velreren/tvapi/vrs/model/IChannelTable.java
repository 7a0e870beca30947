package com.velreren.tvapi.vrs.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's client library (com.velreren.tvapi): the "i watch" list of a tab. */
public class IChannelTable {
    public String id;
    public String playViewImage;
    public List<IChannelItem> items = new ArrayList<IChannelItem>();
}
