/*
 * Maps an item index to a 1-based grid row with six items per row: indices 0 to 5 give row 1,
 * index 6 gives row 2.
 */
package com.velreren.video.ui.recordfavourite;

import com.velreren.video.albumlist4.widget.VerticalGridView;

public class GridRowCalculation extends VerticalGridView.RowCalculation
{
    final RecordFavouriteContentFragment fragment;

    public GridRowCalculation(RecordFavouriteContentFragment mainfragment)
    {
        this.fragment = mainfragment;
    }

    @Override
    public int getRow(int i)
    {
        return i/6 + 1;
    }
}
