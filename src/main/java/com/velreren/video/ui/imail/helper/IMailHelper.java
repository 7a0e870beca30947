package com.velreren.video.ui.imail.helper;

/** The number of messages the mailbox list last showed. */
public class IMailHelper {
	private static int sMessageCount;

	public static void setMessageCount(int count) {
		sMessageCount = count;
	}
}
