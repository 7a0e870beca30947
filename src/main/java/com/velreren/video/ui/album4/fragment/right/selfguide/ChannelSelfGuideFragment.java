/*
 * Runs a channel's guide page, entered either from an activity or from a menu. initView first
 * decides, from login state and two values read through AlbumStateHelper, whether to jump straight
 * to ChannelSelfExpandGridFragment or to stay here, and it records that choice in the static
 * PageTypeConfig.pageType. If it stays, it binds two horizontal grids, installs a ChannelDataModel
 * for the current channel and wires the listener classes, each of which gets this fragment.
 * loadData resets the item lists and starts the async load, and onDownloadComplete trims the
 * returned items and splits them between the left and right grids. The viaActivity flag also picks
 * the toggle icon, the page name sent on display and how back is handled.
 */
package com.velreren.video.ui.album4.fragment.right.selfguide;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.albumprovider.logic.type.MyMoviePageType;
import com.velreren.albumprovider.model.Tag;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.video.AppConfig;
import com.velreren.video.R;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.system.user.UserUtils;
import com.velreren.video.ui.album4.adapter.AlbumGridAdapter;
import com.velreren.video.ui.album4.helper.AlbumStateHelper;
import com.velreren.video.ui.album4.data.ChannelRequestParams;
import com.velreren.video.ui.album4.data.PageTypeConfig;
import com.velreren.video.ui.album4.data.model.channel.ChannelDataModel;
import com.velreren.video.ui.album4.data.makeup.IAlbumData;
import com.velreren.video.ui.album4.enums.ErrorKind;
import com.velreren.video.ui.album4.fragment.right.AlbumBaseRightFragment;
import com.velreren.video.ui.album4.fragment.right.selfgridview.ChannelSelfExpandGridFragment;
import com.velreren.video.ui.album4.utils.AlbumDimenUtils;
import com.velreren.video.ui.album4.widget.CinemaBetweenGif;
import com.velreren.video.ui.album4.widget.GridParams;
import com.velreren.video.ui.album4.widget.HorizontalGridView;
import com.velreren.video.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class ChannelSelfGuideFragment extends AlbumBaseRightFragment {
    View rootView;
    private ImageView toggleIcon;
    HorizontalGridView leftGrid;
    HorizontalGridView rightGrid;
    AlbumGridAdapter leftAdapter;
    AlbumGridAdapter rightAdapter;
    TextView titleView;
    ImageView cinemaIcon1;
    ImageView cinemaIcon2;
    ImageView cinemaIcon3;
    ImageView cinemaIcon4;

    /**
     * Holds the trimmed items for the current load; both adapters show subList views of it.
     */
    List<IAlbumData> albumList;
    List<String> albumNames;

    int pageIndex;
    /**
     * Index in albumList where the right grid's items begin; it equals the item count when only
     * the left grid is used.
     */
    int splitIndex;
    /**
     * Set just before each load request starts.
     */
    long startTime;
    /**
     * Defaults to true and keeps that value only when no arguments were passed.
     */
    boolean viaActivity = true;
    boolean needAddCount;
    String channelName;

    @Override
    protected int getLayoutId() {
        return R.layout.album_channel_self_guide;
    }

    @Override
    protected void initView() {
        // Must run first, since viaActivity drives every branch below.
        readIntentArgs();

        if (isLoggedIn) {
            this.log(logDisabled ? null : "---initView----expect drection : common, because is login");
            PageTypeConfig.pageType = MyMoviePageType.common;
        } else {
            int rowCount = AlbumStateHelper.getRowCount(context, adTimeViewId);
            boolean hasAlbumFlag = AlbumStateHelper.isFlagSet(context, adTimeViewId);

            // Only activity entries can jump ahead, either when the row count is at least 2 or
            // when the flag is set; e.g. rowCount 1 with the flag false falls through to setting.
            // The early return skips view binding, data model setup and listeners.
            if ((rowCount >= 2 && viaActivity) || hasAlbumFlag && viaActivity) {
                showLoading();
                this.log(logDisabled ? null : "---initView----finally goto list result page");
                openFragment(new ChannelSelfExpandGridFragment());
                return;
            } else {
                this.log(logDisabled ? null : "---initView----expect drection : setting");
                PageTypeConfig.pageType = MyMoviePageType.setting;
            }
        }

        // A menu entry forces setting, even for a logged-in user.
        if (!viaActivity) {
            this.log(logDisabled ? null : "---initView----expect drection : setting, because from menu in");
            PageTypeConfig.pageType = MyMoviePageType.setting;
        }

        // Views are bound before setListeners registers listeners on them.
        initViews();
        initData();
        setListeners();
    }

    private void initViews() {
        titleView = (TextView) contentView.findViewById(R.id.id_guide_title);
        toggleIcon = (ImageView) contentView.findViewById(R.id.id_between_toggle_icon);
        leftGrid = (HorizontalGridView) contentView.findViewById(R.id.id_left_grid);
        rightGrid = (HorizontalGridView) contentView.findViewById(R.id.id_right_grid);
        cinemaIcon1 = (ImageView) contentView.findViewById(R.id.id_cinema_cover1);
        cinemaIcon2 = (ImageView) contentView.findViewById(R.id.id_cinema_cover2);
        cinemaIcon3 = (ImageView) contentView.findViewById(R.id.id_cinema_cover3);
        cinemaIcon4 = (ImageView) contentView.findViewById(R.id.id_cinema_cover4);

        // The left grid keeps focus against up, left and right moves, while the right grid keeps
        // it against left and right only.
        leftGrid.setScrollDuration(400);
        rightGrid.setScrollDuration(400);
        leftGrid.setNextUpFocusLeaveAvail(false);
        leftGrid.setNextLeftFocusLeaveAvail(false);
        rightGrid.setNextLeftFocusLeaveAvail(false);
        leftGrid.setNextRightFocusLeaveAvail(false);
        rightGrid.setNextRightFocusLeaveAvail(false);
        leftGrid.setScrollParams(80, 350, 150);
        rightGrid.setScrollParams(80, 350, 150);

        // Each grid gets its own GridParams instance, so changing one grid's params never affects
        // the other.
        leftGrid.setParams(createGridParams());
        rightGrid.setParams(createGridParams());

        if (viaActivity) {
            toggleIcon.setImageResource(R.drawable.tvapp_selector_guide_pop);
        } else {
            toggleIcon.setImageResource(R.drawable.tvapp_selector_guide_close);
        }
    }

    private void readIntentArgs() {
        // Bundle.getBoolean returns false for a missing key, so arguments without this key turn
        // viaActivity false.
        if (arguments != null) {
            viaActivity = arguments.getBoolean("intent_cinema_via_activity");
            needAddCount = arguments.getBoolean("intent_cinema_need_add_count");
        }
    }

    private void initData() {
        ChannelRequestParams requestParams = new ChannelRequestParams();
        requestParams.channelId = channelInfo.getChannelId();

        // The tag is built from the channel's data tag fields and is added only after the new data
        // model is installed.
        Tag tag = new Tag(channelInfo.getDataTagId(),
                          channelInfo.getDataTagName(),
                          channelInfo.getDataTagType());

        setDataModel(new ChannelDataModel(requestParams));
        addTag(tag);
    }

    /**
     * The itemCount of 6 is the same number that onDownloadComplete uses as its cutoff for showing
     * only the left grid.
     */
    private GridParams createGridParams() {
        GridParams gridParams = new GridParams();
        gridParams.spacing = 22;
        gridParams.itemWidth = AlbumDimenUtils.getDimenPixels(R.dimen.dimen_196dp);
        gridParams.zoomScale = (float) 1.06;
        gridParams.itemHeight = AlbumDimenUtils.getDimenPixels(R.dimen.dimen_320dp);
        gridParams.leftOffset = AlbumDimenUtils.getDimenPixels(R.dimen.dimen_93dp);
        gridParams.columnCount = 3;
        gridParams.visibleCount = 3;
        gridParams.itemCount = 6;
        return gridParams;
    }

    /**
     * Item selection and item clicks share one listener across both grids, focus loss and scroll
     * status use a separate listener per grid, and display completion is watched only on the left
     * grid.
     */
    private void setListeners() {
        ItemSelectListener itemSelectListener = new ItemSelectListener(this);
        leftGrid.setOnItemSelectedListener(itemSelectListener);
        rightGrid.setOnItemSelectedListener(itemSelectListener);
        leftGrid.setOnLoseFocusListener(new GridLoseFocusListener(this));
        rightGrid.setOnLoseFocusListener(new RightGridLoseFocusListener(this));

        LeftScrollStatusListener leftListener = new LeftScrollStatusListener(this);
        RightScrollStatusListener rightListener = new RightScrollStatusListener(this);
        leftGrid.setOnCheckScrollStatusListener(leftListener);
        rightGrid.setOnCheckScrollStatusListener(rightListener);
        leftGrid.setOnDisplayViewCompleteListener(new DisplayCompleteListener(this));

        GridItemClickListener gridItemClickListener = new GridItemClickListener(this);
        leftGrid.setOnItemClickListener(gridItemClickListener);
        rightGrid.setOnItemClickListener(gridItemClickListener);
        TitleClickListener titleClickListener = new TitleClickListener(this);
        TitleFocusListener titleFocusListener = new TitleFocusListener(this);
        titleView.setOnClickListener(titleClickListener);
        titleView.setOnFocusChangeListener(titleFocusListener);
    }

    /**
     * Sends the channel id to the same VrsHelper call that requestDefaultMovie uses, but with
     * MovieInitCallback.
     */
    final void requestMovieInit(String channelId) {
        VrsHelper.setInitMovie.call(
                new MovieInitCallback(this),
                UserUtils.getUserId(context),
                AppConfig.get().getDeviceId(),
                channelId);
    }

    /**
     * Same call as requestMovieInit, but with DefaultMovieCallback and an empty channel argument.
     */
    final void requestDefaultMovie() {
        VrsHelper.setInitMovie.call(
                new DefaultMovieCallback(this),
                UserUtils.getUserId(context),
                AppConfig.get().getDeviceId(),
                "");
    }

    /**
     * Only installs the refresh callback and does not start a load itself.
     */
    final void refreshData() {
        setRefreshCallback(new GuideFragmentCallback(this));
    }

    @Override
    protected void loadData() {
        showLoading();
        // Without a data model nothing can load, so a network error is shown instead.
        if (dataModel != null) {
            // The item list is replaced, since shown adapters still view the old one, and the name
            // list is emptied, so a reload never appends to stale items.
            albumList = new ArrayList<IAlbumData>();
            if (albumNames == null) {
                albumNames = new ArrayList<String>();
            } else {
                albumNames.clear();
            }
            loadDataAsync();
        } else {
            showError(ErrorKind.NET_ERROR, null);
            this.log(logDisabled ? null : "---mDataApi = null");
        }
    }

    private void loadDataAsync() {
        this.log(logDisabled ? null : "---loadDataAsync---next log should has callback---curPage="
                + dataModel.getCurrentPage());
        // loadData has already shown loading, so this second call matters only when loadDataAsync
        // is reached another way.
        if (dataModel.getCurrentPage() <= 0) {
            showLoading();
        }

        startTime = System.currentTimeMillis();
        dataModel.load(new LoadDataCallback(this));
    }

    final void onDownloadComplete() {
        // Reads one keyed entry of the model's album map. A null or empty list is shown as a
        // network error.
        List<IAlbumData> list = (List) ((ChannelDataModel) dataModel).getAlbumMap().get("-112");
        if (ListUtils.isEmpty(list)) {
            this.log(logDisabled ? null : "---onDownloadComplete---list==null---return");
            showError(ErrorKind.NET_ERROR, null);
        } else {
            // Use an even number of items, at most 50, split between the two grids
            int size = Math.min(50, ListUtils.size(list) / 2 * 2);
            if (size <= 6) {
                splitIndex = size;
            } else if (size <= 12) {
                splitIndex = 6;
            } else {
                splitIndex = size / 2;
            }

            // Requires loadData to have created albumList first, otherwise this call fails with a
            // NullPointerException.
            albumList.addAll(list.subList(0, size));

            this.log(logDisabled ? null : "---onDownloadCompleted---mAlbumList.size="
                    + ListUtils.size(albumList));

            // The adapters view ranges of albumList, so any structural change to albumList while
            // they are shown makes those views throw ConcurrentModificationException.
            leftAdapter = new AlbumGridAdapter(context, leftGrid, albumList.subList(0, splitIndex));
            leftGrid.setAdapter(leftAdapter);
            // A right grid is needed only above 6 items, because up to 6 all go to the left grid.
            if (size > 6) {
                rightAdapter = new AlbumGridAdapter(context, rightGrid, albumList.subList(splitIndex, size));
                rightGrid.setAdapter(rightAdapter);
            } else {
                rightGrid.setVisibility(View.GONE);
            }

            hideLoading();

            // The page name sent with the display event depends on the entry route.
            String page = viaActivity ? "initialize_cinema" : "reset_cinema";
            QiyiPingBack.get().pageShow("", "1", "", page,
                                        "", "", "",
                                        "", "", 0L, "");
        }
    }
    
    @Override
    protected void onDataEmpty() {
        //do nothing
    }

    @Override
    protected void onPageHide() {

    }

    /**
     * Callers receive null here, not an empty list.
     */
    @Override
    public List<View> getFocusViews() {
        return null;
    }

    @Override
    protected void onNetChanged() {
        // Reloads only when nothing has loaded yet. Otherwise the left grid is just reset and the
        // loaded items are kept.
        if (dataModel != null && ListUtils.isEmpty(albumList)) {
            loadData();
            this.log(logDisabled ? null : "---onNetChanged----loadData");
        } else {
            leftGrid.reset();
        }
    }

    @Override
    public boolean onBackPressed() {
        boolean isEventDone;
        // A menu entry handles back itself: it hides its view, hides loading, removes itself from
        // the stack and reports the event as consumed. An activity entry leaves back to the base
        // class.
        if (!viaActivity) {
            if (getView() != null) {
                getView().setVisibility(View.GONE);
            }
            hideLoading();
            removeFromStack(this);
            isEventDone = true;
        } else {
            isEventDone = super.onBackPressed();
        }
        return isEventDone;
    }

    @Override
    protected String getLogTag() {
        return "ChannelSelfGuideFragment";
    }

    /**
     * The animation view is made non-focusable before it becomes the menu view, and then the menu
     * is shown.
     */
    final void showBetweenGif() {
        CinemaBetweenGif betweenGif = new CinemaBetweenGif(context);
        betweenGif.setFocusable(false);
        setMenuView(betweenGif);
        showMenu();
    }
}
