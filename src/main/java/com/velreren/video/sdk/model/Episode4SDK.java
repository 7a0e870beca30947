/*
 * Episode record holding only the episode order as a String. It is parcelled as that one string,
 * so writeToParcel and CREATOR stay in step as long as both handle just this field.
 */
package com.velreren.video.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Episode4SDK implements Parcelable, Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * 选集排序
	 */
	private String videoOrder;

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(videoOrder);
	}

	/**
	 * Rebuilds an instance from the single string written by writeToParcel; a null written there
	 * comes back as null.
	 */
	public static final Parcelable.Creator<Episode4SDK> CREATOR = new Parcelable.Creator() {

		@Override
		public Episode4SDK createFromParcel(Parcel in) {
			Episode4SDK t = new Episode4SDK();
			t.videoOrder = in.readString();
			return t;
		}

		@Override
		public Episode4SDK[] newArray(int size) {

			return new Episode4SDK[size];

		}

	};

	public String getVideoOrder() {
		return videoOrder;
	}

	public void setVideoOrder(String videoOrder) {
		this.videoOrder = videoOrder;
	}

}
