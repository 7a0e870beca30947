/*
 * Controls the large extrude tile of the running-man page. The constructor sizes a
 * QRunningManExtrudeView from a dimension and a nine-patch border, then sets a rounded crop on the
 * inherited image handler. setData passes the model to the view for its corners, and loaded images
 * arrive through onImageChannge as the view's content. Text, list data and clicks are ignored.
 */
package com.velreren.video.ui.home.controller;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.video.R;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.model.HomeItemModel;
import com.velreren.video.ui.home.widget.extrude.QRunningManExtrudeView;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.metro.utils.NineDrawableUtils;
import com.velreren.video.ui.home.utils.QSizeUtils;

import java.util.List;

public class QRunningManExtrudeController extends BaseViewController {

	private QRunningManExtrudeView extrudeView;
	
	private int viewWidth;
	private int viewHeight;
	
	public QRunningManExtrudeController(Context context) {
		super(context);
		// Width comes from running_man_extrude_height; height is the border computed from the
		// running_man_tile_bg nine-patch.
		viewWidth = (int)QSizeUtils.getDimen(context, R.dimen.running_man_extrude_height);
		viewHeight = getNinePatchBorder(context, R.drawable.running_man_tile_bg);
		
		// Called after both sizes are set, because setupView reads them.
		setupView();
	}
	
	private void setupView() {
		extrudeView = new QRunningManExtrudeView(mContext);
		// The container takes focus before its children, so the tile focuses as one unit.
		extrudeView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		extrudeView.setLayoutSize(viewWidth, viewHeight);
		extrudeView.setFocusable(true);
		ImageHandler.ImageCropModel mode = new ImageHandler.ImageCropModel();
		// The crop radius is set before any image is requested, so every loaded image gets it.
		mode.radius = 9;
		mImageHandler.setCrop(mode);
	}

	@Override
	public View getView() {
		return extrudeView;
	}

	@Override
	public void setText(String text) {
		
	}

	@Override
	public void setDatas(List<AppStoreItem> datas) {

	}

	@Override
	public void onClick() {
		
	}

	@Override
	public void setImageUrl(String url) {
		super.setImageUrl(url);
	}

	@Override
	public void setData(HomeItemModel model) {
		// The base class gets the model even when it is null; only the corner update is skipped.
		super.setData(model);
		if (model == null) {
			LogUtils.e("EPG/home/QRunningManExtrudeController", "setDataSource() -> model isEmpty ");
			return;
		}
		extrudeView.updateCorners(model);
	}
	
	@Override
	public void onImageChannge(ImageHandler.ImageHoder holder, boolean isSet) {
		// A null holder clears the content image.
		if (holder != null) {
			extrudeView.setContentDrawable(holder.getDrawble(), true);
		} else {
			extrudeView.setContentDrawable(null, true);
		}
	}
	
	private int getNinePatchBorder(Context context, int resourceid){
		Drawable bgDrawable = context.getResources().getDrawable(resourceid);
		return NineDrawableUtils.calNinePatchBorder(context, bgDrawable);
	}
	
}
