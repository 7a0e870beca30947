/*
 * Image view that places its drawable with a matrix instead of a scale type. Layout (setFrame) and
 * setImageBitmap run initMatrix, which fits and centres the drawable in the whole view; fitToView
 * fits it into a smaller centred box and records that scale as minScale. zoomTo then sets an
 * absolute scale relative to minScale plus an offset, and clampTranslation pulls that offset back
 * on each axis so the image covers the view or sits centred in it. Drawable and view sizes are
 * cached in fields by initView and setFrame and shared by all of these.
 */
package com.velreren.video.system.ugc.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.velreren.video.utils.LogUtils;

public class UgcImageView extends ImageView {

	private int drawableWidth;
	private int drawableHeight;
	private float baseScale;

	private float minScale;
	private int viewWidth;
	private int viewHeight;
	private final float[] matrixValues = new float[9];
	private Context context;
	private Matrix imageMatrix;

	public UgcImageView(Context context) {
		super(context);
		this.context = context;
		this.initView();
	}

	public UgcImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.initView();
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		if (LogUtils.mIsDebug) {
			LogUtils.d("UgcImageView", ">>> setImageBitmap");
		}
		this.initView();
		this.initMatrix();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		this.initView();
	}

	/**
	 * Runs for every new image and replaces imageMatrix, so any zoom is lost; with no drawable,
	 * the previous drawable size is kept.
	 */
	private void initView() {
		this.setScaleType(ScaleType.MATRIX);
		imageMatrix = new Matrix();
		imageMatrix.reset();
		Drawable drawable = getDrawable();
		if (drawable != null) {
			drawableWidth = drawable.getIntrinsicWidth();
			drawableHeight = drawable.getIntrinsicHeight();
		}
	}

	@Override
	protected boolean setFrame(int l, int t, int r, int b) {
		if (LogUtils.mIsDebug) {
			LogUtils.d("UgcImageView", ">>> setFrame()");
		}
		// 获得此ImageView的宽高
		viewWidth = r - l;
		viewHeight = b - t;

		this.initMatrix();
		return super.setFrame(l, t, r, b);
	}

	private void initMatrix() {
		if (LogUtils.mIsDebug) {
			LogUtils.d("UgcImageView", ">>> initMatrix()");
		}
		Matrix matrix = new Matrix();
		matrix.reset();
		// 之前从drawable得到图片的宽高
		// 小图不缩放，否则按区域宽度等比缩放
		if (drawableWidth < 56 && drawableHeight < 32) {
			baseScale = 1.0f;
		} else {
			baseScale = viewWidth / (float) drawableWidth;
		}
		// 如果等比缩放后，图片高度大于区域高度
		if (baseScale * drawableHeight > viewHeight) {
			baseScale = viewHeight / (float) drawableHeight;
		}
		// Example: view 1920x1080, image 960x720 gives scale 2, but 2*720 exceeds 1080 so scale
		// becomes 1.5, leaving 1440 px wide, 240 px offset each side horizontally and 0
		// vertically.
		int dwidth = (int) (viewWidth - drawableWidth * baseScale);
		int dheight = (int) (viewHeight - drawableHeight * baseScale);
		dwidth = dwidth / 2; // 宽盈余的一半
		dheight = dheight / 2; // 高盈余的一半
		matrix.postScale(baseScale, baseScale);
		matrix.postTranslate(dwidth, dheight);
		this.setImageMatrix(matrix);
	}

	/**
	 * Fits the drawable in a baseWidth x baseHeight box centred in the view, capped by view
	 * height; the scale found becomes minScale for zoomTo.
	 */
	public void fitToView(float baseWidth, float baseHeight) {
		if (LogUtils.mIsDebug) {
			LogUtils.d("UgcImageView", ">>> scaleDefMatric");
		}
		// 扩展的宽度=宽盈余的一半+区域盈余的一半
		imageMatrix.reset();
		Matrix matrix = new Matrix();
		// Width sets the scale but only view height caps it, not baseHeight. Example: view
		// 1920x1080, box 1280x720, image 640x480 gives scale 2, sX 0+320 and sY -120+180 = 60.
		float baseScale = baseWidth / (float) drawableWidth;
		// 如果等比缩放后，图片高度大于区域高度
		if (baseScale * drawableHeight > viewHeight) {
			baseScale = viewHeight / (float) drawableHeight;
		}

		int sX = (int) (baseWidth - drawableWidth * baseScale) / 2;
		sX += (int) (viewWidth - baseWidth) / 2;

		// 缩放后产生的盈余的一半+区域盈余的一半
		int sY = (int) (baseHeight - drawableHeight * baseScale) / 2;
		sY += (int) (viewHeight - baseHeight) / 2;
		matrix.postScale(baseScale, baseScale);
		matrix.postTranslate(sX, sY);
		imageMatrix.set(matrix);

		this.minScale = baseScale;

		this.setImageMatrix(matrix);
	}

	/**
	 * 
	 * @param scale
	 *            相对最小缩放比的缩放倍数
	 * @param dx
	 *            X轴的偏移量
	 * @param dy
	 *            Y轴的偏移量
	 */
	public void zoomTo(float scale, float dx, float dy) {
		if (LogUtils.mIsDebug) {
			LogUtils.d("UgcImageView", ">>> zoomTo() -> scale:", scale,
					"getScale():", this.getScale(), ",mMinScale :", this.minScale);
		}
		// Ignores requests whose resulting scale falls under minScale.
		if (this.minScale * scale < this.minScale) {
			if (LogUtils.mIsDebug) {
				LogUtils.e("Matrix", "getScale():", this.getScale(), ",mMinScale :", this.minScale, "return");
			}
			return;
		}
		// Reached only when scale is at least 1 for a positive minScale; minScale is 0 until
		// fitToView has run.
		float sScale = this.minScale * scale;
		// setScale replaces the whole matrix, so dx and dy are absolute offsets, not added to the
		// previous translation.
		imageMatrix.setScale(sScale, sScale);
		imageMatrix.postTranslate(dx, dy);
		this.setImageMatrix(imageMatrix);
	}

	public void clampTranslation() {
		float w = this.drawableWidth;
		float h = this.drawableHeight;

		// Sizes come from imageMatrix, which zoomTo and fitToView keep but initMatrix does not
		// update.
		int dw = (int) (w * this.getScale());
		int dh = (int) (h * this.getScale());

		// Each check re-reads imageMatrix, so later ones see earlier shifts. Example: view width
		// 1920, dw 1280, tx 100: first moved to 640, then the positive check resets it to 0, then
		// centring adds 320.
		if (this.getTranslateX() < -(dw - this.viewWidth)) {
			imageMatrix.postTranslate(-(this.getTranslateX() + dw - this.viewWidth), 0);
		}

		if (this.getTranslateX() > 0) {
			imageMatrix.postTranslate(-this.getTranslateX(), 0);
		}

		if (this.getTranslateY() < -(dh - this.viewHeight)) {
			imageMatrix.postTranslate(0, -(this.getTranslateY() + dh - this.viewHeight));
		}

		if (this.getTranslateY() > 0) {
			imageMatrix.postTranslate(0, -this.getTranslateY());
		}

		if (dw < this.viewWidth) {
			imageMatrix.postTranslate((this.viewWidth - dw) / 2, 0);
		}

		if (dh < this.viewHeight) {
			imageMatrix.postTranslate(0, (this.viewHeight - dh) / 2);
		}
		this.setImageMatrix(imageMatrix);
	}

	/**
	 * All three readers fill the shared matrixValues array and pick one of its nine entries.
	 */
	private float getScale() {
		return this.getMatrixValue(imageMatrix, Matrix.MSCALE_X);
	}

	private float getMatrixValue(Matrix matrix, int valueIndex) {
		matrix.getValues(this.matrixValues);
		return matrixValues[valueIndex];
	}

	private float getTranslateX() {
		return this.getMatrixValue(imageMatrix, Matrix.MTRANS_X);
	}

	private float getTranslateY() {
		return this.getMatrixValue(imageMatrix, Matrix.MTRANS_Y);
	}
}
