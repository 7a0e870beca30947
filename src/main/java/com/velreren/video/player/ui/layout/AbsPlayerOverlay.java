/*
 * Gives player overlays a shared store for the outer listeners that IPlayerOverlay lets callers
 * register, plus protected notify helpers that subclasses call when the user acts on a view. Each
 * listener kind has one slot: a setter overwrites it, passing null clears it, and a notify call
 * with an empty slot does nothing, so subclasses need not check for registration. The bottom-panel
 * listener is the exception, exposed as a protected field with no helper. Display and key handling
 * from IPlayerOverlay are left to subclasses.
 */
package com.velreren.video.player.ui.layout;

import android.view.View;

import com.velreren.video.player.data.IVideo;
import com.velreren.tv.client.plugin.player.OnUserPlayPauseListener;
import com.velreren.tv.client.plugin.player.OnUserSeekListener;
import com.velreren.video.player.ui.IBottomPanelListener;
import com.velreren.video.player.ui.IPlayerOverlay;
import com.velreren.video.player.ui.OnMenuPanelVisibilityChangeListener;
import com.velreren.video.player.ui.OnUserDefinitionChangeListener;
import com.velreren.tv.client.plugin.player.OnUserReplayListener;
import com.velreren.tv.client.plugin.player.OnUserSkipHeadTailChangeListener;
import com.velreren.video.player.ui.OnUserVideoChangeListener;
import com.velreren.video.utils.LogUtils;

public abstract class AbsPlayerOverlay implements IPlayerOverlay {
    private static final String TAG = "AbsPlayerOverlay";
    private OnUserVideoChangeListener mOuterVideoChangeListener;
    private OnUserDefinitionChangeListener mOuterDefinitionListener;
    private OnUserSkipHeadTailChangeListener mOuterSkipHeadTailListener;
    /**
     * Protected because no notify helper exists for it; subclasses call it directly and must check
     * it for null themselves, since the setter accepts null.
     */
    protected IBottomPanelListener mOuterBottomPanelListener;
    private OnUserReplayListener mOuterReplayListener;
    private OnUserPlayPauseListener mOuterPlayPauseListener;
    private OnUserSeekListener mOuterSeekListener;
    private OnMenuPanelVisibilityChangeListener mOuterMenuPanelListener;

    @Override
    public void setOnUserVideoChangeListener(OnUserVideoChangeListener listener) {
        // Logging is guarded by the debug flag so the string concatenation is skipped when the
        // flag is off; every setter and most helpers follow the same pattern.
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "setOnUserVideoChangeListener(" + listener + ")");
        }
        mOuterVideoChangeListener = listener;
    }

    /**
     * Two overloads share the one listener: this one forwards a click index, the next one a video
     * object and title, each reaching a different onVideoChange callback.
     */
    protected void notifyVideoChange(View eventSender, int clickIndex) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifyVideoChange(" + clickIndex + ")");
        }
        if (mOuterVideoChangeListener != null) {
            mOuterVideoChangeListener.onVideoChange(eventSender, clickIndex);
        }
    }

    protected void notifyVideoChange(View eventSender, IVideo video, String title) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifyVideoChange(" + video + ", " + title + ")");
        }
        if (mOuterVideoChangeListener != null) {
            mOuterVideoChangeListener.onVideoChange(eventSender, video, title);
        }
    }

    @Override
    public void setOnUserDefinitionChangeListener(OnUserDefinitionChangeListener listener) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "setOnUserDefinitionChangeListener(" + listener + ")");
        }
        mOuterDefinitionListener = listener;
    }

    /**
     * Like the other helpers, passes the sending view through so the listener can tell which
     * control fired.
     */
    protected void notifyDefinitionSelected(View eventSender, int clickIndex) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifyDefinitionSelected(" + eventSender + ", " + clickIndex + ")");
        }
        if (mOuterDefinitionListener != null) {
            mOuterDefinitionListener.onDefinitionChange(eventSender, clickIndex);
        }
    }

    @Override
    public void setOnUserSkipHeadTailChangeListener(OnUserSkipHeadTailChangeListener listener) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "setOnUserSkipHeadTailChangeListener(" + listener + ")");
        }
        mOuterSkipHeadTailListener = listener;
    }

    protected void notifySkipHeadAndTail(View eventSender, boolean skip) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifySkipHeadAndTail(" + eventSender + ", " + skip + ")");
        }
        if (mOuterSkipHeadTailListener != null) {
            mOuterSkipHeadTailListener.onSkipChange(eventSender, skip);
        }
    }

    @Override
    public void setBottomPanelListener(IBottomPanelListener listener) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "setBottomPanelListener(" + listener + ")");
        }
        mOuterBottomPanelListener = listener;
    }

    @Override
    public void setOnUserReplayListener(OnUserReplayListener listener) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "setOnUserReplayListener(" + listener + ")");
        }
        mOuterReplayListener = listener;
    }

    /**
     * Unlike its neighbours this helper writes no debug log before forwarding.
     */
    protected void notifyReplay(View eventSource) {
        if (mOuterReplayListener != null) {
            mOuterReplayListener.onReplay(eventSource);
        }
    }

    @Override
    public void setOnUserPlayPauseListener(OnUserPlayPauseListener listener) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "setOnUserPlayPauseListener(" + listener + ")");
        }
        mOuterPlayPauseListener = listener;
    }

    /**
     * Three play/pause helpers exist because the listener has separate onPlay, onPause and
     * onPlayPause callbacks; subclasses pick the one that matches the user's action.
     */
    protected void notifyPlay(View eventSource) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifyPlay(" + eventSource + ")");
        }
        if (mOuterPlayPauseListener != null) {
            mOuterPlayPauseListener.onPlay(eventSource);
        }
    }

    protected void notifyPause(View eventSource) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifyPause(" + eventSource + ")");
        }
        if (mOuterPlayPauseListener != null) {
            mOuterPlayPauseListener.onPause(eventSource);
        }
    }

    protected void notifyPlayPause(View eventSource) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifyPlayPause(" + eventSource + ")");
        }
        if (mOuterPlayPauseListener != null) {
            mOuterPlayPauseListener.onPlayPause(eventSource);
        }
    }

    /**
     * Overrides a setter from one of IPlayerOverlay's extended interfaces rather than one
     * IPlayerOverlay declares itself.
     */
    @Override
    public void setOnUserSeekListener(OnUserSeekListener seekListener) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "setOnUserSeekListener(" + seekListener + ")");
        }
        mOuterSeekListener = seekListener;
    }

    /**
     * Nothing here tracks seek state, so the order of begin, progress and end calls is up to
     * subclasses; each call is forwarded immediately.
     */
    protected void notifySeekEnd(View eventSource, int destTime) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifySeekEnd(" + destTime + ")");
        }
        if (mOuterSeekListener != null) {
            mOuterSeekListener.onSeekEnd(eventSource, destTime);
        }
    }

    protected void notifySeekBegin(View eventSource, int startTime) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifySeekBegin(" + startTime + ")");
        }
        if (mOuterSeekListener != null) {
            mOuterSeekListener.onSeekBegin(eventSource, startTime);
        }
    }

    protected void notifySeekProgress(View eventSource, int progress) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifySeekProgress(" + progress + ")");
        }
        if (mOuterSeekListener != null) {
            mOuterSeekListener.onProgressChanged(eventSource, progress);
        }
    }

    @Override
    public void setOnMenuPanelVisibilityChangeListener(OnMenuPanelVisibilityChangeListener listener) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "setOnUserDefinitionChangeListener(" + listener + ")");
        }
        mOuterMenuPanelListener = listener;
    }

    /**
     * Takes only the visibility flag, with no sending view, unlike the other helpers.
     */
    protected void notifyMenuPanelVisibilityChange(boolean visible) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifyMenuPanelVisibilityChange(" + visible + ")");
        }
        if (mOuterMenuPanelListener != null) {
            mOuterMenuPanelListener.onVisibilityChange(visible);
        }
    }
}
