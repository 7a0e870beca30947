package com.velreren.video.widget;

import android.content.Context;

/** A settings tile: a background picture with a line of text (e.g. the user's name). */
public class TextTileView extends TabPersonItemView {

    public TextTileView(Context context, int iconResId) {
        super(context, iconResId);
    }
}
