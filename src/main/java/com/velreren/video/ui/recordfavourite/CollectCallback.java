/*
 * Receives the result of a cancel-favourite request for one item. On success it posts
 * RemoveItemRunnable to the UI thread of the presenter's context, cast to Activity, which removes
 * the item at the presenter's pendingIndex. onException does nothing, so on failure the item stays
 * listed.
 */
package com.velreren.video.ui.recordfavourite;

import android.app.Activity;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;

class CollectCallback
    implements IVrsCallback
{
    final RecordFavouritePresenter presenter;

    CollectCallback(RecordFavouritePresenter mainpresenter)
    {
        this.presenter = mainpresenter;
    }

    @Override
    public void onException(ApiException apiexception)
    {
    }

    @Override
    public void onSuccess(ApiResult apiresult)
    {
        showResult((ApiResultCode)apiresult);
    }

    public void showResult(ApiResultCode apiresultcode)
    {
        ((Activity)presenter.context).runOnUiThread(new RemoveItemRunnable(this));
    }
}
