package com.velreren.tv.client.plugin.player;

/**
 * The code is a string. Detail type and message may be null.
 */
public interface ISdkError {

	/**
	 * get error type
	 *
	 * @return the error type
	 */
	ErrorType getType();

	/**
	 * get error detail type
	 *
	 * @return the detail-type or NULL if the error has no detail type
	 */
	ErrorType.Detail getDetailType();

	/**
	 * get error code
	 *
	 * @return the error code
	 */
	String getCode();

	/**
	 * get error display message
	 *
	 * @return the message or NULL if the error has no message
	 */
	String getMsgFromError();

}
