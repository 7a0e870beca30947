/*
 * Wraps a raw string as a CONTROL protocol event whose payload is the inherited mValue sent
 * unchanged, with no JSON fields added.
 */
package com.velreren.multiscreen.sync;

public class MultiVideoEvent extends MultiBaseEvent {

    public MultiVideoEvent(DlnaEventType type) {
        super(type);
    }
    
    public MultiVideoEvent(String value) {
        super(value);
    }
 
    @Override
    protected String getProtocolValue() {
        // The payload is the stored string exactly as it is, not a JSON object.
        return getValue();
    }
    
    @Override
    protected ProtocolType getProtocolType() {
        return ProtocolType.CONTROL;
    }
    
    public String getValue() {
        return mValue;
    }
    
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("VideoEvent(")
               .append(super.toString()).append(", ")
               .append("value=").append(mValue)
               .append(")");
        return builder.toString();
    }
}
