/*
 * Builds a history card from the home/longhistoryitem.json style and fills its title, description
 * and progress bar from a LongHistoryData. Child views are found by ID on first use and cached in
 * fields, so later calls reuse them. Every setter repeats the lookup and skips any child the style
 * did not supply. Confirm keys on key-down are turned into clicks.
 */
package com.velreren.video.home.component.item.SearchHistory.View;

import android.content.Context;
import android.view.KeyEvent;

import com.velreren.video.cloudui.CloudView;
import com.velreren.video.cloudui.CuteImageView;
import com.velreren.video.cloudui.CuteTextView;
import com.velreren.video.ui.album4.utils.AppContextProvider;

public class LongHistoryView extends CloudView {
    private CuteImageView bgView;
    private CuteTextView descView;
    private CuteImageView percentView;
    private CuteTextView titleView;

    public LongHistoryView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        // The style is set before any lookup so that the ID searches below run against the styled
        // children.
        setStyle("home/longhistoryitem.json");
        getPerentView();
        if (this.percentView != null) {
            this.percentView.setDrawable(AppContextProvider.getDrawable(2130837940));
        }
        refreshBG();
    }

    public void refreshBG() {
        getBGView();
        if (this.bgView != null) {
            this.bgView.setDrawable(AppContextProvider.getDrawable(2130838083));
        }
    }

    public void setData(LongHistoryData data) {
        // Null data leaves all three views unchanged.
        if (data != null) {
            getTitleView();
            getDescView();
            getPerentView();
            if (this.titleView != null) {
                this.titleView.setText(data.title);
            }
            if (this.descView != null) {
                this.descView.setText(data.desc);
            }
            // For percent 50 the width is the first dimension plus half the second; 0 gives only
            // the first and 100 gives their sum. Integer division drops any remainder, and the
            // value is not clamped.
            if (this.percentView != null) {
                // base width plus the watched percentage of the remaining width
                this.percentView.setWidth(AppContextProvider.getDimen(2131428350) + ((data.percent * AppContextProvider.getDimen(2131428597)) / 100));
            }
        }
    }

    /**
     * Public so callers can reach the background view; refreshBG also uses it.
     */
    public CuteImageView getBGView() {
        if (this.bgView == null) {
            this.bgView = getImageView("ID_BG");
        }
        return this.bgView;
    }

    private CuteImageView getPerentView() {
        if (this.percentView == null) {
            this.percentView = getImageView("ID_PERCENT_IMAGE");
        }
        return this.percentView;
    }

    private CuteTextView getDescView() {
        if (this.descView == null) {
            this.descView = getTextView("ID_DESC");
        }
        return this.descView;
    }

    private CuteTextView getTitleView() {
        if (this.titleView == null) {
            this.titleView = getTextView("ID_TITLE");
        }
        return this.titleView;
    }

    // ENTER or DPAD_CENTER on ACTION_DOWN acts as a click
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER || event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) && event.getAction() == KeyEvent.ACTION_DOWN) {
            performClick();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Resets the title's normal-state color, and does nothing when the style has no ID_TITLE view.
     */
    public void setNormalTitleColor() {
        getTitleView();
        if (this.titleView != null) {
            this.titleView.setNormalColor(AppContextProvider.getColor(2131361853));
        }
    }
}
