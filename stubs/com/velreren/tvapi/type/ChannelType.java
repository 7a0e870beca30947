package com.velreren.tvapi.type;

/** Stand-in for the maker's client library (com.velreren.tvapi): a real channel, or a virtual one made of other channels' albums. */
public enum ChannelType {
    REAL_CHANNEL, VIRTUAL_CHANNEL
}
