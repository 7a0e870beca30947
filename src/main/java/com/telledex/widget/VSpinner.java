/*
 * Extends the platform Spinner with no added behaviour, and each of its three constructors
 * forwards its arguments to the matching superclass constructor.
 */
package com.telledex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class VSpinner extends Spinner {

	public VSpinner(Context context) {
		super(context);
	}

	public VSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public VSpinner(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
