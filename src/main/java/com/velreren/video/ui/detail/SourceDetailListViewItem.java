/*
 * A single row in a source detail playlist. It inflates the layout named by the configured
 * SourceDetailListViewUISetting and recolours its title and time text by focus and playing state.
 * loadStyle fills the colours, backgrounds and sizes before inflation, because initViews uses them
 * at once to size the row and place the divider. The row listens to its own focus. Focus takes
 * priority: while focused the text uses the focus colour, and when focus is lost the colour is
 * chosen from the playing flag set by setPlaying.
 */
package com.velreren.video.ui.detail;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.project.ProjectConfig;
import com.velreren.video.project.SourceDetailListViewUISetting;
import com.velreren.video.ui.detail.util.TimeFormatUtils;
import com.velreren.video.widget.view.GifView;
import com.velreren.video.utils.LogUtils;

public class SourceDetailListViewItem extends AbsDetailListViewItem {
    private TextView titleView;
    private TextView timeView;
    private View backgroundView;
    private ImageView focusIcon;
    private GifView playingGif;
    private int focusTextColor;
    private int normalTextColor;
    private int playingTextColor;
    private View dividerView;
    /**
     * The previous focus state, so onFocusChange restores the normal styling only on a change from
     * focused to unfocused.
     */
    private boolean hasFocus;
    private boolean playing = false;
    /**
     * Field initialisers run before the constructor body, so uiStyle is ready when initViews calls
     * loadStyle.
     */
    private SourceDetailListViewUISetting uiStyle = ProjectConfig.getInstance().getConfig().getSourceDetailUISetting().getDetailListViewUISetting();
    /**
     * Overwritten from the config by loadStyle, so this default matters only until then.
     */
    private boolean animateFocus = true;

    public SourceDetailListViewItem(Context context) {
        super(context);
        initViews();
    }

    private void applyDividerStyle() {
        // The cast requires the divider's parent in the inflated layout to be a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) dividerView.getLayoutParams();

        // Example: drawablePadding 10 and dividerHeight 2 give 18, halved to 9 with integer
        // division. That puts the divider's centre about one drawablePadding above the bottom
        // edge.
        int bottomMargin = drawablePadding * 2 - dividerHeight;
        LogUtils.e(TAG, "setItemDivider: bottomMargin" + bottomMargin + "/" + dividerHeight + "/"
                + drawablePadding);
        lp.bottomMargin = bottomMargin / 2;

        dividerView.setLayoutParams(lp);
        dividerView.setBackgroundResource(dividerBgResId);
        dividerView.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        // Must run before inflation, since normalBgResId and the content sizes are read in the
        // lines below.
        loadStyle();
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null parent the layout root gets no params from XML; the RelativeLayout params
        // passed to addView size it instead.
        View layout = inflater.inflate(uiStyle.getListViewItemLayoutId(), null);

        titleView = (TextView) layout.findViewById(R.id.tv_playlist_item_title);
        backgroundView = layout.findViewById(R.id.bt_background);
        backgroundView.setBackgroundResource(normalBgResId);
        dividerView = layout.findViewById(R.id.iv_divider);

        timeView = (TextView) layout.findViewById(R.id.tv_playlist_item_time);
        playingGif = (GifView) layout.findViewById(R.id.gif_view_playing);
        focusIcon = (ImageView) layout.findViewById(R.id.iv_focus_icon);

        focusIcon.setBackgroundResource(R.drawable.detail_playist_album_normal);

        drawablePadding = getDrawablePadding();
        // Padding is added on both sides. Example: content 200x60 with padding 10 gives an item of
        // 220x80.
        int itemWidth = contentWidth + drawablePadding * 2;
        int itemHeight = contentHeight + drawablePadding * 2;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                itemWidth, itemHeight);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(layout, lp);

        this.setOnFocusChangeListener(this);
        // Rounded after scaling. Example: with scaleRatio 1.1, a width of 220 becomes 242.
        int itemHeight2 = Math.round(scaleRatio * itemHeight);
        int itemWidth2 = Math.round(scaleRatio * itemWidth);
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "initViews: item w/h=" + itemWidth + "/" + itemHeight2);
        }
        setLayoutParams(new AbsListView.LayoutParams(itemWidth2, itemHeight));

        // Runs last because it needs drawablePadding and dividerHeight from the steps above.
        applyDividerStyle();
    }

    private void loadStyle() {
        focusTextColor = uiStyle.getTextContentColorFocused();
        normalTextColor = uiStyle.getTextContentColorDefault();
        playingTextColor = uiStyle.getTextContentColorSelected();
        focusBgResId = uiStyle.getItemFocusedBgResId();
        normalBgResId = uiStyle.getItemNormalBgResId();

        // The style gives dimension resource ids, converted here to pixel sizes.
        contentHeight = getDimensionPx(uiStyle.getRawItemHeightId());
        contentWidth = getDimensionPx(uiStyle.getRawItemWidthId());
        dividerHeight = getDimensionPx(uiStyle.getDividerHeightId());
        animateFocus = uiStyle.isZoomWhenFocus();

        dividerBgResId = uiStyle.getDividerResId();
    }

    private int getDimensionPx(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Log.d(TAG, "onFocusChange" + hasFocus);
        if (hasFocus) {
            // A focused title may wrap to two lines; on blur it returns to one line.
            titleView.setSingleLine(false);
            titleView.setMaxLines(2);
            titleView.setTextColor(focusTextColor);
            timeView.setTextColor(focusTextColor);
            backgroundView.setBackgroundResource(focusBgResId);
            focusIcon.setBackgroundResource(R.drawable.detail_playist_album_focus);
            if (animateFocus) {
                animateFocusIn(v);
            }
        } else {
            // Without this guard, an unfocused callback on a row that was never focused would also
            // reset its styling and start the zoom-out animation.
            if (this.hasFocus) { // if changed from focused(true) to
                // focused(false)
                titleView.setSingleLine();
                if (playing) {
                    timeView.setTextColor(playingTextColor);
                    titleView.setTextColor(playingTextColor);
                } else {
                    timeView.setTextColor(normalTextColor);
                    titleView.setTextColor(normalTextColor);
                }
                focusIcon.setBackgroundResource(R.drawable.detail_playist_album_normal);
                backgroundView.setBackgroundResource(normalBgResId);
                if (animateFocus) {
                    animateFocusOut(v);
                }
            }
        }
        // Stored last so the next call compares against the state before it.
        this.hasFocus = hasFocus;
    }

    @Override
    public void setPlaying(boolean playing) {
        LogUtils.d(TAG, "setPlaying" + playing);

        this.playing = playing;

        // While focused, only the title colour is reapplied; the time view keeps the focus colour
        // set in onFocusChange.
        if (hasFocus) {
            titleView.setTextColor(focusTextColor);
        } else if (playing) {
            timeView.setTextColor(playingTextColor);
            titleView.setTextColor(playingTextColor);
        } else {
            timeView.setTextColor(normalTextColor);
            titleView.setTextColor(normalTextColor);
        }

        // The playing GIF is shown only when the config names one. Resource 0 clears the
        // image.
        if (ProjectConfig.getInstance().getConfig().getPlayingGifViewResId() != 0) {
            if (playingGif != null) {
                if (playing) {
                    playingGif.setImageResource(ProjectConfig.getInstance().getConfig()
                            .getPlayingGifViewResId());
                    playingGif.setVisibility(View.VISIBLE);
                } else {
                    playingGif.setImageResource(0);
                    playingGif.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public void setAlbum(Album album) {
        LogUtils.d(TAG, "setAlbum=" + album);
        // The album must not be null; the time line shows album.time formatted as a period.
        titleView.setText(album.tvName);
        timeView.setText(TimeFormatUtils.formatPeriod(album.time));
    }

}
