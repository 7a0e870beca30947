/*
 * Runnable that calls update on one channel item; ChannelListCard posts one per existing item when
 * models are reapplied without a rebuild.
 */
package com.velreren.video.home.component.card;

import com.velreren.video.home.component.item.ChannelItemBase;

class UpdateItemTask implements Runnable {
    final ChannelListCard card;
    final ChannelItemBase item;

    UpdateItemTask(ChannelListCard card, ChannelItemBase item) {
        this.card = card;
        this.item = item;
    }

    @Override
    public void run() {
        item.update();
    }
}
