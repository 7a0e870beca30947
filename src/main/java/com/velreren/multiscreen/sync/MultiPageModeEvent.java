/*
 * Holds a request code and a page mode. Outgoing events are built directly (by default as a
 * mode-change event), and incoming ones are parsed from a phone's value text. On the way out,
 * getProtocolValueJson puts both fields into a JSON object that subclasses extend, and the base
 * class toProtocol sends its text as the value.
 */
package com.velreren.multiscreen.sync;

import org.json.JSONObject;

/**
 * Sync event that tells the phone which mode the screen in front is in.
 */
public class MultiPageModeEvent extends MultiBaseEvent {

    private int mRequestCode = DlnaProtocol.MSSYNCVALUE_ID.UNKNOW;
    private PageMode mPageMode = PageMode.INVAILD;

    public MultiPageModeEvent(DlnaEventType type, int requestCode, PageMode pageMode) {
        super(type);
        mRequestCode = requestCode;
        mPageMode = pageMode;
    }

    public MultiPageModeEvent(PageMode pageMode) {
        // Pairs the MODECHANGE event type with the MODE_CHANGE id.
        this(DlnaEventType.MODECHANGE, DlnaProtocol.MSSYNCVALUE_ID.MODE_CHANGE, pageMode);
    }

    public MultiPageModeEvent(String value) {
        super(value);
        // A missing event id gives the UNKNOW id, and a missing or unknown mode gives INVAILD.
        mRequestCode = DlnaUtil.get(mValue, DlnaProtocol.MSSYNCVALUE.EVENT_ID, DlnaProtocol.MSSYNCVALUE_ID.UNKNOW);
        mPageMode = PageMode.find(DlnaUtil.get(mValue, DlnaProtocol.MSSYNCVALUE.PAGE_MODE, ""));
    }

    public PageMode getPageMode() {
        return mPageMode;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    protected JSONObject getProtocolValueJson() {
        JSONObject obj = new JSONObject();
        DlnaUtil.put(obj, DlnaProtocol.MSSYNCVALUE.EVENT_ID, mRequestCode);
        // A null mode can come in through the three-argument constructor; it is sent as INVAILD so
        // the value always has a page mode.
        DlnaUtil.put(obj, DlnaProtocol.MSSYNCVALUE.PAGE_MODE, mPageMode == null ? PageMode.INVAILD.getValue() : mPageMode.getValue());
        return obj;
    }

    @Override
    protected String getProtocolValue() {
        return getProtocolValueJson().toString();
    }

    @Override
    protected ProtocolType getProtocolType() {
        return ProtocolType.SYNC;
    }

    @Override
    public String toString() {
        return super.toString() + ", requestCode=" + mRequestCode + ", pageMode=" + mPageMode;
    }

    public static enum PageMode {
        PLAY(DlnaProtocol.MSSYNCVALUE_PAGE_MODE.PLAY),
        INPUT(DlnaProtocol.MSSYNCVALUE_PAGE_MODE.INPUT),
        NORMAL(DlnaProtocol.MSSYNCVALUE_PAGE_MODE.NORMAL),
        PICTURE_PROJECTION(DlnaProtocol.MSSYNCVALUE_PAGE_MODE.PICTURE_PROJECTION),
        VIDEO_PROJECTION(DlnaProtocol.MSSYNCVALUE_PAGE_MODE.VIDEO_PROJECTION),
        OFFLINE(DlnaProtocol.MSSYNCVALUE_PAGE_MODE.OFFLINE),
        INVAILD(DlnaProtocol.MSSYNCVALUE_PAGE_MODE.INVAILD);

        private String mValue;

        PageMode(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }

        /**
         * Matches the exact wire text, case-sensitive; no match gives INVAILD, never null.
         */
        public static PageMode find(String value) {
            for (PageMode mode : values()) {
                if (mode.mValue.equals(value)) {
                    return mode;
                }
            }
            return INVAILD;
        }
    }
}
