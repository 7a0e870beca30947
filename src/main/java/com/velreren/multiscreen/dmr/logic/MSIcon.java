package com.velreren.multiscreen.dmr.logic;

/**
 * An icon a device shows to phones that find it: an id, its size and the image.
 */
public class MSIcon {
	private final String mMimeType;
	private final int mWidth;
	private final int mHeight;
	private final String mUrl;

	public MSIcon(String mimeType, int width, int height, String url) {
		mMimeType = mimeType;
		mWidth = width;
		mHeight = height;
		mUrl = url;
	}

	public String getMimeType() {
		return mMimeType;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}

	public String getUrl() {
		return mUrl;
	}
}
