/*
 * Abstract RelativeLayout base for the player's menu panel: it holds the current video and its
 * associated data, turns user choices (episode, recommended video, bit stream, skip head/tail)
 * into listener callbacks, fills scene menus with actions, and shows or hides itself. The usual
 * order is setVideo, then notifyDataFilled, then show(). setVideo clears old data and arms
 * pendingUpdate when the video changes. show() builds the views once through initView and, only
 * while pendingUpdate is armed, refreshes definitions and associated data before becoming visible.
 * Key events, DLNA events and scene actions restart a ten-second auto-hide message on
 * autoHideHandler, and hide() cancels it.
 */
package com.velreren.video.player.ui.layout;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.tv.client.plugin.player.AssociativeData;
import com.velreren.tv.client.plugin.player.BitStream;
import com.velreren.tv.client.plugin.player.IMovie;
import com.velreren.tv.client.plugin.player.OnUserBitStreamChangeListener;
import com.velreren.tv.client.plugin.player.OnUserSkipHeadTailChangeListener;
import com.velreren.tv.client.plugin.player.OnUserVideoChangeListener;
import com.velreren.tvapi.type.AlbumType;
import com.velreren.video.R;
import com.velreren.video.multiscreen.model.SceneMenu;
import com.velreren.video.player.PlayerActivity;
import com.velreren.video.player.toast.PlayerToast;
import com.velreren.video.utils.SourceType;
import com.velreren.video.player.lib.data.BitStreamList;
import com.velreren.video.player.lib.data.QiyiBitStream;
import com.velreren.video.player.lib.data.VideoItem;
import com.velreren.video.player.lib.event.DlnaKeyEvent;
import com.velreren.video.player.lib.ui.BottomPanelListener;
import com.velreren.video.player.lib.ui.PlayerMenuHost;
import com.velreren.video.player.ui.FocusedVideoInfo;
import com.velreren.video.player.ui.OnMenuPanelVisibilityChangeListener;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.utils.DetailLauncher;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayLauncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 主控制面板的抽象父类
 */
public abstract class AbsMenuPanel extends RelativeLayout implements PlayerMenuHost
{
    /**
     * Log tag shared by every debug and error line in this class.
     */
    private static final String TAG = "Player/Ui/AbsMenuPanel";

    /**
     * Static final, so it is read from the project config once when the class loads and is shared
     * by every panel; later config changes do not reach it.
     */
    protected static final boolean openAnimationEnabled = ProjectManager
            .getInstance().getConfig().isOpenAnimation();

    protected static final boolean offlineEnabled = ProjectManager.getInstance()
            .getConfig().isAddOffLine();

    protected static final boolean add2DTo3DEnabled = ProjectManager.getInstance()
            .getConfig().isAdd2DTo3D();

    /**
     * 数据是否已拉取
     */
    protected boolean dataFetched;

    /**
     * 数据是否已更新
     */
    protected boolean dataChanged;

    /**
     * 当前播放的视频信息
     */
    protected VideoItem currentVideo;

    /**
     * 视频相关数据信息
     */
    protected AssociativeData associativeData;

    /**
     * 是否需要更新面板数据
     */
    protected AtomicBoolean pendingUpdate = new AtomicBoolean(true);

    // listeners
    private OnUserVideoChangeListener videoChangeListener;
    /**
     * Each listener is optional; every notify method checks for null and silently drops the event
     * when none is set.
     */
    private OnUserBitStreamChangeListener bitStreamChangeListener;
    private OnUserSkipHeadTailChangeListener skipHeadTailListener;
    private BottomPanelListener bottomPanelListener;
    private OnMenuPanelVisibilityChangeListener menuPanelVisibilityListener;

    // status
    protected boolean enabled = false;
    /**
     * Becomes true after show() has called initView and is never reset here, so initView runs at
     * most once per panel.
     */
    protected boolean initialized = false;
    /**
     * Set to true by hide(); it starts as true because the panel begins hidden.
     */
    protected boolean hidden = true;

    /**
     * Starts empty and is replaced by the current video's stream list in fetchAndUpdateDefinitions
     * only when that list and the current stream are both valid.
     */
    protected List<QiyiBitStream> definitions = new ArrayList<QiyiBitStream>();

    /**
     * Used for resources, toasts and launching pages; the recommendation branches cast it to
     * Activity and finish it.
     */
    protected Context context;

    /**
     * 有关控制面板自动隐藏的消息处理类
     */
    protected AutoHideHandler autoHideHandler = new AutoHideHandler(this);

    /**
     * the constructor
     * 
     * @param context 上下文
     */
    public AbsMenuPanel(Context context)
    {
        // Views are not built here; initView is deferred until the first show() while the panel is
        // enabled.
        super(context);
        this.context = context;
    }

    /**
     * 设置视频切换的监听器
     * 
     * @param videoChangeListener 视频切换的监听器
     */
    public void setOnUserVideoChangeListener(OnUserVideoChangeListener videoChangeListener)
    {
        // Replaces any earlier listener; passing null turns the video-change callbacks off.
        this.videoChangeListener = videoChangeListener;
    }

    /**
     * 通知视频集数的变化
     * 
     * @param episodeIndex 集数索引
     */
    protected void notifyVideoChange(int episodeIndex)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "notifyVideoChange(" + episodeIndex + ")");
        }
        // Without a listener nothing happens; without associated data only an error is logged and
        // no callback is made.
        if (null != videoChangeListener)
        {
            if (null != associativeData)
            {
                // Linear search for the first item whose play order equals episodeIndex; if no
                // item matches, the listener is called with null.
                IMovie video = null;
                for (IMovie v : associativeData.getList())
                {
                    if (v.getPlayOrder() == episodeIndex)
                    {
                        video = v;
                        break;
                    }
                }
                videoChangeListener.onVideoChange(this, video);
            }
            else
            {
                LogUtils.e(TAG, "null == mAssociativeData");
            }
        }
    }

    /**
     * 通知视频集数的变化
     * 
     * @param videoItem 视频信息的实体类
     */
    protected void notifyVideoChange(VideoItem videoItem)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "notifyVwwideoChange(" + videoItem + ") videoChangeListener: "
                    + videoChangeListener);
        }
        // Clicks in a recommendation list go through handleRecommendation, which may launch
        // another page, instead of straight to the listener.
        if (associativeData != null
                && associativeData.getType() == AssociativeData.AssociativeType.RECOMMENDATION)
        {
            // 推荐点击
            handleRecommendation(videoItem, "rec");
        }
        else if (null != videoChangeListener)
        {
            videoChangeListener.onVideoChange(this, videoItem);
        }
    }

    /**
     * 推荐点击逻辑
     * 
     * @param videoItem 被点击的视频
     * @param from 来源
     */
    private void handleRecommendation(VideoItem videoItem, String from)
    {
        // Opens the detail page only when config does not force direct play for this source type,
        // a detail page exists and the item cannot be played. The detail and launch branches cast
        // context to Activity and finish it, so the panel's context must be an Activity.
        if (!ProjectManager.getInstance().getConfig()
                .isPlayDirectlyWhenClickGuessYouLike(videoItem.getPlaySource().getSourceType())
                && videoItem.isDetailAvailable() && !videoItem.isPlayable())
        {
            // 打开详情页
            if (LogUtils.mIsDebug) {
                // This branch needs a detail page and an unplayable item, and applies only when
                // the config does not force direct play for this source type.
                LogUtils.d(TAG, "recommendationPlay() open detail!");
            }
            // The detail page takes over, so the hosting activity is finished right after the
            // launch.
            DetailLauncher.launch(context, videoItem.getAlbum(), from, "rec");
            ((Activity)context).finish();

        } else if (videoItem.isPlayable())
        {
            // 判断视频类型
            if (videoItem.getAlbum().getType() == AlbumType.VIDEO)
            {
                // Switches in place only inside PlayerActivity while the current playback is not
                // live; otherwise a new play page is started and this one is finished.
                // currentVideo must be non-null here.
                if (context instanceof PlayerActivity
                        && currentVideo.getPlaySource().getSourceType() != SourceType.LIVE)
                {
                    if (null != videoChangeListener)
                    {
                        videoChangeListener.onVideoChange(this, videoItem);
                    }
                }
                else
                {
                    // 启动播放页
                    PlayLauncher.launch(context, videoItem.getAlbum(), from, "rec");
                    ((Activity)context).finish();
                }
            }
            else if (videoItem.getAlbum().getType() == AlbumType.ALBUM)
            {
                // An item of album type opens the detail page of its parent album, positioned at
                // this item, and then finishes the current activity.
                DetailLauncher.launchForEpisode(context, videoItem.getParentAlbum(), from,
                        videoItem.getAlbum(), null, "rec");
                ((Activity)context).finish();
            }
         }else
        {
            // 当前是直播播放而所选视频不是直播时, 启动新的播放页
            if (currentVideo.getPlaySource().getSourceType() == SourceType.LIVE
                    && videoItem.getAlbum().isLive != 1)
            {
                // Reached for unplayable items when direct play is configured or no detail page
                // exists; leaving live playback for an album whose isLive is not 1 needs a fresh
                // play page.
                PlayLauncher.launch(context, videoItem.getAlbum(), from, "rec");
                ((Activity)context).finish();
            }
            else
            {
                // 直接切换视频进行播放
                if (null != videoChangeListener)
                {
                    videoChangeListener.onVideoChange(this, videoItem);
                }
            }
        }
    }

    /**
     * 设置码流切换监听器
     * 
     * @param listener BitStream切换监听器
     */
    public void setOnUserBitStreamChangeListener(OnUserBitStreamChangeListener listener)
    {
        // Replaces any earlier listener; switchDefinition is the only caller of
        // notifyBitStreamChange here.
        bitStreamChangeListener = listener;
    }

    /**
     * 通知码流切换
     * 
     * @param bitStream 码流信息的实体类
     */
    protected void notifyBitStreamChange(BitStream bitStream)
    {
        // Called from switchDefinition only when the chosen stream differs from the current one.
        if (bitStreamChangeListener != null)
        {
            bitStreamChangeListener.onBitStreamChange(this, bitStream);
        }
    }

    /**
     * 设置片头片尾改变监听器
     * 
     * @param skipHeadTailListener 片头片尾改变监听器
     */
    public void setOnUserSkipHeaderTailChangeListener(
            OnUserSkipHeadTailChangeListener skipHeadTailListener)
    {
        // Replaces any earlier listener; switchSkipChoices calls notifySkipHeadAndTail after it
        // persists the choice.
        this.skipHeadTailListener = skipHeadTailListener;
    }

    /**
     * 通知片头片尾设置的改变
     * 
     * @param skip 是否跳过片头片尾
     */
    protected void notifySkipHeadAndTail(boolean skip)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "notifySkipHeadAndTail(" + skip + ") mSkipHeadTailListener="
                    + skipHeadTailListener);
        }
        if (skipHeadTailListener != null)
        {
            // The listener receives this panel as the source, together with the new skip flag.
            skipHeadTailListener.onSkipChange(this, skip);
        }
    }

    /**
     * 设置底部面板监听器
     * 
     * @param bottomPanelListener 底部面板监听器
     */
    public void setBottomPanelListener(BottomPanelListener bottomPanelListener)
    {
        // One listener receives the shown, clicked and list-shown events from the bottom part of
        // the panel.
        this.bottomPanelListener = bottomPanelListener;
    }

    /**
     * 通知底部面板监听器面板已显示
     */
    protected void notifyBottomPanelShown()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "notifyBottomPanelShown()");
        }
        if (bottomPanelListener != null)
        {
            // Called by subclasses; the base class never triggers it on its own.
            bottomPanelListener.onBottomPanelShown();
        }
    }

    /**
     * 通知底部面板监听器相关视频被点击
     * 
     * @param videos 视频信息的集合
     * @param associativeType 相关联的视频类型
     * @param associativeCurrentNumber 当前播放影片关联视频的索引
     * @param currentEpisodeIndex 当前播放的集数索引
     * @param focusedVideoIndex 视频列表的聚焦位置
     */
    protected void notifyAssociativesClicked(List<IMovie> videos,
            AssociativeData.AssociativeType associativeType, int associativeCurrentNumber,
            int currentEpisodeIndex, int focusedVideoIndex)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "notifyAssociativesClicked");
        }
        if (bottomPanelListener != null)
        {
            // Passes the whole list plus the current-number, episode and focus indices so the
            // listener can work out which item was clicked.
            bottomPanelListener.onAssociativesClicked(videos, associativeType, associativeCurrentNumber, currentEpisodeIndex, focusedVideoIndex);
        }
    }

    /**
     * 通知底部面板监听器相关视频被点击
     * 
     * @param index 当前位置索引
     */
    protected void notifyAssociativesClicked(int index)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "notifyAssociativesClicked");
        }
        if (bottomPanelListener != null)
        {
            // Index-only variant, for callers that already know the clicked position.
            bottomPanelListener.onAssociativeClicked(index);
        }
    }

    /**
     * 通知底部面板监听器相关视频已显示
     * 
     * @param videos 视频信息的集合
     * @param associativeType 相关联的视频类型
     * @param associativeCurrentNumber 当前播放影片关联视频的索引
     * @param currentEpisodeIndex 当前播放的集数索引
     */
    protected void notifyAssociativesShown(List<IMovie> videos,
            AssociativeData.AssociativeType associativeType, int associativeCurrentNumber,
            int currentEpisodeIndex)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "notifyAssociativesShown");
        }
        if (bottomPanelListener != null)
        {
            // Same data as the click variant but without a focus index, since nothing has been
            // chosen yet.
            bottomPanelListener.onAssociativesShown(videos, associativeType,
                    associativeCurrentNumber, currentEpisodeIndex);
        }
    }

    /**
     * 设置控制面板显示或者隐藏时的监听器
     * 
     * @param listener 监听器
     */
    public void setMenuPanelVisibilityListener(OnMenuPanelVisibilityChangeListener listener)
    {
        // Receives true from show() and false from hide().
        menuPanelVisibilityListener = listener;
    }

    /**
     * 通知控制面板显示或者隐藏的监听器
     * 
     * @param visible 是否显示
     */
    protected void notifyVisibilityChange(boolean visible)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "notifyVisibilityChange(" + visible + ")");
        }
        if (menuPanelVisibilityListener != null)
        {
            // show() sends this after the panel is visible; hide() sends it only when visibility
            // actually changes to GONE.
            menuPanelVisibilityListener.onVisibilityChange(visible);
        }
    }

    /**
     * 向面板中填充数据
     * 
     * @param data 相关联的影片相关信息
     */
    public void notifyDataFilled(AssociativeData data)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, ">> notifyDataFilled(" + data + ")");
        }
        // The old fetched flag is kept first because the change test below needs to know whether
        // any data had arrived before this call.
        boolean fetched = dataFetched;
        dataFetched = true;

        // dataChanged is false only when data had already been fetched and the new value is the
        // same object or equal to the old one. The first call always yields true; a second call
        // with equal data yields false; null after an earlier null yields false.
        dataChanged = !(fetched && (data == associativeData || data != null && data
                .equals(associativeData)));

        // The data is always kept. A visible panel shows it at once, a hidden one when show()
        // next refreshes the panel.
        associativeData = data;
        // isShown is overridden to test only this view's own visibility.
        if (this.isShown())
        {
            updateAssociativeData();
        }
    }

    /**
     * 更新相关联的视频信息
     */
    private void updateAssociativeData()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, ">> updateAssociativeData: data=" + associativeData);
        }
        // Without a current video neither hook runs, not even the pending one.
        if (currentVideo == null)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.e(TAG, "updateAssociativeData: video is null!");
            }
            return;
        }

        // dataFetched is cleared by setVideo and set only by notifyDataFilled, so subclasses can
        // show a waiting state in between.
        if (!dataFetched)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, "updateAssociativeData: data not fetched yet...");
            }
            onAssociativeDataPending();
            return;
        }

        // Data that has arrived may still be null; onAssociativeDataReady must accept a null
        // associativeData.
        onAssociativeDataReady();
    }

    /**
     * 相关联的数据尚未拉取时调用
     */
    protected void onAssociativeDataPending()
    {

    }

    /**
     * 相关联的数据已拉取时调用
     */
    protected void onAssociativeDataReady()
    {

    }

    /**
     * 获取选中的视频信息的实体类
     * 
     * @return 被选中的视频信息的实体类
     */
    public abstract FocusedVideoInfo getFocusedVideo();

    /**
     * A null video is ignored and the previous video stays current.
     */
    public void setVideo(VideoItem video)
    {
        if (video == null)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, "setVideo, video is null, return");
            }
            return;
        }
        VideoItem oldVideo = currentVideo;
        // The new object always replaces the old one, even for the same video; the cached data is
        // cleared only when isSameVideo reports a different video.
        currentVideo = video;
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "setVideo: oldVideo=" + oldVideo + ", new video=" + currentVideo);
        }
        if (!video.isSameVideo(oldVideo))
        {
            dataFetched = false;
            dataChanged = false;
            associativeData = null;
            // Arms the refresh so the next show() reloads definitions and associated data for the
            // new video.
            pendingUpdate.set(true);
        }
    }

    /**
     * Restarts auto-hide first, so the panel stays up while a scene menu is being built; bit
     * stream actions are added before episode actions.
     */
    public void onGetSceneAction(SceneMenu sceneMenu)
    {
        // reset control panel's hide time
        resetAutoHide();

        LogUtils.d(TAG, "onGetSceneAction() mCurrentVideo=" + currentVideo);
        if (currentVideo == null)
        {
            return;
        }
        addBitStreamActions(sceneMenu);
        addEpisodeActions(sceneMenu);
    }

    protected void addEpisodeActions(SceneMenu sceneMenu)
    {
        // The subclass hook runs only while the panel is visible, before any episode action is
        // added.
        boolean shown = isShown();
        if (shown)
        {
            onSceneActionsShown(sceneMenu);
        }
        Resources resources = context.getResources();
        // Episode indices are 0-based while the spoken titles are 1-based: with a count of 3 the
        // actions get indices 0, 1 and 2 and titles for episodes 1, 2 and 3.
        int episodeCount = currentVideo.getEpisodeCount();
        int curretntEpisodeIndex = currentVideo.getEpisodeIndex();
        if (currentVideo.isSeries())
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, "onGetSceneAction: episode count=" + episodeCount
                        + ", current episode index=" + curretntEpisodeIndex);
            }
            // episode select and episode range
            for (int i = 0; i < episodeCount; ++i)
            {
                int episodeNumber = i + 1;
                EpisodeSelectAction episodeAction = new EpisodeSelectAction(this, i,
                        curretntEpisodeIndex, resources);
                String title = resources.getString(R.string.menu_episode_list_item_select,
                        episodeNumber);
                if (LogUtils.mIsDebug)
                {
                    LogUtils.i(TAG, "onGetSceneAction: nth episode string=" + title);
                }
                sceneMenu.addIndexedAction(title, episodeAction);
            }
            // episode search
            EpisodeSearchAction prevAction = new EpisodeSearchAction(this, currentVideo,
                    curretntEpisodeIndex, episodeCount, EpisodeSearchDirection.PREV);
            // Both search actions get the same current index and count and differ only in
            // direction.
            EpisodeSearchAction nextAction = new EpisodeSearchAction(this, currentVideo,
                    curretntEpisodeIndex, episodeCount, EpisodeSearchDirection.NEXT);
            sceneMenu.addAction(resources.getString(R.string.menu_episode_search_pre), prevAction);
            sceneMenu.addAction(resources.getString(R.string.menu_episode_search_next), nextAction);

            EpisodeRangeAction rangeAction = new EpisodeRangeAction(this, episodeCount,
                    curretntEpisodeIndex, resources);
            sceneMenu.addAction(resources.getString(R.string.menu_episode_range_select), rangeAction);

        }
        else
        {
            // no episodes
            String noEpisodeRadioText = resources.getString(R.string.menu_episode_search_pre);
            // For videos that are not series, the previous-search, next-search and range phrases
            // are still registered but all map to one NoEpisodeAction.
            String searchNextText = resources.getString(R.string.menu_episode_search_next);
            String rangeSelectText = resources.getString(R.string.menu_episode_range_select);
            NoEpisodeAction noEpisodeAction = new NoEpisodeAction(this);
            sceneMenu.addAction(noEpisodeRadioText, noEpisodeAction);
            sceneMenu.addAction(searchNextText, noEpisodeAction);
            sceneMenu.addAction(rangeSelectText, noEpisodeAction);
        }
    }

    /**
     * Adds every stream in allStreams, whether or not the current video offers it;
     * switchDefinition later rejects streams that are missing from the video's list.
     */
    protected void addBitStreamActions(SceneMenu sceneMenu)
    {
        // choose bitStream
        for (QiyiBitStream stream : QiyiBitStream.allStreams)
        {
            BitStreamSelectAction defAction = new BitStreamSelectAction(this, stream);
            sceneMenu.addAction(stream.getDisplayName(context), defAction);
        }
        // select types
        SceneAction actionTypeAction = new SceneAction(this);
        Resources r = context.getResources();
        sceneMenu.addAction(r.getString(R.string.menu_util_checks_mode_2d), actionTypeAction);
        sceneMenu.addAction(r.getString(R.string.menu_util_checks_mode_3d), actionTypeAction);
        sceneMenu.addAction(r.getString(R.string.menu_util_checks_mode_3d_he), actionTypeAction);
        sceneMenu.addAction(r.getString(R.string.menu_util_checks_mode_3d_leftRight), actionTypeAction);
        // skip header and tail
        SceneSkipAction skipChoicesAction = new SceneSkipAction(this);
        sceneMenu.addAction(r.getString(R.string.menu_util_skipHeaderTail_open), skipChoicesAction);
        sceneMenu.addAction(r.getString(R.string.menu_util_skipHead_open), skipChoicesAction);
        sceneMenu.addAction(r.getString(R.string.menu_util_skipTail_open), skipChoicesAction);
        sceneMenu.addAction(r.getString(R.string.menu_util_skipHeaderTail_close), skipChoicesAction);
        sceneMenu.addAction(r.getString(R.string.menu_util_skipHead_close), skipChoicesAction);
        sceneMenu.addAction(r.getString(R.string.menu_util_skipTail_close), skipChoicesAction);
    }

    /**
     * Returns true when the stream is in the current video's list. Example with list [A,B,C] and
     * current B: choosing C gives newIndex 2 and oldIndex 1, so the listener and
     * onDefinitionSwitched(2) run; choosing B only shows a toast; choosing D gives -1 and returns
     * false.
     */
    protected boolean switchDefinition(QiyiBitStream newDefinition)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "switchDefinition: " + newDefinition);
        }
        boolean success = false;
        if (currentVideo != null && newDefinition != null)
        {
            List<QiyiBitStream> list = currentVideo.getBitStreamList().getBitStreams();
            // indexOf matches by equals, so a stream from allStreams finds the equal entry in the
            // video's list.
            int newIndex = list.indexOf(newDefinition);
            int oldIndex = list.indexOf(currentVideo.getCurrentBitStream());
            if (newIndex == -1)
            {
                if (LogUtils.mIsDebug)
                {
                    LogUtils.w(TAG, "switchDefinition: new def {"
                            + newDefinition.getDisplayName(context)
                            + "} not available for current video {" + currentVideo.getTitle() + "}");
                }
            }
            else if (newIndex == oldIndex)
            {
                success = true;

                if (LogUtils.mIsDebug)
                {
                    LogUtils.w(TAG, "switchDefinition: same definition selected again: "
                            + newDefinition.getDisplayName(context));
                }
                // Choosing the same stream again shows its name as a toast but does not notify the
                // listener.
                QiyiBitStream selectedDefinintion = list.get(newIndex);
                String message = selectedDefinintion.getDisplayName(context);
                PlayerToast.show(context, message);
            }
            else
            {
                success = true;
                // The default stream type is written only when it differs, so the next video
                // starts with the last choice.
                if (ProjectManager.getInstance().getConfig().getDefaultStreamType() != newDefinition
                        .getValue())
                {
                    // save default stream type
                    ProjectManager.getInstance().getConfig()
                            .setDefaultStreamType(newDefinition.getValue());
                }

                // The listener is told first; the subclass hook then updates the display with the
                // index in the video's list.
                notifyBitStreamChange(newDefinition);
                onDefinitionSwitched(newIndex);
            }
        }
        return success;
    }

    protected void switchSkipChoices(boolean skip)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "switchSkipChoices: " + skip);
        }
        // Persists the choice before telling the listener and the subclass, so both see the stored
        // setting.
        ProjectManager.getInstance().getConfig().setSkipVideoHeaderAndTail(skip);
        notifySkipHeadAndTail(skip);
        onSkipChoicesSwitched(skip);
    }

    /**
     * 透传Key事件
     * 
     * @param dke 用于传递DLNA KEY事件的实体类
     * @param key DLNA KEY事件的枚举值
     * @return true：事件消费 false：事件未被消费
     */
    public boolean handleDlnaKeyEvent(DlnaKeyEvent dke, MSMessage.KeyKind key)
    {
        // Restarts auto-hide but consumes nothing by default; subclasses that handle keys override
        // this.
        resetAutoHide();
        return false;
    }

    protected abstract void initView(Context context);

    /**
     * Receives the video's full stream list and its current stream, both non-null and the list
     * non-empty.
     */
    protected abstract void updateDefinitions(List<QiyiBitStream> definitions, QiyiBitStream currentDef);

    protected void onDefinitionSwitched(int newIndex)
    {

    }

    protected void onSkipChoicesSwitched(boolean skip)
    {

    }

    protected void onSceneActionsShown(SceneMenu sceneMenu)
    {

    }

    protected abstract void onShowPanel();

    protected abstract void onAfterShow();

    /**
     * Unlike View.isShown, ancestor visibility is ignored; only this view's own VISIBLE state
     * counts.
     */
    @Override
    public boolean isShown()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "isShown() visibility=" + getVisibility());
        }
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Disabling hides the panel first; while disabled, show() returns at once.
     */
    public void setPanelEnabled(boolean val)
    {
        if (!val)
        {
            hide();
        }
        enabled = val;
    }

    /**
     * Final, so subclasses cannot change the order: init once, refresh if armed, make visible,
     * notify, then onShowPanel and onAfterShow.
     */
    public final void show()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.i(TAG, ">> show: enabled=" + enabled + ", inited=" + initialized);
        }
        if (!enabled)
        {
            return;
        }
        if (!initialized)
        {
            initView(context);
            initialized = true;
        }

        // getAndSet(false) takes the flag in one atomic step, so the refresh runs once per arming
        // and later shows reuse the loaded data.
        if (pendingUpdate.getAndSet(false))
        {
            onBeforeShow();
            fetchAndUpdateDefinitions();
            updateAssociativeData();
        }
        // Visibility is set before the listener and the subclass hooks run, so their isShown()
        // calls return true.
        setVisibility(View.VISIBLE);
        notifyVisibilityChange(true);

        onShowPanel();

        if (LogUtils.mIsDebug)
        {
            LogUtils.i(TAG, "<< show");
        }
        onAfterShow();
    }

    /**
     * Repeated calls are cheap; the listener and timer work run only when the panel is not already
     * GONE.
     */
    public void hide()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.i(TAG, "hide");
        }
        hidden = true;
        if (getVisibility() != View.GONE)
        {
            // Cancels any pending auto-hide message with code 1, the same code that resetAutoHide
            // posts.
            setVisibility(View.GONE);
            notifyVisibilityChange(false);
            // 取消自动隐藏消息
            autoHideHandler.removeMessages(1);
        }
    }

    protected void onBeforeShow()
    {

    }

    /**
     * Skips without touching the stored definitions when the video is missing, its list is null or
     * empty, or it has no current stream.
     */
    private void fetchAndUpdateDefinitions()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, ">> fetchAndUpdateDefinitions: current video=" + currentVideo);
        }
        if (currentVideo == null)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.w(TAG, "<< fetchAndUpdateDefinitions: video is not ready!");
            }
            return;
        }

        BitStreamList defList = currentVideo.getBitStreamList();
        QiyiBitStream currDef = currentVideo.getCurrentBitStream();

        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "fetchAndUpdateDefinitions: def List=" + defList);
        }
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "fetchAndUpdateDefinitions: currentDef=" + currDef);
        }
        if (defList == null || defList.isEmpty() || currDef == null)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.w(TAG, "<< fetchAndUpdateDefinitions: definition data is invalid!");
            }
            return;
        }

        // Keeps the list object returned by the video's BitStreamList in the definitions field.
        definitions = defList.getBitStreams();
        updateDefinitions(definitions, currDef);
    }

    /**
     * 拦截分发事件（按键事件）
     * 
     * @param event 接收到的事件
     * @return true：事件消费 false：事件未被消费
     * 
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        // Any key that passes through the panel restarts the auto-hide timer before normal
        // dispatch.
        resetAutoHide();
        return super.dispatchKeyEvent(event);
    }

    /**
     * Turns the 1-based episode order of each trailer into a 0-based index (order 5 becomes 4);
     * null entries are skipped, and null or empty input gives an empty list, never null.
     */
    protected static ArrayList<Integer> getTrailerIndices(List<VideoItem> episodes)
    {
        ArrayList<Integer> trailerList = new ArrayList<Integer>();
        if (episodes != null && !episodes.isEmpty())
        {
            for (VideoItem episodeItem : episodes)
            {
                if (episodeItem == null)
                {
                    if (LogUtils.mIsDebug)
                    {
                        LogUtils.e(TAG, "getTrailersList: episodeItem is null");
                    }
                    continue;
                }
                if (episodeItem.isTrailer())
                {
                    trailerList.add(episodeItem.getEpisodeInfo().order - 1);
                }
            }
        }
        else
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.e(TAG, "getTrailersList: episodes is null or empty");
            }
        }
        return trailerList;
    }

    /**
     * Same 1-based to 0-based conversion as getTrailerIndices, chosen by the album's VIP flag;
     * null or empty input gives an empty list.
     */
    protected static ArrayList<Integer> getVipIndices(List<VideoItem> episodes)
    {
        ArrayList<Integer> result = new ArrayList<Integer>();
        if (ListUtils.isEmpty(episodes))
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.e(TAG, "getVipIndicesList: episodes is null or empty");
            }
            return result;
        }
        for (VideoItem episodeItem : episodes)
        {
            if (episodeItem == null)
            {
                if (LogUtils.mIsDebug)
                {
                    LogUtils.e(TAG, "getVipIndicesList: episodeItem is null");
                }
                continue;
            }
            if (episodeItem.getAlbum().isVipVideo())
            {
                result.add(episodeItem.getEpisodeInfo().order - 1);
            }
        }
        return result;
    }

    /**
     * 获取剧集索引到看点文字的映射
     * 
     * @param episodes 剧集视频集合数据
     * @return 索引到看点文字的映射, 剧集为空时返回null
     */
    protected static HashMap<Integer, String> getFocusWords(List<VideoItem> episodes)
    {
        // Unlike the two index helpers, this returns null for null or empty input, so callers must
        // check for it.
        HashMap<Integer, String> oneWords = null;
        if (episodes != null && !episodes.isEmpty())
        {
            oneWords = new HashMap<Integer, String>();
            // Loops over a copy of the list; when two episodes share an order, the later focus
            // text overwrites the earlier one in the map.
            ArrayList<VideoItem> tmpEpisodes = new ArrayList<VideoItem>(episodes);
            for (VideoItem episode : tmpEpisodes)
            {
                if (episode == null)
                {
                    if (LogUtils.mIsDebug)
                    {
                        LogUtils.e(TAG, "episodeItem is null");
                    }
                    continue;
                }
                oneWords.put(episode.getEpisodeInfo().order - 1, episode.getEpisodeInfo().focus);
            }
        }
        else
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.e(TAG, "getOneWordList episodes is null or empty");
            }
        }
        return oneWords;
    }

    /**
     * 重置自动隐藏消息, 10秒无操作后自动隐藏
     */
    protected void resetAutoHide()
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "startAction");
        }
        // Removing first leaves exactly one pending message with code 1, due 10000 ms (ten
        // seconds) after the latest activity.
        autoHideHandler.removeMessages(1);
        autoHideHandler.sendEmptyMessageDelayed(1, 10000L);
    }

    /**
     * 自动隐藏
     */
    protected void onAutoHide()
    {
        // Auto-hide goes through the normal hide path, so the listener is notified as for a manual
        // hide.
        hide();
    }
}
