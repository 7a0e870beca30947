/*
 * Channel record holding an id, name, picture URL, layout, background URL, icon URL and a virtual
 * flag, parcelable between processes and also serializable. writeToParcel and CREATOR use the same
 * field order, so the two must change together. QYTVChannel wraps an instance and forwards its
 * getters to it.
 */
package com.velreren.video.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Channel4SDK implements Parcelable, Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * 图片地址。
	 */
	private String mPicUrl;
	/**
	 * Id。
	 */
	private String mId;
	/**
	 * 名称。
	 */
	private String mName;

	private int mLayout;
	
	private String mBkUrl;
	/**
	 * 是否虚拟频道，此节目单没有媒资。
	 */
	private boolean mIsVirtual;

	
	/**
	 * 频道icon
	 */
	private String mIconUrl;
	
	/**
	 * CREATOR uses this constructor and then assigns fields directly.
	 */
	public Channel4SDK() {
		
	}
	
	/**
	 * Leaves mIsVirtual false; only setIsVirtual or unparcelling can set it to true.
	 */
	public Channel4SDK(String id, String name, String picUrl, int layout, String bkUrl,String iconUrl) {
		mId = id;
		mName = name;
		mPicUrl = picUrl;
		mLayout = layout;
		mBkUrl = bkUrl;
		setIconUrl(iconUrl);
	}

	public String getPicUrl() {
		return mPicUrl;
	}

	public String getId() {
		return mId;
	}

	public String getName() {
		return mName;
	}

	public int getLayout() {
		return mLayout;
	}

	public String getBkUrl() {
		return mBkUrl;
	}

	public boolean getIsVirtual() {
		return mIsVirtual;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes id, name, picture, layout, background, the virtual flag as 1 or 0, then the icon;
	 * createFromParcel reads the same sequence.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mId);
		dest.writeString(mName);
		dest.writeString(mPicUrl);
		dest.writeInt(mLayout);
		dest.writeString(mBkUrl);
		dest.writeInt(mIsVirtual ? 1 : 0);
		dest.writeString(getIconUrl());
	}

	public static final Creator<Channel4SDK> CREATOR = new Creator() {

		@Override
		public Channel4SDK createFromParcel(Parcel source) {
			Channel4SDK channel = new Channel4SDK();
			channel.mId = source.readString();
			channel.mName = source.readString();
			channel.mPicUrl = source.readString();
			channel.mLayout = source.readInt();
			channel.mBkUrl = source.readString();
			channel.mIsVirtual = source.readInt() == 1;
			channel.setIconUrl(source.readString());
			return channel;

		}

		@Override
		public Channel4SDK[] newArray(int size) {

			return new Channel4SDK[size];

		}

	};
	
	public void setId(String id) {
		this.mId = id;
	}
	
	public void setName(String name) {
		this.mName = name;
	}
	
	public void setPicUrl(String picUrl) {
		this.mPicUrl = picUrl;
	}
	
	public void setLayout(int layout) {
		this.mLayout = layout;
	}
	
	public void setBkUrl(String url) {
		this.mBkUrl = url;
	}
	
	public void setIsVirtual(boolean isVritual) {
		this.mIsVirtual = isVritual;
	}

	public String getIconUrl() {
		return mIconUrl;
	}

	public void setIconUrl(String mIconUrl) {
		this.mIconUrl = mIconUrl;
	}


}
