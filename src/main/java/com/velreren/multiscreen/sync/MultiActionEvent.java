/*
 * Parses a click or back action from the phone: the superclass reads the page-mode fields, and
 * then the action id and action are read from the same value text.
 */
package com.velreren.multiscreen.sync;

/**
 * A click or back done on the phone's mirror of the screen.
 */
public class MultiActionEvent extends MultiPageModeEvent {

    private String mActionId = "";
    private Action mAction = Action.NONE;

    public MultiActionEvent(String value) {
        super(value);
        // mValue was already filled from the message's value part by the superclass constructor,
        // so it can be parsed here.
        mActionId = DlnaUtil.get(mValue, DlnaProtocol.MSSYNCVALUE.ID, "");
        mAction = Action.find(DlnaUtil.get(mValue, DlnaProtocol.MSSYNCVALUE.ACTION, ""));
    }

    public String getActionId() {
        return mActionId;
    }

    public Action getAction() {
        return mAction;
    }

    @Override
    public String toString() {
        return super.toString() + ", actionId=" + mActionId + ", action=" + mAction;
    }

    public static enum Action {
        CLICK(DlnaProtocol.MSSYNCVALUE_ACTION.CLICK),
        BACK(DlnaProtocol.MSSYNCVALUE_ACTION.BACK),
        NONE(DlnaProtocol.MSSYNCVALUE_ACTION.NONE);

        private String mValue;

        Action(String value) {
            mValue = value;
        }

        /**
         * Action text that is unknown or missing gives NONE rather than null.
         */
        public static Action find(String value) {
            for (Action action : values()) {
                if (action.mValue.equals(value)) {
                    return action;
                }
            }
            return NONE;
        }
    }
}
