package com.velreren.video.messagecenter.builddata.receiver;

/** The broadcast that carries a pushed message to the message center, and its extras. */
public class BroadcastProperty {
	public static final String ACTION = "com.velreren.video.message";
	public static final String EXTRA_PLATFORM = "platform";
	public static final String EXTRA_DATATYPE = "datatype";
	public static final String EXTRA_ACTION = "action";
	public static final String EXTRA_MESSAGE = "message";
}
