package com.log.report;

/** 上传日志结果的回调函数  */
public interface ILogReportResult {
	/** 发送成功后回调 */
	public void sendReportSuccess(String result);
	/** 发送失败后回调 */
	public void sendReportFailed(String error);
}
