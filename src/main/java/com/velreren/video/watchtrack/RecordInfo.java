package com.velreren.video.watchtrack;

import com.velreren.tvapi.tv2.model.Album;

/**
 * One change of the user's records: the album (none when a whole list is cleared), which list
 * (0 play history, 1 favourites) and what happened (WatchTrack's operations 1 to 5).
 */
public class RecordInfo {
	private Album album;
	private int recordType;
	private int operation;

	public RecordInfo() {
	}

	public RecordInfo(Album album) {
		this.album = album;
	}

	public Album getAlbum() {
		return album;
	}

	public int getRecordType() {
		return recordType;
	}

	public void setRecordType(int recordType) {
		this.recordType = recordType;
	}

	public int getOperation() {
		return operation;
	}

	public void setOperation(int operation) {
		this.operation = operation;
	}

	@Override
	public String toString() {
		return "RecordInfo(type=" + recordType + ", operation=" + operation + ", album="
				+ (album == null ? null : album.qpId) + ")";
	}
}
