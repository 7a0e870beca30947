/*
 * Builds ITip values through four overloads, each adding one setting to the previous one: tip
 * type, then drawable width, then the exclusive flag.
 */
package com.velreren.sdk.player;

import android.graphics.drawable.Drawable;

public interface ITipFactory {
    ITip createTip(CharSequence content, Drawable drawable, Runnable runnable, int showDuration, int drawableHeight);

    ITip createTip(int tipType, CharSequence content, Drawable drawable, Runnable runnable, int showDuration, int drawableHeight);

    /**
     * Here drawableWidth comes before content, while drawableHeight stays last in every overload.
     */
    ITip createTip(int tipType, int drawableWidth, CharSequence content, Drawable drawable, Runnable runnable, int showDuration, int drawableHeight);

    ITip createTip(int tipType, int drawableWidth, CharSequence content, Drawable drawable, Runnable runnable, boolean isExclusive, int showDuration, int drawableHeight);
}
