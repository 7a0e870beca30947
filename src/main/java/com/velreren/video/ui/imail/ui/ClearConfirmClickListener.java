/*
 * Confirm button of the clear dialog: it dismisses the dialog, shows loading and asks the message
 * center to clear the ITV mailbox. The answer is moved onto the UI thread before the fragment is
 * touched.
 */
package com.velreren.video.ui.imail.ui;

import android.view.View;

import com.velreren.video.messagecenter.center.DataCenter;
import com.velreren.video.messagecenter.center.IDataCallback;
import com.velreren.video.messagecenter.center.config.enumeration.Action;
import com.velreren.video.messagecenter.center.config.enumeration.Platform;
import com.velreren.video.messagecenter.center.model.MessageData;
import com.velreren.video.widget.GlobalDialog;

/** Clears the mailbox; once it is cleared, no row stays on screen. */
class ClearConfirmClickListener implements View.OnClickListener {
	private final IMailListFragment fragment;
	private final GlobalDialog dialog;

	ClearConfirmClickListener(IMailListFragment fragment, GlobalDialog dialog) {
		this.fragment = fragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		fragment.showLoading();
		DataCenter.get().clear(Platform.ITV, new IDataCallback() {
			@Override
			public void onResult(Action action, final boolean success, MessageData data) {
				// When the fragment has no activity, there is no UI thread to post to, so the
				// answer is dropped.
				if (fragment.getActivity() != null) {
					fragment.getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							fragment.hideLoading();
							// Loading is hidden on failure as well; only a success empties the
							// list, zeroes the count and hides the grid.
							if (!success) {
								return;
							}
							fragment.messages.clear();
							fragment.totalCount = 0;
							fragment.refreshList();
							fragment.gridView.setVisibility(View.GONE);
						}
					});
				}
			}
		});
	}
}
