package com.velreren.cdnlagreport;

/**
 * Each state carries a fixed int code. getObjectByValue maps codes back by hand, so adding or
 * renumbering a state means editing both lists.
 */
public enum CDNCheckState {

	CCS_DNS_BEGIN					(1),	// Check DNS begin
	CCS_DNS_SUCCESS					(2),	// DNS check succeed
	CCS_DNS_FAILED					(3),	// DNS check failed
	CCS_URL_VALID					(4),	// The url is valid
	CCS_URL_INVALID					(5),	// The url is invalid
	CCS_GET_KEY_BEGIN				(6),	// Get key begin
	CCS_GET_KEY_SUCCESS				(7),	// Get key success
	CCS_GET_KEY_FAILED				(8),	// Get key failed
	CCS_AUTHENTICATE_BEGIN			(9),	// Authenticate begin
	CCS_AUTHENTICATE_M3U8			(10),	// Authenticate M3U8 file (M3U8)
	CCS_AUTHENTICATE_M3U8_FAILED	(11),	// Authenticate M3U8 file fail (M3U8)
	CCS_AUTHENTICATE_SUCCESS		(12),	// Authenticate success
	CCS_AUTHENTICATE_FAILED			(13),	// Authenticate failed
	CCS_PING_CACHE_BEGIN			(14),	// Cache ping begin
	CCS_PING_CACHE_END				(15),	// Cache ping end
	CCS_TRACE_CACHE_BEGIN			(16),	// Cache trace begin
	CCS_TRACE_CACHE_END				(17),	// Cache trace end
	CCS_DOWNLOAD_BEGIN				(18),	// Download begin
	CCS_DOWNLOAD_END				(19),	// Download end
	CCS_COMPLETE					(20),	// Check complete

	;
	
	private final int value;

	public int getValue() {
		return value;
	}


	private CDNCheckState(int value) {
		this.value = value;
	}

	/**
	 * Codes outside 1 to 20 give null rather than an exception, so callers must check the result
	 * before using it.
	 */
	public static CDNCheckState getObjectByValue(int value)
	{
		switch (value)
		{
		case 1:		return CCS_DNS_BEGIN;
		case 2:		return CCS_DNS_SUCCESS;
		case 3:		return CCS_DNS_FAILED;
		case 4:		return CCS_URL_VALID;
		case 5:		return CCS_URL_INVALID;
		case 6:		return CCS_GET_KEY_BEGIN;
		case 7:		return CCS_GET_KEY_SUCCESS;
		case 8:		return CCS_GET_KEY_FAILED;
		case 9:		return CCS_AUTHENTICATE_BEGIN;
		case 10:	return CCS_AUTHENTICATE_M3U8;
		case 11:	return CCS_AUTHENTICATE_M3U8_FAILED;
		case 12:	return CCS_AUTHENTICATE_SUCCESS;
		case 13:	return CCS_AUTHENTICATE_FAILED;
		case 14:	return CCS_PING_CACHE_BEGIN;
		case 15:	return CCS_PING_CACHE_END;
		case 16:	return CCS_TRACE_CACHE_BEGIN;
		case 17:	return CCS_TRACE_CACHE_END;
		case 18:	return CCS_DOWNLOAD_BEGIN;
		case 19:	return CCS_DOWNLOAD_END;
		case 20:	return CCS_COMPLETE;
		default:	return null;
		}
	}
}
