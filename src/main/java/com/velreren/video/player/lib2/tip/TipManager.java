/*
 * Queues tips and shows them one at a time on a weakly held ITipOverlay, timing everything through
 * a Handler. sendTip enqueues and posts MSG_SHOW; handleShow pops one tip and schedules MSG_HIDE
 * from its duration; handleHide then chains the next tip, re-queues the persistent type 3 tip, or
 * hides the overlay and clears processing. The processing, switching and ad flags are shared
 * between sendTip, the handler and the player and screen-mode callbacks. Those callbacks re-show
 * the persistent tip on entering full screen or after a definition change. setOverlay must be
 * called before anything is shown.
 */
package com.velreren.video.player.lib2.tip;

import android.os.Handler;
import android.os.Message;

import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.ITipOverlay;
import com.velreren.sdk.player.MessageBus;
import com.velreren.sdk.player.ScreenMode;
import com.velreren.sdk.player.error.IPlayerError;
import com.velreren.video.player.lib2.ScreenModeListener;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 智能提示管理类
 */
public final class TipManager implements IHybridPlayer.OnBitStreamChangedListener, IHybridPlayer.OnStateChangedListener, ScreenModeListener {

    protected static final String LOG_TAG = "Player/Lib/Tip/TipManager";

    private static final int MSG_SHOW = 1;
    private static final int MSG_HIDE = 2;

    private static TipManager instance;

    /**
     * Tips waiting to be shown, in arrival order; a type 2 tip empties it before being added.
     */
    private final Queue<Tip> tipQueue = new ConcurrentLinkedQueue<Tip>();

    /**
     * Last tip passed to sendTip, not necessarily the one on screen; sendTip checks it to decide
     * whether to drop a new type 1 tip.
     */
    private Tip currentTip;

    /**
     * Set by triggerShow and cleared by handleHide when no persistent tip remains, by a mid-roll
     * ad start, or by a non-fullscreen mode change. While true, only type 2 tips trigger a show;
     * others just queue.
     */
    private boolean processing = false;

    /**
     * True between OnBitStreamChanging and OnBitStreamChanged, or until a non-fullscreen mode
     * change; clear() returns early while it is set.
     */
    private boolean switchingDefinition;
    
	private boolean adPlaying;
    
    /**
     * Type 3 tip that never auto-hides and is re-queued by handleHide whenever the queue runs
     * empty, until clear or release drops it.
     */
    private Tip persistentTip;
    private ScreenMode screenMode;

    /**
     * Weak, so the static singleton does not keep the overlay alive; each get() result is
     * null-checked before use.
     */
    private WeakReference<ITipOverlay> overlayRef;

    /**
     * The no-argument Handler binds to the Looper of the thread that first calls getInstance, so
     * all show and hide work runs there.
     */
    private final TipsHandler handler = new TipsHandler();

    private TipManager() {
    }

    /**
     * Every call, not only the first, runs init, which drops queued, current and persistent tips
     * and pending messages on the shared instance.
     */
    public static synchronized TipManager getInstance() {
        if (instance == null) {
            instance = new TipManager();
        }
        instance.init();
        return instance;
    }

    private void init() {
        if (LogUtils.mIsDebug) {
        	LogUtils.d(LOG_TAG, "init()");
        }
        this.persistentTip = null;
        this.tipQueue.clear();
        this.switchingDefinition = false;
        this.handler.removeCallbacksAndMessages(null);
        this.currentTip = null;
        this.processing = false;
    }

    public final void sendTip(Tip tip) {
        if (LogUtils.mIsDebug) {
        	LogUtils.d(LOG_TAG, "sendTip(" + tip + ")");
        }
        if (tip == null) {
            return;
        }
        int tipType = tip.getTipType();
        // A new type 1 tip is dropped while a tip with text is in progress. For example, sending
        // type 1 "A" then type 1 "B" before A hides keeps only A, unless B is exclusive.
        if (1 == tipType && processing && currentTip != null) {
            CharSequence currentContent = currentTip.getContent();
            boolean hasContent = currentContent != null
                    && !TextUtils2.isAllEmpty(new String[]{currentContent.toString()});
            if (hasContent && !tip.isExclusive()) {
                return;
            }
        }

        if (2 == tipType) {
            // 终端操作的提示无条件优先展示
            tipQueue.clear();
        }
        tipQueue.offer(tip);
        // Recorded at once, although the tip may still wait in the queue behind others.
        currentTip = tip;
        tipType = tip.getTipType();
        if (3 == tipType) {
            persistentTip = tip;
        }
        
        if (LogUtils.mIsDebug) {
        	LogUtils.d(LOG_TAG, "shouldTrigger isProcessing:" + processing + " type:" + tipType);
        }
        // A type 2 tip posts a show even mid-processing; since the queue was just cleared, the
        // next MSG_SHOW pops it first.
        boolean shouldTrigger = !processing || 2 == tipType;
        if (shouldTrigger) {
            triggerShow();
        }
    }

	/**
     * 清除所有提示（切换清晰度时除外）
     */
    public final void clear() {
        if (LogUtils.mIsDebug) {
        	LogUtils.d(LOG_TAG, "clear mIsSwitchingDefinition=" + switchingDefinition);
        }
        if (switchingDefinition) {
            return;
        }
        if (persistentTip != null) {
            persistentTip = null;
        }
        tipQueue.clear();
        // Removing pending MSG_SHOW and MSG_HIDE first keeps a delayed hide or a queued show from
        // firing afterwards.
        handler.removeCallbacksAndMessages(null);
        // With queue and persistent tip emptied, handleHide posts the hide message, calls hideTip
        // and clears processing.
        handleHide();
	}

    public final void release() {
        if (LogUtils.mIsDebug) {
        	LogUtils.d(LOG_TAG, "release()");
        }
        handleHide();
        persistentTip = null;
        tipQueue.clear();
        currentTip = null;

        handler.removeCallbacksAndMessages(null);
        // The next getInstance builds a fresh manager; processing, the flags and the overlay
        // reference stay on the discarded object.
        instance = null;
    }

    public final void setOverlay(ITipOverlay overlay) {
        overlayRef = new WeakReference<ITipOverlay>(overlay);
    }

    private void triggerShow() {
        if (LogUtils.mIsDebug) {
        	LogUtils.d(LOG_TAG, "triggerShow()");
        }
        // Set before posting, so sendTip calls made before the message runs only queue.
        processing = true;
        handler.sendEmptyMessage(MSG_SHOW);
    }
    
	/**
     * 处理提示的显示与隐藏消息
     */
    private final class TipsHandler extends Handler {

        public TipsHandler() {
        }

        @Override
        public final void handleMessage(Message msg) {
            if (LogUtils.mIsDebug) {
            	LogUtils.d(LOG_TAG, "TipsHandler.handleMessage(" + msg + ")");
            }
            switch (msg.what) {
                case MSG_SHOW:
                    handleShow();
                    break;
                case MSG_HIDE:
                    handleHide();
                    break;
                default:
                    break;
            }
        }

        private void handleShow() {
            if (LogUtils.mIsDebug) {
            	LogUtils.d(LOG_TAG, "handleShow: is queue empty:" + tipQueue.isEmpty());
            }
            ITipOverlay overlay = overlayRef != null ? overlayRef.get() : null;
            if (overlay == null) {
            	if (LogUtils.mIsDebug) {
            		LogUtils.w(LOG_TAG, "handleShow: listener is null");
            	}
                return;
            }
            if (!tipQueue.isEmpty()) {
            	// Posted with 1 each time a tip goes on the overlay; handleHide posts the same
            	// name with 2 once nothing persistent remains.
            	MessageBus.defaultMessageBus().sendMessage("msg_observer_name_tip_show", 1, 0);
                Tip tip = tipQueue.poll();
                if (tip != null) {
                    CharSequence content = tip.getContent();
                    if (LogUtils.mIsDebug) {
                    	LogUtils.d(LOG_TAG, "handleShow tip content:" + content);
                    }
                    final int type = tip.getTipType();
                    long longExtra = tip.getShowDuration();
                    overlay.showTip(tip);
                    // 持续性 tip 不需要自动隐藏
                    if (3 != type) {
                        // Duration is in seconds: the default 5 becomes a hide 5000 ms later,
                        // replacing any earlier pending hide.
                        triggerHideDelay(1000 * longExtra);
                    } else {
                        // Drops a hide scheduled for the previous tip so it cannot take down the
                        // persistent one.
                        handler.removeMessages(MSG_HIDE);
                    }
                }
            } else {
                // An MSG_SHOW that finds the queue empty goes straight to hiding.
                triggerHide();
            }
        }

        private void triggerHide() {
            if (LogUtils.mIsDebug) {
            	LogUtils.d(LOG_TAG, "triggerHide()");
            }
            // Removing first keeps at most one hide pending.
            handler.removeMessages(MSG_HIDE);
            handler.sendEmptyMessage(MSG_HIDE);
        }

        private void triggerHideDelay(long delayMillis) {
            if (LogUtils.mIsDebug) {
            	LogUtils.d(LOG_TAG, "triggerHideDelay(" + delayMillis + ")");
            }
            handler.removeMessages(MSG_HIDE);
            handler.sendEmptyMessageDelayed(MSG_HIDE, delayMillis);
        }
    }

    /**
     * Runs on timeout and from clear and release. If tips are queued, it posts the next show. If a
     * persistent tip exists and nothing is queued, it re-queues and shows that tip and leaves
     * processing true. For example, with queue [B] and persistent P, B shows next, and after B's
     * timeout P returns. Only without a persistent tip does it post 2, hide an idle overlay and
     * clear processing.
     */
    private void handleHide() {
        if (LogUtils.mIsDebug) {
        	LogUtils.d(LOG_TAG, "handleHide: is queue empty:" + tipQueue.isEmpty());
        }
        handler.removeMessages(MSG_HIDE);
        // With no overlay set, or a collected one, nothing changes, processing included.
        if (overlayRef != null) {
            ITipOverlay overlay = overlayRef.get();
            if (overlay == null) {
                if (LogUtils.mIsDebug) {
                	LogUtils.w(LOG_TAG, "handleHide: listener is null");
                }
                return;
            }
            if (!tipQueue.isEmpty()) {
                triggerShow();
            }
            if (persistentTip != null) {
                if (tipQueue.isEmpty()) {
                    tipQueue.offer(persistentTip);
                    triggerShow();
                }
            } else {
            	MessageBus.defaultMessageBus().sendMessage("msg_observer_name_tip_show", 2, 0);
                if (tipQueue.isEmpty()) {
                    if (LogUtils.mIsDebug) {
                    	LogUtils.w(LOG_TAG, "handleHide: hide only queue is empty ");
                    }
                    overlay.hideTip();
                }
                processing = false;
            }
        }
    }

	@Override
	public final void onScreenModeChanged(ScreenMode screenMode) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(LOG_TAG, "onScreenModeChanged" + screenMode + ", mPersistentTip=" + persistentTip);
		}

		ITipOverlay overlay = overlayRef != null ? overlayRef.get() : null;
		this.screenMode = screenMode;
		if (overlay == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(LOG_TAG, "onScreenModeChanged: listener is null");
			}
		} else {
			// Entering full screen shows the persistent tip directly, bypassing the queue and
			// scheduling no hide, unless a mid-roll ad is playing.
			if (ScreenMode.FULLSCREEN == screenMode) {
				if (!adPlaying && persistentTip != null) {
					handler.removeMessages(MSG_HIDE);
					MessageBus.defaultMessageBus().sendMessage("msg_observer_name_tip_show", 1, 0);
					CharSequence content = persistentTip.getContent();
					if (LogUtils.mIsDebug) {
						LogUtils.d(LOG_TAG, "onScreenModeChanged tip content:" + content);
					}
					overlay.showTip(persistentTip);
				}
			}
			else {
				if (LogUtils.mIsDebug) {
					LogUtils.w(LOG_TAG, "onScreenModeChanged: mode=" + screenMode);
				}
				// Any other mode resets both flags, so the next sendTip shows at once and clear()
				// works again.
				processing = false;
				switchingDefinition = false;
			}
		}

	}

	@Override
	public final void OnBitStreamChanging(IHybridPlayer hybridPlayer, int fromDefinition, int toDefinition) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(LOG_TAG, "OnBitStreamChanging");
		}
		// Keeps clear() from removing tips while the stream switches.
		switchingDefinition = true;
	}

	@Override
	public final void OnBitStreamChanged(IHybridPlayer hybridPlayer, final int toDefinition) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(LOG_TAG, "OnBitStreamChanged mPersistentTip=" + persistentTip);
		}
		switchingDefinition = false;

		ITipOverlay overlay = overlayRef.get();
		if (overlay == null) {
			if (LogUtils.mIsDebug) {
				LogUtils.w(LOG_TAG, "onScreenModeChanged: listener is null");
			}
			return;
		}

		boolean isFullscreen = ScreenMode.FULLSCREEN == screenMode;
		// screenMode stays null until the first onScreenModeChanged, so the persistent tip
		// reappears here only in full screen with no tip in progress.
		if (isFullscreen && persistentTip != null && !processing) {
			// 全屏下显示持续性提示
            MessageBus.defaultMessageBus().sendMessage("msg_observer_name_tip_show", 1, 0);
			CharSequence content = persistentTip.getContent();
			if (LogUtils.mIsDebug) {
				LogUtils.d(LOG_TAG, "onScreenModeChanged tip content:" + content);
			}
			overlay.showTip(persistentTip);
		}
	}

	@Override
	public final void onStarted(IHybridPlayer hybridPlayer, boolean fromBeginning) {
		// Start, mid-roll end, completion and error all clear adPlaying; only a mid-roll start
		// sets it.
		adPlaying = false;
	}
	
	@Override
	public final void onMiddleAdStart(IHybridPlayer hybridPlayer) {
		// Ending processing lets tips sent during the ad show at once; adPlaying only blocks the
		// full-screen re-show of the persistent tip.
		processing = false;
		adPlaying = true;
	}

	@Override
	public final void onMiddleAdEnd(IHybridPlayer hybridPlayer) {
		adPlaying = false;
	}

	@Override
	public final void onCompleted(IHybridPlayer hybridPlayer) {
		adPlaying = false;
	}
	
	@Override
	public final boolean onError(IHybridPlayer hybridPlayer, IBasicVideo video, IPlayerError error) {
		adPlaying = false;
		return false;
	}
	
	@Override
	public final void onPreparing(IHybridPlayer hybridPlayer) { }

	@Override
	public final void onPrepared(IHybridPlayer hybridPlayer) { }

	@Override
	public final void onPaused(IHybridPlayer hybridPlayer) { }

	@Override
	public final void onAdStart(IHybridPlayer hybridPlayer, boolean fromBeginning) { }

	@Override
	public final void onAdEnd(IHybridPlayer hybridPlayer) { }
	
	@Override
	public final void onStopping(IHybridPlayer hybridPlayer) { }
	
	@Override
	public final void onStopped(IHybridPlayer hybridPlayer) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(LOG_TAG,"onStopped()");
		}
	}

}
