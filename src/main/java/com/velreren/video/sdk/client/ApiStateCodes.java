/*
 * Exposes the OpenApiStateCode constants through a final class with no members of its own.
 */
package com.velreren.video.sdk.client;

import com.velreren.video.sdk.constants.OpenApiStateCode;

public final class ApiStateCodes
  implements OpenApiStateCode
{
}
