/*
 * Copies a resource's id, name and picture URL into fields at construction. A click hands the
 * resource's album and the click's from name to ItemUtils.openDetailOrPlay.
 */
package com.velreren.video.ui.home.request.model;

import com.velreren.tvapi.tv2.model.Resource;
import com.velreren.video.ui.albumlist3.utils.ItemUtils;

import java.io.Serializable;

/**
 * A recommended video of a channel page: its click opens the album's detail or plays it.
 */
public class ResourceModel implements AppStoreItem, Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Transient, so a tile read back from a file has a null resource. It still shows its copied
     * text and picture, but its click does nothing and getImpData returns null.
     */
    private final transient Resource mResource;
    private final String mId;
    private final String mName;
    private final String mImageUrl;

    public ResourceModel(Resource resource) {
        mResource = resource;
        mId = resource.id;
        mName = resource.name;
        mImageUrl = resource.picUrl;
    }

    @Override
    public void onClick(ClickParams params) {
        // A resource without an album makes the click do nothing.
        if (mResource != null && mResource.album != null) {
            ItemUtils.openDetailOrPlay(params.getContext(), mResource.album, params.getFrom(), null);
        }
    }

    @Override
    public int getCornerDrawable() {
        return 0;
    }

    @Override
    public String getId() {
        return mId;
    }

    @Override
    public String getImageUrl() {
        return mImageUrl;
    }

    @Override
    public String getTextContent() {
        return mName;
    }

    @Override
    public Object getImpData() {
        return mResource;
    }

    @Override
    public void pullVideo() {
    }

    @Override
    public String getIcon() {
        return null;
    }
}
