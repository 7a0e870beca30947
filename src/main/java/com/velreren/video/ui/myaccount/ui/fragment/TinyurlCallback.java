/*
 * Handles the reply to the short-URL request. On success it logs the URL and passes it to
 * showQrCode. On failure it reports the error through Pingback and, while the fragment still has
 * an activity, posts TinyurlErrorRunnable to the UI thread.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

import com.velreren.tvapi.tv2.result.ApiResultTinyurl;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.ui.myaccount.utils.Pingback;
import com.velreren.video.utils.LogUtils;

class TinyurlCallback
		implements IApiCallback
{
	TinyurlCallback(MyCenterFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(Object ret) {
		// The cast requires the result to be an ApiResultTinyurl.
		handleTinyurl((ApiResultTinyurl) ret);
	}

	public void handleTinyurl(ApiResultTinyurl urlResult) {
		LogUtils.i("EPG/login/MyCenterFragment",
				"onSuccess --- TVApi.tinyurl.call: "
						+ urlResult.data.url);

		fragment.showQrCode(urlResult.data.url);
	}

	@Override
	public void onException(ApiException e) {
		LogUtils.e("EPG/login/MyCenterFragment",
				"onException --- TVApi.tinyurl.call");

		// The code comes from the exception when present and is empty otherwise.
		if (e != null) {
			Pingback.sendError("315008", e.getCode(), "TVApi.tinyurl", e);
		} else {
			Pingback.sendError("315008", "", "TVApi.tinyurl", e);
		}

		if (fragment.getActivity() != null)
			fragment.getActivity().runOnUiThread(new TinyurlErrorRunnable(this));
	}

	final MyCenterFragment fragment;
}
