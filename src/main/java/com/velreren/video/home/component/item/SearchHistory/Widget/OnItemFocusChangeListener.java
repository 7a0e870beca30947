/*
 * Callback for focus gains and losses of a single item view inside the widget.
 */
package com.velreren.video.home.component.item.SearchHistory.Widget;

import android.view.View;

public interface OnItemFocusChangeListener
{
    public void onItemFocusChange(View view, boolean hasFocus);
}
