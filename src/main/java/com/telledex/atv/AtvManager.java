/*
 * Static factory that returns the ATV player and scan managers, each taken from a new proxy object
 * created on every call.
 */
package com.telledex.atv;

import com.telledex.common.TvManager;

public final class AtvManager extends TvManager {
    public static AtvPlayer getAtvPlayerManager() {
        AtvPlayerImplProxy implcld = new AtvPlayerImplProxy();
        return implcld.getPlayerImplInstance();
    }

    public static AtvScanManager getAtvScanManager() {
        AtvScanImplProxy implcld = new AtvScanImplProxy();
        return implcld.getScanImplInstance();
    }
}
