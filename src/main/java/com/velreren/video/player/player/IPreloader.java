/*
 * Preloads videos for one player type; MovieManager holds one at a time and replaces it whenever
 * the requested type differs.
 */
package com.velreren.video.player.player;

import com.velreren.video.player.data.IVideo;

public interface IPreloader {
    void setPreprocessCallback(IHybridPlayer.PreprocessCallback callback);

    String getCacheUrl(IVideo video);

    void setOnPreprocessListener(IHybridPlayer.OnPreprocessListener l);

    public int getType();

    void start(IVideo video, int next);

    void stop(IVideo video);

    void release();
}
