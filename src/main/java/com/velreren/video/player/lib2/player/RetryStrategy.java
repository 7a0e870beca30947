/*
 * Decides whether a failed playback attempt should be retried and whether the player type should
 * change. A caller opens a session with startRetry, which picks the playback or preparing policy
 * depending on whether playback had started. For each error the caller asks shouldRetry, records
 * the error with addError, calls onRetry before retrying and may ask getSuggestedPlayerType for
 * the type to use. notifyRetryFinished2 closes the session and reports a RetryResult to the
 * listener. Per-session counters and the error list are reset at both ends of a session, while
 * totalRetries keeps growing for the life of the object.
 */
package com.velreren.video.player.lib2.player;

import android.util.SparseIntArray;

import com.velreren.sdk.player.IHybridProfile;
import com.velreren.sdk.player.error.IPlayerError;
import com.velreren.video.player.lib2.error.NativePlayerError;
import com.velreren.video.player.lib2.error.SystemPlayerError;
import com.velreren.video.player.lib2.utils.DualLogger;
import com.velreren.video.player.lib2.utils.PlayerDebugUtils;

import java.util.ArrayList;
import java.util.List;

public final class RetryStrategy {
    private static final String TAG = "Player/Player/RetryStrategy";
    /**
     * Both policies are built once in the constructor, so their limits reflect the hybrid profile
     * at that moment; currentPolicy points at one of them for the current session.
     */
    private RetryPolicy preparingPolicy, playbackPolicy;
    private RetryPolicy currentPolicy;
    /**
     * Codes are compared as strings with List.contains, so a code is retryable only if its getCode
     * text matches an entry exactly.
     */
    private static final List<String> retryableSystemErrorCodes;
    private static final List<String> retryableNativeErrorCodes;
    private static final SparseIntArray playerTypeMap;
    private RetryListener listener;
    /**
     * Last suggested player type. It keeps its value between calls and sessions, and it changes
     * only when a switch is decided.
     */
    private int suggestedPlayerType = 0;
    private List<IPlayerError> errors = new ArrayList<IPlayerError>();
    private boolean isStarted;
    private String url;
    private String extraInfo;

    /**
     * retryTimes counts retries in the current session and feeds the policy limits. totalRetries
     * counts every retry made through this object, and shouldRetry caps it at 10.
     */
    private int retryTimes = 0;
    private int totalRetries = 0;
    /**
     * Set by startRetry and cleared by notifyRetryFinished2; shouldRetry refuses while it is
     * false.
     */
    private boolean initialized;

    static {
        retryableSystemErrorCodes = new ArrayList<String>();
        retryableSystemErrorCodes.add("1");
        retryableSystemErrorCodes.add("100");
        retryableSystemErrorCodes.add("-1003");
        retryableSystemErrorCodes.add("-1004");
        retryableSystemErrorCodes.add("-2147483648");

        retryableNativeErrorCodes = new ArrayList<String>();
        retryableNativeErrorCodes.add("655360");
        retryableNativeErrorCodes.add("8100");
        retryableNativeErrorCodes.add("4011");
        retryableNativeErrorCodes.add("4012");
        retryableNativeErrorCodes.add("4016");
        retryableNativeErrorCodes.add("4018");
        retryableNativeErrorCodes.add("4019");
        retryableNativeErrorCodes.add("4020");
        retryableNativeErrorCodes.add("4021");

        // current player type -> player type to switch to
        playerTypeMap = new SparseIntArray();
        playerTypeMap.put(1, 2);
        playerTypeMap.put(2, 1);
        // SparseIntArray.get returns 0 for keys that were never put, so any other current type
        // also maps to 0.
        playerTypeMap.put(0, 0);
    }

    public RetryStrategy() {
        // Each policy constructor reads PlayerManager's hybrid profile, so this constructor
        // depends on PlayerManager.getInstance() being callable.
        preparingPolicy = new PreparingRetryStrategy();
        playbackPolicy = new PlaybackRetryStrategy();
    }

    /**
     * Summary of one retry session, handed to RetryListener.onRetryFinished; errorCodes holds the
     * non-null error codes joined with "-".
     */
    public static final class RetryResult {
        private boolean started;
        private boolean succeeded;
        private int retryTimes;
        private String url;
        private String extraInfo;
        private String errorCodes;

        public RetryResult(boolean started, boolean succeeded,
                int retryTimes, String url, String extraInfo, String errorCodes) {
            this.started = started;
            this.succeeded = succeeded;
            this.retryTimes = retryTimes;
            this.url = url;
            this.extraInfo = extraInfo;
            this.errorCodes = errorCodes;
        }

        public final boolean isStarted() {
            return started;
        }

        public final boolean isSucceeded() {
            return succeeded;
        }

        public final int getRetryTimes() {
            return retryTimes;
        }

        public final String getUrl() {
            return url;
        }

        public final String getExtraInfo() {
            return extraInfo;
        }

        public final String getErrorCodes() {
            return errorCodes;
        }
    }

    public final void startRetry(boolean isStarted, String url) {
        retryTimes = 0;
        this.isStarted = isStarted;
        this.url = url;
        // extraInfo defaults to the URL until setExtraInfo replaces it.
        this.extraInfo = this.url;
        // Playback that had already started uses the playback policy, and playback that failed
        // while preparing uses the preparing policy.
        currentPolicy = (isStarted ? playbackPolicy : preparingPolicy);
        initialized = true;
        errors.clear();
        initialized = true;
        DualLogger.logDebug(TAG, "notifyStartRetry(");
        if (listener != null) {
            listener.onStartRetry();
        }
    }

    public final boolean shouldRetry(IPlayerError error) {
        boolean ret = false;
        if (PlayerDebugUtils.getInstance().isRetryDisabled()) {
            DualLogger.logDebug(TAG, "shouldRetry: return false, debug mode disable retry playback mechanism.");
        } else if (!initialized) {
            DualLogger.logDebug(TAG, "shouldRetry: return false, have not initizlized.");
        } else {
            // Example: with a preparing limit of 3, retryTimes 0, 1 and 2 can allow a retry and 3
            // refuses. Once totalRetries reaches 10, every later call refuses, even in a new
            // session.
            ret = totalRetries < 10 && currentPolicy.shouldRetry(error, retryTimes);
            DualLogger.logDebug(TAG, "shouldRetry: isStarted=" + isStarted + ", retryTimes="
                    + retryTimes + ", return " + ret);
        }

        return ret;
    }

    public static long getRetryDelayMillis() {
        // Retries are scheduled without delay, and the value is always 0.
        long delay = 0;
        DualLogger.logDebug(TAG, "getRetryDelayMillis return " + delay);
        return delay;
    }

    /**
     * Picks the policy from the isStarted argument rather than from the session's field. It only
     * considers switching after at least one onRetry call in the session.
     */
    public final int getSuggestedPlayerType(boolean isStarted, int currentPlayerType) {
        boolean should = false;
        if (retryTimes > 0) {
            should = (isStarted ? playbackPolicy : preparingPolicy).shouldSwitchPlayer(retryTimes);
            DualLogger.logDebug(TAG, "shouldSwitchPlayer: isStarted=" + isStarted + ", retryTimes="
                    + retryTimes + ", return " + should);
        }

        if (should) {
            // Example: with a preparing limit of 2 and retryTimes 2, current type 1 gives 2 and
            // current type 2 gives 1. The playback policy never switches, so during playback the
            // previous suggestion is returned.
            suggestedPlayerType = playerTypeMap.get(currentPlayerType);
        }
        DualLogger.logDebug(TAG, "getSuggestedPlayerType return " + suggestedPlayerType);

        return suggestedPlayerType;
    }

    public final void onRetry() {
        // Must be called once per retry attempt, or neither the per-session limits nor the
        // 10-retry total advance.
        ++retryTimes;
        ++totalRetries;
    }

    public final void addError(IPlayerError error) {
        errors.add(error);
    }

    public final void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public final void notifyRetryFinished2(boolean succeeded) {
        StringBuilder errorCodeBuilder = new StringBuilder();
        int size = errors.size();
        IPlayerError error;
        // Null errors are skipped. For example, codes "100", null and "4011" give "100-4011", and
        // an empty list gives an empty string.
        for (int i = 0; i < size; ++i) {
            error = errors.get(i);
            if (error != null) {
                if (errorCodeBuilder.length() > 0) {
                    errorCodeBuilder.append("-");
                }
                errorCodeBuilder.append(error.getCode());
            }
        }
        RetryResult retryResult = new RetryResult(isStarted, succeeded, retryTimes, url, extraInfo,
                errorCodeBuilder.toString());
        DualLogger.logDebug(TAG, "notifyRetryFinished(" + retryResult + ")");
        if (listener != null) {
            listener.onRetryFinished(retryResult);
        }

        // Clearing the session here makes shouldRetry refuse until startRetry is called again;
        // totalRetries is not reset.
        retryTimes = 0;
        errors.clear();
        initialized = false;
    }

    public final boolean isRetrying() {
        // True only between the first onRetry and the end of the session.
        return retryTimes > 0;
    }

    public final void setListener(RetryListener l) {
        listener = l;
    }

    public interface RetryListener {
        void onStartRetry();

        void onRetryFinished(RetryResult retryResult);
    }

    private interface RetryPolicy {
        boolean shouldRetry(IPlayerError error, int retryTimes);

        boolean shouldSwitchPlayer(int retryTimes);
    }

    private static final class PreparingRetryStrategy implements
            RetryPolicy {
        private int maxRetryTimes;

        public PreparingRetryStrategy() {
            IHybridProfile profile = PlayerManager.getInstance().getHybridProfile();
            // A missing profile gives a limit of 0, which means no retries while preparing;
            // configured values are clamped to the range 0 to 10.
            maxRetryTimes = profile != null ? profile.getRetryTimesInPreparing() : 0;
            if (maxRetryTimes < 0) {
                maxRetryTimes = 0;
            } else if (maxRetryTimes >= 10) {
                maxRetryTimes = 10;
            }
        }

        @Override
        public final boolean shouldRetry(IPlayerError error, int retryTimes) {
            boolean should = false;
            boolean temp = false;
            if (retryTimes < maxRetryTimes) {
                temp = false;
                // System errors are checked first, and native errors only when that check fails,
                // so either kind with a listed code allows a retry.
                if (!(error instanceof SystemPlayerError)) {
                    DualLogger.logDebug(TAG, "shouldRetrySystemPlayerError(" + error
                            + "), return false");
                } else {
                    String code = error.getCode();
                    temp = retryableSystemErrorCodes.contains(code);
                    DualLogger.logDebug(TAG, "shouldRetrySystemPlayerError(" + error
                            + "), return " + temp);
                }
                should = temp;
                if (!temp) {
                    if (!(error instanceof NativePlayerError)) {
                        DualLogger.logDebug(TAG, "shouldRetryNativePlayerError(" + error
                                + "), return false");
                    } else {
                        String code = error.getCode();
                        temp = retryableNativeErrorCodes.contains(code);
                        DualLogger.logDebug(TAG, "shouldRetryNativePlayerError(" + error
                                + "), return " + temp);
                    }

                    should = temp;
                }
            }

            DualLogger.logDebug(TAG, "mRetryStrategyInPreparing.shouldRetry(" + error
                    + "), retryTimes=" + retryTimes + ", maxTimes="
                    + maxRetryTimes + ", return " + should);
            return should;
        }

        @Override
        public final boolean shouldSwitchPlayer(int retryTimes) {
            // Switching is suggested only once the last allowed retry has been used, for example
            // limit 3 and retryTimes 3; a limit of 0 never switches.
            return retryTimes > 0 && retryTimes == maxRetryTimes;
        }
    }

    private static final class PlaybackRetryStrategy implements RetryPolicy {
        private int maxRetryTimes;

        public PlaybackRetryStrategy() {
            IHybridProfile profile = PlayerManager.getInstance().getHybridProfile();
            // Same rule as the preparing policy: a null profile gives 0, and the value from
            // getRetryTimesInPlaying is clamped to the range 0 to 10.
            maxRetryTimes = profile != null ? profile.getRetryTimesInPlaying() : 0;
            if (maxRetryTimes < 0) {
                maxRetryTimes = 0;
            } else if (maxRetryTimes >= 10) {
                maxRetryTimes = 10;
            }
        }

        @Override
        public final boolean shouldRetry(IPlayerError error, int retryTimes) {
            boolean should = false;
            if (retryTimes < maxRetryTimes) {
                // During playback only system player errors with a listed code are retried, and
                // native errors always refuse.
                if (!(error instanceof SystemPlayerError)) {
                    DualLogger.logDebug(TAG, "shouldRetrySystemPlayerError(" + error
                            + "), return false");
                } else {
                    String code = error.getCode();
                    should = retryableSystemErrorCodes.contains(code);
                    DualLogger.logDebug(TAG, "shouldRetrySystemPlayerError(" + error
                            + "), return " + should);
                }

            }

            DualLogger.logDebug(TAG, "mRetryStrategyInPlayback.shouldRetry(" + error
                    + "), retryTimes=" + retryTimes + ", maxTimes="
                    + maxRetryTimes + ", return " + should);
            return should;
        }

        @Override
        public final boolean shouldSwitchPlayer(int retryTimes) {
            return false;
        }
    }
}
