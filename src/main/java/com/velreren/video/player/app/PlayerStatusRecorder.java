/*
 * Keeps a bounded in-memory text log of player, seek, panel, download and activity events for
 * debugging. A single shared instance is registered as every one of these listeners, and each
 * callback turns its arguments into strings and hands them to appendRecord, which writes one line
 * per event. A call to onPreparing empties the log first, so the record covers the current
 * preparation onward. When an ACTIVITY_PAUSED event arrives, the whole record is written to the
 * debug log. The buffer methods synchronize on the instance, so lines from different threads do
 * not interleave.
 */
package com.velreren.video.player.app;

import android.view.View;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.associative.AssociativeData;
import com.velreren.video.player.event.ActivityEvent;
import com.velreren.video.player.event.ActivityEventListener;
import com.velreren.video.player.player.IHybridPlayer;
import com.velreren.tv.client.plugin.player.OnUserSeekListener;
import com.velreren.video.player.ui.IBottomPanelListener;
import com.velreren.video.player.lib.ui.IDownloadView;
import com.velreren.tv.client.plugin.player.OnUserReplayListener;
import com.velreren.video.player.ui.OnUserVideoChangeListener;
import com.velreren.video.player.utils.job.JobError;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.storage.LocalStorageVolume;

import java.util.List;

/**
 * A simple debug tool class, used to keep recent player events in memory and log them when the activity pauses.
 */
public class PlayerStatusRecorder implements IHybridPlayer.OnBufferChangedListener,
        IHybridPlayer.OnStateChangedListener, IHybridPlayer.OnBitStreamChangedListener,
        IHybridPlayer.OnSeekChangedListener, IHybridPlayer.OnPreprocessListener,
        IHybridPlayer.OnPlayNextListener, OnUserVideoChangeListener, OnUserReplayListener,
        ActivityEventListener, IBottomPanelListener, IDownloadView.OnStorageSelectedListener,
        IDownloadView.OnDefinitionSelectedListener, OnUserSeekListener {

    private static final String TAG = "PlayerStatusRecorder";
    /**
     * A limit counted in characters of the StringBuilder, not in bytes: 500 * 1024 = 512000.
     */
    private static final int FEED_BACK_LIMIT = 500 * 1024;

    /**
     * Replaced with a new builder when cleared or trimmed, so it is only touched inside
     * synchronized methods.
     */
    private StringBuilder mRecordBuffer = new StringBuilder();

    /**
     * Stays null until instance() first runs.
     */
    public static PlayerStatusRecorder sInstance;

    private PlayerStatusRecorder() {
    }

    /**
     * Static synchronized, so two threads calling it at once still get the same single instance.
     */
    public static synchronized PlayerStatusRecorder instance() {
        if (sInstance == null) {
            sInstance = new PlayerStatusRecorder();
        }
        return sInstance;
    }

    // from interface IHybridPlayer

    @Override
    public void onPreparing(IHybridPlayer player) {
        // The clear must come before the append, or the preparing line itself would be lost.
        clearRecord();
        appendRecord("onPreparing", player2String(player));
    }

    @Override
    public void onPrepared(IHybridPlayer player) {
        appendRecord("onPrepared", player2String(player));
    }

    @Override
    public void onStarted(IHybridPlayer player) {
        appendRecord("onStarted", player2String(player));
    }

    @Override
    public void onPaused(IHybridPlayer player) {
        appendRecord("onPaused", player2String(player));
    }

    @Override
    public void onCompleted(IHybridPlayer player) {
        appendRecord("onCompleted", player2String(player));
    }

    @Override
    public void onStopping(IHybridPlayer player) {
        appendRecord("onStopping", player2String(player));
    }

    @Override
    public void onStopped(IHybridPlayer player) {
        appendRecord("onStopped", player2String(player));
    }

    @Override
    public boolean onError(IHybridPlayer player, IVideo video, int what, JobError joberror) {
        // Returning false leaves the error unhandled by this listener; the joberror label and
        // value form a single token.
        appendRecord("onError", player2String(player), ",what=", String.valueOf(what), ",joberror=" + joberror);
        return false;
    }

    @Override
    public void onBufferStart(IHybridPlayer player) {
        appendRecord("onBufferStart", player2String(player));
    }

    @Override
    public void onBufferEnd(IHybridPlayer player) {
        appendRecord("onBufferEnd", player2String(player));
    }

    // from the other listener interfaces

    @Override
    public void onSeekBegin(View view, int seekTime) {
        appendRecord("onSeekBegin", String.valueOf(seekTime));
    }

    @Override
    public void onProgressChanged(View view, int seekTime) {
        appendRecord("onProgressChanged", String.valueOf(seekTime));
    }

    @Override
    public void onSeekEnd(View view, int seekTime) {
        appendRecord("onSeekEnd", String.valueOf(seekTime));
    }

    @Override
    public void onSeekStart(IHybridPlayer player, int seekTime) {
        appendRecord("onSeekStart", player2String(player), String.valueOf(seekTime));
    }
    
    @Override
    public void onSeekEnd(IHybridPlayer player, int seekTime) {
        appendRecord("onSeekEnd", player2String(player), String.valueOf(seekTime));
    }

    @Override
    public void onDefinitionSelected(int definition) {
        appendRecord("onDefinitionSelected", String.valueOf(definition));
    }

    @Override
    public void onStorageSelected(LocalStorageVolume volume) {
        appendRecord("onStorageSelected", volume.toString());
    }

    @Override
    public void onBottomPanelShown() {
        appendRecord("onBottomPanelShown");
    }

    @Override
    public void onAssociativesClicked(List<IVideo> videoList,
            AssociativeData.AssociativeType type, int itemsPerPage, int currentPageIndex, int positionInPageIndex) {
        appendRecord("onAssociativesClicked");
    }

    @Override
    public void onAssociativesShown(List<IVideo> videoList, AssociativeData.AssociativeType type,
            int itemsPerPage, int currentPageIndex) {
        appendRecord("onAssociativesShown");
    }

    @Override
    public void onActivityEvent(ActivityEvent event) {
        appendRecord("onActivityEvent", event.toString());

        // Only the pause event logs the record, and the buffer is not cleared afterwards, so later
        // events keep appending to it.
        if (event.getType() == ActivityEvent.EventType.ACTIVITY_PAUSED) {
            LogUtils.d(TAG, "getRecord =" + getPlayerRecord());
        }
    }

    @Override
    public void onReplay(View view) {
        appendRecord("onReplay");
    }

    @Override
    public void onVideoChange(View view, IVideo video, String secondarySource) {
        appendRecord("onVideoChange", video2String(video), secondarySource);
    }

    @Override
    public void onVideoChange(View view, int episodePlayOrder) {
        appendRecord("onVideoChange", String.valueOf(episodePlayOrder));
    }

    @Override
    public void onPlayNext(IHybridPlayer player, IVideo nextVideo) {
        appendRecord("onPlayNext", player2String(player), nextVideo.toString());
    }

    @Override
    public void OnBitStreamChanging(IHybridPlayer player, int from, int to) {
        appendRecord("OnBitStreamChanging", player2String(player), String.valueOf(from), String.valueOf(to));
    }

    @Override
    public void OnBitStreamChanged(IHybridPlayer player, int to) {
        appendRecord("OnBitStreamChanged", player2String(player), String.valueOf(to));
    }

    @Override
    public void onAdStart(IHybridPlayer player, boolean dataComing) {
        appendRecord("onAdStart", player2String(player), String.valueOf(dataComing));
    }

    @Override
    public void onAdEnd(IHybridPlayer player) {
        // Uses the player's own toString rather than player2String, so this line has neither the
        // type nor the video details.
        appendRecord("onAdEnd", player.toString());
    }

    @Override
    public void onPreprocessBegin(IHybridPlayer player, IVideo video) {
        appendRecord("onPreprocessBegin", player2String(player));
    }

    @Override
    public void onPreprocessEnd(IHybridPlayer player, IVideo video, JobError error) {
        // Logs the video rather than the player, followed by the error's code and message as
        // separate tokens.
        appendRecord("onPreprocessEnd", video2String(video), error.getCode(), error.getMessage());
    }

    // private methods

    private synchronized void appendRecord(String... logs) {
        // Each token is followed by a space and each call ends with a newline; for example,
        // appendRecord("onSeekBegin", "120") adds "onSeekBegin 120 \n".
        for (String log : logs) {
            mRecordBuffer.append(log + " ");
        }
        mRecordBuffer.append("\n");

        // keep only the most recent FEED_BACK_LIMIT characters
        int length = mRecordBuffer.length();
        // Keeps only the tail of the buffer. If an append brings the length to 512010,
        // substring(10, 512010) keeps the last 512000 characters, which can cut the oldest line
        // partway through.
        if (length > FEED_BACK_LIMIT) {
            mRecordBuffer = new StringBuilder(mRecordBuffer.substring(length - FEED_BACK_LIMIT, length));
        }
    }

    private synchronized void clearRecord() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "clearRecord");
        }
        // A new builder, so a string returned earlier by getPlayerRecord is unaffected.
        mRecordBuffer = new StringBuilder();
    }

    /**
     * Returns a snapshot string; events added later do not change it.
     */
    public synchronized String getPlayerRecord() {
        return mRecordBuffer.toString();
    }

    // to string util

    private String player2String(IHybridPlayer player) {
        // Gives the player's hash code, its type, and on a new line its current video formatted by
        // video2String.
        return player != null ?
                player.hashCode() +
                        ",player type=" + player.getType() +
                        ", \nvideo=" + video2String(player.getVideo())
                : "player is null";
    }

    /**
     * Gives a bracketed summary of the video's identifiers, play order and definitions, or a
     * placeholder text when the video is null.
     */
    private String video2String(IVideo video) {
        return video != null ?
                "[" + video.hashCode() +
                        ", video name=" + video.getAlbumName() +
                        ", playorder=" + video.getPlayOrder() +
                        ", albumId=" + video.getAlbumId() +
                        ", tvId=" + video.getTvId() +
                        ", vid=" + video.getVid() +
                        ", all definitions=" + video.getDefinitionCapability() +
                        ", current definition=" + video.getCurDefinition() + "]"
                : "video is null";
    }

}
