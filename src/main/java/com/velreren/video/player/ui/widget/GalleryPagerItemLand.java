/*
 * Builds one landscape gallery cell for the player: a cover image with a corner badge, a title, a
 * time and episode line, and an animated indicator shown while the item plays. The constructor
 * runs initView once. initView inflates the layout, sizes the cell from dimension resources plus
 * the focus background's padding, and fixes zoomRatio for all later focus animations. Callers then
 * fill the cell with text, bitmaps and flags. onFocusChange swaps colors and backgrounds and zooms
 * the cell in or out. It uses the inherited hasFocus flag to carry the previous focus state from
 * one call to the next.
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
import com.velreren.video.widget.view.GifView;
import com.velreren.video.uiutils.albumcorner.AlbumItemCornerImage;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ViewAnimUtils;

public class GalleryPagerItemLand extends AbsGalleryPagerItem implements View.OnFocusChangeListener{
	private final static String TAG = "Player/Ui/GalleryPagerItemLand";
	
	protected View rootView;
	
	protected AlbumItemCornerImage cornerImage;
	
	protected TextView titleView;
	
	protected GifView gifView;
	
	protected TextView episodeView;
	
	protected int itemWidth;
	protected int itemHeight;
	
	protected int gapWidth;
	
	protected Rect bgPaddings;
	
	protected View focusView;
	
	protected String text;

	public GalleryPagerItemLand(Context context) {
		super(context);
		
		// Assigned before initView runs, because initView reads context for the inflater and the
		// resources.
		this.context = context;
		initView();
	}
	
	protected void initView() {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent, so the layout root's own size params are not applied; the size
		// is given explicitly when the view is added below.
		rootView = inflater.inflate(R.layout.player_ui_item_gallery_land, null);
		
		focusView = rootView.findViewById(R.id.layout_item_gallery_item_land);
		
		cornerImage = (AlbumItemCornerImage) rootView.findViewById(R.id.item_gallery_land_image);
		
		gifView = (GifView) rootView.findViewById(R.id.gallery_item_gif);
		
		gifView.setImageResource(ProjectManager.getInstance().getConfig().getPlayingGifViewResId());
		titleView = (TextView) rootView.findViewById(R.id.item_gallery_land_title);
		if (ProjectManager.getInstance().getConfig().isEnableHardwareAccelerated()) {
			titleView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}
		episodeView = (TextView) rootView.findViewById(R.id.item_gallery_land_endian);
		// The focused background's padding is added to the base dimensions, so the cell leaves
		// room for that padding around the content.
		Rect bgDrawablePadding = new Rect();
		getFocusBackground().getPadding(bgDrawablePadding);
		
		LogUtils.d(TAG, "init: bgDrawablePadding=" + bgDrawablePadding);
		
		Resources resources = context.getResources();
		// Example: a width dimension of 200 px with 10 px padding on the left and 10 px on the
		// right gives itemWidth 220.
		itemWidth = resources.getDimensionPixelSize(R.dimen.video_item_background_width) + bgDrawablePadding.left + bgDrawablePadding.right;
		itemHeight = resources.getDimensionPixelSize(R.dimen.video_item_background_height) + bgDrawablePadding.top + bgDrawablePadding.bottom;
		
		LogUtils.d(TAG, "init: padded item w/h=" + itemWidth + "/" + itemHeight);
		
		gapWidth = resources.getDimensionPixelSize(R.dimen.video_item_gap_left_and_right);
		
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
		
		addView(rootView, layoutParams);
		
		// Both drawables are fetched once here and reused by onFocusChange, so each focus change
		// swaps in the same instances.
		focusBackground = getFocusBackground();
		normalBackground = getNormalBackground();
		
		setGravity(Gravity.CENTER);
		
		// A positive configured ratio is used as is; zero or a negative value falls back to
		// calculateZoomRatio, which needs itemWidth and gapWidth already set above.
		float defaultZoomRatio = ProjectManager.getInstance().getConfig().getGalleryPagerLandDefaultZoomRatio();
		zoomRatio= defaultZoomRatio > 0 ? defaultZoomRatio : calculateZoomRatio();
		// The cell keeps the padded width but takes the zoomed height, e.g. ratio 1.15 and
		// itemHeight 140 give round(161.0) = 161.
		int height = Math.round(zoomRatio * itemHeight);
		setLayoutParams(new AbsListView.LayoutParams(itemWidth, height));
	}
	
	@Override
	public void setText(final String text) {
		this.text = text;
		titleView.setText(text);
		LogUtils.d(TAG, "setText: " + text);
		
		// Attached on each setText and detached at the start of every onFocusChange.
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
	
	/**
	 * Returns the state stored at the end of the previous onFocusChange, because the current call
	 * updates hasFocus only after its branches run.
	 */
	private boolean wasFocused(){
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
		
		// Drops the listener that setText attached, whichever way focus moves.
		titleView.removeOnLayoutChangeListener(layoutChangeListener);
		
		if (hasFocus) {
			if (ProjectManager.getInstance().getConfig().isLitchi()) {
				titleView.setTextColor(Color.parseColor("#FFFFFFFF"));
				episodeView.setTextColor(Color.parseColor("#FFFFFFFF"));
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
		
		// Stored last, so that wasFocused sees the previous state during the branches above.
		this.hasFocus = hasFocus;
	}
	
	@Override
	public Drawable getFocusBackground() {
		// This drawable's padding also sets the cell size in initView.
		return ProjectManager.getInstance().getConfig().isLitchi() ? getContext().getResources().getDrawable(R.drawable.player_common_media_btn_focused_bg) : getContext().getResources().getDrawable(R.drawable.player_common_media_btn_focused_bg);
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
		
		// Reads whatever background focusView has on the first call; with no background the cached
		// rect keeps zero padding and nothing is subtracted later.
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
		// Example: itemWidth 220 minus 10 px padding on each side gives 200; gapWidth 15 doubled
		// by the shift gives (200 + 30) / 200 = 1.15, so the scaled content grows by one gap on
		// each side.
		Rect padding = getBgDrawablePaddings();
		
		int paddedItemWidth = itemWidth - padding.left - padding.right;
		float zr = (float) (paddedItemWidth + (gapWidth << 1)) / paddedItemWidth;
		LogUtils.d(TAG, "calculateZoomRatio: " + zr);
		
		return zr;
	}
	
	public void updateTimeAndEpisodeInfo(String albumInfoString) {
		// The check skips building the log string when debug logging is off.
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "updateTimeAndEpisodeInfo(" + albumInfoString + ")");
		}
		
		episodeView.setText(albumInfoString);
	}

	@Override
	public void setIsPlaying(boolean isPlaying) {
		if (isPlaying) {
			gifView.setVisibility(View.VISIBLE);			
		} else {
			// GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
			gifView.setVisibility(View.GONE);
		}
	}

	
}
