/*
 * Client platforms coded 0 to 3. MessageCenterProperty keeps a list of them, and DataCenter counts
 * messages per platform.
 */
package com.velreren.video.messagecenter.center.config.enumeration;

public enum Platform
{
    PPQ(0), COOCAA(1), ITV(2), SYSTEM(3);

    private int value;

    private Platform(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return this.value;
    }
}
