/*
 * Wraps an IPlayerLibProfile and forwards every call to it, except seven getters whose values can
 * be replaced at runtime. The overridable ones are login state, cookie, uid, user type, expiry,
 * API platform type and the skip-ad flag. Each looks its key up in the overrides map; on a hit it
 * runs the registered runner and casts the result, otherwise it asks the wrapped profile. Setters
 * always go to the wrapped profile and never touch the map, so an override keeps winning until
 * clearOverrides removes it.
 */
package com.velreren.video.player.lib2.app;

import android.content.Context;
import android.view.KeyEvent;

import com.velreren.sdk.player.BitStream;
import com.velreren.sdk.player.IOverrideableRunner;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.player.OverrideableBuilder;
import com.velreren.sdk.player.Overrideables;
import com.velreren.sdk.player.SourceType;
import com.velreren.tvapi.type.PlatformType;
import com.velreren.tvapi.type.UserType;
import com.velreren.tvapi.vrs.model.User;

import java.util.HashMap;
import java.util.List;

final class OverridableProfileImpl implements PlayerLibOverrideableProfile
{
    private IPlayerLibProfile       profile   = null;
    /**
     * Maps each overridable setting to the runner that supplies its value. A key that is present
     * always takes priority over the wrapped profile, and the runner is invoked again on every
     * read.
     */
    private HashMap<Overrideables, IOverrideableRunner> overrides = new HashMap<Overrideables, IOverrideableRunner>();
    public OverridableProfileImpl(IPlayerLibProfile profile)
    {
        this.profile = profile;
    }
    
    @Override
    public final void addOverrides(OverrideableBuilder overrideOptions)
    {
        // putAll lets a later builder's runner replace an earlier one for the same key, while keys
        // not in the builder stay registered.
        overrides.putAll(overrideOptions.getOverrides());
    }

    @Override
    public final void clearOverrides()
    {
        // After this, every overridable getter falls back to the wrapped profile.
        overrides.clear();
    }
    
    @Override
    public final boolean isLogin(Context context)
    {
        // The IS_LOGIN runner must return a non-null Boolean: null fails on unboxing, and any
        // other type fails the cast.
        return overrides.containsKey(Overrideables.IS_LOGIN) ? (Boolean)overrides.get(Overrideables.IS_LOGIN).onRun() : profile.isLogin(context);
    }

    @Override
    public final String getCookie(Context context)
    {
        // The COOKIE runner's result is cast to String, so a runner returning another type throws
        // ClassCastException here.
        return overrides.containsKey(Overrideables.COOKIE) ? (String)overrides.get(Overrideables.COOKIE).onRun() : profile.getCookie(context);
    }
    @Override
    public final String getUid(Context context)
    {
        // Only this lowercase getter reads the UID override; getUID below always asks the wrapped
        // profile.
        return overrides.containsKey(Overrideables.UID) ? (String)overrides.get(Overrideables.UID).onRun() : profile.getUid(context);
    }

    @Override
    public final UserType getUserType(Context context)
    {
        // The USER_TYPE runner must return a UserType.
        return overrides.containsKey(Overrideables.USER_TYPE) ? (UserType)overrides.get(Overrideables.USER_TYPE).onRun() : profile.getUserType(context);
    }

    @Override
    public final boolean getExpired(Context context)
    {
        // As with IS_LOGIN, the EXPIRED runner must return a non-null Boolean.
        return overrides.containsKey(Overrideables.EXPIRED) ? (Boolean)overrides.get(Overrideables.EXPIRED).onRun() : profile.getExpired(context);
    }
    
    @Override
    public final String getDefaultUserId()
    {
        // Not overridable; always answered by the wrapped profile, like every method without an
        // overrides lookup.
        return profile.getDefaultUserId();
    }

    @Override
    public final boolean isSupportNetDiagnose()
    {
        return profile.isSupportNetDiagnose();
    }

    @Override
    public final boolean shouldSkipVideoHeaderAndTail()
    {
        return profile.shouldSkipVideoHeaderAndTail();
    }

    @Override
    public final void setSkipVideoHeaderAndTail(boolean isSkip)
    {
        profile.setSkipVideoHeaderAndTail(isSkip);
    }

    @Override
    public final boolean isPlayDirectlyWhenClickGuessYouLike(SourceType sourceType)
    {
        return profile.isPlayDirectlyWhenClickGuessYouLike(sourceType);
    }

    @Override
    public final void setDefaultStreamType(int type)
    {
        // Goes straight to the wrapped profile, and getDefaultStreamType reads from it too, so the
        // pair stays consistent.
        profile.setDefaultStreamType(type);
    }

    @Override
    public final boolean filterStereo3DKeyEvent(KeyEvent event)
    {
        return profile.filterStereo3DKeyEvent(event);
    }
    
    @Override
    public final boolean isSupport2DTo3DFor4k()
    {
        return profile.isSupport2DTo3DFor4k();
    }

    @Override
    public final boolean is2DTo3DModel()
    {
        return profile.is2DTo3DModel();
    }

    @Override
    public final void open2DTo3D()
    {
        profile.open2DTo3D();
    }

    @Override
    public final void close2DTo3D()
    {
        profile.close2DTo3D();
    }

    @Override
    public final void onStereo3DBegun()
    {
        profile.onStereo3DBegun();
    }
    
    @Override
    public final void onStereo3DFinished()
    {
        profile.onStereo3DFinished();
    }
    
    @Override
    public final boolean isAutoPlayNext(SourceType sourceType)
    {
        return profile.isAutoPlayNext(sourceType);
    }

    @Override
    public final boolean isNeedShowFullScreenHint()
    {
        return profile.isNeedShowFullScreenHint();
    }

    @Override
    public final int getDefaultStreamType()
    {
        return profile.getDefaultStreamType();
    }

    @Override
    public final boolean isShowVIP()
    {
        return profile.isShowVIP();
    }

    @Override
    public final int getStreamTypeSetting()
    {
        return profile.getStreamTypeSetting();
    }

    @Override
    public final boolean isEnableH265()
    {
        return profile.isEnableH265();
    }

    @Override
    public final boolean isEnableDolby()
    {
        return profile.isEnableDolby();
    }

    @Override
    public final String getVrsUUID()
    {
        return profile.getVrsUUID();
    }

    @Override
    public final boolean isOpen4kStream()
    {
        return profile.isOpen4kStream();
    }

    @Override
    public final boolean isSupport4kH265Stream()
    {
        return profile.isSupport4kH265Stream();
    }

    @Override
    public final boolean showEpisodeAsGallery(int channelId)
    {
        return profile.showEpisodeAsGallery(channelId);
    }

    @Override
    public final String getDeviceIp()
    {
        return profile.getDeviceIp();
    }

    @Override
    public final String getMediaPlayerTypeConfig()
    {
        return profile.getMediaPlayerTypeConfig();
    }

    @Override
    public final boolean isPreferNativePlayerSafeModeFor4K()
    {
        return profile.isPreferNativePlayerSafeModeFor4K();
    }

    @Override
    public final boolean isSupportAndroidCache()
    {
        return profile.isSupportAndroidCache();
    }

    @Override
    public final boolean isPayBeforePreview()
    {
        return profile.isPayBeforePreview();
    }

    @Override
    public final boolean isPayAfterPreview()
    {
        return profile.isPayAfterPreview();
    }

    @Override
    public final boolean isDefaultSettingDolbyOrH265(int setting)
    {
        return profile.isDefaultSettingDolbyOrH265(setting);
    }

    @Override
    public final boolean isDolbyByNativePlayer()
    {
        return profile.isDolbyByNativePlayer();
    }

    @Override
    public final boolean isH265ByNativePlayer()
    {
        return profile.isH265ByNativePlayer();
    }

    @Override
    public final boolean isForceAdvanceMode()
    {
        return profile.isForceAdvanceMode();
    }

    @Override
    public final PlatformType getApiPlatformType()
    {
        // The API_PLATFORM runner must return a PlatformType. It is called with no context, unlike
        // the user-related overrides, which ignore the context they receive.
        return overrides.containsKey(Overrideables.API_PLATFORM) ? (PlatformType)overrides.get(Overrideables.API_PLATFORM).onRun() : profile.getApiPlatformType();
    }
    
    @Override
    public final Context getContext()
    {
        return profile.getContext();
    }

    @Override
    public final String getVersionCode()
    {
        return profile.getVersionCode();
    }

    @Override
    public final String getUuid()
    {
        return profile.getUuid();
    }

    @Override
    public final String getDomainName()
    {
        return profile.getDomainName();
    }

    @Override
    public final boolean isCheckPushVipVideo()
    {
        return profile.isCheckPushVipVideo();
    }

    @Override
    public final boolean isShowInnerStorage()
    {
        return profile.isShowInnerStorage();
    }

    @Override
    public final boolean isSupportTouch()
    {
        return profile.isSupportTouch();
    }

    @Override
    public final boolean isDisableAdvanceMode()
    {
        return profile.isDisableAdvanceMode();
    }

    @Override
    public final boolean isPushVideoByTvPlatform()
    {
        return profile.isPushVideoByTvPlatform();
    }

    @Override
    public final boolean isNetworkAvaliable()
    {
        return profile.isNetworkAvaliable();
    }

    @Override
    public final boolean isDebug()
    {
        return profile.isDebug();
    }

    @Override
    public final List<BitStream> filterDefinitions( List<BitStream> bitStreams)
    {
        // The list is handed to the wrapped profile unchanged, and its result is returned as is.
        return profile.filterDefinitions(bitStreams);
    }

    @Override
    public final String getPassportDeviceId()
    {
        return profile.getPassportDeviceId();
    }

    @Override
    public final boolean shouldResetSurface()
    {
        return profile.shouldResetSurface();
    }

    @Override
    public final void setScreenSaverEnable( boolean enable)
    {
        profile.setScreenSaverEnable(enable);
    }

    @Override
    public final void setExpired( Context context, boolean value)
    {
        // Changes only the wrapped profile; while an EXPIRED override is registered, getExpired
        // still returns the runner's value.
        profile.setExpired(context, value);
    }

    @Override
    public final void setUID( Context context,  String value)
    {
        // Writes to the wrapped profile only; neither getUid nor getUID reads back through the
        // overrides map for this value.
        profile.setUID(context, value);
    }

    @Override
    public final void setUserType( Context context,  UserType userType)
    {
        // A registered USER_TYPE override still hides the value set here from getUserType.
        profile.setUserType(context, userType);
    }

    @Override
    public final void setVipDate( Context context,  String vipDate)
    {
        profile.setVipDate(context, vipDate);
    }

    @Override
    public final void setVipTimeStamp( Context context,  String timeStamp)
    {
        profile.setVipTimeStamp(context, timeStamp);
    }

    @Override
    public final void saveVipInfo( User user,  Context context)
    {
        profile.saveVipInfo(user, context);
    }

    @Override
    public final void clearPassportPreference( Context context)
    {
        profile.clearPassportPreference(context);
    }

    /**
     * Unlike getUid, this never consults the overrides, so the two can disagree while a UID
     * override is active.
     */
    @Override
    public final String getUID( Context context)
    {
        return profile.getUID(context);
    }

    @Override
    public final boolean isDisableSafeMode()
    {
        return profile.isDisableSafeMode();
    }

    @Override
    public final boolean isOpenHCDN( Context context)
    {
        return profile.isOpenHCDN(context);
    }
    
    @Override
    public final boolean isSkipAdUser( Context context)
    {
        // The IS_SKIP_AD runner must return a non-null Boolean; otherwise the wrapped profile
        // decides.
        return overrides.containsKey(Overrideables.IS_SKIP_AD) ? (Boolean)overrides.get(Overrideables.IS_SKIP_AD).onRun() : profile.isSkipAdUser(context);
    }
    
    @Override
    public final boolean isPreferSystemPlayerFor4K()
    {
        return profile.isPreferSystemPlayerFor4K();
    }

    @Override
    public final boolean isCollectNetDoctorInfoOnError()
    {
        // Not overridable, so whether errors trigger diagnostic collection is always the wrapped
        // profile's setting.
        return profile.isCollectNetDoctorInfoOnError();
    }
    
    @Override
    public final boolean isDeviceSupport4kStream()
    {
        return profile.isDeviceSupport4kStream();
    }
}
