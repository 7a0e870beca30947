/*
 * Video quality levels, each carrying an int code, with a lookup that goes from a code back to its
 * level.
 */
package com.velreren.video.sdk.constants;

/**
 * The quality of video.
 */
public enum StreamType {

		HIGH(2), SUPER(3), _720P(4), _1080P(5),BLUE(10);

	private final int value;

	private StreamType(int value) {
		this.value = value;
	}

	public final int getValue() {
		return this.value;
	}
	
	

	/**
	 * Takes the stored code, not the enum ordinal: getStream(5) returns _1080P although its
	 * ordinal is 3. An unknown code such as 0 falls back to _720P.
	 */
	public static StreamType getStream(int ordinal){
		StreamType type;
		switch (ordinal) {
		case 2:
			type=HIGH;
			break;
		case 3:
			type=SUPER;
			break;
		case 4:
			type=_720P;
			break;
		case 5:
			type=_1080P;
			break;
		case 10:
			type=BLUE;
			break;
		default:
			type=_720P;
			break;
		}
		return type;
	}
}
