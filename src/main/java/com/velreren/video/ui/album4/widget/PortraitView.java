/*
 * Supplies a portrait grid item whose sizes, text colours, backgrounds and rating-bar images come
 * from the project's UI style config rather than from fields of its own. The base grid item calls
 * these overridden getters when it lays out and draws the item. This class only answers them, and
 * every instance reads one shared UiStyleConfig. Subclasses can draw marks over the picture
 * through contentLayout.
 */
package com.velreren.video.ui.album4.widget;

import android.content.Context;
import android.widget.RelativeLayout;

import com.velreren.video.albumlist3.view.BaseGridItem;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.project.config.style.UiStyleConfig;
import com.velreren.video.ui.album4.utils.AlbumDimenUtils;

public class PortraitView extends BaseGridItem{
	/**
	 * Fetched once when the class is initialized, so every instance reads the same style object.
	 * The config chain must return non-null values by then, or class initialization fails.
	 */
	private static UiStyleConfig uiStyle = ProjectManager.getInstance().getConfig().getUIStyle().getUiStyleConfig();
	private int resId = 0;
	/** The picture's layout, for subclasses to put marks over the picture. */
	protected RelativeLayout contentLayout;
	public PortraitView(Context context) {
		super(context);
		// Assigned only after super(context) returns, so it is still null while the base
		// constructor runs.
		contentLayout = getImageLayout();
	}

	protected int getDimension(int id) {
		// Resources.getDimension returns pixels as a float, and the cast truncates, so 12.7 px
		// becomes 12.
		return (int) getResources().getDimension(id);
	}

	@Override
	public int getImageWidth() {
		return uiStyle.getImageWidth();
	}

	@Override
	public int getImageHeight() {
		return uiStyle.getImageHeight();
	}

	@Override
	public int getTextWidth() {
		// The text area is exactly as wide as the picture.
		return uiStyle.getImageWidth();
	}

	@Override
	public int getTextHeight() {
		return uiStyle.getDescTextHeight();
	}

	@Override
	public int getTextSize() {
		return uiStyle.getPItemTextSize();
	}

	@Override
	public int getTextOffset() {
		return uiStyle.getPItemOffset();
	}

	protected static int getScaledDimen(Context context, int dimenId) {
    	return AlbumDimenUtils.getDimen(dimenId);
    }
    
    protected static String getScaledText(Context context, int length) {
    	return AlbumDimenUtils.getString(length);
    }
    
    @Override
    public float getDimLevel(){
    	// These three return fixed values, unlike the style-driven getters around them.
    	return 1.0f;
    }
    
    @Override
    public float getBrightLevel(){
    	return 1.2f;
    }
    
    @Override
    public boolean isSetImageBright(){
    	return true;
    }
    
    public int getResId(){
    	return resId;
    	
    }

	@Override
	public int getFocusBg() {
		return uiStyle.getPortraitViewFocusBg();
	}

	@Override
	public int getNormalBg() {
		return uiStyle.getPortraitViewNormalBg();
	}
	
	@Override
	public int getDescTextSize() {
		return uiStyle.getDescTextSize();
	}

	@Override
	public int getBarWidth() {
		return uiStyle.getBarWidth();
	}

	@Override
	public int getFullBar() {
		return uiStyle.getPortraitViewFullBar();
	}

	@Override
	public int getHalfBar() {
		return uiStyle.getPortraitViewHalfBar();
	}

	@Override
	public int getNoneBar() {
		return uiStyle.getPortraitViewNoneBar();
	}

	@Override
	public int getTextFocusColor() {
		return uiStyle.getPortraitViewDescTextFocusColor();
	}

	@Override
	public int getTextNormalColor() {
		return uiStyle.getPortraitViewDescTextNormalColor();
	}

	@Override
	public boolean isRatingBarBottom() {
		return uiStyle.isRatingBarBottom();
	}
	
	@Override
	public int getFocusBar() {
		return uiStyle.getFocusBar();
	}

	@Override
	public int getFocusHalfBar() {
		return uiStyle.getFocusHalfBar();
	}

	@Override
	public int getRatingBarOffset() {
		return uiStyle.getRatingBarOffset();
	}

	@Override
	public boolean IsShowHalfBar() {
		return uiStyle.isShowHalfBar();
	}
}
