/*
 * Shows a private channel as a one-column vertical grid of rows, each a titled list of albums
 * keyed by a tag ID. loadData clears the row state, then either builds a new ChannelDataModel and
 * loads it asynchronously, or rebuilds the rows from the model's existing map.
 * handleDownloadedData merges that map into dataMap and titleTags, which stay aligned so that row
 * index i names both a title and its album list. Row and item selection resolve selectedAlbum, a
 * click opens the guide fragment and focus is restored when it is closed, and each row's display
 * is reported at most once per load.
 */
package com.velreren.video.ui.album4.fragment.right.selfgridview;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.velreren.albumprovider.logic.type.MyMoviePageType;
import com.velreren.albumprovider.model.Tag;
import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.api.ApiException;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.album4.adapter.ChannelSelfGridViewAdapter;
import com.velreren.video.ui.album4.common.ViewCachePool;
import com.velreren.video.ui.album4.data.ChannelRequestParams;
import com.velreren.video.ui.album4.data.PageTypeConfig;
import com.velreren.video.ui.album4.data.loader.channel.ChannelDataModel;
import com.velreren.video.ui.album4.data.makeup.IAlbumData;
import com.velreren.video.ui.album4.enums.ErrorKind;
import com.velreren.video.ui.album4.fragment.right.AlbumBaseRightFragment;
import com.velreren.video.ui.album4.fragment.right.selfguide.ChannelSelfGuideFragment;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.ViewAnimUtils;
import com.velreren.video.widget.GlobalDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 私有频道 的GridView频道页面
 */
@SuppressLint("UseSparseArrays")
public class ChannelSelfExpandGridFragment extends AlbumBaseRightFragment {

    /**
     * selectedIndex is the current row, set by the row listener; selectedTab is the item position
     * inside that row. Together they index titleTags, then the row's list in dataMap.
     */
    int selectedTab, selectedIndex;//当前View 位置
    IAlbumData selectedAlbum;
    VerticalGridView gridView;
    ChannelSelfGridViewAdapter adapter;
    /**
     * Holds row titles in the order their keys first arrived; titleTags.get(i).getID() is the
     * dataMap key for row i.
     */
    List<Tag> titleTags = new ArrayList<>();//title list
    long loadStartTime;
    private long startTime;
    /**
     * Set by the click_btn_in argument or by message 52. While it is set, onKeyEvent consumes
     * every key but BACK, BACK finishes the host activity, and retryLoadAfterDelay is allowed to
     * reload.
     */
    boolean clickedIn;
    private ImageView loadingImage;
    /**
     * Rows already sent to the display pingback since the last loadData; this stops repeat reports
     * when a row is selected again.
     */
    private List<Integer> reportedChannels = new ArrayList<>();
    /**
     * Insertion order keeps keys in the same order as titleTags.
     */
    Map<String, List<IAlbumData>> dataMap = new LinkedHashMap<>();//data list
    /**
     * needNewData is false for only one loadData and is then reset. returningFromGuide links the
     * hide caused by opening the guide to the next show.
     */
    private boolean needNewData = true, returningFromGuide;
    private View savedFocusView;
    ImageView arrowUp, arrowDown;

    @Override
    public List<View> getFocusViews() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 2130903205;
    }

    @Override
    protected void initView() {

        // Without arguments the defaults apply: fetch new data and do not enter the clicked-in
        // mode.
        if (arguments != null) {
            needNewData = arguments.getBoolean("need_get_new_data", true);
            boolean isClickBtnIn = arguments.getBoolean("click_btn_in", false);
            if (isClickBtnIn)
                clickedIn = true;
        }
        gridView = (VerticalGridView) rootView.findViewById(R.id.expend_grid_view);
        loadingImage = (ImageView) rootView.findViewById(R.id.loading_image);
        arrowUp = (ImageView) rootView.findViewById(R.id.arrow_up);
        arrowDown = (ImageView) rootView.findViewById(R.id.arrow_down);

        gridView.setSpecial4ExpandView();
        gridView.setCanBounce(true);
        gridView.setCloseLayout(false);
        gridView.setCanLeftScroll(false);
        gridView.setUseDefaultFocus(false);
        gridView.setCanUpOut(false);

        adapter = new ChannelSelfGridViewAdapter(context);
        gridView.setParams(adapter, createGridParams());
        bindListeners();
    }

    private void bindListeners() {
        // Only records the row; the album is resolved later, when an item is selected or clicked.
        gridView.setOnRowSelectedListener(new OnRowSelectedListener() {
            @Override
            public void onRowSelected(int oldRow, int newRow) {
                logDebug(isDebug ? null : "---onRowSelected  row =" + newRow);
                if (menuEnabled)
                    menuEnabled = false;
                selectedIndex = newRow;
            }
        });
        adapter.setCheckScrollStatusListener(new OnCheckScrollStatusListener() {
            @Override
            public boolean couldScroll(View view, int keyCode) {
                return gridView.couldScroll(view, keyCode);
            }
        });
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, KeyEvent event) {
                logDebug(isDebug ? null : "---onItemClick----curtain.select=" + position + "----selectedView="
                        + selectedView + "--selectedIndex = " + selectedIndex + "--selectedTab = " + position);

                // The album is resolved again before the guide opens, so the selected view carries
                // the clicked album.
                selectedTab = position;
                updateSelectedAlbum();
                openGuideFragment();
            }
        });

        adapter.setItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(View itemView, int position) {
                logDebug(isDebug ? null : "---onItemSelected----curtain.select=" + position);
                if (menuEnabled)
                    menuEnabled = false;

                selectedTab = position;
                selectedView = itemView;
                updateSelectedAlbum();
                // The bounds check covers a row index left over after loadData has emptied
                // titleTags.
                if (selectedIndex >= 0 && selectedIndex < ListUtils.size(titleTags)) {
                    Tag tag = titleTags.get(selectedIndex);
                    reportRowDisplayed(selectedIndex, tag.getName(), dataMap.get(tag.getID()));
                }
            }
        });
    }

    /**
     * Resolves selectedAlbum from row, then position, and attaches it to selectedView under
     * albumTagKey. For example, selectedIndex 1 and selectedTab 3 give the fourth album of the
     * second title's list. If any index is out of range or selectedView is null, it does nothing
     * and the previous selectedAlbum stays.
     */
    final void updateSelectedAlbum() {
        if (selectedIndex >= 0 && selectedIndex < ListUtils.size(titleTags) && dataMap != null && selectedView != null) {
            List<IAlbumData> dataList = dataMap.get(titleTags.get(selectedIndex).getID());
            if (selectedTab >= 0 && selectedTab < ListUtils.size(dataList)) {
                selectedAlbum = dataList.get(selectedTab);
                selectedView.setTag(albumTagKey, selectedAlbum);
            }
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (message != null) {
            switch (message.what) {
                // Message 52 restarts the page: selection and adapter state are reset, the grid is
                // cleared, a view-cache recycle is scheduled for 10 seconds later, and the data is
                // reloaded.
                case 52:
                    logDebug(isDebug ? null : "---handlerMessage2Right---refresh cinema result page");
                    if (getHostActivity() == null) {
                        logDebug(isDebug ? null : "---handlerMessage2Right---return");
                        return;
                    }
                    // Restarting startTime opens a new 3000 ms window in retryLoadAfterDelay.
                    startTime = System.currentTimeMillis();
                    clickedIn = true;
                    selectedTab = 0;
                    selectedIndex = 0;
                    menuEnabled = false;
                    selectedView = null;
                    selectedAlbum = null;
                    adapter.setConvertViewInfos((ArrayList<IAlbumData>) null);
                    channelParams.setIdentification(getLogTag());
                    if (adapter != null)
                        adapter.reset();

                    if (gridView != null)
                        gridView.removeAllViews();

                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The recycle is skipped if the fragment was detached during the
                            // delay.
                            if (isDetached())
                                return;
                            ViewCachePool.getInstance().recycleViews();
                        }
                    }, 10 * 1000L);//recycle cached view

                    loadData();
                    break;
            }
        }
    }

    @Override
    public boolean onKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // In clicked-in mode, every key other than BACK is consumed here and never reaches super.
        if (clickedIn && (keyCode != KeyEvent.KEYCODE_BACK)) {
            return true;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // BACK in clicked-in mode pops this fragment and finishes the activity. Otherwise
                // BACK falls through to super.
                if (clickedIn && getActivity() != null) {
                    popFragment(this);
                    getActivity().finish();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_MENU:
                // The dialog appears only while menuEnabled is true, and both of its buttons only
                // dismiss it. Any row or item selection clears menuEnabled.
                if (menuEnabled) {
                    final GlobalDialog dialog = ProjectManager.getInstance().getConfig().getGlobalDialog(context);
                    dialog.setParams(resString(2131100494), resString(2131100495),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    logDebug(isDebug ? null : "--THIS VERSION NOT SUPPORT!!-del history");
                                    dialog.dismiss();
                                }
                            }, resString(2131100496), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        public boolean onKey(DialogInterface dialogInterface, int code, KeyEvent keyEvent) {
                            // Consumes MENU key-down events (ACTION_DOWN is 0, KEYCODE_MENU is 82)
                            // while the dialog is showing.
                            if (keyEvent.getAction() == 0 && code == 82)
                                return true;
                            return false;
                        }
                    });
                    dialog.show();
                    return true;
                }
                break;
        }
        return super.onKeyEvent(event);
    }

    private VerticalGridView.VerticalViewParams createGridParams() {
        VerticalGridView.VerticalViewParams params = new VerticalGridView.VerticalViewParams();
        // One column with two rows per screen; focus stays on row 0 when moving up or down, and
        // two pages of views are cached.
        params.numColumns = 1;
        params.itemWidth = dimen(2131363920);
        params.itemHeight = dimen(2131363089);
        params.verticalSpacing = dimen(2131362709);
        params.rowsEachScreen = 2;
        params.upFocusRow = 0;
        params.downFocusRow = 0;
        params.totalCachePage = 2;
        params.marginTop = dimen(2131362709);
        params.scrollThumbBg = 2130838607;
        params.scrollBarMarginRight = dimen(2131362709);
        params.scrollBarWidth = 22;
        params.minThumbHeight = 66;
        params.loadingView = inflater.inflate(2130903093, null);

        return params;
    }

    @Override
    protected void onDataEmpty() {
        // Empty data gets the same handling as hiding the page: the view cache is recycled through
        // ThreadUtils.
        ThreadUtils.execute(new Runnable() {

            @Override
            public void run() {
                onPageHide();
            }
        });
    }

    @Override
    protected void onPageHide() {
        // The recycle runs through ThreadUtils instead of inline in the lifecycle callback.
        ThreadUtils.execute(new Runnable() {

            @Override
            public void run() {
                logDebug(isDebug ? null : "--onPause");
                ViewCachePool.getInstance().recycleViews();
            }
        });
    }

    /**
     * Sends one display pingback per row per load. The row is marked before the list is checked,
     * so a row whose list is empty stays marked but unreported until the next loadData.
     */
    private void reportRowDisplayed(int row, String subTag, List<IAlbumData> list) {
        if (!reportedChannels.contains(row)) {
            reportedChannels.add(row);
            StringBuffer qpids = new StringBuffer("");
            IAlbumData firstAlbum = null;
            int size = ListUtils.size(list);
            // Joins the QPID of every album in the list, for example "a,b,c,"; the trailing comma
            // is dropped below to give "a,b,c". An empty list gives "", and no pingback is sent
            // because firstAlbum stays null.
            for (int i = 0; i < size; i++) {
                IAlbumData album = list.get(i);
                if (i == 0) {
                    firstAlbum = album;
                }
                qpids.append(album.getField(IAlbumData.FieldType.QPID)).append(",");
            }
            String first30Ids;
            int length = qpids.length();
            if (length == 0) {
                first30Ids = "";
            } else {
                first30Ids = qpids.substring(0, length - 1);
            }
            if (firstAlbum != null && channelParams != null) {
                // The event ID and bucket come from the first album. The rseat is "NA" unless
                // usePingbackRseat is set.
                QiyiPingBack.get().displayMovie(usePingbackRseat ? pingbackRseat : "NA", firstAlbum.getField(IAlbumData.FieldType.EVENTID),
                        String.valueOf(channelParams.getChannelId()), firstAlbum.getField(IAlbumData.FieldType.BKT), row,
                        first30Ids, subTag);
            }
        }
    }

    @Override
    protected void onNetChanged() {
        // With rows present, it only fetches more and keeps the current rows; with none, it does a
        // full reload that clears state first.
        if (dataModel != null) {
            if (!ListUtils.isEmpty(titleTags)) {
                logDebug(isDebug ? null : "---onNetChanged----loadDataAsync");
                loadDataAsync();
            } else {
                logDebug(isDebug ? null : "---onNetChanged----loadData");
                loadData();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Focus is saved only for the hide caused by opening the guide. It is restored, and
            // the flag cleared, on the next show.
            if (returningFromGuide) {
                savedFocusView = getCurrentFocus();
            }
        } else {
            if (returningFromGuide) {
                if (savedFocusView != null) {
                    savedFocusView.requestFocus();
                }
                returningFromGuide = false;
            }
        }

    }

    final void openGuideFragment() {
        // Set before addFragment so that the hide triggered by adding the guide saves the current
        // focus.
        returningFromGuide = true;
        ChannelSelfGuideFragment fragment = new ChannelSelfGuideFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("intent_cinema_via_activity", false);
        bundle.putBoolean("intent_cinema_need_add_count", false);
        fragment.setArguments(bundle);
        addFragment(fragment);
    }

    @Override
    protected void loadData() {
        // Reported rows, dataMap and titleTags are all emptied before loading, so rows rebuild
        // from scratch in first-seen order. Null collections are recreated.
        resetState();
        if (reportedChannels == null) {
            reportedChannels = new ArrayList<>();
        } else {
            reportedChannels.clear();
        }
        if (dataMap == null) {
            dataMap = new HashMap<>();
        } else {
            dataMap.clear();
        }
        if (titleTags == null) {
            titleTags = new ArrayList<>();
        } else {
            titleTags.clear();
        }
        // Writes a static page type that other code shares.
        PageTypeConfig.pageType = MyMoviePageType.list;

        // When needNewData is false, rows come from the current model's stored map with no
        // request. The flag is then restored so that the next loadData fetches.
        if (needNewData) {//非返回状态需要网络获取
            sendDataRequest();
            loadDataAsync();
        } else {
            handleDownloadedData();
            needNewData = true;//Reset default;
        }
    }

    /**
     * Replaces dataModel with a new ChannelDataModel for the channel and applies the channel's
     * data tag to it.
     */
    private void sendDataRequest() {
        ChannelRequestParams params = new ChannelRequestParams();
        params.channelId = channelParams.getChannelId();
        Tag tag = new Tag(channelParams.getDataTagId(), channelParams.getDataTagName(), channelParams.getDataTagType());
        setDataModel(new ChannelDataModel(params));
        setTagData(tag);
    }

    /**
     * Records loadStartTime. If the model reports that loading is complete, it only hides the
     * grid's loading view. Otherwise success merges the data through handleDownloadedData, while
     * failure is only logged.
     */
    final void loadDataAsync() {
        logDebug(isDebug ? null : "---loadDataAsync---next log should has callback--");
        loadStartTime = System.currentTimeMillis();
        ChannelDataModel model = (ChannelDataModel) dataModel;
        if (model.isFilmComplete()) {
            gridView.setLoadingViewGone();
            logDebug(isDebug ? null : "---loadDataAsync---LoadFilmComplete--hide loading view--");

        } else {
            dataModel.loadAsync(new DataCallback<Map<String, List<IAlbumData>>>() {
                @Override
                public void onSuccess(final int what, Map<String, List<IAlbumData>> map) {
                    logDebug(isDebug ? null : "---loadDataAsync---onSuccess-what=" + what);
                    handleDownloadedData();
                }

                @Override
                public void onFailure(int what, ApiException e) {
                    logDebug(isDebug ? null : "---loadDataAsync---onFailure-what=" + what);
                }
            });
        }
    }

    @SuppressLint("NewApi")
    final void handleDownloadedData() {
        // Requires dataModel to be a ChannelDataModel; the cast throws otherwise.
        ChannelDataModel model = (ChannelDataModel) dataModel;
        Map<String, List<IAlbumData>> map = model.getDataMap();
        // With no map, it only hides the loading view once visible, and only if the fragment and
        // views still exist.
        if (map == null) {
            logDebug(isDebug ? null : "---onDownloadCompleted---map=null--return!!!");
            runWhenVisible(new Runnable() {
                @Override
                public void run() {
                    if (isDetached() || adapter == null || gridView == null) {
                        logDebug(isDebug ? null : "---onDownloadCompleted---no Null area View!! return");
                        return;
                    }
                    gridView.setLoadingViewGone();
                    logDebug(isDebug ? null : "---onDownloadCompleted---no Null ViewShow!!!");
                }
            });
            return;
        }
        logDebug(isDebug ? null : "---onDownloadCompleted---map.size =" + map.size());
        // A known key has its list replaced; a new key also appends its title. For example, with A
        // and B present and an incoming map of B and C, B is replaced and titleTags becomes A, B,
        // C.
        for (String key : map.keySet()) {
            List<IAlbumData> list = map.get(key);
            boolean isNewRow = !dataMap.containsKey(key);
            dataMap.put(key, list);
            if (isNewRow)
                titleTags.add(model.getTitleTag(key));
        }
        logDebug(isDebug ? null : "---onDownloadCompleted---mTitleList.size=" + ListUtils.size(titleTags) + "---mDataMap.size=" + dataMap.size());
        // On the first page (page count 1 or less), 48 expand views are pre-created into the
        // shared cache; later pages skip this.
        if (dataModel != null && dataModel.getPageCount() <= 1) {
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    logDebug(isDebug ? null : "---onDownloadCompleted---preCreate View finished");
                }
            };
            // Returning here also skips the row-0 report posted below.
            if (isDetached() || adapter == null || gridView == null || dataModel == null) {
                logDebug(isDebug ? null : "---onDownloadCompleted---no preCreate View--return ");
                return;
            }
            ViewCachePool.getInstance().createViews(48, ViewCachePool.ViewType.EXPAND);
            ViewCachePool.getInstance().setOnCreatedListener(runnable);
        } else {
            runWhenVisible(new Runnable() {

                @Override
                public void run() {
                    logDebug(isDebug ? null : "--photo list,do not preload");
                }
            });
        }
        // Reports row 0 on the UI thread after each merge; reportedChannels keeps this to once per
        // load.
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (ListUtils.size(titleTags) > 0) {
                    Tag tag = titleTags.get(0);
                    reportRowDisplayed(0, tag.getName(), dataMap.get(tag.getID()));
                }
            }
        });
    }

    @Override
    public void onPageShow() {
        super.onPageShow();
        retryLoadAfterDelay();
        ViewAnimUtils.hide(loadingImage);
    }

    /**
     * Works only in clicked-in mode. If less than 3000 ms have passed since startTime, it reloads
     * after the remainder, so 1200 ms elapsed gives an 1800 ms wait. Otherwise it reloads once the
     * page is visible. A startTime that was never set makes elapsed large, which selects the
     * immediate path.
     */
    final void retryLoadAfterDelay() {
        if (clickedIn) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed < 3000L) {
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delayed run checks again, since the fragment or its views may be
                        // gone by then.
                        if (isDetached() || adapter == null || gridView == null || dataModel == null) {
                            logDebug(isDebug ? null : "---onPageShow---no Null area View!! return");
                            return;
                        }
                        loadDataAsync();
                    }
                }, 3000L - elapsed);
            } else {
                runWhenVisible(new Runnable() {
                    @Override
                    public void run() {
                        if (isDetached() || adapter == null || gridView == null || dataModel == null) {
                            logDebug(isDebug ? null : "---onPageShow---no Null area View!! return");
                            return;
                        }
                        loadDataAsync();
                    }
                });
            }
        }
    }

    @Override
    public Bitmap onError(ErrorKind kind, ApiException e) {
        // After the base error handling, it retries the same way onPageShow does and returns no
        // bitmap.
        super.onError(kind, e);
        retryLoadAfterDelay();
        return null;
    }

    @Override
    protected String getLogTag() {
        return "ChannelSelfExpandGridFragment";
    }

}
