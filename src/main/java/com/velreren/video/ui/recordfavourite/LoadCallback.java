/*
 * Receives one page of albums from the loader on any thread and posts it to the main looper, where
 * the presenter's loading flag, item list and total are updated.
 */
package com.velreren.video.ui.recordfavourite;

import android.os.Handler;
import android.os.Looper;

import com.velreren.albumprovider.base.IAlbumCallback;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.api.ApiException;
import com.velreren.video.ui.album4.data.item.AlbumItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands one loaded page to the view on the UI thread, unless it was cancelled by a newer load.
 * The first page after a page switch or refresh replaces what the view held.
 */
class LoadCallback implements IAlbumCallback {
    private final Handler handler = new Handler(Looper.getMainLooper());
    final RecordFavouritePresenter presenter;
    /**
     * Volatile so a cancel from another thread is seen by the posted check; once set, pending and
     * later results are dropped.
     */
    private volatile boolean cancelled;

    LoadCallback(RecordFavouritePresenter presenter) {
        this.presenter = presenter;
    }

    void cancel() {
        cancelled = true;
    }

    @Override
    public void onSuccess(int loadIndex, final List<Album> list) {
        handler.post(new Runnable() {
            public void run() {
                // A cancelled callback leaves loading as the newer load set it.
                if (cancelled) {
                    return;
                }
                presenter.loading = false;
                if (presenter.needRefresh) {
                    // Cleared here so later pages of the same load append rather than replace.
                    presenter.needRefresh = false;
                    presenter.view.clearItems();
                }
                List<AlbumItemData> items = new ArrayList<AlbumItemData>();
                // A null list appends nothing but still updates the total and count.
                if (list != null) {
                    for (Album album : list) {
                        items.add(new AlbumItemData(album));
                    }
                }
                // The total comes from the data manager, not from the list size.
                presenter.itemCount = presenter.dataManager.getTotal();
                presenter.view.appendItems(items, presenter.itemCount);
                presenter.notifyCount();
            }
        });
    }

    @Override
    public void onFailure(int loadIndex, final ApiException e) {
        handler.post(new Runnable() {
            public void run() {
                if (!cancelled) {
                    presenter.loading = false;
                    presenter.onNetError(e);
                }
            }
        });
    }
}
