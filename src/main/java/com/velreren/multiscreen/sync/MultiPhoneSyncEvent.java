package com.velreren.multiscreen.sync;

/**
 * A phone asks the screen in front for its state; the screen answers with a page-mode event.
 */
public class MultiPhoneSyncEvent extends MultiPageModeEvent {

    private int mScreenWidth;
    private int mScreenHeight;

    public MultiPhoneSyncEvent(String value) {
        super(value);
        mScreenWidth = DlnaUtil.get(mValue, DlnaProtocol.MSSYNCVALUE.SCREEN_WIDTH, 0);
        mScreenHeight = DlnaUtil.get(mValue, DlnaProtocol.MSSYNCVALUE.SCREEN_HEIGHT, 0);
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }
}
