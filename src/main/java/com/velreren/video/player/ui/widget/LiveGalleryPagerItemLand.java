/*
 * Builds one landscape gallery cell for live content: a cover image with a corner badge, a title
 * and a time and episode line, with no playing indicator. The constructor runs initView once.
 * initView inflates the live layout and sizes the cell from dimension resources plus the padding
 * of the focus background chosen by isLitchi. It then fixes the zoom ratio used by every focus
 * animation. onFocusChange recolors the texts, swaps backgrounds and zooms the cell, keeping the
 * previous focus state in the inherited hasFocus flag.
 */
package com.velreren.video.player.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.uiutils.albumcorner.AlbumItemCornerImage;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ViewAnimUtils;

public class LiveGalleryPagerItemLand extends AbsGalleryPagerItem implements View.OnFocusChangeListener {
	private final static String TAG = "Player/Ui/LiveGalleryPagerItemLand";
	
	protected View rootView;
	
	protected AlbumItemCornerImage cornerImage;
	
	protected TextView titleView;
	
	protected TextView episodeView;
	
	protected int itemWidth;
	protected int itemHeight;
	
	protected int gapWidth;
	
	protected Rect bgPaddings;
	
	protected View focusView;
	
	protected String text;

	public LiveGalleryPagerItemLand(Context context) {
		super(context);
		
		// initView reads context for the inflater and resources, so it is set before the call.
		this.context = context;
		initView();
	}
	
	protected void initView() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating without a parent leaves the layout root's params unused; the explicit
		// RelativeLayout params below give the size instead.
		rootView = inflater.inflate(R.layout.player_ui_item_gallery_land_live, null);
		
		focusView = rootView.findViewById(R.id.layout_item_gallery_item_land);
		
		cornerImage = (AlbumItemCornerImage) rootView.findViewById(R.id.item_gallery_land_image);
		
		titleView = (TextView) rootView.findViewById(R.id.item_gallery_land_title);
		if (ProjectManager.getInstance().getConfig().isEnableHardwareAccelerated()) {
			titleView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}
		episodeView = (TextView) rootView.findViewById(R.id.item_gallery_land_endian);
		Rect bgDrawablePadding = new Rect();
		// The padding comes from the isLitchi-dependent focus drawable, so that config choice also
		// changes the cell size computed next.
		getFocusBackground().getPadding(bgDrawablePadding);
		
		LogUtils.d(TAG, "init: bgDrawablePadding=" + bgDrawablePadding);
		
		Resources resources = context.getResources();
		// Example: a 200 px base width plus 12 px padding on each side gives itemWidth 224; the
		// height is padded the same way with top and bottom.
		itemWidth = resources.getDimensionPixelSize(R.dimen.video_item_background_width) + bgDrawablePadding.left + bgDrawablePadding.right;
		itemHeight = resources.getDimensionPixelSize(R.dimen.video_item_background_height) + bgDrawablePadding.top + bgDrawablePadding.bottom;
		
		LogUtils.d(TAG, "init: padded item w/h=" + itemWidth + "/" + itemHeight);
		
		gapWidth = resources.getDimensionPixelSize(R.dimen.video_item_gap_left_and_right);
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
		
		addView(rootView, layoutParams);
		
		// Cached once so that focus changes reuse these drawables rather than loading them again.
		focusBackground = getFocusBackground();
		normalBackground = getNormalBackground();
		
		setGravity(Gravity.CENTER);
		
		// Only a positive configured ratio is taken directly; otherwise the ratio is derived from
		// the widths set above.
		float defaultZoomRatio = ProjectManager.getInstance().getConfig().getGalleryPagerLandDefaultZoomRatio();
		zoomRatio= defaultZoomRatio > 0 ? defaultZoomRatio : calculateZoomRatio();
		// Height reserves the zoomed size while width stays unscaled, e.g. ratio 1.2 and
		// itemHeight 150 give 180.
		int height = Math.round(zoomRatio * itemHeight);
		setLayoutParams(new AbsListView.LayoutParams(itemWidth, height));
	}
	
	@Override
	public void setText(final String text) {
		this.text = text;
		titleView.setText(text);
		LogUtils.d(TAG, "setText: " + text);

		// This listener is detached again at the top of onFocusChange.
		titleView.addOnLayoutChangeListener(layoutChangeListener);
	}
	
	@Override
	public void setImageBitmap(Bitmap bitmap) {
		cornerImage.setImageBitmap(bitmap);
	}
	
	public void showBitmapWithAnimation(Bitmap bitmap, Animation animation) {
		cornerImage.setImageBitmap(bitmap);
		cornerImage.startAnimation(animation);
	}
	
	private boolean wasFocused(){
		// Holds the value stored at the end of the last onFocusChange call.
		return this.hasFocus;
	}

	@Override
	public void setCornerIconResId(int resId) {
		this.cornerResId = resId;
		cornerImage.setCornerResId(resId);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		LogUtils.d(TAG, "[" + hashCode() + "] onFocusChange: " + hasFocus);
		
		titleView.removeOnLayoutChangeListener(layoutChangeListener);
		
		if (hasFocus) {
			if (ProjectManager.getInstance().getConfig().isLitchi()) {
				// Under isLitchi the focused text color comes from a color resource; otherwise
				// both texts become opaque white.
				titleView.setTextColor(context.getResources().getColor(R.color.color_item_title_focus_text));
				episodeView.setTextColor(context.getResources().getColor(R.color.color_item_title_focus_text));
			} else {
				titleView.setTextColor(Color.parseColor("#FFFFFFFF"));
				episodeView.setTextColor(Color.parseColor("#FFFFFFFF"));
			}
			focusView.setBackgroundDrawable(focusBackground);
			
			zoomIn(v);
		} else if (wasFocused()) {
			int textColor = context.getResources().getColor(R.color.player_gallery_item_text_color);
			titleView.setTextColor(textColor);
			episodeView.setTextColor(textColor);
			focusView.setBackgroundDrawable(normalBackground);
			
			zoomOut(v);
		}
		
		// Updated after the branches so that wasFocused reports the earlier state while they run.
		this.hasFocus = hasFocus;
	}
	
	@Override
	public Drawable getFocusBackground() {
		return ProjectManager.getInstance().getConfig().isLitchi() ? getContext().getResources().getDrawable(R.drawable.multiscreen_player_item_focus_bg) : getContext().getResources().getDrawable(R.drawable.player_common_media_btn_focused_bg);
	}
	
	@Override
	public Drawable getNormalBackground() {
		return getContext().getResources().getDrawable(R.drawable.player_common_media_btn_normal_bg);
	}
	
	protected OnLayoutChangeListener layoutChangeListener = new OnLayoutChangeListener() {
		
		@Override
		public void onLayoutChange(View v, int left, int top, int right,
				int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		}
	};
	
	protected void zoomIn(View item) {
		ViewAnimUtils.zoomIn(item, zoomRatio);
	}
	
	protected void zoomOut(View item) {
		ViewAnimUtils.zoomOut(item, zoomRatio);
	}
	
	/**
	 * get background padding rectangle, cached after the first call.
	 * @return
	 * 	padding rectangle.
	 */
	protected Rect getBgDrawablePaddings() {
		if (bgPaddings != null) {
			LogUtils.d(TAG, "getBgDrawablePaddings: " + bgPaddings);
			
			return bgPaddings;
		}
		
		// Uses focusView's background as it stands on the first call; a missing background leaves
		// the cached padding at zero.
		Drawable bgDrawable = focusView.getBackground();
		bgPaddings = new Rect();
		if (bgDrawable != null) {
			bgDrawable.getPadding(bgPaddings);
		}
		
		LogUtils.d(TAG, "getBgDrawablePaddings: " + bgPaddings);
		
		return bgPaddings;
	}
	
	/**
	 * calculate the zoom ratio of scale up, for the item got focus.
	 * @return
	 * 	(2 * gapWidth + width) / width, where width is the item width
	 * 	without the background paddings.
	 */
	private float calculateZoomRatio() {
		Rect padding = getBgDrawablePaddings();
		
		// Example: itemWidth 224 minus 12 px on each side gives 200; with gapWidth 20 the ratio is
		// (200 + 40) / 200 = 1.2.
		int paddedItemWidth = itemWidth - padding.left - padding.right;
		float zr = (float) (paddedItemWidth + (gapWidth << 1)) / paddedItemWidth;
		LogUtils.d(TAG, "calculateZoomRatio: " + zr);
		
		return zr;
	}
	
	public void updateTimeAndEpisodeInfo(String albumInfoString) {
		// Guarding the call avoids string concatenation when debug logging is off.
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "updateTimeAndEpisodeInfo(" + albumInfoString + ")");
		}
		
		episodeView.setText(albumInfoString);
	}

	@Override
	public void setIsPlaying(boolean isPlaying) { }

	
}
