/*
 * A NewPortraitView with its own item width, height and corner size, keeping every other part of
 * the look from the parent.
 */
package com.velreren.video.ui.album4.widget;

import android.content.Context;

public class SelfPortraitView extends NewPortraitView
{
	public SelfPortraitView(Context context)
	{
		super(context);
	}

	@Override
	protected int getItemWidth()
	{
		return getDimen(2131297320);
	}

	@Override
	protected int getItemHeight()
	{
		return getDimen(2131297381);
	}

	@Override
	protected int getCornerSize()
	{
		return getDimen(2131297231);
	}

}
