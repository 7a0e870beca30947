/*
 * Carries input-field text in both directions. The string constructor parses a phone's message and
 * decrypts the content when the phone marks it as encrypted. The PageMode constructor and the
 * setters build an outgoing INPUT event, and getProtocolValueJson adds the item id, content, input
 * type, keyboard code, encryption flag and pattern to its value.
 */
package com.velreren.multiscreen.sync;

import org.json.JSONObject;

/**
 * Text typed on the phone for an input field of the screen, or the field the screen offers.
 */
public class MultiInputEvent extends MultiPageModeEvent {

    private String mItemId = "";
    private String mInputContent = "";
    private int mInputType;
    private int mKeyboardCode;
    private boolean mNeedEncrypt;
    private String mInputRegular = "";

    public MultiInputEvent(PageMode pageMode) {
        // Pairs the INPUT event type with the INPUT request id, so the phone sees an input request
        // rather than a mode change.
        super(DlnaEventType.INPUT, DlnaProtocol.MSSYNCVALUE_ID.INPUT, pageMode);
    }

    public MultiInputEvent(String value) {
        super(value);
        mItemId = DlnaUtil.get(mValue, DlnaProtocol.MSSYNCVALUE.ITEM_ID, "");
        mInputType = DlnaUtil.get(mValue, DlnaProtocol.MSSYNCVALUE.INPUT_TYPE, 0);
        mKeyboardCode = DlnaUtil.get(mValue, DlnaProtocol.MSSYNCVALUE.INPUT_KEYBOARDCODE, 0);
        // The encryption flag has to be read before the content, because it decides whether the
        // content is decrypted.
        mNeedEncrypt = DlnaUtil.get(mValue, DlnaProtocol.MSSYNCVALUE.INPUT_NEED_ENCRYPT, false);
        mInputRegular = DlnaUtil.get(mValue, DlnaProtocol.MSSYNCVALUE.INPUT_REGULAR, "");
        String content = DlnaUtil.get(mValue, DlnaProtocol.MSSYNCVALUE.INPUT_CONTENT, "");
        mInputContent = mNeedEncrypt ? DlnaUtil.decrypt(content) : content;
    }

    public String getItemId() {
        return mItemId;
    }

    public void setItemId(String itemId) {
        mItemId = itemId;
    }

    public String getInputContent() {
        return mInputContent;
    }

    public void setInputContent(String inputContent) {
        mInputContent = inputContent;
    }

    public void setInputType(int inputType) {
        mInputType = inputType;
    }

    public void setKeyboardCode(int keyboardCode) {
        mKeyboardCode = keyboardCode;
    }

    /**
     * Set this before toProtocol: the same flag decides whether the content is encrypted on the
     * way out, and it is also sent to the phone.
     */
    public void setNeedEncrypt(boolean needEncrypt) {
        mNeedEncrypt = needEncrypt;
    }

    public void setInputRegular(String inputRegular) {
        mInputRegular = inputRegular;
    }

    @Override
    protected JSONObject getProtocolValueJson() {
        // Starts from the superclass object, so the event id and page mode stay in the value next
        // to the input fields.
        JSONObject obj = super.getProtocolValueJson();
        DlnaUtil.put(obj, DlnaProtocol.MSSYNCVALUE.ITEM_ID, mItemId);
        DlnaUtil.put(obj, DlnaProtocol.MSSYNCVALUE.INPUT_CONTENT, mNeedEncrypt ? DlnaUtil.encrypt(mInputContent) : mInputContent);
        DlnaUtil.put(obj, DlnaProtocol.MSSYNCVALUE.INPUT_TYPE, mInputType);
        DlnaUtil.put(obj, DlnaProtocol.MSSYNCVALUE.INPUT_KEYBOARDCODE, mKeyboardCode);
        DlnaUtil.put(obj, DlnaProtocol.MSSYNCVALUE.INPUT_NEED_ENCRYPT, mNeedEncrypt);
        DlnaUtil.put(obj, DlnaProtocol.MSSYNCVALUE.INPUT_REGULAR, mInputRegular);
        return obj;
    }

    @Override
    public String toString() {
        return super.toString() + ", itemId=" + mItemId + ", inputType=" + mInputType;
    }
}
