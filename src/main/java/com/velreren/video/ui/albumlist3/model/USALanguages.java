package com.velreren.video.ui.albumlist3.model;

import android.content.Context;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.video.R;

/**
 * The words the album provider puts into the lists it builds (the names of its own tags), taken
 * from the app's resources.
 */
public class USALanguages extends AlbumProviderApi.Languages {
    private final Context mContext;

    public USALanguages(Context context) {
        mContext = context;
    }

    @Override
    public String getSearchName() {
        return mContext.getString(R.string.search_title);
    }
}
