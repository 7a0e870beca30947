/*
 * Sizes the buy button once the button area has been laid out. The buy layout takes the parent's
 * measured width, and the buy button is either hidden or widened to fit the VIP text exactly.
 */
package com.velreren.video.player.ui.overlay.panels;

import android.text.TextPaint;
import android.view.View;
import android.view.ViewTreeObserver;

import com.velreren.video.player.ui.widget.TextMeasureUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;

class BuyButtonLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final CtrlButtonPanel panel;

	BuyButtonLayoutListener(CtrlButtonPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onGlobalLayout() {
		LogUtils.d("AlbumDetail/UI/CtrlButtonPanel", "mBtnBuy onGlobalLayout");
		// Removing itself first makes this a one-shot listener; otherwise the requestLayout below
		// would start another layout pass and call it again.
		panel.buttonParent.getViewTreeObserver().removeGlobalOnLayoutListener(
				this);
		panel.buyLayout.getLayoutParams().width = panel.buttonParent.getWidth();

		if (StringUtils2.isEmpty((CharSequence)panel.vipString)) {
			panel.buyButton.setVisibility(View.GONE);

		} else {

			TextPaint tp = panel.buyButton.getPaint();
			int width = TextMeasureUtils.measureWidth(panel.vipString, tp);
			// The width is the text width plus both paddings; for example, 120 px of text with 16
			// px of padding on each side gives 152 px.
			panel.buyButton.getLayoutParams().width = panel.buyButton.getPaddingLeft() + width
					+ panel.buyButton.getPaddingRight();
			panel.buyButton.requestLayout();
			LogUtils.d("AlbumDetail/UI/CtrlButtonPanel", "mBtnBuy onGlobalLayout"
					+ width + "#" + panel.buyButton.getPaddingLeft() + "#"
					+ panel.buyButton.getPaddingRight() + ", mVipString="
					+ panel.vipString);

			panel.buyButton.setText(panel.vipString);
			panel.buyButton.setVisibility(View.VISIBLE);
		}
	}

}
