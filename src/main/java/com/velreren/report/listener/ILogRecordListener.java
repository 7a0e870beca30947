/*
 * Callbacks through which log recording tells the user about recording start and stop, save
 * success or failure, feedback sending, an unfinished earlier feedback, timeout and full storage.
 */
package com.velreren.report.listener;

public interface ILogRecordListener {
	/*
	 * 开始记录log前的toast显示
	 */
	void onStartRecordShow();
	
	/*
	 * 停止记录log后的toast显示
	 */
	void onStopRecordShow();
	
	/*
	 * 保存日志成功
	 */
	void gatherRecordSuccess();

	/*
	 * 保存日志失败
	 */
	void gatherRecordFail(String errCode);
	
	/**
	 * 发送反馈信息
	 */
	void sendFeedback();
	
	/**
	 * 上一次反馈没有提交完成
	 */
	void feedbackIsNotComplete();
	
	/**
	 * 开启log服务时间太长，被自动关闭
	 */
	void logServiceTimeout();
	
	/*
	 * 内存空间不足，请删除重试.
	 */
	void noMemoryInDisk();
}
