/*
 * Extends ViewPager so page-change animations use a configurable duration and interpolator.
 * setScrollerAttrs uses reflection to replace ViewPager's private mScroller with a
 * DurationScroller, which ignores the duration ViewPager requests and uses scrollDuration instead.
 */
package com.velreren.video.widget.metro;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class ScrollViewPager extends ViewPager {

	/**
	 * Milliseconds for every page scroll; read afresh at each startScroll.
	 */
	private int scrollDuration = 400;
	private Interpolator interpolator;
	protected Context mContext;

	public ScrollViewPager(Context context) {
		super(context);
		init(context);
	}

	public ScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		// Must be set before setScrollerAttrs, which builds the scroller from it.
		mContext = context;
		setScrollerAttrs();
	}

	public int getScrollDuration() {
		return scrollDuration;
	}

	public void setScrollDuration(int scrollDuration) {
		this.scrollDuration = scrollDuration;
		setScrollerAttrs();
	}

	public void setInterpolator(Interpolator interpolator) {
		this.interpolator = interpolator;
		setScrollerAttrs();
	}

	public Interpolator getInterpolator() {
		return interpolator;
	}

	/**
	 * Each call installs a new scroller, defaulting the interpolator to
	 * AccelerateDecelerateInterpolator when none is set; if reflection fails, the stack trace is
	 * printed and ViewPager keeps its current scroller.
	 */
	protected void setScrollerAttrs() {
		try {
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			if (interpolator == null) {
				interpolator = new AccelerateDecelerateInterpolator();
			}
			DurationScroller scroller = new DurationScroller(mContext, interpolator);
			field.set(this, scroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final class DurationScroller extends Scroller {

		private ScrollViewPager viewPager = ScrollViewPager.this;

		public DurationScroller(Context context, Interpolator interpolator) {
			super(context, interpolator);
		}

		@Override
		public final void startScroll(int startX, int startY, int dx, int dy, int i) {
			super.startScroll(startX, startY, dx, dy, viewPager.scrollDuration);
		}

		@Override
		public final void startScroll(int startX, int startY, int dx, int dy) {
			super.startScroll(startX, startY, dx, dy, viewPager.scrollDuration);
		}
	}
}
