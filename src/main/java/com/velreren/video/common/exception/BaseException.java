/*
 * A checked exception that carries an int code fixed at construction; the second constructor also
 * keeps the given exception as its cause.
 */
package com.velreren.video.common.exception;

public class BaseException extends Exception {
    private static final long serialVersionUID = 1L;
    private final int mCode;

    public BaseException(int code) {
        mCode = code;
    }

    public BaseException(Exception e, int code) {
        super(e);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
