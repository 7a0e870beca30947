/*
 * Extends the platform Button with no added behaviour, and each of its three constructors forwards
 * its arguments to the matching superclass constructor.
 */
package com.telledex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class VButton extends Button {

	public VButton(Context context) {
		super(context);
	}

	public VButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
