/*
 * Resolves an album's corner mark to a drawable resource id from the project config. A 4K mark
 * gives 0 when the config reports no 4K stream support. Views receive either the id directly or a
 * Drawable that is loaded once per id and then reused from a static SparseArray shared by every
 * caller. ContentUtil stores these ids in each ChannelAlbumInfo.
 */
package com.velreren.video.ui.albumlist3.utils;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.type.CornerMark;
import com.velreren.video.QiyiVideoClient;
import com.velreren.video.albumlist3.view.BaseGridItem;
import com.velreren.video.project.Project;
import com.velreren.video.uiutils.albumcorner.AlbumItemCornerImage;
import com.velreren.video.widget.view.GridItemLayout;

@SuppressLint("UseSparseArrays")
public class CornerResUtil {

    private static SparseArray<Drawable> mCornerMap = new SparseArray<Drawable>();

    /**
     * 0 means no corner. The switch dereferences cornerMark, so a null mark throws.
     */
    public static int getCornerImageResId(CornerMark cornerMark) {
        int resId = 0;
        boolean supported = true;
        switch (cornerMark) {
            case CORNERMARK_4K:
                if (!Project.get().getConfig().is4kStreamSupported()) {
                    supported = false;
                }
                break;
        }
        if (supported) {
            resId = Project.get().getConfig().getAlbumCornerImgResId(cornerMark);
        }
        return resId;
    }
    
    public static void setVCornerImage(Album info, GridItemLayout image) {
        int resId = getCornerImageResId(info.getCornerMark());
        image.setCornerResId(resId);
    }
    
    public static void setHCornerImage(Album info, AlbumItemCornerImage image) {
        int resId = getCornerImageResId(info.getCornerMark());
        image.setCornerResId(resId);
    }
    
    
    /**
     * Returns null for id 0 without touching the cache. Otherwise it loads the drawable on the
     * first request and returns the cached instance afterwards.
     */
    private static Drawable getCornerDrawable(int resId) {
        Drawable drawable = null;
        if (resId != 0) {
            drawable = mCornerMap.get(resId);
            if (drawable == null) {
                drawable = QiyiVideoClient.get().getApplicationContext().getResources()
                        .getDrawable(resId);
                mCornerMap.put(resId, drawable);
            }
        }
        return drawable;
    }
    
    /**
     * An id of 0 passes a null drawable to the view.
     */
    public static void setVCornerImage(BaseGridItem view, int resId) {
        view.setCornerDrawable(getCornerDrawable(resId));
    }
    
    public static void setHCornerImage(AlbumItemCornerImage view, int resId) {
        view.setCornerDrawable(getCornerDrawable(resId));
    }
    
    public static int getCornerImageResId(Album info) {
        return getCornerImageResId(info.getCornerMark());
    }
    
}
