/*
 * Gives every IMovieOverlay method a do-nothing body, so a concrete overlay can extend it and
 * override only the calls it needs. When Log.DEBUG is on, most setters and show/hide calls write a
 * debug line under the "AbsMovieOverlay" tag. Lifecycle hooks, sizing, visibility, special events
 * and a few listener setters do nothing at all. No state is kept: every listener passed in is
 * dropped, and every query returns a fixed empty answer (0, null or false).
 */
package com.velreren.sdk.player;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.View;

import com.velreren.sdk.event.SpecialEvent;
import com.velreren.sdk.utils.Log;

/**
 * The class is not declared abstract, so it can also be created directly as a silent overlay for a
 * player that needs no UI.
 */
public class AbsMovieOverlay implements IMovieOverlay {

    /**
     * The activity lifecycle callbacks from IActivityHooker are empty here; an overlay that holds
     * views or timers must override the ones it needs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onNewIntent(Intent newintent) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    @Override
    public void setThreeDimensional(boolean threeDimensional) {
        // The Log.DEBUG check comes first so the message string is only built when debug logging
        // is on; the same pattern repeats in the methods below.
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "setThreeDimensional(" + threeDimensional + ")");
        }
    }

    @Override
    public void setMaxProgress(int max, int progress) {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "setMaxProgress(" + max + ", " + progress + ")");
        }
    }

    @Override
    public void setHeadAndTailProgress(int head, int tail) {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "setHeadAndTailProgress(" + head + ", " + tail + ")");
        }
    }

    @Override
    public void setProgress(int progress) {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "setProgress(" + progress + ")");
        }
    }

    /**
     * Always returns 0, even after setProgress, because no progress is stored; a subclass that
     * overrides setProgress should override this too, so seek code reads a real value.
     */
    @Override
    public int getProgress() {
        return 0;
    }

    @Override
    public void setSecondaryProgress(int msec) {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "setSecondaryProgress(" + msec + ")");
        }
    }

    @Override
    public void setSeekEnabled(boolean enabled) {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "setSeekEnabled(" + enabled + ")");
        }
    }

    @Override
    public void notifyUserSeekBegin(int progress) {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "notifyUserSeekBegin(" + progress + ")");
        }
    }

    @Override
    public void notifyUserSeekEnd(int progress) {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "notifyUserSeekEnd(" + progress + ")");
        }
    }

    /**
     * The listener is only logged and not kept, so user seek callbacks never fire unless a
     * subclass stores and calls it.
     */
    @Override
    public void setOnUserSeekListener(OnUserSeekListener listener) {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "setOnUserSeekListener(" + listener + ")");
        }
    }

    @Override
    public void showBuffering() {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "showBuffering()");
        }
    }

    @Override
    public void hideBuffering() {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "hideBuffering()");
        }
    }

    @Override
    public void setBufferPercent(int percent) {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "setBufferPercent(" + percent + ")");
        }
    }

    @Override
    public void setNetSpeed(long speed) {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "setNetSpeed(" + speed + ")");
        }
    }

    @Override
    public void showLoading(String loadingPrompt) {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "showLoading(" + loadingPrompt + ")");
        }
    }

    @Override
    public void showPlaying(boolean adExisted) {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "showPlaying(" + adExisted + ")");
        }
    }

    @Override
    public void showPaused() {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "showPaused()");
        }
    }

    @Override
    public void showStopped() {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "showStopped()");
        }
    }

    @Override
    public void showCompleted() {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "showCompleted()");
        }
    }

    /**
     * Unlike the other show methods, this one does not log the ad count.
     */
    @Override
    public void showAdPlaying(int adCount) {
    }

    @Override
    public void showTip(CharSequence tip) {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "showTip(" + tip + ")");
        }
    }

    @Override
    public void hideTip() {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "hideTip()");
        }
    }

    @Override
    public void setOnUserPlayPauseListener(OnUserPlayPauseListener listener) {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "setOnUserPlayPauseListener(" + listener + ")");
        }
    }

    @Override
    public void setMovie(IMovie movie) {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "setMovie(" + movie + ")");
        }
    }

    /**
     * Returns null, so code that attaches the overlay's view must check for null when this base is
     * used as is.
     */
    @Override
    public View getContentView() {
        return null;
    }

    /**
     * There is no surface here: with a null holder and a null frame, a player cannot render video
     * through this overlay.
     */
    @Override
    public SurfaceHolder getSurfaceHolder() {
        return null;
    }

    @Override
    public Rect getViewScreenFrame() {
        return null;
    }

    /**
     * Size requests are ignored, since there is no surface to resize.
     */
    @Override
    public void setFixedSize(int width, int height) {
    }

    @Override
    public void setSizeFromLayout() {
    }

    @Override
    public void showError(ISdkError error, String panelTitle) {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "showError(" + error + ", " + panelTitle + ")");
        }
    }

    /**
     * Ignored; nothing is shown or hidden.
     */
    @Override
    public void setVisibility(int mode) {
    }

    /**
     * Special events from OnSpecialEventListener are dropped without logging.
     */
    @Override
    public void onSpecialEvent(SpecialEvent event) {

    }

    @Override
    public void setActivity(Activity activity) {
    }

    /**
     * Bit stream choices made by the user are not reported, because the listener is discarded
     * after logging.
     */
    @Override
    public void setOnUserBitStreamChangeListener(OnUserBitStreamChangeListener listener) {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "setOnUserDefinitionChangeListener(" + listener + ")");
        }
    }

    @Override
    public void setOnUserSkipHeadTailChangeListener(OnUserSkipHeadTailChangeListener listener) {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "setOnUserSkipHeadTailChangeListener(" + listener + ")");
        }
    }

    @Override
    public void setOnUserReplayListener(OnUserReplayListener listener) {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "setOnUserReplayListener(" + listener + ")");
        }
    }

    @Override
    public void setOnFullScreenHintChangedListener(OnFullScreenHintChangedListener listener) {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "setOnFullScreenHintChangedListener(" + listener + ")");
        }
    }

    @Override
    public void setAssociatives(AssociativeData associativeData) {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "setAssociatives(" + associativeData + ")");
        }
    }

    /**
     * Empty, with no debug line, so episode changes from the panel are neither reported nor
     * logged.
     */
    @Override
    public void setOnUserVideoChangeListener(OnUserVideoChangeListener listener) {
        
    }

    @Override
    public void setSubtitle(String sub){
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "setSubtitle(" + sub + ")");
        }
    }

    /**
     * Returns false, so the key event is reported as not consumed and the caller may hand it on to
     * other handlers; an overlay that reacts to keys must return true for the keys it handles.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (Log.DEBUG) {
            Log.d("AbsMovieOverlay", "dispatchKeyEvent(" + event + ")");
        }
        return false;
    }
}
