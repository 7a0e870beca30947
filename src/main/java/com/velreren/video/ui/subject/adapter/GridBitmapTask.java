package com.velreren.video.ui.subject.adapter;

import android.graphics.Bitmap;

import com.velreren.video.ui.subject.view.SubjectGridItemLayout;

/**
 * Shows a loaded cover on its grid item, on the UI thread.
 */
class GridBitmapTask implements Runnable {
    private final SubjectGridItemLayout mItem;
    private final Bitmap mBitmap;

    GridBitmapTask(VerticalSubjectAlbumAdapter adapter, SubjectGridItemLayout item, Bitmap bitmap) {
        mItem = item;
        mBitmap = bitmap;
    }

    @Override
    public void run() {
        mItem.setImageBitmap(mBitmap);
    }
}
