/*
 * Keeps focus on the error view's button while that view is showing: whenever the watched view's
 * focus changes, gained or lost, focus is requested back to that button.
 */
package com.velreren.video.ui.recordfavourite;

import android.view.View;

class ButtonFocusListener
    implements android.view.View.OnFocusChangeListener
{

    final RecordFavouriteContentFragment fragment;

    ButtonFocusListener(RecordFavouriteContentFragment mainfragment)
    {
        this.fragment = mainfragment;
    }

    @Override
    public void onFocusChange(View view, boolean flag)
    {
        // With no error view, or a hidden one, focus moves freely.
        if (fragment.errorView != null && fragment.errorView.isShown())
        {
            fragment.errorView.getButton().requestFocus();
        }
    }
}
