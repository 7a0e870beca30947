package com.velreren.multiscreen.sync;

/**
 * A key pressed on the phone's remote, as an Android key code.
 */
public class MultiKeyEvent extends MultiPageModeEvent {

    private int mKeyCode;

    public MultiKeyEvent(String value) {
        super(value);
        mKeyCode = DlnaUtil.get(mValue, DlnaProtocol.MSSYNCVALUE.KEY, 0);
    }

    public int getKeyCode() {
        return mKeyCode;
    }

    @Override
    public String toString() {
        return super.toString() + ", keyCode=" + mKeyCode;
    }
}
