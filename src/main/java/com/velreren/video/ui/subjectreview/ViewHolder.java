/*
 * Holds the poster, badge and title views of one list item, plus the adapter that made it.
 */
package com.velreren.video.ui.subjectreview;

import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    public ImageView posterView;
    public ImageView badgeView;
    public TextView titleView;
    final SubjectReviewAdapter owner;

    public ViewHolder(SubjectReviewAdapter owner) {
        this.owner = owner;
    }
}
