/*
 * Vertical list adapter that shows each AlbumItem as a CardView and leaves image loading to the
 * base class. getView builds a fresh card, starts loadBitmap with the item's url and stores the
 * item on the card under tagKey. onBitmapLoaded treats the cookie as that card and reads the item
 * back to check the url before setting the bitmap on the UI thread. Cards are marked through
 * mShowingDefaultKey, which isShowingDefault reads.
 */
package com.velreren.video.ui.album4.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.albumlist3.utils.TagKeyUtil;
import com.velreren.video.cloudui.CloudView;
import com.velreren.video.ui.album4.model.item.AlbumItem;
import com.velreren.video.ui.album4.utils.CoverDrawables;
import com.velreren.video.ui.album4.widget.CardView;
import com.velreren.video.ui.album4.widget.constant.ViewConstant.CardViewType;
import com.velreren.video.utils.ListUtils;

public class CardAdapter extends BaseVerticalListAdapter<AlbumItem> {

    /**
     * Generated once per class load and used as the view-tag key that holds a card's AlbumItem.
     */
    private final static int tagKey = TagKeyUtil.generateTagKey();

    public CardAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardView cardView = (CardView) createView();
        AlbumItem data = mDataList.get(position);
        loadBitmap(cardView, getImageUrlByPos(position), position);
        cardView.setViewType(CardViewType.FILM_ONLINE);
        cardView.setText(data);
        cardView.setTag(tagKey, data);
        return cardView;
    }

    @Override
    protected void onBitmapFailed(ImageRequest imageRequest, Exception exception) {
    }

    @Override
    protected void onBitmapLoaded(final String url, final Bitmap bitmap, final Object cookie) {
        // The message is built only when logging is on; otherwise log receives null.
        if (cookie == null) {
            log(mLogDisabled ? null : "requestBitmapSucc---cookie is null");
        }
        else {
            CardView cardView = (CardView) cookie;
            final AlbumItem data = (AlbumItem) cardView.getTag(tagKey);
            // Only a url equal to the item's getImageUrl(2) is applied; any other result is logged
            // and dropped.
            if (url != null && url.equals(data.getImageUrl(2))) {
                // Views may only be touched on the main thread, hence runOnUiThread.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        CardView cardView = (CardView) cookie;
                        cardView.setBitmap(bitmap);
                    }
                });
            }
            else {
                log(mLogDisabled ? null : "requestBitmapSucc---(url == null || !url.equals(convertImageUrl))");
            }
        }
    }

    @Override
    protected int getDefaultBitmap() {
        return 0;
    }

    @Override
    protected String getImageUrlByPos(int position) {
        String url = null;
        // An out-of-range position or a null list returns null and logs the position and size; a
        // null item yields an empty string instead.
        if (position >= 0 && mDataList != null && position < mDataList.size()) {
            AlbumItem data = mDataList.get(position);
            url = data == null ? "" : data.getImageUrl(2);
        }
        else {
            String errorMsg = null;
            if (!mLogDisabled) {
                errorMsg = "getImageUrlByPos()---position=" + position + "----mDataList.size="
                        + ListUtils.getCount(mDataList);
            }
            log(errorMsg);
        }
        return url;
    }

    @Override
    protected boolean isShowingDefault(View convertView) {
        // A null view or a card without the flag counts as showing the default; otherwise the
        // stored Boolean decides.
        return convertView == null || convertView.getTag(mShowingDefaultKey) == null ? true
                : (Boolean) ((CloudView) convertView).getTag(mShowingDefaultKey);
    }

    @Override
    protected void showDefaultBitmap(int resId, final View targetView) {
        // The default is shown by setting a null bitmap on the card, posted to the UI thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                CardView cardView = (CardView) targetView;
                cardView.setBitmap(null);
            }
        });

    }

    @Override
    protected void setRequestSize(ImageRequest imageRequest, int position) {
        // Every request asks for 252 by 356, whatever the position.
        CoverDrawables.setImageSize(imageRequest, 252, 356);
    }

    @Override
    public View createView() {
        View cardView = new CardView(mContext.getApplicationContext());
        // New cards start flagged as showing the default image.
        cardView.setTag(mShowingDefaultKey, true);
        return cardView;
    }

    @Override
    protected String getLogTag() {
        return "CardAdapter";
    }

}
