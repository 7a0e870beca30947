/*
 * Serializable description of what to play: video source type, album, TV and video ids, and
 * requested definition.
 */
package com.velreren.sdk.player.simplesdk;

import com.velreren.sdk.player.BitStream;

import java.io.Serializable;

public interface IPlaybackInfo extends Serializable {

    public int getVideoSource();

    public String getAlbumId();

    public String getTvId();

    public String getVid();

    public BitStream getDefinition();

}
