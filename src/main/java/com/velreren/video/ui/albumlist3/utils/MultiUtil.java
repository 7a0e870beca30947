/*
 * Builds the voice-command table for an album list page and answers pull-video requests.
 * onGetSceneAction registers each visible album into the given KeyValue by its name and by its
 * spoken order on the page, then adds fixed play phrases. replyMSNotify starts a history lookup
 * for pull-video requests only. The shared listener then posts the reply, with the resume time and
 * video id, onto the handler's thread.
 */
package com.velreren.video.ui.albumlist3.utils;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.velreren.albumprovider.base.IAlbumSource;
import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.multiscreen.dmr.model.PullVideo;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.multiscreen.model.KeyValue;
import com.velreren.video.ui.albumlist3.model.ChannelAlbumInfo;
import com.velreren.video.ui.albumlist3.voice.AlbumRunnable;
import com.velreren.video.ui.albumlist3.voice.KeyCodeRunnable;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayParams;

import java.util.List;

public class MultiUtil {
    private static final String TAG = "MultiUtil";
    /**
     * Bound to the looper of the thread that first loads this class, so the reply in
     * getPullVideoInfo runs on that thread rather than on whichever thread the history callback
     * arrives on.
     */
    static Handler mHandler = new Handler();
    /**
     * Both outcomes end in the same reply; on failure the history is passed as null, so the
     * album's own tvQid and a play time of 0 are sent.
     */
    public static CheckHistoryUtil.CheckHistoryListener checkHistoryListener = new CheckHistoryUtil.CheckHistoryListener() {

        @Override
        public void onSuccess(Context context, Album album, PlayParams playParams, Album albumHistory) {
            getPullVideoInfo(album, albumHistory);
        }

        @Override
        public void onFail(Context context, Album album, PlayParams playParams, ApiException e) {
            Log.e("MultiUtil", "MultiUtil---onFail--e:" + e);
            getPullVideoInfo(album, null);
        }
    };

    /*
     * multiscreen: register voice matches for the albums on the current page
     */
    public static void onGetSceneAction(Context context, List<ChannelAlbumInfo> albumList, IAlbumSource iAlbumSource, KeyValue in, int position,
            int mPageMode) {
        in.setSceneId("albumlist");
        // An empty list registers nothing and returns before the menu and play phrases are added.
        if (albumList.size() > 0) {
            // Eight albums per page, twelve when the page mode is 6; e.g., position 16 with 20
            // albums registers indices 16 to 19, then stops at the list end.
            int count = 8;
            if (mPageMode == 6) {
                count = 12;
            }
            for (int i = 0; i < count; i++) {
                int index = position + i;
                if(index>=albumList.size()){
                    break;
                }
                
                Album album = albumList.get(index).albumInfo;
                // The same runnable answers both the album's name and its order phrase, so either
                // one selects the same index.
                AlbumRunnable r = new AlbumRunnable(context, index);
                in.addFuzzyMatch(album.name, r);
                // The spoken number counts from 1 within the page, not from the list start: index
                // 16 at position 16 gets order 1.
                String reOrder = String.format(getResStr(R.string.voice_order), (i+1));
                in.addReservedMatch(reOrder, r);
            }
        } else {
            return;
        }
        onGetMenuContent(context, iAlbumSource, in);
        onBaseContent(context, in);

    }

    /*
     * multiscreen: menu content (no matches registered)
     */
    private static void onGetMenuContent(Context context, IAlbumSource iAlbumSource, KeyValue in) {
        if (iAlbumSource != null && iAlbumSource.getMultiTags() != null) {
        }
    }

    /*
     * multiscreen: register the play voice commands
     */
    private static void onBaseContent(Context context, KeyValue in) {
        // One click runnable is shared by all four play phrases, and each phrase must match
        // exactly rather than fuzzily.
        KeyCodeRunnable key = new KeyCodeRunnable(context, MSMessage.KeyKind.CLICK);
        in.addExactMatch(getResStr(R.string.voice_play), key);
        in.addExactMatch(getResStr(R.string.voice_albumlist_play1), key);
        in.addExactMatch(getResStr(R.string.voice_albumlist_play2), key);
        in.addExactMatch(getResStr(R.string.voice_albumlist_play3), key);
    }

    private static String getResStr(int res) {
        return ContentUtil.getResStr(res);
    }

    /*
     * multiscreen for reply param
     */
    public static String replyMSNotify(Context context, MSMessage.RequestKind requestKind, Album album) {
        // Only pull-video requests start a history lookup; the method returns null in every case,
        // and the reply goes out later through the listener.
        if(requestKind !=MSMessage.RequestKind.PULLVIDEO){
            LogUtils.d(TAG, "MultiUtil----replyMSNotify---return ");
        } else {
            CheckHistoryUtil.checkHistory(context, album , null, checkHistoryListener);
        }
        return null;
    }
    private static void getPullVideoInfo(final Album album, Album history ) {
        final String qpId = album.qpId;
        // A missing history and a non-positive play time both give 0.
        final int time = (history!=null && history.playTime>0) ? history.playTime : 0; // play time  return key value
        // With a history, its tvQid is used; otherwise the album's own.
        final String tvQid = (history != null) ? history.tvQid : album.tvQid; // video id  return key value
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Appending "000" scales the time by 1000 as text: 42 becomes "42000".
                PullVideo.get().setReply(qpId, tvQid, time+"000");
            }
        });
        
        LogUtils.d(TAG, "MultiUtil----> PullVideo, " +",name = "+album.name+", qpId = "+qpId+",tvQid = "+tvQid+",playTime = "+time);
    }

}
