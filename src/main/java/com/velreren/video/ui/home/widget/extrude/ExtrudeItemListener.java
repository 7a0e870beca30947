package com.velreren.video.ui.home.widget.extrude;

/** Told when the label list takes or loses focus and when it moves to another item. */
public interface ExtrudeItemListener {
    void onFocusChange(boolean hasFocus);

    void onItemChange(int position);
}
