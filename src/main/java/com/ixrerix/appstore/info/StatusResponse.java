/*
 * Carries only a response code and message, with no data payload.
 */
package com.ixrerix.appstore.info;

public class StatusResponse {
	public String code;
	
	public String msg;
}
