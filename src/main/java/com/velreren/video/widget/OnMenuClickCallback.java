package com.velreren.video.widget;

/** The click callback of a delete menu (MenuPanel4Delete), under the name the mailbox uses. */
public interface OnMenuClickCallback extends MenuPanel4Delete.onClickCallback {
}
