/*
 * List adapter for albums from the same source; each new row is a SourceDetailListViewItem holding
 * a DetailListViewHolder that points back at the row itself.
 */
package com.velreren.video.ui.detail;

import android.content.Context;
import android.view.View;

import com.velreren.tvapi.tv2.model.Album;

import java.util.List;

/**
 * 同源album列表页面Adapter。
 */
public class SourceDetailListViewAdapter extends BaseDetailListAdapter {

    public SourceDetailListViewAdapter(List<Album> mDatas, Context mContext) {
        super(mDatas, mContext);
    }

    @Override
    public View initCovertView(int position) {
        SourceDetailListViewItem listViewItem = new SourceDetailListViewItem(mContext);
        // Each new row's id is the position it was created for.
        listViewItem.setId(position);
        DetailListViewHolder viewHolder = new DetailListViewHolder(); 
        viewHolder.listItemLayout = listViewItem;
        listViewItem.setTag(viewHolder);

        return listViewItem;
    }
}
