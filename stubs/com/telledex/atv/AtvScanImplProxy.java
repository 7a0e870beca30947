package com.telledex.atv;

/**
 * Stand-in for the TV maker's system library: this device has no analog tuner, so there is no
 * scan manager (null).
 */
class AtvScanImplProxy {
    AtvScanManager getScanImplInstance() {
        return null;
    }
}
