/*
 * Common root of the sync events. The string constructor turns the message's control into an event
 * type and keeps the raw value text for subclasses to parse. toProtocol writes the version,
 * protocol type, control and value back into one JSON message. Subclasses supply the value text
 * and the protocol type through the two abstract hooks.
 */
package com.velreren.multiscreen.sync;

import org.json.JSONObject;

/**
 * Base of the protocol events: a type (the message's "control") and a value (its "value" part).
 */
public abstract class MultiBaseEvent extends MultiEvent {

    protected DlnaEventType mType = DlnaEventType.UNKNOW;
    protected String mValue = "";

    public MultiBaseEvent(DlnaEventType type) {
        mType = type;
    }

    public MultiBaseEvent(String str) {
        // find returns UNKNOW for any control text that no constant carries, so mType is not null
        // after parsing.
        mType = DlnaEventType.find(DlnaUtil.get(str, DlnaProtocol.CONTROL, ""));
        mValue = DlnaUtil.get(str, DlnaProtocol.VALUE, "");
    }

    public DlnaEventType getEventType() {
        return mType;
    }

    protected abstract String getProtocolValue();

    protected abstract ProtocolType getProtocolType();

    @Override
    public String toProtocol() {
        // A fresh object is built on each call, so the message shows the event's current fields,
        // including any changed through setters.
        JSONObject json = new JSONObject();
        DlnaUtil.put(json, DlnaProtocol.VERSION, DlnaProtocol.CURRENT_VERSION);
        DlnaUtil.put(json, DlnaProtocol.TYPE, getProtocolType().getValue());
        DlnaUtil.put(json, DlnaProtocol.CONTROL, mType.getValue());
        DlnaUtil.put(json, DlnaProtocol.VALUE, getProtocolValue());
        return json.toString();
    }

    @Override
    public String toString() {
        return "type=" + mType;
    }

    public static enum ProtocolType {
        SYNC(DlnaProtocol.MessType.SYNC),
        CONTROL(DlnaProtocol.MessType.CONTROL);

        private String mValue;

        ProtocolType(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }
    }

    public static enum DlnaEventType {
        PHONE_SYNC(DlnaProtocol.MessControl.PHONE_SYNC),
        INPUT(DlnaProtocol.MessControl.INPUT),
        PLAY(DlnaProtocol.MessControl.PLAY),
        ACTION(DlnaProtocol.MessControl.ACTION),
        MODECHANGE(DlnaProtocol.MessControl.MODE_CHANGE),
        KEY(DlnaProtocol.MessControl.KEY),
        FILE_PROJECTION(DlnaProtocol.MessControl.FILE_PROJECTION),
        MATRIX(DlnaProtocol.MessControl.MATRIX),
        RESULT(DlnaProtocol.MessControl.RESULT),
        UNKNOW(DlnaProtocol.MessControl.UNKNOW);

        private String mValue;

        DlnaEventType(String value) {
            mValue = value;
        }

        public String getValue() {
            return mValue;
        }

        /**
         * Matches the exact wire text, case-sensitive, and maps anything else to UNKNOW.
         */
        public static DlnaEventType find(String value) {
            for (DlnaEventType type : values()) {
                if (type.mValue.equals(value)) {
                    return type;
                }
            }
            return UNKNOW;
        }
    }
}
