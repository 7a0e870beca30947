/*
 * Stands for a message that could not be matched: an UNKNOW-typed sync event whose value is empty
 * when it is sent back.
 */
package com.velreren.multiscreen.sync;

/**
 * A message that matches no known event.
 */
public class MultiInvaildEvent extends MultiBaseEvent {

    public MultiInvaildEvent() {
        super(DlnaEventType.UNKNOW);
    }

    @Override
    protected String getProtocolValue() {
        return "";
    }

    @Override
    protected ProtocolType getProtocolType() {
        return ProtocolType.SYNC;
    }
}
