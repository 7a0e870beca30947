package com.velreren.sdk.player;

/**
 * 进度条的接口。
 *
 */
public interface ISeekOverlay {
	/**
	 * 获得进度条当前的位置。
	 * 
	 * @return 当前位置。
	 */
	int getProgress();

	/**
	 * 通知进度条UI切换到拖动模式。
	 * 
	 * @param newPosition
	 *            拖动后的新位置。
	 */
	void notifyUserSeekBegin(int newPosition);

	/**
	 * 通知进度条UI切换到非拖动模式。
	 * 
	 * @param newPosition
	 *            拖动后的新位置。
	 */
	void notifyUserSeekEnd(int newPosition);

	/**
	 * 设置进度条的最大值。
	 * 
	 * @param max
	 *            将要设置的最大值。
	 */
	void setMaxProgress(int max, int secondaryProgress);

	/**
	 * 设置开始和结束位置，在进度条中显示半透明，表示不是正片内容。
	 * 
	 * @param headPosition
	 *            开始位置。
	 * @param tailPosition
	 *            结束位置。
	 */
	void setHeadAndTailProgress(int headPosition, int tailPosition);

	/**
	 * 告诉进度条，需要设置新的位置。
	 * 
	 * @param progress
	 *            进度条的位置。
	 */
	void setProgress(int progress);

	/**
	 * 设置第二进度条的新位置。
	 * 
	 * @param progress
	 *            第二进度条的位置。
	 */
	void setSecondaryProgress(int progress);

	/**
	 * 设置是否允许拖动进度条。
	 * 
	 * @param isSeekable
	 *            是否允许。
	 */
	void setSeekEnabled(boolean isSeekable);

	/**
	 * 设置进度条的用户操作监听器。
	 * 
	 * @param seekListener
	 *            监听器。
	 */
	void setOnUserSeekListener(OnUserSeekListener seekListener);
}
