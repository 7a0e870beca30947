/*
 * Drives the left-hand page list of the favourites and history screen. The list is configured in
 * initView, and presenter-supplied tags are wrapped in a TagListAdapter the first time they
 * arrive. Each focus gain posts a message to ItemFocusHandler carrying the page for the focused
 * row. Each focus loss moves the highlight back to the chosen page, or to the default page when
 * none is chosen. setDefaultPage must be called after onCreateView has found the list and before
 * showTags or any focus loss, since those read defaultPage.
 */
package com.velreren.video.ui.recordfavourite;

import android.os.Bundle;
import android.os.Message;
import android.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.albumprovider.model.Tag;
import com.velreren.video.R;
import com.velreren.video.albumlist4.widget.LayoutManager;
import com.velreren.video.albumlist4.widget.ListView;
import com.velreren.video.albumlist4.widget.RecyclerView;
import com.velreren.video.ui.album4.base.BasePresenter;
import com.velreren.video.ui.album4.enums.IFootEnum;
import com.velreren.video.ui.album4.model.AlbumInfoModel;
import com.velreren.video.ui.album4.utils.AppContextProvider;
import com.velreren.video.ui.album4.widget.adapter.TagAdapter;
import com.velreren.video.ui.album4.widget.adapter.TagListAdapter;
import com.velreren.video.ui.recordfavourite.contract.NavigationPresenter;
import com.velreren.video.ui.recordfavourite.contract.NavigationView;
import com.velreren.video.utils.CollectionUtils2;
import com.velreren.video.utils.AnimationUtil;

import java.util.List;

public class NavigationBarFragment extends Fragment implements RecyclerView.OnItemFocusChangedListener, NavigationView {

    /**
     * When this is null, losing focus restores the highlight to defaultPage instead.
     */
    IFootEnum.FootLeftRefreshPage selectedPage;

    TagAdapter adapter;

    ListView tabList;

    NavigationCallback callback;

    /**
     * Created in onCreateView, so focus callbacks can only arrive once the view has been built.
     */
    ItemFocusHandler focusHandler;
    /**
     * Set to false on the first focus gain, and nothing here sets it back to true.
     */
    protected boolean firstFocus = true;

    private NavigationPresenter presenter;
    private View.OnFocusChangeListener focusChangeListener;

    /**
     * Built at field initialization with a reference to this fragment, and registered on the list
     * in initView.
     */
    private RecyclerView.OnFocusLostListener focusLostListener = new FocusLostHandler(this);
    private IFootEnum.FootLeftRefreshPage defaultPage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_album_navigation, null);
        tabList = (ListView) rootView.findViewById(R.id.ytl_navi);
        // Must run after tabList is found, because every step in initView configures that list.
        initView();
        focusHandler = new ItemFocusHandler(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    private void initView() {
        tabList.setFocusPlace(LayoutManager.FocusPlace.FOCUS_CENTER);
        tabList.setFocusMode(1);
        tabList.setScrollRoteScale(1.0F, 1.0F, 2.0F);
        // Only down is blocked at first; the activity later widens this to down and right when the
        // content cannot be edited.
        tabList.setFocusLeaveForbidden(View.FOCUS_DOWN);
        tabList.setItemDivider(new DividerDecoration(this));
        // getDimension returns pixels as a float, and the cast truncates it to whole pixels.
        tabList.setDividerWidth((int) getResources().getDimension(R.dimen.dimen_19dp));
        tabList.setBackgroundWidth((int) getResources().getDimension(R.dimen.dimen_264dp));

        tabList.setPadding(0, AppContextProvider.getDimen(R.dimen.dimen_30dp), 0, 0);
        tabList.setShakeForbidden(View.FOCUS_LEFT | View.FOCUS_RIGHT);

        tabList.setOnItemFocusChangedListener(this);
        tabList.setOnFocusLostListener(focusLostListener);
    }

    /**
     * Returns true when the tag at position or the tag after it has level 1, which means the
     * divider between them borders a top-level tag. For example, levels 2 and 1 at positions 3 and
     * 4 give true for position 3. An empty tag list or a null tag gives false, and the caller must
     * pass a position that has a following tag.
     */
    final boolean isLevelBoundary(int position) {
        List<Tag> tags = adapter.getTags();
        boolean boundary = false;
        if (!CollectionUtils2.isEmpty(tags)) {
            Tag upTag = tags.get(position);
            Tag downTag = tags.get(position + 1);
            if (upTag != null && downTag != null) {
                boundary = upTag.getLevel() == 1 || downTag.getLevel() == 1;
            }
        }

        return boundary;
    }

    @Override
    public void setOnItemClickListener(RecyclerView.OnItemClickListener listener) {
        tabList.setOnItemClickListener(listener);
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
        // A presenter that is not a NavigationPresenter makes this cast throw ClassCastException.
        attachPresenter((NavigationPresenter) presenter);
    }

    public void attachPresenter(NavigationPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void showTags(AlbumInfoModel albumInfo, List<Tag> tags) {
        // Only the first call builds the adapter, so later tag lists are ignored. defaultPage must
        // already be set, because its value becomes the starting highlight.
        if (adapter == null) {
            adapter = new TagListAdapter(getActivity(), tags, albumInfo);
            adapter.setSelectedIndex(defaultPage.value());
            tabList.setAdapter(adapter);
            tabList.requestFocus();
        }
    }

    @Override
    public void setCallback(NavigationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void requestListFocus() {
        tabList.requestFocus();
    }

    @Override
    public void forbidFocusLeave(int direction) {
        tabList.setFocusLeaveForbidden(direction);
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener focusChangeListener) {
        this.focusChangeListener = focusChangeListener;
    }

    @Override
    public void onItemFocusChanged(ViewGroup parent, RecyclerView.ViewHolder viewHolder, boolean hasFocus) {
        // Dropping any pending message means quick moves through the list deliver only the last
        // focused row.
        focusHandler.removeMessages(0);
        int position = viewHolder.getLayoutPosition();
        if (hasFocus) {
            // the first focus switches the page at once, later ones after a short delay
            Message msg = focusHandler.obtainMessage(0);
            // The layout position maps straight to a page through valueOf, so the row order must
            // match the page values.
            msg.obj = IFootEnum.FootLeftRefreshPage.valueOf(position);
            focusHandler.sendMessageDelayed(msg, firstFocus ? 0 : 350);
            firstFocus = false;

            if (adapter.getSelectedIndex() == position) {
                adapter.refreshSelection();
            }
        } else {
            // Keeps the highlight on the page whose content is shown while focus is elsewhere.
            adapter.setSelectedIndex(selectedPage != null ? selectedPage.value() : defaultPage.value());
            adapter.notifyDataSetUpdate();
        }

        // The focused row is scaled to 105% over 100 ms, and it shrinks back when focus leaves.
        AnimationUtil.zoomAnimation(viewHolder.itemView, hasFocus, 1.05f, 100);
        if (focusChangeListener != null) {
            focusChangeListener.onFocusChange(parent, hasFocus);
        }
    }

    @Override
    public IFootEnum.FootLeftRefreshPage getSelectedPage() {
        return selectedPage;
    }

    @Override
    public void setFocusPosition(int position) {
        // The adapter is null until showTags has run, so this call needs the tags to be loaded
        // first.
        adapter.refreshSelection();
        tabList.setFocusPosition(position);
    }

    @Override
    public void setDefaultPage(IFootEnum.FootLeftRefreshPage defaultPage) {
        this.defaultPage = defaultPage;
        // This needs tabList, so it must come after onCreateView has run.
        tabList.setFocusPosition(defaultPage.value());
    }
}
