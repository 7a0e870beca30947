// Stand-in for the image provider library: what to load (a url), for whom (the cookie) and how.
package com.velreren.imageprovider.base;

import android.graphics.Bitmap;

import com.velreren.imageprovider.util.CornerSpecUtils.CornerSpec;

import java.util.Arrays;
import java.util.List;

public class ImageRequest {
	public enum ScaleType {
		CENTER_CROP, CENTER_INSIDE, FIT_XY
	}

	public enum ImageType {
		RECT, ROUND
	}

	private final String mUrl;
	private Object mCookie;
	private int mTargetWidth;
	private int mTargetHeight;
	private ScaleType mScaleType = ScaleType.FIT_XY;
	private ImageType mImageType = ImageType.RECT;
	private boolean mLasting;
	private float mRadius;
	private Bitmap.Config mDecodeConfig;
	private List<CornerSpec> mCornerSpecs;

	public ImageRequest(String url) {
		mUrl = url;
	}

	public ImageRequest(String url, Object cookie) {
		mUrl = url;
		mCookie = cookie;
	}

	public ImageRequest(ImageRequest other) {
		this(other.mUrl, other.mCookie);
		mTargetWidth = other.mTargetWidth;
		mTargetHeight = other.mTargetHeight;
		mScaleType = other.mScaleType;
		mImageType = other.mImageType;
		mLasting = other.mLasting;
		mRadius = other.mRadius;
		mDecodeConfig = other.mDecodeConfig;
		mCornerSpecs = other.mCornerSpecs;
	}

	public String getUrl() {
		return mUrl;
	}

	public Object getCookie() {
		return mCookie;
	}

	public void setCookie(Object cookie) {
		mCookie = cookie;
	}

	public int getTargetWidth() {
		return mTargetWidth;
	}

	public void setTargetWidth(int width) {
		mTargetWidth = width;
	}

	public int getTargetHeight() {
		return mTargetHeight;
	}

	public void setTargetHeight(int height) {
		mTargetHeight = height;
	}

	public ScaleType getScaleType() {
		return mScaleType;
	}

	public void setScaleType(ScaleType type) {
		mScaleType = type;
	}

	public ImageType getImageType() {
		return mImageType;
	}

	public void setImageType(ImageType type) {
		mImageType = type;
	}

	public boolean isLasting() {
		return mLasting;
	}

	public void setLasting(boolean lasting) {
		mLasting = lasting;
	}

	public float getRadius() {
		return mRadius;
	}

	public void setRadius(float radius) {
		mRadius = radius;
	}

	public Bitmap.Config getDecodeConfig() {
		return mDecodeConfig;
	}

	public void setDecodeConfig(Bitmap.Config config) {
		mDecodeConfig = config;
	}

	public List<CornerSpec> getRoundCornerSpecs() {
		return mCornerSpecs;
	}

	public void setRoundCornerSpecs(List<CornerSpec> specs) {
		mCornerSpecs = specs;
	}

	public void setRoundCornerSpecs(CornerSpec... specs) {
		mCornerSpecs = Arrays.asList(specs);
	}
}
