/*
 * Builds a ten-tile person page that alternates text tiles and image tiles. Text tiles with fixed
 * backgrounds and text colours sit at 1, 3, 5 and 7, and plain image tiles sit at 0, 2, 4, 6, 8
 * and 9. Tile i draws its image from images[i], and showImageByNewData puts the stored user name
 * on tile 1.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velreren.video.R;
import com.velreren.video.project.ProjectConfig;
import com.velreren.video.ui.home.utils.DimenUtils;
import com.velreren.video.ui.home.widget.QAlphaImageView;
import com.velreren.video.system.preference.UserManager;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.widget.TextTileView;
import com.velreren.video.widget.metro.model.QTabInfo;

import java.util.ArrayList;

public class QTabPersonLitChiPage extends QTabPage {
	/**
	 * Replaced in generateChildViewForIndex by the array from getPersonPageLitchiImages, so this
	 * first value is only seen if images is read before the child views are built.
	 */
	private int[] images = ProjectConfig.getInstance().getConfig().getPersonPageApkImages();
	protected ArrayList<View> views = new ArrayList<View>();

	public QTabPersonLitChiPage(Context context, QTabInfo tabInfo) {
		super(context, tabInfo);
	}

	@Override
	protected void generateChildViewForIndex() {
		// Must hold at least ten ids, one per tile, because showDefaultImage reads images[i] for
		// every view index from 0 to 9.
		images = ProjectConfig.getInstance().getConfig().getPersonPageLitchiImages();

		// The addViewAt calls come in rising order, so each position equals the current list size
		// and the view is appended. Calling them out of order would shift the tiles already added.
		addViewAt(0);

		TextTileView tileView = new TextTileView(mContext, R.drawable.setting_bg_user_login_v38);
		tileView.setTextColor(0xFF693C03);
		views.add(tileView);
		bindView(tileView, 1);

		addViewAt(2);

		tileView = new TextTileView(mContext, R.drawable.setting_bg_desktop_wallpaper_v38);
		tileView.setTextColor(0xFF043E14);
		views.add(tileView);
		bindView(tileView, 3);

		addViewAt(4);

		tileView = new TextTileView(mContext, R.drawable.setting_bg_play_effect_v38);
		tileView.setTextColor(0xFF0B4764);
		views.add(tileView);
		bindView(tileView, 5);

		addViewAt(6);

		tileView = new TextTileView(mContext, R.drawable.setting_bg_network_test_v38);
		tileView.setTextColor(0xFF3D1534);
		views.add(tileView);
		bindView(tileView, 7);

		// These two image tiles end the layout, bringing views to ten entries.
		addViewAt(8);
		addViewAt(9);
	}

	@Override
	protected void showDefaultImage() {
		int size = views.size();
		for (int i = 0; i < size; i++) {
			View childView = views.get(i);
			if (childView instanceof TextTileView) {
				setImageResourceAsync(((TextTileView)childView).getBgView(), images[i]);
			} else if (childView instanceof QAlphaImageView) {
				setImageResourceAsync((QAlphaImageView)childView, images[i]);
			}
		}
	}

	private void addViewAt(int position) {
		ImageView view = generateImageView();
		// Inserts at the given position and binds with that same index, so bindView's position
		// matches the list index.
		views.add(position, view);
		bindView(view, position);
	}

	@Override
	protected boolean getNewData() {
		return false;
	}

	@Override
	protected void showImageByNewData() {
		// The size must be at least 2 for index 1 to exist; index 1 is the user login TextTileView,
		// so the cast holds.
		if (ListUtils.getSize(views)> 1) {
			((TextTileView)views.get(1)).setText(getUsername());
		}
	}

	protected String getUsername() {
		LogUtils.d("UserInfo", "UserInfo, getUsername personPage--->>-- uid = " + UserManager.getUid(mContext)+ ", account = " + UserManager.getAccount(mContext)
				+ ", mContext = " + mContext);

		return UserManager.getUserName(mContext);
	}

	@Override
	protected void onClick(View view, int position) {
		onItemClick(position);
	}

	private void onItemClick(int position) {
	}

	@Override
	protected int getTileWidth() {
		return (int) DimenUtils.getDimension(mContext, R.dimen.qb_value_tile_width_default_1280_720);
	}

	@Override
	protected int getTileHeight() {
		return (int) DimenUtils.getDimension(mContext, R.dimen.qb_value_subject_item_list_height_1280);
	}
}
