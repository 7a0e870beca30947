/*
 * A horizontal scroll view that scrolls past the needed amount when it brings a child rectangle on
 * screen. Any nonzero scroll delta is enlarged by an extra distance in the direction of travel,
 * using the value set through setExtraDistance or DEFAULT_DISTANCE when that value is negative.
 */
package com.velreren.video.ui.myaccount.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.velreren.video.AppContext;

public class VipHorizontalScrollView extends HorizontalScrollView
{
	/**
	 * Read once from a dimension resource when the class loads, so AppContext must already hold a
	 * context by then.
	 */
	public static final int DEFAULT_DISTANCE = (int) AppContext.getInstance().getContext().getResources().getDimension(2131428441);
	/**
	 * Starts at 0, so no extra distance is added until setExtraDistance is called; only a negative
	 * value selects DEFAULT_DISTANCE.
	 */
	private int extraDistance;
	
	public VipHorizontalScrollView(Context context)
	{
		super(context);
	}

	public VipHorizontalScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	public VipHorizontalScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
	@Override
	protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect)
	{
		int scrollXDelta = super.computeScrollDeltaToGetChildRectOnScreen(rect);
		int distance = extraDistance >= 0 ? extraDistance : DEFAULT_DISTANCE;
		// A zero delta is returned unchanged, so a child already on screen does not scroll.
		// Otherwise the distance is added in the direction of travel: with a distance of 20, a
		// delta of 40 becomes 60 and -40 becomes -60.
		if (scrollXDelta != 0)
		{
			if (scrollXDelta > 0)
			{
				//move to right, add distance
				scrollXDelta += distance;
			}
			else
			{
				//move to left, sub distance
				scrollXDelta -= distance;
			}
		}
		
		return scrollXDelta;
	}
	
	/**
	 * A negative value makes scrolling use DEFAULT_DISTANCE; zero turns the extra distance off.
	 */
	public void setExtraDistance(int distance)
	{
		extraDistance = distance;
	}
}
