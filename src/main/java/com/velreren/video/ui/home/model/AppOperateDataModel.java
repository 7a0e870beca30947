/*
 * Holds one app's id, name, picture URL and package name. All four are set once in the constructor
 * and are only read through getters afterwards.
 */
package com.velreren.video.ui.home.model;

import java.io.Serializable;

/** An app-operate tile's data: the app's id, name, picture and package. */
public class AppOperateDataModel implements Serializable {
    /**
     * A fixed serial version lets saved copies still be read back after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String imgUrl;
    private String packageName;

    public AppOperateDataModel(String id, String name, String imgUrl, String packageName) {
        this.id = id;
        this.name = name;
        this.imgUrl = imgUrl;
        this.packageName = packageName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPackageName() {
        return packageName;
    }
}
