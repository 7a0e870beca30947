package com.velreren.video.sdk.constants;

/**
 * Each constant carries a fixed number read through getValue; ADD, DELETE and CLEAR map to 0, 1
 * and 2.
 */
public enum ActionType {
		/**
			 * 添加。
			 */
		ADD(0),
		
		/**
		 * 删除。
		 */
		DELETE(1),
		
		/**
		 * 清空。
		 */
		CLEAR(2);
	
	private ActionType(int value) {
		this.value = value;
	}

	/**
	 * 取得数值
	 * 
	 * @return 返回数值
	 */
	public final int getValue() {
		return this.value;
	}

	/**
	 * 数值
	 */
	private int value = -1;

}
