/*
 * Runnable that, when run, applies the text captured at construction to the captured TextView, for
 * example after being posted to a handler.
 */
package com.velreren.video.ui.imsg.mvpl;

import android.widget.TextView;

class SetTextRunnable implements Runnable {

    final MsgFragment fragment;
    final TextView textView;
    final String text;

    SetTextRunnable(MsgFragment fragment, TextView textView, String text) {
        this.fragment = fragment;
        this.textView = textView;
        this.text = text;
    }

    @Override
    public void run() {
        textView.setText(text);
    }
}
