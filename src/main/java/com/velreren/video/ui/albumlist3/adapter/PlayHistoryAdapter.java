/*
 * Shows play-history albums in the vertical grid with PlayHistoryItemView rows and a
 * history-specific corner size, adding an update badge over covers whose album HomeTipInfoHelper
 * marks for an update.
 */
package com.velreren.video.ui.albumlist3.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.video.ui.albumlist3.item.PlayHistoryItemView;
import com.velreren.video.ui.albumlist3.item.PortraitView;
import com.velreren.video.ui.albumlist3.model.ChannelAlbumInfo;
import com.velreren.video.ui.home.HomeTipInfoHelper;

public class PlayHistoryAdapter extends VerticalAdapter{
    
    private int cornerSize ;
    
    private Drawable cornerDrawable;

    public PlayHistoryAdapter(Context context, QLayoutKind layoutKind) {
        super(context, layoutKind);
        // Reads mUIStyleManager, which must already be set by the base constructor.
        initCornerParams();
    }
    
    @Override
    protected PortraitView initItemView() {
        return new PlayHistoryItemView(mContext);
    }
    
    @Override
    protected void requestBitmapSucc(String url, final Bitmap bitmap,Object cookie) {
        // Base handling runs first; the badge is then posted to the UI thread only for albums
        // flagged by toShowUpdate, and the cookie must be the PortraitView row tagged with its
        // ChannelAlbumInfo.
        super.requestBitmapSucc(url, bitmap, cookie);
        final PortraitView portraitView = (PortraitView) cookie;
        ChannelAlbumInfo info = (ChannelAlbumInfo) portraitView.getTag(TAG_KEY_INFO_DATA);
        if(HomeTipInfoHelper.toShowUpdate(info.albumInfo)){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    portraitView.setCornerDrawable(cornerDrawable);
                }
            });
            
        }
    }
    
    @Override
    protected int getCornerSize() {
        return cornerSize;
    }
    
    private void initCornerParams(){
        cornerSize = mUIStyleManager.getPlayHistoryCornerSize();
        cornerDrawable = mUIStyleManager.getPlayHistorycornerDrawable();
    }

}
