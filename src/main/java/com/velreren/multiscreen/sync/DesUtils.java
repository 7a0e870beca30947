package com.velreren.multiscreen.sync;

import com.velreren.video.utils.DESUtils;

/**
 * DES of the input fields a phone marks as encrypted.
 */
class DesUtils extends DESUtils {

    DesUtils() throws Exception {
        super(DlnaProtocol.MessType.SYNC);
    }
}
