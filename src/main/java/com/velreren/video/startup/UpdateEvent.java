package com.velreren.video.startup;

/**
 * Posted on the app's event bus when the device check finds a newer version.
 */
public class UpdateEvent {
    private final UpgradeInfo upgradeInfo;

    public UpdateEvent(UpgradeInfo upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
    }

    public UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }
}
