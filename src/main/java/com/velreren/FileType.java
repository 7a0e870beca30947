/*
 * Lists the F4V and HLS file types, plus a trailing TYPE_MAX constant.
 */
package com.velreren;

public enum FileType {
    TYPE_F4V,
    TYPE_HLS,
    TYPE_MAX
}
