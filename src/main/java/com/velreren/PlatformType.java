/*
 * Lists the PC, TV and MITV platform kinds, plus an unknown one.
 */
package com.velreren;

public enum PlatformType {
    TYPE_PC,
    TYPE_TV,
    TYPE_MITV,
    TYPE_UNKNOWN_PLATFORM
}
