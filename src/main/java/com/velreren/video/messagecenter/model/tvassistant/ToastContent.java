/*
 * Pairs a DataType with a sender name.
 */
package com.velreren.video.messagecenter.model.tvassistant;

import com.velreren.video.messagecenter.config.DataType;

public class ToastContent {
	public DataType dataType;
	public String senderName;
}
