package com.velreren.video.ui.detail.overlay.common;

import android.view.KeyEvent;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.multiscreen.model.KeyValue;
import com.velreren.video.player.lib.ScreenMode;
import com.velreren.video.player.lib.event.DlnaKeyEvent;
import com.velreren.video.player.lib.ui.IDownloadView.OfflineStatus;
import com.velreren.video.ui.detail.data.loader.AlbumDataCallback;
import com.velreren.video.ui.detail.overlay.OverlayPlayParams;

/**
 * The album detail page's panel around its player: the album, its episodes and buttons. It shows
 * the data it is told of and reports the user's actions to its listeners.
 */
public interface DetailOverlay extends AlbumDataCallback {
    /** Shows the panel, loading. */
    void showLoading();

    /** The page paused: the player window is gone. */
    void onPause();

    /** The page is back and loads again. */
    void onResume();

    void setState(DefinitionListener state);

    void setOfflineStatus(OfflineStatus status);

    boolean handleKeyEvent(KeyEvent event);

    boolean handleDlnaKeyEvent(DlnaKeyEvent event, MSMessage.KeyKind kind);

    /** Adds the voice commands of the panel. */
    void addVoiceCommands(KeyValue keyValue);

    OverlayPlayParams getPlayParams();

    /** The album of the focused item, or null. */
    Album getFocusedAlbum();

    void setScreenMode(ScreenMode mode);

    /** The video now playing. */
    void setPlayingAlbum(Album album);

    /** Hides the panel, for the full-screen player. */
    void hidePanel();

    /** Gives the player the focus. */
    void focusPlayer();

    void setActionListener(OverlayActionListener listener);

    void setRatingListener(RatingListener listener);

    void setStateListener(OverlayStateListener listener);
}
