package com.telledex.atv;

/**
 * Stand-in for the TV maker's system library: this device has no analog tuner, so there is no
 * player (null).
 */
class AtvPlayerImplProxy {
    AtvPlayer getPlayerImplInstance() {
        return null;
    }
}
