/*
 * Binds albums to grid cells inflated from search_main_listitem, each holding a
 * SubjectGridItemLayout. bindView sets the text according to whether the album is special, shows
 * the placeholder and queues a cover request whose cookie is the cell layout. onSuccess clears the
 * pending request, finds the album by the layout's view id and processes the bitmap if the album
 * is special. It then posts a GridBitmapTask to mainHandler, so the layout's id must equal its
 * album's position.
 */
package com.velreren.video.ui.subject.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.adapter.AlbumViewHolder;
import com.velreren.video.ui.adapter.BaseAlbumAdapter;
import com.velreren.video.ui.subject.view.SubjectGridItemLayout;
import com.velreren.video.utils.AlbumUtils;
import com.velreren.video.utils.BitmapUtils;

public class VerticalSubjectAlbumAdapter<T> extends BaseAlbumAdapter<T> implements IImageCallback {
    /**
     * Bound to the Looper of the constructing thread, and used to move bitmap results from the
     * callback onto that thread.
     */
    private final Handler mainHandler = new Handler();
    private static Bitmap defaultCover;

    public VerticalSubjectAlbumAdapter(Context context) {
        super(context);
        if(defaultCover == null) {
            int defaultAlbumIdRes = ProjectManager.getInstance().getConfig().getDefaultAlbumCoverPort();
            defaultCover = BitmapFactory.decodeResource(context.getResources(), defaultAlbumIdRes);
        }
    }

    @Override
    public void onSuccess(ImageRequest request, Bitmap result) {
        // The request is removed from the base class's pending set before anything else, even if a
        // later step fails.
        removePending(request);
        SubjectGridItemLayout itemLayout = (SubjectGridItemLayout) request.getCookie();
        Bitmap tmpBitmap = result;

        // The view id is used as the index into albums, so a stale id after a list change would
        // pick the wrong album or go out of range.
        Album album = albums.get(itemLayout.getId());
        // 如果是特殊专辑
        if (AlbumUtils.isSpecialAlbum(album)) {
            // Only special albums have their cover passed through processBitmap; all others post
            // the raw result.
            tmpBitmap = BitmapUtils.processBitmap(tmpBitmap, context);
        }
        mainHandler.post(new GridBitmapTask(this, itemLayout, tmpBitmap));
    }


    @Override
    public void onFailure(ImageRequest request, Exception e) {
    	
    }
    
    @Override
    protected View createView(int position, ViewGroup parent) {
    	AlbumViewHolder holder = new AlbumViewHolder(this);
    	// Inflated with no parent, and the holder is stored as the tag on the root view rather
    	// than on the inner layout.
    	View view = inflater.inflate(R.layout.search_main_listitem, null);
    	holder.layout = (SubjectGridItemLayout)view.findViewById(R.id.result_item_layout);
        holder.layout.setBackgroundResource(R.drawable.subject_vertical_item_default_bg);
        holder.layout.setTextSize(context.getResources().getDimension(R.dimen.dimen_18dp));
        view.setTag(holder);
        return view;
    }



    @Override
    protected void bindView(AlbumViewHolder holder, int position) {
        Album album = albums.get(position);

        // There are four cases. A special album gets the description background, its name and a
        // 14dp description size; outside the alternate UI its name also becomes the description
        // text. A normal album shows its sub-name with no description, and under the alternate UI
        // it also gets gray 18dp text.
        if (AlbumUtils.isSpecialAlbum(album)) {
            if(ProjectManager.getInstance().getConfig().isHuaweiUI()){
                holder.layout.setDescBackground(R.drawable.special_desc_bg);
                holder.layout.setText(album.name);
                holder.layout.setTextSize(context.getResources().getDimension(R.dimen.dimen_18dp));
                float descSize = context.getResources().getDimension(R.dimen.dimen_14dp);
                holder.layout.setDescSize(descSize);
            }else{
                holder.layout.setDescBackground(R.drawable.special_desc_bg);
                holder.layout.setDescText(album.name);
                holder.layout.setText(album.name);
                float descSize = context.getResources().getDimension(R.dimen.dimen_14dp);
                holder.layout.setDescSize(descSize);
            }
        } else {
            if(ProjectManager.getInstance().getConfig().isHuaweiUI()){
                int color = context.getResources().getColor(R.color.text_color_gray);
                holder.layout.setText(album.getAlbumSubName());
                holder.layout.setTextSize(context.getResources().getDimension(R.dimen.dimen_18dp));
                holder.layout.setTextColor(color);
                holder.layout.setDescText(null);

            }else{
                holder.layout.setText(album.getAlbumSubName());
                holder.layout.setDescText(null);

            }
        }
        // The placeholder stays until GridBitmapTask replaces it.
        holder.layout.setImageBitmap(defaultCover);
    	String url = AlbumUtils.getAlbumImageUrl(album,2,true);
    	ImageRequest request = new ImageRequest(url,holder.layout);
    	Resources resouce = context.getResources();
    	// Unlike the other adapters, these 372x324 dp targets and the radius of 20 apply whatever
    	// the UI flag says.
    	request.setTargetWidth(resouce.getDimensionPixelSize(R.dimen.dimen_372dp));
    	request.setTargetHeight(resouce.getDimensionPixelSize(R.dimen.dimen_324dp));
    	request.setRadius(20);
        loadOrQueue(request, this);
    }


}
