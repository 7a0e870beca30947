/*
 * Shows the weekend downloads as a horizontally scrolling row of square tiles. The album list and
 * the selection are the shared state: DownLoadUpdateManager pushes new lists, setDataSource copies
 * them and keeps the selection only while its album is still listed, and showAlbums rebuilds every
 * tile from that state. A click selects a tile, and a click on the already selected tile deletes
 * its album through the manager.
 */
package com.velreren.video.project.configs.haier.common.cinema.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.project.configs.haier.common.utils.HaierAlbumUtils;
import com.velreren.video.weekendmovie.logic.download.DownLoadUpdateManager;
import com.velreren.video.weekendmovie.widget.AbsWeekendView;

import java.util.ArrayList;

/**
 * The weekend movies on the USB device as a row of tiles: the first click on a tile selects it, a
 * second click on the selected tile removes its movie; refresh drops the selection. The movies
 * come from the weekend downloads on the bound device.
 */
public class WeekendGallery extends AbsWeekendView {
	private final LinearLayout mRow;
	/**
	 * A private copy of the last list, so later changes to the caller's list do not alter the
	 * tiles.
	 */
	private final ArrayList<OfflineAlbum> mAlbums = new ArrayList<OfflineAlbum>();
	/**
	 * This is the selected album, or null when there is none. Click handlers compare it by
	 * identity.
	 */
	private OfflineAlbum mSelected;
	private final DownLoadUpdateManager mUpdates;

	public WeekendGallery(Context context) {
		super(context);
		HorizontalScrollView scroll = new HorizontalScrollView(context);
		mRow = new LinearLayout(context);
		mRow.setOrientation(LinearLayout.HORIZONTAL);
		mRow.setGravity(Gravity.CENTER_VERTICAL);
		scroll.addView(mRow);
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mUpdates = DownLoadUpdateManager.getIntance(context, new DownLoadUpdateManager.DownLoadManagerListener() {
			@Override
			public void updateDateList(final ArrayList<OfflineAlbum> list) {
				// The update can arrive off the UI thread, so it is posted to this view before any
				// tile is touched.
				post(new Runnable() {
					@Override
					public void run() {
						setDataSource(list);
					}
				});
			}
		});
	}

	@Override
	public void release() {
		super.release();
		// The update manager is released after the base view, so this view stops taking its lists.
		mUpdates.release();
	}

	@Override
	public void setDataSource(ArrayList<OfflineAlbum> data) {
		mAlbums.clear();
		// A null list is treated as empty, which clears the row.
		if (data != null) {
			mAlbums.addAll(data);
		}
		// If the selected album is gone from the new list, the selection is dropped.
		// contains(null) is false here, so a missing selection stays null.
		if (!mAlbums.contains(mSelected)) {
			mSelected = null;
		}
		showAlbums();
	}

	@Override
	public void refresh() {
		mSelected = null;
		showAlbums();
	}

	@Override
	public boolean hasSelection() {
		return mSelected != null;
	}

	private void showAlbums() {
		// The row is fully rebuilt on each call, so the tile states always match mAlbums and
		// mSelected.
		mRow.removeAllViews();
		int size = getResources().getDimensionPixelSize(R.dimen.dimen_200dp);
		int margin = getResources().getDimensionPixelSize(R.dimen.dimen_10dp);
		for (final OfflineAlbum album : mAlbums) {
			TextView tile = new TextView(getContext());
			String text = HaierAlbumUtils.getSubAlbumName(album.name);
			// An unfinished album gets a second line with its progress. If getProgress() returns
			// 40, the tile reads the sub-album name, then "40%".
			if (!album.isCompleted()) {
				text += "\n" + album.getProgress() + "%";
			}
			tile.setText(text);
			tile.setGravity(Gravity.CENTER);
			tile.setTextColor(Color.WHITE);
			tile.setFocusable(true);
			tile.setBackgroundResource(R.drawable.global_dialog_btn_bg);
			tile.setSelected(album == mSelected);
			tile.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The delete branch clears the selection but does not call showAlbums, so the
					// row changes only on the next setDataSource or refresh.
					if (album == mSelected) {
						mSelected = null;
						mUpdates.deleteAlbum(album);
					} else {
						mSelected = album;
						showAlbums();
					}
				}
			});
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
			params.setMargins(margin, margin, margin, margin);
			mRow.addView(tile, params);
			// The rebuilt row keeps the focus on the selected film, so a second OK reaches it.
			if (album == mSelected) {
				tile.requestFocus();
			}
		}
	}
}
