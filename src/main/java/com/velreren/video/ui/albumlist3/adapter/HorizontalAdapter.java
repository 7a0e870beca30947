/*
 * Binds ChannelAlbumInfo entries to horizontal list rows, each a HorizontalItemView with a cover
 * image and date, title, length and description text, and loads covers asynchronously through the
 * base adapter. getView builds a ViewHolder once per new row, tags the row with its current data,
 * and calls loadBitmap with the row as cookie. requestBitmapSucc and showDefaultBitmap later
 * update that same row on the UI thread. A per-image flag records whether the placeholder is
 * showing, and onFocusChange reads it so focus only alters the contrast of a loaded cover.
 */
package com.velreren.video.ui.albumlist3.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.albumlist3.utils.TagKeyUtil;
import com.velreren.video.project.Project;
import com.velreren.video.project.ui.ICommonUIStyle;
import com.velreren.video.ui.albumlist3.item.HorizontalItemView;
import com.velreren.video.ui.albumlist3.model.ChannelAlbumInfo;
import com.velreren.video.ui.albumlist3.utils.CornerResUtil;
import com.velreren.video.uiutils.albumcorner.AlbumItemCornerImage;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.util.ImageUtils;

public class HorizontalAdapter extends BaseVerticalListAdapter<ChannelAlbumInfo> implements
		OnFocusChangeListener {

	private final static String TAG = "HorizontalAdapter";
	/**
	 * Tag key on the image view for a Boolean that is true while the placeholder bitmap is shown;
	 * isShowingDefault and onFocusChange unbox it directly, so getView sets it as soon as the
	 * image view is built.
	 */
	private static final int TAG_KEY_SHOW_DEFAULT = TagKeyUtil.generateTagKey();
	/**
	 * Tag key on the row for the ChannelAlbumInfo it last showed, read back by requestBitmapSucc
	 * to match a loaded URL against the row's current data.
	 */
	public static final int TAG_KEY_INFO_DATA = TagKeyUtil.generateTagKey();
	private int mCornerDimen;

	/**
	 * Picks which of the two row layout-param setups getView applies to new rows; set once from
	 * the constructor flag.
	 */
	private boolean mSwitchFragment = false;

	public HorizontalAdapter(Context context, boolean isFromHomeSportsPager) {
		super(context);
		this.mSwitchFragment = isFromHomeSportsPager;

		ICommonUIStyle style = Project.get().getConfig().getUIStyle();
		mCornerDimen = style.getHorizontalCornerSize();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// An empty list or an out-of-range position skips binding and hands back convertView
		// unchanged, which may be null.
		if (ListUtils.getCount(mDataList) >= 1 && position < ListUtils.getCount(mDataList)) {
			final ChannelAlbumInfo info = mDataList.get(position);
			ViewHolder holder = null;

			// A new row gets its holder and focus listener once; a recycled row reuses the holder
			// stored as its plain tag, which isShowingDefault, showDefaultBitmap and onFocusChange
			// also read back.
			if (convertView == null) {
				holder = new ViewHolder();

				HorizontalItemView itemLayout = new HorizontalItemView(mContext);

				ICommonUIStyle style = Project.get().getConfig().getUIStyle();
				if (mSwitchFragment) {
					style.setHorizontalItemLayoutParams(itemLayout);
				} else {
					style.setHorizontalItemNoLeftLayoutParams(itemLayout);
				}

				convertView = itemLayout;
				holder.imageLayout = itemLayout.getLeftAlbumView();
				// The row starts on the placeholder, so the flag stays true until a cover arrives.
				holder.imageLayout.setTag(TAG_KEY_SHOW_DEFAULT, true);
				holder.imageLayout.setImageBitmap(mDefaultBitmap);
				holder.imageLayout.setCornerDimens(mCornerDimen, mCornerDimen);
				holder.item_length = itemLayout.getLeftTextTime();

				holder.item_name = itemLayout.getRightTextTitle();
				holder.item_name.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				holder.item_dec = itemLayout.getRightTextDec();
				holder.item_date = itemLayout.getRightTextDate();
				convertView.setTag(holder);
				convertView.setOnFocusChangeListener(this);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.item_date.setText(info.horizontal_date);
			holder.item_name.setText(info.horizontal_name);
			holder.item_length.setText(info.horizontal_len);
			holder.item_dec.setText(info.horizontal_des);
			// Refreshed on every bind so a recycled row reports its newest item to bitmap
			// callbacks that are still in flight.
			convertView.setTag(TAG_KEY_INFO_DATA, info);

			// The row itself is handed over and comes back as the cookie in requestBitmapSucc.
			loadBitmap(convertView, getImageUrlByPos(position), position);

		}
		return convertView;
	}

	static class ViewHolder {
		public AlbumItemCornerImage imageLayout;
		TextView item_length, item_date;
		TextView item_name, item_dec;

	}

	@Override
	protected void setImageRequestTargetWidthHeightParmas(ImageRequest imageRequest) {
		Project.get().getConfig().getUIStyle().setHorizontalImageRequestParmas(imageRequest);
	}

	@Override
	protected String getImageUrlByPos(int pos) {
		String url = null;
		// Returns null outside the list and an empty string for a null entry, so neither case
		// yields a usable URL.
		if (pos < 0 || pos >= mDataList.size()) {
			return null;
		}
		ChannelAlbumInfo info = mDataList.get(pos);
		url = info == null ? "" : info.convertImageUrl;

		return url;
	}

	@Override
	protected boolean isShowingDefault(View convertView) {
		ViewHolder holder = (ViewHolder) convertView.getTag();
		return (Boolean) holder.imageLayout.getTag(TAG_KEY_SHOW_DEFAULT);
	}

	@Override
	protected void showDefaultBitmap(int pos, final View convertView) {
		if (null == convertView) {
			LogUtils.e(TAG, "showDefaultBitmap--- convertView is null");
			return;
		}

		// Restores the placeholder on the UI thread, sets the flag back so focus stops changing
		// contrast, and removes any corner badge a successful load added.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				ViewHolder holder = (ViewHolder) convertView.getTag();
				holder.imageLayout.setTag(TAG_KEY_SHOW_DEFAULT, true);
				holder.imageLayout.setImageBitmap(mDefaultBitmap);
				holder.imageLayout.setCornerDrawable(null);
			}
		});
	}

	@Override
	protected void requestBitmapSucc(String url, final Bitmap bitmap, Object cookie) {
		if (null == cookie) {
			LogUtils.e(TAG, "requestBitmapSucc--- cookie is null");
			return;
		}

		final View convertView = (View) cookie;
		final ChannelAlbumInfo info = (ChannelAlbumInfo) convertView.getTag(TAG_KEY_INFO_DATA);
		// Drops results whose URL no longer matches the row's current item, as when the row was
		// recycled for another position before loading finished; a row now bound to item B ignores
		// item A's cover.
		if (url == null || !url.equals(info.convertImageUrl)) {
			LogUtils.e(TAG, "requestBitmapSucc--- (url == null || !url.equals(convertImageUrl))");
			return;
		}
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// set corner drawable
				ViewHolder holder = (ViewHolder) convertView.getTag();
				CornerResUtil.setHCornerImage(holder.imageLayout, info.cornerDrawableId);
				// Clearing the flag before the bitmap is set lets later focus changes adjust this
				// cover's contrast.
				holder.imageLayout.setTag(TAG_KEY_SHOW_DEFAULT, false);
				holder.imageLayout.setImageBitmap(bitmap);
				start3Fadein(holder.imageLayout);
			}
		});
	}

	@Override
	protected void requestBitmapFailed(ImageRequest request, Exception e) {

	}

	@Override
	protected int getDefaultBitmap() {
		return Project.get().getConfig().getDefaultAlbumCoverLand();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		ViewHolder holder = (ViewHolder) v.getTag();
		Project.get().getConfig().getUIStyle()
				.setHorizontalItemTextColor(holder.item_name, holder.item_length, holder.item_dec, holder.item_date, hasFocus);
		// A loaded cover gets contrast 1.2 while its row has focus and returns to 1.0 when focus
		// leaves; placeholders are left as they are.
		boolean isShowingDefault =  (Boolean) holder.imageLayout.getTag(TAG_KEY_SHOW_DEFAULT);
		if (!isShowingDefault) {
			float contrast = hasFocus ? 1.2f : 1.0f;
			ImageUtils.changeContrast(holder.imageLayout.getDrawable(), contrast);
		}
	}
}
