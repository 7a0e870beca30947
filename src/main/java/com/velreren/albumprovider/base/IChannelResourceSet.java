package com.velreren.albumprovider.base;

/** A channel's recommended resource labels. */
public interface IChannelResourceSet extends IAlbumSet {
}
