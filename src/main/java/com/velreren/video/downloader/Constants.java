/*
 * Groups the downloader's fixed values: a minimum free space figure, plus enums naming operations,
 * queries, updatable fields, delete kinds and error codes.
 */
package com.velreren.video.downloader;

public class Constants {
	// 最小剩余空间(MB)
	public static final int MIN_SPACE = 100;

	public static enum OperationType {
		OP_ADD, OP_DEL, OP_START, OP_PAUSE
	}

	public static enum QueryType {
		SELECT_MAX_PRIORITY, SELECT_MIN_PRIORITY, SELECT_UNAUTH_TASK, SELECT_TWO_WEEK_AGO
	}

	public static enum UpdateField {
		UPDATE_STATUS, UPDATE_PRIORITY, UPDATE_PLAY_TIME, UPDATE_FILE_NAME, UPDATE_DOWNLOADLEN,
		UPDATE_TOTALLEN, UPDATE_M3U8, UPDATE_QVI_FILE_NAME, UPDATE_DEFINITE
	}

	public static enum DeleteType {
		DELETE_SIGNLE, DELETE_EPISODE
	}

	public static enum ErrorCode {
		OUT_OF_STORAGE, CINEMA_OUT_OF_STORAGE, AUTH_FAIL_START, DOWNLOAD_DONE, DEVICE_NOT_EXIST_ADD,
		DEVICE_NOT_EXIST_START, ALBUM_DOWN_ADD, AUTH_FAIL_ADD, ALBUM_DOWN_START, NET_DISCONNECT, UNKOWN
	}

	/**
	 * Definition, FileType and Kind declare no constants, so their values() arrays are empty.
	 */
	public static enum Definition {
	}

	public static enum FileType {
	}

	public static enum Kind {
	}
}
