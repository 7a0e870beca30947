/*
 * When focus leaves the message list, this moves the list's focus position back to the presenter's
 * selected row and refreshes the whole adapter when that row lies outside the visible range.
 */
package com.velreren.video.ui.imsg.mvpl;

import android.view.ViewGroup;

import com.velreren.video.albumlist4.widget.RecyclerView;

class ItemFocusLostListener implements RecyclerView.OnFocusLostListener {

    final MsgListPresenter presenter;

    ItemFocusLostListener(MsgListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFocusLost(ViewGroup parent, RecyclerView.ViewHolder holder) {
        //焦点移出时恢复到当前选中位置，不在可见范围内则刷新列表
        int firstVisiblePosition = presenter.recyclerView.getFirstVisibleIndex();
        int lastVisiblePosition = presenter.recyclerView.getLastVisibleIndex();
        presenter.recyclerView.setFocusPosition(presenter.position, true);
        // The visible range is read before setFocusPosition runs; for example, with rows 3 to 8
        // visible and position 10, the adapter is fully notified.
        if (presenter.position < firstVisiblePosition || presenter.position > lastVisiblePosition) {
            presenter.adapter.notifyDataSetChanged();
        }
    }

}
