/*
 * Builds detail list rows as NewsDetaiListViewItem views, with the data list and context held by
 * BaseDetailListAdapter.
 */
package com.velreren.video.ui.detail;

import android.content.Context;
import android.view.View;

import com.velreren.tvapi.tv2.model.Album;

import java.util.List;

public class NewsListViewAdapter extends BaseDetailListAdapter {
    public NewsListViewAdapter(List<Album> mDatas, Context mContext) {
        super(mDatas,mContext);
    }

    @Override
    public View initCovertView(int positon) {
        NewsDetaiListViewItem listViewItem = new NewsDetaiListViewItem(mContext);
        listViewItem.setId(positon);
        DetailListViewHolder holder = new DetailListViewHolder();
        holder.listItemLayout = listViewItem;
        listViewItem.setTag(holder);
        return listViewItem;
    }
}
