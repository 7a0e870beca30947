/*
 * Supplies the FastDrawView base with the portrait item's size, corner, text sizes, offsets,
 * backgrounds and colors. Sizes and drawables come from resource ids through ResourceUtil, while
 * colors, the description background and rating bar values come from the project config's album
 * item style. Subclasses override the size getters and reuse the rest of the look.
 */
package com.velreren.video.ui.album4.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.velreren.video.albumlist3.view.FastDrawView;
import com.velreren.video.project.ProjectConfig;
import com.velreren.video.project.style.album.AlbumItemStyle;
import com.velreren.video.ui.album4.utils.ResourceUtil;

public class NewPortraitView extends FastDrawView
{
	/**
	 * Read once when the class is initialized and shared by every instance, so the project config
	 * must be ready before the first view is created.
	 */
	private static AlbumItemStyle uiStyle = ProjectConfig.getInstance().getConfig()
			.getUIStyle().getAlbumItemStyle();

	public NewPortraitView(Context context)
	{
		super(context);
		// initView runs from this constructor, before any subclass field initializers, so an
		// override must not rely on its own fields.
		initView();
	}

	protected void initView(){}

	@Override
	protected int getItemWidth()
	{
		return getDimen(2131297324);
	}

	@Override
	protected int getItemHeight()
	{
		return getDimen(2131297393);
	}

	@Override
	protected int getCornerSize()
	{
		return getDimen(2131297234);
	}

	@Override
	protected int getTextSize()
	{
		return getDimen(2131299101);
	}

	@Override
	protected int getFocusColor()
	{
		return uiStyle.getFocusColor();
	}

	@Override
	protected int getNormalColor()
	{
		return uiStyle.getNormalColor();
	}

	@Override
	protected int getDescTextSize()
	{
		return getDimen(2131299095);
	}

	@Override
	public Drawable getFocusBg()
	{
		return getDrawable(2130837567);
	}

	@Override
	protected Drawable getNormalBg()
	{
		return getDrawable(2130837577);
	}

	protected int getDimen(int id)
	{
		return ResourceUtil.getDimen(id);
	}

	protected Drawable getDrawable(int id)
	{
		return ResourceUtil.getDrawable(id);
	}

	@Override
	protected Drawable getDescBgDrawable()
	{
		return uiStyle.getDescBgDrawable();
	}

	
	@Override
	public int getFullBar() {
		return uiStyle.getFullBar();
	}
	
	@Override
	public int getHalfBar() {
		return uiStyle.getHalfBar();
	}
	
	@Override
	public int getNoneBar() {
		return uiStyle.getNoneBar();
	}
	
	@Override
	protected int getRatingBarSize() {
		return getDimen(2131297167);
	}

	@Override
	protected int getTextLineOffset() {
		return getDimen(2131297156);
	}

	@Override
	protected int getDesTextOffset()
	{
		// No description text offset by default; ChannelHorizontalItem supplies one.
		return 0;
	}
}
