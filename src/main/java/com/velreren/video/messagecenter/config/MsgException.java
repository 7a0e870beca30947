/*
 * Checked exception that carries only a message string, which it passes to Exception's
 * constructor.
 */
package com.velreren.video.messagecenter.config;

public class MsgException extends Exception {
	public MsgException(String msg) {
		super(msg);
	}
}
