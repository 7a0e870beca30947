/*
 * Holds one channel's database id, channel id, option mask, number and service name, and passes
 * them across a Parcel. writeToParcel and CREATOR must keep the same field order: byte, int, int,
 * int, string. frequency and muxInfoId are neither parceled nor printed by toString, so after a
 * round trip through a Parcel they come back as 0.
 */
package com.vellatro.dvb;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelInfo implements Parcelable {
	protected int channelId;
	protected byte channelDBId;
	protected int optionMask;
	protected int frequency;
	protected short channelNumber;
	protected int muxInfoId;
	protected String serviceName;

	/**
	 * Leaves every field at zero or null.
	 */
	public ChannelInfo() {
		
	}
	
	public ChannelInfo(byte channelDBId) {
		this.channelDBId = channelDBId;
	}
	
	public ChannelInfo(byte channelDBId, int channelId, int optionMask, int channelNumber, String serviceName) {
		this.channelDBId = channelDBId;
		this.channelId = channelId;
		this.optionMask = optionMask;
		// The int is narrowed to short, so values over 32767 wrap around; for example, 70000
		// becomes 4464.
		this.channelNumber = (short)channelNumber;
		this.serviceName = serviceName;
	}
	
	/**
	 * @return the serviceName
	 */
	public String getServiceName() {
		return serviceName;
	}

	/**
	 * @param serviceName
	 *            the serviceName to set
	 */
	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	/**
	 * @return the channelId
	 */
	public int getChannelId() {
		return channelId;
	}

	/**
	 * @param channelId
	 *            the channelId to set
	 */
	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	/**
	 * @return the channelDBId
	 */
	public byte getchannelDBId() {
		return channelDBId;
	}

	/**
	 * @param channelDBId
	 *            the channelDBId to set
	 */
	public void setchannelDBId(byte channelDBId) {
		this.channelDBId = channelDBId;
	}

	public int getFrequency() {
		return frequency;
	}

	public void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	public short getChannelNumber() {
		return channelNumber;
	}

	public void setChannelNumber(short channelNumber) {
		this.channelNumber = channelNumber;
	}

	public int getOptionMask() {
		return optionMask;
	}

	public void setOptionMask(int optionMask) {
		this.optionMask = optionMask;
	}

	public int getMuxInfoId() {
		return muxInfoId;
	}

	public void setMuxInfoId(int muxInfoId) {
		this.muxInfoId = muxInfoId;
	}
	
	@Override
	public String toString() {

		return ("ChannelInfo [channelDBId=" + channelDBId + " , channelId=" + channelId + " , optionMask=" + optionMask
				+ " , channelNumber=" + channelNumber + " , serviceName=" + serviceName + "]");
	}
	
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Parcel unmarshalling looks for a public static field with exactly this name.
	 */
	public static final Parcelable.Creator<ChannelInfo> CREATOR = new Parcelable.Creator<ChannelInfo>() {
		@Override
		public ChannelInfo[] newArray(int size) {
			return new ChannelInfo[size];	
		}
		
		@Override
		public ChannelInfo createFromParcel(Parcel in){
			// Java evaluates arguments left to right, so the reads run in the same order as
			// writeToParcel. The channel number is read as an int and narrowed again by the
			// constructor.
			return new ChannelInfo(in.readByte(), in.readInt(), in.readInt(), in.readInt(), in.readString());
		}
	};

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeByte(channelDBId);
		out.writeInt(channelId);
		out.writeInt(optionMask);
		// The short channel number is widened and written as an int, to match the readInt in
		// CREATOR.
		out.writeInt(channelNumber);
		out.writeString(serviceName);
	}

}
