/*
 * Second-level video categories coded 0 to 2, the same scheme the CloudMessage.vType comment
 * lists.
 */
package com.velreren.video.messagecenter.center.config.enumeration;

public enum VideoType
{
    PGC(0), UGC(1), LOCATION(2);

    private int value;

    private VideoType(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }
}
