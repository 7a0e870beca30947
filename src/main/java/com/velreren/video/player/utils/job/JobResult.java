package com.velreren.video.player.utils.job;

import com.velreren.video.api.ApiException;

/**
 * Outcome of a synchronous step such as authorization before playback: a result code
 * ("psc_success", "auth_timedout", ...) and, on failure, the error code and message behind it.
 */
public class JobResult {
	private final String code;
	private final String errorCode;
	private final String errorMessage;

	public JobResult(String code) {
		this(code, (String) null, (String) null);
	}

	public JobResult(String code, String errorCode, String errorMessage) {
		this.code = code;
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	/**
	 * A failure described by the step and its cause; the error code is the cause's server code.
	 */
	public JobResult(String code, String detail, Throwable cause) {
		this(code, cause instanceof ApiException ? ((ApiException) cause).getCode() : null, detail);
	}

	public String getCode() {
		return code;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public boolean isSuccess() {
		return code != null && code.endsWith("_success");
	}

	@Override
	public String toString() {
		return "JobResult{" + code + ", " + errorCode + ", " + errorMessage + "}";
	}
}
