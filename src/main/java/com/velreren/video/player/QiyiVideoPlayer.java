/*
 * Wraps a PlayerController in a player object that a hosting activity builds through
 * createVideoPlayer and then drives with lifecycle events, key events, remote-control and voice
 * actions, and video, playlist or channel switches. createVideoPlayer fills in a default screen
 * mode and layout params, replaces any earlier QiyiPlayerView in the container, computes a zoom
 * ratio and calls the constructor. The constructor starts a player session, builds the screen-mode
 * handlers, registers a network listener and replays created and resumed events. onActivityEvent
 * applies the pause, stop and release policy from the project config, then forwards every event to
 * the controller. The playerReleased flag ties key handling, stopping and release together, and
 * resume clears it.
 */
package com.velreren.video.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.velreren.multiscreen.dmr.model.MSMessage;
import com.velreren.multiscreen.dmr.model.PullVideo;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.model.ChannelCarousel;
import com.velreren.video.helper.INetWorkManager;
import com.velreren.video.helper.NetWorkManager;
import com.velreren.video.multiscreen.model.SceneAction;
import com.velreren.video.multiscreen.utils.VoiceKind;
import com.velreren.video.player.app.PlayerController;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.lib.event.DlnaKeyEvent;
import com.velreren.video.player.player.PushPlayerHelper;
import com.velreren.video.player.session.PlayerSessionManager;
import com.velreren.video.player.ui.OnUserVideoChangeListener;
import com.velreren.video.player.ui.PlaylistController;
import com.velreren.video.player.ui.VideoStateListener;
import com.velreren.video.player.ui.widget.QiyiPlayerView;
import com.velreren.video.player.utils.LayoutParamsUtils;
import com.velreren.video.project.Project;
import com.velreren.video.utils.AlbumInfoFormatter;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.PlayParams;
import com.velreren.video.utils.SourceType;

import java.lang.reflect.Field;

/**
 * The player class
 */
public class QiyiVideoPlayer {
    /**
     * The two layouts the player can show in; handlers for both are built once in setupScreenModes
     * and only swapped afterwards.
     */
    public static enum ScreenMode {
        FULLSCREEN, WINDOWED
    }

    private NetWorkManager netWorkManager = NetWorkManager.getInstance();
    /**
     * Guards the network listener so it is registered at most once per player; ACTIVITY_DESTROYED
     * unregisters it and clears the flag.
     */
    private boolean stateListenerRegistered = false;

    /**
     * Built with this player as its argument, so it is created before the constructor body runs;
     * it is registered at the end of construction.
     */
    INetWorkManager.OnNetStateChangedListener netStateListener = new NetStateListener(
            this);

    /**
     * Does the actual playback work; almost every public method here delegates to it, so it must
     * be set before any of them is called.
     */
    PlayerController playerController = null;

    QiyiPlayerView playerView;

    public QiyiPlayerView getPlayerView() {
        return playerView;
    }

    /**
     * The caller's listener, told only about screen-mode changes; the controller is given
     * defaultVideoStateListener instead.
     */
    VideoStateListener videoStateListener;

    private VideoStateListener defaultVideoStateListener = new DefaultVideoStateListener(
            this);

    /**
     * Points at either fullScreenMode or windowedScreenMode, never at a third handler; it decides
     * which key events reach the controller.
     */
    private ScreenModeHandler currentScreenMode;
    private ScreenModeHandler fullScreenMode;
    private ScreenModeHandler windowedScreenMode;

    /**
     * True only when the player was created windowed; changeScreenMode will not enter WINDOWED
     * unless this is true, so a player created fullscreen stays fullscreen.
     */
    private boolean isWindowed = false;
    private Context context;

    /**
     * Uses the identity hash in hex, so two players alive at once log under different tags, e.g.
     * "QiyiVideoPlayer@1a2b3c".
     */
    final String logTag = "QiyiVideoPlayer@" + Integer.toHexString(super.hashCode());

    /**
     * Set by releasePlayer so a second release does nothing; ACTIVITY_RESUMED clears it, and while
     * it is set handleKeyEvent drops all keys.
     */
    private boolean playerReleased = false;

    private OnUserVideoChangeListener userVideoChangeListener;
    private PlaylistController playlistController;

    private QiyiVideoPlayer(QiyiPlayerView playerView, Bundle params, VideoStateListener videoStateListener,
                            ScreenMode initialScreenMode, LayoutParams initialParams, boolean shouldPlayNextAlbum,
                            float windowZoomRatio) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "<init>: playerView=" + playerView + ", bundle=" + params + ", videoStateListener=" + videoStateListener
                    + ", initialMode=" + initialScreenMode + ", initialParams=" + initialParams + ", shouldPlayNextAlbum="
                    + shouldPlayNextAlbum + ", windowZoomRatio=" + windowZoomRatio);
        }

        // The session manager is initialised and told about the new player before anything else,
        // including the PUSH preparation and the controller.
        PlayerSessionManager.getInstance().init(playerView.getContext());
        PlayerSessionManager.getInstance().onPlayerCreated();

        // "videoType" may hold a SourceType or an Integer code; when it is absent, COMMON is used.
        Object o = params.get("videoType");//视频类型
        SourceType videoType = null;
        if (o == null) {
            videoType = SourceType.COMMON;
        } else {
            if (o instanceof SourceType) {
                videoType = (SourceType) o;
            } else {
                // Any value other than a SourceType is cast to Integer, so a value of another type
                // makes construction throw a ClassCastException.
                videoType = SourceType.getByInt(((Integer) params.get("videoType")).intValue());
            }
        }

        // PUSH playback needs its helper prepared before the PlayerController is created.
        if (SourceType.PUSH == videoType) {
            PushPlayerHelper.getInstance().prepare();
        }

        // Runs before playerView and context are set; it only needs the mode and params and sets
        // isWindowed, which the controller reads just below.
        this.setupScreenModes(initialScreenMode, initialParams);

        this.playerView = playerView;
        this.context = playerView.getContext();
        this.videoStateListener = videoStateListener;
        // The field below keeps its initial false only until here; field initializers run before
        // this constructor body.
        this.shouldPlayNextAlbum = shouldPlayNextAlbum;

        // The controller gets the internal default listener, not the caller's, along with the
        // windowed flag, the zoom ratio and the next-album choice.
        this.playerController = new PlayerController(this, params, isWindowed, defaultVideoStateListener, initialScreenMode,
                windowZoomRatio, shouldPlayNextAlbum);

        if (!stateListenerRegistered) {
            netWorkManager.registerStateChangedListener(netStateListener);
            stateListenerRegistered = true;
        }

        com.velreren.video.player.event.ActivityEvent activityEvent = new com.velreren.video.player.event.ActivityEvent(
                com.velreren.video.player.event.ActivityEvent.EventType.ACTIVITY_CREATED);
        // Replaying CREATED then RESUMED makes the controller see a normal start-up; RESUMED also
        // clears playerReleased, and it restores a position only when its first parameter is an
        // Integer other than -1.
        this.onActivityEvent(activityEvent);

        com.velreren.video.player.event.ActivityEvent activityResumedEvent = new com.velreren.video.player.event.ActivityEvent(
                com.velreren.video.player.event.ActivityEvent.EventType.ACTIVITY_RESUMED);
        this.onActivityEvent(activityResumedEvent);
    }

    private boolean shouldPlayNextAlbum = false;

    private void setupScreenModes(ScreenMode initialScreenMode, LayoutParams initialParams) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "setupScreenModes: " + initialScreenMode);
        }

        // isWindowed is fixed here for the player's lifetime; nothing else in this class assigns
        // it.
        isWindowed = initialScreenMode == ScreenMode.WINDOWED;
        // A windowed player keeps a fullscreen variant of its params with MATCH_PARENT on both
        // axes and no margins. A fullscreen player gives both handlers the same params object.
        if (initialScreenMode == ScreenMode.WINDOWED) {
            currentScreenMode = windowedScreenMode = new WindowedScreenMode(initialParams);
            // Copied so the fullscreen handler's changes do not touch the windowed handler's
            // params; e.g. a 960x540 window with margins becomes MATCH_PARENT by MATCH_PARENT with
            // zero margins.
            LayoutParams fullParams = LayoutParamsUtils.copy(initialParams);

            fullParams.width = LayoutParams.MATCH_PARENT;
            fullParams.height = LayoutParams.MATCH_PARENT;
            if (fullParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) fullParams).setMargins(0, 0, 0, 0);
            }
            fullScreenMode = new FullScreenMode(fullParams);
        } else {

            currentScreenMode = fullScreenMode = new FullScreenMode(initialParams);
            // Built only so the field is not null; changeScreenMode never switches to it, because
            // isWindowed is false here.
            windowedScreenMode = new WindowedScreenMode(initialParams);
        }
    }

    public void changeScreenMode(ScreenMode newScreenMode) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "changeScreenMode: current" + currentScreenMode.getScreenMode() + ", new=" + newScreenMode);
        }

        // Returns early for a no-op change, and for WINDOWED on a player that was created
        // fullscreen.
        if (currentScreenMode.getScreenMode() == newScreenMode || (newScreenMode == ScreenMode.WINDOWED && !isWindowed)) {
            return;
        }

        currentScreenMode = newScreenMode == ScreenMode.FULLSCREEN ? fullScreenMode : windowedScreenMode;
        // The chosen handler applies its own layout to this player; the listener hears of the
        // change only afterwards.
        currentScreenMode.apply(this);

        if (videoStateListener != null) {
            videoStateListener.onScreenModeChanged(currentScreenMode.getScreenMode());
        }
    }

    /**
     * Finishes the hosting activity, if the context is one.
     */
    public void finish() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "finish");
        }

        // With a non-Activity context this does nothing, and the player stays as it is.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Play the specified video. If a user video change listener is set, it handles the switch.
     *
     * @param v The video to switch to
     */
    public void switchVideo(VideoInfo v, String pstart) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "switchVideo:" + v);
        }

        // A listener set with setOnUserVideoChangeListener takes the switch over entirely and the
        // controller is not called; the false argument is passed the same way every time.
        if (userVideoChangeListener != null) {
            userVideoChangeListener.onUserVideoChange(playerView, v, pstart, false);
        } else {
            playerController.switchVideo(v);
        }
    }

    /**
     * 从传过来的Activity Bundle数据中获取到Album数据
     *
     * @param bundle
     */
    public void switchVideoFromBundle(Bundle bundle, String pstart) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "switchVideo:" + bundle);
        }
        // The album is read only for the log line below, which is written even when debug logging
        // is off; the controller gets the whole bundle.
        Album album = (Album) bundle.getSerializable("albumInfo");

        LogUtils.d(logTag, "switchVideo = " + AlbumInfoFormatter.format(album));

        playerController.switchVideoFromBundle(bundle, shouldPlayNextAlbum);
    }

    /**
     * To switch the play list
     *
     * @param playList The new play list
     */
    public void switchPlaylist(PlayParams playList) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "switchPlaylist:" + playList);
        }
        // An attached playlist controller switches first, then the player controller always
        // switches too.
        if (playlistController != null) {
            playlistController.switchPlaylist(playList);
        }
        playerController.switchPlaylist(playList);
    }

    /**
     * Resets the listener
     */
    public void resetCallback() {
        // Passing null clears whatever playback callback the controller held.
        playerController.setPlaybackCallback(null);
    }

    /**
     * Dispatches a key event to the player.
     *
     * @param keyEvent The key event
     * @return true if the event was handled
     */
    public boolean handleKeyEvent(KeyEvent keyEvent) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "mIsReleasePlayer = " + playerReleased + ">> handleKeyEvent(" + keyEvent + ")");
        }

        // Keys are ignored once the player is released, and also when the current screen mode does
        // not allow them; in both cases the method returns false.
        if (!this.playerReleased && this.currentScreenMode.isKeyEventAllowed(keyEvent)) {
            if (playerController.handleKeyEvent(keyEvent)) {
                if (LogUtils.mIsDebug) {
                    LogUtils.d(logTag, "<< handleKeyEvent(" + keyEvent + "): PlayerController consumed");
                }
                return true;
            }

            // A first BACK press that the controller did not consume on a player created windowed
            // leaves fullscreen for windowed; the method returns true here even when the player is
            // already windowed and the mode call does nothing.
            if (isWindowed && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getRepeatCount() == 0
                    && keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                this.changeScreenMode(ScreenMode.WINDOWED);
                if (LogUtils.mIsDebug) {
                    LogUtils.d(logTag, "<< handleKeyEvent(" + keyEvent + "): changed to windowed mode");
                }

                return true;
            }
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "<< handleKeyEvent(" + keyEvent + "): not handled");
        }
        return false;
    }

    final void onNetWorkConnected() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "onNetWorkConnected()");
        }
        // Network changes reach the controller as an activity event whose boolean parameter says
        // whether the network is up: true here, false on disconnect.
        com.velreren.video.player.event.ActivityEvent activityEvent = new com.velreren.video.player.event.ActivityEvent(
                com.velreren.video.player.event.ActivityEvent.EventType.NETWORK_STATE_CHANGED, true);
        playerController.onActivityEvent(activityEvent);
    }

    void onNetWorkDisconnected(int resId) {
        // The resource string is used only in the log line; the event sent to the controller
        // carries just false.
        String message = context.getResources().getString(resId);
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "onNetWorkDisconnected(" + message + ")");
        }
        com.velreren.video.player.event.ActivityEvent activityEvent = new com.velreren.video.player.event.ActivityEvent(
                com.velreren.video.player.event.ActivityEvent.EventType.NETWORK_STATE_CHANGED, false);
        playerController.onActivityEvent(activityEvent);
    }

    /**
     * Synchronized and guarded by playerReleased, so repeated or concurrent calls release once:
     * session bookkeeping, stop, release, then the 3D settings are reset.
     */
    private synchronized void releasePlayer() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "releasePlayer: mIsReleasePlayer=" + this.playerReleased);
        }
        if (!this.playerReleased) {
            this.playerReleased = true;
            PlayerSessionManager.getInstance().onPlayerReleased();
            this.playerController.stopPlayback();
            this.playerController.release();
            // 2D-to-3D conversion is closed only when it is active, while the stereo-3D finished
            // notice is sent on every release.
            if (Project.getInstance().getConfig().is2DTo3DModel()) {
                Project.getInstance().getConfig().close2DTo3D();
            }
            Project.getInstance().getConfig().onStereo3DFinished();
        }
    }

    private boolean isTemporaryPause() {
        boolean tempPause = false;
        try {
            // Reads Activity's private mTemporaryPause field by reflection; if the context is not
            // an Activity or the field cannot be read, the exception is logged and false is
            // returned.
            Field field = Activity.class.getDeclaredField("mTemporaryPause");
            field.setAccessible(true);
            tempPause = field.getBoolean(this.context);
        } catch (Exception e) {
            LogUtils.e(logTag, "isTemporaryPause: reflection exception:", e);
        }
        return tempPause;
    }

    public void onGetSceneAction(SceneAction action) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "onGetSceneAction:" + action);
        }
        // The action is enabled and tagged with the "playpage" scene before the keyword is added,
        // and the controller receives it only after that.
        action.setEnabled(true);
        action.setScene("playpage");
        // A keyword text from the app's string resources is bound to a callback that holds this
        // player, so saying it acts on this instance.
        String message = context.getResources().getString(2131362632);
        SceneActionCallback callback = new SceneActionCallback(this);
        action.registerKeyword(message, callback);
        playerController.onGetSceneAction(action);
    }

    public void onMessageAction(VoiceKind keyword, String action) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "onMessageAction:" + action);
        }
        playerController.onMessageAction(keyword, action);
    }

    public void onActivityEvent(
            com.velreren.video.player.event.ActivityEvent activityEvent) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "onActivityEvent:" + activityEvent);
        }
        // Each case only exits the switch; every event, handled here or not, is forwarded to the
        // controller at the end.
        switch (activityEvent.getType()) {
            case ACTIVITY_NEW_INTENT: {

                // A new intent releases the current playback before the controller sees the event.
                this.releasePlayer();
                break;
            }
            case ACTIVITY_RESUMED: {

                // Clearing the flag lets the next releasePlayer run again and lets keys through to
                // the controller once more.
                this.playerReleased = false;
                Object param = activityEvent.getParam(0);
                int savedPos = -1;
                // Only an Integer parameter counts; any other value leaves -1, so nothing is
                // restored.
                if (param instanceof Integer) {
                    savedPos = (Integer) param;
                }

                if (savedPos != -1) {
                    this.restorePlaybackPosition(savedPos);
                }
                break;
            }
            case ACTIVITY_PAUSED: {

                boolean pauseOnPause = Project.getInstance().getConfig().pausePlayerWhenOnPause();
                boolean releasePlayer = Project.getInstance().getConfig().releasePlayerOnPause();
                // Read on every pause, because both the finish and the pause branches below are
                // skipped during a temporary pause.
                boolean hasTemporaryPause = this.isTemporaryPause();

                if (LogUtils.mIsDebug) {
                    LogUtils.d(logTag, "releasePlayerOnPause=" + releasePlayer + ", pausePlayerWhenOnPause = " + pauseOnPause + ",temporaryPause = "
                            + hasTemporaryPause);
                }
                boolean forceRelease = false;
                try {
                    // A missing or non-Boolean first parameter throws inside the try, leaving
                    // forceRelease false.
                    forceRelease = (Boolean) activityEvent.getParam(0);
                } catch (Exception exeption) {
                    // silence
                }

                // Priority order: a forced release wins; then the release-on-pause config finishes
                // the activity unless the pause is temporary; otherwise playback is paused only if
                // configured and not temporary.
                if (forceRelease) {
                    this.releasePlayer();
                    break;
                } else if (releasePlayer) {
                    if (!hasTemporaryPause) {
                        this.finish();
                    }
                    break;
                } else if (pauseOnPause && !hasTemporaryPause) {
                    this.pausePlayback();
                }
                break;
            }
            case ACTIVITY_STOP: {

                // With release-on-stop set the activity is finished; otherwise playback is stopped
                // unless the player was already released.
                boolean destroyOnStop = Project.getInstance().getConfig().releasePlayerOnStop();
                if (destroyOnStop) {
                    this.finish();
                } else if (!this.playerReleased) {
                    this.stopPlayback();
                }
                break;
            }
            case ACTIVITY_DESTROYED:
                // Release comes first, then the network listener is removed, so it cannot call
                // into a destroyed player.
                this.releasePlayer();
                if (stateListenerRegistered) {
                    netWorkManager.unRegisterStateChangedListener(netStateListener);
                    stateListenerRegistered = false;
                }
                break;
        }

        playerController.onActivityEvent(activityEvent);
    }

    public int getPlayerState() {
        return playerController.getPlayerState();
    }

    /** Where the video playing is, in ms. */
    public int getCurrentPosition() {
        return playerController.getCurrentPosition();
    }

    /**
     * Plays the specified position.
     *
     * @param position The position to playback.
     */
    public void restorePlaybackPosition(int position) {
        // Handled by the controller; ACTIVITY_RESUMED calls this when its event carries a saved
        // position.
        playerController.restorePlaybackPosition(position);
    }

    /**
     * To process the DLNA event
     *
     * @param dlnaKeyEvent The event to handle
     * @return The controller processes the message and returns true, else false
     */
    public boolean onDlnaKeyEvent(DlnaKeyEvent dlnaKeyEvent, MSMessage.KeyKind msg) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "onDlnaKeyEvent event:" + dlnaKeyEvent + ",key:" + msg);
        }
        // The result is the controller's, so true means the controller consumed the remote key.
        return playerController.onDlnaKeyEvent(dlnaKeyEvent, msg);
    }

    /**
     * Stops the playback.
     */
    public void stopPlayback() {
        playerController.stopPlayback();
    }

    /**
     * Answers a phone's pull with the video playing here and its play time.
     */
    public void pullVideo() {
        VideoInfo video = getCurrentVideo();
        if (video != null) {
            // The play time is sent as its decimal string; with no current video no reply is set.
            PullVideo.get().setReply(video.getAlbumId(), video.getTvId(), String.valueOf(video.getVideoPlayTime()));
        }
    }

    /**
     * Starts the playback.
     */
    public void startPlayback() {
        playerController.startPlayback();
    }

    /**
     * Pauses the playback.
     */
    public void pausePlayback() {
        playerController.pausePlayback();
    }

    /**
     * Gets the current video info
     *
     * @return The current info
     */
    public VideoInfo getCurrentVideo() {
        return playerController.getCurrentVideo();
    }

    //calculate window zoom ratio
    static float calculateWindowZoomRatio(Context context, LayoutParams initialParams) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/QiyiVideoPlayer", "calculateWindowZoomRatio: params=" + initialParams);
        }

        float ratio = 1.0f;
        // Null params mean full screen, so the ratio stays 1.0.
        if (initialParams == null) {
            //full screen
            ratio = 1.0f;
        } else {
            float windowWidth = initialParams.width;
            float windowHeight = initialParams.height;

            DisplayMetrics metric = context.getResources().getDisplayMetrics();
            float screenWidth = metric.widthPixels;
            float screenHeight = metric.heightPixels;

            ratio = windowWidth / screenWidth;
            float ratioH = windowHeight / screenHeight;

            //choose min ratio.
            if (!(ratio < ratioH)) {
                ratio = ratioH;
            }

            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/QiyiVideoPlayer", "<< calculateWindowZoomRatio: , window w/h=" + windowWidth + "/" + windowHeight +
                        ", screen w/h=" + screenWidth + "/" + screenHeight + ", return=" + ratio);
            }
        }

        return ratio;
    }

    /**
     * Create and initialize QiyiVideoPlayer object.
     *
     * @param context           The hosting activity's context.
     * @param container         The container view to host the player, may be null.
     * @param bundle            A mapping from String values to various parameters
     * @param videoStateListener Called to report full-screen status transitions
     * @param initialScreenMode The initial screen mode: FULLSCREEN or WINDOWED.
     * @param initialParams     The initial layout params applied to the hosting container.
     * @param calculator        Calculates the window zoom ratio; if null, 1.0 is used.
     * @param shouldPlayNextAlbum Whether the next album should be played.
     * @return The newly created {@link QiyiVideoPlayer} object.
     */
    public static QiyiVideoPlayer createVideoPlayer(Context context, ViewGroup container, Bundle bundle,
                                                    VideoStateListener videoStateListener, ScreenMode initialScreenMode, LayoutParams initialParams,
                                                    ZoomRatioCalculator calculator, boolean shouldPlayNextAlbum) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/QiyiVideoPlayer", ">> createVideoPlayer: context=" + context + ", container=" + container
                    + ", videoStateListener=" + videoStateListener + ", screenMode=" + initialScreenMode + ", layout params=" + initialParams
                    + ", windowZoomRatio=" + calculator + ", shouldPlayNextAlbum=" + shouldPlayNextAlbum);
        }

        // Null inputs are replaced before anything uses them: FULLSCREEN and MATCH_PARENT by
        // MATCH_PARENT params.
        ScreenMode newInitialScreenMode = checkInitialScreenMode(initialScreenMode);
        LayoutParams newInitialParams = checkInitialLayoutParams(initialParams);

        QiyiPlayerView playerView = new QiyiPlayerView(context);
        if (container != null) {
            //first remove all previous added qiyi player view.
            int count = container.getChildCount();
            // Walks from the last child to the first, so removing a child does not shift the
            // indices still to be visited.
            for (int i = count - 1; i >= 0; i--) {
                View child = container.getChildAt(i);
                if (child instanceof QiyiPlayerView) {
                    container.removeView(child);
                }
            }

            // The player view is added with the normalized params; without a container it is
            // created but not attached to any parent here.
            container.addView(playerView, newInitialParams);
        }

        //calculate window zoom ratio.
        float windowZoomRatio = 1.0f;
        if (calculator != null) {
            // The calculator gets the normalized params, never null; without a calculator the
            // ratio stays 1.0.
            windowZoomRatio = calculator.calculate(context, newInitialParams);
        }

        return new QiyiVideoPlayer(playerView, bundle, videoStateListener, newInitialScreenMode,
                newInitialParams, shouldPlayNextAlbum, windowZoomRatio);
    }

    /**
     * Create and initialize QiyiVideoPlayer object.
     * shouldPlayNextAlbum default value is true
     * @param context           The hosting activity's context.
     * @param container         The container view to host the player, may be null.
     * @param bundle            A mapping from String values to various parameters
     * @param videoStateListener Called to report full-screen status transitions
     * @param initialScreenMode The initial screen mode: FULLSCREEN or WINDOWED.
     * @param initialParams     The initial layout params applied to the hosting container.
     * @param calculator        Calculates the window zoom ratio; if null, 1.0 is used.
     * @return The newly created {@link QiyiVideoPlayer} object.
     */
    public static QiyiVideoPlayer createVideoPlayer(Context context, ViewGroup container, Bundle bundle,
                                                    VideoStateListener videoStateListener, ScreenMode initialScreenMode, LayoutParams initialParams,
                                                    ZoomRatioCalculator calculator) {
        // Delegates with shouldPlayNextAlbum set to true.
        return createVideoPlayer(context, container, bundle, videoStateListener, initialScreenMode,
                initialParams, calculator, true);
    }

    private static ScreenMode checkInitialScreenMode(ScreenMode initialScreenMode) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/QiyiVideoPlayer", "checkInitialScreenModes: initial mode=" + initialScreenMode);
        }
        if (initialScreenMode == null) {
            //has no initial screen modes, use default
            return ScreenMode.FULLSCREEN;
        } else {
            return initialScreenMode;
        }
    }

    private static LayoutParams checkInitialLayoutParams(LayoutParams initialParams) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/QiyiVideoPlayer", "checkInitialLayoutParams: initial params=" + initialParams);
        }
        if (initialParams == null) {
            //has no initial layout params, use default
            initialParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }

        return initialParams;
    }

    public void setOnUserVideoChangeListener(OnUserVideoChangeListener videochangelistener) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "setOnUserVideoChangeListener:" + videochangelistener);
        }
        userVideoChangeListener = videochangelistener;
    }

    public void onErrorClicked() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "onErrorClicked");
        }
        playerController.onErrorClicked();
    }

    public ScreenMode getScreenMode() {
        return currentScreenMode.getScreenMode();
    }

    public boolean isPlaying() {
        // True only in the controller's STATE_PLAYING; paused, stopped or released states all give
        // false.
        return getPlayerState() == PlayerController.STATE_PLAYING;
    }

    /**
     * The host is done with the player: it is released.
     */
    public void onDestroy() {
        // Goes through onActivityEvent, so the player is released, the network listener removed
        // and the controller told, just as for an activity's destroy event.
        onActivityEvent(new com.velreren.video.player.event.ActivityEvent(
                com.velreren.video.player.event.ActivityEvent.EventType.ACTIVITY_DESTROYED));
    }

    /**
     * Plays what the carousel channel shows now; from names where the change came from.
     */
    public void switchChannel(ChannelCarousel channel, String from) {
        if (LogUtils.mIsDebug) {
            // The channel id is read only when debug logging is on; the from value is used only in
            // this log line.
            LogUtils.d(logTag, "switchChannel:" + channel.id + ", from=" + from);
        }
        playerController.switchChannel(channel);
    }

    /**
     * Plays the channel at that place of the carousel list, unless it is the one playing.
     */
    public void notifyChannelChangeByIndex(int index) {
        // Uses the controller's index-based switch, while switchChannel passes the channel object
        // itself.
        playerController.switchChannel(index);
    }
}
