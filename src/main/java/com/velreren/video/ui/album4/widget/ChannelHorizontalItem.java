/*
 * A NewPortraitView with its own item size, text sizes, offsets and corner size, all read from
 * resources. The width, height and both text size getters are widened to public so callers outside
 * the package can read them.
 */
package com.velreren.video.ui.album4.widget;

import android.content.Context;

public class ChannelHorizontalItem extends NewPortraitView {
	public ChannelHorizontalItem(Context context) {
		super(context);
	}
	@Override
	public int getItemWidth() {
		return getDimen(2131297386);
	}
	@Override
	public int getItemHeight() {
		return getDimen(2131297286);
	}
	@Override
	public int getDescTextSize() {
		return getDimen(2131297171);
	}
	@Override
	public int getTextSize() {
		return getDimen(2131297175);
	}
	@Override
	protected int getTextLineOffset() {
		return getDimen(2131297155);
	}
	@Override
	protected int getCornerSize() {
		return getDimen(2131297223);
	}
	@Override
	protected int getDesTextOffset() 
	{
		return getDimen(2131297154);
	}
}
