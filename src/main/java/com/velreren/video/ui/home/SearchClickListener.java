/*
 * Opens the search screen from the home fragment's activity when the attached view is clicked.
 */
package com.velreren.video.ui.home;

import android.view.View;

import com.velreren.video.ui.albumlist3.UnifiedIntents;

class SearchClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    SearchClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UnifiedIntents.startSearchActivity(fragment.getActivity());
    }
}
