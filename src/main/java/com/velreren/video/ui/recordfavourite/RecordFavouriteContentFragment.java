/*
 * Shows the selected page's albums in a grid and applies the presenter's list changes to the
 * adapter's items. onPageChanged resets the screen to loading, appendItems adds a loaded page,
 * removeItem and clearItems shrink the list, and showError swaps loading for the error panel. Each
 * list change refreshes the adapter and sends message 0 to the empty handler. A delete-mode flag
 * is set by the menu's selectAll and cleared on page change, clear and exitEditMode. Network
 * changes are listened to only between onResume and onPause.
 */
package com.velreren.video.ui.recordfavourite;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.video.R;
import com.velreren.video.albumlist4.widget.RecyclerView;
import com.velreren.video.albumlist4.widget.VerticalGridView;
import com.velreren.video.api.ApiException;
import com.velreren.video.ui.album4.common.NetworkPrompt;
import com.velreren.video.ui.album4.common.NetworkStateListener;
import com.velreren.video.ui.album4.common.ResultListener;
import com.velreren.video.ui.album4.data.item.AlbumItemData;
import com.velreren.video.ui.album4.enums.ErrorKind;
import com.velreren.video.ui.album4.enums.IFootEnum;
import com.velreren.video.ui.album4.utils.ErrorViewUtils;
import com.velreren.video.ui.recordfavourite.contract.ContentView;
import com.velreren.video.ui.recordfavourite.contract.IRecordFavouritePresenter;
import com.velreren.video.ui.recordfavourite.contract.IRecordFavouriteView;
import com.velreren.video.widget.ConfirmDialog;
import com.velreren.video.widget.GlobalQRFeedbackPanel;

import java.util.List;

/**
 * The albums of the page shown, six to a row. Menu item 0 turns on delete mode, where a click
 * removes the item; item 1 asks to clear the whole list.
 */
public class RecordFavouriteContentFragment extends Fragment implements IRecordFavouriteView, ContentView,
        RecyclerView.OnItemClickListener {
    /**
     * Set by setPresenter; onItemClick uses it, so it must be set before the user can click.
     */
    IRecordFavouritePresenter presenter;
    RecordAdapter adapter;
    VerticalGridView gridView;
    View loadingView;
    GlobalQRFeedbackPanel errorView;
    /**
     * May stay null; onPageChanged checks it before telling it of a switch.
     */
    private PageStateListener stateListener;
    private boolean deleteMode;
    /**
     * Sent message 0 after every change to the item list; its pending messages are dropped in
     * onDestroy.
     */
    private final FragmentHandler emptyHandler = new FragmentHandler(this);
    /**
     * Gets the refresh result from network changes; see onResume.
     */
    private final ResultListener refreshListener = new RefreshCallback(this);
    private NetworkPrompt networkPrompt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.record_content, container, false);
        loadingView = root.findViewById(R.id.record_loading);
        errorView = (GlobalQRFeedbackPanel) root.findViewById(R.id.record_error);
        gridView = (VerticalGridView) root.findViewById(R.id.record_grid);
        gridView.setOnFocusChangeListener(new ButtonFocusListener(this));
        gridView.setNumRows(6);
        gridView.setRowCalculation(new GridRowCalculation(this));
        gridView.setOnItemClickListener(this);
        gridView.setOnItemRecycledListener(new RecycledItemListener(this));
        gridView.setOnItemAnimatorFinishListener(new AnimatorFinishListener(this));
        // The empty hint lives in this layout, while the adapter only toggles its visibility.
        adapter = new RecordAdapter(getActivity(), root.findViewById(R.id.record_empty));
        gridView.setAdapter(adapter);
        networkPrompt = new NetworkPrompt(getActivity());
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and removed in onPause, so network changes reach the screen only while
        // it is in front.
        networkPrompt.registerListener(new NetworkStateListener() {
            public void onNetworkChanged(boolean isChanged) {
                // Passes true only when the network changed while the error panel is showing, e.g.
                // the connection returns after a load failed; any other change passes false.
                refreshListener.onRefreshResult(isChanged && errorView.isShown());
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        networkPrompt.unregisterListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears queued empty-state messages so none is handled after the fragment is gone.
        emptyHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void setPresenter(IRecordFavouritePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setPageStateListener(PageStateListener listener) {
        stateListener = listener;
    }

    @Override
    public void onPageChanged(IFootEnum.FootLeftRefreshPage page) {
        // A new page starts out of delete mode, with no error panel and no empty hint, showing
        // loading until appendItems or showError replaces it.
        deleteMode = false;
        errorView.setVisibility(View.GONE);
        adapter.setEmptyShown(false);
        loadingView.setVisibility(View.VISIBLE);
        if (stateListener != null) {
            stateListener.onPageSwitched(page);
        }
    }

    @Override
    public void appendItems(List<AlbumItemData> items, int total) {
        // Items are added after those already held, so the list must be cleared before a fresh
        // load of a page.
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();
        loadingView.setVisibility(View.INVISIBLE);
        emptyHandler.sendEmptyMessage(0);
    }

    @Override
    public List<AlbumItemData> getItems() {
        return adapter.items;
    }

    @Override
    public void removeItem(int position) {
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
        // Focus stays on the same index, or on the new last item when the last was removed:
        // removing index 5 of 6 leaves 5 items and focus goes to min(5, 4) = 4.
        gridView.setFocusPosition(Math.min(position, adapter.getCount() - 1));
        emptyHandler.sendEmptyMessage(0);
    }

    @Override
    public void clearItems() {
        adapter.items.clear();
        adapter.notifyDataSetChanged();
        // Clearing the list also leaves delete mode, as nothing remains to delete.
        deleteMode = false;
        emptyHandler.sendEmptyMessage(0);
    }

    @Override
    public void updateCount(int count) {
        // Delete mode ends once the count reaches zero.
        if (count == 0) {
            exitEditMode();
        }
    }

    @Override
    public boolean isDeleteMode() {
        return deleteMode;
    }

    @Override
    public void showError(ErrorKind kind, ApiException e) {
        loadingView.setVisibility(View.INVISIBLE);
        ErrorViewUtils.showError(getActivity(), errorView, kind, e);
        errorView.setVisibility(View.VISIBLE);
    }

    /**
     * The menu is off, the clear action off and editing unavailable exactly when the adapter has
     * no items.
     */
    @Override
    public boolean isMenuDisabled() {
        return adapter.getCount() == 0;
    }

    @Override
    public boolean isInEditMode() {
        return deleteMode;
    }

    @Override
    public void exitEditMode() {
        deleteMode = false;
    }

    @Override
    public boolean isEditable() {
        return adapter.getCount() > 0;
    }

    boolean isClearDisabled() {
        return adapter.getCount() == 0;
    }

    @Override
    public void selectAll() {
        // Despite the name, nothing is selected: it turns on delete mode and moves focus to the
        // grid so the next click removes an item.
        deleteMode = true;
        gridView.requestFocus();
    }

    @Override
    public void clearSelection() {
        // Asks before clearing; the confirm and cancel listeners get the dialog so they can close
        // it, and the key listener handles back.
        ConfirmDialog dialog = new ConfirmDialog(getActivity());
        dialog.setParams(getString(R.string.record_clear_confirm), getString(R.string.record_clear),
                new DialogConfirmListener(this, dialog), getString(R.string.record_cancel),
                new DialogCancelListener(this, dialog));
        dialog.setOnKeyListener(new BackKeyListener(this));
        dialog.show();
    }

    @Override
    public void onItemClicked() {
        gridView.requestFocus();
    }

    @Override
    public void onItemClick(ViewGroup parent, RecyclerView.ViewHolder holder) {
        // The layout position indexes adapter.items directly, so the list and the grid must be in
        // step when a click arrives.
        int position = holder.getLayoutPosition();
        presenter.onItemAction(position, adapter.items.get(position));
    }

    /** Loads the covers of the items shown once the grid has settled. */
    void onItemAnimationFinished() {
        // Posting waits until the grid has finished its current pass, so the visible items are
        // known when covers are loaded.
        gridView.post(new VisibleItemsRunnable(this));
    }
}
