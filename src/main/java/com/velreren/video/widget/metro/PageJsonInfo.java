/*
 * Serializable record of one tab page's names, type, layout and data settings, auto-update flag,
 * visibility and attached QTabInfo, held as plain properties. Visibility is stored as an int code
 * and turned back into a TabVisible constant only when read.
 */
package com.velreren.video.widget.metro;

import com.velreren.video.widget.metro.adapter.BaseTabPage.TabVisible;
import com.velreren.video.widget.metro.model.QTabInfo;

import java.io.Serializable;
import java.util.List;

public class PageJsonInfo implements Serializable {

	private String tabName;

	private String tabType;

	private String jsonFileName;

	private String className;

	private List<String> dataRequestName;

	private boolean autoUpdateData;

	/**
	 * Starts as the VISIBLE code, so a record whose visibility is never set reads back as VISIBLE.
	 */
	private int visibility = TabVisible.VISIBLE.getCode();

	private QTabInfo tabPageInfo;

	public String getTabName() {
		return tabName;
	}

	public void setTabName(String tabName) {
		this.tabName = tabName;
	}

	public String getTabType() {
		return tabType;
	}

	public void setTabType(String tabType) {
		this.tabType = tabType;
	}

	public String getJsonFileName() {
		return jsonFileName;
	}

	public void setJsonFileName(String jsonFileName) {
		this.jsonFileName = jsonFileName;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public List<String> getDataRequestName() {
		return dataRequestName;
	}

	public void setDataRequestName(List<String> dataRequestName) {
		this.dataRequestName = dataRequestName;
	}

	public boolean isAutoUpdateData() {
		return autoUpdateData;
	}

	public void setAutoUpdateData(boolean autoUpdateData) {
		this.autoUpdateData = autoUpdateData;
	}

	/**
	 * Maps the stored code to a constant, testing GONE before INVISIBLE; any code matching
	 * neither, including unknown values, yields VISIBLE.
	 */
	public TabVisible isVisible() {
		if (TabVisible.GONE.isSame(visibility)) {
			return TabVisible.GONE;
		}
		if (TabVisible.INVISIBLE.isSame(visibility)) {
			return TabVisible.INVISIBLE;
		}
		return TabVisible.VISIBLE;
	}

	/**
	 * Takes a raw code with no range check; an unrecognised value is accepted here and later read
	 * as VISIBLE by isVisible.
	 */
	public void setIsVisible(int isVisible) {
		visibility = isVisible;
	}

	public QTabInfo getTabPageInfo() {
		return tabPageInfo;
	}

	public void setTabPageInfo(QTabInfo tabPageInfo) {
		this.tabPageInfo = tabPageInfo;
	}

}
