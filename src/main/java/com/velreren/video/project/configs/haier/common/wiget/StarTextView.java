package com.velreren.video.project.configs.haier.common.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * An album's score as five stars (one star for every two points) and the score itself.
 */
public class StarTextView extends TextView {
	private static final int STARS = 5;

	public StarTextView(Context context) {
		super(context);
	}

	public StarTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScore(float score) {
		int full = Math.max(0, Math.min(STARS, Math.round(score / 2)));
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < STARS; i++) {
			text.append(i < full ? '\u2605' : '\u2606');
		}
		text.append(' ').append(score);
		setText(text);
	}
}
