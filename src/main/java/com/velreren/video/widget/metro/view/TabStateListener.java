package com.velreren.video.widget.metro.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes and styles the tab views of a TabBarLayout.
 */
public interface TabStateListener {
    void onChildFocusChanged(View child, boolean hasFocus);

    void onChildSelectChanged(View child, boolean isSelect);

    void clearChildFocus(View child);

    void onClick(View child);

    int getCount();

    View getView(int position, View convertView, ViewGroup parent);
}
