/*
 * Downloads an image by url through the image provider on the AsyncTask background thread, blocks
 * until the provider's callback fires, and writes the bitmap as a JPEG into the app files
 * directory. The url of the last image whose file was written is kept in the "player_playerview"
 * preference, and a url equal to it is not fetched again. All runs, across every instance, go
 * through one class-level monitor and so execute one at a time. The task yields the bitmap only
 * when it fetched one, and null otherwise.
 */
package com.velreren.video.player.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.IImageProvider;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.system.preference.AppPreference;
import com.velreren.video.utils.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * AsyncTask that fetches the loading image and caches it in a file, recording its url in preference.
 * <br />Throws IllegalArgumentException unless exactly one parameter (the image url) is passed.
 */
public class LoadingImageFetcher extends AsyncTask<String, Integer, Bitmap> {
    /**
     * Static, so it is shared by every instance; it is only read and written while the class
     * monitor is held.
     */
    private static boolean sExecuting = false;

    private final static String TAG = "LoadingImageFetcher";

    /**
     * Used for the preference store and the files directory, both reached from the background
     * thread.
     */
    private Context mContext;
    private String mImageUrl;
    /**
     * Written by the provider callback and read after the wait returns; it stays null when the
     * provider reports failure.
     */
    private Bitmap mBitmap;

    public LoadingImageFetcher(Context context) {
        mContext = context;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // Locking on the class object makes a second task wait here until the first one has
        // finished its fetch and file write.
        synchronized (LoadingImageFetcher.class) {
            LogUtils.d(TAG, "LoadingImageFetcher: executing=" + sExecuting);

            if (sExecuting) {
                return null;
            }

            // Any call other than a single url, for example execute() with no arguments, falls
            // through to the IllegalArgumentException below.
            if (params != null && params.length == 1) {
                sExecuting = true;

                try {
                    mImageUrl = params[0];

                    if (mImageUrl != null) {
                        AppPreference pref = new AppPreference(mContext, "player_playerview");

                        String imageUrlFromPref = pref.get("player_loading_image_url", null);
                        LogUtils.d(TAG, "LoadingImageFetcher: pref image url=" + imageUrlFromPref);
                        // The fetch runs only when the url differs from the stored one, or when
                        // none has been stored yet; a matching url ends the task with a null
                        // result.
                        if (!mImageUrl.equals(imageUrlFromPref)) {
                            ImageRequest request = new ImageRequest(mImageUrl);
                            IImageProvider mImageProvider = ImageProviderApi.getImageProvider();

                            // A fresh monitor per fetch, used only to hand the callback's
                            // completion back to this thread.
                            final Object lock = new Object();

                            // loadImage is called while this monitor is held, so a callback on
                            // another thread cannot reach notify until wait() has released the
                            // monitor, and the wakeup is not lost.
                            synchronized (lock) {
                                mImageProvider.loadImage(request, new IImageCallback() {

                                    public void onSuccess(ImageRequest imageRequest, Bitmap bitmap) {
                                        LogUtils.d(TAG, ("LoadingImageFetcher: ImageRequest.onSuccess, bitmap={" + bitmap + "}"
                                                        + (bitmap != null ? ", dimensions=" + bitmap.getWidth() + "/" + bitmap.getHeight() : "")));

                                        mBitmap = bitmap;

                                        synchronized (lock) {
                                            lock.notify();
                                        }
                                    }

                                    public void onFailure(ImageRequest imageRequest, Exception exception) {
                                        LogUtils.e(TAG, "LoadingImageFetcher: ImageRequest.onFailure, exception=", exception);

                                        synchronized (lock) {
                                            lock.notify();
                                        }
                                    }
                                });

                                try {
                                    // If the wait is interrupted, execution simply continues to
                                    // the null check on mBitmap.
                                    lock.wait();
                                } catch (InterruptedException e) {
                                }
                            }

                            if (mBitmap != null) {
                                // if fetched a valid image, save it in file and record its url
                                File loadingImageFile = new File(mContext.getFilesDir(), "PLAYER_LOADING_IMAGE.jpeg");
                                FileOutputStream fos = null;

                                try {
                                    fos = new FileOutputStream(loadingImageFile);

                                    // Quality 100 is the highest JPEG setting; the url is saved
                                    // only when compress reports success, so the stored url names
                                    // an image that was written to the file.
                                    if (mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) {
                                        // successfully created image file, then record this url in preference
                                        pref.save("player_loading_image_url", mImageUrl);
                                    }
                                } catch (FileNotFoundException e) {
                                    LogUtils.e(TAG, "LoadingImageFetcher: file not found: ", e);
                                } finally {
                                    if (fos != null) {
                                        try {
                                            fos.close();
                                        } catch (IOException e) {
                                            LogUtils.e(TAG, "exception while closing output stream: ", e);
                                        }
                                    }
                                }

                                // The bitmap is returned even when the file could not be opened or
                                // compression failed; in that case only the preference update is
                                // skipped.
                                return mBitmap;
                            } else {
                                LogUtils.e(TAG, "LoadingImageFetcher: bitmap fetching failed!");
                            }
                        } else {
                            // image url not changed, no need to fetch again
                            LogUtils.w(TAG, "LoadingImageFetcher: image url not changed!");
                        }
                    } else {
                        LogUtils.e(TAG, "LoadingImageFetcher: fetched image url invalid!");
                    }
                } finally {
                    // Runs on every exit from the try block, including the return of the bitmap.
                    sExecuting = false;
                }
            } else {
                throw new IllegalArgumentException("LoadingImageFetcher expects exactly 1 input parameter!");
            }
        }

        // Reached when the url is null, unchanged, or the fetch yielded no bitmap.
        return null;
    }

}
