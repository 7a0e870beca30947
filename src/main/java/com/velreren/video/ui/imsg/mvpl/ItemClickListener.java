/*
 * Handles clicks on message list rows by comparing the clicked row's layout position with the
 * presenter's current position.
 */
package com.velreren.video.ui.imsg.mvpl;

import android.view.KeyEvent;
import android.view.ViewGroup;

import com.velreren.video.albumlist4.widget.RecyclerView;
import com.velreren.video.utils.KeyEventUtils;

class ItemClickListener implements RecyclerView.OnItemClickListener {

    final MsgListPresenter presenter;

    ItemClickListener(MsgListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(ViewGroup parent, RecyclerView.ViewHolder holder) {
        // Clicking the row already selected simulates a right D-pad key press; any other row sets
        // the presenter's clicked flag first and then asks it to select that row.
        if (isSelectedHolder(holder)) {
            KeyEventUtils.simulateKeyEvent(KeyEvent.KEYCODE_DPAD_RIGHT);
        } else {
            presenter.clicked = true;
            presenter.selectItem(holder.getLayoutPosition());
        }
    }

    protected boolean isSelectedHolder(RecyclerView.ViewHolder holder) {
        return presenter.position == holder.getLayoutPosition();
    }

}
