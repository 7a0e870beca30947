/*
 * Connects ViewAdapter's image hooks to ImageProvider: loadBitmap records the requested url in the
 * item view's tag, shows the default image when that url changes, and asks the provider for the
 * bitmap with the view as cookie. Successful loads go to requestBitmapSucc unless the adapter has
 * been canceled; failures go to requestBitmapFailed. mHandler on the main looper lets subclasses
 * apply results on the UI thread, and canceling stops the provider's tasks.
 */
package com.velreren.video.ui.albumlist3.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.IImageProvider;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.albumlist3.utils.TagKeyUtil;
import com.velreren.video.albumlist3.view.ViewAdapter;
import com.velreren.video.project.Project;
import com.velreren.video.utils.LogUtils;

import org.apache.commons.lang3.StringUtils;

/**
 * Base for adapters whose item images come from ImageProvider. Subclasses handle success and
 * failure and decide through isShowingDefault whether a view bound again to its url requests it.
 */
public abstract class BaseVerticalListAdapter<T> extends ViewAdapter<T> {

    private final String LOG_TAG = getClass().getName();
    protected final IImageProvider mImageProvider = ImageProviderApi
            .getImageProvider();
    protected final Handler mHandler;
    /**
     * Static key shared by all instances; the view's tag under it holds the last url requested for
     * that view.
     */
    private static final int TAG_KEY_SHOW_IMAGE = TagKeyUtil.generateTagKey();

    public BaseVerticalListAdapter(Context context) {
        super(context);
        // Bound to the context's main looper, so runnables posted through runOnUiThread run on the
        // main thread, queued even when the caller is already there.
        mHandler = new Handler(mContext.getMainLooper());
    }

    @Override
    protected void recycleBitmap(String bitmapUrl) {
        mImageProvider.recycleBitmap(bitmapUrl);
    }

    protected int getDimen(int rId) {
        // Fractional dimensions are truncated by the cast, e.g. 12.7 becomes 12.
        return (int) (mContext.getResources().getDimension(rId));
    }

    @Override
    protected void loadBitmap(final View parent, final String url, final int position) {
        if (parent == null) {
            Log.e("ViewAdapter", "ViewAdapter  loadBitmap -------convertView == null !! ");
            return ;
        }
        // A null or empty url shows the default image and sends no request.
        if(StringUtils.isEmpty(url)){
            Log.e("ViewAdapter", "ViewAdapter  loadBitmap -------imageUrl  = null or \"\" ! ");
            showDefaultBitmap(position, parent);
            return;
        }
        // Example: a first bind with url "a" finds no tag, so urlChanged is true, the default
        // shows and a request goes out; a rebind with "a" is unchanged and requests only if
        // isShowingDefault returns true; reuse for "b" shows the default first so the image for
        // "a" is not left on screen while "b" loads.
        final boolean urlChanged = !url.equals(parent.getTag(TAG_KEY_SHOW_IMAGE));
        if (urlChanged) {
            showDefaultBitmap(position, parent);
        }
        // The url is recorded even when canceled, so after cancel a later bind with the same url
        // counts as unchanged.
        parent.setTag(TAG_KEY_SHOW_IMAGE, url);

        if (!mIsCanceled) {
            if (urlChanged || isShowingDefault(parent)) {
                ImageRequest imageRequest = new ImageRequest(url, parent);
                final long mTime5 = System.currentTimeMillis();
                if (LogUtils.mIsDebug) {
                    LogUtils.i("TimeToken", "StartLoad, "+" position = "+position+", url = " + url+", time5 = "+mTime5);
                }
                setImageRequestTargetWidthHeightParmas(imageRequest);
                mImageProvider.loadImage(imageRequest, new IImageCallback() {

                    @Override
                    public void onSuccess(ImageRequest imageRequest, Bitmap bitmap) {
                        Object cookie = imageRequest.getCookie();
                        // mIsCanceled is checked again because the adapter can be canceled while
                        // the load is in flight; late results are dropped.
                        if (!mIsCanceled && cookie != null) {
                            if (LogUtils.mIsDebug) {
                                long mTime6 = System.currentTimeMillis();
                                LogUtils.i("TimeToken", "SuccessLoad, "+" position = "+position+", url = " + url+", time6 = "+mTime6+ ", consume(time6-time5) = "+(mTime6-mTime5));
                            }
                            requestBitmapSucc(imageRequest.getUrl(), bitmap, cookie);
                        }
                    }

                    @Override
                    public void onFailure(ImageRequest imageRequest, Exception exception) {
                        // Not gated by mIsCanceled, so failures are still reported after cancel.
                        requestBitmapFailed(imageRequest, exception);
                    }
                });
            }
        }
    }

    /**
     * Empty hook run before loadImage; subclasses can set the request's target size here.
     */
    protected void setImageRequestTargetWidthHeightParmas(ImageRequest request) {
        
    }
    
    @Override
    public final void onCancelAllTasks() {
        super.onCancelAllTasks();
        LogUtils.i(LOG_TAG, ">>>>>onCancelAllTasks");
        mImageProvider.stopAllTasks();
    }

    protected void runOnUiThread(Runnable runnable) {
        mHandler.post(runnable);
    }

    protected abstract void requestBitmapSucc(String urlStr, final Bitmap netBitmap, Object locaField);

    protected abstract void requestBitmapFailed(ImageRequest temp, Exception exception);

    public void stopAllImageDownloadTask() {
        mImageProvider.stopAllTasks();
    }

    public void stopImageDownloadTaskByUrl(String url) {
        mImageProvider.stopTask(url);
    }

    @Override
    protected void start3Fadein(View view, float from, float to, int duration) {
        // The fade-in runs only when the project config enables album list item animation;
        // otherwise the view is not animated.
        if (Project.get().getConfig().hasAnimaionInAlbumListItem()) {
            super.start3Fadein(view, from, to, duration);
        }
    }

    @Override
    protected void start3Fadein(View view) {
        if (Project.get().getConfig().hasAnimaionInAlbumListItem()) {
            super.start3Fadein(view);
        }
    }

}
