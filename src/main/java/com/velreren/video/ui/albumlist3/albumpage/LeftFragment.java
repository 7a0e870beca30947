/*
 * Builds a vertical panel with a SelectView holding the search and filter entries on top, then one
 * focusable TextView per tag. The hosting activity receives clicks as a LeftFragmentListener:
 * search reports position -2, filter -1 and a label its index. mLastDataPosition holds the
 * selected label and drives the label colours. setLabelAdapter needs onCreateView to have run,
 * since it fills mLabelLayout. While the first-load flag is set, setLabelAdapter also reports the
 * initial label as selected.
 */
package com.velreren.video.ui.albumlist3.albumpage;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velreren.albumprovider.model.Tag;
import com.velreren.video.R;
import com.velreren.video.ui.albumlist3.item.SelectView;

import java.util.ArrayList;
import java.util.List;

/**
 * Left label panel of the album lists: "search" and "filter" entries above the list's labels
 * (tags). A click on a label selects it and tells the activity; search is position -2, filter -1.
 */
public class LeftFragment extends Fragment {

    public interface LeftFragmentListener {
        void onLabelViewSelect(View v, Tag tag, int position);

        void onSelectViewClick(View v, Tag tag, int position);

        void onAttachActivity(LeftFragment fragment);

        void onDetachActivity(LeftFragment fragment);
    }

    public enum SelectStatus {
        NORMAL, SELECTED
    }

    /**
     * Set only when the activity implements the listener, and cleared on detach, so every callback
     * checks it for null.
     */
    private LeftFragmentListener mListener;
    private LinearLayout mLabelLayout;
    private SelectView mSelectView;
    private TextView mSearchView;
    private TextView mFilterView;
    /**
     * Own copy of the tags; adding or removing entries in the caller's list later does not change
     * the labels.
     */
    private final List<Tag> mTags = new ArrayList<Tag>();
    /**
     * Index of the selected label; -1 or any other out-of-range value selects no label.
     */
    private int mLastDataPosition = 0;
    /**
     * Starts true, so the first setLabelAdapter reports its selected label; only
     * setFirstLoadLabelData changes it.
     */
    private boolean mFirstLoad = true;
    /**
     * Turns true at the end of the first setLabelAdapter and never turns false again.
     */
    private boolean mHasInit = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof LeftFragmentListener) {
            mListener = (LeftFragmentListener) activity;
            // The activity receives this fragment on attach and again on detach.
            mListener.onAttachActivity(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mListener != null) {
            mListener.onDetachActivity(this);
            // Cleared so clicks after detaching reach no listener.
            mListener = null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        mSelectView = new SelectView(getActivity(), getString(R.string.search_title), getString(R.string.label_select));
        mSearchView = mSelectView.getSearchItem();
        mFilterView = mSelectView.getSelectItem();
        // Both entries start in the normal colour; changeSelectViewTheme later recolours the
        // filter entry.
        setLabelViewColorStatus(mSearchView, SelectStatus.NORMAL);
        setLabelViewColorStatus(mFilterView, SelectStatus.NORMAL);
        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // -2 marks the search entry; tag is null since no label is involved.
                    mListener.onSelectViewClick(v, null, -2);
                }
            }
        });
        mFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // -1 marks the filter entry.
                    mListener.onSelectViewClick(v, null, -1);
                }
            }
        });
        root.addView(mSelectView);
        mLabelLayout = new LinearLayout(getActivity());
        mLabelLayout.setOrientation(LinearLayout.VERTICAL);
        root.addView(mLabelLayout);
        return root;
    }

    private TextView newItem(String text) {
        TextView item = new TextView(getActivity());
        item.setText(text);
        item.setFocusable(true);
        // Padding is in raw pixels: 20 left and right, 12 top and bottom.
        item.setPadding(20, 12, 20, 12);
        item.setTextColor(getResources().getColor(R.color.lists_label_normal));
        return item;
    }

    public SelectView getSelectView() {
        return mSelectView;
    }

    /** Shows the tags as labels and selects the one at clickPos (whose albums load on the first load). */
    public void setLabelAdapter(List<Tag> tags, int clickPos) {
        // Old tags and label views are replaced, not merged.
        mTags.clear();
        mTags.addAll(tags);
        mLabelLayout.removeAllViews();
        for (int i = 0; i < mTags.size(); i++) {
            // Captured for each item so each click listener reports its own index.
            final int position = i;
            TextView label = newItem(mTags.get(i).getName());
            label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection colours change before the listener hears of the click.
                    setLastDataPosition(position);
                    if (mListener != null) {
                        mListener.onLabelViewSelect(v, mTags.get(position), position);
                    }
                }
            });
            mLabelLayout.addView(label);
        }
        mHasInit = true;
        // Colours the clickPos label even when no first-load callback follows.
        setLastDataPosition(clickPos);
        // On the first load the selected label's albums are still to be fetched.
        if (mFirstLoad && clickPos >= 0 && clickPos < mTags.size() && mListener != null) {
            // A clickPos outside the tags, for example -1 with 2 tags, skips this call; the label
            // view at clickPos belongs to the same tag because labels were just added in tag
            // order.
            mListener.onLabelViewSelect(getLabelViewByPos(clickPos), mTags.get(clickPos), clickPos);
        }
    }

    /** The play-history labels: all, and long videos only; no search or filter. */
    public void setHistoryLabelData() {
        // Search and filter are hidden, so only the two labels remain.
        mSearchView.setVisibility(View.GONE);
        mFilterView.setVisibility(View.GONE);
        List<Tag> tags = new ArrayList<Tag>();
        String all = getString(R.string.label_all);
        String longVideo = getString(R.string.str_long_video);
        tags.add(new Tag(all, all));
        tags.add(new Tag(longVideo, longVideo));
        // Keeps the previous selection: with mLastDataPosition 1 the long-video label stays
        // selected and, on a first load, is reported to the listener.
        setLabelAdapter(tags, mLastDataPosition);
    }

    public boolean isLeftLabelHasInit() {
        return mHasInit;
    }

    public int getLabelCount() {
        return mTags.size();
    }

    public View getLabelViewByPos(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < mLabelLayout.getChildCount() ? mLabelLayout.getChildAt(position) : null;
    }

    public int getLastDataPosition() {
        return mLastDataPosition;
    }

    /** Marks the label at position as the selected one (-1: none, the filter took over). */
    public void setLastDataPosition(int position) {
        mLastDataPosition = position;
        setLabelSelectedView(position);
    }

    public void setLabelSelectedView(int position) {
        for (int i = 0; i < mLabelLayout.getChildCount(); i++) {
            // Every label is recoloured, so exactly one shows as selected when position is in
            // range and none otherwise.
            setLabelViewColorStatus(mLabelLayout.getChildAt(i), i == position ? SelectStatus.SELECTED : SelectStatus.NORMAL);
        }
    }

    public void setLabelViewColorStatus(View view, SelectStatus status) {
        // Views that are not TextViews, null included, are left unchanged.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(getResources().getColor(
                    status == SelectStatus.SELECTED ? R.color.lists_label_selected : R.color.lists_label_normal));
        }
    }

    /** Filter selected: the filter entry shows as selected, the labels as not. */
    public void changeSelectViewTheme() {
        if (mFilterView != null) {
            // Any negative position, not only -1, makes the filter entry show as selected.
            setLabelViewColorStatus(mFilterView, mLastDataPosition < 0 ? SelectStatus.SELECTED : SelectStatus.NORMAL);
        }
    }

    public void initLabelFocusSelectPosition(int position) {
        // The index is stored and coloured first; a position with no label still updates the
        // stored index but moves no focus.
        setLastDataPosition(position);
        View label = getLabelViewByPos(position);
        if (label != null) {
            label.requestFocus();
        }
    }

    public void setFirstLoadLabelData(boolean firstLoad) {
        mFirstLoad = firstLoad;
    }

    public boolean isFirstLoadLabelData() {
        return mFirstLoad;
    }
}
