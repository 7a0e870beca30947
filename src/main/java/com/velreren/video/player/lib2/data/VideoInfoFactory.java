/*
 * Turns an IVideo into the matching IVideoInfo: a LiveVideoInfo when the provider's source type is
 * LIVE, otherwise a VodVideoInfo, choosing the display name first.
 */
package com.velreren.video.player.lib2.data;

import com.velreren.sdk.player.SourceType;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.IVideoInfo;
import com.velreren.video.player.lib2.utils.SysUtils2;
import com.velreren.video.player.lib2.utils.TextUtils2;

public final class VideoInfoFactory {
    public static IVideoInfo create(IVideo video) {
        String name = video.getAlbumName();
        String tvName = video.getTvName();
        // The album name is the fallback; a tvName that TextUtils2 does not report as empty
        // replaces it.
        if(!TextUtils2.isAllEmpty(new String[]{tvName})){
            name = tvName;
        }

        if(video.getProvider().getSourceType() == SourceType.LIVE) {
            // Flower is true if the album says so or the server clock is still before the video's
            // live start; server time 1000 and start 2000 gives true.
            return new LiveVideoInfo(name, video.getCurrentBitStream().getValue(), video.getProvider().getSourceType(),
                    video.getAlbum().isFlower() || SysUtils2.getServerTimeMillis() < video.getLiveStartTime(), video.getProvider().getLiveVideo().getLiveStartTime(),
                    video.getProvider().getLiveVideo().getLiveEndTime(), video.getProvider().getLiveVideo().getAlbumName(), video.getProvider().getLiveVideo().isLiveVipShowTrailer());
        }else{
            // Play order is passed only when tvName is empty; an episode with its own name gets 0.
            return new VodVideoInfo(name, video.getCurrentBitStream().getValue(), TextUtils2.isAllEmpty(new String[]{tvName})? video.getPlayOrder():0, video.getProvider().getSourceType(),
                    video.isPreview());
        }
    }

}
