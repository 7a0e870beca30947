/*
 * Builds a home-screen tab of seven carousel channel tiles plus one preview tile, and plays the
 * chosen live channel in a small player window laid over that preview tile, switching it to full
 * screen on click. getNewData copies the channel list from QCarouselDataRequest into carouselItems
 * and carouselChannels, and startPlayChannel either creates the player the first time or switches
 * its channel afterwards. Lifecycle, scroll and click callbacks mostly post numbered messages to
 * messageHandler, whose HandlerCallback does the work later on the main thread, so pending
 * messages of a kind are removed before a new one is sent. Key, phone-sync and DLNA events reach
 * the player or playerHelper only once a player exists.
 */
package com.velreren.video.ui.home.adapter.v31;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.multiscreen.sync.MultiEvent;
import com.velreren.multiscreen.sync.MultiKeyEvent;
import com.velreren.multiscreen.sync.MultiPhoneSyncEvent;
import com.velreren.multiscreen.sync.MultiPlayEvent;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.model.ChannelCarousel;
import com.velreren.video.R;
import com.velreren.video.player.PlayerFactory;
import com.velreren.video.player.PlayerHelper;
import com.velreren.video.player.PlayerWindowParams;
import com.velreren.video.player.QiyiVideoPlayer;
import com.velreren.video.player.QiyiVideoPlayer.ScreenMode;
import com.velreren.video.player.lib.event.DlnaKeyEvent;
import com.velreren.video.player.ui.VideoStateListener;
import com.velreren.video.project.AppConfigProvider;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.startup.StartupManager;
import com.velreren.video.ui.home.controller.HomeDataManager;
import com.velreren.video.ui.home.request.model.HomeItemModel;
import com.velreren.video.ui.home.request.v31.QCarouselDataRequest;
import com.velreren.video.ui.home.utils.DimenUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayParams;
import com.velreren.video.utils.SourceType;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.utils.ThreadUtils;
import com.velreren.video.utils.ViewScaleUtils;
import com.velreren.video.widget.TagIWatchView;
import com.velreren.video.widget.metro.adapter.BaseTabPage;
import com.velreren.video.widget.metro.model.QTabInfo;
import com.velreren.video.widget.view.GifView;

import java.util.ArrayList;
import java.util.List;

public class QTabCarouselPage extends QTabPage
{
    private static final String TAG = "Home/CarouselPage";

    private QiyiVideoPlayer player; //视频播放器
    /**
     * Handed to PlayerFactory when the player is created, then used to route phone-sync, play, key
     * and DLNA events to that player.
     */
    private PlayerHelper playerHelper = new PlayerHelper();
    private RelativeLayout.LayoutParams playerLayoutParams;
    private RelativeLayout playerContainer;

    private final QCarouselDataRequest carouselDataRequest = QCarouselDataRequest.getInstance();
    /**
     * Tile slot (0 to 6) of the playing channel; refresh and start messages carry it in arg1, and
     * findChannelIndex keeps it within 0..6.
     */
    int currentIndex = 0; //当前第多少

    // 数据模块
    // 原始数据数组
    List<ChannelCarousel> carouselChannels = new ArrayList<ChannelCarousel>();
    /**
     * Positions 0 to 6 hold the channel tiles and position 7 holds tagWatchView, matching the
     * index values onClick and sendPingBack receive.
     */
    List<View> channelViews;
    /**轮播的频道数据源*/
    private List<HomeItemModel> carouselItems = new ArrayList<HomeItemModel>();

    //view逻辑
    /**轮播图片*/
    ImageView tagImageView;
    /**
     * Preview tile; its on-screen bounds decide the size and position of the small player window.
     */
    TagIWatchView tagWatchView;
    // 频道默认图片
    Drawable defaultImage;
    // 当前正在播放的频道详情
    ChannelCarousel currentChannel;

    /**判断是否是小窗还是全屏*/
    ScreenMode screenMode = ScreenMode.WINDOWED;

    /**播放器是否已经创建*/
    private boolean isPlayerCreated = false;

    /**播放状态*/
    PlayStatus playStatus = PlayStatus.IDLE;;
    // 当前是否有新数据
    boolean hasCarouselData = false;

    // 数字颜色
    int unfocusColor = 0xffa1a1a1;
    /**
     * Read from resources in both constructors; used for the playing tile's text when that tile is
     * not focused.
     */
    int focusColor;

    /**
     * onResume clears it; while true, startPlayChannel does not create a new player.
     */
    private boolean isPaused = false;

    /**
     * Both constructors set the same tab tag and focus colour, so either entry path gives the same
     * page setup.
     */
    public QTabCarouselPage(Context context, QTabInfo qTabInfo)
    {
        super(context, qTabInfo);
        mQtcurl = "tab_carousel";
        focusColor = context.getResources().getColor(R.color.color_green_home_ca);
    }

    public QTabCarouselPage(Context context, String tabCode)
    {
        super(context, tabCode);
        mQtcurl = "tab_carousel";
        focusColor = context.getResources().getColor(R.color.color_green_home_ca);
    }

    @Override
    protected void generateChildViewForIndex()
    {
        // A single null entry is registered as this page's voice keyword list.
        mVoiceKeyWords = new ArrayList<List<String>>();
        mVoiceKeyWords.add(null);
        channelViews = new ArrayList<View>();
        // The tile count 7 is also written as a literal in findChannelIndex, showPlayingGif,
        // hideGifAt, disableFocus, enableFocus and onClick, so changing it means changing those
        // too.
        int count = 7;
        for (int i = 0; i < count; i++) {
            View view = getViewFromXml(R.layout.carousel_channel_tag_layout_copy);
            view.setFocusable(true);
            view.setOnFocusChangeListener(itemFocusListener);
            TextView primaryText = (TextView) view.findViewById(R.id.carousel_tag_name);
            TextView secondaryText = (TextView) view.findViewById(R.id.carousel_tag_index);
            // The holder lets highlightIndex reach both text views and lets the focus listener
            // know the tile index without another lookup.
            ChannelTagHolder tag = new ChannelTagHolder(this);
            tag.secondaryText = secondaryText;
            tag.primaryText = primaryText;
            tag.index = i;
            view.setTag(tag);
            channelViews.add(view);
            bindView(view, i, true);
        }
        tagWatchView = new TagIWatchView(mContext);
        tagWatchView.setOnFocusChangeListener(tagFocusListener);
        tagImageView = tagWatchView.getImageView();
        // Added after the loop so the preview tile sits at position 7, the index onClick treats as
        // the player window.
        channelViews.add(tagWatchView);
        bindView(tagWatchView, count, false);
    }

    private View.OnFocusChangeListener tagFocusListener = new TagFocusChangeListener(this);

    /**
     * 图标的焦点监听
     */
    private View.OnFocusChangeListener itemFocusListener = new ItemFocusChangeListener(this);

    /**
     * 显示默认图片
     */
    @Override
    protected void showDefaultImage()
    {
        // Loading the default image touches views, so it is posted to the UI thread.
        runOnUiThread(new DefaultImageRunnable(this));
    }

    /**
     * 获取真正的数据
     */
    @Override
    protected boolean getNewData()
    {

        // Returns true only when the request yields a non-empty list; on an empty list the
        // previous items are kept, but hasCarouselData becomes false.
        boolean hasData;
        List<HomeItemModel> items = carouselDataRequest.getCarouselChannelList();
        if (!ListUtils.isEmpty(items))
        {
            hasCarouselData = true;
            LogUtils.d(TAG, "fetch carousel channel size = " + items.size());
            carouselItems.clear();
            carouselItems.addAll(items);
            carouselChannels.clear();
            for(HomeItemModel item : items)
            {
                // Every item's payload is cast to ChannelCarousel; an item with another payload
                // type would throw ClassCastException here.
                ChannelCarousel tempChannelCarousel = (ChannelCarousel) item.getImpData();
                carouselChannels.add(tempChannelCarousel);
            }
            // The first channel is chosen only when nothing is playing yet, so a data refresh does
            // not change the channel already on screen.
            if (currentChannel == null)
            {
                setCurrentChannel(carouselChannels.get(0));
            }
            LogUtils.d(TAG, "carousel channel updated current play info = " + currentChannel);
            hasData = true;
        } else
        {
            hasCarouselData = false;
            hasData = false;
        }
        return hasData;
    }

    //数据逻辑.
    private synchronized void setCurrentChannel(ChannelCarousel mCurrentChannelInfo)
    {
        this.currentChannel = mCurrentChannelInfo;
    }

    @Override
    protected int getTileWidth()
    {
        return (int) DimenUtils.getDimension(mContext, R.dimen.carousel_datetime_button_width);
    }

    @Override
    protected int getTileHeight()
    {
        return (int) DimenUtils.getDimension(mContext, R.dimen.carousel_datetime_button_height);
    }

    @Override
    protected void showImageByNewData()
    {
        //生成image
        if(! ListUtils.isEmpty(carouselChannels))
        {
            runOnUiThread(new CarouselImageRunnable(this));
        }
    }

    /**
     * Left-pads a one-character string with a zero: "7" gives "07", "12" stays "12", and null or
     * "" gives "".
     */
    String padToTwoDigits(String number)
    {
        String start = "";
        if (!TextUtils.isEmpty(number))
        {
            if(number.length() == 1)
            {
                start = "0";
            }
            start += number;
        }
        return start;
    }

    //Player逻辑. 样式逻辑.
    final void findPlayerContainer()
    {
        // Looked up lazily and only once; if the root container is not yet available the field
        // stays null and a later call retries.
        if (playerContainer == null)
        {
            View view = getRootContainer();
            if (view != null)
            {
                playerContainer = (RelativeLayout) view.findViewById(R.id.carousel_player_container);
            }
        }
    }

    /**
     * Fits the player inside the preview tile minus the border offset on every side: a 400x225
     * tile at (100,50) with offset 5 gives a 390x215 window at margins (105,55).
     */
    private void updatePlayerLayout(int screenMode)
    {
        int[] location = new int[2];
        tagWatchView.getLocationOnScreen(location);
        int offset = getBorderOffset();
        int playerWidth = tagWatchView.getWidth() - 2 * offset;
        int playerHeight = tagWatchView.getHeight() - 2 * offset;
        playerLayoutParams = new RelativeLayout.LayoutParams(playerWidth, playerHeight);
        playerLayoutParams.leftMargin = location[0] + offset;
        playerLayoutParams.topMargin = location[1] + offset;

        LogUtils.d(TAG, "video player layout params (" + playerWidth + "," + playerHeight + "," + playerLayoutParams.leftMargin + "," + playerLayoutParams.topMargin + ")");
    }

    /**
     * The layout is recomputed and playStatus reset before the bounds check, so an earlier error
     * state is cleared even when this returns early.
     */
    final void startPlayChannel(final int index, int screenMode)
    {
        updatePlayerLayout(screenMode);
        playStatus = PlayStatus.IDLE;

        if (ListUtils.isEmpty(carouselItems) || index >= carouselItems.size())
            return;

        LogUtils.d(TAG, "start play channel index = " + index + " screen mode = " + screenMode);
        LogUtils.d(TAG, "current play carousel channel info = " + currentChannel);
        // The channel played is currentChannel; index is only bounds-checked. playerContainer must
        // already have been found, or the calls below fail.
        if (currentChannel != null)
        {
            playerContainer.setVisibility(View.VISIBLE);
            // The bundle carries the carousel source type, the whole channel list in PlayParams,
            // the channel itself, and an Album with its live channel id and name.
            Bundle bundle = new Bundle();
            PlayParams mPlayParams = new PlayParams();
            Album mAlbum = new Album();
            mAlbum.live_channelId = String.valueOf(currentChannel.id);
            mAlbum.chnName = currentChannel.name;
            ChannelCarousel mChannelCarousel = currentChannel;
            bundle.putSerializable("videoType", SourceType.CAROUSEL);
            mPlayParams.mSourceType = SourceType.CAROUSEL;
            mPlayParams.mFrom = "carousel";
            mPlayParams.mCarouselChannelList = carouselChannels;
            bundle.putSerializable("play_list_info", mPlayParams);
            bundle.putSerializable("carouselChannel", mChannelCarousel);
            bundle.putSerializable("albumInfo", mAlbum);
            bundle.putString("from", "carousel");
            // 必须让Container 在最顶层
            playerContainer.bringToFront();
            ((View) playerContainer.getParent()).invalidate();
            // Only the first call creates the player, always in windowed mode; later calls reuse
            // it and just switch channels.
            if (!isPlayerCreated && !isPaused)
            {
                LogUtils.d(TAG, "creat carousel video player");
                PlayerWindowParams ratio = new PlayerWindowParams(true, 0.72f);
                player = PlayerFactory.createVideoPlayer(getActivity(), playerContainer, bundle,
                        videoStateListener, ScreenMode.WINDOWED, playerLayoutParams, ratio, playerHelper, false);
                isPlayerCreated = true;
            } else
            {
                // 切换轮播频道
                LogUtils.d(TAG, "switch carousel play channel current channelCarsel = " + mChannelCarousel);
                player.switchChannel(mChannelCarousel, mPlayParams.mFrom);
            }
            // 1 表示全屏
            if (screenMode == 1)
            {
                player.changeScreenMode(ScreenMode.FULLSCREEN);
            }
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Pause is queued only when this tab is showing; removing first leaves at most one pending
        // pause.
        if (isThisTabShowing())
        {
            messageHandler.removeMessages(MSG_ON_PAUSE);
            messageHandler.sendEmptyMessage(MSG_ON_PAUSE);
        }
    }

    /**
     * The player reference is kept after onDestroy, but clearing isPlayerCreated makes the next
     * startPlayChannel build a new player.
     */
    final void releasePlayer()
    {
        playStatus = PlayStatus.IDLE;
        if (player != null)
        {
            player.onDestroy();
        }
        isPlayerCreated = false;
    }

    /**
     * Maps a channel id to a tile slot: found at position 3 gives 3, found at position 9 gives 6,
     * not found gives 6, and an empty id gives 0. Slot 6 thus stands for any channel that is not
     * one of the first six.
     */
    synchronized int findChannelIndex(String channelId)
    {
        if (carouselItems == null || StringUtils2.isEmpty(channelId))
        {
            currentIndex = 0;
        } else
        {
            boolean inPlayList = false;
            int i = 0;
            for (HomeItemModel item : carouselItems)
            {
                if (channelId.equals(item.getId()))
                {
                    inPlayList = true;
                    break;
                }
                i++;
            }
            // 在首页轮播列表中
            if (inPlayList)
            {
                if (i < 7)
                {
                    currentIndex = i;
                } else
                {
                    currentIndex = 6;
                }
                LogUtils.d(TAG, "current play channel is in home playlist current play index = " + currentIndex);
            } else
            {
                currentIndex = 6;
            }
        }

        return currentIndex;
    }

    /**
     * 异步加载图标
     */
    final void refreshDefaultImage()
    {
        // A cached drawable is shown at once; otherwise LoadDefaultImageTask loads it on a worker
        // thread.
        if (defaultImage != null)
        {
            tagImageView.setImageDrawable(defaultImage);
        } else
        {
            ThreadUtils.execute(new LoadDefaultImageTask(this));
        }
    }

    /**
     * The alpha animation runs only after a default image has been cached.
     */
    final void fadeInImage()
    {
        if (defaultImage != null)
        {
            ViewScaleUtils.animateAlpha(tagImageView, 1f, 0.2f, 700);
        }
    }

    /**
     * Restores the image's alpha, queues the default image load at once, and queues a play refresh
     * 2000 ms later for currentIndex. arg2 is left at Message.obtain's 0, so playback starts
     * windowed.
     */
    @Override
    public void onTabPageScrollEnter()
    {
        super.onTabPageScrollEnter();

        updateNextFocus();
        LogUtils.d(TAG, "onTabPageScrollEnter current play index = " + currentIndex);
        if (tagImageView != null)
        {
            tagImageView.setAlpha(1f);
        }
        messageHandler.removeMessages(MSG_LOAD_DEFAULT_IMAGE);
        messageHandler.removeMessages(MSG_UPDATE_DEFAULT_IMAGE);
        messageHandler.sendEmptyMessage(MSG_LOAD_DEFAULT_IMAGE);
        messageHandler.removeMessages(MSG_ON_REFRESH_PLAY);
        Message msg = Message.obtain();
        msg.what = MSG_ON_REFRESH_PLAY;
        msg.arg1 = currentIndex;
        messageHandler.sendMessageDelayed(msg, MSG_LOAD_PLAYER_DELAY);
    }

    private void updateNextFocus() {
        //根据第一个频道来
        if(tagWatchView != null && !ListUtils.isEmpty(channelViews)) {
            // Pressing left on the preview tile moves focus to the first channel tile.
            tagWatchView.setNextFocusLeftId(channelViews.get(0).getId());
        }
    }

    @Override
    public void onTabPageScrollExit()
    {
        // Clears every pending message, queues the stop immediately and the pause after 500 ms,
        // and resets to windowed mode so the next entry starts in the small window.
        super.onTabPageScrollExit();
        messageHandler.removeMessages(MSG_UPDATE_DEFAULT_IMAGE);
        messageHandler.removeMessages(MSG_LOAD_DEFAULT_IMAGE);
        messageHandler.removeMessages(MSG_ON_REFRESH_PLAY);
        messageHandler.removeMessages(MSG_ON_DELAY_STOP);
        messageHandler.removeMessages(MSG_ON_PAUSE);
        messageHandler.sendEmptyMessage(MSG_ON_DELAY_STOP);
        messageHandler.sendEmptyMessageDelayed(MSG_ON_PAUSE, 500);
        screenMode = ScreenMode.WINDOWED;
    }

    final void pausePlayer()
    {
        // Only a playing player is paused, so this is harmless to call when nothing plays.
        if (player != null && player.isPlaying())
        {
            player.pausePlayback();
        }
    }

    /**
     * Bound to the main looper so queued work runs on the UI thread whatever thread posts it.
     * Messages carry the tile index in arg1 and, for refresh, a full-screen flag in arg2 (1 means
     * full screen).
     */
    Handler messageHandler = new Handler(Looper.getMainLooper(), new HandlerCallback(this));

    static final int MSG_ON_REFRESH_PLAY = 100;
    static final int MSG_LOAD_DEFAULT_IMAGE = 102;
    static final int MSG_ON_PAUSE = 101;
    static final int MSG_UPDATE_DEFAULT_IMAGE = 107;
    static final int MSG_START_PLAY_CHANNEL = 104;
    /**
     * Delay in milliseconds before the player is loaded after the tab scrolls in.
     */
    private static final int MSG_LOAD_PLAYER_DELAY = 2000;
    static final int MSG_ON_DELAY_STOP = 103;

    @Override
    public void onResume()
    {
        super.onResume();
        isPaused = false;
        LogUtils.d(TAG, "onresume current screen mode = " + screenMode);
        // When this tab is visible, playback is refreshed at once, in full screen if it was full
        // screen before the pause.
        if (isThisTabShowing())
        {
            findPlayerContainer();
            messageHandler.removeMessages(MSG_ON_REFRESH_PLAY);
            Message msg = Message.obtain();
            msg.what = MSG_ON_REFRESH_PLAY;
            msg.arg1 = currentIndex;
            if (screenMode == ScreenMode.FULLSCREEN)
            {
                msg.arg2 = 1;
            } else
            {
                msg.arg2 = 0;
            }
            messageHandler.sendMessage(msg);
        }
    }

    private void showPlayingGif(int index)
    {
        // Only tiles 0 to 6 have a GIF view; the preview tile at 7 and out-of-range values are
        // ignored.
        if(index >= 7 || index < 0)
        {
            return;
        }
        View view  = channelViews.get(index);
        GifView gifView = (GifView) view.findViewById(R.id.carousel_gif_view);
        gifView.setImageResource(R.drawable.gif_carousel_playing);
        gifView.setVisibility(View.VISIBLE);
    }

    /**
     * Marks tile index as playing (GIF and focus colour) and every other tile as idle. A focused
     * tile keeps its text colour, and views without a ChannelTagHolder holding both text views are
     * skipped.
     */
    final void highlightIndex(int index)
    {
        for (int i = 0; i < channelViews.size(); i++)
        {
            View view  = channelViews.get(i);
            ChannelTagHolder channelTag = null;
            if(view.getTag() != null)
            {
                channelTag = (ChannelTagHolder) view.getTag();
            }
            TextView primaryText = null;
            TextView secondaryText = null;
            if (channelTag != null)
            {
                primaryText = channelTag.primaryText;
                secondaryText = channelTag.secondaryText;
            }
            if(primaryText == null || secondaryText == null)
            {
                continue;
            }
            if (index == i)
            {
                showPlayingGif(i);
                if (!view.isFocused() )
                {
                    primaryText.setTextColor(focusColor);
                    secondaryText.setTextColor(focusColor);
                }
            } else
            {
                hideGifAt(i);
                if (!view.isFocused())
                {
                    primaryText.setTextColor(unfocusColor);
                    secondaryText.setTextColor(unfocusColor);
                }
            }
        }
    }

    /**
     * Same bounds as showPlayingGif: the GIF is hidden for tiles 0 to 6 only.
     */
    private void hideGifAt(int index)
    {
        if(index >= 7 || index < 0)
        {
            return;
        }
        View view = channelViews.get(index);
        GifView gifView = (GifView) view.findViewById(R.id.carousel_gif_view);
        gifView.setImageResource(R.drawable.gif_carousel_playing);
        gifView.setVisibility(View.INVISIBLE);
    }

    /**
     * Only the seven channel tiles lose focusability; the preview tile keeps it, so focus can stay
     * on the player window.
     */
    final void disableFocus()
    {
        for (int i = 0; i < 7; i++)
        {
            if(i < channelViews.size())
            {
                channelViews.get(i).setFocusable(false);
            }
        }
    }

    final void enableFocus()
    {
        for (int i = 0; i < 7; i++)
        {
            if(i < channelViews.size())
            {
                channelViews.get(i).setFocusable(true);
            }
        }
    }

    /**
     * Given to the player at creation to report playback state back to this page.
     */
    private VideoStateListener videoStateListener = new VideoStateListenerImpl(this);

    @Override
    public void setVisible(BaseTabPage.TabVisible visible)
    {
        super.setVisible(calculateVisibility());
    }

    private BaseTabPage.TabVisible calculateVisibility()
    {
        // Visible by default when no dynamic config is loaded. The tab is hidden whenever the app
        // config lacks small-window play, whatever the dynamic config says.
        boolean supportCarousel = true;
        if(StartupManager.getInstance().getDynamicConfig() != null)
        {
            supportCarousel = StartupManager.getInstance().getDynamicConfig().isSupportCarousel;
        }
        LogUtils.d(TAG, "setVisible is support carousel tab=" + supportCarousel);

        if(!AppConfigProvider.getInstance().getConfig().isSupportSmallWindowPlay())
        {
            return BaseTabPage.TabVisible.GONE;
        }

        return !supportCarousel ? BaseTabPage.TabVisible.GONE: BaseTabPage.TabVisible.VISIBLE;
    }

    @Override
    protected void onClick(View view, int index)
    {
        // The pingback is sent before any state check, so it is recorded even when the click is
        // then ignored.
        sendPingBack(index);
        // The click acts only when checkStateIllegal returns true; otherwise it is just logged.
        if (!HomeDataManager.getInstance().checkStateIllegal())
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, "onClick() -> checkStateIllegal error");
            }
        } else
        {
            LogUtils.d(TAG, "on click position = " + index);

            // 如果播放器已创建、并且没有变成全屏，点其它直播，变成全屏
            if (player != null && isPlayerCreated
                    && screenMode == ScreenMode.WINDOWED // 如果已经是全屏，不需要change screen mode
                    && (index == currentIndex || index == 7 || index == 6)) {
                LogUtils.d(TAG, "change to full screen mode");
                if (playStatus == PlayStatus.ERROR)
                {
                    player.onErrorClicked();
                }
                else
                {

                    if(index == 6)
                    {
                        // Tile 6 also tells the player its index before the switch to full screen.
                        player.notifyChannelChangeByIndex(index);
                        player.changeScreenMode(ScreenMode.FULLSCREEN);
                    }else
                    {
                        player.changeScreenMode(ScreenMode.FULLSCREEN);
                    }
                }
            } else if (index < 7) // 切换别的频道
            {
                messageHandler.removeMessages(MSG_ON_REFRESH_PLAY);
                Message msg = Message.obtain();

                if (ListUtils.isEmpty(carouselItems))
                {
                    return;
                }
                // Tile 6 does not change currentIndex; it replays the channel at currentIndex.
                // Example: currentIndex 2, tile 6 clicked with no player, so channel 2 starts full
                // screen.
                if(index == 6)
                {
                    if(currentIndex >= carouselItems.size())
                    {
                        //避免越界
                        return;
                    }

                    currentChannel = (ChannelCarousel) carouselItems.get(currentIndex).getImpData();

                }else
                {
                    // 避免越界
                    if(index >= carouselItems.size())
                    {
                        return;
                    }

                    currentChannel = (ChannelCarousel) carouselItems.get(index).getImpData();
                    currentIndex = index;
                }

                // The start message is sent before the refresh; both run on the same looper, so
                // they are handled in that order.
                Message startMsg = Message.obtain();
                startMsg.arg1 = currentIndex;
                startMsg.what = MSG_START_PLAY_CHANNEL;
                messageHandler.removeMessages(MSG_START_PLAY_CHANNEL);
                messageHandler.sendMessage(startMsg);
                msg.what = MSG_ON_REFRESH_PLAY;
                msg.arg1 = currentIndex;
                // onclick即为全屏
                msg.arg2 = 1;
                messageHandler.sendMessage(msg);
            }else if(index == 7)
            {
                messageHandler.removeMessages(MSG_ON_REFRESH_PLAY);
                Message msg = Message.obtain();
                msg.what = MSG_ON_REFRESH_PLAY;
                msg.arg1 = currentIndex;
                // onclick即为全屏
                msg.arg2 = 1;
                messageHandler.sendMessage(msg);
            }
        }
    }

    @Override
    public boolean canPullVideo()
    {
        return true;
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // The player window is hidden only if this tab is the visible one.
        if(playerContainer != null && isThisTabShowing())
        {
            playerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy()
    {
        // Releases the player before dropping references; releasePlayer reads the player field, so
        // the order matters.
        super.onDestroy();
        releasePlayer();
        playerContainer = null;
        player = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.d(TAG,"onKeyDown() -> keyCode" + keyCode + ", event" + event);
        boolean consumed;
        // The player gets the key first; the base page sees it only if the player does not consume
        // it.
        if(player != null && player.handleKeyEvent(event))
        {
            LogUtils.d(TAG, "key event is cosumed by player keycode=" + keyCode);
            consumed =  true;
        }else
        {
            consumed = super.onKeyDown(keyCode, event);
        }

        return consumed;
    }

    @Override
    public MultiEvent onPhoneSync(MultiPhoneSyncEvent e)
    {
        // Without a player no sync reply is produced.
        if(player == null) return null;

        return playerHelper.onPhoneSync(e);
    }

    @Override
    public boolean onPlayChanged(MultiPlayEvent e)
    {
        // Play and key sync events are reported unhandled until a player exists.
        if(player  == null)
        {
            return false;
        }

        return playerHelper.onPlayChanged(e);
    }

    @Override
    public boolean onKeyChanged(MultiKeyEvent e)
    {
        if(player  == null)
        {
            return false;
        }

        return playerHelper.onKeyChanged(e);
    }

    @Override
    public void onActionScrollEvent(MSMessage.KeyKind kindKey)
    {
        // DLNA scroll keys are forwarded only when a player exists.
        if(player != null)
        {
            LogUtils.d(TAG, "onActionScrollEvent keyKind " + kindKey);
            playerHelper.onDlnaKeyEvent(DlnaKeyEvent.SCROLL, kindKey);
        }
    }

    public boolean isFullWindowPlay()
    {
        // True only after something has set screenMode to full screen; onTabPageScrollExit puts it
        // back to windowed.
        return screenMode == ScreenMode.FULLSCREEN;
    }

    public void onActionFlingEvent(MSMessage.KeyKind kindKey)
    {
        // Forwarded the same way as onActionScrollEvent, only when a player exists.
        if (player != null)
        {
            LogUtils.d(TAG, "onActionFlingEvent kindKind " + kindKey);
            playerHelper.onDlnaKeyEvent(DlnaKeyEvent.SCROLL, kindKey);
        }
    }

    /**
     *  pingback的url 拼接
     */
    private void sendPingBack(int index)
    {
        Math.max(index, 0);
        // Block name by slot: tiles 0 to 5 use the item's text, tile 6 a fixed string resource,
        // other in-range values "window", and 7 always "window". Example: with 4 items, clicking
        // tile 5 leaves block "".
        String block = "";
        if(carouselItems != null && index < carouselItems.size())
        {
            if(index < 6 && index >= 0)
            {
                block = carouselItems.get(index).getTextContent();
            }else if(index == 6)
            {
                block = getString(R.string.carousel_jingang_area_name);
            }else
            {
                block = "window";
            }
        }
        if(index == 7)
        {
            block = "window";
        }

            // Only the block value varies between clicks; the other pingback fields are fixed.
            QiyiPingBack.get().pageClick("", "carousel", "i",
                    block,"carousel", "", "", "101221");
    }
}
