/*
 * Shows one cinema entry as a poster, shortened name, score text and a type badge, sized as a
 * wrap-content child of a list or grid. initView inflates and caches the child views; each setter
 * writes to one of them and skips the write if that view was not found. onFocusChange zooms the
 * item and swaps its background, using mHasFocus to react to a loss only after a gain.
 */
package com.velreren.video.project.configs.haier.common.cinema.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.project.configs.haier.common.utils.HaierAlbumUtils;
import com.velreren.video.uiutils.albumcorner.AlbumItemCornerImage;
import com.velreren.video.utils.AnimationUtil;

public class CinemaItem extends RelativeLayout implements View.OnFocusChangeListener {
	private AlbumItemCornerImage mAlbumPic;
	private TextView mAlbumName;
	private TextView mAlbumScore;
	private ImageView mCinemaTypePic;
	private View mContainer;
	private boolean mHasFocus = false;
	public static final int JI_QING = 0;
	public static final int P_1080 = 1;
	public static final int MINE = 2;
	public static final String CINEMA_TYPE = "cinema_type";
	public CinemaItem(Context context) {
		super(context);
		initView(context);
	}

	protected void initView(Context context) {
		// Inflating with a null root returns the view without attaching it, so it is added
		// explicitly after the item's own params are set.
		mContainer = inflate(context, R.layout.view_cinema_item, null);
		int width = ViewGroup.LayoutParams.WRAP_CONTENT;
		int height = ViewGroup.LayoutParams.WRAP_CONTENT;
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(width,
				height);
		setLayoutParams(lp);
		addView(mContainer);
		mAlbumPic = (AlbumItemCornerImage) mContainer.findViewById(R.id.cinema_album_pic);
		mCinemaTypePic = (ImageView) mContainer.findViewById(R.id.cinema_type);
		mAlbumName = (TextView) mContainer.findViewById(R.id.cinema_album_name);
		mAlbumScore = (TextView) mContainer.findViewById(R.id.cinema_album_score);
	}

	public void setAlbumPic(Bitmap bm) {
		if(mAlbumPic != null) {
			mAlbumPic.setImageBitmap(bm);
		}
	}

	public void setAlbumName(String name) {
		// A null name is ignored and the previous text stays, which matters when the item is
		// reused for another entry.
		if (mAlbumName != null && name != null) {
			String subAlbumName = HaierAlbumUtils.getSubAlbumName(name);
			mAlbumName.setText(subAlbumName);
		}
	}

	public void setScore(String score) {
		if (mAlbumScore != null) {
			mAlbumScore.setText(score);
		}
	}

	public void setCinemaTypePic(int resId) {
		if (mCinemaTypePic != null) {
			mCinemaTypePic.setImageResource(resId);
		}
	}

	public void setTextSize(float size) {
		if (mAlbumName != null) {
			mAlbumName.setTextSize(size);
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus){
			// Scales by 1.05 over 200 on gain and passes the same values on loss, so the two calls
			// must keep matching arguments for the item to return to its size.
			AnimationUtil.zoomAnimation(v, true,1.05f,200);
			v.setBackgroundResource(R.drawable.bg_b);
		}else if (mHasFocus) {
			AnimationUtil.zoomAnimation(v, false,1.05f,200);
			v.setBackgroundResource(R.drawable.bg_a);
		}
		mHasFocus = hasFocus;
	}
}
