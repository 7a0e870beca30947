/*
 * Describes a whole layout as parsed by fastjson through QCloudUtils.getModelFromAssets. The model
 * is cached by path and wrapped in CloudLayoutInfoModel.
 */
package com.velreren.video.cloudui.layout.model;

import java.io.Serializable;
import java.util.List;

public class QCloudLayoutJsonModel implements Serializable{

	// cloudlayoutChild's view list
	private List<QCloudLayoutChildJsonModel> views;
	// cloudlayout's background
	private String background;
	// cloudlayout's ability of focus
	private boolean focusable = true;
	// the item width
	private String itemWidth;
	// the item height
	private String itemHeight;

	public String getBackground() {
		return background;
	}
	public void setBackground(String background) {
		this.background = background;
	}
	public boolean isFocusable() {
		return focusable;
	}
	public void setFocusable(boolean focusable) {
		this.focusable = focusable;
	}
	public String getItemWidth() {
		return itemWidth;
	}
	public void setItemWidth(String itemWidth) {
		this.itemWidth = itemWidth;
	}
	public String getItemHeight() {
		return itemHeight;
	}
	public void setItemHeight(String itemHeight) {
		this.itemHeight = itemHeight;
	}
	public List<QCloudLayoutChildJsonModel> getViews() {
		return views;
	}
	/**
	 * The list is stored without copying, and getLayoutChilds treats a null list as zero children.
	 * Cached instances are shared per path, so calling a setter changes the model for every later
	 * load of that path.
	 */
	public void setViews(List<QCloudLayoutChildJsonModel> views) {
		this.views = views;
	}
	
}
