/*
 * Holds the whole-layout settings resolved from a QCloudLayoutJsonModel: focusability, background
 * resource, item size, and the child models built by QCloudUtils.getLayoutChilds.
 * CloudLayout.setStyle applies these values to itself and to each child.
 */
package com.velreren.video.cloudui;

import android.content.Context;

import com.velreren.video.cloudui.layout.model.QCloudLayoutJsonModel;
import com.velreren.video.cloudui.utils.QCloudUtils;
import com.velreren.video.utils.LogUtils;

import java.io.Serializable;
import java.util.List;

public class CloudLayoutInfoModel implements Serializable {

	private List<CloudLayoutChildInfoModel> childModels;
	
	/**
	 * A width or height of 0 makes CloudLayout use MATCH_PARENT.
	 */
	private int itemWidth = 0;
	
	private int itemHeight = 0;
	
	/**
	 * 0 means no background is applied.
	 */
	private int itemBackgroundResId = 0;
	
	private boolean focusable;
	
	public CloudLayoutInfoModel(Context context, QCloudLayoutJsonModel jsonModel) {
		// A null model is only logged, leaving the defaults: zero sizes, no background, not
		// focusable and null childModels.
		if(jsonModel == null){
			LogUtils.e("qcloud/CloudLayoutInfoModel", "CloudLayoutInfoModel is null , cause create CloudLayoutInfoModel error");
		}else{
			this.setFocusable(jsonModel.isFocusable());
			this.setItemBackgroundResId(QCloudUtils.getResIdFromResidStr(context, jsonModel.getBackground()));
			this.setItemWidth(QCloudUtils.getDimenFromResidStr(context, jsonModel.getItemWidth()));
			this.setItemHeight(QCloudUtils.getDimenFromResidStr(context, jsonModel.getItemHeight()));
			this.setChildModels(QCloudUtils.getLayoutChilds(context, jsonModel.getViews()));
		}
	}

	public int getItemBackgroundResId() {
		return itemBackgroundResId;
	}

	public void setItemBackgroundResId(int itemBackgroundResId) {
		this.itemBackgroundResId = itemBackgroundResId;
	}

	public boolean isFocusable() {
		return focusable;
	}

	public void setFocusable(boolean focusable) {
		this.focusable = focusable;
	}

	public int getItemWidth() {
		return itemWidth;
	}

	public void setItemWidth(int itemWidth) {
		this.itemWidth = itemWidth;
	}

	public int getItemHeight() {
		return itemHeight;
	}

	public void setItemHeight(int itemHeight) {
		this.itemHeight = itemHeight;
	}

	public List<CloudLayoutChildInfoModel> getChildModels() {
		return childModels;
	}

	public void setChildModels(List<CloudLayoutChildInfoModel> childModels) {
		this.childModels = childModels;
	}

}
