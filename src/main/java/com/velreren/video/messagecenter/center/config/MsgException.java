/*
 * Checked exception carrying only a message string, so callers must declare or catch it.
 */
package com.velreren.video.messagecenter.center.config;

public class MsgException extends Exception
{
    public MsgException(String error)
    {
        super(error);
    }
}
