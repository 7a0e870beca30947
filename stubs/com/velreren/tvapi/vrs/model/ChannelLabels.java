package com.velreren.tvapi.vrs.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's client library (com.velreren.tvapi): a resource group: its tiles (items), and for a filtered request the tiles kept (clist). */
public class ChannelLabels {
    public String id;
    public String name;
    public List<ChannelLabel> items = new ArrayList<ChannelLabel>();
    public List<ChannelLabel> clist = new ArrayList<ChannelLabel>();
}
