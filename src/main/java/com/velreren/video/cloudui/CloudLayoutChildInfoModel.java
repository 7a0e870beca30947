/*
 * Holds one child's placement for a CloudLayout, resolved once from its JSON model. Visibility,
 * size and margins are converted through QCloudUtils, gravity becomes a Gravity4CloudLayout
 * constant, and the view itself is built from the JSON link. CloudLayout.setStyle reads these
 * values to build each child's RelativeLayout params and then adds the view.
 */
package com.velreren.video.cloudui;

import android.content.Context;
import android.view.View;

import com.velreren.video.cloudui.layout.model.QCloudLayoutChildJsonModel;
import com.velreren.video.cloudui.utils.QCloudUtils;

import java.io.Serializable;

public class CloudLayoutChildInfoModel implements Serializable {

	/**
	 * Holds the value from QCloudUtils.getVisibility, which CloudLayout passes straight to
	 * View.setVisibility.
	 */
	private int visible;
	
	/**
	 * Width and height of 0 tell CloudLayout to use its own params size instead.
	 */
	private int width = 0 ;
	
	private int height = 0;
	
	/**
	 * The view CloudLayout adds as a child.
	 */
	private View view;
	
	private Gravity4CloudLayout gravity;
	
	private int marginLeft = 0;
	
	private int marginTop = 0;
	
	private int marginRight = 0;
	
	private int marginBottom = 0;
	
	
	public CloudLayoutChildInfoModel(Context context, QCloudLayoutChildJsonModel childJsonModel) {
		// A null JSON model throws here, whereas CloudLayoutInfoModel only logs it.
		if(childJsonModel == null){
			throw new IllegalArgumentException("QCloudLayoutChildInfoModel is null , cause create QCloudLayoutChildInfoModel error");
		}else{
			this.setVisible(QCloudUtils.getVisibility(childJsonModel.getVisible()));
			this.setWidth(QCloudUtils.getDimenFromResidStr(context, childJsonModel.getWidth()));
			this.setHeight(QCloudUtils.getDimenFromResidStr(context, childJsonModel.getHeight()));
			// Enum.valueOf needs an exact constant name such as "LEFT_OF_TOP"; any other name
			// throws IllegalArgumentException, and null throws NullPointerException.
			this.setGravity(Gravity4CloudLayout.valueOf(childJsonModel.getGravity()));
			this.setMarginLeft(QCloudUtils.getDimenFromResidStr(context, childJsonModel.getMarginLeft()));
			this.setMarginTop(QCloudUtils.getDimenFromResidStr(context, childJsonModel.getMarginTop()));
			this.setMarginRight(QCloudUtils.getDimenFromResidStr(context, childJsonModel.getMarginRight()));
			this.setMarginBottom(QCloudUtils.getDimenFromResidStr(context, childJsonModel.getMarginBottom()));
			// The view is built last, after every other field has been set.
			this.setView(QCloudUtils.getLayoutChildView(context, childJsonModel.getLink()));
		}
		
	}

	public int getVisible() {
		return visible;
	}

	public void setVisible(int visible) {
		this.visible = visible;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	public Gravity4CloudLayout getGravity() {
		return gravity;
	}

	public void setGravity(Gravity4CloudLayout gravity) {
		this.gravity = gravity;
	}

	public int getMarginLeft() {
		return marginLeft;
	}

	public void setMarginLeft(int marginLeft) {
		this.marginLeft = marginLeft;
	}

	public int getMarginTop() {
		return marginTop;
	}

	public void setMarginTop(int marginTop) {
		this.marginTop = marginTop;
	}

	public int getMarginRight() {
		return marginRight;
	}

	public void setMarginRight(int marginRight) {
		this.marginRight = marginRight;
	}

	public int getMarginBottom() {
		return marginBottom;
	}

	public void setMarginBottom(int marginBottom) {
		this.marginBottom = marginBottom;
	}

}
