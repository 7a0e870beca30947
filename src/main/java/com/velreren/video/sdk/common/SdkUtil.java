/*
 * Declares an empty final utility class with no fields or methods.
 */
package com.velreren.video.sdk.common;

public final class SdkUtil
{
}
