/*
 * Focus listener that first runs any listener the item view already had, then plays a scale effect
 * on the card's shared focus animator: 1.0 to 1.1 when focus is gained and 1.1 back to 1.0 when it
 * is lost. The animator is ended before each new effect is added and started.
 */
package com.velreren.video.home.component.card;

import android.view.View;

import com.velreren.video.home.view.FocusScaleEffect;

class FocusScaleListener implements View.OnFocusChangeListener {
    final ChannelListCard card;
    final View.OnFocusChangeListener originalListener;

    FocusScaleListener(ChannelListCard card,
            View.OnFocusChangeListener originalListener) {
        this.card = card;
        this.originalListener = originalListener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (originalListener != null) {
            originalListener.onFocusChange(v, hasFocus);
        }
        if (hasFocus) {
            card.focusAnimator.end();
            card.focusAnimator.addEffect(new FocusScaleEffect(v, 1.0f, 1.1f, 1.0f, 1.1f));
            card.focusAnimator.start();
        } else {
            card.focusAnimator.end();
            card.focusAnimator.addEffect(new FocusScaleEffect(v, 1.1f, 1.0f, 1.1f, 1.0f));
            card.focusAnimator.start();
        }
    }
}
