/*
 * Builds a channel tile in code: a focusable frame with a stretched picture and a centred name
 * along its bottom edge. setData puts the item in the tag through the base class, sets the name
 * and shows the placeholder. It then requests the picture directly from the image provider,
 * without an ImageHandler. A loaded picture is applied only if the tile still holds the same item.
 */
package com.velreren.video.ui.home.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.R;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.utils.StringUtils2;

/**
 * A channel tile of the channel tab: the channel's picture with its name under it. Tiles of the
 * top row show the name a little bigger.
 */
public class QChannelController extends BaseViewController {
    private final FrameLayout view;
    private final ImageView imageView;
    private final TextView nameView;

    public QChannelController(Context context, boolean topRow) {
        super(context);
        view = new FrameLayout(context);
        // The frame itself takes remote focus, not its image or text.
        view.setFocusable(true);
        imageView = new ImageView(context);
        // The picture is stretched to fill the whole tile, whatever its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        view.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        nameView = new TextView(context);
        nameView.setTextColor(context.getResources().getColor(R.color.tab_name_focused));
        // Sizes are in sp: 22 for the top row, 18 for the others.
        nameView.setTextSize(topRow ? 22 : 18);
        nameView.setGravity(Gravity.CENTER);
        // Full width with centred text, pinned to the bottom, so the name overlays the lower part
        // of the picture.
        view.addView(nameView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public FrameLayout getView() {
        return view;
    }

    @Override
    public void setDefault(android.graphics.drawable.Drawable drawable, int resId) {
        super.setDefault(drawable, resId);
        showDefault();
    }

    private void showDefault() {
        // The drawable is used before the resource id. With neither set, the current image is left
        // as it is.
        if (mDefaultDrawable != null) {
            imageView.setImageDrawable(mDefaultDrawable);
        } else if (mDefaultResId != 0) {
            imageView.setImageResource(mDefaultResId);
        }
    }

    @Override
    public void setData(final AppStoreItem data) {
        super.setData(data);
        // A null item blanks the name.
        nameView.setText(data == null ? "" : data.getTextContent());
        // The placeholder covers the old picture while the new one loads, or for good if there is
        // no url.
        showDefault();
        String url = data == null ? null : data.getImageUrl();
        // A null or empty url sends no request.
        if (!StringUtils2.isEmpty(url)) {
            ImageProviderApi.getImageProvider().loadImage(new ImageRequest(url), new IImageCallback() {
                @Override
                public void onSuccess(ImageRequest request, final Bitmap bitmap) {
                    postOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // Compared by identity: if setData was called with another item
                            // meanwhile, this picture belongs to the old one and is dropped.
                            if (mData == data) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }

                // On failure the placeholder stays.
                @Override
                public void onFailure(ImageRequest request, Exception exception) {
                }
            });
        }
    }
}
