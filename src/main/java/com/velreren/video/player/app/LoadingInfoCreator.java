package com.velreren.video.player.app;

import android.os.Bundle;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.ui.LoadingInfo;
import com.velreren.video.utils.DataUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils;

/**
 * Helper class to create the {@link LoadingInfo} data needed by loading panel.
 * 
 */
public class LoadingInfoCreator {

    private static final String TAG = "LoadingInfoCreator";

    /**
     * Create the loading info data from a bundle.
     * 
     * @param videoInfo bundle holding the video info
     * @return loading info, or null if videoInfo is null
     */
    public static LoadingInfo createFrom(Bundle videoInfo) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "createFrom(" + videoInfo + ")");
        }

        LoadingInfo loadingInfo = null;

        if (videoInfo != null) {
            // An Album stored under "albumInfo" takes precedence. The loose bundle keys are read
            // only when it is absent.
            Album albumInfo = (Album) videoInfo.getSerializable("albumInfo");

            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "createFrom() " + DataUtils.albumInfoToString(albumInfo));
            }

            if (albumInfo != null) {
                String videoName = albumInfo.getAlbumSubName();
                String name = albumInfo.getAlbumSubTvName();

                // The sub tv name replaces the sub name only when it is non-empty.
                if (!StringUtils.isEmpty(name)) {
                    videoName = name;
                }

                // Play order is always 0 when the info comes from an Album.
                loadingInfo = new LoadingInfo(videoName, 0);
                loadingInfo.setIsExclusive(albumInfo.isExclusivePlay());
                loadingInfo.setIsVip(albumInfo.isPurchase());
                loadingInfo.setIs3d(albumInfo.is3D());
            } else {
                // This may be null if the key is absent.
                String videoName = videoInfo.getString("album_name");
                int playOrder = 0;

                // This path never calls setIs3d, so the 3D flag keeps LoadingInfo's default. A
                // missing boolean key reads as false.
                loadingInfo = new LoadingInfo(videoName, playOrder);
                loadingInfo.setIsExclusive(videoInfo.getBoolean("album_exclusive"));
                loadingInfo.setIsVip(videoInfo.getBoolean("albumvip"));
            }
        }

        return loadingInfo;
    }

    /**
     * Create the loading info data from a video
     * 
     * @param video video
     * @return loading info, or null if video is null
     */
    public static LoadingInfo createFrom(IVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "createFrom(" + video + ")");
        }

        LoadingInfo loadingInfo = null;

        if (video != null) {
            String videoName = video.getAlbumName();
            String name = video.getTvName();

            // The tv name wins over the album name whenever it is non-empty.
            if (!StringUtils.isEmpty(name)) {
                videoName = name;
            }

            // the play order is only passed when there is no tv name; otherwise 0
            int playOrder = StringUtils.isEmpty(name) ? video.getPlayOrder() : 0;

            loadingInfo = new LoadingInfo(videoName, playOrder);
            loadingInfo.setIsExclusive(video.isExclusive());
            loadingInfo.setIsVip(video.isVipAlbum());
            loadingInfo.setIs3d(video.is3D());
        }

        return loadingInfo;
    }
}
