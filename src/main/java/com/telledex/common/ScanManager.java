/*
 * Declares a scan-in-progress query and a getter and setter for smart scan mode, each able to
 * throw TvCommonException.
 */
package com.telledex.common;

import com.telledex.common.exception.TvCommonException;

public interface ScanManager {
    boolean getSmartScanMode() throws TvCommonException;

    boolean isScanning() throws TvCommonException;

    void setSmartScanMode(boolean smartScanMode) throws TvCommonException;
}
