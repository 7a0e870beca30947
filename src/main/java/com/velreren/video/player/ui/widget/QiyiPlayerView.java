/*
 * Inflates the surface and message line into this frame and adds the menu panel over them on first
 * request. Loading and error text go through one message view, whose visibility tells callers
 * whether a message shows.
 */
package com.velreren.video.player.ui.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.player.ui.LoadingInfo;
import com.velreren.video.player.ui.layout.MenuPanel;

/**
 * The player's view: the video surface, a message line (loading, errors) and the menu panel.
 */
public class QiyiPlayerView extends FrameLayout {
    private final SurfaceView mSurfaceView;
    private final TextView mMessageView;
    private MenuPanel mMenuPanel;

    public QiyiPlayerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.player_view, this, true);
        mSurfaceView = (SurfaceView) findViewById(R.id.player_surface);
        mMessageView = (TextView) findViewById(R.id.player_message);
    }

    public void setSurfaceCallback(SurfaceHolder.Callback callback) {
        // Each call adds a callback; earlier ones stay registered.
        mSurfaceView.getHolder().addCallback(callback);
    }

    public void showLoading(LoadingInfo info) {
        // A missing info or name gives an empty title. With play order 3, the title is first
        // wrapped by the episode string with 3, then by the loading string.
        String title = info == null || info.getName() == null ? "" : info.getName();
        if (info != null && info.getPlayOrder() > 0) {
            title = getContext().getString(R.string.player_loading_episode, title, info.getPlayOrder());
        }
        showMessage(getContext().getString(R.string.player_loading, title));
    }

    public void showMessage(String message) {
        mMessageView.setText(message);
        mMessageView.setVisibility(View.VISIBLE);
    }

    public void hideMessage() {
        mMessageView.setVisibility(View.GONE);
    }

    public CharSequence getMessage() {
        // Null while the line is hidden, even if it still holds text.
        return mMessageView.getVisibility() == View.VISIBLE ? mMessageView.getText() : null;
    }

    /** The menu panel over the bottom of the video, made the first time it is asked for. */
    public MenuPanel getMenuPanel() {
        if (mMenuPanel == null) {
            mMenuPanel = new MenuPanel(getContext());
            mMenuPanel.setVisibility(View.GONE);
            mMenuPanel.setBackgroundResource(R.color.player_menu_bg);
            mMenuPanel.setPanelEnabled(true);
            // Added last, so it draws over the surface and message, pinned to the bottom and
            // hidden until shown.
            addView(mMenuPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        return mMenuPanel;
    }

    public boolean isMenuShown() {
        // False before the panel exists; isShown also needs every ancestor visible.
        return mMenuPanel != null && mMenuPanel.isShown();
    }

    public void hideMenu() {
        if (mMenuPanel != null) {
            // Does nothing if the panel was never made.
            mMenuPanel.hide();
        }
    }
}
