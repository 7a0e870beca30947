package com.velreren.video.ui.setting.widget;

/** How a WeatherScrollView lays out its items: their size and spacing, the padding before the first and after
 * the last, and how many items show on each side of the selected one. */
public class ScrollViewParams {
	public int itemWidth;
	public int itemHeight;
	public int itemSpace;
	public float zoomScale = 1.0f;
	public int firstOffset;
	public int lastOffset;
	public int sideCount;
}
