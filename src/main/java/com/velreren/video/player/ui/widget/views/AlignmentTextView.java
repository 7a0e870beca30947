package com.velreren.video.player.ui.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text view for long descriptions, with the space between its lines set in pixels. */
public class AlignmentTextView extends TextView {

    public AlignmentTextView(Context context) {
        super(context);
    }

    public AlignmentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineSpace(int space) {
        setLineSpacing(space, 1f);
    }
}
