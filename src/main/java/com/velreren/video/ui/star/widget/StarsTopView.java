/*
 * Top bar of the star list screen, inflated from a stub on the first show and then switched
 * between visible and gone. On inflation it sets its title to the search keyword from the intent
 * model. It builds its background by drawing the config's background at full screen size into a
 * bitmap only as tall as the bar, so the bar shows the top strip of that image. The topShown flag
 * is the only record of visibility, and both the public and private show and hide methods check
 * it.
 */
package com.velreren.video.ui.star.widget;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.velreren.video.R;
import com.velreren.video.project.PlayerConfigProvider;
import com.velreren.video.ui.album4.model.AlbumIntentModel;
import com.velreren.video.ui.album4.utils.AppContextProvider;
import com.velreren.video.ui.web.webutil.WebJsonUtils;
import com.velreren.video.utils.LogUtils;

public class StarsTopView {
	private static final String TAG = "EPG/StarsTopView";
	private View topView;
	private AlbumIntentModel intentModel;
	private View parentView;
	private TextView titleText;

	/**
	 * Bar height in pixels, read once when the class loads; it also sets the height of the
	 * background bitmap.
	 */
	public static final int topViewHeight = AppContextProvider
			.getDimen(R.dimen.dimen_90dp);

	private boolean topShown = false;

	public StarsTopView(View parent, AlbumIntentModel intentModel) {
		this.parentView = parent;
		this.intentModel = intentModel;
	}

	@TargetApi(16)
	private void initView() {
		ViewStub stub = (ViewStub) parentView
				.findViewById(R.id.album_star_top_stub);
		// Build.VERSION.SDK is the API level as a string. ViewStub.setLayoutInflater exists only
		// from API 16, so older devices keep the stub's default inflater.
		if (Integer.valueOf(Build.VERSION.SDK).intValue() >= 16) {
			stub.setLayoutInflater(LayoutInflater.from(parentView.getContext()));
		}
		topView = stub.inflate();

		titleText = (TextView) topView
				.findViewById(R.id.top_star_list_title_text);

		updateTitle();
		applyBackground();
	}

	private void applyBackground() {
		Drawable origin = PlayerConfigProvider.getInstance().getConfig().getBackgroundDrawable();
		Drawable dst = createBackgroundDrawable(origin);
		topView.setBackgroundDrawable(dst);
	}
	
	/**
	 * Draws the screen-sized background and keeps only the top view's height of it.
	 * 
	 * @param d
	 * @return background drawable for the top view
	 */
	private static Drawable createBackgroundDrawable(Drawable d) {
		int width = WebJsonUtils.getScreenWidth();

		// An opaque source needs no alpha channel, so RGB_565 halves the bitmap memory; any
		// translucent source keeps ARGB_8888.
		Bitmap.Config config = d.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
				: Bitmap.Config.RGB_565;
		Bitmap op = Bitmap
				.createBitmap(width, topViewHeight, config);

		Canvas c = new Canvas(op);
		// The bounds span the whole screen while the canvas is only topViewHeight tall, so drawing
		// is clipped to the top strip. For example, a 1920x1080 screen and a 90-pixel bar give a
		// 1920x90 bitmap holding rows 0 to 89 of the stretched background.
		d.setBounds(0, 0, width, WebJsonUtils.getScreenHeight());
		d.draw(c);
		return new BitmapDrawable(AppContextProvider.getResources(), op);
	}

	private void updateTitle() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "se tTitleText");
		}
		if (titleText != null) {
			if (intentModel != null) {
				// getSearchModel() must be non-null whenever an intent model is present; a null
				// keyword is shown as empty text.
				String title = intentModel.getSearchModel().getKeyWord();
				String text;
				if (title == null) {
					text = "";
				} else {
					text = title;
				}

				titleText.setText(text);
			}

		}
	}

	private void showTopView() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "show()");
		}
		if (topShown) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "show() mIsTopShown:" + topShown);
			}
			return;
		}

		if (topView == null) {
			initView();
		}
		topView.setVisibility(View.VISIBLE);
		topShown = true;
	}

	public void show() {
		// showTopView repeats the flag check, so the private method also tolerates repeated calls
		// on its own.
		if (!isShown()) {
			showTopView();
		}
	}

	public void hide() {
		if (isShown()) {
			hideTopView();
		}
	}

	private void hideTopView() {
		if (LogUtils.mIsDebug) {
			LogUtils.d(TAG, "hide()");
		}
		if (!topShown) {
			if (LogUtils.mIsDebug) {
				LogUtils.d(TAG, "hide() -> top view is hidden!!");
			}
			return;
		}
		topView.setVisibility(View.GONE);
		topShown = false;
	}

	public boolean isShown() {
		return topShown;
	}
}
