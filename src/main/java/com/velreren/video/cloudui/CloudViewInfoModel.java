/*
 * Holds a style made ready for drawing: the constructor turns the parsed JSON model into pixel
 * sizes, a background resource id and a list of elements, and each element gets this model so it
 * can read the item's size while drawing. CloudView later overwrites width and height with the
 * measured size. The nine-patch border of the background is kept for the clipping CuteView does.
 */
package com.velreren.video.cloudui;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.velreren.video.cloudui.utils.QCloudUtils;
import com.velreren.video.cloudui.view.model.QCloudViewJsonModel;
import com.velreren.video.utils.LogUtils;

import java.util.List;

/**
 * A CloudView's style made ready to draw: the item's size, focus and background, and its elements
 * in drawing order.
 */
public class CloudViewInfoModel {

	private int itemWidth;
	private int itemHeight;
	private int itemBackgroundResId;
	private int ninePatchBorder;
	private boolean focusable;
	private List<CuteView> cuteViews;

	public CloudViewInfoModel(CloudView cloudView, Handler handler, QCloudViewJsonModel jsonModel) {
		// With no JSON model the constructor returns early and leaves sizes 0, focus off and the
		// element list null, which CloudView's onDraw treats as nothing to draw.
		if (jsonModel == null) {
			LogUtils.e("qcloud/CloudViewInfoModel", "CloudViewInfoModel is null , cause create CloudViewInfoModel error");
			return;
		}
		focusable = jsonModel.isFocusable();
		itemWidth = QCloudUtils.getDimenFromResidStr(cloudView.getContext(), jsonModel.getItemWidth());
		itemHeight = QCloudUtils.getDimenFromResidStr(cloudView.getContext(), jsonModel.getItemHeight());
		itemBackgroundResId = QCloudUtils.getResIdFromResidStr(cloudView.getContext(), jsonModel.getBackground());
		// The border is measured only when the background resolves to a resource; otherwise it
		// stays 0 and clipping covers the whole item.
		if (itemBackgroundResId > 0) {
			Drawable background = QCloudUtils.getAppResource(cloudView.getContext()).getDrawable(itemBackgroundResId);
			ninePatchBorder = QCloudUtils.calcNinePatchBorder(background);
		}
		cuteViews = QCloudUtils.getCloudViews(jsonModel.getTextViews(), jsonModel.getImageViews(), this, cloudView, handler);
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

	public int getItemBackgroundResId() {
		return itemBackgroundResId;
	}

	public int getNinePatchBorder() {
		return ninePatchBorder;
	}

	public boolean isFocusable() {
		return focusable;
	}

	public List<CuteView> getCuteViews() {
		return cuteViews;
	}
}
