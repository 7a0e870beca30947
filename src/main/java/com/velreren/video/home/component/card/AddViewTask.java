/*
 * Runnable that appends one item view to a row of a channel list card with the given layout
 * params, then calls forceLayout on that row. ChannelListCard.layoutItems posts one of these for
 * each item view.
 */
package com.velreren.video.home.component.card;

import android.view.View;
import android.widget.LinearLayout;

import com.velreren.video.home.view.ChannelListCardView;

class AddViewTask implements Runnable {
    final ChannelListCard card;
    final ChannelListCardView cardView;
    final View itemView;
    final LinearLayout.LayoutParams params;

    AddViewTask(ChannelListCard card, ChannelListCardView cardView, View itemView, LinearLayout.LayoutParams params) {
        this.card = card;
        this.cardView = cardView;
        this.itemView = itemView;
        this.params = params;
    }

    @Override
    public void run() {
        cardView.addView(itemView, params);
        cardView.forceLayout();
    }
}
