package com.velreren.video.ui.home.model;

import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.ui.home.request.model.ClickParams;

import java.io.Serializable;

/**
 * One home tile's data: its id, text and picture, and the server object it was made from. The
 * tile models of the data requests extend it, so a page reads them either way.
 */
public class HomeDataModel<T> implements AppStoreItem, Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String textContent;
    private String imageUrl;
    private T detailModel;

    /** True when there is no model or it holds no server object. */
    public static boolean isEmpty(HomeDataModel<?> model) {
        return model == null || model.getDetailModel() == null;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public T getDetailModel() {
        return detailModel;
    }

    public void setDetailModel(T detailModel) {
        this.detailModel = detailModel;
    }

    @Override
    public Object getImpData() {
        return getDetailModel();
    }

    @Override
    public void onClick(ClickParams params) {
    }

    @Override
    public int getCornerDrawable() {
        return 0;
    }

    @Override
    public void pullVideo() {
    }

    @Override
    public String getIcon() {
        return null;
    }
}
