/*
 * A Runnable that holds a controller and a player and, when run, hands that player to the
 * controller's stateDispatcher through notifyPlayer, on whichever thread runs it.
 */
package com.velreren.video.player.lib2.app;

import com.velreren.sdk.player.IHybridPlayer;

final class PlayerController$29 implements Runnable {
    final PlayerController playerController;

    final IHybridPlayer player;

    PlayerController$29(PlayerController controller, IHybridPlayer hybridPlayer) {
        playerController = controller;
        player = hybridPlayer;
    }

    @Override
    public void run() {
        this.playerController.stateDispatcher.notifyPlayer(this.player);
    }
}
