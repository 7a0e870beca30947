/*
 * Sits between a native player and a listener, passing each player callback on to the wrapped
 * listener. Most lifecycle, ad, seek, buffering, bit-stream and error events are posted as
 * Runnables to a main-looper Handler. Size, message, state, readiness and a few other events are
 * passed on at once, on the thread that called the proxy. Each delivery step reads the listener
 * field at the moment it runs, so a null listener drops the event without error. Debug logging is
 * decided once in the constructor, and clearCallbacks lets an owner discard posted events that
 * have not run yet.
 */
package com.velreren.video.player.lib2.player.qiyi;

import android.os.Handler;
import android.os.Looper;

import com.velreren.sdk.player.AdItem;
import com.velreren.sdk.player.BitStream;
import com.velreren.sdk.player.FutureAdSlotInfo;
import com.velreren.sdk.player.error.IPlayerError;
import com.velreren.video.player.lib2.utils.PlayerDebugUtils;
import com.velreren.video.utils.LogUtils;

import java.util.List;

/**
 * Wraps a {@link NativePlayer.Listener}, optionally logging each callback and
 * forwarding most player events to the main thread.
 */
public final class NativePlayerListenerProxy implements NativePlayer.Listener {
    /**
     * Receives every forwarded event; when null, each callback does nothing beyond optional
     * logging.
     */
    private NativePlayer.Listener listener;
    private final String logTag = "Player/Player/NativePlayerListenerProxy@" + Integer.toHexString(hashCode());
    private boolean logEnabled = false;
    /**
     * Bound to the main looper rather than the constructing thread's looper, so the proxy can be
     * built on any thread, even one without a Looper of its own.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public NativePlayerListenerProxy(NativePlayer.Listener listener) {
        this.listener = listener;
        // Read once here, so toggling the debug setting later does not change logging for a proxy
        // that already exists.
        this.logEnabled = LogUtils.mIsDebug && PlayerDebugUtils.getInstance().isLogEnabled();
    }

    /**
     * Unlike the posted callbacks below, this reaches the listener directly on whatever thread the
     * player calls it from.
     */
    @Override
    public final void onInitialized2(NativePlayer player) {
        if (this.logEnabled) {
            LogUtils.d(this.logTag, "onInitialized()");
        }
        if (this.listener != null) {
            this.listener.onInitialized2(player);
        }
    }

    @Override
    public final void onPrepared2(final NativePlayer player) {
        if (this.logEnabled) {
            LogUtils.d(this.logTag, "onPrepared(" + player + ")");
        }
        // Posting defers delivery even when the call already arrives on the main thread, so the
        // listener runs only after the current main-thread message has finished.
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                // The null check runs when the Runnable executes, not when it is posted, so it
                // sees the listener field as it is at delivery time.
                if (NativePlayerListenerProxy.this.listener != null) {
                    NativePlayerListenerProxy.this.listener.onPrepared2(player);
                }
            }
        });
    }

    /**
     * Parameters are final so the anonymous Runnable can capture them; each posted task keeps the
     * values passed at this call.
     */
    @Override
    public final void onAdStart2(final NativePlayer player, final boolean dataComing) {
        if (this.logEnabled) {
            LogUtils.d(this.logTag, "onAdStart(" + player + ", dataComing:" + dataComing + ")");
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (NativePlayerListenerProxy.this.listener != null) {
                    NativePlayerListenerProxy.this.listener.onAdStart2(player, dataComing);
                }
            }
        });
    }

    @Override
    public final void onAdEnd2(final NativePlayer player) {
        if (this.logEnabled) {
            LogUtils.d(this.logTag, "onAdEnd(" + player + ")");
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (NativePlayerListenerProxy.this.listener != null) {
                    NativePlayerListenerProxy.this.listener.onAdEnd2(player);
                }
            }
        });
    }

    @Override
    public final void onStarted2(final NativePlayer player, final boolean isFirstStart, final NativePlayer.StartInfo preVideoInfo) {
        if (this.logEnabled) {
            LogUtils.d(this.logTag, "onStarted(" + player + ", isFirstStart:" + isFirstStart + ", preVideoInfo:" + preVideoInfo + ")");
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (NativePlayerListenerProxy.this.listener != null) {
                    NativePlayerListenerProxy.this.listener.onStarted2(player, isFirstStart, preVideoInfo);
                }
            }
        });
    }

    @Override
    public final void onPaused2(final NativePlayer player) {
        if (this.logEnabled) {
            LogUtils.d(this.logTag, "onPaused(" + player + ")");
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (NativePlayerListenerProxy.this.listener != null) {
                    NativePlayerListenerProxy.this.listener.onPaused2(player);
                }
            }
        });
    }

    @Override
    public final void onCompleted2(final NativePlayer player) {
        if (this.logEnabled) {
            LogUtils.d(this.logTag, "onCompleted(" + player + ")");
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (NativePlayerListenerProxy.this.listener != null) {
                    NativePlayerListenerProxy.this.listener.onCompleted2(player);
                }
            }
        });
    }

    @Override
    public final void onStopped2(final NativePlayer player) {
        if (this.logEnabled) {
            LogUtils.d(this.logTag, "onStopped(" + player + ")");
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (NativePlayerListenerProxy.this.listener != null) {
                    NativePlayerListenerProxy.this.listener.onStopped2(player);
                }
            }
        });
    }

    /**
     * Because this is posted, it may still be waiting in the queue when the owner calls
     * clearCallbacks, and then the listener never learns of the release.
     */
    @Override
    public final void onReleased2(final NativePlayer player) {
        if (this.logEnabled) {
            LogUtils.d(this.logTag, "onReleased(" + player + ")");
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (NativePlayerListenerProxy.this.listener != null) {
                    NativePlayerListenerProxy.this.listener.onReleased2(player);
                }
            }
        });
    }

    /**
     * Posted events run on the main thread in the order they were posted, so onBufferStart2
     * followed by onSeekEnd2 from one thread reaches the listener in that same order.
     */
    @Override
    public final void onSeekEnd2(final NativePlayer player, final int position) {
        if (this.logEnabled) {
            LogUtils.d(this.logTag, "onSeekEnd(" + player + ", " + position + ")");
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (NativePlayerListenerProxy.this.listener != null) {
                    NativePlayerListenerProxy.this.listener.onSeekEnd2(player, position);
                }
            }
        });
    }

    @Override
    public final void onBufferStart2(final NativePlayer player) {
        if (this.logEnabled) {
            LogUtils.d(this.logTag, "onBufferStart(" + player + ")");
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (NativePlayerListenerProxy.this.listener != null) {
                    NativePlayerListenerProxy.this.listener.onBufferStart2(player);
                }
            }
        });
    }

    @Override
    public final void onBufferEnd2(final NativePlayer player) {
        if (this.logEnabled) {
            LogUtils.d(this.logTag, "onBufferEnd(" + player + ")");
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (NativePlayerListenerProxy.this.listener != null) {
                    NativePlayerListenerProxy.this.listener.onBufferEnd2(player);
                }
            }
        });
    }

    /**
     * The from and to values are only logged and passed through; the proxy does not check or
     * compare them.
     */
    @Override
    public final void onBitStreamChanging(final NativePlayer player, final int from, final int to) {
        if (this.logEnabled) {
            LogUtils.d(this.logTag, "OnBitStreamChanging(" + player + ",from: " + from + ",to:" + to + ")");
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (NativePlayerListenerProxy.this.listener != null) {
                    NativePlayerListenerProxy.this.listener.onBitStreamChanging(player, from, to);
                }
            }
        });
    }

    @Override
    public final void onBitStreamChanged(final NativePlayer player, final int definition) {
        if (this.logEnabled) {
            LogUtils.d(this.logTag, "OnBitStreamChanged(" + player + ",def: " + definition + ")");
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (NativePlayerListenerProxy.this.listener != null) {
                    NativePlayerListenerProxy.this.listener.onBitStreamChanged(player, definition);
                }
            }
        });
    }

    /**
     * Returns true at once, before the listener has seen the error; whatever the listener's
     * onError2 returns, when the Runnable later runs, is discarded.
     */
    @Override
    public final boolean onError2(final NativePlayer player, final IPlayerError error) {
        if (this.logEnabled) {
            LogUtils.d(this.logTag, "onError(" + error + ")");
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (NativePlayerListenerProxy.this.listener != null) {
                    NativePlayerListenerProxy.this.listener.onError2(player, error);
                }
            }
        });
        return true;
    }

    /**
     * Neither logged nor posted: the message reaches the listener synchronously on the caller's
     * thread.
     */
    @Override
    public final void onMessage(String message) {
        if (this.listener != null) {
            this.listener.onMessage(message);
        }
    }

    /**
     * Delivered synchronously, so it can overtake events posted earlier. If onPrepared2 and then
     * onVideoSizeChange2 arrive on a player thread, the listener sees the size change first while
     * onPrepared2 is still waiting in the main queue.
     */
    @Override
    public final void onVideoSizeChange2(int width, int height) {
        if (this.logEnabled) {
            LogUtils.d(this.logTag, "onVideoSizeChange(" + width + "/" + height + ")");
        }
        if (this.listener != null) {
            this.listener.onVideoSizeChange2(width, height);
        }
    }

    /**
     * Also synchronous, so the listener must be ready to handle it off the main thread.
     */
    @Override
    public final void onSetFixedSize2(int width, int height) {
        if (this.logEnabled) {
            LogUtils.d(this.logTag, "onSetFixedSize(" + width + "/" + height + ")");
        }
        if (this.listener != null) {
            this.listener.onSetFixedSize2(width, height);
        }
    }

    /**
     * Posted to the main thread but never logged, unlike the other ad callbacks.
     */
    @Override
    public final void onAdType(final int adId, final AdItem.AdType adType) {
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (NativePlayerListenerProxy.this.listener != null) {
                    NativePlayerListenerProxy.this.listener.onAdType(adId, adType);
                }
            }
        });
    }

    /**
     * Runs synchronously, so it can reach the listener before an onPrepared2 or onStarted2 that
     * was posted earlier but has not run yet.
     */
    @Override
    public final void onStartPrepareMovie2(NativePlayer player) {
        if (this.logEnabled) {
            LogUtils.d(this.logTag, "onStartPrepareMovie(" + player + ")");
        }
        if (this.listener != null) {
            this.listener.onStartPrepareMovie2(player);
        }
    }

    /**
     * Posted like the other lifecycle events, so it keeps its place in order among them for calls
     * made from one thread.
     */
    @Override
    public final void onVideoStartRendering2(final NativePlayer player) {
        if (this.logEnabled) {
            LogUtils.d(this.logTag, "onVideoStartRendering(" + player + ")");
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (NativePlayerListenerProxy.this.listener != null) {
                    NativePlayerListenerProxy.this.listener.onVideoStartRendering2(player);
                }
            }
        });
    }

    /**
     * The list reference is posted as is, without copying, so the listener sees the list's
     * contents as they are when the Runnable runs on the main thread.
     */
    @Override
    public final void onFutureAdSlots(final List<FutureAdSlotInfo> slots) {
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (NativePlayerListenerProxy.this.listener != null) {
                    NativePlayerListenerProxy.this.listener.onFutureAdSlots(slots);
                }
            }
        });
    }

    /**
     * Synchronous and unlogged; the list and the current bit stream are passed through unchanged.
     */
    @Override
    public final void onBitStreamList(List<BitStream> list, BitStream currentBitStream) {
        if (this.listener != null) {
            this.listener.onBitStreamList(list, currentBitStream);
        }
    }

    /**
     * Forwarded at once with both integers untouched; the proxy does not read them.
     */
    @Override
    public final void onExtraInfo(int infoType, int infoData) {
        if (this.listener != null) {
            this.listener.onExtraInfo(infoType, infoData);
        }
    }

    /**
     * Synchronous, so state changes can reach the listener ahead of queued lifecycle events such
     * as onPaused2 or onStarted2.
     */
    @Override
    public final void onStateChange(boolean isPlaying, int state) {
        if (this.listener != null) {
            this.listener.onStateChange(isPlaying, state);
        }
    }

    /** Drops every event still queued for the main thread. */
    public final void clearCallbacks() {
        if (this.mainHandler != null) {
            // A null token matches every queued entry, but only those aimed at this proxy's own
            // Handler; other Handlers on the main looper keep their queued events.
            this.mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Passed through directly on the calling thread with no logging.
     */
    @Override
    public final void onReady() {
        if (this.listener != null) {
            this.listener.onReady();
        }
    }

    /**
     * Mid-roll ad start and end are posted like the pre-roll ad callbacks, so for calls from one
     * thread their order relative to onAdStart2 and onAdEnd2 is kept.
     */
    @Override
    public final void onMiddleAdStart2(final NativePlayer player) {
        if (this.logEnabled) {
            LogUtils.d(this.logTag, "onMiddleAdStart(" + player + ")");
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (NativePlayerListenerProxy.this.listener != null) {
                    NativePlayerListenerProxy.this.listener.onMiddleAdStart2(player);
                }
            }
        });
    }

    /**
     * Like every posted callback, this is lost if clearCallbacks runs before the main thread
     * reaches it.
     */
    @Override
    public final void onMiddleAdEnd2(final NativePlayer player) {
        if (this.logEnabled) {
            LogUtils.d(this.logTag, "onMiddleAdEnd(" + player + ")");
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public final void run() {
                if (NativePlayerListenerProxy.this.listener != null) {
                    NativePlayerListenerProxy.this.listener.onMiddleAdEnd2(player);
                }
            }
        });
    }
}
