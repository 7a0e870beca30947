/*
 * Supplies the partner id, app key and app secret credentials.
 */
package com.velreren.video.player.lib2.app;

public interface PlayerInfoProvider {
    String getPartnerId();

    String getAppKey();

    String getAppSecret();

}
