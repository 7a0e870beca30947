/*
 * Gathers one cloud view item: its background, whether it is focusable, its width and height as
 * Strings, and the lists of text and image elements it contains. It only stores what it is given;
 * nothing here sorts the elements by order or fills in defaults other than focusable.
 */
package com.velreren.video.cloudui.view.model;

import java.io.Serializable;
import java.util.List;

/**
 * A cloud view style as read from its JSON file: the item's size and background, and its text and image elements.
 */
public class QCloudViewJsonModel implements Serializable {

	private String background;
	/**
	 * Starts true, so an item is focusable unless set otherwise.
	 */
	private boolean focusable = true;
	private String itemWidth;
	private String itemHeight;
	/**
	 * Both lists stay null until set. No empty list is created here, so readers must handle null.
	 */
	private List<QCloudTextJsonModel> textViews;
	private List<QCloudImageJsonModel> imageViews;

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

	public List<QCloudTextJsonModel> getTextViews() {
		return textViews;
	}

	public void setTextViews(List<QCloudTextJsonModel> textViews) {
		this.textViews = textViews;
	}

	public List<QCloudImageJsonModel> getImageViews() {
		return imageViews;
	}

	public void setImageViews(List<QCloudImageJsonModel> imageViews) {
		this.imageViews = imageViews;
	}

}
