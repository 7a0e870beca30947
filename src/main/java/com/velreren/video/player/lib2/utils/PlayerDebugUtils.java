/*
 * Reads debug overrides from system properties for player code, gated by the profile's debug flag.
 * A single lazily created instance holds the profile given to setProfile. Until a non-null profile
 * reporting isDebug() is set, every getter returns its built-in default without reading any
 * property. Each getter reads its property again on every call, so nothing is cached. Defaults are
 * false or true for flags, 0 or -1 for numbers and null for string getters, and createApiException
 * and getExtendInfoJson build values from the overrides.
 */
package com.velreren.video.player.lib2.utils;

import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.video.player.lib2.error.DebugApiException;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SysPropUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Player Debug Utils
 */
public final class PlayerDebugUtils {
    /**
     * Created on the first getInstance call and never reset by this class.
     */
    private static PlayerDebugUtils instance;

    /**
     * Null until setProfile is called; a null profile disables every override.
     */
    private IPlayerLibProfile profile;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized PlayerDebugUtils getInstance() {
        if (instance == null) {
            instance = new PlayerDebugUtils();
        }
        return instance;
    }

    private PlayerDebugUtils() {
    }

    /**
     * Passing null turns all overrides off again. The debug log fires only when the profile is
     * non-null and LogUtils.mIsDebug is set.
     */
    public final void setProfile(IPlayerLibProfile profile) {
        this.profile = profile;
        if (this.profile != null && LogUtils.mIsDebug) {
            LogUtils.d("Player/Lib/Utils/PlayerDebugUtils", "initialize, allowDebug: "
                    + this.profile.isDebug());
        }
    }

    /**
     * Single gate for all getters; a missing profile counts as not debug.
     */
    private boolean isDebugEnabled() {
        return profile != null ? profile.isDebug() : false;
    }

    /**
     * Pattern for the flags below: the property is read only in debug mode, and the result is
     * false otherwise or when the property is unset.
     */
    public final boolean isAuth100Error() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.auth.100error", false) : false;
    }

    public final boolean isApiAuthE000054() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.api.auth.e000054", false) : false;
    }

    public final boolean isChangeVipStream() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.change.vipstream", false) : false;
    }

    public final boolean isApiAuthA00013() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.api.auth.a00013", false) : false;
    }

    public final boolean isPlayerNetworkError() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.player.network.error", false) : false;
    }

    public final boolean isApiAllE000012() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.api.all.e000012", false) : false;
    }

    public final boolean isApiAllE000054() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.api.all.e000054", false) : false;
    }

    public final boolean isApiVipInfoChange() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.api.vip.infochange", false) : false;
    }

    public final boolean isApiPwdChange() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.api.pwdchange", false) : false;
    }

    public final boolean isKernel104() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.kernel.104", false) : false;
    }

    /**
     * Numeric overrides like this one default to 0 when unset or when debug is off; others below
     * default to -1 instead.
     */
    public final int getResponseCode104() {
        return isDebugEnabled() ? SysPropUtils.getInt("qiyi.test.104.responsecode", 0) : 0;
    }

    public final int getStressLevel() {
        return isDebugEnabled() ? SysPropUtils.getInt("qiyi.test.stress", -1) : -1;
    }

    public final boolean isKernelBlock() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.kernel.block", false) : false;
    }

    public final boolean isOfflinePlayError() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.offline.playerror", false) : false;
    }

    public final int getSystemPlayerErrorCode() {
        return isDebugEnabled() ? SysPropUtils.getInt("qiyi.test.systemplayer.error", 0) : 0;
    }

    public final boolean isApiAllE000001() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.api.all.e000001", false) : false;
    }

    public final boolean isPumaDrmError() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.player.pumadrm.error", false) : false;
    }

    public final boolean isApiAllA00116() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.api.all.A00116", false) : false;
    }

    public final int getHttpErrorCode() {
        return isDebugEnabled() ? SysPropUtils.getInt("qiyi.test.api.http.errorcode", 0) : 0;
    }

    public final boolean isHttpJsonFail() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.api.http.jsonfail", false) : false;
    }

    public final int getKernelCommonError() {
        return isDebugEnabled() ? SysPropUtils.getInt("qiyi.test.kernel.commonerror", 0) : 0;
    }

    public final int getKernelServerCode() {
        return isDebugEnabled() ? SysPropUtils.getInt("qiyi.test.kernel.servercode", 0) : 0;
    }

    public final int getPlayerTypeOverride() {
        return isDebugEnabled() ? SysPropUtils.getInt("qiyi.test.player.type.override", -1) : -1;
    }

    /**
     * Always returns a new exception; a non-empty message passes through untouched whatever the
     * debug state.
     */
    public final DebugApiException createApiException(String currentErrMsg, String errorCode,
            String httpRequestUrl, String requestID) {
        // Only an empty message is replaced by the debug one.
        if (TextUtils2.isAllEmpty(currentErrMsg)) {
            // With debug off, an empty message becomes null rather than staying empty.
            currentErrMsg = isDebugEnabled() ? SysPropUtils.get("qiyi.test.api.expmsg", null) : null;
        }
        return new DebugApiException(currentErrMsg, errorCode, httpRequestUrl, requestID);
    }

    public final int getNetdiagToastDelay() {
        return isDebugEnabled() ? SysPropUtils.getInt("qiyi.test.netdiag.toast.delay", -1) : -1;
    }

    public final int getPlayerBufferDelay() {
        return isDebugEnabled() ? SysPropUtils.getInt("qiyi.test.player.buffer.delay", -1) : -1;
    }

    /**
     * Unlike most flags, this one and the next three default to true, so each stays on unless
     * debug mode sets its property to false.
     */
    public final boolean isPostCallbackEnabled() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.player.postcallback", true) : true;
    }

    public final boolean isLogEnabled() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.player.enablelog", true) : true;
    }

    public final boolean isCacheLiveUrls() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.player.cacheliveurls", true) : true;
    }

    public final boolean isQradEnabled() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.player.enableqrad", true) : true;
    }

    public final int getLiveError() {
        return isDebugEnabled() ? SysPropUtils.getInt("qiyi.test.player.live.error", -1) : -1;
    }

    /**
     * String overrides return null when debug is off or the property is unset.
     */
    public final String getApiPlatform() {
        return isDebugEnabled() ? SysPropUtils.get("qiyi.dbg.apiplatform", null) : null;
    }

    public final String getPreferredPushPlatform() {
        return isDebugEnabled() ? SysPropUtils.get("qiyi.dbg.preferedpushplatform", null) : null;
    }

    public final int getStressValue() {
        return isDebugEnabled() ? SysPropUtils.getInt("qiyi.test.stress.value", -1) : -1;
    }

    public final boolean isForceH265() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.device.force.h265", false) : false;
    }

    public final boolean isInvalidTvQid() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.invalid.tvQid", false) : false;
    }

    /**
     * Builds a small JSON object from a comma-separated property, or returns null when debug is
     * off or the property is null or empty.
     */
    public final String getExtendInfoJson() {
        String prop = isDebugEnabled() ?
                SysPropUtils.get("qiyi.test.655360.extendInfo", null) : null;
        final boolean valid = !TextUtils2.isAllEmpty(prop);

        final String ex1, ex2;
        if (valid) {
            // String.split drops trailing empty strings, so a value made only of commas, such as
            // ",,", yields an empty list.
            final List<String> list = Arrays.asList(prop.split(","));
            final int size = list.size();

            // For example "5" gives ex1 5 and ex2 0, and "3,7,9" uses 3 and 7 and ignores the
            // rest.
            if (size == 1) {
                ex1 = list.get(0);
                ex2 = "0";
            } else if (size > 1){
                ex1 = list.get(0);
                ex2 = list.get(1);
            } else {
                // Reached only for values made of commas alone; both fields fall back to "0".
                ex1 = ex2 = "0";
            }

            // Values are inserted unquoted, so "3,7" gives {"ex1":3,"ex2":7}. The output is valid
            // JSON only when both parts are JSON literals such as numbers.
            return "{\"ex1\":" + ex1 + ",\"ex2\":" + ex2 + "}";
        } else {
            return null;
        }
    }

    public final int getPreparingError() {
        return isDebugEnabled() ? SysPropUtils.getInt("qiyi.test.player.err.preparing", 0) : 0;
    }

    /**
     * Like the flags above, this one and isDumpLiveData are false unless debug mode sets them.
     */
    public final boolean isRetryDisabled() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.player.retry.disable", false) : false;
    }

    public final boolean isDumpLiveData() {
        return isDebugEnabled() ? SysPropUtils.getBoolean("qiyi.test.native.dumplivedata", false) : false;
    }
}
