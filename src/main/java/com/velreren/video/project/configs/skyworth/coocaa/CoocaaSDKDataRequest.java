/*
 * A subclass that adds nothing to SDKDataRequest.
 */
package com.velreren.video.project.configs.skyworth.coocaa;

import com.velreren.video.openplay.sdk.SDKDataRequest;

public class CoocaaSDKDataRequest extends SDKDataRequest {
}
