/*
 * Maps each package tier to a fixed integer code, read through getPackageType; the codes skip 2.
 */
package com.velreren.user.type;

public enum PackageType {
    NO_PACKAGE(0),
    GOLD_PACKAGE(1),
    SILVER_PACKAGE(3),
    PLATINUM_PACKAGE(4);

    private int packageType = -1;

    private PackageType(int type) {
        this.packageType = type;
    }

    public int getPackageType() {
        return this.packageType;
    }
}
