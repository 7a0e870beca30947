/*
 * Static helpers for the open-play commands: result bundles built by ResultBundles, the user a
 * request acts for, a full-screen flag shared across threads, and conversion between the server's
 * Album and ChannelLabel models and the SDK's Media types. findAlbum reads the server answer right
 * after TVApi.albumInfo.callSync returns, so it relies on the callback having run by then.
 */
package com.velreren.video.openplay.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.velreren.tv.client.data.Album;
import com.velreren.tv.client.data.Media;
import com.velreren.tv.client.data.Video;
import com.velreren.tvapi.tv2.TVApi;
import com.velreren.tvapi.tv2.result.ApiResultAlbum;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.system.preference.PassportPreference;
import com.velreren.video.ui.myaccount.prefs.AccountPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the open-play interface: results, and the program's albums as other apps see them.
 */
public class OpenApiUtils {
    /**
     * Volatile, so a value set on one thread is seen by readers on another; it starts false, that
     * is, in the window.
     */
    private static volatile boolean sFullScreen;

    public static boolean isVipUser(Context context) {
        return AccountPrefs.isVipMember(context);
    }

    /** Whether outside apps want the player full screen (else in its window). */
    public static void setScreenScale(boolean isFullScreen) {
        sFullScreen = isFullScreen;
    }

    public static boolean isFullScreen() {
        return sFullScreen;
    }

    public static Bundle createResultBundle(int code) {
        return ResultBundles.createResult(code);
    }

    public static Bundle createResultBundle(int code, Intent intent) {
        // The Intent is stored as the result's Parcelable data.
        return ResultBundles.createResultWithData(code, intent);
    }

    /** Whom user requests are for: the signed-in user (by cookie), or the device's own user id. */
    public static String getUserId(Context context, boolean anonymous) {
        // True gives the client's default user id, false the passport cookie.
        return anonymous ? QiyiVideoClient.get().getDefaultUserId() : PassportPreference.getCookie(context);
    }

    public static ArrayList<Media> createSdkMediaList(List<com.velreren.tvapi.tv2.model.Album> albums, int maxCount) {
        ArrayList<Media> list = new ArrayList<Media>();
        // Stops at the shorter of the list and maxCount: 5 albums with maxCount 3 give the first
        // 3, and null albums or maxCount 0 give an empty list.
        for (int i = 0; albums != null && i < albums.size() && i < maxCount; i++) {
            list.add(createSdkMedia(albums.get(i)));
        }
        return list;
    }

    /** The program's album of a media an outside app names (playing its video), or null. */
    public static com.velreren.tvapi.tv2.model.Album findAlbum(Media media) {
        if (media == null) {
            return null;
        }
        String id = media.getId();
        // An Album carrying a video id is looked up by that id instead: an album with id "a1" and
        // video id "v9" queries "v9".
        if (media instanceof Album && ((Album) media).getVideoId() != null) {
            id = ((Album) media).getVideoId();
        }
        ServerAnswer<ApiResultAlbum> answer = new ServerAnswer<ApiResultAlbum>();
        TVApi.albumInfo.callSync(answer, id);
        // A failed call leaves the answer null and gives null; a success gives its data, which may
        // itself be null.
        return answer.get() == null ? null : answer.get().data;
    }

    public static Media createSdkMedia(com.velreren.tvapi.tv2.model.Album album) {
        // Always gives an SDK Album: qpId becomes its id and tvQid its video id.
        Album media = new Album();
        media.setId(album.qpId);
        media.setVideoId(album.tvQid);
        media.setTitle(album.name);
        media.setPicUrl(album.pic);
        return media;
    }

    public static Media createSdkMedia(ChannelLabel label) {
        // Only a label with a video and no album qipu id becomes a Video, with the video's tvQid
        // as id and its qpId as album id.
        if (label.getVideo() != null && label.albumQipuId == null) {
            Video video = new Video();
            video.setId(label.getVideo().tvQid);
            video.setAlbumId(label.getVideo().qpId);
            video.setTitle(label.name);
            video.setPicUrl(label.imageUrl);
            return video;
        }
        // Otherwise an Album: id is the album qipu id or, without one, the label id, and video id
        // is the video's tvQid or null.
        Album album = new Album();
        album.setId(label.albumQipuId != null ? label.albumQipuId : label.id);
        album.setVideoId(label.getVideo() == null ? null : label.getVideo().tvQid);
        album.setTitle(label.name);
        album.setPicUrl(label.imageUrl);
        return album;
    }
}
