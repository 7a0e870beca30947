/*
 * Builds the live tab from a container at index 0 and three recommendation tiles. The container
 * gets a freshly created QVideoView whenever the page is entered or resumed. getNewData reloads
 * the recommended channel list, and refreshChannelItems turns each channel's program list into a
 * name, picture, next and current titles, and a progress value through getChannelProgramInfo.
 * Entering and resuming attach the video and post delayed tasks, while hiding and pausing detach
 * it and stop and release the shared ChannelPlayer. dataRequested limits the tile refresh and the
 * 60-second post to once per showing. A click plays either the player's current channel or the
 * tile's channel.
 */
package com.velreren.video.ui.home.live.smit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import com.velreren.imageprovider.ImageProviderApi;
import com.velreren.imageprovider.base.IImageCallback;
import com.velreren.imageprovider.base.IImageProvider;
import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.video.R;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.ui.home.adapter.v31.QTabPage;
import com.velreren.video.ui.home.controller.HomeDataManager;
import com.velreren.video.ui.home.live.smit.datarequest.SmitDataRequest;
import com.velreren.video.ui.home.live.smit.view.QVideoView;
import com.velreren.video.ui.home.live.smit.view.RecommentChannelItem;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.widget.metro.adapter.BaseTabPage;
import com.velreren.video.widget.metro.model.QTabInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Live tab page. Index 0 holds the video view and indices 1–3 show recommended channels read from
 * the local data file. All timers go through handler on the main looper, so posted tasks run on
 * the UI thread.
 */
public class QTabSMITPage extends QTabPage implements IImageCallback {
    /**
     * Recreated by each attachVideoView and set to null by detachVideoView, so it is null while
     * the page is hidden or paused.
     */
    private QVideoView videoView;

    /**
     * Entry k feeds tile k + 1 and click index k + 1; a null or empty list makes
     * refreshChannelItems return early.
     */
    private List<RecommendChannelInfo> recommendChannelInfos;
    private FrameLayout channelContainer;
    Handler handler = new Handler(Looper.getMainLooper());
    /** 推荐频道图片加载器 **/
    private IImageProvider imageProvider = ImageProviderApi.getImageProvider();

    boolean isScrolling = false;
    /**
     * Turns true on scroll enter and false on scroll-to-hidden; pause and resume leave it
     * unchanged.
     */
    boolean isPageShown = false;
    /**
     * Guards the immediate tile refresh and the 60-second post. It is cleared on hide and on
     * pause, so the next enter or resume does both again.
     */
    private boolean dataRequested = false;

    /**
     * Aligned with child indices: 0 is channelContainer, and 1 to 3 are RecommentChannelItem
     * tiles, which setItemStyle and refreshChannelItems cast without checking.
     */
    private ArrayList<View> itemViews = new ArrayList<View>();
    private Runnable showVideoTask = new ShowVideoViewTask(this);
    private Runnable periodicRefreshTask = new PeriodicRefreshTask(this);
    /**
     * Shared instance from ChannelPlayer.getInstance; this page stops and releases it on hide and
     * on pause.
     */
    ChannelPlayer player;

    public QTabSMITPage(Context cxt, QTabInfo info) {
        super(cxt, info);
        player = ChannelPlayer.getInstance(cxt);
        SmitDataRequest.addObservable(this);
        if (ProjectManager.getInstance().getConfig().enableDognle()) {
            // With dongle support on, DongleManager gets this page, and setVisible also consults
            // DongleManager.
            DongleManager.getInstance(mContext).setTvPage(this);
        }
    }

    @Override
    protected void generateChildViewForIndex() {
        // The container starts empty and receives its video view from attachVideoView; it is bound
        // with an extra false argument, unlike the tiles.
        channelContainer = new FrameLayout(mContext);
        channelContainer.setFocusable(true);
        bindView(channelContainer, 0, false);
        itemViews.add(channelContainer);

        // Tiles are appended in order, so itemViews.get(i) matches index i.
        for (int i = 1; i < 4; i++) {
            RecommentChannelItem channelItem = new RecommentChannelItem(mContext);
            bindView(channelItem, i);
            itemViews.add(channelItem);
        }
    }

    // 从本地文件读取推荐频道数据
    private void restoreMemoryAsync(){
        // The read finishes within this call and replaces the list each time, possibly with null
        // or an empty list.
        recommendChannelInfos = SmitDataRequest.readRecommendChannelInfoFromLocal("livesmitdata.dem");
    }

    //加载推荐频道默认图
    @Override
    protected void showDefaultImage() {
        // Each tile gets its own fixed drawable and shadow, next-title and progress colours; the
        // switch covers exactly indices 1 to 3 of the loop.
        for (int i = 1; i < 4; i++) {
            switch (i) {
                case 1:
                    setItemStyle(i, R.drawable.item_bg_dark, R.color.livechannel_dark_paomaideng_bg , R.color.livechannel_dark, R.color.livechannel_dark_lianxiputonghua_bg);
                    break;
                case 2:
                    setItemStyle(i, R.drawable.item_bg_blue, R.color.livechannel_blue_paomaideng_bg, R.color.livechannel_blue, R.color.livechannel_blue_yingshitingyuyin_bg);
                    break;
                case 3:
                    setItemStyle(i, R.drawable.item_bg_green, R.color.livechannel_green_paomaideng_bg, R.color.livechannel_green, R.color.livechannel_green_kongzhongyinle_bg);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Needs itemViews to already hold a tile at position. The current-program text gets a shadow
     * of radius 5, shifted 3 down, in the bg colour.
     */
    private void setItemStyle(int position, int background, int bg, int next, int progressbackground) {
        ((RecommentChannelItem) itemViews.get(position)).setBackground(background);
        ((RecommentChannelItem) itemViews.get(position)).getCurrentProgram().setShadowLayer(5.0f, 0, 3.0f, mContext.getResources().getColor(bg));
        ((RecommentChannelItem) itemViews.get(position)).setNextColor(mContext.getResources().getColor(next));
        ((RecommentChannelItem) itemViews.get(position)).setProgressBackground(mContext.getResources().getColor(progressbackground));
    }

    //获取推荐频道数据
    @Override
    protected boolean getNewData() {
        LogUtils.d("QTabSMITPage", " getNewData()");
        restoreMemoryAsync();
        // True signals the base page that data arrived; a null or empty list gives false.
        return !ListUtils.isEmpty(recommendChannelInfos);
    }

    //拿到数据后刷新推荐频道内容
    @Override
    protected void showImageByNewData() {
        LogUtils.d("QTabSMITPage", " showImageByNewData()");
        if (!ListUtils.isEmpty(recommendChannelInfos)) {
            // Tile views are updated through runOnUiThread; nothing is posted when the list is
            // empty.
            runOnUiThread(new RefreshChannelItemsTask(this));
        }
    }

    @Override
    public void requestDefaultFocus() {
        super.requestDefaultFocus();
        // After the base default, focus moves to the video container at index 0.
        requestFocus(getChildByIndex(0));
    }

    /**
     * Fills the three tiles from the first three channels; with fewer channels, the remaining
     * tiles keep whatever they showed.
     */
    final void refreshChannelItems() {
        if (ListUtils.isEmpty(recommendChannelInfos)) {
            LogUtils.e("QTabSMITPage", "mRecommendChannelInfo is null");
            return;
        }
        if (ListUtils.isEmpty(itemViews)) {
            LogUtils.e("QTabSMITPage", "mViews is null");
            return;
        }

        for (int i = 1; i < 4; i++) {
            RecommentChannelItem item = (RecommentChannelItem) itemViews.get(i);
            LogUtils.d("QTabSMITPage", "RecommendChannelInfo List size: "
                    + recommendChannelInfos.size());
            // Tile i uses channel i - 1, e.g. with two channels, tile 3 is skipped.
            if (i - 1 < recommendChannelInfos.size()) {
                // Six strings come back: 0 channel name, 1 picture URL, 2 next program with its
                // start time, 3 current program, 4 progress, 5 picture shape.
                List<String> programInfos = getChannelProgramInfo(recommendChannelInfos.get(i - 1).mPrograms);
                // 展示下一个节目名称
                item.setNext(programInfos.get(2));
                LogUtils.d("QTabSMITPage", "programInfos.get(0):" + programInfos.get(2));
                // 展示当前节目名称
                item.setThis(programInfos.get(3));
                LogUtils.d("QTabSMITPage", "programInfos.get(3):" + programInfos.get(3));
                // Progress is scaled to 320 over the current program, and is "0" when no upcoming
                // program was found.
                item.setProgress(Integer.parseInt(programInfos.get(4)));
                LogUtils.d("QTabSMITPage", "Integer.valueOf((programInfos.get(4))):" + Integer.parseInt(programInfos.get(4)));
                //如果mChannelPicShape是r，只加载频道图片，不设置频道名称
                if (programInfos.get(5).equalsIgnoreCase("r")) {
                    LogUtils.d("QTabSMITPage", "Integer.valueOf((programInfos.get(5))):" + programInfos.get(5));
                    LogUtils.d("QTabSMITPage", "refreshChannel(),channel pic url="
                            + programInfos.get(1));
                    ImageRequest request = new ImageRequest(programInfos.get(1), item);
                    // The tile travels inside the request, and the result comes back through this
                    // page's onSuccess or onFailure.
                    imageProvider.loadImage(request, this);
                } else {
                    LogUtils.d("QTabSMITPage", "Integer.valueOf((programInfos.get(5))):" + programInfos.get(5));
                    LogUtils.d("QTabSMITPage", "refreshChannel(),channel pic url="
                            + programInfos.get(1));
                    ImageRequest request = new ImageRequest(programInfos.get(1), item);
                    imageProvider.loadImage(request, this);
                    // The picture is loaded for every shape, but only shapes other than "r" also
                    // get the channel name text.
                    item.setRecommendChannelName(programInfos.get(0));
                }
            }
        }
    }

    //根据推荐频道数据获取每个item的信息，包括频道名字，图片url，下一个节目名，当前节目名，播放进度等。
    @SuppressLint("SimpleDateFormat")
    private List<String> getChannelProgramInfo(List<RecommendProgramInfo> infos) {
        // 当前系统时间
        Calendar c = Calendar.getInstance();
        // Formats the next program's start as hours and minutes, e.g. 20:30, in the default time
        // zone.
        SimpleDateFormat dataFormat = new SimpleDateFormat("HH:mm");
        // Programs are expected in start order; the first one starting after now marks the end of
        // the current program.
        long millisecondsCurrent = c.getTimeInMillis();
        String programname="";
        String programnameCurrent="";
        String channelnameCurrent="";
        String channelpicCurrent="";
        // These defaults are returned when no later program exists or the list has fewer than two
        // entries: empty strings and a progress of "0".
        String programPro = "0";
        String channelpicshape="";
        List<String> channelInfos = new ArrayList<String>();

        // Starting at 1 makes entry i - 1 the candidate current program on every pass.
        for (int i=1; i<infos.size(); i++) {
            // 开始时间毫秒数
            long millisecondsBegin = Long.parseLong(infos.get(i).mProgramStartTime) * 1000;
            if (millisecondsBegin>millisecondsCurrent&&-1!=millisecondsBegin) {
                programnameCurrent = dataFormat.format(millisecondsBegin) + " " + infos.get(i).mProgramName;// 下一个节目名加上开始播出时间。
                // The channel name, picture and shape come from the current program's entry, not
                // the next one.
                programname = infos.get(i-1).mProgramName;
                channelnameCurrent = infos.get(i - 1).mChannelName;
                channelpicCurrent = infos.get(i-1).mChannelPic;

                channelpicshape=infos.get(i - 1).mChannelPicShape;

                long millisecondsend = millisecondsBegin;
                long millisecondsbegin = Long
                        .parseLong(infos.get(i - 1).mProgramStartTime) * 1000;
                // Elapsed share of the current program times 320, e.g. begin 10:00, next 10:30,
                // now 10:15 gives 900000 * 320 / 1800000 = 160.
                programPro = String
                        .valueOf(((millisecondsCurrent - millisecondsbegin) * 320)
                                / (millisecondsend - millisecondsbegin));
                LogUtils.d("QTabSMITPage"," pro : " + programPro);
                // Stopping at the first upcoming program means later entries are ignored.
                break;
            }
        }

        // This order is the index contract used by refreshChannelItems and onClick.
        channelInfos.add(channelnameCurrent);
        channelInfos.add(channelpicCurrent);
        channelInfos.add(programnameCurrent);
        channelInfos.add(programname);
        channelInfos.add(programPro);
        channelInfos.add(channelpicshape);
        return channelInfos;
    }

    @Override
    public void onPageScrollStateChanged(int pageState) {
        super.onPageScrollStateChanged(pageState);
        // Any state but idle counts as scrolling.
        isScrolling = (pageState != ViewPager.SCROLL_STATE_IDLE);
    }

    @Override
    public void onTabPageScrollEnter() {
        super.onTabPageScrollEnter();
        isPageShown = true;
        LogUtils.d("QTabSMITPage", "QTabTVPage  >>>>  onTabPageScrollEnter  !");
        // Builds a new video view on every enter, replacing any view still attached.
        attachVideoView();
        videoView.getTextView().setVisibility(View.VISIBLE);
        // Clears every pending handler task, including an earlier 60-second post, before posting
        // the video task 600 ms out.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(showVideoTask, 600);
        //刷新推荐频道内容
        if(!dataRequested){
            refreshChannelItems();
            handler.postDelayed(periodicRefreshTask,60000);
            dataRequested = true;
        }
    }

    @Override
    public void onTabPageScrollToHidden() {
        super.onTabPageScrollToHidden();
        LogUtils.d("QTabSMITPage", "QTabTVPage  >>>>  onTabPageScrollToHidden ------&&&&  !");
        // The video view is removed before the player stops and is released; resetting
        // dataRequested makes the next enter refresh the tiles again.
        detachVideoView();
        player.stopPlay();
        isPageShown = false;
        dataRequested = false;
        // Cancels the delayed video and refresh tasks still queued, so they do not run while the
        // page is hidden.
        handler.removeCallbacksAndMessages(null);
        player.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // attachVideoView dereferences channelContainer, so the child views must already exist
        // when resume arrives.
        attachVideoView();
        // Unlike scroll enter, resume does not clear handler first.
        handler.postDelayed(showVideoTask, 600);
        if(!dataRequested){
            refreshChannelItems();
            handler.postDelayed(periodicRefreshTask, 60000);
            dataRequested = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unlike hide, pause leaves handler tasks queued until onStop and does not touch
        // isPageShown.
        detachVideoView();
        player.stopPlay();
        player.release();
        dataRequested = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Drops every queued task, including any delayed video or refresh task that pause left
        // behind.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onClick(View view, int index) {
        switch (index) {
            case 0: {
                String channel;
                // Index 0 restarts the channel the player reports as current.
                if (player != null) {
                    channel = player.getCurrentChannelName();
                    LogUtils.d("QTabSMITPage", "Play currentChannelName is : " + channel);
                    player.playChannel(channel);
                }
                break;
            }
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // Indices 4 to 7 pass through the same size check, e.g. index 5 needs at least
                // five channels.
                if(index - 1 < ListUtils.getSize(recommendChannelInfos)){
                    // Click index minus 1 selects the channel. Entry 0 of the info list is the
                    // channel name, which is empty when no upcoming program was found.
                    String recommendChannelName = getChannelProgramInfo(recommendChannelInfos.get(index - 1).mPrograms).get(0);
                    LogUtils.d("QTabSMITPage", "Play recommendChannelName is : " + recommendChannelName);
                    if(recommendChannelName != null){
                        if (player != null) {
                            player.playChannel(recommendChannelName);
                        }
                    }
                }else{
                    // With no channel for the tile, a click on a recommendation goes to handleEmptyData.
                    HomeDataManager.getInstance().handleEmptyData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getIndexFromTabBarToUp() {
        // Moving up from the tab bar lands on index 0, the video container.
        return 0;
    }

    @Override
    public void setVisible(BaseTabPage.TabVisible vis) {
        // Forced visible unless GONE is requested, dongle support is off, or DongleManager
        // reports it is unavailable.
        if (vis == BaseTabPage.TabVisible.GONE
                || !ProjectManager.getInstance().getConfig().enableDognle()
                || !DongleManager.getInstance(mContext).isAttached()) {
            super.setVisible(vis);
        } else {
            super.setVisible(BaseTabPage.TabVisible.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("QTabSMITPage", "QTabTVPage  >>>>   onDestroy  @@@  !");
    }

    @Override
    public void onFailure(ImageRequest request, Exception exception) {
        // A failed tile picture is only logged; nothing on the tile is changed here.
        LogUtils.e("QTabSMITPage", " Picture failed to load ");
    }
    //推荐频道图片加载完成
    @Override
    public void onSuccess(ImageRequest request, Bitmap bitmap) {
        // Hands the request and bitmap to the UI thread, where ChannelImageLoadedTask runs with
        // them.
        runOnUiThread(new ChannelImageLoadedTask(this, request, bitmap));
    }

    private void attachVideoView() {
        // An old view that still has a parent is removed first, so repeated attaches leave a
        // single video view in the container.
        if (videoView != null && videoView.getParent() != null) {
            channelContainer.removeView(videoView);
        }
        videoView = new QVideoView(getContext());
        // The player gets the new view before the view is added to the container.
        player.setVideoView(videoView);
        channelContainer.addView(videoView);
    }

    private void detachVideoView() {
        channelContainer.removeView(videoView);
        // A null field lets the next attachVideoView skip the removal step.
        videoView = null;
    }
}
