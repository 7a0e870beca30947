/*
 * Abstract pager adapter for album galleries that holds the album list, a shared placeholder
 * bitmap and the image provider. Subclasses create each page in initView and issue image requests
 * in updateData, passing the page view as cookie and this adapter as callback. instantiateItem
 * calls initView, tags the page with its position as id, and returns the view itself as the page
 * key.
 */
package com.velreren.video.project.configs.haier.common.cinema.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.IImageProvider;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.project.configs.haier.common.cinema.view.AlbumDetail;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class GalleryPagerAdpater<T extends Album> extends PagerAdapter implements IImageCallback {
    
    private final String TAG = "AlbumDetailPagerAdpater";
    protected List<T> mAlbumInfos = new ArrayList<T>();
    protected Context mContext;
    protected Bitmap mDefaultBitmap = null;
    protected IImageProvider mImageProvider;
    private Handler mHanlder;
    
    public GalleryPagerAdpater(Context context) {
        mImageProvider = ImageProviderApi.getImageProvider();
        mHanlder = new Handler(Looper.getMainLooper());
        mContext = context;
        if (mDefaultBitmap == null) {
            mDefaultBitmap = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.ic_gallery_item_port_default_gitv);
        }
    }

    @Override
    public int getCount() {
        return mAlbumInfos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // Pages are the View objects returned from instantiateItem, so a page matches its key only
        // by identity.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = initView(container, position);
        view.setId(position);
        return view;
    }

    public void setDataSource(List<T> albumInfos) {
        mAlbumInfos = new ArrayList<T>();
        if (!ListUtils.isEmpty(albumInfos)) {
            // A non-empty list is kept by reference, not copied. An empty or null list leaves the
            // adapter with an empty list.
            mAlbumInfos = albumInfos;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Tells the pager that no page keeps its place, so each notifyDataSetChanged, such as the
        // one in setDataSource, destroys and recreates every page.
        return POSITION_NONE;
    }

    protected abstract View initView(ViewGroup container, int position);

    protected abstract void updateData(AlbumDetail albumDetail, int position);
    
    /**
     * Returns null and logs when the index is at or past the list size; for a list of 3, index 2
     * gives the last album and index 3 gives null.
     */
    public Album getAlbumInfo(int index) {
        int size = ListUtils.isEmpty(mAlbumInfos) ? 0 : mAlbumInfos.size();
        Album albumInfo = null;
        if (index < size) {
            albumInfo = mAlbumInfos.get(index);
        } else {
            LogUtils.d(TAG, "getAlbumInfo(),index=" + index + ",album list size is " + size);
        }
        return albumInfo;
    }

    @Override
    public void onFailure(ImageRequest request, Exception e) {
        Log.d(TAG, "onFailure(),"
                + "fail to download image.");
        
    }

    @Override
    public void onSuccess(final ImageRequest request, final Bitmap bitmap) {
        // The cookie is the AlbumDetail page a subclass gave the request; the bitmap is set
        // through the main-looper handler so the view changes on the UI thread.
        mHanlder.post(new Runnable() {
            
            @Override
            public void run() {
                AlbumDetail albumDetail = (AlbumDetail)request.getCookie();
                albumDetail.setImageBitmap(bitmap);
                
            }
        });
        
    }

}
