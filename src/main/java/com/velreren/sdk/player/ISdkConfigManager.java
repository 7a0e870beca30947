/*
 * Applies an SDK configuration for a given customer code.
 */
package com.velreren.sdk.player;

public interface ISdkConfigManager {
    public void initialize(ISdkConfig sdkConfig, String customerCode);
}
