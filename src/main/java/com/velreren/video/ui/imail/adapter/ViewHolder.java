/*
 * Holds the child views of one mailbox row, with no logic of its own; its fields are visible to
 * the whole package.
 */
package com.velreren.video.ui.imail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of a mailbox row. */
class ViewHolder {
	View content;
	TextView title;
	TextView subtitle;
	View shadow;
	TextView message;
	TextView sender;
	TextView date;
	ImageView icon;
	ImageView readIcon;
	ImageView unreadIcon;
	ImageView outOfDateIcon;
}
