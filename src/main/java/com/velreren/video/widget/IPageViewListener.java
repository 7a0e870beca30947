package com.velreren.video.widget;

import android.view.View;
import android.widget.AdapterView;

/**
 * Click and focus of the items of a GridViewPager; position is the item's place on its page.
 */
public interface IPageViewListener {
    void onItemClick(AdapterView<?> parent, View view, int position, long id);

    void onItemSelected(AdapterView<?> parent, View view, int position, long id);
}
