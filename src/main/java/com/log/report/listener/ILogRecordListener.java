package com.log.report.listener;

/**
 * 回调接口，用于表明日志抓取完成状态
 */
public interface ILogRecordListener {
    /**
     * 日志抓取成功
     */
    public void gatherRecordSuccess();
    /**
     * 日志抓取失败
     * @param errorCode 错误码
     */
    public void gatherRecordFail(String errorCode);
    /**
     * 提交反馈
     */
    public void sendFeedback();
    /**
     * 开始记录时的提示
     */
    public void onStartRecordShow();
    /**
     * 停止记录时的处理
     */
    public void onStopRecordShow();
    /**
     * 反馈信息没完成，但是又开始抓日志
     */
    public void feedbackIsNotComplete();
    /**
     * 日志服务运行时间太长了，自动关闭
     */
    public void logServiceTimeout();
    /**
     * SD卡空间不足时提醒用户
     */
    public void noMemoryInDisk();
}
