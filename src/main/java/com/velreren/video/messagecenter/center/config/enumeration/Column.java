/*
 * Column names whose toString returns the stored text, is_read or file_id, rather than the
 * constant's name.
 */
package com.velreren.video.messagecenter.center.config.enumeration;

public enum Column
{
    ISREAD("is_read"), File_ID("file_id");
    private String value;

    private Column(String value)
    {
        this.value = value;
    }

    @Override public String toString()
    {
        return value;
    }
}
