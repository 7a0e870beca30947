/*
 * Pager that turns a D-pad center press into a click on the album of the page currently shown,
 * reported through IPageClickListener.
 */
package com.velreren.video.project.configs.haier.common.cinema.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.project.configs.haier.common.cinema.adapter.GalleryPagerAdpater;

public class GalleryViewPager extends ViewPager {

	public GalleryViewPager(Context context) {
		super(context);
	}

	public GalleryViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public interface IPageClickListener {
		void onItemClick(Album album);
	}

	private IPageClickListener mPageClickListener;

	public void setPageClickListener(IPageClickListener pageClickListener) {
		this.mPageClickListener = pageClickListener;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the key-down is handled; the matching key-up still goes to the default dispatch.
		// Without a listener the press falls through unchanged.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
			if (mPageClickListener != null) {
				// The adapter must be a GalleryPagerAdpater, otherwise this cast throws
				// ClassCastException.
				GalleryPagerAdpater adapter = (GalleryPagerAdpater) getAdapter();
				Album album = adapter.getAlbumInfo(getCurrentItem());
				mPageClickListener.onItemClick(album);
				// Returning true consumes the press so the pager does not handle it as well.
				return true;
			}
		}
		return super.dispatchKeyEvent(event);
	}
}
