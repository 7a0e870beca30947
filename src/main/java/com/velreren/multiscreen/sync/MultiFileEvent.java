/*
 * Reads a projected file's id, name, URL, type and pixel size from the message value at
 * construction; the getters only return those stored fields.
 */
package com.velreren.multiscreen.sync;

/**
 * A phone's file (picture) shown on the screen.
 */
public class MultiFileEvent extends MultiPageModeEvent {

    private String mFileId;
    private String mFileName;
    private String mFileUrl;
    private String mFileType;
    private int mFileWidth;
    private int mFileHeight;

    public MultiFileEvent(String value) {
        super(value);
        // Text fields that are missing default to empty strings and missing sizes default to 0, so
        // a width or height of 0 can mean the phone left the field out.
        mFileId = DlnaUtil.get(mValue, DlnaProtocol.MSSYNCVALUE.FILE_ID, "");
        mFileName = DlnaUtil.get(mValue, DlnaProtocol.MSSYNCVALUE.FILE_NAME, "");
        mFileUrl = DlnaUtil.get(mValue, DlnaProtocol.MSSYNCVALUE.FILE_URL, "");
        mFileType = DlnaUtil.get(mValue, DlnaProtocol.MSSYNCVALUE.FILE_TYPE, "");
        mFileWidth = DlnaUtil.get(mValue, DlnaProtocol.MSSYNCVALUE.FILE_WIDTH, 0);
        mFileHeight = DlnaUtil.get(mValue, DlnaProtocol.MSSYNCVALUE.FILE_HEIGHT, 0);
    }

    public String getFileId() {
        return mFileId;
    }

    public String getFileName() {
        return mFileName;
    }

    public String getFileUrl() {
        return mFileUrl;
    }

    public String getFileType() {
        return mFileType;
    }

    public int getFileWidth() {
        return mFileWidth;
    }

    public int getFileHeight() {
        return mFileHeight;
    }
}
