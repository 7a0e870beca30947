/*
 * Declares what a player overlay must support: callers push the current video, loading, buffering,
 * playback, error and tip states into it through show and set methods, and user actions flow back
 * out through one listener per action kind, each registered with its own setter. It also switches
 * between full-screen and small-window modes and receives associative data, scene actions and
 * voice messages. Besides its own methods it inherits those of five interfaces, one of which
 * supplies the seek listener setter that AbsPlayerOverlay overrides.
 */
package com.velreren.video.player.ui;

import android.view.KeyEvent;

import com.velreren.video.multiscreen.model.KeyValue;
import com.velreren.video.multiscreen.utils.VoiceKind;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.associative.AssociativeData;
import com.velreren.video.player.event.ActivityEventListener;
import com.velreren.video.player.event.DlnaKeyEventListener;
import com.velreren.video.player.project.ui.CountDownTimeProvider;
import com.velreren.tv.client.plugin.player.ISeekOverlay;
import com.velreren.video.player.project.ui.IVolumeView;
import com.velreren.tv.client.plugin.player.OnUserPlayPauseListener;
import com.velreren.video.player.project.ui.ThreeDimensional;
import com.velreren.tv.client.plugin.player.OnUserReplayListener;
import com.velreren.tv.client.plugin.player.OnUserSkipHeadTailChangeListener;
import com.velreren.video.player.lib.ui.IDownloadView;
import com.velreren.video.utils.SourceType;

public interface IPlayerOverlay extends ActivityEventListener, DlnaKeyEventListener, ThreeDimensional,
        ISeekOverlay, IVolumeView {
    FocusedVideoInfo getFocusedVideo();

    IDownloadView getDownloadView();

    void setVideo(IVideo video);

    void setVideoInfo(String name, int total, int current, SourceType type);

    void setSubtitle(String subtitle);

    void showLoading(LoadingInfo info);

    void showLoading(LoadingInfo info, long emptyThreshold);

    void showBuffering();

    void hideBuffering();

    void setBufferPercent(int percent);

    void setNetSpeed(long speed);

    void showReplay();

    void showPlaying(boolean showBuffering);

    void showPaused();

    void showStoped();

    void showError(String error);

    void showBitStreamSwitch(int from, int to);

    void showBitStreamSwitched(int bitStream);

    void showAdPlaying(CountDownTimeProvider provider);

    void showCompleted();

    void showTip(String message);

    void hideTip();

    void showInfo(String info);

    void hide();

    void setFullScreenMode();

    void setSmallWindowMode();

    boolean isInFullScreenMode();

    void showFullScreenHint(FullScreenHintListener listener);

    void menuPanelEnableShow(boolean enableShow);

    boolean isMenuPanelShowing();

    /**
     * Hands over associative data, the same type whose AssociativeType the bottom-panel listener
     * callbacks carry.
     */
    void notifyAssociativeReady(AssociativeData data);

    void onGetSceneAction(KeyValue keyValue);

    void onMessageAction(VoiceKind kind, String message);

    /**
     * Each listener setter holds a single listener; in AbsPlayerOverlay a later call replaces the
     * earlier one and null clears it.
     */
    void setOnUserVideoChangeListener(OnUserVideoChangeListener listener);

    void setOnUserDefinitionChangeListener(OnUserDefinitionChangeListener listener);

    void setOnUserSkipHeadTailChangeListener(OnUserSkipHeadTailChangeListener listener);

    void setBottomPanelListener(IBottomPanelListener listener);

    void setOnUserReplayListener(OnUserReplayListener listener);

    void setOnUserPlayPauseListener(OnUserPlayPauseListener listener);

    void setOnMenuPanelVisibilityChangeListener(OnMenuPanelVisibilityChangeListener listener);

    /**
     * AbsPlayerOverlay does not implement this, so each concrete overlay decides what the returned
     * boolean is for a key event.
     */
    boolean dispatchKeyEvent(KeyEvent event);
}
