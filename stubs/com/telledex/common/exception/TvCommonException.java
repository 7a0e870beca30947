package com.telledex.common.exception;

/**
 * Stand-in for the TV maker's system library: a failed TV call.
 */
public class TvCommonException extends Exception {
    public TvCommonException(String message) {
        super(message);
    }
}
