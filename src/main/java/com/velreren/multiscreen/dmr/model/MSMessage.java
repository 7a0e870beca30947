package com.velreren.multiscreen.dmr.model;

/**
 * Message kinds of the multiscreen (DLNA) protocol: what a phone sends and asks for.
 */
public class MSMessage {
	public enum MessType {
		SYNC, CONTROL, UNKNOW
	}

	public enum MessControl {
		PHONE_SYNC, INPUT, PLAY, ACTION, GETVIDEO, MODE_CHANGE, PUSHVIDEO, PULLVIDEO, KEY, FILE_PROJECTION, MATRIX, RESULT, UNKNOW
	}

	public enum KeyKind {
		UP, DOWN, LEFT, RIGHT, CLICK, BACK, MENU, HOME, UNKNOW
	}

	public enum RequestKind {
		PULLVIDEO, UNKNOW
	}
}
