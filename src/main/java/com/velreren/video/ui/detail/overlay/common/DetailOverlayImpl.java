/*
 * Binds the detail panel's views from the root layout and turns clicks on them into calls to the
 * action and rating listeners. The page feeds it album data through onDataReady, which also
 * rebuilds the episode buttons. setState sets the favourite, description and episode-row display.
 * The full-screen player is made by swapping the player frame's layout params for match-parent
 * ones, and leaving it restores the params captured at construction. mData gates the favourite,
 * offline and voice actions, and mMode decides whether key and fling events are handled here.
 */
package com.velreren.video.ui.detail.overlay.common;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.R;
import com.velreren.video.api.ApiException;
import com.velreren.video.multiscreen.model.KeyValue;
import com.velreren.video.player.lib.ScreenMode;
import com.velreren.video.player.lib.event.DlnaKeyEvent;
import com.velreren.video.player.lib.ui.IDownloadView.OfflineStatus;
import com.velreren.video.ui.detail.config.factory.DetailViewFactory;
import com.velreren.video.ui.detail.data.AlbumDetailData;
import com.velreren.video.ui.detail.overlay.OverlayPlayParams;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils;

/**
 * The album detail panel of the page's layout: title, description, play, favourite and download
 * buttons, the episode row, and the player's window, which it enlarges to the whole screen.
 */
public class DetailOverlayImpl implements DetailOverlay {
    private static final String TAG = "AlbumDetail/DetailOverlayImpl";

    private final View mRoot;
    private final View mPanel;
    private final TextView mTitle;
    private final TextView mDesc;
    private final TextView mError;
    private final Button mPlay;
    private final Button mFavourite;
    private final Button mOffline;
    private final LinearLayout mEpisodes;
    private final FrameLayout mPlayer;
    /**
     * Captured before any setLayoutParams call, so it always holds the windowed size from the
     * layout; setScreenMode puts it back when leaving full screen.
     */
    private final ViewGroup.LayoutParams mWindowParams;
    /**
     * Read once. When false, hidePanel and focusPlayer only move the focus, but mMode still
     * becomes FULLSCREEN.
     */
    private final boolean mFullScreenEnabled;

    private AlbumDetailData mData;
    /**
     * Mirrors the favourite flag of the last setState. Until setState runs it is false, so a
     * favourite click asks to add.
     */
    private boolean mFavouriteShown;
    private ScreenMode mMode = ScreenMode.WINDOWED;
    private OverlayActionListener mActionListener;
    private RatingListener mRatingListener;
    private OverlayStateListener mStateListener;

    public DetailOverlayImpl(View root, DetailViewFactory factory) {
        mRoot = root;
        mFullScreenEnabled = factory.isFullScreenEnabled();
        mPanel = root.findViewById(R.id.album_detail_panel);
        mTitle = (TextView) root.findViewById(R.id.album_detail_title);
        mDesc = (TextView) root.findViewById(R.id.album_detail_desc);
        mError = (TextView) root.findViewById(R.id.album_detail_error);
        mPlay = (Button) root.findViewById(R.id.album_detail_play);
        mFavourite = (Button) root.findViewById(R.id.album_detail_favourite);
        mOffline = (Button) root.findViewById(R.id.album_detail_offline);
        mEpisodes = (LinearLayout) root.findViewById(R.id.album_detail_episodes);
        mPlayer = (FrameLayout) root.findViewById(R.id.album_detail_player);
        mWindowParams = mPlayer.getLayoutParams();
        View.OnClickListener play = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null) {
                    mActionListener.onPlayClick();
                }
            }
        };
        mPlay.setOnClickListener(play);
        // The player frame shares the play button's listener, so clicking the small window also
        // plays.
        mPlayer.setOnClickListener(play);
        mFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before the first onDataReady are dropped. If the album is shown as a
                // favourite, the click sends onFavouriteClick(false), which drops it.
                if (mRatingListener != null && mData != null) {
                    mRatingListener.onFavouriteClick(!mFavouriteShown);
                }
            }
        });
        mOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActionListener != null && mData != null) {
                    mActionListener.onOfflineClick();
                }
            }
        });
    }

    @Override
    public void showLoading() {
        mPanel.setVisibility(View.VISIBLE);
        mTitle.setText(R.string.album_list_loading);
    }

    @Override
    public void onPause() {
        // Leaving the page always returns to the windowed layout, without telling the state
        // listener, unlike the back key.
        setScreenMode(ScreenMode.WINDOWED);
    }

    @Override
    public void onResume() {
        mPanel.setVisibility(View.VISIBLE);
        mPlay.requestFocus();
    }

    @Override
    public void onDataReady(AlbumDetailData data) {
        mData = data;
        // data and its album must be non-null here, since both are used without a check.
        Album album = data.getAlbum();
        mError.setVisibility(View.GONE);
        mTitle.setText(album.getAlbumSubName());
        mDesc.setText(data.getDescription());
        // The row is cleared first, so a second data delivery replaces the buttons instead of
        // adding to them.
        mEpisodes.removeAllViews();
        for (final Episode episode : data.getEpisodes()) {
            Button button = new Button(mRoot.getContext());
            // Source-type albums, and episodes with an empty name, get the order-based label, so
            // an unnamed episode with order 3 shows the play-order string formatted with 3.
            // Otherwise the episode's own name is used.
            button.setText(album.isSourceType() || StringUtils.isEmpty(episode.name)
                    ? mRoot.getContext().getString(R.string.offline_album_play_order, episode.order) : episode.name);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mActionListener != null) {
                        mActionListener.onEpisodeClick(episode);
                    }
                }
            });
            mEpisodes.addView(button);
        }
        mPlay.requestFocus();
    }

    @Override
    public void onDataFailed(ApiException e) {
        LogUtils.e(TAG, "no album: " + e);
        // mData is left as it was, so after an earlier success the clicks and voice commands still
        // use that data.
        mTitle.setText("");
        mError.setVisibility(View.VISIBLE);
    }

    @Override
    public void setState(DefinitionListener state) {
        mFavouriteShown = state.favourite;
        mFavourite.setText(state.favourite ? R.string.detail_favourite_remove : R.string.detail_favourite_add);
        // An empty desc keeps the description set by onDataReady.
        if (!StringUtils.isEmpty(state.desc)) {
            mDesc.setText(state.desc);
        }
        // The row shows only when both hold: seriesSelect true with episodeCount 0 still hides it.
        mEpisodes.setVisibility(state.seriesSelect && state.episodeCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOfflineStatus(OfflineStatus status) {
        // A switch on a null enum throws NullPointerException, so status must be non-null.
        switch (status) {
        case COMPLETED:
            mOffline.setText(R.string.detail_offline_done);
            break;
        case WAITING:
        case ONGOING:
        case PAUSED:
        case TASK_ADDED:
            mOffline.setText(R.string.detail_offline_added);
            break;
        // Every other status, the not-supported ones included, gets the plain offline label.
        default:
            mOffline.setText(R.string.detail_offline);
            break;
        }
        // The button is disabled only for the two not-supported statuses; COMPLETED stays
        // clickable.
        mOffline.setEnabled(status != OfflineStatus.NOTSUPPORTED && status != OfflineStatus.NOTSUPPORTED_CHANNEL);
    }

    /** Back in full screen returns to the windowed player. */
    @Override
    public boolean handleKeyEvent(KeyEvent event) {
        // The key's action is not checked. On back's down event the mode turns WINDOWED, so the up
        // event that follows finds WINDOWED and returns false.
        if (mMode == ScreenMode.FULLSCREEN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            setScreenMode(ScreenMode.WINDOWED);
            if (mStateListener != null) {
                // Only this path tells the state listener. A direct setScreenMode call does not.
                mStateListener.onScreenModeChanged(ScreenMode.WINDOWED);
            }
            return true;
        }
        return false;
    }

    /** A phone's fling moves the focus on the panel. */
    @Override
    public boolean handleDlnaKeyEvent(DlnaKeyEvent event, MSMessage.KeyKind kind) {
        View focused = mRoot.findFocus();
        // Returning false lets the caller handle flings in full screen, or when nothing in the
        // panel has focus.
        if (mMode == ScreenMode.FULLSCREEN || focused == null) {
            return false;
        }
        int direction;
        switch (kind) {
        case LEFT:
            direction = View.FOCUS_LEFT;
            break;
        case RIGHT:
            direction = View.FOCUS_RIGHT;
            break;
        case UP:
            direction = View.FOCUS_UP;
            break;
        case DOWN:
            direction = View.FOCUS_DOWN;
            break;
        default:
            return false;
        }
        View next = focused.focusSearch(direction);
        // True only if a view lies that way and accepts the focus.
        return next != null && next.requestFocus();
    }

    @Override
    public void addVoiceCommands(KeyValue keyValue) {
        if (mData == null) {
            return;
        }
        // Play gets an exact phrase, while each episode label gets a fuzzy match.
        keyValue.addExactMatch(mRoot.getContext().getString(R.string.detail_play), new Runnable() {
            @Override
            public void run() {
                mPlay.performClick();
            }
        });
        // The episode commands come from the buttons present now, so this must run after
        // onDataReady to include them.
        for (int i = 0; i < mEpisodes.getChildCount(); i++) {
            final View item = mEpisodes.getChildAt(i);
            keyValue.addFuzzyMatch(((Button) item).getText().toString(), new Runnable() {
                @Override
                public void run() {
                    item.performClick();
                }
            });
        }
    }

    @Override
    public OverlayPlayParams getPlayParams() {
        // Each call gives the player frame with a new match-parent params object.
        return new OverlayPlayParams(mPlayer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public Album getFocusedAlbum() {
        View focused = mRoot.findFocus();
        // None of the views this class creates sets a tag, so its own buttons yield null.
        return focused != null && focused.getTag() instanceof Album ? (Album) focused.getTag() : null;
    }

    @Override
    public void setScreenMode(ScreenMode mode) {
        // The mode is stored first, so handleKeyEvent sees FULLSCREEN even when full screen is
        // disabled.
        mMode = mode;
        if (mode == ScreenMode.FULLSCREEN) {
            hidePanel();
            focusPlayer();
        } else {
            mPlayer.setLayoutParams(mWindowParams);
            mPanel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPlayingAlbum(Album album) {
        // A null album keeps the current title.
        if (album != null) {
            mTitle.setText(album.getAlbumSubName());
        }
    }

    @Override
    public void hidePanel() {
        if (mFullScreenEnabled) {
            mPanel.setVisibility(View.GONE);
        }
    }

    @Override
    public void focusPlayer() {
        if (mFullScreenEnabled) {
            mPlayer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mPlayer.requestFocus();
    }

    @Override
    public void setActionListener(OverlayActionListener listener) {
        mActionListener = listener;
    }

    @Override
    public void setRatingListener(RatingListener listener) {
        mRatingListener = listener;
    }

    @Override
    public void setStateListener(OverlayStateListener listener) {
        mStateListener = listener;
    }
}
