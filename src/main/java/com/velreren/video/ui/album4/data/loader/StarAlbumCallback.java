package com.velreren.video.ui.album4.data.loader;

import com.velreren.albumprovider.model.Tag;
import com.velreren.video.api.ApiException;
import com.velreren.video.ui.album4.data.item.ItemData;

import java.util.List;
import java.util.Map;

/** A person's albums, grouped under tags (the map is keyed by tag id). */
public interface StarAlbumCallback {
    void onSuccess(Map<String, List<ItemData>> albumsByTag, List<Tag> tags);

    void onFail(ApiException e);
}
