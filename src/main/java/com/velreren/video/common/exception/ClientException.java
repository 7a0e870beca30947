/*
 * Passes error code 2 to BaseException, either alone or wrapping a cause exception.
 */
package com.velreren.video.common.exception;

public class ClientException extends BaseException {
    // 自定义异常构造函数
    public ClientException() {
        super(2);
    }

    public ClientException(Exception e) {
        super(e, 2);
    }

    // 序列化版本号
    private static final long serialVersionUID = 1L;
}
