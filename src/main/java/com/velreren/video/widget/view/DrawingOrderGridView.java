/*
 * Turns on custom child drawing order in both constructors and reorders the children at draw time.
 */
package com.velreren.video.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Grid whose selected item is drawn last, so a zoomed item lies over its neighbours.
 */
public class DrawingOrderGridView extends GridView {

    public DrawingOrderGridView(Context context) {
        super(context);
        setChildrenDrawingOrderEnabled(true);
    }

    public DrawingOrderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Converts the adapter position to an on-screen child index; when nothing is selected or
        // the selection is scrolled off, the normal order is kept.
        int selected = getSelectedItemPosition() - getFirstVisiblePosition();
        if (selected < 0 || selected >= childCount) {
            return i;
        }
        // The last drawing slot takes the selected child and the slots from it onward shift by
        // one: 4 children with child 1 selected draw as 0, 2, 3, 1.
        if (i == childCount - 1) {
            return selected;
        }
        return i >= selected ? i + 1 : i;
    }
}
