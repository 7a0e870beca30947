package com.velreren.video.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one item of {@link AppInfoAdapter}. */
class AppInfoViewHolder {
	ImageView icon;
	TextView name;
}
