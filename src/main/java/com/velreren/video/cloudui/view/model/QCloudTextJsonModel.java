/*
 * Carries one text element of a cloud view item, with an optional background image behind it, as
 * plain fields with a getter and setter each and no logic of its own. QCloudViewJsonModel holds a
 * list of these. Colours, sizes, margins, paddings, visibility flags and the font are Strings left
 * for the reader to convert. Alpha, scale, skew and the shadow offsets and radius are floats.
 * Several fields start at non-zero values here, so an element that never has them set still
 * carries those values.
 */
package com.velreren.video.cloudui.view.model;

import java.io.Serializable;

/**
 * A text element of a cloud view style, as read from its JSON file; sizes, colours and drawables are resource names.
 */
public class QCloudTextJsonModel implements Serializable {

	/**
	 * Zero when never set, as in the image model.
	 */
	private int order;
	private String id;
	private String text;
	/**
	 * Kept as a String, not a number, like every other size in this model.
	 */
	private String size;
	/**
	 * focusColor and normalColor are stored separately; which one applies is decided wherever the
	 * model is read.
	 */
	private String focusColor;
	private String normalColor;
	/**
	 * Starts at 1f, not 0, so an element that never sets it does not carry a zero value.
	 */
	private float alphaPercentage = 1f;
	/**
	 * Starts true. Its getter uses the is prefix, unlike the image model's getLazyLoad.
	 */
	private boolean antiAlias = true;
	/**
	 * Starts as the string END; setting null stores null rather than restoring it.
	 */
	private String ellipsize = "END";
	private String gravity = "CENTER_IN_PARENT";
	/**
	 * Starts at 1. setLines accepts any int, including 0 or a negative, without a check.
	 */
	private int lines = 1;
	private String lineSpace;
	/**
	 * Starts at 1f, while skewX at the end starts at 0f.
	 */
	private float scaleX = 1f;
	/**
	 * The shadow colour is a String, while its offsets and radius are floats that start at 0.
	 */
	private String shadowLayerColor;
	private float shadowLayerDx;
	private float shadowLayerDy;
	private float shadowLayerRadius;
	private String width;
	private String height;
	/**
	 * The text itself has only left and right padding, while the background fields below have all
	 * four sides.
	 */
	private String paddingLeft;
	private String paddingRight;
	private String marginLeft;
	private String marginTop;
	private String marginRight;
	private String marginBottom;
	/**
	 * From here the bg fields describe the background image apart from the text: its own drawable,
	 * width, height, scale type, padding and visibility.
	 */
	private String bgDrawable;
	private String bgWidth;
	private String bgHeight;
	/**
	 * Starts as FIT_XY, like the image model's scaleType.
	 */
	private String bgScaleType = "FIT_XY";
	private String bgPaddingLeft;
	private String bgPaddingRight;
	private String bgPaddingTop;
	private String bgPaddingBottom;
	/**
	 * visible and bgVisible are separate Strings, so the text and its background can be set to
	 * show or hide independently.
	 */
	private String visible;
	private String bgVisible;
	private String font;
	private float skewX;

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

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getFocusColor() {
		return focusColor;
	}

	public void setFocusColor(String focusColor) {
		this.focusColor = focusColor;
	}

	public String getNormalColor() {
		return normalColor;
	}

	public void setNormalColor(String normalColor) {
		this.normalColor = normalColor;
	}

	public float getAlphaPercentage() {
		return alphaPercentage;
	}

	public void setAlphaPercentage(float alphaPercentage) {
		this.alphaPercentage = alphaPercentage;
	}

	public boolean isAntiAlias() {
		return antiAlias;
	}

	public void setAntiAlias(boolean antiAlias) {
		this.antiAlias = antiAlias;
	}

	public String getEllipsize() {
		return ellipsize;
	}

	public void setEllipsize(String ellipsize) {
		this.ellipsize = ellipsize;
	}

	public String getGravity() {
		return gravity;
	}

	public void setGravity(String gravity) {
		this.gravity = gravity;
	}

	public int getLines() {
		return lines;
	}

	public void setLines(int lines) {
		this.lines = lines;
	}

	public String getLineSpace() {
		return lineSpace;
	}

	public void setLineSpace(String lineSpace) {
		this.lineSpace = lineSpace;
	}

	public float getScaleX() {
		return scaleX;
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public String getShadowLayerColor() {
		return shadowLayerColor;
	}

	public void setShadowLayerColor(String shadowLayerColor) {
		this.shadowLayerColor = shadowLayerColor;
	}

	public float getShadowLayerDx() {
		return shadowLayerDx;
	}

	public void setShadowLayerDx(float shadowLayerDx) {
		this.shadowLayerDx = shadowLayerDx;
	}

	public float getShadowLayerDy() {
		return shadowLayerDy;
	}

	public void setShadowLayerDy(float shadowLayerDy) {
		this.shadowLayerDy = shadowLayerDy;
	}

	public float getShadowLayerRadius() {
		return shadowLayerRadius;
	}

	public void setShadowLayerRadius(float shadowLayerRadius) {
		this.shadowLayerRadius = shadowLayerRadius;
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

	public String getPaddingLeft() {
		return paddingLeft;
	}

	public void setPaddingLeft(String paddingLeft) {
		this.paddingLeft = paddingLeft;
	}

	public String getPaddingRight() {
		return paddingRight;
	}

	public void setPaddingRight(String paddingRight) {
		this.paddingRight = paddingRight;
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

	public String getBgDrawable() {
		return bgDrawable;
	}

	public void setBgDrawable(String bgDrawable) {
		this.bgDrawable = bgDrawable;
	}

	public String getBgWidth() {
		return bgWidth;
	}

	public void setBgWidth(String bgWidth) {
		this.bgWidth = bgWidth;
	}

	public String getBgHeight() {
		return bgHeight;
	}

	public void setBgHeight(String bgHeight) {
		this.bgHeight = bgHeight;
	}

	public String getBgScaleType() {
		return bgScaleType;
	}

	public void setBgScaleType(String bgScaleType) {
		this.bgScaleType = bgScaleType;
	}

	public String getBgPaddingLeft() {
		return bgPaddingLeft;
	}

	public void setBgPaddingLeft(String bgPaddingLeft) {
		this.bgPaddingLeft = bgPaddingLeft;
	}

	public String getBgPaddingRight() {
		return bgPaddingRight;
	}

	public void setBgPaddingRight(String bgPaddingRight) {
		this.bgPaddingRight = bgPaddingRight;
	}

	public String getBgPaddingTop() {
		return bgPaddingTop;
	}

	public void setBgPaddingTop(String bgPaddingTop) {
		this.bgPaddingTop = bgPaddingTop;
	}

	public String getBgPaddingBottom() {
		return bgPaddingBottom;
	}

	public void setBgPaddingBottom(String bgPaddingBottom) {
		this.bgPaddingBottom = bgPaddingBottom;
	}

	public String getVisible() {
		return visible;
	}

	public void setVisible(String visible) {
		this.visible = visible;
	}

	public String getBgVisible() {
		return bgVisible;
	}

	public void setBgVisible(String bgVisible) {
		this.bgVisible = bgVisible;
	}

	public String getFont() {
		return font;
	}

	public void setFont(String font) {
		this.font = font;
	}

	public float getSkewX() {
		return skewX;
	}

	public void setSkewX(float skewX) {
		this.skewX = skewX;
	}

}
