/*
 * Defines the abstract shape of a player error (tag, type, code, description) and turns numeric
 * error codes into constant names; getErrorCode and toString reuse getWhat and getDescription, and
 * both static lookups echo the input back when no name matches.
 */
package com.velreren.video.player.error;

public abstract class PlayerError {
	public abstract String getTag();

	public abstract ErrorType getType();

	public abstract String getWhat();

	public abstract String getDescription();

	public String getErrorCode() {
		return getWhat();
	}

	@Override
	public String toString() {
		return getDescription();
	}

	private static final int ERROR_BASE					= 0x80000000;
	/**error from native player*/
	public static final int NATIVE_PLAYER_ERROR 		= 0x80000001;
	/**user auth error*/
	public static final int AUTH_ERROR					= 0x80000003;
	/**error from data*/
	public static final int DATA_ERROR					= 0x80000004;
	public static final int ERROR_NATIVEPLAYER_BLOCK	= -65534;
	public static final int ERROR_CANNOT_PLAY 			= -65533;
	
	/**
	 * A null input returns null; text that does not parse as an int comes back unchanged, so "abc"
	 * yields "abc".
	 */
	public static String getWhatDescription(String error){
		try{
			if(error == null){
				return null;
			}
			return getWhatDescription(Integer.parseInt(error));
		}catch(NumberFormatException e){
			return String.valueOf(error);
		}
	}

	public static String getWhatDescription(int error){
		switch(error){
		case NATIVE_PLAYER_ERROR:
			return "NATIVE_PLAYER_ERROR";
		case AUTH_ERROR:
			return "AUTH_ERROR";
		case DATA_ERROR:
			return "DATA_ERROR";
		default:
			return String.valueOf(error);
		}
	}
	
	/**
	 * A null or non-numeric code makes Integer.parseInt throw NumberFormatException, so the input
	 * itself is returned, including null.
	 */
	public static String getExtraDescription(String code){
		try{
			int error = Integer.parseInt(code);
			switch(error){
			case ERROR_CANNOT_PLAY:
				return "ERROR_CANNOT_PLAY";
			case ERROR_NATIVEPLAYER_BLOCK:
				return "ERROR_NATIVEPLAYER_BLOCK";
			}
		}catch(NumberFormatException e){
		}
		
		return code;
	}
};
