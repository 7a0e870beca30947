/*
 * Read-only tip description: type, text, optional drawable with size, an action Runnable, an
 * exclusive flag and a show duration.
 */
package com.velreren.sdk.player;

import android.graphics.drawable.Drawable;

/** @exclude */
public interface ITip {
    int getTipType();

    CharSequence getContent();

    Drawable getDrawable();

    int getDrawableWidth();

    int getDrawableHeight();

    Runnable getRunnable();

    boolean isExclusive();

    int getShowDuration();
}
