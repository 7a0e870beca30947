package com.velreren.tvapi.vrs.model;

import com.velreren.tvapi.tv2.model.Channel;

/** Stand-in for the maker's client library (com.velreren.tvapi): a channel of the "i watch" list: a recommendation stream of a channel (type 1) or a play list (type 2). */
public class IChannelItem extends Channel {
    public String title;
    public String image;
    /** The channel the item draws from, and its play list (for a play list item). */
    public String channelId;
    public String plId;
    /** 2 for vertical pictures. */
    public int style;
    public int top;

    public boolean isTop() {
        return top == 1;
    }
}
