/*
 * Extends the platform RelativeLayout with no added behaviour, and each of its three constructors
 * passes its arguments unchanged to the matching superclass constructor, so layout works as usual.
 */
package com.telledex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class VRelativeLayout extends RelativeLayout {
	
	public VRelativeLayout(Context context) {
		super(context);
	}

	public VRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public VRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
