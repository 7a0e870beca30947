package com.velreren.video.player.utils.job;

/**
 * Outcome of a synchronous step such as authorization before playback: a result code
 * ("psc_success", "auth_timedout", ...) and, on failure, the error code and message behind it.
 */
public class JobResult {
	private final String code;
	private final String errorCode;
	private final String errorMessage;

	public JobResult(String code) {
		this(code, null, null);
	}

	public JobResult(String code, String errorCode, String errorMessage) {
		this.code = code;
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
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
