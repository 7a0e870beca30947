/*
 * Callback for clicks on a widget item, receiving the clicked view and its integer tag.
 */
package com.velreren.video.home.component.item.SearchHistory.Widget;

import android.view.View;

public interface OnItemClickListener
{
    public void onItemClick(View view, int tag);
}
