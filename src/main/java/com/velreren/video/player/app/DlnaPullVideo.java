/*
 * Answers a multiscreen pull request by reporting the focused video's album id, episode tv id and
 * play time, then counts a pull event in statistics. When a video is present the tv id comes from
 * the episode matching the play order if there is one, and the play time from the focused info or,
 * when that is negative, from the video.
 */
package com.velreren.video.player.app;

import android.content.Context;

import com.velreren.multiscreen.dmr.model.PullVideo;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.baidu.BaiduStat;
import com.velreren.video.baidu.BaiduStatEvent;
import com.velreren.video.baidu.QiyiCustomEvent;
import com.velreren.video.player.ui.FocusedVideoInfo;
import com.velreren.video.player.utils.Utils;
import com.velreren.video.utils.LogUtils;

import org.apache.commons.lang3.StringUtils;

public class DlnaPullVideo {
    private static final String TAG = "DlnaPullVideo";
    public static void pullVideo(Context context, FocusedVideoInfo videoInfo) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "pullVideo("+videoInfo+")");
        }
        
        String vrsAlbumId = null;
        String vrsTvId = null;
        // Used only when no video is focused, and then never sent, since both ids stay null.
        String playtime = "-3";

        if (videoInfo.getVideo() != null) {
            vrsAlbumId = videoInfo.getVideo().getAlbumId();
            vrsTvId = videoInfo.getVideo().getTvId();
            int index = Utils.getEpisodeIndex(
                    videoInfo.getVideo().getEpisodes(),
                    videoInfo.getPlayOrder());
            // A negative index means no episode matched the play order, so the video's own tv id
            // is kept.
            if (index >= 0) {
                vrsTvId = ((Episode) videoInfo.getVideo().getEpisodes().get(index)).tvQid;
            }
            // A non-negative time from the focused info wins; otherwise 0 is used, replaced by the
            // video's own play time when the album ids are equal.
            if (videoInfo.getVideoPlayTime() >= 0) {
                playtime = String.valueOf(videoInfo.getVideoPlayTime());
            } else {
                playtime = "0";
                if (StringUtils.equals(vrsAlbumId,
                        videoInfo.getVideo().getAlbumId())) {
                    playtime = String.valueOf(videoInfo.getVideo().getVideoPlayTime());
                }
            }
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "pullVideo() vrsAlbumId="+vrsAlbumId+", vrsTvId="+vrsTvId+", playtime="+playtime);
        }
        // The reply needs both ids; the statistics event below is counted in every case, even when
        // no reply is sent.
        if ((vrsAlbumId != null) && (vrsTvId != null)) {
            PullVideo.get().setReply(vrsAlbumId, vrsTvId, playtime);
        }
        // statistics pullVideo event
        BaiduStatEvent qiyiCustomEvent = new BaiduStatEvent(
                QiyiCustomEvent.EVENT_ID.MULTISCREEN.getEventId(),
                QiyiCustomEvent.MULTISCREEN_LABEL.PULL.toString());
        BaiduStat.get().onCountEvent(context, qiyiCustomEvent);
    }
}
