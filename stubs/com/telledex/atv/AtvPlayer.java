package com.telledex.atv;

/**
 * Stand-in for the TV maker's system library: the analog TV player.
 */
public interface AtvPlayer {
}
