/*
 * Requests data exactly as SDKDataRequest does; it adds or overrides nothing.
 */
package com.velreren.video.project.configs.skyworth.HPA3;

import com.velreren.video.openplay.sdk.SDKDataRequest;

public class _SkyworthboxDataRequest extends SDKDataRequest {
}
