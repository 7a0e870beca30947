package com.velreren.video.cloudui.layout.impl;

import com.velreren.video.cloudui.CloudLayoutInfoModel;

/**
 * Contract for a layout configured by a style string, exposing the info model built from it.
 */
public interface ICloudLayout {

	/**
	 * get CloudLayout style String
	 */
	String getStyle();

	/**
	 * set CloudLayout style String
	 * @param cloudlayoutStyle the style String
	 */
	void setStyle(String cloudlayoutStyle);

	/**
	 * get CloudLayout infoModel
	 */
	CloudLayoutInfoModel getInfoModel();

}
