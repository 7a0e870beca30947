/*
 * Builds a row of four third-party login icons and a second grid with the same layout parameters.
 * onCreateView runs a fixed order: views, resource arrays, icon grid, bitmaps, then login grid.
 * buildBitmaps needs the arrays and at least four gridItems entries by the time it runs. The icon
 * row keeps focus in place, and onResume gives it to the first icon.
 */
package com.velreren.video.ui.myaccount.ui;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velreren.video.R;
import com.velreren.video.label.PhotoGridView;
import com.velreren.video.utils.BitmapUtils;
import com.velreren.video.utils.ViewAnimUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class TheThirdLoginFragment extends BaseLoginFragment {
	/**
	 * Parallel arrays indexed by grid position, holding the plain icon, selected icon and label
	 * text for each of the four entries.
	 */
	int[] iconResIds, selectedIconResIds, textResIds;

	private PhotoGridView iconGridView;
	private PhotoGridView thirdGridView;
	private int lastFocusPos = -1;
	private float focusOffset = -1;
	/**
	 * Read by position in buildBitmaps.
	 */
	List<RelativeLayout> gridItems = new ArrayList<RelativeLayout>();
	List<Bitmap> bitmaps;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (getActivity() == null)
			return container;

		View rootView = inflater.inflate(R.layout.account_third_login_fragment, container, false);

		bindViews(rootView);
		initResources();

		setupIconGrid(iconGridView);
		buildBitmaps();
		setupLoginGrid(thirdGridView);

		return rootView;
	}

	private void buildBitmaps() {
		bitmaps = new ArrayList<Bitmap>();
		// The loop count comes from selectedIconResIds, but each bitmap uses iconResIds, so both
		// arrays must be the same length (4 each).
		int size = selectedIconResIds.length;

		for (int cnt = 0; cnt < size; cnt++) {
			Bitmap srcBmp = BitmapUtils.createBitmap(gridItems.get(cnt), iconResIds[cnt]);
			bitmaps.add(srcBmp);
		}
	}

	private void bindViews(View rootView) {
		iconGridView = (PhotoGridView) rootView.findViewById(R.id.gridview_icon);
		thirdGridView = (PhotoGridView) rootView.findViewById(R.id.grid_show);
	}

	@Override
	public void onResume() {
		super.onResume();
		View view = null;
		// If the grid has no view at position 0, focus is left unchanged.
		if (iconGridView != null && (view = iconGridView.getViewByPos(0)) != null)
			view.requestFocus();
	}

	private void initResources() {
		iconResIds = new int[] { R.drawable.acc_third_icon_1, R.drawable.acc_third_icon_2, R.drawable.acc_third_icon_3, R.drawable.acc_third_icon_4 };
		selectedIconResIds = new int[] { R.drawable.acc_third_icon_1_sel, R.drawable.acc_third_icon_2_sel, R.drawable.acc_third_icon_3_sel, R.drawable.acc_third_icon_4_sel };
		textResIds = new int[] { R.string.account_third_1, R.string.account_third_2, R.string.account_third_3, R.string.account_third_4 };
	}

	private PhotoGridView.PhotoGridParams createGridParams() {
		PhotoGridView.PhotoGridParams params = new PhotoGridView.PhotoGridParams();
		// Four columns put all four icons on one row; both grids share these sizes and the 1.1
		// focus scale.
		params.columnNum = 4;
		params.verticalSpace = 0;
		params.horizontalSpace = getDimenPixels(R.dimen.acc_dimen_039c);
		params.contentHeight = getDimenPixels(R.dimen.acc_dimen_0456);
		params.contentWidth = getDimenPixels(R.dimen.acc_dimen_0456);
		params.scaleRate = 1.1f;

		return params;
	}

	private void setupLoginGrid(PhotoGridView gridView) {
		PhotoGridView.PhotoGridParams params = createGridParams();
		gridView.setParams(params);

		gridView.setAdapter(new IconAdapter(this));
	}

	private void setupIconGrid(PhotoGridView gridView) {
		PhotoGridView.PhotoGridParams params = createGridParams();

		gridView.setParams(params);

		if (getActivity() != null) {
			gridView.setAdapter(new ThirdIconAdapter(this));
		}

		// 焦点不离开首行，首尾项左右方向也停在自身
		for (int idx = 0; idx < iconResIds.length; idx++)
			gridView.getViewByPos(idx).setNextFocusDownId(gridView.getViewByPos(idx).getId());

		gridView.getViewByPos(0).setNextFocusLeftId(gridView.getViewByPos(0).getId());
		// The last item's right move also points at itself, so focus stops at both ends of the
		// row.
		gridView.getViewByPos(iconResIds.length - 1).setNextFocusRightId(gridView.getViewByPos(iconResIds.length - 1).getId());

		gridView.setListener(new GridItemListener(this, gridView));
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// btn_notlogin is consumed with no action; btn_continue forwards to the host with code 3
		// and no bundle.
		if (id == R.id.btn_notlogin) {
			return;
		}

		if (id == R.id.btn_continue) {
			forwardToHost(3, null);
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (getActivity() == null)
			return;

		// Computed once, on the first focus change: half of R.dimen.acc_dimen_0453 plus lastFocusPos. With
		// lastFocusPos at -1, 200 px gives 99. A result of exactly -1 is recomputed next time.
		if (focusOffset == -1) {
			focusOffset = getDimenPixels(R.dimen.acc_dimen_0453);
			focusOffset /= 2;
			focusOffset += lastFocusPos;
		}

		// The parent of the focused view is scaled, not the view itself.
		ViewAnimUtils.animateFocusScale((View) v.getParent(), hasFocus, 1.1f, false);
	}
}
