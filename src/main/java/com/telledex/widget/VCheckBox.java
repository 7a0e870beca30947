/*
 * Extends the platform CheckBox with no added behaviour, and each of its three constructors
 * forwards its arguments to the matching superclass constructor.
 */
package com.telledex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class VCheckBox extends CheckBox {

	public VCheckBox(Context context) {
		super(context);
	}

	public VCheckBox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public VCheckBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
