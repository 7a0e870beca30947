package com.velreren.video.player.ui.widget;

import android.view.View;

/**
 * Hears a tab indicator of a MyTabHost gain or lose focus.
 */
public interface TabFocusListener {
    void onTabFocusChange(View tabItemView, boolean hasFocus);
}
