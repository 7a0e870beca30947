package com.velreren.video.ui.subject.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.velreren.imageprovider.base.ImageRequest;

/**
 * Shows a loaded cover on the item still waiting for it: the cover view tagged with the
 * request's url, if the list shows one.
 */
class CoverPostTask implements Runnable {
    private final HorizontalSubjectAlbumAdapter<?> mAdapter;
    private final ImageRequest mRequest;
    private final Bitmap mBitmap;

    CoverPostTask(HorizontalSubjectAlbumAdapter<?> adapter, ImageRequest request, Bitmap bitmap) {
        mAdapter = adapter;
        mRequest = request;
        mBitmap = bitmap;
    }

    @Override
    public void run() {
        View list = mAdapter.getListView();
        View cover = list == null ? null : list.findViewWithTag(mRequest.getUrl());
        if (cover instanceof ImageView) {
            ((ImageView) cover).setImageBitmap(mBitmap);
        }
    }
}
