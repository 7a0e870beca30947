/*
 * Key listener on the cover flow view. A left or right key press while auto scroll is running
 * marks the pingback page source as manual and restarts the five-second wait. It returns false, so
 * the key still reaches normal focus handling.
 */
package com.velreren.video.home.component.card;

import android.view.KeyEvent;
import android.view.View;

import com.velreren.video.home.data.pingback.HomePingbackSender;

class CoverFlowKeyListener implements View.OnKeyListener {
    final CoverFlowCard card;

    CoverFlowKeyListener(CoverFlowCard card) {
        this.card = card;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && (keyCode == KeyEvent.KEYCODE_DPAD_LEFT
                        || keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                && card.autoScrolling) {
            HomePingbackSender.getInstance().setPageSource("manual");
            card.stopAutoScroll();
            card.startAutoScroll();
        }
        return false;
    }
}
