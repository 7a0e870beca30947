package com.velreren.video.ui.subject.adapter;

import android.graphics.Bitmap;

import com.velreren.video.ui.subject.SubjectPagerItemPort;

/**
 * Shows a loaded cover on its subject item, on the UI thread.
 */
class UiBitmapTask implements Runnable {
    private final SubjectPagerItemPort mItem;
    private final Bitmap mBitmap;

    UiBitmapTask(VerticalSubjectAdapter adapter, SubjectPagerItemPort item, Bitmap bitmap) {
        mItem = item;
        mBitmap = bitmap;
    }

    @Override
    public void run() {
        if (mItem != null) {
            mItem.setImageBitmap(mBitmap);
        }
    }
}
