package com.velreren.video.ui.home.model;

import java.io.Serializable;

/** An app-store tile's data: an advertised app (id and picture) or a category (id, name, icon). */
public class AppStoreDataModel implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String name;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setCategoryName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
