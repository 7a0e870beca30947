/*
 * Carries one image element of a cloud view item as plain fields, each with a getter and setter,
 * and no logic of its own. QCloudViewJsonModel holds a list of these next to its text elements.
 * Every size, margin, padding and visibility value is kept as a String, so turning them into
 * numbers or flags is left to the code that reads the model. A field that is never set keeps its
 * Java default or the initial value declared here.
 */
package com.velreren.video.cloudui.view.model;

import java.io.Serializable;

/**
 * An image element of a cloud view style, as read from its JSON file; sizes and drawables are resource names.
 */
public class QCloudImageJsonModel implements Serializable {

	/**
	 * Zero when never set; as a plain int it cannot tell a missing value from an explicit 0.
	 */
	private int order;
	private String id;
	private String width;
	private String height;
	/**
	 * Starts as CENTER_IN_PARENT and keeps it unless setGravity replaces it. Passing null through
	 * the setter stores null and does not bring this value back.
	 */
	private String gravity = "CENTER_IN_PARENT";
	/**
	 * Starts as FIT_XY; the text model's bgScaleType starts the same way.
	 */
	private String scaleType = "FIT_XY";
	private String marginLeft;
	private String marginTop;
	private String marginRight;
	private String marginBottom;
	private String paddingLeft;
	private String paddingTop;
	private String paddingRight;
	private String paddingBottom;
	/**
	 * A String rather than a boolean, so how its value maps to shown or hidden is decided where it
	 * is read; null when never set.
	 */
	private String visible;
	/**
	 * Starts false. Its getter is named getLazyLoad, not isLazyLoad.
	 */
	private boolean lazyLoad;
	private String drawable;

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getWidth() {
		return width;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getGravity() {
		return gravity;
	}

	public void setGravity(String gravity) {
		this.gravity = gravity;
	}

	public String getScaleType() {
		return scaleType;
	}

	public void setScaleType(String scaleType) {
		this.scaleType = scaleType;
	}

	public String getMarginLeft() {
		return marginLeft;
	}

	public void setMarginLeft(String marginLeft) {
		this.marginLeft = marginLeft;
	}

	public String getMarginTop() {
		return marginTop;
	}

	public void setMarginTop(String marginTop) {
		this.marginTop = marginTop;
	}

	public String getMarginRight() {
		return marginRight;
	}

	public void setMarginRight(String marginRight) {
		this.marginRight = marginRight;
	}

	public String getMarginBottom() {
		return marginBottom;
	}

	public void setMarginBottom(String marginBottom) {
		this.marginBottom = marginBottom;
	}

	public String getPaddingLeft() {
		return paddingLeft;
	}

	public void setPaddingLeft(String paddingLeft) {
		this.paddingLeft = paddingLeft;
	}

	public String getPaddingTop() {
		return paddingTop;
	}

	public void setPaddingTop(String paddingTop) {
		this.paddingTop = paddingTop;
	}

	public String getPaddingRight() {
		return paddingRight;
	}

	public void setPaddingRight(String paddingRight) {
		this.paddingRight = paddingRight;
	}

	public String getPaddingBottom() {
		return paddingBottom;
	}

	public void setPaddingBottom(String paddingBottom) {
		this.paddingBottom = paddingBottom;
	}

	public String getVisible() {
		return visible;
	}

	public void setVisible(String visible) {
		this.visible = visible;
	}

	public boolean getLazyLoad() {
		return lazyLoad;
	}

	public void setLazyLoad(boolean lazyLoad) {
		this.lazyLoad = lazyLoad;
	}

	public String getDrawable() {
		return drawable;
	}

	public void setDrawable(String drawable) {
		this.drawable = drawable;
	}

}
