/*
 * Holds one child entry of a layout description as plain strings. Fastjson fills it while
 * QCloudUtils parses an assets JSON file into QCloudLayoutJsonModel, and getLayoutChilds hands it
 * to CloudLayoutChildInfoModel. No value is converted or checked here.
 */
package com.velreren.video.cloudui.layout.model;

import java.io.Serializable;

public class QCloudLayoutChildJsonModel implements Serializable{
	
	// the VISIBLE property of cloudlayoutchild
	private String visible = "VISIBLE";
	// cloudlayoutchild's view java-full-class name , or self-defined view xml name , or json file name
	private String link;
	// cloudlayoutchild's width
	private String width;
	// cloudlayoutchild's height
	private String height;
	// cloudlayoutchild's place at cloudlayout
	private String gravity = "CENTER_IN_PARENT";
	// cloudlayoutchild's marginLeft
	private String marginLeft;
	// cloudlayoutchild's marginTop
	private String marginTop;
	// cloudlayoutchild's marginRight
	private String marginRight;
	// cloudlayoutchild's marginBottom
	private String marginBottom;
	
	public String getVisible() {
		return visible;
	}
	/**
	 * Accepts any string, including null, and keeps it as is without checking it against the form
	 * of the default.
	 */
	public void setVisible(String visible) {
		this.visible = visible;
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
	public String getLink() {
		return link;
	}
	public void setLink(String link) {
		this.link = link;
	}
	public String getGravity() {
		return gravity;
	}
	/**
	 * A JSON key that is absent leaves CENTER_IN_PARENT in place, because the initializer runs
	 * before fastjson calls setters, while an explicit null replaces it.
	 */
	public void setGravity(String gravity) {
		this.gravity = gravity;
	}
	public String getMarginLeft() {
		return marginLeft;
	}
	/**
	 * The margins, width, height and link have no initializer, so each stays null when its key is
	 * missing from the JSON.
	 */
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

}
