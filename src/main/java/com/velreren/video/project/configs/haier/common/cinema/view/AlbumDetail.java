/*
 * Builds a fixed-size list item that shows one album's poster, name, star score, lead actor, tag,
 * length and description, and enlarges itself when it gains focus. initView inflates the layout
 * and caches the child views once, so setAlbum, setImageBitmap and setAlreadyOfflineVisibility can
 * be called again to rebind the same item. Focus changes resize the poster container and show or
 * hide the text block, with mHasFocus carrying the previous focus state between callbacks.
 */
package com.velreren.video.project.configs.haier.common.cinema.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.project.configs.haier.common.utils.HaierAlbumUtils;
import com.velreren.video.project.configs.haier.common.utils.HaierUiUtils;
import com.velreren.video.project.configs.haier.common.wiget.StarTextView;
import com.velreren.video.uiutils.albumcorner.AlbumItemCornerImage;
import com.velreren.video.utils.LogUtils;

public class AlbumDetail extends LinearLayout implements View.OnFocusChangeListener {
	private final String TAG = "AlbumDetail";
	/**
	 * Focus state from the previous onFocusChange call, so a focus loss is acted on only after a
	 * gain was seen.
	 */
	protected boolean mHasFocus = false;
	private View mContainer;
	private AlbumItemCornerImage mAlbumPic;
	private LinearLayout mDetailLayout;
	private TextView mAlbumName;
	private StarTextView mStarText;
	private TextView mAlbumActor;
	private TextView mAlbumType;
	private TextView mAlbumLength;
	private TextView mAlbumDescription;
	public static final String CHANNEL_ID = "haier_cinema_channel_id";
	private RelativeLayout mmAlbumPicContainer;
	private ImageView mAlbumAlreadyOffline;
	public AlbumDetail(Context context) {
		super(context);
		initView(context);
	}

	public AlbumDetail(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public AlbumDetail(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	protected void initView(Context context) {
		setFocusable(true);

		// AbsListView.LayoutParams make the item usable as an adapter child of a list or grid,
		// with its size fixed by these two dimension resources.
		int width = (int) getResources().getDimension(R.dimen.dimen_765dp);
		int height = (int) getResources().getDimension(R.dimen.dimen_385dp);

		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(width,
				height);
		setLayoutParams(lp);

		// Inflated without a parent, so the layout's own root params are dropped and replaced by
		// the match-parent params below, making it fill the fixed-size item.
		mContainer = ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.view_weekned_album_detail, null);

		width = ViewGroup.LayoutParams.MATCH_PARENT;
		height = ViewGroup.LayoutParams.MATCH_PARENT;
		ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(width, height);
		addView(mContainer, vlp);

		mAlbumPic = (AlbumItemCornerImage) mContainer.findViewById(R.id.album_detail_pic);
		mDetailLayout = (LinearLayout) mContainer.findViewById(R.id.album_detail);
		mStarText = (StarTextView) mContainer.findViewById(R.id.album_star);
		mAlbumName = (TextView) mContainer.findViewById(R.id.album_name);
		mAlbumActor = (TextView) mContainer.findViewById(R.id.album_actor);
		mAlbumType = (TextView) mContainer.findViewById(R.id.album_type);
		mAlbumLength = (TextView) mContainer.findViewById(R.id.album_length);
		mAlbumDescription = (TextView) mContainer
				.findViewById(R.id.album_description);
		mmAlbumPicContainer = (RelativeLayout) mContainer.findViewById(R.id.haier_album_container);
		mAlbumAlreadyOffline = (ImageView) mContainer.findViewById(R.id.haier_album_already_offline);
		// The item listens to its own focus, so onFocusChange receives this view as v and its
		// background is the one changed.
		setOnFocusChangeListener(this);
	}

	/**
	 * albumInfo and its cast must be non-null. The score is parsed after the text fields are
	 * filled, so a non-numeric score throws NumberFormatException with the text already updated.
	 */
	public void setAlbum(Album albumInfo) {
		mAlbumName.setText(HaierAlbumUtils.getSubAlbumName(albumInfo.name));
		mAlbumActor.setText(albumInfo.cast.mainActor);
		mAlbumType.setText(albumInfo.tag);
		mAlbumLength.setText(getPlayLenght(albumInfo.len));
		mAlbumDescription.setText(albumInfo.desc);
		float score = Float.valueOf(albumInfo.score);
		mStarText.setScore(score);
		String albumName = HaierAlbumUtils.getSubAlbumName(albumInfo.name);
		// The shortened name also becomes the accessibility description of the item.
		setContentDescription(albumName);
	}

	public AlbumItemCornerImage getAlbumPic() {
		return mAlbumPic;
	}

	public void setImageBitmap(Bitmap bm) {
		if (mAlbumPic != null) {
			mAlbumPic.setImageBitmap(bm);
		}
	}
	public void setAlreadyOfflineVisibility(int visibility, int drawableResId) {
		if (mAlbumAlreadyOffline != null) {
			mAlbumAlreadyOffline.setVisibility(visibility);
			// A zero or negative id only changes visibility and keeps whatever image is already
			// shown.
			if (drawableResId > 0) {
				mAlbumAlreadyOffline.setImageResource(drawableResId);
			}
		}
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		LogUtils.d(TAG, "onFocusChange(),hasFocus=" + hasFocus + ",mHasFocus=" + mHasFocus);
		// The container's existing params object is edited in place rather than replaced with a
		// new one.
		ViewGroup.LayoutParams params = mmAlbumPicContainer.getLayoutParams();
		if (hasFocus) {
			params.width = (int) getResources().getDimension(R.dimen.dimen_253dp);
			params.height = (int) getResources().getDimension(R.dimen.dimen_353dp);
			mDetailLayout.setVisibility(View.VISIBLE);	
			v.setBackgroundResource(R.drawable.bg_b);
		} else if (mHasFocus) {
			params.width = (int) getResources().getDimension(R.dimen.dimen_173dp);
			params.height = (int) getResources().getDimension(R.dimen.dimen_240dp);
			mDetailLayout.setVisibility(View.GONE);
			HaierUiUtils.setViewBackgroud(v,null);
		}
		mHasFocus = hasFocus;
	}
	
	/**
	 * Turns a length in minutes into a whole-hour count by integer division: "135" gives 135 / 60
	 * = 2, so the result is "2" followed by the play_minite string. Null or non-numeric input is
	 * caught and yields "0" with the same suffix.
	 */
	private String getPlayLenght(String playLenght) {
		String hours = "0";
		try {
			LogUtils.d(TAG, "getPlayLenght(),playLenght=" + playLenght);
			int hhMM = Integer.parseInt(playLenght);
			int hh = hhMM / 60;
			hours = hh + "";
		} catch (Exception e) {
			e.printStackTrace();
			hours = "0";
		}
		hours = hours + getResources().getString(R.string.play_minite);
		return hours;
	}
}
