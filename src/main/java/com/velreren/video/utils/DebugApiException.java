/*
 * An ApiException subtype that hands its HTTP code, code, error message and detail message
 * unchanged to the parent.
 */
package com.velreren.video.utils;

import com.velreren.video.api.ApiException;

public class DebugApiException extends ApiException {
	private static final long serialVersionUID = 1L;

	public DebugApiException(String httpCode, String code, String errorMsg,
			String detailMsg) {
		super(httpCode, code, errorMsg, detailMsg);
	}

}
