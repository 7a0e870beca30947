package com.velreren.video.ui.album4.widget;

/** Told which item of a list's menu was chosen (0 delete, 1 clear all). */
public interface MenuClickCallback {
    void onMenuItemSelected(int which);
}
