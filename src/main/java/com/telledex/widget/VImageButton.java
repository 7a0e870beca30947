/*
 * Extends the platform ImageButton with no added behaviour, and each of its three constructors
 * passes its arguments unchanged to the matching superclass constructor.
 */
package com.telledex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class VImageButton extends ImageButton {

	 
	public VImageButton(Context context) {
		super(context);
	}

	public VImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VImageButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
