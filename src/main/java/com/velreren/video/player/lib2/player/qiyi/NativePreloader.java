/*
 * Bridges preload requests to whichever player PlayerManager returns for type 2, and acts only
 * when that player is a NativePlayerAdapter. The constructor installs two proxy listeners on that
 * adapter. The proxies read the client listeners stored by the setters at event time, so the
 * setters may be called before or after construction. Preprocess begin and end events are
 * re-posted to the main thread, while VIP state changes are forwarded on the thread that delivers
 * them. start asks the adapter to preload, stop halts it only for a matching video, and release
 * detaches the proxies and cancels queued posts.
 */
package com.velreren.video.player.lib2.player.qiyi;

import android.os.Handler;
import android.os.Looper;

import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.IPreloader;
import com.velreren.sdk.player.data.VipState;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.video.player.lib2.player.PlayerManager;
import com.velreren.video.utils.LogUtils;

/**
 * NativePreloader，适配器<br/>
 * 通过Adapter的实例，转换成HybridPlayer中的{@link IPreloader}
 * 
 */
public final class NativePreloader implements IPreloader {

    /**
     * The proxy fields declared below are already assigned here, because Java runs all field
     * initializers before the constructor body. If the player for this type is not a
     * NativePlayerAdapter, no proxies are installed and no events ever reach the client listeners.
     */
    public NativePreloader() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "<init>");
        }

        IHybridPlayer outerPlayer = PlayerManager.getInstance().getPlayer3(getType());
        if (outerPlayer instanceof NativePlayerAdapter) {
            NativePlayerAdapter adaptor = (NativePlayerAdapter) outerPlayer;
            adaptor.setPreloadPreprocessListener2(preprocessListenerProxy);
            adaptor.setPreloadVipStateChangeListener2(vipStateListenerProxy);
        }
    }

    private static final String TAG = "Player/Player/NativePreloader";

    /**
     * Bound to the main looper, so preprocess callbacks reach the client on the main thread
     * whatever thread the adapter fires them on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private IHybridPlayer.OnPreprocessListener preprocessListener;
    /**
     * Each method checks the listener before posting so no task is queued when nobody listens. The
     * posted task checks again because the listener may be cleared before it runs. The task passes
     * null as the player argument rather than the adapter.
     */
    private final IHybridPlayer.OnPreprocessListener preprocessListenerProxy = new IHybridPlayer.OnPreprocessListener() {
        @Override
        public void onPreprocessEnd(IHybridPlayer player, final IBasicVideo video,
                final JobError error) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onPreprocessEnd(" + video + ", JobError=" + error + "): listener="
                        + preprocessListener);
            }
            if (null == preprocessListener) {
                return;
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (NativePreloader.this) {
                        if (null != preprocessListener) {
                            preprocessListener.onPreprocessEnd(null, video, error);
                        }
                    }
                }
            });
        }

        @Override
        public void onPreprocessBegin(IHybridPlayer player, final IBasicVideo video) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onPreprocessBegin(" + video + "): listener=" + preprocessListener);
            }
            if (null == preprocessListener) {
                return;
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (NativePreloader.this) {
                        if (null != preprocessListener) {
                            preprocessListener.onPreprocessBegin(null, video);
                        }
                    }
                }
            });
        }
    };

    private IHybridPlayer.OnVipStateChangedListener vipStateListener;
    /**
     * Unlike the preprocess proxy, this calls the client listener directly on the notifying
     * thread, with no posting and no lock.
     */
    private final IHybridPlayer.OnVipStateChangedListener vipStateListenerProxy = new IHybridPlayer.OnVipStateChangedListener() {
        @Override
        public void onVipStateChanged(VipState state) {
            if (LogUtils.mIsDebug) {
                LogUtils.d(TAG, "onVipStateChanged(" + state + "): listener=" + vipStateListener);
            }
            if (null != vipStateListener) {
                vipStateListener.onVipStateChanged(state);
            }
        }
    };

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public void setPreprocessCallback(IHybridPlayer.PreprocessCallback callback) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "setPreprocessCallback(" + callback + ")");
        }
    }

    /**
     * Preloading from positionMs is handed to the adapter; when the player is not an adapter only
     * a warning is logged and nothing is preloaded.
     */
    @Override
    public void start(IBasicVideo video, int positionMs) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "start(" + positionMs + ", " + video + ")");
        }

        IHybridPlayer outerPlayer = PlayerManager.getInstance().getPlayer3(getType());
        if (outerPlayer instanceof NativePlayerAdapter) {
            ((NativePlayerAdapter) outerPlayer).preloadVideo2(video, positionMs);

        } else {
            LogUtils.w(TAG, "start(" + video + ") why cannot get NativeAdapter??");
        }
    }

    /**
     * The adapter is stopped only when it holds this same video, so stopping one preload does not
     * cut off another video; video must not be null because equals is called on it.
     */
    @Override
    public void stop(IBasicVideo video) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "stop(" + video + ")");
        }

        IHybridPlayer outerPlayer = PlayerManager.getInstance().getPlayer3(getType());
        if (outerPlayer instanceof NativePlayerAdapter) {
            NativePlayerAdapter adapter = (NativePlayerAdapter) outerPlayer;
            if (video.equals(adapter.getVideo())) {
                adapter.stop();
            }
        }
    }

    /**
     * Unlike start and stop, this looks at the current player rather than the type-2 player. It
     * clears only a proxy that is still the installed one, so a listener set by another owner is
     * kept. The player is released only inside that branch, but posts already queued are removed
     * in every case.
     */
    @Override
    public void release() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "release()");
        }

        IHybridPlayer curPlayer = PlayerManager.getInstance().getCurrentPlayer();
        if (curPlayer instanceof NativePlayerAdapter) {
            NativePlayerAdapter adapter = (NativePlayerAdapter) curPlayer;
            if (adapter.getPreloadPreprocessListener() == preprocessListenerProxy) {
                adapter.setPreloadPreprocessListener2((IHybridPlayer.OnPreprocessListener) null);
            }

            if (adapter.getPreloadVipStateChangeListener() == vipStateListenerProxy) {
                adapter.setPreloadVipStateChangeListener2((IHybridPlayer.OnVipStateChangedListener) null);
            }

            PlayerManager.getInstance().releasePlayer2(getType());
        }

        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public String getCacheUrl(IBasicVideo video) {
        // This preloader has no cache URL; any call throws IllegalAccessError.
        throw new IllegalAccessError("Why call here?");
    }

    /**
     * Takes effect from the next event; a null listener switches delivery off, since both proxies
     * check for null.
     */
    @Override
    public void setOnPreprocessListener(IHybridPlayer.OnPreprocessListener listener) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "setOnPreprocessListener(" + listener + ")");
        }
        preprocessListener = listener;
    }

    @Override
    public void setOnVipStateChangedListener(IHybridPlayer.OnVipStateChangedListener listener) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "setOnVipStateChangedListener(" + listener + ")");
        }
        vipStateListener = listener;
    }

}
