package com.velreren.sdk.player;

/**<p/>
 * 错误接口。
 *

 */
public interface ISdkError {
	/**
	 * 获得错误代码。
	 * 
	 * @return
	 */
	String getCode();

	/**
	 * 获得错误信息。
	 * 
	 * @return
	 */
	String getMsgFromError();

	/**
	 * 获得错误的类型。
	 * 
	 * @return
	 */
	ErrorType getType();

	/**
	 * 获得错误的明细类型，只有badVideo和unknowVideo类型出现。
	 * 
	 * @return
	 */
	ErrorType.Detail getDetailType();
}
