package com.velreren.video.ui.recordfavourite;

import android.view.ViewGroup;

import com.velreren.video.albumlist4.widget.RecyclerView;

/** Keeps the selected page marked when the focus leaves the navigation list. */
class FocusLostHandler implements RecyclerView.OnFocusLostListener {
    final NavigationBarFragment fragment;

    FocusLostHandler(NavigationBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFocusLost(ViewGroup parent, RecyclerView.ViewHolder holder) {
        fragment.adapter.refreshSelection();
    }
}
