/*
 * Lists player states whose int values are 0 or single bits, matching values exchanged as ints.
 */
package com.iqiyi.player.nativemediaplayer;

public enum MediaPlayerState {
	MPS_Idle(0),
	MPS_Initialized(1),
	MPS_Preparing(2),
	MPS_Prepared(4),
	MPS_ADPlaying(8),
	MPS_MoviePlaying(16),
	MPS_Completed(32),
	MPS_Error(64),
	MPS_End(128);
	private final int value;
	private MediaPlayerState(int value) {
		this.value = value;
	}
	
	public int getValue() {
		return this.value;
	}
	
	/**
	 * Maps an exact value back to its state; any other value, such as 3 or a combination of bits,
	 * yields MPS_Idle.
	 */
	public static MediaPlayerState getObjectByValue(int value) {
		MediaPlayerState mps = MPS_Idle;
		switch (value) {
		case 0:
			mps = MPS_Idle;
			break;
		case 1:
			mps = MPS_Initialized;
			break;
		case 2:
			mps = MPS_Preparing;
			break;
		case 4:
			mps = MPS_Prepared;
			break;
		case 8:
			mps = MPS_ADPlaying;
			break;
		case 16:
			mps = MPS_MoviePlaying;
			break;
		case 32:
			mps = MPS_Completed;
			break;
		case 64:
			mps = MPS_Error;
			break;
		case 128:
			mps = MPS_End;
			break;
		}
		return mps;
	}
}
