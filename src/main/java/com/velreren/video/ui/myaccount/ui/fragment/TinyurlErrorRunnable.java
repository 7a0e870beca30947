/*
 * Restores the scan-icon layout after a failed short-URL request. It hides scanIcon and the tip
 * panel, shows the phone-login panel and re-enables actionButton, the same steps as the null
 * branch of QrImageLoadFailRunnable.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

import android.view.View;

class TinyurlErrorRunnable
		implements Runnable
{
	TinyurlErrorRunnable(TinyurlCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.fragment.scanIcon.setVisibility(View.INVISIBLE);
		callback.fragment.tipPanel.setVisibility(View.INVISIBLE);
		callback.fragment.phoneLoginPanel.setVisibility(View.VISIBLE);
		callback.fragment.actionButton.setClickable(true);
	}
	final TinyurlCallback callback;
}
