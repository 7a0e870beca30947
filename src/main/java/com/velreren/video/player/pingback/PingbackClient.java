/*
 * Takes each playback event (ads, start, pause, seek, buffer, quit, errors, clicks and others)
 * through a send method, and every send method ends in the one log helper. The only state is the
 * source set by initialize or updateSource, and it comes first in every log line. An Album
 * argument is logged by its tvQid, and a list only by its size. Nothing is built or written unless
 * debug logging is on.
 */
package com.velreren.video.player.pingback;

import android.content.Context;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.player.data.IVideoProvider.SubType;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;

import java.util.List;

/**
 * Stand-in for the player's pingback (playback statistics) server client: there is no statistics
 * server, so each pingback is only written to the log, and no feedback address exists.
 */
public class PingbackClient {
    private static final String TAG = "Player/Pingback/PingbackClient";
    private static final PingbackClient sInstance = new PingbackClient();

    /**
     * Shared by all log lines; it is null until initialize or updateSource runs, and then logs as
     * "null".
     */
    private String source;

    public static PingbackClient getInstance() {
        return sInstance;
    }

    /**
     * Builds name(source, v1, v2, ...). For example, log("pause", album, true, "menu") with source
     * "home" gives "pause(home, <album tvQid>, true, menu)".
     */
    private void log(String name, Object... values) {
        // Checked first so that no StringBuilder is made when debug logging is off.
        if (LogUtils.mIsDebug) {
            StringBuilder sb = new StringBuilder(name).append('(').append(source);
            for (Object v : values) {
                // An Album is replaced by its tvQid. Any other value, null included, goes through
                // append(Object), which writes "null" for null.
                sb.append(", ").append(v instanceof Album ? ((Album) v).tvQid : v);
            }
            LogUtils.d(TAG, sb.append(')').toString());
        }
    }

    /**
     * context is not read. The source is stored before the initialize line is logged, so that line
     * already carries it.
     */
    public void initialize(Context context, String pid, String source, String seId, String playMode) {
        this.source = source;
        log("initialize", pid, seId, playMode);
    }

    /**
     * Only changes the source of later log lines; nothing is logged here.
     */
    public void updateSource(String source) {
        this.source = source;
    }

    public void sendAdStartPingback(Album album, long latency, boolean windowed, String eventSource) {
        log("adStart", album, latency, windowed, eventSource);
    }

    public void sendPlatinumVipPingback(Album album) {
        log("platinumVip", album);
    }

    public void sendAdEndPingback(Album album, long latency, boolean windowed, String eventSource) {
        log("adEnd", album, latency, windowed, eventSource);
    }

    public void sendInitTimePingback(Album album, SourceType sourceType, String s2, int playType, long initTime,
            boolean windowed, String eventSource) {
        log("initTime", album, sourceType, s2, playType, initTime, windowed, eventSource);
    }

    public void sendResumePingback(Album album, boolean windowed, String eventSource) {
        log("resume", album, windowed, eventSource);
    }

    public void sendStartPingback(Album album, long latency, SourceType sourceType, SubType subType, int payType,
            String param, String playlistId, String extra, boolean windowed, String eventSource) {
        log("start", album, latency, sourceType, subType, payType, param, playlistId, extra, windowed, eventSource);
    }

    public void sendPlaybackTimePingback(Album album, int seconds, SourceType sourceType, SubType subType,
            String playlistId, String param, String extra, boolean windowed, String eventSource) {
        log("playbackTime", album, seconds, sourceType, subType, playlistId, param, extra, windowed, eventSource);
    }

    public void sendPausePingback(Album album, boolean windowed, String eventSource) {
        log("pause", album, windowed, eventSource);
    }

    public void sendCompletedPingback(Album album, boolean windowed, String eventSource) {
        log("completed", album, windowed, eventSource);
    }

    public void sendQuitPingback(Album album, int endSeconds, boolean windowed, String eventSource) {
        log("quit", album, endSeconds, windowed, eventSource);
    }

    public void sendErrorPingback(Album album, String tvId, String errorType, String errorCode) {
        log("error", album, tvId, errorType, errorCode);
    }

    public void sendBufferPingback(Album album, boolean windowed, String eventSource) {
        log("buffer", album, windowed, eventSource);
    }

    public void sendSeekPingback(Album album, int fromSeconds, int toSeconds, boolean windowed, String eventSource) {
        log("seek", album, fromSeconds, toSeconds, windowed, eventSource);
    }

    public void sendPreprocessPingback(Album album, String result, int playType, boolean preload, int payType,
            boolean windowed) {
        log("preprocess", album, result, playType, preload, payType, windowed);
    }

    public void sendBitStreamChangingPingback(Album album, int bitStream, boolean windowed, String eventSource) {
        log("bitStreamChanging", album, bitStream, windowed, eventSource);
    }

    /**
     * Here the parameter source shadows the field. It is logged as a value by its tvQid, while the
     * line still starts with the field. albums must not be null, since its size is read.
     */
    public void sendPlaylistPingback(Album source, Album next, List<Album> albums) {
        log("playlist", source, next, albums.size());
    }

    /**
     * context is not read; the album comes in as an id string, so it is logged as given.
     */
    public void sendClickPingback(Context context, String albumId, String block, String rseat, String position,
            String extra) {
        log("click", albumId, block, rseat, position, extra);
    }

    public void sendAssociativesShownPingback(Album album, List<Album> shown) {
        // shown must not be null, since only its size is logged.
        log("associativesShown", album, shown.size());
    }

    public void sendAssociativeClickedPingback(int index, Album album, List<Album> shown) {
        // index is logged first, before the album, and shown must not be null because its size is
        // read.
        log("associativeClicked", index, album, shown.size());
    }

    public void sendBottomPanelShownPingback(Album album) {
        log("bottomPanelShown", album);
    }

    public void sendEpisodeNoPlayPingback(String albumId, String episodeNo) {
        log("episodeNoPlay", albumId, episodeNo);
    }

    public void sendExceptionPingback(Album album, String tvId, String code) {
        log("exception", album, tvId, code);
    }

    /**
     * Returns null for every album and argument.
     */
    public String getNoSmoothUrl(Album album, boolean windowed, String eventSource) {
        return null;
    }
}
