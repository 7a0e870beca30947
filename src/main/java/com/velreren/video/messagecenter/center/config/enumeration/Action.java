/*
 * Kinds of message operation, each tied to a fixed integer code from 0 to 5 that getValue returns.
 */
package com.velreren.video.messagecenter.center.config.enumeration;

public enum Action
{
    NEW(0), CHANGED(1), QUERY(2), DELETE(3), CLEAR(4), BIND(5);
    private int value;

    private Action(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return this.value;
    }
}
