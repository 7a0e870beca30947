/*
 * Builds and runs the lower part of a video detail screen. It is a vertical scroll of content
 * sections (episodes or programs, recommendations, super album, star list and star articles), each
 * kept as a ContentHolder and looked up by tag. Sections come from a ContentCreator and are
 * attached in stages through main-looper messages. The current IVideo fills them with data, and
 * data that arrives while the panel is hidden is kept as bit flags until it is shown. Clicks and
 * selections arrive with a numeric content type and are passed on to registered
 * RecommendationListeners. Most user-visible events also post a pingback built from the current
 * video and the activity's pingback context.
 */
package com.velreren.video.player.ui.overlay.panels;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.pingback.IPingbackContext;
import com.velreren.pingback.PingbackFactory;
import com.velreren.pingback.PingbackStore;
import com.velreren.sdk.player.data.IStarData;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.tv.voice.service.AbsVoiceAction;
import com.velreren.tv.voice.service.KeyWordType;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.R;
import com.velreren.video.player.AlbumCache;
import com.velreren.video.player.data.ContentParams;
import com.velreren.video.player.event.DlnaKeyEvent;
import com.velreren.video.player.ui.panel.Panel;
import com.velreren.video.player.ui.overlay.contents.ArticleContentView;
import com.velreren.video.player.ui.overlay.contents.ContentCreator;
import com.velreren.video.player.ui.overlay.contents.ContentCreatorFactory;
import com.velreren.video.player.ui.overlay.contents.ContentGroup;
import com.velreren.video.player.ui.overlay.contents.ContentHolder;
import com.velreren.video.player.ui.overlay.contents.ContentView;
import com.velreren.video.player.ui.overlay.contents.ContentWrapper;
import com.velreren.video.player.ui.overlay.contents.StarContentView;
import com.velreren.video.player.ui.widget.views.VerticalScrollLayout;
import com.velreren.video.player.utils.DataHelper;
import com.velreren.video.project.config.detail.AlbumInfo;
import com.velreren.video.system.account.AccountInfoProvider;
import com.velreren.video.ui.album4.utils.AppContextProvider;
import com.velreren.video.utils.CollectionUtils2;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;
import com.velreren.video.voice.VoiceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Receives lifecycle, video-change and show/hide events through PanelViewCallback. Its handler is
 * bound to the main looper, so the staged content creation and any postponed data work run on the
 * same thread that owns the views they change.
 */
public class BottomPanel implements PanelViewCallback
{
    /**
     * The instance hash code is part of the tag, so log lines from two panels alive at the same
     * time can be told apart.
     */
    final String logTag = "AlbumDetail/BottomPanel@" + Integer.toString(hashCode());

    /**
     * Every section view, and the star group, is appended here in the order the add methods run,
     * which sets the top-to-bottom order on screen.
     */
    private VerticalScrollLayout scrollLayout;
    /**
     * Holders are kept in creation order: the major ones first, then those appended by
     * notifyBasicInfoReady. Position matters, because the visibility methods address holders by
     * index. The copy-on-write list lets the for-each loops read a snapshot even if holders are
     * appended during iteration.
     */
    private List<ContentHolder> contentHolders = new CopyOnWriteArrayList<ContentHolder>();

    /**
     * Album configuration taken from the Panel. It is passed to the content creator for the major
     * contents only; the rest contents are built from the video instead.
     */
    private AlbumInfo panelConfig;
    // 当前内容类型，用于处理单独视频与综艺节目的情况
    private DataHelper.ContentType contentType;

    /**
     * The same object as pingbackContext: the root view's context, kept once as a Context and once
     * as an IPingbackContext.
     */
    private Context context;
    /**
     * Supplies the shared items ("e", "rfr", "showpay" and the list flags) that every page
     * pingback copies in.
     */
    private IPingbackContext pingbackContext;

    // 推荐数据回调接口集合
    List<RecommendationListener> panelListeners = new ArrayList<RecommendationListener>();

    /**
     * The video whose data fills the sections. It is null until the first onVideoChange and again
     * after onActivityDestroyed, so most pingback senders check it first.
     */
    IVideo currentVideo;
    /**
     * True between onPanelShow and onPanelHide. The flag makes both calls take effect only once
     * per transition.
     */
    boolean panelShown;
    /**
     * Set by notifyBasicInfoReady. Until then handleRecommendContentCreated keeps rescheduling
     * itself instead of adding the super album and star sections.
     */
    private boolean basicInfoReady;
    /**
     * Copied from the panel's visibility in the constructor. showAlbumImage does nothing while it
     * is false.
     */
    private boolean albumImageEnabled;
    /**
     * Stays false until notifyDetailPageShown. While it is false, visibility changes only update
     * flags and send no pingbacks.
     */
    private boolean detailPageShown = false;
    /**
     * Bit flags for data that arrived while the panel was hidden. Following handlePostponeData,
     * 0x1 is episodes, 0x2 recommendations, 0x4 super album, 0x8 star list and 0x10 article list.
     * onPanelShow posts the flags and then clears them.
     */
    int postponeDataType;

    /**
     * Position of the selected star, or -1 before any star has been selected. It is not reset when
     * the video changes, so every reader checks it against the current star list before indexing.
     */
    private int curStarIndex = -1;

    /**
     * Constructor
     * 
     * @param root
     *            the holder view of the panel
     * @param panel
     *            the panel info
     * @param type
     *            the video data type
     */
    public BottomPanel(View root, Panel panel, DataHelper.ContentType type) {
        // The debug flag gates all logging, so the string building is skipped in release runs.
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> Construct BottomPanel.");
        }

        // The root must contain a VerticalScrollLayout with this id. A missing view or a different
        // view class would fail here, before any section is created.
        scrollLayout = (VerticalScrollLayout) root.findViewById(R.id.detail_bottom_panel_scroll_layout);

        // The panel's view holder is stored as the album configuration for setupMajorContents.
        panelConfig = panel.getViewHolder();

        context = root.getContext();
        // The cast throws ClassCastException if the root view's context does not implement
        // IPingbackContext. The panel therefore needs an activity context that provides pingback
        // items.
        pingbackContext = (IPingbackContext) context;

        // The content type decides which sections the creator builds and, for holder type 3, which
        // height getLayoutParams picks.
        contentType = type;

        // 处理相册图片是否显示的业务配置问题
        albumImageEnabled = panel.isVisible();

        // This must run last, because it reads contentType, panelConfig, context and
        // albumImageEnabled. The handler field is declared further down, but field initializers
        // run before the constructor body, so the messages posted from here already have a
        // handler.
        setupMajorContents();
    }

    /*************************** Implements of PanelViewCallback ***************************/

    @Override
    public void onActivityDestroyed() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> onActivityDestroyed");
        }

        // Detaching the listener stops the video from calling back into a panel whose activity is
        // gone.
        if (null != currentVideo) {
            // The same listener instance is used for add and remove, so this undoes the
            // addListener made in onVideoChange.
            currentVideo.removeListener(videoDataListener);
        }
        // A null token removes every pending message and callback. That includes the delayed
        // episode-stage message and the 100 ms recommendation retry, so none of them fires after
        // destruction.
        handler.removeCallbacksAndMessages(null);

        // Clearing the video makes later pingback senders return early on their null checks.
        currentVideo = null;
    }

    /**
     * Pausing changes nothing: pending messages stay queued and the panel keeps its state.
     */
    @Override
    public void onActivityPaused() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> onActivityPaused");
        }
    }

    /**
     * The new video must be non-null, since addListener is called on it with no check. The
     * listener moves from the old video to the new one, so only one video calls back into this
     * panel at a time.
     */
    @Override
    public void onVideoChange(IVideo current) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> setVideo, video=" + current);
        }

        if (null != currentVideo) {
            currentVideo.removeListener(videoDataListener);
        }
        currentVideo = (current);
        currentVideo.addListener(videoDataListener);

        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> setVideo, mContentHolderList=" + contentHolders);
        }
        // Only the episode and programs sections mark a selected video; the other sections keep
        // their state. The loop does not stop at the first match, so both would be updated if both
        // existed.
        for (ContentHolder holder : contentHolders) {
            if (AlbumCache.TAG_EPISODE.equals(holder.getTag()) || AlbumCache.TAG_PROGRAMS.equals(holder.getTag())) {
                ContentView<?, ?> content = holder.getContent();
                // A section under these tags whose content is not a ContentWrapper is skipped
                // instead of cast.
                if (content instanceof ContentWrapper) {
                    ((ContentWrapper) content).setSelection(currentVideo);
                }
            }
        }
    }

    /**
     * Shows every section the first time the panel becomes visible after being hidden, then
     * replays any data that arrived while it was hidden.
     */
    @Override
    public void onPanelShow() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> show(), mIsPanelShown=" + panelShown + ", mPostponeDataType="
                    + Integer.toHexString(postponeDataType));
        }

        // The guard makes repeated show calls do nothing after the first, so content.show() is not
        // called twice in a row.
        if (!panelShown) {
            panelShown = true;

            for (ContentHolder holder : contentHolders) {
                ContentView<?, ?> content = holder.getContent();
                content.show();
            }

            // The flags travel in arg1 of a single message, so several pending kinds are replayed
            // together. For example, episode (0x1) and star list (0x8) data that arrived while
            // hidden give 0x9. The flags are cleared right after posting so the next show does not
            // replay them.
            if (postponeDataType > 0) {
                handler.sendMessage(handler.obtainMessage(MSG_DATA_POSTPONED, postponeDataType, -1));
                postponeDataType = 0;
            }
        }
    }

    /**
     * Hides every section once per shown-to-hidden transition. The postponed flags are left alone,
     * so data arriving after this accumulates for the next show.
     */
    @Override
    public void onPanelHide() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> hide(), mIsPanelShown=" + panelShown);
        }

        if (panelShown) {
            panelShown = false;

            for (ContentHolder holder : contentHolders) {
                ContentView<?, ?> content = holder.getContent();
                content.hide();
            }
        }
    }

    /**
     * Always returns false, so no key event is consumed by this panel and the caller keeps
     * handling it.
     */
    @Override
    public boolean onKeyEvent(KeyEvent event) {
        return false;
    }

    /**
     * Always reports the DLNA key event as not handled.
     */
    public boolean handleDlnaKeyEvent(DlnaKeyEvent events, MSMessage.KeyKind kind) {
        return false;
    }

    /**
     * Adds voice commands for the recommendation row and returns the same list that was passed in,
     * so callers can chain it.
     */
    public List<AbsVoiceAction> fillOnInteractMessage(List<AbsVoiceAction> list) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "List<AbsVoiceAction> fillOnInteractMessage");
        }

        // 推荐内容不可见时不处理语音指令
        ContentHolder recommendHolder = findHolderByTag(AlbumCache.TAG_RECOMMENDATION);
        // With no recommendation section, or with one whose visible flag is false, the list comes
        // back unchanged and nothing is added.
        if (null == recommendHolder || !recommendHolder.isVisible()) {
            return list;
        }

        // Reaching here means the recommendation holder exists and is flagged visible.
        return fillOnInteractMessageForRecommend2(list);
    }

    /**
     * Fill voice actions for the recommendation items.
     */
    private List<AbsVoiceAction> fillOnInteractMessageForRecommend2(List<AbsVoiceAction> list) {
        // This path reads currentVideo's recommendations, so it needs onVideoChange to have run
        // first.
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "List<AbsVoiceAction> fillOnInteractMessageForRecommend()");
        }

        // set recommend voice mappers
        List<IVideo> recommendVideoList = currentVideo.getRecommendations();
        // An empty or missing recommendation list adds no actions, and the input list is returned
        // as is.
        if (!CollectionUtils2.isEmpty(recommendVideoList)) {
            // This local shadows the field. From here on it holds the recommendation being
            // processed, and the panel's current video is no longer read in this method.
            IVideo currentVideo = null;
            final int recSize = recommendVideoList.size();
            for (int i = 0; i < recSize; i++) {
                currentVideo = recommendVideoList.get(i);
                // index
                if (!StringUtils2.isEmpty(i + "")) {
                    // The spoken ordinal is 1-based while the task keeps the 0-based index. For
                    // example, the third recommendation is registered as "第3个" with index 2.
                    // Ordinals use the RESERVED keyword type, album names use FUZZY.
                    list.add(VoiceUtils.createVoiceAction("第" + (i + 1) + "个", new RecommendationNotifyTask(this, i),
                            KeyWordType.RESERVED));
                }
                // album name
                if (!StringUtils2.isEmpty(currentVideo.getAlbumName())) {
                    // An album name is registered only when it is non-empty. Both actions for one
                    // item carry a task with the same index, so either phrase triggers the same
                    // recommendation.
                    list.add(VoiceUtils.createVoiceAction(currentVideo.getAlbumName(), new RecommendationNotifyTask(this,
                            i), KeyWordType.FUZZY));
                }
            }
        }

        return list;
    }

    /*************************** External APIs ***************************/

    /**
     * Load and show the album image
     */
    public void showAlbumImage() {
        // Marks the programs section with a null selection, but only when the panel configuration
        // allowed album images.
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> showAlbumImage");
        }

        // Casting a null result is allowed, so a missing programs section gives null here and the
        // guard below skips it.
        ContentWrapper albumContent = (ContentWrapper) findContentByTag(AlbumCache.TAG_PROGRAMS);
        if (null != albumContent && albumImageEnabled) {
            // Passing null replaces whatever selection the programs section held.
            albumContent.setSelection(null);
        }
    }

    public void notifyBasicInfoReady() {
        // The flag is set before the rest contents are built. A pending
        // MSG_RECOMMEND_CONTENT_CREATED retry that runs afterwards therefore goes on to
        // addRestContents.
        basicInfoReady = true;

        ContentCreator mContentCreator = ContentCreatorFactory.getInstance().createDetailCreator();

        ContentParams params = new ContentParams();
        // Rest contents are built from the current video rather than from the album configuration
        // that the major contents used.
        params.setContentType(contentType).setVideo(currentVideo);
        // New holders are appended to the shared list, so tag lookups, visibility indexes and
        // pingback resends see them from now on.
        mContentCreator.createRestContents(context, params, contentHolders);

        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "<< notifyBasicInfoReady, mContentHolderList=" + contentHolders);
        }
    }

    /**
     * Null listeners are ignored. Duplicates are not filtered, so a listener added twice is
     * notified twice, in registration order.
     */
    public void addPanelListener(RecommendationListener l) {
        if (LogUtils.mIsDebug) {
            LogUtils.i(logTag, ">> addPanelListner");
        }

        if (l != null) {
            panelListeners.add(l);
        }
    }

    /**
     * For history data use
     */
    public void updateHistoryData() {
        // Re-applies the current video as the selection, for example after history data changed
        // which episode is current.
        if (LogUtils.mIsDebug) {
            LogUtils.i(logTag, ">> updateHistoryData, video=" + currentVideo);
        }

        // Stops at the first episode or programs holder. Its content is cast to ContentWrapper
        // without a check, unlike the loop in onVideoChange.
        for (ContentHolder holder : contentHolders) {
            if (AlbumCache.TAG_EPISODE.equals(holder.getTag()) || AlbumCache.TAG_PROGRAMS.equals(holder.getTag())) {
                ((ContentWrapper) holder.getContent()).setSelection(currentVideo);
                break;
            }
        }
    }

    /**
     * Switching back to the windowed screen resends the show pingbacks for every section flagged
     * visible.
     */
    public void onScreenModeSwitchedToWindow() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> onScreenModeSwitchedToWindow");
        }
        // The flags read here come from onChildrenVisibilityRefreshed and
        // onChildVisibilityChanged.
        resendPingback();
    }

    /**
     * After this call, visibility changes send show pingbacks, because the pingback context is
     * then treated as ready.
     */
    public void notifyDetailPageShown() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> notifyDetailPageShown");
        }

        // The flag is set before the resend, and later calls to onChildVisibilityChanged depend on
        // it.
        detailPageShown = true;
        resendPingback();
    }

    /**
     * Sends one show pingback per visible holder, in holder order. Holders sharing a tag send one
     * pingback each.
     */
    private void resendPingback() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> resendPingback");
        }

        for (ContentHolder holder : contentHolders) {
            if (holder.isVisible()) {
                sendPingbackByTag(holder.getTag());
            }
        }
    }

    /*************************** Tag Content Pingback ***************************/

    /**
     * Refresh the visibility flags of the content holders; the first entry is skipped.
     */
    public void onChildrenVisibilityRefreshed(List<Boolean> visibles) {
        // Entry i+1 of the incoming list becomes the visible flag of holder i. For example, [true,
        // false, true] sets holder 0 to false and holder 1 to true.
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> onChildrenVisibilityRefreshed, list=" + visibles);
        }

        // Copying first means the caller's list is not changed by the remove below.
        List<Boolean> data = new ArrayList<Boolean>(visibles);
        // remove(0) on a List<Boolean> removes by index. The incoming list must therefore hold at
        // least one entry.
        data.remove(0);

        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "onChildrenVisibilityRefreshed, mContentHolderList=" + contentHolders);
        }

        // The number of flags after the removal must not exceed the holder count, or get(i)
        // throws. Holders beyond the list keep their previous flags.
        final int size = data.size();
        for (int i = 0; i < size; i++) {
            contentHolders.get(i).setVisible(data.get(i));
        }
    }

    /**
     * Index is a holder position in contentHolders. No pingback is sent before
     * notifyDetailPageShown, and none is sent when a section is hidden.
     */
    public void onChildVisibilityChanged(int index, boolean visible) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> onChildVisibilityChanged, index=" + index + ", visible=" + visible);
        }

        String tag = contentHolders.get(index).getTag();
        // The star list and the holder right after it are switched together. A star list holder
        // must therefore never be the last entry, or get(index + 1) throws.
        if (AlbumCache.TAG_STAR_LIST.equals(tag)) {
            contentHolders.get(index).setVisible(visible);
            contentHolders.get(index + 1).setVisible(visible);

            if (!detailPageShown) {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(logTag, "onChildVisibilityChanged, common field for Pingback might not initialize!!!");
                }
            } else if (visible) {
                sendPingbackByTag(tag);
                // The second pingback uses the neighbouring holder's own tag, so whatever section
                // follows the star list gets its matching show event.
                sendPingbackByTag(contentHolders.get(index + 1).getTag());
            }
        } else {
            contentHolders.get(index).setVisible(visible);

            if (!detailPageShown) {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(logTag, "onChildVisibilityChanged, common field for Pingback might not initialize!!!");
                }
            } else if (visible) {
                sendPingbackByTag(tag);
            }
        }
    }

    /**
     * Maps a section tag to its show pingback. The recommendation tag sends two events, and tags
     * with no match only produce a debug log.
     */
    private void sendPingbackByTag(String tag) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> sendPingbackByTag, tag=" + tag);
        }

        if (AlbumCache.TAG_RECOMMENDATION.equals(tag)) {
            // The holder lookup is not null-checked. Callers pass tags taken from existing
            // holders, so the lookup finds one.
            ContentWrapper recommendContent = (ContentWrapper) findHolderByTag(tag).getContent();
            List<Integer> list = recommendContent.getCurShownItems();
            // A null list of shown positions becomes an empty list. The guess-like pingback then
            // returns early, but the recommendation show pingback below is still sent.
            if (null != list) {
                sendGuessLikeShownPingback(list);
            } else {
                sendGuessLikeShownPingback(new ArrayList<Integer>());
            }
            sendRecommendShowPingback();
        } else if (AlbumCache.TAG_SUPER_ALBUM.equals(tag)) {
            sendSuperAlbumShowPingback();
        } else if (AlbumCache.TAG_EPISODE.equals(tag) || AlbumCache.TAG_PROGRAMS.equals(tag)) {
            // Episodes and programs share one show pingback.
            sendEpisodePageShowPingback();
        } else if (AlbumCache.TAG_STAR_LIST.equals(tag)) {
            sendStarPageShowPingback();
        } else if (AlbumCache.TAG_ARTICLE_LIST.equals(tag)) {
            sendStarArticlePageShowPingback();
        } else {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "sendPingbackByTag, unhandled content, tag=" + tag);
            }
        }
    }

    /*************************** Private utils ***************************/

    private void setupMajorContents() {
        // A fresh detail creator is requested for each build. The major and rest contents use
        // separate instances.
        ContentCreator mContentCreator = ContentCreatorFactory.getInstance().createDetailCreator();
        ContentParams params = new ContentParams();
        // Only the content type and album configuration are set here. No video is set, because
        // currentVideo is still null while the constructor runs.
        params.setContentType(contentType).setAlbumInfo(panelConfig);
        // The creator fills contentHolders directly. Everything after this relies on the holders
        // it adds.
        mContentCreator.createMajorContents(context, params, contentHolders);

        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "addMajorContents, mContentHolderList=" + contentHolders);
        }

        // Episodes or programs take priority. If one of them was added, the recommendation section
        // follows 1500 ms later through MSG_EPISODE_CONTENT_CREATED; if neither exists, it is
        // added at once.
        if (!addEpisodeContent()) {
            // 若选集内容不存在，则添加推荐内容
            addRecommendContent();
        }

        // This requires at least one holder after createMajorContents, because get(0) throws on an
        // empty list.
        ContentView<?, ?> top = contentHolders.get(0).getContent();
        if (null != top) {
            // Moving focus up from the top section goes to the episode/album tabs, and the top
            // margin leaves room for the header area above it.
            top.getFocusableView().setNextFocusUpId(R.id.detail_episode_album_tabs);
            ((LinearLayout.LayoutParams) top.getView().getLayoutParams()).topMargin = AppContextProvider
                    .getDimen(R.dimen.detail_shot_state_min_offset);
        }
    }

    /**
     * What values for messages posted to this panel's handler. MSG_DATA_POSTPONED carries the
     * postponed data flags in arg1.
     */
    private final static int MSG_EPISODE_CONTENT_CREATED = 4;
    private final static int MSG_RECOMMEND_CONTENT_CREATED = 8;
    private final static int MSG_DATA_POSTPONED = 10;

    /**
     * Attaches the episode section, or failing that the programs section, and reports whether
     * either was attached. At most one of the two is added.
     */
    private boolean addEpisodeContent() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> addEpisodeContent");
        }

        // 尝试添加选集内容
        boolean availableAdded = false;

        // Each findHolderByTag call is a new linear scan, so the same holder is looked up several
        // times here.
        if (null != findHolderByTag(AlbumCache.TAG_EPISODE)) {
            setupContentListeners(findHolderByTag(AlbumCache.TAG_EPISODE)); // 设置事件回调监听
            addContentView(findHolderByTag(AlbumCache.TAG_EPISODE)); // 添加数据视图
            ((ContentWrapper) findHolderByTag(AlbumCache.TAG_EPISODE).getContent()).setSelection(currentVideo); // 设置当前选中标识

            // The recommendation stage is delayed by 1500 ms after the episode section is
            // attached, whether it is the episode or the programs section.
            handler.sendMessageDelayed(handler.obtainMessage(MSG_EPISODE_CONTENT_CREATED), 1500);

            availableAdded = true;
        } else if (null != findHolderByTag(AlbumCache.TAG_PROGRAMS)) {
            setupContentListeners(findHolderByTag(AlbumCache.TAG_PROGRAMS));
            addContentView(findHolderByTag(AlbumCache.TAG_PROGRAMS));
            ((ContentWrapper) findHolderByTag(AlbumCache.TAG_PROGRAMS).getContent()).setSelection(currentVideo);

            // The programs branch starts the same delayed stage as the episode branch.
            handler.sendMessageDelayed(handler.obtainMessage(MSG_EPISODE_CONTENT_CREATED), 1500);

            availableAdded = true;
        }
        // False means neither tag exists. setupMajorContents then adds recommendations at once
        // instead of waiting for the delayed message.
        return availableAdded;
    }

    /**
     * Attaches the recommendation section, if the creator made one, and starts the wait for basic
     * info. Runs either from the constructor or from handleEpisodeContentCreated.
     */
    private boolean addRecommendContent() {
        boolean availableAdded = false;

        ContentHolder holder = findHolderByTag(AlbumCache.TAG_RECOMMENDATION);
        if (null != holder) {
            // Listeners are installed before the view is attached, so the section reports clicks
            // as soon as it is on screen.
            setupContentListeners(holder);
            addContentView(holder);
            ((ContentWrapper) holder.getContent()).setSelection(currentVideo);

            // Posted without delay. When no recommendation holder exists no message is posted, so
            // the super album and star sections are never added through this path.
            handler.sendMessage(handler.obtainMessage(MSG_RECOMMEND_CONTENT_CREATED));
            availableAdded = true;
        }

        return availableAdded;
    }

    /**
     * Wires click, selection and scroll callbacks to this panel and tags them with the holder
     * type. notifyItemClicked and handleItemSelected route on that type. A null holder is ignored.
     */
    private void setupContentListeners(ContentHolder h) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> setupContentListeners, holder=" + h);
        }

        if (null == h) {
            return;
        }

        int type = h.getType();
        ContentView<?, ?> content = h.getContent();

        // Only ContentWrapper sections get a horizontal-scroll listener. Star and article views
        // get an item listener only.
        if (content instanceof ContentWrapper) {
            ((ContentWrapper) content).setItemListener(new PositionedItemListener<>(this, type));
            ((ContentWrapper) content).setOnHorizontalScrollListener(new IndexedListListener(this, type));
        } else if (content instanceof StarContentView) {
            ((StarContentView) content).setItemListener(new PositionedItemListener(this, type));
        } else if (content instanceof ArticleContentView) {
            ((ArticleContentView) content).setItemListener(new PositionedItemListener(this, type));
        } else {
            // Other content classes get no listeners and so never report clicks.
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "setupContentListeners, unhandled content type=" + type + ", content="
                        + content);
            }
        }
    }

    /**
     * Attaches a holder's view with the height chosen for its type, then shows it. A null holder
     * is ignored.
     */
    private void addContentView(ContentHolder h) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> addContentView, holder=" + h);
        }

        if (null != h) {
            ContentView<?, ?> content = h.getContent();
            View v = content.getView();
            // Layout params are computed even when the view already has a parent, but they are
            // applied only on first attach.
            LinearLayout.LayoutParams lp = getLayoutParams(contentType, h.getType());
            // The parent check keeps a view from being added twice, for example if the same holder
            // goes through this path again.
            if (null == v.getParent()) {
                scrollLayout.addView(v, lp);
            }

            // show() is called even while the panel is hidden. onPanelHide and onPanelShow only
            // switch state on their own transitions.
            content.show();
        }
    }

    /**
     * Attaches a section group, such as the star list and article list, as one child of the scroll
     * layout.
     */
    private void addContentGroupView(ContentGroup cg) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> addContentView, group=" + cg);
        }

        View v = cg.getView();
        if (null == v.getParent()) {
            // No layout params are passed, so the group gets the scroll layout's default params
            // instead of a type-based height.
            scrollLayout.addView(v);
        }

        cg.show();
    }

    /**
     * Width always matches the parent. Height stays wrap_content except for holder types 1 to 4,
     * which get fixed dimensions.
     */
    private LinearLayout.LayoutParams getLayoutParams(DataHelper.ContentType cType, int typeIndex) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        switch (typeIndex) {
            case 1:
                params.height = AppContextProvider.getDimen(R.dimen.b_px_540);
                break;
            case 2:
                params.height = AppContextProvider.getDimen(R.dimen.b_px_624);
                break;
            // Type 3, which notifyItemClicked routes to recommendation clicks, depends on the
            // content type. Episode and single-video layouts get b_px_695, programs and default
            // single-video get b_px_624, and any other content type keeps wrap_content.
            case 3:
                if (cType == DataHelper.ContentType.TYPE_EPISODE || cType == DataHelper.ContentType.TYPE_SINGLE_VIDEO) {
                    params.height = AppContextProvider.getDimen(R.dimen.b_px_695);
                } else if (cType == DataHelper.ContentType.TYPE_PROGRAMS || cType == DataHelper.ContentType.TYPE_SINGLE_VIDEO_DEFAULT) {
                    params.height = AppContextProvider.getDimen(R.dimen.b_px_624);
                }
                break;
            case 4:
                params.height = AppContextProvider.getDimen(R.dimen.b_px_695);
                break;
            // Types above 4, including the star and article types 5 and 6, keep wrap_content.
            default:
                break;
        }

        return params;
    }

    /**
     * Each bit is tested on its own, so any combination is handled in a fixed order: episodes,
     * recommendations, super album, star list, article list. For example, 0x12 fills
     * recommendations and then the article list.
     */
    private void handlePostponeData(int dataType) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> handlePostponeData, flags=" + Integer.toHexString(dataType));
        }

        if ((dataType & 0x1) > 0) {
            // Every handler receives currentVideo, which must still be set when the postponed
            // flags are replayed.
            handleEpisodeDataReady(currentVideo);
        }
        if ((dataType & 0x2) > 0) {
            handleRecommendDataReady(currentVideo);
        }
        if ((dataType & 0x4) > 0) {
            handleSuperAlbumDataReady(currentVideo);
        }
        if ((dataType & 0x8) > 0) {
            handleStarListDataReady(currentVideo);
        }
        if ((dataType & 0x10) > 0) {
            handleArticleListDataReady(currentVideo);
        }
    }

    /**
     * The handler receives a reference to this panel and the main looper. Messages posted from any
     * thread are therefore handled on the UI thread.
     */
    Handler handler = new PanelMessageHandler(this, Looper.getMainLooper());

    /**
     * One listener instance is kept for the panel's lifetime, so removeListener in onVideoChange
     * and onActivityDestroyed matches the earlier addListener.
     */
    private IVideo.OnVideoDataChangedListener videoDataListener = new PanelVideoDataListener(this); 

    /**
     * Puts the video's episode list into the episode section, or into the programs section when
     * there is no episode section. Nothing happens if neither exists.
     */
    private void handleEpisodeDataReady(IVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> handleEpisodeDataReady, video=" + video);
        }

        ContentView<?, ?> content = findContentByTag(AlbumCache.TAG_EPISODE);
        if (null == content) {
            content = findContentByTag(AlbumCache.TAG_PROGRAMS);
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "handleEpisodeDataReady, content=" + content);
        }

        // The content is assumed to be a ContentWrapper, the same class addEpisodeContent selects
        // on.
        if (null != content) {
            ((ContentWrapper) content).setData(video.getEpisodeVideos());
        }
    }

    /**
     * Puts the video's recommendations into the recommendation section, if one exists.
     */
    private void handleRecommendDataReady(IVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> handleRecommendDataReady, video=" + video);
        }

        ContentView<?, ?> content = findContentByTag(AlbumCache.TAG_RECOMMENDATION);

        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "handleRecommendDataReady, content=" + content);
        }

        if (null != content) {
            ((ContentWrapper) content).setData(video.getRecommendations());
        }
    }

    /**
     * Puts the video's super album list into its section, if one exists.
     */
    private void handleSuperAlbumDataReady(IVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> handleSuperAlbumDataReady, video=" + video);
        }

        ContentView<?, ?> content = findContentByTag(AlbumCache.TAG_SUPER_ALBUM);
        if (null != content) {
            ((ContentWrapper) content).setData(video.getSuperList());
        }
    }

    /**
     * Puts the video's star list into the star section, if one exists. The article list is filled
     * separately by handleArticleListDataReady.
     */
    private void handleStarListDataReady(IVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> handleStarListDataReady, video=" + video);
        }

        ContentView<?, ?> content = findContentByTag(AlbumCache.TAG_STAR_LIST);
        if (null != content) {
            ((StarContentView) content).setData(video.getStarList());
        }
    }

    /**
     * Returns the articles of the star at starIndex, or null when the star list is null or empty.
     * With a non-empty list the index must be in range, so callers range-check it first.
     */
    private List<IVideo> getArticleData(IVideo va, int starIndex) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> getArticleData, video=" + va + ", index=" + starIndex);
        }

        List<IVideo> articleList = null;
        List<IStarData> starList = va.getStarList();
        if (!CollectionUtils2.isEmpty(starList)) {
            articleList = starList.get(starIndex).getStarArticles();
        }

        return articleList;
    }

    /**
     * Fills the article section from the selected star, or from the first star when no valid
     * selection exists for this video.
     */
    final void handleArticleListDataReady(IVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> handleArticleListDataReady, video=" + video);
        }

        ContentView<?, ?> content = findContentByTag(AlbumCache.TAG_ARTICLE_LIST);
        if (null != content) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "handleArticleListDataReady, mCurStarIndex=" + curStarIndex);
            }

            List<IVideo> articleList = null;
            // A negative curStarIndex means no star has been selected yet, and an index past this
            // video's star list belongs to another video, so the articles of the first star are shown.
            if (curStarIndex < 0 || null == video.getStarList() || curStarIndex >= video.getStarList().size()) {
                articleList = getArticleData(video, 0);
            } else {
                articleList = getArticleData(video, curStarIndex);
            }

            // A null or empty article list leaves whatever the section already shows.
            if (!CollectionUtils2.isEmpty(articleList)) {
                // 若当前明星的作品列表非空，则显示作品列表
                ((ArticleContentView) content).setData(articleList);
            }
        }
    }

    /**
     * Routes a click by content type. 1 and 2 go to episodes and programs, 3 to recommendations, 4
     * to the super album, 5 to stars and 6 to articles. The data object is cast to the class each
     * handler expects.
     */
    final void notifyItemClicked(Object data, int position, int type) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> notifyItemClicked, type=" + type);
        }

        switch (type) {
            case 1:
            case 2:
                notifyEpisodeAndProgramClicked((IVideo) data, position);
                break;
            case 3:
                notifyRecommendClicked((IVideo) data);
                break;
            case 4:
                notifySuperAlbumClicked((IVideo) data);
                break;
            case 5:
                // Direct star clicks always send the star click pingback. Article clicks that fall
                // back to a star pass false instead.
                notifyStarClicked((IStarData) data, true);
                break;
            case 6:
                notifyArticleClicked((IVideo) data);
                break;
            default:
                if (LogUtils.mIsDebug) {
                    LogUtils.d(logTag, "unhandled content type=" + type);
                }
                break;
        }
    }

    /**
     * Only star (5) and article (6) sections react to selection. Other types are ignored.
     */
    final void handleItemSelected(Object data, int position, int type) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> handleItemSelected, index=" + position + ", type=" + type + ", data=" + data);
        }

        if (type == 5) {
            notifyStarListSelected((IStarData) data, position);
        } else if (type == 6) {
            notifyArticleListSelected((IVideo) data, position);
        }
    }

    /**
     * Changes the selected star and reloads the article section with that star's articles.
     * Selecting the same position again does nothing.
     */
    private void notifyStarListSelected(IStarData data, int position) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> notifyStarListSelected");
        }

        // A null star or an unchanged position returns at once, so moving focus back onto the same
        // star neither reloads the list nor repeats the pingback.
        if (null != data && curStarIndex != position) {
            int oldIndex = curStarIndex;
            curStarIndex = position;
            // The index is stored before the reload. sendStarArticlePageShowPingback reads
            // curStarIndex, so it reports the new star.
            refreshStarArticleListData(data.getStarArticles());

            // 普通明星切换需要发送Pingback，初始状态不需要
            if (oldIndex != -1) {
                sendStarArticlePageShowPingback();
            }
        }
    }

    /**
     * Unlike handleArticleListDataReady, this passes the list on even when it is null or empty.
     */
    private void refreshStarArticleListData(List<IVideo> videoList) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> refreshStarArticleListData");
        }

        ContentView<?, ?> content = findContentByTag(AlbumCache.TAG_ARTICLE_LIST);
        if (null != content) {
            ((ArticleContentView) content).setData(videoList);
        }
    }

    /**
     * Only a negative position has an effect: focus goes back to the star list when its focusable
     * view exists.
     */
    private void notifyArticleListSelected(IVideo video, int position) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> notifyArticleListSelected, index=" + position + ", video=" + video);
        }

        if (position < 0) {
            ContentView<?, ?> content = findContentByTag(AlbumCache.TAG_STAR_LIST);
            if (null != content && null != content.getFocusableView()) {
                content.getFocusableView().requestFocus();
            }
        }
    }

    /**
     * Optionally sends the star click pingback, then tells every listener the star was chosen.
     */
    private void notifyStarClicked(IStarData starData, boolean needPingback) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> notifyStarClicked");
        }

        if (needPingback) {
            sendStarPageClickPingback(starData);
        }

        for (RecommendationListener l : panelListeners) {
            l.onStarSelected(starData);
        }
    }

    /**
     * Respond to article clicked
     */
    private void notifyArticleClicked(IVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> notifyArticleClicked");
        }

        // The checks below run in order, and any failure returns before the pingback or any
        // listener call.
        if (null == currentVideo) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "notifyArticleClicked, mCurVideo is null.");
            }
            return;
        }

        // 获取明星列表
        List<IStarData> starList = currentVideo.getStarList();
        // An empty star list means there is no current star to fall back to, so the click is
        // dropped.
        if (CollectionUtils2.isEmpty(starList)) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "notifyArticleClicked, star list is empty.");
            }
            return;
        }

        // 获取当前明星及对应的作品列表
        if (curStarIndex < 0 || curStarIndex >= currentVideo.getStarList().size()) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "notifyArticleClicked, invalid mCurStarIndex=" + curStarIndex);
            }

            return;
        }

        // The article itself is checked last, after the star state has been validated.
        if (null == video) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "notifyArticleClicked, video is null.");
            }
            return;
        }

        // The article click pingback is sent before the branch, so it goes out whether the click
        // opens a star or previews a video.
        sendStarArticlePageClickPingback(video);

        // albumId 与 tvId 均为 -1 时打开当前明星；否则通知该视频
        if (Integer.parseInt(video.getAlbumId()) == -1 && Integer.parseInt(video.getTvId()) == -1) {
            // Both ids are parsed as integers, so a non-numeric id throws NumberFormatException.
            // When both are -1 the current star is opened again, with its own click pingback
            // suppressed because one was just sent.
            notifyStarClicked(starList.get(curStarIndex), false);
        } else {
            for (RecommendationListener l : panelListeners) {
                l.onVideoPreview(video);
            }
        }
    }

    /**
     * Sends the episode click pingback with the 0-based list position, then tells every listener
     * to play the clicked video.
     */
    private void notifyEpisodeAndProgramClicked(IVideo video, int position) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> notifyEpisodeAndProgramClicked");
        }

        sendEpisodeClickPingback(video, position);

        for (RecommendationListener l : panelListeners) {
            l.onVideoPlayed(video);
        }
    }

    /**
     * Sends the recommendation click pingbacks, then tells every listener the video was selected.
     */
    private void notifyRecommendClicked(IVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> notifyRecommendClicked");
        }

        sendRecommendClickPingback(video);

        for (RecommendationListener l : panelListeners) {
            l.onVideoSelected(video);
        }
    }

    /**
     * Sends the super album click pingback, then reports the video to every listener as focused.
     */
    private void notifySuperAlbumClicked(IVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> notifySuperAlbumClicked");
        }

        sendSuperAlbumClickedPingback(video);

        for (RecommendationListener l : panelListeners) {
            l.onVideoFocused(video);
        }
    }

    /**
     * Second stage of the staged build, reached 1500 ms after the episode or programs section was
     * attached.
     */
    final void handleEpisodeContentCreated() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> handleEpisodeContentCreated");
        }

        addRecommendContent();
    }

    /**
     * Third stage. It adds the super album and star sections once notifyBasicInfoReady has run,
     * and otherwise checks again every 100 ms. For example, if basic info arrives 250 ms after the
     * first attempt, the retries at 100 and 200 ms reschedule and the one at 300 ms adds the
     * sections.
     */
    final void handleRecommendContentCreated() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> handleRecommendContentCreated");
        }

        if (basicInfoReady) {
            addRestContents();
        } else {
            // 基本信息未就绪，稍后重试
            handler.removeMessages(MSG_RECOMMEND_CONTENT_CREATED);
            handler.sendMessageDelayed(handler.obtainMessage(MSG_RECOMMEND_CONTENT_CREATED), 100);
        }
    }

    private void addRestContents() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> addRestContents");
        }

        // The super album section is added before the star group, so it appears above it in the
        // scroll layout.
        addSuperAlbumContent();
        addStarCards();
    }

    /**
     * Attaches the super album section, if the rest contents included one, and marks the current
     * video in it.
     */
    private void addSuperAlbumContent() {
        ContentHolder holder = findHolderByTag(AlbumCache.TAG_SUPER_ALBUM);
        if (null != holder) {
            setupContentListeners(holder);
            addContentView(holder);
            ((ContentWrapper) holder.getContent()).setSelection(currentVideo);
        }
    }

    /**
     * Puts the star list and article list into one ContentGroup attached as a single child. Their
     * individual views are not attached one by one here.
     */
    private void addStarCards() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> addStarCard");
        }

        // Capacity 2 matches the two sections that can go into the group.
        List<ContentView<?, ?>> contents = new ArrayList<ContentView<?, ?>>(2);
        if (null != findHolderByTag(AlbumCache.TAG_STAR_LIST)) {
            setupContentListeners(findHolderByTag(AlbumCache.TAG_STAR_LIST));
            contents.add(findHolderByTag(AlbumCache.TAG_STAR_LIST).getContent());
        }
        if (null != findHolderByTag(AlbumCache.TAG_ARTICLE_LIST)) {
            setupContentListeners(findHolderByTag(AlbumCache.TAG_ARTICLE_LIST));
            contents.add(findHolderByTag(AlbumCache.TAG_ARTICLE_LIST).getContent());
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "addStarCard, contents=" + contents);
        }

        // The group is built only when at least one of the two sections exists.
        if (!CollectionUtils2.isEmpty(contents)) {
            ContentGroup starGroup = new ContentGroup(context, contents);
            addContentGroupView(starGroup);
        }
    }

    /**
     * Returns the content of the first holder whose tag equals the given tag, or null if none
     * matches. Holder tags must be non-null because equals is called on them.
     */
    private ContentView<?, ?> findContentByTag(String tag) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> findContentByTag, tag=" + tag);
        }

        for (ContentHolder h : contentHolders) {
            if (h.getTag().equals(tag)) {
                return h.getContent();
            }
        }

        return null;
    }

    /**
     * Same linear, first-match search as findContentByTag, but returns the holder, so its
     * visibility and type can be used too.
     */
    private ContentHolder findHolderByTag(String tag) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> findHolderByTag, tag=" + tag);
        }

        for (ContentHolder h : contentHolders) {
            if (h.getTag().equals(tag)) {
                return h;
            }
        }

        return null;
    }

    /**
     * Returns the position of the first entry whose tvId equals the target's, or -1 when the list
     * is null or empty, the target is null or there is no match. For example, tvIds [a, b, c] with
     * target c give 2. Entries must have non-null tvIds.
     */
    private int findVideoIndex(List<IVideo> list, IVideo target) {
        int index = -1;
        if (CollectionUtils2.isEmpty(list)) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "find, list is null or empty!!");
            }
        } else if (target == null) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "find, current is null!!");
            }
        } else {
            final int size = list.size();

            boolean isFound = false;
            int i = 0;
            // The break happens before i++ runs, so i still holds the matching position after the
            // loop.
            for (; i < size && !isFound; i++) {
                if (list.get(i).getTvId().equals(target.getTvId())) {
                    isFound = true;
                    break;
                }
            }

            if (!isFound) {
                i = -1;
            }

            return i;
        }

        return index;
    }

    /**
     * Uses the account uid when logged in, otherwise the literal "NA", so the guess-like pingbacks
     * always carry a user value.
     */
    private String getUid() {
        String uid;
        if (AccountInfoProvider.getInstance().isLoggedIn(context)) {
            uid = AccountInfoProvider.getInstance().getUid();
        } else {
            uid = "NA";
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "<<getUid" + uid + ",context=" + context);
        }

        return uid;
    }

    /*************************** Pingback Sender ***************************/

    private void sendSuperAlbumClickedPingback(IVideo clickVideo) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> sendSuperAlbumClickedPingback.");
        }

        // The current video, a non-empty super album list, the clicked video and the pingback
        // context must all be present, or no event is sent.
        if (null == currentVideo) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "sendSuperAlbumClickedPingback, mCurVideo is null.");
            }
            return;
        }

        List<IVideo> superAlbumlist = currentVideo.getSuperList();
        if (CollectionUtils2.isEmpty(superAlbumlist)) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "onSuperAlbumClicked superAlbumlist is empty");
            }
            return;
        }

        if (null == clickVideo) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "onSuperAlbumClicked null == clickVideo");
            }
            return;
        }

        if (null == pingbackContext) {
            return;
        }

        // indexOf compares by equals, so a video that is not in the list gives -1 and is reported
        // at seat "0". Otherwise the seat is 1-based: index 2 becomes "3".
        int index = superAlbumlist.indexOf(clickVideo);
        String qpid = currentVideo.getAlbumId();
        // Page click event type 8 for the series block. The clicked album id is the target, the
        // current album id is the now-qpid, and the shared context items are copied in; fields not
        // used by this event are set with explicit null markers.
        PingbackFactory.instance().createPingback(8)
                .addItem(PingbackStore.PAGE_CLICK.RTYPE.R_TYPE(clickVideo.getAlbumId()))
                .addItem(PingbackStore.PAGE_CLICK.BLOCKTYPE.SERIES)
                .addItem(PingbackStore.PAGE_CLICK.RTTYPE.RT_I)
                .addItem(PingbackStore.PAGE_CLICK.RSEATTYPE.RSEAT_TYPE(String.valueOf(index + 1)))
                .addItem(PingbackStore.PAGE_CLICK.RPAGETYPE.DETAIL)
                .addItem(PingbackStore.ISPREVUE.ISPREVUE_NULL)
                .addItem(PingbackStore.PAGE_CLICK.C1TYPE.C1_TYPE(String.valueOf(currentVideo.getChannelId())))
                .addItem(PingbackStore.PAGE_CLICK.PLIDTYPE.PLID_NULL)
                .addItem(PingbackStore.PAGE_CLICK.LETTEREXISTTYPE.LETTER_EXIST_NULL)
                .addItem(PingbackStore.PAGE_CLICK.C2TYPE.C2_NULL)
                .addItem(PingbackStore.PAGE_CLICK.COUNTTYPE.COUNT_NULL)
                .addItem(PingbackStore.PAGE_CLICK.S1TYPE.S1_NULL)
                .addItem(pingbackContext.getItem("e"))
                .addItem(pingbackContext.getItem("rfr"))
                .addItem(PingbackStore.TABID.NULL)
                .addItem(PingbackStore.TVSRCHSOURCE.NULL)
                .addItem(PingbackStore.KEYWORD.NULL)
                .addItem(PingbackStore.NOW_C1.NULL)
                .addItem(PingbackStore.NOW_QPID.NOW_QPID_TYPE(qpid))
                .addItem(PingbackStore.NOW_C2.NULL)
                .addItem(PingbackStore.STATE.NULL)
                .addItem(PingbackStore.ADCOUNT.NULL)
                .addItem(pingbackContext.getItem("showpay"))
                .addItem(PingbackStore.PAGE_CLICK.VIP_RATE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.NOW_EPISODETYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.COPYTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.FLOWTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.ALLITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.DFTITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.LINETYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.HISSRCHTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.S2Type.NULL)
                .addItem(pingbackContext.getItem("videolist"))
                .addItem(pingbackContext.getItem("rec"))
                .addItem(pingbackContext.getItem("series"))
                .addItem(pingbackContext.getItem("star"))
                .addItem(PingbackStore.PAGE_CLICK.SAWITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.ISADTYPE.NULL)
                .post();
    }

    /**
     * 猜你喜欢卡片展示pingback
     */
    private void sendGuessLikeShownPingback(List<Integer> list) {
        // Reports which recommendations are on screen. The list holds shown positions, with the
        // first and last entries treated as the range bounds.
        if (CollectionUtils2.isEmpty(list)) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "sendGuessLikeShownPingback, list is empty.");
            }

            return;
        }

        if (null == currentVideo) {
            LogUtils.e(logTag, "sendGuessLikeShownPingback null == mCurVideoData");
            return;
        }

        List<IVideo> recommendList = currentVideo.getRecommendations();
        if (CollectionUtils2.isEmpty(recommendList)) {
            LogUtils.e(logTag, "sendGuessLikeShownPingback recommendList is empty");
            return;
        }

        Album curAlbum = currentVideo.getAlbum();

        // The end is capped at the last recommendation index and the start is not. For example,
        // shown [2, 3, 4, 5] with five recommendations gives start 2 and end min(5, 4) = 4, so
        // items 2 to 4 are reported.
        int totalSize = list.size();
        int start = list.get(0);
        int end = list.get(totalSize - 1) < recommendList.size() - 1 ? list.get(totalSize - 1) : recommendList
                .size() - 1;

        LogUtils.e(logTag, "sendGuessLikeShownPingback size=" + totalSize + ", start=" + start + ", end=" + end);
        List<Album> list2 = new ArrayList<Album>();
        // If the start is past the capped end, for example shown [6, 7] with five recommendations,
        // the loop adds nothing and the method returns below without sending.
        for (int i = start; i <= end; i++) {
            list2.add(recommendList.get(i).getAlbum());
        }
        // The first reported album supplies the event id, bkt and area for the whole event.
        Album clkAlbum = null;
        if (!CollectionUtils2.isEmpty(list2)) {
            clkAlbum = list2.get(0);
        }
        if (clkAlbum == null) {
            return;
        }

        StringBuilder sbAlubm = new StringBuilder();
        StringBuilder sbSourse = new StringBuilder();
        int listSize = list2.size();
        // Ids and sources are joined with commas and no trailing comma. Three albums give
        // "q1,q2,q3", and a single album gives just its id.
        for (int i = 0; i < listSize - 1; i++) {
            sbAlubm.append(list2.get(i).qpId);
            sbAlubm.append(",");
            sbSourse.append(list2.get(i).getSource());
            sbSourse.append(",");
        }
        sbAlubm.append(list2.get(listSize - 1).qpId);
        sbSourse.append(list2.get(listSize - 1).getSource());

        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "sendGuessLikeShownPingback:, aid=" + curAlbum.qpId + ", eventid="
                    + clkAlbum.eventId + ", cid=" + curAlbum.chnId + ", bkt=" + clkAlbum.bkt
                    + ", area=" + clkAlbum.area + ", taid=" + clkAlbum.qpId + ", tcid="
                    + clkAlbum.chnId + ", sourceList=" + sbSourse.toString() + ", albumlist="
                    + sbAlubm.toString());
        }

        // Guess-like event type 12. It carries the user id, the current album's id and channel,
        // the first shown album's tracking fields, and the joined album and source lists.
        PingbackFactory.instance().createPingback(12)
                .addItem(PingbackStore.GUESSYOURLIKE.PPUIDTYPE.PPUID_TYPE(getUid()))
                .addItem(PingbackStore.GUESSYOURLIKE.AIDTYPE.AID_TYPE(curAlbum.qpId))
                .addItem(PingbackStore.GUESSYOURLIKE.EVENTIDTYPE.EVENT_ID(clkAlbum.eventId))
                .addItem(PingbackStore.GUESSYOURLIKE.CIDTYPE.CID_TYPE(String.valueOf(curAlbum.chnId)))
                .addItem(PingbackStore.GUESSYOURLIKE.BKTTYPE.BKT_TYPE(clkAlbum.bkt))
                .addItem(PingbackStore.GUESSYOURLIKE.AREATYPE.AREA_TYPE(clkAlbum.area))
                .addItem(PingbackStore.GUESSYOURLIKE.ALBUMLISTTYPE.ALBUMLIST_TYPE(sbAlubm.toString()))
                .addItem(PingbackStore.GUESSYOURLIKE.SOURCETYPE.SOURCE_TYPE(sbSourse.toString()))
                .post();
    }

    /**
     * Recommendation block show event, type 15. It is skipped without logging when the video, its
     * album or the pingback context is missing.
     */
    private void sendRecommendShowPingback() {
        if (null != currentVideo && null != currentVideo.getAlbum() && null != pingbackContext) {
            PingbackFactory.instance().createPingback(15)
                    .addItem(PingbackStore.PAGE_SHOW.BTSPTYPE.BSTP_1)
                    .addItem(PingbackStore.PAGE_SHOW.C1TYPE.C1_TYPE(String.valueOf(currentVideo.getChannelId())))
                    .addItem(PingbackStore.PAGE_SHOW.QTCURLTYPE.DETAIL)
                    .addItem(PingbackStore.PAGE_SHOW.QPLDTYPE.QPLD_TYPE(currentVideo.getAlbumId()))
                    .addItem(pingbackContext.getItem("rfr"))
                    .addItem(PingbackStore.PAGE_SHOW.SHOWPAYTYPE.NULL)
                    .addItem(PingbackStore.PAGE_SHOW.SHOWBUYVIPTYPE.NULL)
                    .addItem(pingbackContext.getItem("e"))
                    .addItem(PingbackStore.PAGE_SHOW.TDTYPE.NULL)
                    .addItem(PingbackStore.PAGE_SHOW.BLOCKTYPE.REC)
                    .addItem(PingbackStore.PAGE_SHOW.PLIDTYPE.PLID_NULL)
                    .addItem(PingbackStore.PAGE_SHOW.C2TYPE.C2_NULL)
                    .addItem(PingbackStore.PAGE_SHOW.QY_PRVTYPE.NULL)
                    .addItem(PingbackStore.PAGE_SHOW.RTYPE.R_TYPE(""))
                    .addItem(PingbackStore.PAGE_SHOW.S2TYPE.NULL)
                    .addItem(PingbackStore.PAGE_SHOW.TABIDTYPE.NULL)
                    .addItem(PingbackStore.PAGE_SHOW.RLINKTYPE.NULL)
                    .addItem(PingbackStore.PAGE_SHOW.TVSRCHSOURCETYPE.NULL)
                    .addItem(PingbackStore.PAGE_SHOW.CARDTYPE.NULL)
                    .addItem(PingbackStore.PAGE_SHOW.TVLOGINTYPE.NULL)
                    .addItem(PingbackStore.PAGE_SHOW.S1TYPE.S1_NULL)
                    .addItem(PingbackStore.PAGE_SHOW.VIP_RATE.NULL)
                    .addItem(PingbackStore.PAGE_SHOW.ALLITEMTYPE.NULL)
                    .addItem(PingbackStore.PAGE_SHOW.DFTITEMTYPE.NULL)
                    .addItem(PingbackStore.PAGE_SHOW.LINETYPE.NULL)
                    .addItem(PingbackStore.PAGE_SHOW.RSEATTYEP.RSEAT_TYPE(""))
                    .addItem(PingbackStore.PAGE_SHOW.FLOWTYPE.NULL)
                    .addItem(PingbackStore.PAGE_SHOW.ISQRTYPE.NULL)
                    .addItem(PingbackStore.PAGE_SHOW.COUNTTYPE.COUNT_NULL)
                    .addItem(pingbackContext.getItem("videolist"))
                    .addItem(pingbackContext.getItem("rec"))
                    .addItem(pingbackContext.getItem("series"))
                    .addItem(pingbackContext.getItem("star"))
                    .addItem(PingbackStore.PAGE_SHOW.TABSRCTYPE.NULL)
                    .addItem(PingbackStore.PAGE_SHOW.ISCONTENTTYPE.NULL)
                    .addItem(PingbackStore.PAGE_SHOW.SAWITEMTYPE.NULL)
                    .addItem(PingbackStore.PAGE_SHOW.ADCOUNTTYPE.NULL)
                    .post();
        }
    }

    /**
     * 系列专辑展示pingback
     */
    private void sendSuperAlbumShowPingback() {

        // Super album block show event, type 16, with the same fields as the other show events and
        // a SERIES block type.
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">>sendSuperAlbumShowPingback");
        }

        if (null == currentVideo) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(logTag, "<<sendSuperAlbumShowPingback null == videodata");
            }
            return;
        }

        if (null == pingbackContext) {
            return;
        }

        // Only the block type and event number set this apart from the other show events; channel
        // and album id come from the current video.
        PingbackFactory.instance().createPingback(16)
                .addItem(PingbackStore.PAGE_SHOW.BTSPTYPE.BSTP_1)
                .addItem(PingbackStore.PAGE_SHOW.C1TYPE.C1_TYPE(String.valueOf(currentVideo.getChannelId())))
                .addItem(PingbackStore.PAGE_SHOW.QTCURLTYPE.DETAIL)
                .addItem(PingbackStore.PAGE_SHOW.QPLDTYPE.QPLD_TYPE(currentVideo.getAlbumId()))
                .addItem(pingbackContext.getItem("rfr"))
                .addItem(PingbackStore.PAGE_SHOW.SHOWPAYTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.SHOWBUYVIPTYPE.NULL)
                .addItem(pingbackContext.getItem("e"))
                .addItem(PingbackStore.PAGE_SHOW.TDTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.BLOCKTYPE.SERIES)
                .addItem(PingbackStore.PAGE_SHOW.PLIDTYPE.PLID_NULL)
                .addItem(PingbackStore.PAGE_SHOW.C2TYPE.C2_NULL)
                .addItem(PingbackStore.PAGE_SHOW.QY_PRVTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.RTYPE.R_TYPE(""))
                .addItem(PingbackStore.PAGE_SHOW.S2TYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.TABIDTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.RLINKTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.TVSRCHSOURCETYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.CARDTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.TVLOGINTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.S1TYPE.S1_NULL)
                .addItem(PingbackStore.PAGE_SHOW.VIP_RATE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.ALLITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.DFTITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.LINETYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.RSEATTYEP.RSEAT_TYPE(""))
                .addItem(PingbackStore.PAGE_SHOW.FLOWTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.ISQRTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.COUNTTYPE.COUNT_NULL)
                .addItem(pingbackContext.getItem("videolist"))
                .addItem(pingbackContext.getItem("rec"))
                .addItem(pingbackContext.getItem("series"))
                .addItem(pingbackContext.getItem("star"))
                .addItem(PingbackStore.PAGE_SHOW.TABSRCTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.ISCONTENTTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.SAWITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.ADCOUNTTYPE.NULL)
                .post();
    }

    /**
     * 选集页面展示
     */
    private void sendEpisodePageShowPingback() {
        // Episode list show event, type 32, also used for the programs section.
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> sendEpisodePageShowPingback");
        }

        if (null == currentVideo) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(logTag, "sendEpisodePageShowPingback null == videodata");
            }
            return;
        }

        if (null == pingbackContext) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "sendEpisodePageShowPingback, mPingbackContext is null.");
            }
            return;
        }

        // The VIDEOLIST block type is what marks this as the episode or programs show event.
        PingbackFactory.instance().createPingback(32)
                .addItem(PingbackStore.PAGE_SHOW.BTSPTYPE.BSTP_1)
                .addItem(PingbackStore.PAGE_SHOW.C1TYPE.C1_TYPE(String.valueOf(currentVideo.getChannelId())))
                .addItem(PingbackStore.PAGE_SHOW.QTCURLTYPE.DETAIL)
                .addItem(PingbackStore.PAGE_SHOW.QPLDTYPE.QPLD_TYPE(currentVideo.getAlbumId()))
                .addItem(pingbackContext.getItem("rfr"))
                .addItem(PingbackStore.PAGE_SHOW.SHOWPAYTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.SHOWBUYVIPTYPE.NULL)
                .addItem(pingbackContext.getItem("e"))
                .addItem(PingbackStore.PAGE_SHOW.TDTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.BLOCKTYPE.VIDEOLIST)
                .addItem(PingbackStore.PAGE_SHOW.PLIDTYPE.PLID_NULL)
                .addItem(PingbackStore.PAGE_SHOW.C2TYPE.C2_NULL)
                .addItem(PingbackStore.PAGE_SHOW.QY_PRVTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.RTYPE.R_TYPE(""))
                .addItem(PingbackStore.PAGE_SHOW.S2TYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.TABIDTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.RLINKTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.TVSRCHSOURCETYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.CARDTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.TVLOGINTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.S1TYPE.S1_NULL)
                .addItem(PingbackStore.PAGE_SHOW.VIP_RATE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.ALLITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.DFTITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.LINETYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.RSEATTYEP.RSEAT_TYPE(""))
                .addItem(PingbackStore.PAGE_SHOW.FLOWTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.ISQRTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.COUNTTYPE.COUNT_NULL)
                .addItem(pingbackContext.getItem("videolist"))
                .addItem(pingbackContext.getItem("rec"))
                .addItem(pingbackContext.getItem("series"))
                .addItem(pingbackContext.getItem("star"))
                .addItem(PingbackStore.PAGE_SHOW.TABSRCTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.ISCONTENTTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.SAWITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.ADCOUNTTYPE.NULL)
                .post();
    }

    private void sendEpisodeClickPingback(IVideo clickVideo, int index) {
        // A missing current or clicked video sends nothing.
        if (null == currentVideo || null == clickVideo) {
            return;
        }

        List<IVideo> list = currentVideo.getEpisodeVideos();
        // The current episode's position is found by tvId in the video's own episode list. If the
        // current video is not in that list the event is dropped.
        int curIndex = findVideoIndex(list, currentVideo);
        if (curIndex < 0) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "sendEpisodeClickPingback, invalid current index!!!");
            }
            return;
        }

        // Both numbers are 1-based. Clicking list position 4 while the current video is at index 1
        // gives seat 5 and now-episode 2.
        int rs = index + 1; // r_seat序号从1开始
        int curEpisode = curIndex + 1; // R_v_nowtpisode 序号从1开始

        Episode ep = clickVideo.getEpisode();
        if (null == ep) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(logTag, "sendEpisodeClickPingback: episode not found!!");
            }
            return;
        }

        if (null == pingbackContext) {
            return;
        }

        // The prevue flag is sent as "1" or "0", taken from the clicked episode's isFlower value.
        boolean isPrevue = ep.isFlower();
        String quid = ep.tvQid;
        String qpid = currentVideo.getAlbumId();

        String isprevue = isPrevue ? "1" : "0";
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "sendEpisodeClickPingback albumId=" + quid + ", curPosition=" + curEpisode
                    + ", position=" + rs + ", prevue=" + isprevue);
        }

        // Episode click event type 3. The target is the clicked episode's tvQid, along with the
        // seat, prevue flag and now-episode computed above.
        PingbackFactory.instance().createPingback(3)
                .addItem(PingbackStore.PAGE_CLICK.RTYPE.R_TYPE(quid))
                .addItem(PingbackStore.PAGE_CLICK.BLOCKTYPE.VIDEOLIST)
                .addItem(PingbackStore.PAGE_CLICK.RTTYPE.RT_I)
                .addItem(PingbackStore.PAGE_CLICK.RSEATTYPE.RSEAT_TYPE(String.valueOf(rs)))
                .addItem(PingbackStore.PAGE_CLICK.RPAGETYPE.DETAIL)
                .addItem(PingbackStore.ISPREVUE.ISPREVUE_TYPE(isprevue))
                .addItem(PingbackStore.PAGE_CLICK.C1TYPE.C1_TYPE(String.valueOf(currentVideo.getChannelId())))
                .addItem(PingbackStore.PAGE_CLICK.PLIDTYPE.PLID_NULL)
                .addItem(PingbackStore.PAGE_CLICK.LETTEREXISTTYPE.LETTER_EXIST_NULL)
                .addItem(PingbackStore.PAGE_CLICK.C2TYPE.C2_NULL)
                .addItem(PingbackStore.PAGE_CLICK.COUNTTYPE.COUNT_NULL)
                .addItem(PingbackStore.PAGE_CLICK.S1TYPE.S1_NULL)
                .addItem(pingbackContext.getItem("e"))
                .addItem(pingbackContext.getItem("rfr"))
                .addItem(PingbackStore.TABID.NULL)
                .addItem(PingbackStore.TVSRCHSOURCE.NULL)
                .addItem(PingbackStore.KEYWORD.NULL)
                .addItem(PingbackStore.NOW_C1.NULL)
                .addItem(PingbackStore.NOW_QPID.NOW_QPID_TYPE(qpid))
                .addItem(PingbackStore.NOW_C2.NULL)
                .addItem(PingbackStore.STATE.NULL)
                .addItem(PingbackStore.ADCOUNT.NULL)
                .addItem(pingbackContext.getItem("showpay"))
                .addItem(PingbackStore.PAGE_CLICK.VIP_RATE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.NOW_EPISODETYPE.ITEM(Integer.toString(curEpisode)))
                .addItem(PingbackStore.PAGE_CLICK.COPYTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.FLOWTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.ALLITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.DFTITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.LINETYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.HISSRCHTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.S2Type.NULL)
                .addItem(pingbackContext.getItem("videolist"))
                .addItem(pingbackContext.getItem("rec"))
                .addItem(pingbackContext.getItem("series"))
                .addItem(pingbackContext.getItem("star"))
                .addItem(PingbackStore.PAGE_CLICK.SAWITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.ISADTYPE.NULL)
                .post();
    }

    /**
     * 当前链接点击pingback
     */
    private void sendRecommendClickPingback(IVideo clickVideo) {
        // Sends two events for one recommendation click. A missing current video or album, an
        // empty list, a clicked video not in the list or one without an album sends neither.
        if (null == currentVideo || null == currentVideo.getAlbum()) {
            LogUtils.e(logTag, "sendRecommendClick null");
            return;
        }

        List<IVideo> list = currentVideo.getRecommendations();
        Album curAlbum = currentVideo.getAlbum();
        String qpid = currentVideo.getAlbumId();

        if (CollectionUtils2.isEmpty(list)) {
            LogUtils.e(logTag, "sendRecommendClick invalid recommendList");
            return;
        }

        // indexOf compares by equals. Any result outside the list, including -1, aborts before
        // either event.
        int index = list.indexOf(clickVideo);

        if (index < 0 || index >= list.size()) {
            LogUtils.e(logTag, "sendRecommendClick invalid position=" + index);
            return;
        }

        Album clickAlbum = clickVideo.getAlbum();
        if (null == clickAlbum) {
            LogUtils.e(logTag, "sendRecommendClick null == clickedAlbum");
            return;
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, " sendRecommendClick(index:" + index + ", aid=" + curAlbum.qpId + ", eventid="
                    + clickAlbum.eventId + ", cid=" + curAlbum.chnId + ", bkt=" + clickAlbum.bkt + ", area="
                    + clickAlbum.area + ", taid=" + clickAlbum.qpId + ", tcid=" + clickAlbum.chnId
                    + ", source=" + clickAlbum.getSource());
        }

        // 猜你喜欢选中事件
        PingbackFactory.instance().createPingback(6)
                .addItem(PingbackStore.GUESSYOURLIKE.PPUIDTYPE.PPUID_TYPE(getUid()))
                .addItem(PingbackStore.GUESSYOURLIKE.RANKTYPE.RANK_TYPE(String.valueOf(index)))
                .addItem(PingbackStore.GUESSYOURLIKE.AIDTYPE.AID_TYPE(curAlbum.qpId))
                .addItem(PingbackStore.GUESSYOURLIKE.EVENTIDTYPE.EVENT_ID(clickAlbum.eventId))
                .addItem(PingbackStore.GUESSYOURLIKE.CIDTYPE.CID_TYPE(String.valueOf(curAlbum.chnId)))
                .addItem(PingbackStore.GUESSYOURLIKE.BKTTYPE.BKT_TYPE(clickAlbum.bkt))
                .addItem(PingbackStore.GUESSYOURLIKE.AREATYPE.AREA_TYPE(clickAlbum.area))
                .addItem(PingbackStore.GUESSYOURLIKE.TAIDTYPE.TAID_TYPE(clickAlbum.qpId))
                .addItem(PingbackStore.GUESSYOURLIKE.TCIDTYPE.TCID_TYPE(String.valueOf(clickAlbum.chnId)))
                .addItem(PingbackStore.GUESSYOURLIKE.SOURCETYPE.SOURCE_TYPE(clickAlbum.getSource()))
                .post();

        // 相关推荐块点击事件
        PingbackFactory.instance().createPingback(7)
                .addItem(PingbackStore.PAGE_CLICK.RTYPE.R_TYPE(clickAlbum.qpId))
                .addItem(PingbackStore.PAGE_CLICK.BLOCKTYPE.REC)
                .addItem(PingbackStore.PAGE_CLICK.RTTYPE.RT_I)
                .addItem(PingbackStore.PAGE_CLICK.RSEATTYPE.RSEAT_TYPE(String.valueOf(index + 1)))
                .addItem(PingbackStore.PAGE_CLICK.RPAGETYPE.DETAIL)
                .addItem(PingbackStore.ISPREVUE.ISPREVUE_NULL)
                .addItem(PingbackStore.PAGE_CLICK.C1TYPE.C1_TYPE(String.valueOf(clickAlbum.chnId)))
                .addItem(PingbackStore.PAGE_CLICK.PLIDTYPE.PLID_NULL)
                .addItem(PingbackStore.PAGE_CLICK.LETTEREXISTTYPE.LETTER_EXIST_NULL)
                .addItem(PingbackStore.PAGE_CLICK.C2TYPE.C2_NULL)
                .addItem(PingbackStore.PAGE_CLICK.COUNTTYPE.COUNT_NULL)
                .addItem(PingbackStore.PAGE_CLICK.S1TYPE.S1_NULL)
                .addItem(pingbackContext.getItem("e"))
                .addItem(pingbackContext.getItem("rfr"))
                .addItem(PingbackStore.TABID.NULL)
                .addItem(PingbackStore.TVSRCHSOURCE.NULL)
                .addItem(PingbackStore.KEYWORD.NULL)
                .addItem(PingbackStore.NOW_C1.NULL)
                .addItem(PingbackStore.NOW_QPID.NOW_QPID_TYPE(qpid))
                .addItem(PingbackStore.NOW_C2.NULL)
                .addItem(PingbackStore.STATE.NULL)
                .addItem(PingbackStore.ADCOUNT.NULL)
                .addItem(pingbackContext.getItem("showpay"))
                .addItem(PingbackStore.PAGE_CLICK.VIP_RATE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.NOW_EPISODETYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.COPYTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.FLOWTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.ALLITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.DFTITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.LINETYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.HISSRCHTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.S2Type.NULL)
                .addItem(pingbackContext.getItem("videolist"))
                .addItem(pingbackContext.getItem("rec"))
                .addItem(pingbackContext.getItem("series"))
                .addItem(pingbackContext.getItem("star"))
                .addItem(PingbackStore.PAGE_CLICK.SAWITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.ISADTYPE.NULL)
                .post();
    }

    /**
     * 点击查看该明星信息
     */
    private void sendStarPageClickPingback(IStarData starData) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> sendStarPageClickPingback, star=" + starData);
        }

        // The current video, pingback context, star and a non-empty star list must all be present,
        // or nothing is sent.
        if (null == currentVideo) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "sendStarPageClickPingback, mCurVideo is null.");
            }

            return;
        }

        if (null == pingbackContext) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(logTag, "sendStarPageClickPingback null == mPingbackContext");
            }

            return;
        }

        if (null == starData) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "sendStarPageClickPingback, star is null.");
            }

            return;
        }

        List<IStarData> starList = currentVideo.getStarList();
        if (CollectionUtils2.isEmpty(starList)) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "sendStarPageClickPingback, current star list is null.");
            }

            return;
        }

        String tvid = currentVideo.getTvId();
        String qpid = currentVideo.getAlbumId();
        // indexOf compares by equals. A star not in the list is reported at seat "0", otherwise at
        // its 1-based position.
        int rs = starList.indexOf(starData);

        // Star block click event type 34, sent with an empty target value and the star's seat.
        PingbackFactory.instance().createPingback(34)
                .addItem(PingbackStore.PAGE_CLICK.RTYPE.R_TYPE(""))
                .addItem(PingbackStore.PAGE_CLICK.BLOCKTYPE.STAR)
                .addItem(PingbackStore.PAGE_CLICK.RTTYPE.RT_I)
                .addItem(PingbackStore.PAGE_CLICK.RSEATTYPE.RSEAT_TYPE(String.valueOf(rs + 1)))
                .addItem(PingbackStore.PAGE_CLICK.RPAGETYPE.DETAIL)
                .addItem(PingbackStore.PAGE_CLICK.PREVUETYPE.ISPREVUE_NULL)
                .addItem(PingbackStore.PAGE_CLICK.C1TYPE.C1_TYPE(String.valueOf(currentVideo.getChannelId())))
                .addItem(PingbackStore.PAGE_CLICK.PLIDTYPE.PLID_NULL)
                .addItem(PingbackStore.PAGE_CLICK.LETTEREXISTTYPE.LETTER_EXIST_NULL)
                .addItem(PingbackStore.PAGE_CLICK.C2TYPE.C2_NULL)
                .addItem(PingbackStore.PAGE_CLICK.COUNTTYPE.COUNT_NULL)
                .addItem(PingbackStore.PAGE_CLICK.S1TYPE.S1_NULL)
                .addItem(pingbackContext.getItem("e"))
                .addItem(pingbackContext.getItem("rfr"))
                .addItem(PingbackStore.TABID.NULL)
                .addItem(PingbackStore.TVSRCHSOURCE.NULL)
                .addItem(PingbackStore.KEYWORD.NULL)
                .addItem(PingbackStore.NOW_C1.NULL)
                .addItem(PingbackStore.NOW_QPID.NOW_QPID_TYPE(qpid))
                .addItem(PingbackStore.NOW_C2.NULL)
                .addItem(PingbackStore.STATE.NULL)
                .addItem(PingbackStore.ADCOUNT.NULL)
                .addItem(pingbackContext.getItem("showpay"))
                .addItem(PingbackStore.PAGE_CLICK.VIP_RATE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.NOW_EPISODETYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.COPYTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.FLOWTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.ALLITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.DFTITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.LINETYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.HISSRCHTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.S2Type.NULL)
                .addItem(pingbackContext.getItem("videolist"))
                .addItem(pingbackContext.getItem("rec"))
                .addItem(pingbackContext.getItem("series"))
                .addItem(pingbackContext.getItem("star"))
                .addItem(PingbackStore.PAGE_CLICK.SAWITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.ISADTYPE.NULL)
                .post();
    }

    /**
     * Star block show event, type 37's sibling type 36, sent whenever the star section is reported
     * as visible.
     */
    private void sendStarPageShowPingback() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> sendStarPageShowPingback");
        }

        if (null == currentVideo) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(logTag, "sendStarPageShowPingback null == mCurVideo");
            }

            return;
        }

        if (null == pingbackContext) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(logTag, "sendStarPageShowPingback null == mPingbackContext");
            }

            return;
        }

        // Uses the STAR block type with the same shared fields as the other show events.
        PingbackFactory.instance().createPingback(36)
                .addItem(PingbackStore.PAGE_SHOW.BTSPTYPE.BSTP_1)
                .addItem(PingbackStore.PAGE_SHOW.C1TYPE.C1_TYPE(String.valueOf(currentVideo.getChannelId())))
                .addItem(PingbackStore.PAGE_SHOW.QTCURLTYPE.DETAIL)
                .addItem(PingbackStore.PAGE_SHOW.QPLDTYPE.QPLD_TYPE(currentVideo.getAlbumId()))
                .addItem(pingbackContext.getItem("rfr"))
                .addItem(PingbackStore.PAGE_SHOW.SHOWPAYTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.SHOWBUYVIPTYPE.NULL)
                .addItem(pingbackContext.getItem("e"))
                .addItem(PingbackStore.PAGE_SHOW.TDTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.BLOCKTYPE.STAR)
                .addItem(PingbackStore.PAGE_SHOW.PLIDTYPE.PLID_NULL)
                .addItem(PingbackStore.PAGE_SHOW.C2TYPE.C2_NULL)
                .addItem(PingbackStore.PAGE_SHOW.QY_PRVTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.RTYPE.R_TYPE(""))
                .addItem(PingbackStore.PAGE_SHOW.S2TYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.TABIDTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.RLINKTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.TVSRCHSOURCETYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.CARDTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.TVLOGINTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.S1TYPE.S1_NULL)
                .addItem(PingbackStore.PAGE_SHOW.VIP_RATE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.ALLITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.DFTITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.LINETYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.RSEATTYEP.RSEAT_TYPE(""))
                .addItem(PingbackStore.PAGE_SHOW.FLOWTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.ISQRTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.COUNTTYPE.COUNT_NULL)
                .addItem(pingbackContext.getItem("videolist"))
                .addItem(pingbackContext.getItem("rec"))
                .addItem(pingbackContext.getItem("series"))
                .addItem(pingbackContext.getItem("star"))
                .addItem(PingbackStore.PAGE_SHOW.TABSRCTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.ISCONTENTTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.SAWITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.ADCOUNTTYPE.NULL)
                .post();
    }

    /**
     * Reports a click in the star article list. The seat is the selected star and the count item
     * is the article's position.
     */
    private void sendStarArticlePageClickPingback(IVideo article) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> sendStarArticlePageClickPingback, video=" + article);
        }

        if (null == currentVideo) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "sendStarArticlePageClickPingback, mCurVideo is null.");
            }

            return;
        }

        if (null == article) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "sendStarArticlePageClickPingback, video is null.");
            }

            return;
        }

        if (null == pingbackContext) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(logTag, "sendStarArticlePageClickPingback null == mPingbackContext");
            }

            return;
        }

        // curStarIndex is used below without its own range check. The only caller,
        // notifyArticleClicked, has already checked it against this same star list.
        List<IStarData> starList = currentVideo.getStarList();
        if (CollectionUtils2.isEmpty(starList)) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "sendStarArticlePageClickPingback, star list is empty.");
            }

            return;
        }

        List<IVideo> articleList = starList.get(curStarIndex).getStarArticles();
        if (CollectionUtils2.isEmpty(articleList)) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(logTag, "sendStarArticlePageClickPingback, article video list is empty.");
            }

            return;
        }

        String tvid = article.getTvId();
        String qpid = currentVideo.getAlbumId();
        // A tvId of "-1" marks the extra entry, sent as "more" for both the target and the count.
        // Otherwise the count is the 1-based article position: the second article gives "2".
        int rs = articleList.indexOf(article);
        String itemStr;
        if (tvid.equals("-1")) {
            tvid = itemStr = "more";
        } else {
            itemStr = String.valueOf(rs + 1);
        }

        // Star article click event type 35. The seat is curStarIndex + 1, so the first star is
        // seat "1".
        PingbackFactory.instance().createPingback(35)
                .addItem(PingbackStore.PAGE_CLICK.RTYPE.R_TYPE(tvid))
                .addItem(PingbackStore.PAGE_CLICK.BLOCKTYPE.STARWORK)
                .addItem(PingbackStore.PAGE_CLICK.RTTYPE.RT_I)
                .addItem(PingbackStore.PAGE_CLICK.RSEATTYPE.RSEAT_TYPE(String.valueOf(curStarIndex + 1)))
                .addItem(PingbackStore.PAGE_CLICK.RPAGETYPE.DETAIL)
                .addItem(PingbackStore.PAGE_CLICK.PREVUETYPE.ISPREVUE_NULL)
                .addItem(PingbackStore.PAGE_CLICK.C1TYPE.C1_TYPE(String.valueOf(currentVideo.getChannelId())))
                .addItem(PingbackStore.PAGE_CLICK.PLIDTYPE.PLID_NULL)
                .addItem(PingbackStore.PAGE_CLICK.LETTEREXISTTYPE.LETTER_EXIST_NULL)
                .addItem(PingbackStore.PAGE_CLICK.C2TYPE.C2_NULL)
                .addItem(PingbackStore.PAGE_CLICK.COUNTTYPE.ITEM(itemStr))
                .addItem(PingbackStore.PAGE_CLICK.S1TYPE.S1_NULL)
                .addItem(pingbackContext.getItem("e"))
                .addItem(pingbackContext.getItem("rfr"))
                .addItem(PingbackStore.TABID.NULL)
                .addItem(PingbackStore.TVSRCHSOURCE.NULL)
                .addItem(PingbackStore.KEYWORD.NULL)
                .addItem(PingbackStore.NOW_C1.NULL)
                .addItem(PingbackStore.NOW_QPID.NOW_QPID_TYPE(qpid))
                .addItem(PingbackStore.NOW_C2.NULL)
                .addItem(PingbackStore.STATE.NULL)
                .addItem(PingbackStore.ADCOUNT.NULL)
                .addItem(pingbackContext.getItem("showpay"))
                .addItem(PingbackStore.PAGE_CLICK.VIP_RATE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.NOW_EPISODETYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.COPYTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.FLOWTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.ALLITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.DFTITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.LINETYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.HISSRCHTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.S2Type.NULL)
                .addItem(pingbackContext.getItem("videolist"))
                .addItem(pingbackContext.getItem("rec"))
                .addItem(pingbackContext.getItem("series"))
                .addItem(pingbackContext.getItem("star"))
                .addItem(PingbackStore.PAGE_CLICK.SAWITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_CLICK.ISADTYPE.NULL)
                .post();
    }

    /**
     * 作品切换pingback
     */
    private void sendStarArticlePageShowPingback() {
        // Star article show event, type 37. It is sent when the section is reported visible and
        // when the selected star changes after the first selection.
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> sendStarArticlePageShowPingback");
        }

        if (null == currentVideo) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(logTag, "sendStarArticlePageShowPingback null == mCurVideo");
            }

            return;
        }

        if (null == pingbackContext) {
            if (LogUtils.mIsDebug) {
                LogUtils.e(logTag, "sendStarArticlePageShowPingback null == mPingbackContext");
            }

            return;
        }

        // The seat is curStarIndex + 1. If no star has been selected yet, -1 is reported as seat
        // "0".
        PingbackFactory.instance().createPingback(37)
                .addItem(PingbackStore.PAGE_SHOW.BTSPTYPE.BSTP_1)
                .addItem(PingbackStore.PAGE_SHOW.C1TYPE.C1_TYPE(String.valueOf(currentVideo.getChannelId())))
                .addItem(PingbackStore.PAGE_SHOW.QTCURLTYPE.DETAIL)
                .addItem(PingbackStore.PAGE_SHOW.QPLDTYPE.QPLD_TYPE(currentVideo.getAlbumId()))
                .addItem(pingbackContext.getItem("rfr"))
                .addItem(PingbackStore.PAGE_SHOW.SHOWPAYTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.SHOWBUYVIPTYPE.NULL)
                .addItem(pingbackContext.getItem("e"))
                .addItem(PingbackStore.PAGE_SHOW.TDTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.BLOCKTYPE.STARWORK)
                .addItem(PingbackStore.PAGE_SHOW.PLIDTYPE.PLID_NULL)
                .addItem(PingbackStore.PAGE_SHOW.C2TYPE.C2_NULL)
                .addItem(PingbackStore.PAGE_SHOW.QY_PRVTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.RTYPE.R_TYPE(""))
                .addItem(PingbackStore.PAGE_SHOW.S2TYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.TABIDTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.RLINKTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.TVSRCHSOURCETYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.CARDTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.TVLOGINTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.S1TYPE.S1_NULL)
                .addItem(PingbackStore.PAGE_SHOW.VIP_RATE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.ALLITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.DFTITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.LINETYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.RSEATTYEP.RSEAT_TYPE(String.valueOf(curStarIndex + 1)))
                .addItem(PingbackStore.PAGE_SHOW.FLOWTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.ISQRTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.COUNTTYPE.COUNT_NULL)
                .addItem(pingbackContext.getItem("videolist"))
                .addItem(pingbackContext.getItem("rec"))
                .addItem(pingbackContext.getItem("series"))
                .addItem(pingbackContext.getItem("star"))
                .addItem(PingbackStore.PAGE_SHOW.TABSRCTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.ISCONTENTTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.SAWITEMTYPE.NULL)
                .addItem(PingbackStore.PAGE_SHOW.ADCOUNTTYPE.NULL)
                .post();
    }

    /**
     * Reacts to a horizontal scroll that has stopped, using the positions now on screen. Only the
     * recommendation type 3 responds, with the guess-like and recommendation show events; other
     * types are ignored.
     */
    private void handleHorizontalScrollStopped(int type, List<Integer> curned) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, ">> handleHorizontalScrollStopped, type=" + type + ", curItems=" + curned);
        }

        switch (type) {
            case 3:
                // The positions go straight to the guess-like event, which reads them as a
                // first-to-last range.
                sendGuessLikeShownPingback(curned);
                sendRecommendShowPingback();
                break;
            default:
                break;
        }
    }

}
