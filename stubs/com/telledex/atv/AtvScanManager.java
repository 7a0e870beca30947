package com.telledex.atv;

import com.telledex.common.ScanManager;

/**
 * Stand-in for the TV maker's system library: the analog channel scan.
 */
public interface AtvScanManager extends ScanManager {
}
