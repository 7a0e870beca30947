/*
 * Handles a click on a horizontal grid item: it looks up the item's data source, hands the click
 * off for handling, then builds a click statistic from the grid and page state and sends it.
 */
package com.velreren.video.ui.multisubject.widget.view;

import android.view.ViewGroup;

import com.velreren.video.albumlist4.widget.RecyclerView;
import com.velreren.video.home.data.HomeDataSource;
import com.velreren.video.home.data.model.ItemModel;
import com.velreren.video.ui.multisubject.factory.ClickStatInfo;
import com.velreren.video.ui.multisubject.factory.MultiSubjectStatHelper;
import com.velreren.video.ui.multisubject.factory.StatSender;

class HGridItemClickListener implements RecyclerView.OnItemClickListener
{
    HGridItemClickListener(MultiSubjectHGridView aGrid)
    {
        gridView = aGrid;
    }

    public void onItemClick(ViewGroup parent, RecyclerView.ViewHolder holder)
    {
        int position = holder.getLayoutPosition();
        // The layout position indexes straight into the card model's item list, so the list order
        // must match the grid order; a position outside the list throws before any handling or
        // statistics.
        HomeDataSource data = (HomeDataSource)((ItemModel)gridView.cardModel.getItemModelList().get(position)).getDataSource();
        // The click is handled before the statistic is built, so a failure while building the
        // statistic cannot prevent the click from being handled.
        MultiSubjectStatHelper.handleItemClick(gridView.context, data, gridView.pageInfo);
        ClickStatInfo statInfo = new ClickStatInfo();
        statInfo.allItem = String.valueOf(gridView.getAllItem());
        // The block id and the card id (set below) both come from the card model's id.
        statInfo.blockId = gridView.cardModel.getId();
        statInfo.dftItem = String.valueOf(gridView.getDftItem());
        statInfo.eParam = gridView.pageInfo.getE();
        statInfo.line = String.valueOf(gridView.getLine());
        statInfo.cardId = gridView.cardModel.getId();
        statInfo.statType = MultiSubjectHGridView.getStatType(gridView, data);
        // The reported position is 1-based: layout position 0 is sent as "1".
        statInfo.position = String.valueOf(position + 1);
        statInfo.from = gridView.pageInfo.getFrom();
        StatSender.send(statInfo);
    }

    final MultiSubjectHGridView gridView;
}
