package com.velreren.video.player.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.player.data.Definition;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.ui.LoadingInfo;

import java.util.List;

/**
 * The player's view: the video surface, a message line (loading, errors) and the menu of
 * definitions and episodes.
 */
public class QiyiPlayerView extends FrameLayout {
    public interface MenuListener {
        void onDefinitionSelected(Definition definition);

        void onEpisodeSelected(VideoInfo episode);
    }

    private final SurfaceView mSurfaceView;
    private final TextView mMessageView;
    private final View mMenu;
    private final LinearLayout mDefinitions;
    private final LinearLayout mEpisodes;
    private MenuListener mMenuListener;

    public QiyiPlayerView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.player_view, this, true);
        mSurfaceView = (SurfaceView) findViewById(R.id.player_surface);
        mMessageView = (TextView) findViewById(R.id.player_message);
        mMenu = findViewById(R.id.player_menu);
        mDefinitions = (LinearLayout) findViewById(R.id.player_menu_definitions);
        mEpisodes = (LinearLayout) findViewById(R.id.player_menu_episodes);
    }

    public void setSurfaceCallback(SurfaceHolder.Callback callback) {
        mSurfaceView.getHolder().addCallback(callback);
    }

    public void setMenuListener(MenuListener listener) {
        mMenuListener = listener;
    }

    public void showLoading(LoadingInfo info) {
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
        return mMessageView.getVisibility() == View.VISIBLE ? mMessageView.getText() : null;
    }

    public boolean isMenuShown() {
        return mMenu.getVisibility() == View.VISIBLE;
    }

    public void hideMenu() {
        mMenu.setVisibility(View.GONE);
    }

    /**
     * Lists the definitions and episodes, the current ones marked, and focuses the current
     * definition.
     */
    public void showMenu(List<Definition> definitions, Definition current, List<VideoInfo> episodes, int index) {
        mDefinitions.removeAllViews();
        mEpisodes.removeAllViews();
        View focus = null;
        for (final Definition definition : definitions) {
            Button button = addItem(mDefinitions, definition.getName(), definition == current);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMenuListener != null) {
                        mMenuListener.onDefinitionSelected(definition);
                    }
                }
            });
            if (definition == current) {
                focus = button;
            }
        }
        for (int i = 0; i < episodes.size(); i++) {
            final VideoInfo episode = episodes.get(i);
            Button button = addItem(mEpisodes, getContext().getString(R.string.player_menu_episode, episode.getPlayOrder()),
                    i == index);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMenuListener != null) {
                        mMenuListener.onEpisodeSelected(episode);
                    }
                }
            });
            if (focus == null && i == index) {
                focus = button;
            }
        }
        mMenu.setVisibility(View.VISIBLE);
        if (focus != null) {
            focus.requestFocus();
        }
    }

    private Button addItem(LinearLayout parent, String text, boolean selected) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setTextColor(getResources().getColor(R.color.player_text));
        button.setBackgroundResource(R.drawable.player_menu_item_bg);
        button.setSelected(selected);
        button.setFocusable(true);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = 8;
        parent.addView(button, params);
        return button;
    }
}
