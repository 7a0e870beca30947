/*
 * Pad fragment that inflates its layout in onCreateView and, before returning it, sets up the
 * LabelScrollView inside it with size, focus-row and scale settings plus a divider.
 */
package com.velreren.video.ui.home.pad;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.video.label.LabelScrollView;
import com.velreren.video.ui.home.BaseFragment;

public class AlbumListFragment4Pad extends BaseFragment{

	private View contentView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		contentView  = inflater.inflate(2130903047, container, false);
		// Despite its name, this call only sets up the scroll view. It has to run after the
		// inflate because it looks the view up in contentView.
		showExitDialog();
		return contentView;
	}
	private void showExitDialog() {
		exitToHome();
	}
	private void exitToHome() {
		// The scroll view is taken from the freshly inflated layout and stored in the field
		// declared below.
		labelScrollView = (LabelScrollView) contentView.findViewById(2131427469);
		labelScrollView.setParams(buildScrollParams());
		labelScrollView.setDivider(2130837873, getDimenPx(2131362887),
				2);
	}
	private LabelScrollView labelScrollView;
	/**
	 * Builds a new params object on each call. The vertical spacing is zero and the top and bottom
	 * focus rows are both set to 5.
	 */
	private LabelScrollView.LabelScrollParams buildScrollParams() {
		LabelScrollView.LabelScrollParams params = new LabelScrollView.LabelScrollParams();
		params.contentHeight = getDimenPx(2131362749);
		params.verticalSpace = 0;
		params.contentWidth = getDimenPx(2131362881);
		params.topFocusRow = 5;
		params.bottomFocusRow = 5;
		params.scaleRate = 1.1f;
		return params;
	}

	private int getDimenPx(int resId) {
		return 0;
	}

}
