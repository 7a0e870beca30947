/*
 * Backs an Android list with albums: the count and the items come from the list given at
 * construction. Each row view is built once by the subclass and then reused, with only its album
 * swapped in through the holder kept in the row's tag.
 */
package com.velreren.video.ui.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velreren.tvapi.tv2.model.Album;

import java.util.List;

/** A detail list of albums; a subclass makes the row view, whose tag is a DetailListViewHolder. */
public abstract class BaseDetailListAdapter extends BaseAdapter {
    protected List<Album> mDatas;
    protected Context mContext;

    public BaseDetailListAdapter(List<Album> mDatas, Context mContext) {
        this.mDatas = mDatas;
        this.mContext = mContext;
    }

    public abstract View initCovertView(int position);

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Album getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder, so only a new row is built; the subclass must
        // set a DetailListViewHolder as the row's tag, or the cast below throws.
        if (convertView == null) {
            convertView = initCovertView(position);
        }
        ((DetailListViewHolder) convertView.getTag()).listItemLayout.setAlbum(getItem(position));
        return convertView;
    }
}
