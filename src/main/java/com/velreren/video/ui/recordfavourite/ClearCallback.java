/*
 * Receives the result of the favourites clear-all request and moves all handling onto the UI
 * thread of the presenter's context, which the cast requires to be an Activity. On success
 * ResetRunnable empties the presenter's list and count. On failure the exception is handed to
 * ClearErrorRunnable.
 */
package com.velreren.video.ui.recordfavourite;

import android.app.Activity;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;

class ClearCallback
        implements IVrsCallback {
    final RecordFavouritePresenter presenter;

    ClearCallback(RecordFavouritePresenter mainpresenter) {
        this.presenter = mainpresenter;
    }

    @Override
    public void onException(ApiException apiexception) {
        ((Activity) presenter.context).runOnUiThread(new ClearErrorRunnable(this, apiexception));
    }

    @Override
    public void onSuccess(ApiResult apiresult) {
        showResult((ApiResultCode) apiresult);
    }

    public void showResult(ApiResultCode apiresultcode) {
        ((Activity) presenter.context).runOnUiThread(new ResetRunnable(this));
    }
}
