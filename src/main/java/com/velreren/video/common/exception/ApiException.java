/*
 * Passes error code 4 to BaseException, either alone or wrapping a cause exception.
 */
package com.velreren.video.common.exception;

public class ApiException extends BaseException {
    // 自定义异常构造函数
    public ApiException() {
        super(4);
    }

    public ApiException(Exception e) {
        super(e, 4);
    }

    // 序列化版本号
    private static final long serialVersionUID = 1L;
}
