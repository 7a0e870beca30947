/*
 * Declares an empty marker interface with no methods or constants.
 */
package com.velreren.video.sdk.common;

public interface SdkMarker
{
}
