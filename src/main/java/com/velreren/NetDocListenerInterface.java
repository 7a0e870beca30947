package com.velreren;

/**
 * @Description 业务回调函数
 */
public interface NetDocListenerInterface {
	/**
	 * 测试结果回调接口
	 * @param res
	 *            统一资源类型
	 * @param url
	 *            返回结果
	 * */
	public void onTestResult(String res, String url);

	/**
	 * 测试状态显示
	 * @param res
	 *            返回当前测试步骤
	 * @param stepIndex
	 *            当前执行的步骤
	 * */
	public void onTestState(String res, int stepIndex);

	/**
	 * 发送日志返回接口
	 * */
	public void onSendlogResult(int i);

	/**
	 * 下载回调接口
	 * @param res
	 *            统一资源类型
	 * @param progress
	 *            当前下载进度
	 * @param error
	 *            错误码
	 * */
	public void onDownloadProgress(String res, int progress, int error);

}
