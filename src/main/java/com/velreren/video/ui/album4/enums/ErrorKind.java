package com.velreren.video.ui.album4.enums;

/**
 * Why a list could not be shown: no network, nothing found, or the list request failed.
 */
public enum ErrorKind {
    NET_ERROR, NO_RESULT, LIST
}
