/*
 * Feeds the subject page's portrait album gallery. createView takes a pager item from the project
 * config and attaches a GuessViewHolder to it. updateData sets the album name and a placeholder,
 * then queues a portrait cover request whose cookie is the pager item, and updateCornerMark sets
 * the badge icon. onSuccess reads that cookie back and runs UiBitmapTask on the activity's UI
 * thread.
 */
package com.velreren.video.ui.subject.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.albumprovider.model.QLayoutKind;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.player.ui.widget.AbsGalleryPagerItem;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.album4.utils.AlbumLayoutBinder;
import com.velreren.video.ui.detail.BaseDetailGuessLikeAdapter;
import com.velreren.video.ui.detail.GuessViewHolder;
import com.velreren.video.ui.subject.SubjectPagerItemPort;
import com.velreren.video.utils.UrlUtils;

import tv.pps.bi.utils.Log;

/**
 * 专题页专辑gallery adapter
 * */
public class VerticalSubjectAdapter extends BaseDetailGuessLikeAdapter {
	
	/**
	 * Static portrait placeholder shared by all instances and also returned by getDefaultBitmap.
	 */
	private static Bitmap defaultCover;

	public VerticalSubjectAdapter(Context context) {
		super(context);
        // The resource id is read on every construction, but the bitmap is decoded only while
        // defaultCover is still null.
        int defaultAlbumIdRes = ProjectManager.getInstance().getConfig().getDefaultAlbumCoverPort();
        if(defaultCover == null) {
            defaultCover = BitmapFactory.decodeResource(context.getResources(), defaultAlbumIdRes);
        }
	}

	@Override
	protected View createView(int position, ViewGroup parent) {
		// The config supplies the item view, so parent is not used; the position becomes the view
		// id.
		SubjectPagerItemPort pagerItem = ProjectManager.getInstance().getConfig().getSubjectPagerItemPort();
		GuessViewHolder holder = new GuessViewHolder(this);
		holder.pagerItem = pagerItem;
		holder.pagerItem.setId(position);
		pagerItem.setTag(holder);
		return pagerItem;
	}


	@Override
	protected void updateData(GuessViewHolder holder, int position) {
		Album album = albums.get(position);
		holder.pagerItem.setText(album.name);
		holder.pagerItem.setImageBitmap(defaultCover);
		
		String url = UrlUtils.getAlbumImageUrl(album, QLayoutKind.PORTRAIT);
		// The pager item passed here is the cookie that onSuccess casts back to
		// SubjectPagerItemPort.
		ImageRequest request = new ImageRequest(url, holder.pagerItem);
		// Under the alternate UI the request targets 208x289 dp with a radius of 20; otherwise no
		// target size is set.
		if(ProjectManager.getInstance().getConfig().isHuaweiUI()){
            request.setTargetHeight(context.getResources().getDimensionPixelSize(R.dimen.dimen_289dp));
            request.setTargetWidth(context.getResources().getDimensionPixelSize(R.dimen.dimen_208dp));
            request.setRadius(20);
        }
		loadOrQueue(request, this);
	}

	@Override
	protected void updateCornerMark(GuessViewHolder holder, Album album) {
		AbsGalleryPagerItem item = holder.pagerItem;
		if(item != null && album != null) {
			int resId = AlbumLayoutBinder.getCornerResId(album);
			// Any exception from setting the icon is caught and ignored, so binding continues
			// without a badge.
			try
			{
				item.setCornerIconResId(resId);
			}
			catch (Exception e)
			{
			}
		}
	}
	
	@Override
	public void onSuccess(ImageRequest request, Bitmap bitmap) {
		super.onSuccess(request, bitmap);
		SubjectPagerItemPort item = (SubjectPagerItemPort) request.getCookie();
		((Activity) context)
				.runOnUiThread(new UiBitmapTask(this, item, bitmap));
	}

	@Override
	public void onFailure(ImageRequest request, Exception e) {
		Log.e("Detail/GuessYouLike/BaseDetailGuessLikeAdapter", "----onFailure---- e = " + e);
	}

    @Override
    protected Bitmap getDefaultBitmap() {
        return defaultCover;
    }

}
