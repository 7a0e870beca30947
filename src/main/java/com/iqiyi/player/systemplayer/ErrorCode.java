/*
 * Numeric scheduling error codes that ADDispatcher stores and returns.
 */
package com.iqiyi.player.systemplayer;

public class ErrorCode {

    final static public int error_code_schedule_timeout = 3201;//调度超时
    final static public int error_code_schedule_error = 3202;//调度错误
    final static public int error_code_schedule_data_error = 3203;//调度数据错误
}
