/*
 * Callbacks a player reports through. They cover preparation, movie start, pause, stop and
 * completion, buffering and seek completion, ad start and end, preview and header/tail timing,
 * available and selected bit streams, and video size changes. onError receives the failing
 * IPlaybackInfo with the error and returns a boolean to its caller.
 */
package com.velreren.sdk.player.simplesdk;

import com.velreren.sdk.player.BitStream;
import com.velreren.sdk.player.ISdkError;

import java.util.List;

public interface IVideoStateListener {

    public void onPrepared();

    public void onMovieStart();

    public void onMovieStop();

    public void onMovieComplete();

    public boolean onError(IPlaybackInfo playbackInfo, ISdkError error);

    public void onBufferStart();

    public void onBufferEnd();

    public void onSeekComplete();

    public void onBitStreamListReady(List<BitStream> bitStreamList);

    public void onMoviePause();

    public void onVideoSizeChange(int width, int height);

    public void onPreviewCompleted();

    public void onPreviewInfoReady(boolean hasPreview, int previewDuration);

    public void onAdStart();

    public void onAdEnd();

    public void onHeaderTailerInfoReady(int startTime, int endTime);

    public void onPlaybackBitStreamSelected(BitStream bitStream);
}
