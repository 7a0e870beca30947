/*
 * Holds an immutable description of a failed job: a code, a message and an optional cause. The
 * code-and-cause constructor takes the message from the cause, and it is null when the cause is
 * null.
 */
package com.velreren.video.player.utils.job;

/**
 * Why a job failed: the server or local error code, a message and the cause.
 */
public class JobError {
	private final String code;
	private final String message;
	private final Throwable cause;

	public JobError(String code, String message, Throwable cause) {
		this.code = code;
		this.message = message;
		this.cause = cause;
	}

	public JobError(String code, String message) {
		this(code, message, null);
	}

	public JobError(String code, Throwable cause) {
		this(code, cause == null ? null : cause.getMessage(), cause);
	}

	public String getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public Throwable getCause() {
		return cause;
	}

	@Override
	public String toString() {
		return "JobError{code=" + code + ", message=" + message + "}";
	}
}
