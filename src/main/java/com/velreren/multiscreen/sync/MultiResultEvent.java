/*
 * Adds one result message to a page-mode event. It parses the message from the inherited mValue
 * under result_msg and writes it back under the same key. A locally built event uses type RESULT
 * with code 9000 unless the caller picks its own type and code.
 */
package com.velreren.multiscreen.sync;

import org.json.JSONObject;

public class MultiResultEvent extends MultiPageModeEvent {
    /**
     * This stays null for locally built events until setResultMsg is called, while parsed events
     * default it to "".
     */
    private String mResultMsg = null;
    
    public MultiResultEvent(String value) {
        super(value);
        mResultMsg = DlnaUtil.get(mValue, "result_msg", "");
    }
    
    /**
     * This constructor lets a caller report a result under any event type and request code, not
     * only RESULT and 9000.
     */
    public MultiResultEvent(DlnaEventType type, int requestCode, PageMode pageMode) {
        super(type, requestCode, pageMode);
    }
    
    public MultiResultEvent(PageMode pageMode) {
        super(DlnaEventType.RESULT, 9000, pageMode);
    }

    public void setResultMsg(String resultMsg) {
        this.mResultMsg = resultMsg;
    }
    
    public String getResultMsg() {
        return mResultMsg;
    }
    
    @Override
    protected JSONObject getProtocolValueJson() {
        JSONObject obj = super.getProtocolValueJson();
        DlnaUtil.put(obj, "result_msg", mResultMsg);
        return obj;
    }
    
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString()).append(", ")
               .append("resultMsg=").append(mResultMsg);
        return builder.toString();
    }
}
