/*
 * Shows the star page: a vertical grid whose rows come from StarsAdapter, plus tip, filter and
 * detail panels built lazily over the same root view. The presenter drives it through the
 * StarsView methods, sending star data, errors and the star shown in the header and detail view.
 * Lifecycle order matters: onCreate takes the AlbumInfoModel from the arguments, and onCreateView
 * builds the grid and adapter, then starts the presenter. onResume and onPause subscribe and
 * unsubscribe the presenter, and onDestroy cancels adapter work and destroys it. Helper listener
 * classes in this package reach back into its package-private fields and methods.
 */
package com.velreren.video.ui.star;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.video.R;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.tv2.model.Star;
import com.velreren.video.albumlist4.widget.HorizontalGridView;
import com.velreren.video.albumlist4.widget.RecyclerView;
import com.velreren.video.albumlist4.widget.VerticalGridView;
import com.velreren.video.api.ApiException;
import com.velreren.video.ui.QBaseFragment;
import com.velreren.video.ui.album4.data.item.ItemData;
import com.velreren.video.ui.album4.enums.ErrorKind;
import com.velreren.video.ui.album4.model.AlbumInfoModel;
import com.velreren.video.ui.album4.model.AlbumIntentModel;
import com.velreren.video.ui.album4.base.BasePresenter;
import com.velreren.video.ui.album4.utils.AppContextProvider;
import com.velreren.video.ui.album4.utils.ErrorViewUtils;
import com.velreren.video.ui.star.adapter.StarsAdapter;
import com.velreren.video.ui.star.pingback.Preconditions;
import com.velreren.video.ui.star.presenter.StarsPresenter;
import com.velreren.video.ui.star.presenter.StarsView;
import com.velreren.video.ui.star.widget.CancelListener;
import com.velreren.video.ui.star.widget.QrPanelController;
import com.velreren.video.ui.star.widget.StarDetailView;
import com.velreren.video.ui.star.widget.StarsTopView;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.CollectionUtils2;

import java.util.List;
import java.util.Map;

public class StarsFragment extends QBaseFragment implements StarsView {
    /**
     * Read from resources when the class is first loaded, so AppContextProvider must already have
     * a context by then; StarsScrollListener uses the package-private values to place focus.
     */
    private static final int FOCUS_Y = getDimen(R.dimen.star_focus_y);
    static final int ITEM_GAP = getDimen(R.dimen.star_item_gap);
    static final int ROW_HEIGHT = getDimen(R.dimen.star_row_height);
    static final int TOP_MARGIN = getDimen(R.dimen.star_top_margin);
    static final int SECTION_MARGIN = TOP_MARGIN;
    static final int TITLE_HEIGHT = getDimen(R.dimen.star_title_height);
    AlbumInfoModel albumInfo;
    StarsAdapter adapter;

    VerticalGridView gridView;
    /**
     * These listeners hold this fragment and are created with it, but they use gridView and
     * adapter, which exist only after initGridView.
     */
    private RecyclerView.ItemDecoration itemDecoration = new StarsItemDecoration(this);
    private RecyclerView.OnItemRecycledListener itemRecycledListener = new StarsItemRecycledListener(this);
    private RecyclerView.OnScrollListener scrollListener = new StarsScrollListener(this);
    private CancelListener headerClickListener = new StarsRefreshHandler(this);
    private QrPanelController tipView;
    private StarsTopView filterPanel;
    private StarsPresenter presenter;
    private View rootView;
    private StarDetailView starDetailView;

    @Override
    public void setPresenter(BasePresenter presenter) {
        bindPresenter((StarsPresenter) presenter);
    }

    public static StarsFragment newInstance() {
        return new StarsFragment();
    }

    public void bindPresenter(StarsPresenter presenter) {
        // The presenter is stored only here, and onCreateView, onResume, onPause and onDestroy all
        // call it without a null check.
        this.presenter = Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold the AlbumInfoModel under "album_info_model"; StarsActivity puts
        // it there before attaching the fragment.
        setAlbumInfo((AlbumInfoModel) getArguments().get("album_info_model"));
    }

    private void setAlbumInfo(AlbumInfoModel infoModel) {
        this.albumInfo = infoModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.star_fragment, container, false);
        initGridView();
        // initGridView runs first so the grid and adapter exist for StarsView callbacks such as
        // showStars, which use both without a null check.
        this.presenter.start();
        // The adapter hands this listener to its header helper only when the header is first
        // bound, so it has to be set before that bind.
        this.adapter.setListener(this.headerClickListener);
        return this.rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.presenter.unsubscribe();
    }

    private void initGridView() {
        this.gridView = (VerticalGridView) this.rootView.findViewById(R.id.star_grid);
        this.gridView.setNumRows(1);
        this.gridView.setFocusMode(1);
        this.gridView.setScrollRoteScale(0.8f, 1.0f, 3.0f);
        this.gridView.setPadding(0, getDimen(R.dimen.star_grid_padding_top), 0, getDimen(R.dimen.star_title_spacing));
        this.gridView.setShakeForbidden(243);
        this.gridView.setQuickFocusLeaveForbidden(false);
        this.gridView.setItemDecoration(this.itemDecoration);
        this.gridView.setOnItemRecycledListener(this.itemRecycledListener);
        this.gridView.setOnScrollListener(this.scrollListener);
        this.adapter = new StarsAdapter(AppContextProvider.getContext(), this.gridView, this.albumInfo);
        this.gridView.setWillNotDraw(false);
        this.gridView.setAdapter(this.adapter);
        this.gridView.setVisibility(View.VISIBLE);
        // Not focusable until showStars delivers data; showError makes it unfocusable again.
        this.gridView.setFocusable(false);
        // Fixed focus place for now; StarsScrollListener.onScrollBefore replaces it before each
        // focus scroll.
        this.gridView.setFocusPlace(FOCUS_Y, FOCUS_Y);
    }

    @Override
    public void showStars(Map<String, List<ItemData>> tagDatas, List<Tag> tags) {
        if (LogUtils.mIsDebug) {
            LogUtils.e("EPG/StarsFragment", "showDatas map:" + CollectionUtils2.size(tagDatas) + ",list:" + CollectionUtils2.size(tags));
        }
        // The raw Map cast lets ItemData lists reach setData, which is typed for AlbumItemData
        // lists.
        this.adapter.setData((Map) tagDatas, tags);
        this.gridView.setFocusable(true);
        // Position 2 is the first tag's album row, after the header at 0 and that tag's title at
        // 1.
        this.gridView.setFocusPosition(2, true);
    }

    @Override
    public void subscribe() {
        getTipView().showTipLayout();
    }

    @Override
    public void showError(ErrorKind errorKind, ApiException e) {
        this.gridView.setFocusable(false);
        ErrorViewUtils.showError(AppContextProvider.getContext(), getTipView().getQrPanel(), errorKind, e);
        getTipView().showQrPanel();
    }

    @Override
    public void unsubscribe() {
        getTipView().hideAll();
    }

    public void setPanelShown(boolean shown) {
        StarsTopView filter = getFilterPanel();
        if (shown) {
            filter.show();
        } else {
            filter.hide();
        }
    }

    public void showDetailView() {
        getStarDetailView().show();
    }

    public void hideDetailView() {
        getStarDetailView().hide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.adapter != null) {
            // Drops callbacks still queued on the adapter's main-thread handler; adapter is null
            // if onCreateView never ran.
            this.adapter.cancelPending();
        }
        this.presenter.destroy();
    }

    private static int getDimen(int id) {
        return AppContextProvider.getDimen(id);
    }

    HorizontalGridView asHorizontalGridView(ViewGroup group) {
        // Returns null for any view that is not a HorizontalGridView, such as header or title
        // rows, so StarsItemRecycledListener skips them.
        if (group == null || !(group instanceof HorizontalGridView)) {
            return null;
        }
        return (HorizontalGridView) group;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    private StarsTopView getFilterPanel() {
        if (this.filterPanel == null) {
            // Built on first use from the host activity's intent extras, not from the fragment
            // arguments.
            AlbumIntentModel intentModel = (AlbumIntentModel) getActivity().getIntent().getExtras().get("intent_model");
            this.filterPanel = new StarsTopView(this.rootView, intentModel);
        }
        return this.filterPanel;
    }

    private QrPanelController getTipView() {
        if (this.tipView == null) {
            this.tipView = new QrPanelController(this.rootView);
        }
        return this.tipView;
    }

    /**
     * Built once, with a StarsFocusCallback so a dismissal hides it, and the adapter's current
     * star is pushed in on every call; it needs rootView and adapter, so it works only after
     * onCreateView.
     */
    private synchronized StarDetailView getStarDetailView() {
        if (this.starDetailView == null) {
            this.starDetailView = new StarDetailView(this.rootView);
            this.starDetailView.setListener(new StarsFocusCallback(this));
        }
        this.starDetailView.setStar(this.adapter.getStar());
        return this.starDetailView;
    }

    @Override
    public void showStarDetail(Star star) {
        // The star is kept on the adapter, which rebinds its rows; the detail view picks it up the
        // next time getStarDetailView runs.
        this.adapter.setStar(star);
    }

    public boolean dispatchKey(KeyEvent event) {
        // StarsActivity calls this for each key-down before its own handling; true means the
        // detail view consumed the key.
        return getStarDetailView().handleKey(event);
    }

    View getViewAt(int index) {
        return this.gridView != null ? this.gridView.getViewByPosition(index) : null;
    }
}
