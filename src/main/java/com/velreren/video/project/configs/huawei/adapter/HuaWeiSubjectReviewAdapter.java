/*
 * A Huawei-styled subject review list that keeps QSubjectReviewAdapter's list handling and changes
 * how items are built and how their images are requested. createView builds each item and stores
 * its image and corner text views in the holder. fillData passes the filling on to setAlbumInfo.
 * getImageUrlByPos treats each mDataList entry as a ChannelLabel and asks for the 480x270 variant
 * of its image, with the decode size set by setImageRequestTargetWidthHeightParmas.
 */
package com.velreren.video.project.configs.huawei.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tvapi.vrs.model.ChannelLabel;
import com.velreren.video.R;
import com.velreren.video.ui.albumlist3.adapter.QSubjectReviewAdapter;
import com.velreren.video.utils.UrlUtils;

public class HuaWeiSubjectReviewAdapter extends QSubjectReviewAdapter {
    private static final String TAG = "HuaWeiSubjectReviewAdapter";

    public HuaWeiSubjectReviewAdapter(Context context) {
        super(context);
    }
    
    @Override
    protected View createView(ViewHolder viewHolder, View convertView, int position) {
        // A new item is inflated on every call with no parent, so convertView is not reused here.
        View view = mInflater.inflate(R.layout.huawei_qsubject_review_item, null);
        viewHolder.content_iv = (ImageView) view.findViewById(R.id.qsubject_item_content_iv);
        viewHolder.corner_tv = (TextView) view.findViewById(R.id.qsubject_item_corner_tv);
        return view;
    }
    
    @Override
    protected void fillData(ViewHolder viewHolder, View convertView, int position) {
        setAlbumInfo(viewHolder, convertView, position);
    }
    
    @Override
    protected void setImageRequestTargetWidthHeightParmas(ImageRequest imageRequest) {
        // Requests the image at the item's 280 by 158 dp size, converted to pixels by getDimen.
        imageRequest.setTargetHeight(getDimen(R.dimen.dimen_158dp));
        imageRequest.setTargetWidth(getDimen(R.dimen.dimen_280dp));
    }
    
    @Override
    protected String getImageUrlByPos(int pos) {
        String itemImageUrl = null;
        // A position outside the list logs an error and returns null, so no URL is produced for
        // it.
        if (pos >= 0 && pos < mDataList.size()) {
            // The cast assumes every entry is a ChannelLabel; any other type throws
            // ClassCastException.
            ChannelLabel channelLable = (ChannelLabel) mDataList.get(pos);
            itemImageUrl = UrlUtils.getUrlWithSize(UrlUtils.PhotoSize._480_270, channelLable.getResourceItem().image);
            Log.d(TAG, "HuaWeiSubjectReviewAdapter---getImageUrlByPos!!!--pos=" + pos
                    + "--itemImageUrl=" + itemImageUrl);
        } else {
            Log.e(TAG, "HuaWeiSubjectReviewAdapter---getImageUrlByPos!!!--pos=" + pos);
        }
        return itemImageUrl;
    }
    
    @Override
    protected int getDefaultBitmap() {
        Log.d(TAG, "HuaWeiSubjectReviewAdapter---getDefaultBitmap!!!");
        return 0;
    }
}
