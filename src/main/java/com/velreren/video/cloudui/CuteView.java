package com.velreren.video.cloudui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.io.Serializable;

/**
 * One element (text or image) that a CloudView draws on its own canvas, in the order given by its
 * style.
 */
public abstract class CuteView implements Serializable {

	private int order;
	private String id;
	private transient CloudViewInfoModel infoModel;
	private transient CloudView cloudView;
	private transient Context context;
	private transient Handler handler;

	public abstract void draw(Canvas canvas);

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

	public CloudViewInfoModel getInfoModel() {
		return infoModel;
	}

	public void setInfoModel(CloudViewInfoModel infoModel) {
		this.infoModel = infoModel;
	}

	public CloudView getCloudView() {
		return cloudView;
	}

	public void setCloudView(CloudView cloudView) {
		this.cloudView = cloudView;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	/** Redraws the CloudView, from any thread. */
	public void invalidate() {
		if (cloudView == null) {
			return;
		}
		if (Looper.myLooper() == Looper.getMainLooper()) {
			cloudView.invalidate();
		} else {
			cloudView.postInvalidate();
		}
	}

	/** Whether the CloudView is on screen, so that an animation is worth drawing. */
	public boolean isViewVisible() {
		return cloudView != null && cloudView.getVisibility() == View.VISIBLE && cloudView.isShown();
	}

	/**
	 * Draws the drawable in the given bounds; with clip, nothing is drawn outside the item less its
	 * nine-patch border.
	 */
	protected void drawImageBylimit(Drawable drawable, Canvas canvas, int l, int t, int r, int b, boolean clip) {
		if (drawable == null) {
			return;
		}
		int save = canvas.save();
		if (clip && infoModel != null) {
			int border = infoModel.getNinePatchBorder();
			canvas.clipRect(border, border, infoModel.getItemWidth() - border, infoModel.getItemHeight() - border);
		}
		drawable.setBounds(l, t, r, b);
		drawable.draw(canvas);
		canvas.restoreToCount(save);
	}
}
