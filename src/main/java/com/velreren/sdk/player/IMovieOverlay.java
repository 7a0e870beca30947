/*
 * Combines the activity hooks, special event handling and the buffer, seek, state, subtitle,
 * surface, 3D and tip overlay interfaces into one player UI contract. On top of these it adds the
 * content view, the movie and its associated videos. It also registers the listeners through which
 * the overlay reports user actions: play/pause, bit stream, episode, skip head/tail, replay and
 * full screen hint changes.
 */
package com.velreren.sdk.player;

import android.view.View;

import com.velreren.sdk.activity.IActivityHooker;
import com.velreren.sdk.event.OnSpecialEventListener;

public interface IMovieOverlay extends IActivityHooker, OnSpecialEventListener, IBufferOverlay, ISeekOverlay,
        IStateOverlay, ISubtitleOverlay, ISurfaceOverlay, IThreeDimensional, ITipOverlay {

    public View getContentView();

    public void setOnUserPlayPauseListener(OnUserPlayPauseListener listener);

    public void setMovie(IMovie movie);

    /**
     * Set associative videos.
     */
    public void setAssociatives(AssociativeData associativeData);

    /**
     * Set listener to notify when user definition changed
     */
    public void setOnUserBitStreamChangeListener(OnUserBitStreamChangeListener listener);

    /**
     * Set listener to notify when user change episode by panel
     */
    public void setOnUserVideoChangeListener(OnUserVideoChangeListener listener);
    
    public void setOnUserSkipHeadTailChangeListener(OnUserSkipHeadTailChangeListener listener);
    
    public void setOnUserReplayListener(OnUserReplayListener listener);

    public void setOnFullScreenHintChangedListener(OnFullScreenHintChangedListener listener);
}
