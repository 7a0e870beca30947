/*
 * Thin wrapper around a Channel4SDK whose accessors each forward to the wrapped channel. The
 * channel is supplied through the one-argument constructor or setChannel4sdk.
 */
package com.velreren.video.sdk.model;

import com.velreren.video.sdk.common.SdkUtil;

import java.io.Serializable;

/**
 * 
 * @Description：频道信息。
 */
public class QYTVChannel implements Serializable {
	private static final long serialVersionUID = 1L;
	private Channel4SDK mChannel;

	/**
	 * Leaves mChannel null. getName, getIsVirtual, getChannelIconUrl and getId throw
	 * NullPointerException until setChannel4sdk supplies a channel.
	 */
	public QYTVChannel() {

	}

	public QYTVChannel(Channel4SDK channel) {
		setChannel4sdk(channel);
	}

	/**
	 * 频道名
	 * @return 返回mName
	 */
	public String getName() {
		return mChannel.getName();
	}

	/**
	 * 图片信息。
	 * 
	 * @return 返回图片信息
	 */
	public SdkUtil getImage() {
		String temp = getChannel4sdk().getPicUrl();

		return new SdkUtil();
	}

	/**
	 * 频道对象
	 * @return 返回mChannel
	 */
	public Channel4SDK getChannel4sdk() {
		return mChannel;
	}

	/**
	 * 设置频道对象
	 * @param mChannel 频道对象
	 */
	public void setChannel4sdk(Channel4SDK mChannel) {
		this.mChannel = mChannel;
	}

	/**
	 * 是否是虚拟频道
	 */
	public boolean getIsVirtual() {
		return mChannel.getIsVirtual();
	}

	/**
	 * 获取频道icon
	 */
	public String getChannelIconUrl() {
		return mChannel.getIconUrl();
	}

	/**
	 * 频道ID
	 */
	public String getId() {
		return mChannel.getId();
	}
	
}
