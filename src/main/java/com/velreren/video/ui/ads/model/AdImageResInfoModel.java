/*
 * Holds an array of ad image resource entries together with a version string, as a plain mutable
 * container with getters, setters and a readable toString.
 */
package com.velreren.video.ui.ads.model;

import java.util.Arrays;

public class AdImageResInfoModel {

    private AdImageResInfo[] data;
    /**
     * The no-arg constructor leaves data null but version empty, while the two-arg constructor
     * stores both references exactly as passed.
     */
    private String version = "";

    public AdImageResInfoModel() {
    }

    public AdImageResInfoModel(AdImageResInfo[] adImageResInfo, String version) {
        this.data = adImageResInfo;
        this.version = version;
    }

    public AdImageResInfo[] getData() {
        return data;
    }

    public void setData(AdImageResInfo[] data) {
        this.data = data;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" for a null array and otherwise each element's own
        // toString.
        return "AdImageResInfoModel{" +
                "data=" + Arrays.toString(data) +
                ", version='" + version + '\'' +
                '}';
    }
}
