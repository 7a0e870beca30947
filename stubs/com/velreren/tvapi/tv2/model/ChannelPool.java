package com.velreren.tvapi.tv2.model;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's client library (com.velreren.tvapi): a pool of a channel's front page: shortcut props and a resource group. */
public class ChannelPool implements java.io.Serializable {
    /** Resource group (label list) of the pool's videos. */
    public String poolResId;
    /** The name its label has in the channel's list; none for the channel's own 推荐 pool. */
    public String name;
    public List<Prop> props = new ArrayList<Prop>();
}
