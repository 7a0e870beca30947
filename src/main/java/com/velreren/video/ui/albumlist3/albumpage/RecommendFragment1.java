package com.velreren.video.ui.albumlist3.albumpage;

import android.view.View;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.R;
import com.velreren.video.utils.UrlUtils;

/**
 * Recommend page of a channel: one big picture and a row of albums under it.
 */
public class RecommendFragment1 extends BaseRecommendFragment {

    @Override
    protected int getRecommendType() {
        return 1;
    }

    @Override
    protected int getItemWidth() {
        return getDimen(R.dimen.dimen_1050dp);
    }

    @Override
    protected void initPhotoViews(View parent) {
    }

    /** The activity hands the data over through setRecommendData. */
    @Override
    protected void loadAlbumData() {
    }

    @Override
    protected void setBigPhotoData() {
        String url = UrlUtils.getResizedUrl(UrlUtils.PhotoSize._480_270, mBigViewInfo.channelLabel.itemImageUrl);
        ImageProviderApi.getImageProvider().loadImage(new ImageRequest(url, mBigView), mImageCallback);
    }
}
