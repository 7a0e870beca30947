package com.velreren.tvapi.tv2.model;

import java.util.ArrayList;
import java.util.List;
import com.velreren.tvapi.type.ChannelType;

/** Stand-in for the maker's client library (com.velreren.tvapi): a channel of the catalog: its tiles, its tag menu and its recommended pools. */
public class Channel implements java.io.Serializable {
    public String id;
    public String qipuId;
    public String name;
    public String picUrl;
    public String icon;
    public String back;
    /** 1 real channel, 2 virtual (a topic made of other channels' albums). */
    public int type = 1;
    /** Tile layout: 1 horizontal pictures, else vertical posters. */
    public int spec;
    public String layout;
    /** The tag menu: groups of tags the channel's albums can be filtered by. */
    public List<TwoLevelTag> tags = new ArrayList<TwoLevelTag>();
    public List<ChannelPool> pools = new ArrayList<ChannelPool>();

    public List<ChannelPool> getChannelPoolsList() {
        return pools;
    }

    public ChannelType getChannelType() {
        return type == 2 ? ChannelType.VIRTUAL_CHANNEL : ChannelType.REAL_CHANNEL;
    }
}
