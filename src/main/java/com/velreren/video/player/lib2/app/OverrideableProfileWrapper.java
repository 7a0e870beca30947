/*
 * Wraps an IHybridProfile so that chosen values can be replaced at run time without changing the
 * wrapped profile. A map from Overrideables key to IOverrideableRunner holds the replacements.
 * Nine getters check this map first and, on a hit, return the runner's onRun result cast to their
 * own type; every other method forwards to the delegate. addOverrides merges a builder's entries
 * into the map, and clearOverrides empties it, after which all getters report the delegate's
 * values again.
 */
package com.velreren.video.player.lib2.app;

import android.content.Context;
import android.graphics.Rect;

import com.velreren.sdk.player.BitStream;
import com.velreren.sdk.player.IHybridProfile;
import com.velreren.sdk.player.IOverrideableRunner;
import com.velreren.sdk.player.OverrideableBuilder;
import com.velreren.sdk.player.Overrideables;
import com.velreren.sdk.player.SourceType;
import com.velreren.sdk.player.constants.PlayerBrand;
import com.velreren.sdk.player.constants.PlayerCodecType;
import com.velreren.sdk.player.constants.PlayerPlatforms;
import com.velreren.tvapi.type.UserType;

import java.util.HashMap;

public final class OverrideableProfileWrapper
implements
        HybridOverrideableProfile {
    /**
     * Key to runner; a key present here takes precedence over the delegate for its getter. Runners
     * are stored rather than their results, so each getter call runs onRun again and may return a
     * different value each time.
     */
    private HashMap<Overrideables, IOverrideableRunner> overrides = new HashMap<Overrideables, IOverrideableRunner>();
    /**
     * Answers every call that no override covers.
     */
    private IHybridProfile delegate;

    public OverrideableProfileWrapper(IHybridProfile delegate) {
        this.delegate = delegate;
    }

    @Override
    public void addOverrides(OverrideableBuilder builder) {
        // Merges the builder's entries: a key already present is replaced by the builder's runner,
        // and keys the builder lacks keep their earlier runners.
        this.overrides.putAll(builder.getOverrides());
    }

    @Override
    public void clearOverrides() {
        // Drops every override at once; this class offers no removal of a single key.
        this.overrides.clear();
    }

    @Override
    public boolean checkBlockingOperation() {
        // Forwarded unchanged because no override key applies, as for every getter here without a
        // containsKey check.
        return delegate.checkBlockingOperation();
    }

    @Override
    public boolean isRomIntegratedVersion() {
        return delegate.isRomIntegratedVersion();
    }

    @Override
    public float getVideoViewScale() {
        return delegate.getVideoViewScale();
    }

    @Override
    public String getAppVersion() {
        return delegate.getAppVersion();
    }

    @Override
    public String getClientVersion() {
        return delegate.getClientVersion();
    }

    @Override
    public String getPushVFlag() {
        // The runner must return a String or null, or the cast throws ClassCastException; a
        // present override wins even when it returns null.
        if (overrides.containsKey(Overrideables.PUSH_V_FLAG)) {
            IOverrideableRunner ov = overrides.get(Overrideables.PUSH_V_FLAG);
            return (String)ov.onRun();
        }
        // Without a PUSH_V_FLAG entry, the delegate's value is returned as is.
        return delegate.getPushVFlag();
    }

    @Override
    public String getMacAddress() {
        return delegate.getMacAddress();
    }

    @Override
    public String getMd5FormatMacAddr() {
        return delegate.getMd5FormatMacAddr();
    }

    @Override
    public BitStream getDefaultStreamType() {
        return delegate.getDefaultStreamType();
    }

    @Override
    public boolean isAutoPlayNext(SourceType sourceType) {
        return delegate.isAutoPlayNext(sourceType);
    }

    @Override
    public boolean isLogin() {
        // The result is unboxed to boolean, so a runner returning null throws NullPointerException
        // and a non-Boolean result throws ClassCastException.
        if (overrides.containsKey(Overrideables.IS_LOGIN)) {
            IOverrideableRunner ov = overrides.get(Overrideables.IS_LOGIN);
            return (Boolean)ov.onRun();
        }
        return delegate.isLogin();
    }

    @Override
    public String getCookie() {
        if (overrides.containsKey(Overrideables.COOKIE)) {
            IOverrideableRunner ov = overrides.get(Overrideables.COOKIE);
            return (String)ov.onRun();
        }
        return delegate.getCookie();
    }

    @Override
    public String getUid() {
        if (overrides.containsKey(Overrideables.UID)) {
            IOverrideableRunner ov = overrides.get(Overrideables.UID);
            return (String)ov.onRun();
        }
        return delegate.getUid();
    }

    @Override
    public UserType getUserType() {
        // The runner must yield a UserType, or the cast fails.
        if (overrides.containsKey(Overrideables.USER_TYPE)) {
            IOverrideableRunner ov = overrides.get(Overrideables.USER_TYPE);
            return (UserType)ov.onRun();
        }
        return delegate.getUserType();
    }

    @Override
    public Rect getScreenSize() {
        return delegate.getScreenSize();
    }

    @Override
    public Context getContext() {
        return delegate.getContext();
    }

    @Override
    public PlayerBrand getPlayerBrand() {
        return delegate.getPlayerBrand();
    }

    @Override
    public PlayerPlatforms getPlayerPlatform() {
        // The platform is overridden under the NATIVEPLAYER_PLATFORM key, whose name differs from
        // this getter's.
        if (overrides.containsKey(Overrideables.NATIVEPLAYER_PLATFORM)) {
            IOverrideableRunner ov = overrides.get(Overrideables.NATIVEPLAYER_PLATFORM);
            return (PlayerPlatforms)ov.onRun();
        }
        return delegate.getPlayerPlatform();
    }

    @Override
    public int getMaxMemorySizeForBuffer() {
        return delegate.getMaxMemorySizeForBuffer();
    }

    @Override
    public String getVrsUuid() {
        return delegate.getVrsUuid();
    }

    @Override
    public PlayerCodecType getDecodeType() {
        // The decode type is overridden under the CODEC_TYPE key and must be a PlayerCodecType.
        if (overrides.containsKey(Overrideables.CODEC_TYPE)) {
            IOverrideableRunner ov = overrides.get(Overrideables.CODEC_TYPE);
            return (PlayerCodecType)ov.onRun();
        }
        return delegate.getDecodeType();
    }

    @Override
    public boolean canSeekBeforeStart() {
        return delegate.canSeekBeforeStart();
    }

    @Override
    public int getAgentTypeForVipConcurrencyCheck() {
        if (overrides.containsKey(Overrideables.AGENT_TYPE)) {
            IOverrideableRunner ov = overrides.get(Overrideables.AGENT_TYPE);
            // Unboxed from Integer, so the runner must return a non-null Integer.
            return (Integer)ov.onRun();
        }
        return delegate.getAgentTypeForVipConcurrencyCheck();
    }

    @Override
    public boolean isPushVideo() {
        // Same unboxing rule as isLogin: the runner must return a non-null Boolean.
        if (overrides.containsKey(Overrideables.IS_PUSH_VIDEO)) {
            IOverrideableRunner ov = overrides.get(Overrideables.IS_PUSH_VIDEO);
            return (Boolean)ov.onRun();
        }
        return delegate.isPushVideo();
    }

    @Override
    public int getSurfaceFormat() {
        return delegate.getSurfaceFormat();
    }

    @Override
    public boolean isMediaPlayerPauseBeforeSeek() {
        return delegate.isMediaPlayerPauseBeforeSeek();
    }

    @Override
    public String getPassportDeviceId() {
        return delegate.getPassportDeviceId();
    }

    @Override
    public boolean getStretchPlaybackToFullScreen() {
        return delegate.getStretchPlaybackToFullScreen();
    }

    @Override
    public String getDomainName() {
        return delegate.getDomainName();
    }

    @Override
    public int getStreamTypeSetting() {
        return delegate.getStreamTypeSetting();
    }

    @Override
    public Context getAppContext() {
        return delegate.getAppContext();
    }

    @Override
    public int getRetryTimesInPlaying() {
        return delegate.getRetryTimesInPlaying();
    }

    @Override
    public int getRetryTimesInPreparing() {
        return delegate.getRetryTimesInPreparing();
    }

    @Override
    public String getCdnDispatchParam() {
        return delegate.getCdnDispatchParam();
    }

    @Override
    public String getPingbackP2() {
        return delegate.getPingbackP2();
    }

    @Override
    public int getFixedSizeTypeForSurfaceHolder() {
        return delegate.getFixedSizeTypeForSurfaceHolder();
    }

    @Override
    public boolean isDisableP2PUpload() {
        return delegate.isDisableP2PUpload();
    }

}
