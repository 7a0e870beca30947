package com.velreren.video.albumlist4.widget;

import android.content.Context;
import android.util.AttributeSet;

/** Items top to bottom, getNumRows() to a row. */
public class VerticalGridView extends RecyclerView {

    /** The row (from 1) that an item index falls in. */
    public static abstract class RowCalculation {
        public abstract int getRow(int index);
    }

    private RowCalculation mRowCalculation;

    public VerticalGridView(Context context) {
        super(context, true);
    }

    public VerticalGridView(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }

    public void setRowCalculation(RowCalculation calculation) {
        mRowCalculation = calculation;
    }

    @Override
    protected int getRow(int index) {
        return mRowCalculation != null ? mRowCalculation.getRow(index) : super.getRow(index);
    }
}
