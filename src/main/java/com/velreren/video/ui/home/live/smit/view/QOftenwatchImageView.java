/*
 * A focusable LinearLayout that inflates the smit_oftenwatchchannel_item layout from each of its
 * three constructors and adds it as the only child, filling the whole view.
 */
package com.velreren.video.ui.home.live.smit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.velreren.video.R;

public class QOftenwatchImageView extends LinearLayout{

public QOftenwatchImageView(Context context) {
	super(context);
	init();
}
public QOftenwatchImageView(Context context, AttributeSet attrs) {
	super(context, attrs);
	init();
}

public QOftenwatchImageView(Context context, AttributeSet attrs, int defStyle) {
	super(context, attrs, defStyle);
	init();
}

private void init(){
	setFocusable(true);
	// Inflating with a null parent drops the layout root's own size params, so the fill-parent
	// params passed to addView decide the child's size.
	View view = LayoutInflater.from(getContext()).inflate(R.layout.smit_oftenwatchchannel_item, null);
	LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
	addView(view, params);
}

}
