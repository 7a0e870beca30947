/*
 * Plain holder of the update the device check reported; UpdateCheckCallback fills it and
 * SystemStateManager keeps it for the update dialog.
 */
package com.velreren.video.startup;

/**
 * The newest version the device check reported and how to get it.
 */
public class UpgradeInfo {
    private String version;
    private String tip;
    private String url;
    /**
     * Kept as text; SystemStateManager treats "2" as an update that may not be turned down.
     */
    private String upgradeType;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(String upgradeType) {
        this.upgradeType = upgradeType;
    }
}
