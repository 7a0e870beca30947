/*
 * Extends the platform ProgressBar with no added behaviour, and each of its three constructors
 * passes its arguments unchanged to the matching superclass constructor.
 */
package com.telledex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class VProgressBar extends ProgressBar {

 
	public VProgressBar(Context context) {
		super(context);
	}

	public VProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public VProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
