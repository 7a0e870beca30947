/*
 * Holder of one landscape item's views; the constructor stores nothing, so every field starts
 * null.
 */
package com.velreren.video.ui.subject.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one landscape subject item.
 */
class HorizontalAlbumViewHolder {
    ImageView cornerImage;
    TextView titleView;
    TextView descView;
    TextView lenView;

    HorizontalAlbumViewHolder(HorizontalSubjectAlbumAdapter<?> adapter) {
    }
}
