/*
 * Adds per-position item enabling, an expire time, text input get and set, tips and keyboard
 * control to the account view.
 */
package com.velreren.video.ui.myaccount.ui;

public interface EditableAccountView extends AccountView {
        void setItemState(boolean enabled, int position);

        void setExpireTime(long time);

        void setInputText(String text);

        void showTip(String tip);

        void showKeyboard();

        String getInputText();

        void hideKeyboard();
    }
