/*
 * Static bridge between the player and the Cupid ad SDK. initialize2 loads the native libraries
 * from the session directory, creates the SDK with device and display parameters, pushes locale
 * and platform status as one-key JSON strings and registers a network listener. For each video,
 * createCupidVvid2 creates an episode id and prepareCurrentVvid2 makes it current, registers one
 * JSON delegate for three ad slot types and sends network, platform and member status. Slot data
 * then arrives in OnSlotReady and is forwarded to the stored OnAdInfoListener. Pause, resume and
 * ad events go out against the current id, and stopCupid2 completes and shuts down the episode.
 * initialize2 has to succeed first, because later calls read the profiles it stores.
 */
package com.velreren.video.player.lib2.player.qiyi;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.velreren.cupid.Cupid;
import com.velreren.cupid.IAdJsonDelegate;
import com.velreren.cupid.constant.AdEvent;
import com.velreren.cupid.constant.CreativeEvent;
import com.velreren.cupid.constant.CupidPageType;
import com.velreren.cupid.constant.CupidPlayAction;
import com.velreren.cupid.constant.CupidPlaySource;
import com.velreren.cupid.constant.CupidPlaybackScene;
import com.velreren.cupid.constant.SlotType;
import com.velreren.cupid.constant.VVEvent;
import com.velreren.cupid.model.CupidEpisodeParam;
import com.velreren.cupid.model.CupidInitParam;
import com.velreren.cupid.model.CupidMemberParam;
import com.velreren.sdk.player.AdItem;
import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.player.IHybridProfile;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.video.player.lib2.player.PlayerManager;
import com.velreren.video.player.lib2.utils.DualLogger;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.utils.INetWorkManager;
import com.velreren.video.utils.NetWorkManager;

public final class CupidAdController {
    private static final String TAG = "Player/Player/CupidAdController";
    /**
     * Integer.MIN_VALUE marks that no episode has been prepared, and stopCupid2 does nothing while
     * this field holds it.
     */
    private static int currentCupidVvid = Integer.MIN_VALUE;
    /**
     * Static state shared by every call: the listener and the current vvid come from the latest
     * prepareCurrentVvid2, and the two profiles come from initialize2.
     */
    private static IHybridPlayer.OnAdInfoListener adInfoListener;
    private static IAdJsonDelegate adJsonDelegate;
    private static IHybridProfile profile;
    private static IPlayerLibProfile playerLibProfile;
    private static INetWorkManager.OnNetStateChangedListener netStateListener;

    static {
        // One delegate instance is registered for all three slot types, so it tells them apart by
        // the templateType field of the JSON.
        adJsonDelegate = new IAdJsonDelegate() {

            public void OnSlotReady(String adJsonInfo) {
                DualLogger.logDebug(TAG, "sAdJsonDelegate.OnSlotReady(" + adJsonInfo + ")");
                // Empty slot data is ignored and the listener is not called.
                if (TextUtils2.isAllEmpty(adJsonInfo)) {
                    return;
                }

                JSONObject json = JSON.parseObject(adJsonInfo);
                // getIntValue yields 0 when the key is absent, which matches no case, so the slot
                // is dropped.
                int templateType = json.getIntValue("templateType");
                switch (templateType) {
                case 8:
                    // The raw JSON string is passed on unparsed inside the AdItem to the listener
                    // set by the latest prepareCurrentVvid2, with 100 as the second argument.
                    adInfoListener.onAdInfo(null, 100,
                        new AdItem(adJsonInfo, AdItem.AdType.PAUSE));
                    break;
                case 11:
                    adInfoListener.onAdInfo(null, 100,
                        new AdItem(adJsonInfo, AdItem.AdType.CORNER));
                    break;
                case 21:
                    adInfoListener.onAdInfo(null, 100,
                        new AdItem(adJsonInfo, AdItem.AdType.COMMONOVERLAY));
                    break;
                }
            }

            // Failures are only logged, and no callback reaches the player.
            public void OnSlotFailed(int errorCode, int cupidVvid) {
                DualLogger.logError(TAG, "sAdJsonDelegate.OnSlotFailed(" + errorCode + ","
                        + cupidVvid + ")");

            }
        };

        netStateListener = new INetWorkManager.OnNetStateChangedListener() {

            @Override
            public void onStateChanged(int oldState, int newState) {
                DualLogger.logDebug(TAG,
                        "sNetStateChangedListener().onNetStateChanged(from:" + oldState + ", to:"
                                + newState);
                // Only the new state is used; it is mapped and pushed to the SDK on every network
                // change.
                notifyNetworkState2(newState);
            }
        };
    }

    public static boolean initialize2(IHybridProfile profile, IPlayerLibProfile playerLibProfile) {
        DualLogger.logDebug(TAG, ">> initialize()");
        // Native libraries load first, and if any of them fails, no profile is stored and nothing
        // else is set up.
        if (!loadCupidLib()) {
            return false;
        }

        CupidAdController.profile = profile;
        CupidAdController.playerLibProfile = playerLibProfile;
        // Width, height and density of the default display go into the init parameters.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) profile.getAppContext().getSystemService(
                Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);

        String cupidStorePath = profile.getAppContext().getFilesDir().toString();
        // A trailing slash is added so that file names can be appended to the directory.
        if (!TextUtils2.isAllEmpty(cupidStorePath) && !cupidStorePath.endsWith("/")) {
            cupidStorePath += "/";
        }

        // The session id is used as the directory of the native libraries, the same directory
        // loadCupidLib reads from. When it is empty, only the bare file name is used.
        String libCupilPath = PlayerManager.getInstance().getSessionId();
        if (!TextUtils2.isAllEmpty(libCupilPath) && !libCupilPath.endsWith("/")) {
            libCupilPath += "/";
        }
        libCupilPath += "libAdCaster.so";

        Cupid.initialise(profile.getAppContext());

        CupidInitParam param = new CupidInitParam(2,
                7, profile.getMd5FormatMacAddr(),
                profile.getPassportDeviceId(), cupidStorePath, profile.getClientVersion(),
                dm.widthPixels, dm.heightPixels, dm.densityDpi, Build.VERSION.RELEASE,
                playerLibProfile.getUuid(), Build.MODEL, profile.getDomainName(), libCupilPath);
        // A missing native symbol surfaces as UnsatisfiedLinkError, which is caught and turned
        // into a false result.
        try {
            Cupid.createCupid(param);
        } catch (UnsatisfiedLinkError e) {
            DualLogger.logErrorThrowable(TAG, "initialize(), createCupid failed!", e);
            return false;
        }

        // SDK status is pushed only after createCupid has succeeded.
        setLocale();
        setPlatformCode2(NativePlayerUtils.getPlatformCode(profile.getPlayerPlatform()));
        setExtraPlatform();
        // Registered last, so network changes reach the SDK only after a successful
        // initialisation.
        NetWorkManager.getInstance().registerStateChangedListener(netStateListener);
        DualLogger.logDebug(TAG, "<< initialize()");
        return true;
    }

    /**
     * Returns the SDK episode id for a video, or -1 when the video is null.
     */
    public static int createCupidVvid2(IBasicVideo video, int settingBitStream, int startTime,
            boolean isNextVideo, boolean isBitStreamSwitched) {
        DualLogger
                .logDebug(
                        TAG,
                        "createCupidVvid(video:" + video + ", settingbitStream:" + settingBitStream
                                + ", startTime:" + startTime + ", isNext:" + isNextVideo
                                + ", isSwitchingBitStream:" + isBitStreamSwitched);
        int cupidVvid = -1;
        if (video != null) {
            // Negative start positions are clamped to 0.
            if (startTime < 0) {
                startTime = 0;
            }

            // Live streams are identified by channel id, and other videos by their tv id.
            String vid = video.isLive() ? video.getLiveChannelId() : video.getTvId();
            int playbackScene = isNextVideo ? CupidPlaybackScene.PLAYBACK_SCENE_CONTINUED.value()
                    : CupidPlaybackScene.PLAYBACK_SCENE_NORMAL.value();
            CupidEpisodeParam episodeParam = new CupidEpisodeParam(CupidPageType.PAGE_TYPE_PLAY.value(),
                    playbackScene, (short) 0,
                    false,
                    video.isVip(), false,
                    vid, startTime, settingBitStream,
                    CupidPlaySource.PLAY_SOURCE_NORNAL.value(),
                    (long) 0);
            // A bit-stream switch sets the definition-switch play action on the episode.
            if (isBitStreamSwitched) {
                episodeParam.setPlayAction(CupidPlayAction.PLAY_ACTION_SWITCH_DEFINITION.value());
            }

            cupidVvid = Cupid.initCupidEpisode(episodeParam);
            DualLogger.logDebug(TAG, "createCupidVvid() return " + cupidVvid);
        } else {
            DualLogger.logDebug(TAG, "createCupidVvid(), video is null!");
        }

        return cupidVvid;
    }

    /**
     * Makes cupidVvid the current episode and routes its ads to l. The platform code comes from
     * the static profile stored by initialize2, while uid and cookie come from the profile
     * argument, so initialize2 must have succeeded first.
     */
    public static void prepareCurrentVvid2(int cupidVvid, IHybridPlayer.OnAdInfoListener l,
            IHybridProfile profile) {
        DualLogger.logDebug(TAG, "prepareCurrentVvid(cupidVvid:" + cupidVvid
                + ", OnAdInfoListener:" + l + ", IHybridProfile:" + profile + ")");
        currentCupidVvid = cupidVvid;
        adInfoListener = l;

        // The shared delegate is registered for the pause, corner and common-overlay slots, which
        // matches the three template types it handles.
        Cupid.registerJsonDelegate(currentCupidVvid, SlotType.SLOT_TYPE_PAUSE.value(), adJsonDelegate);
        Cupid.registerJsonDelegate(currentCupidVvid, SlotType.SLOT_TYPE_CORNER.value()
                , adJsonDelegate);
        Cupid.registerJsonDelegate(currentCupidVvid, SlotType.SLOT_TYPE_COMMON_OVERLAY.value()
                , adJsonDelegate);
        // Network state and platform code are sent again for each episode.
        notifyNetworkState2(NetWorkManager.getInstance().getNetState());
        setPlatformCode2(NativePlayerUtils.getPlatformCode(CupidAdController.profile
                .getPlayerPlatform()));

        // userType is 1 for users who skip ads and 0 for everyone else.
        short userType = (short) (playerLibProfile.isSkipAdUser(playerLibProfile.getContext()) ?
                1 : 0);
        CupidMemberParam param = new CupidMemberParam(userType, profile.getUid(),
                profile.getCookie());
        // The cookie is masked in the log.
        DualLogger.logDebug(TAG, "setMemberStatus(userType:" + userType + ", uid:" + profile
                .getUid() + ", cookie:***)");
        Cupid.setMemberStatus(param);
    }

    public static void stopCupid2() {
        DualLogger.logDebug(TAG, "stopCupid(), currentCupidVvid = " + currentCupidVvid);
        // The episode is marked complete before it is shut down, and its delegates are removed
        // afterwards; currentCupidVvid is left unchanged.
        if (currentCupidVvid != Integer.MIN_VALUE) {
            Cupid.onVVEvent(currentCupidVvid, VVEvent.VV_EVENT_COMPLETE.value());
            Cupid.shutDownCupidEpisode(currentCupidVvid);
            Cupid.deregisterJsonDelegate(currentCupidVvid, SlotType.SLOT_TYPE_PAUSE.value(),
                    adJsonDelegate);
            Cupid.deregisterJsonDelegate(currentCupidVvid, SlotType.SLOT_TYPE_CORNER.value(),
                    adJsonDelegate);
            Cupid.deregisterJsonDelegate(currentCupidVvid, SlotType.SLOT_TYPE_COMMON_OVERLAY.value(),
                    adJsonDelegate);
        }
    }

    public static void skipAd2(int cupidAdId) {
        DualLogger.logDebug(TAG, "skipAd(), currentCupidVvid = " + currentCupidVvid);
        Cupid.onAdEvent(cupidAdId, AdEvent.AD_EVENT_SKIP.value());
    }

    public static void sendPicRelatedAdPingback3(AdItem.AdType adType, int ad_id,
            String cupidCreativeId, IHybridPlayer.AdState adState) {
        DualLogger.logDebug(TAG, "sendPicRelatedAdPingback(" + adType + "," + ad_id + ","
                + cupidCreativeId + "," + adState + ")");
        // START reports a click for click-through ads and a start for all others. STOP reports a
        // close for pause ads and a complete for all others. ERROR, OBJ_LOADING and OBJ_LOADED
        // become creative events, and any other state sends nothing.
        switch (adState) {
        case START:
            if (adType == AdItem.AdType.CLICKTHROUGH) {
                Cupid.onAdEvent(ad_id, AdEvent.AD_EVENT_CLICK.value());
            } else {
                Cupid.onAdEvent(ad_id, AdEvent.AD_EVENT_START.value());
            }
            break;

        case STOP:
            if (adType == AdItem.AdType.PAUSE) {
                Cupid.onAdEvent(ad_id, AdEvent.AD_EVENT_CLOSE.value());
            } else {
                Cupid.onAdEvent(ad_id, AdEvent.AD_EVENT_COMPLETE.value());
            }
            break;

        case ERROR:
            Cupid.onCreativeEvent(ad_id,
                    CreativeEvent.CREATIVE_FAILURE_HTTP_ERROR.value(),
                    1, cupidCreativeId);
            break;

        case OBJ_LOADING:
            Cupid.onCreativeEvent(ad_id, CreativeEvent.CREATIVE_LOADING.value(),
                    1, cupidCreativeId);
            break;

        case OBJ_LOADED:
            Cupid.onCreativeEvent(ad_id, CreativeEvent.CREATIVE_SUCCESS.value(),
                    -1, cupidCreativeId);
            break;

        default:
            break;
        }
    }

    public static String getExtraInfoFromAdId2(int adId) {
        DualLogger.logDebug(TAG, "getExtraInfoFromAdId(adId:" + adId);
        String extraInfo = Cupid.getAdExtraInfo(adId);
        DualLogger.logDebug(TAG, "getExtraInfoFromAdId(adId:" + adId + "), return "
                + extraInfo);
        return extraInfo;
    }

    public static void notifyAdStart2() {
        DualLogger.logDebug(TAG, "notifyAdStart()");
        // Uses currentCupidVvid as it stands, so before any prepareCurrentVvid2 call the event
        // carries Integer.MIN_VALUE.
        Cupid.onVVEvent(currentCupidVvid, VVEvent.VV_EVENT_START.value());
    }

    public static void notifyPlaybackPause2() {
        DualLogger.logDebug(TAG, "notifyPlaybackPause()");
        Cupid.onVVEvent(currentCupidVvid, VVEvent.VV_EVENT_PAUSE.value());
    }

    public static void notifyPlaybackResume2() {
        DualLogger.logDebug(TAG, "notifyPlaybackResume()");
        Cupid.onVVEvent(currentCupidVvid, VVEvent.VV_EVENT_RESUME.value());
    }

    /**
     * Libraries load in the order curl, mbedtls, cupid, each only if the previous one loaded, so
     * the first failure stops the chain and the method returns false.
     */
    private static boolean loadCupidLib() {
        String sessionId = PlayerManager.getInstance().getSessionId();
        if (!TextUtils2.isAllEmpty(sessionId) && !sessionId.endsWith("/")) {
            sessionId += "/";
        }

        String curl = sessionId + "libqycurl.so";
        String cupid = sessionId + "libcupid.so";
        String mbedtls = sessionId + "libmbedtls.so";
        DualLogger.logDebug(TAG, "loadCupidLib(), curl.so path is " + curl
                + ", libcupid.so path is " + cupid + ", libmbedtls.so path is " + mbedtls);
        boolean result = Cupid.loadLibCurl(curl);
        if (result) {
            result = Cupid.loadOpenssl(mbedtls);
        }
        if (result) {
            result = Cupid.loadLibCupid(cupid);
        }

        if (!result) {
            DualLogger.logError(TAG, "initialize(), loadCupidlib failed!");
        }

        return result;
    }

    private static void setLocale() {
        // The same fixed locale value is sent every time.
        String locale = "cn_s";
        DualLogger.logDebug(TAG, "setLocale() locale=" + locale);
        Cupid.setSdkStatus(buildStatusJson("locale", locale));
    }

    private static void setPlatformCode2(String platformCode) {
        DualLogger.logDebug(TAG, "setPlatformCode() platformCode=" + platformCode);
        Cupid.setSdkStatus(buildStatusJson("platform_code", platformCode));
    }

    private static void setExtraPlatform() {
        int extraPlatform = 1;
        DualLogger.logDebug(TAG, "setExtraPlatform() extraPlatform=" + extraPlatform);
        Cupid.setSdkStatus(buildStatusJson("extra_platform", extraPlatform));
    }

    // maps the app's network state to the Cupid SDK's network state
    private static void notifyNetworkState2(int netState) {
        DualLogger.logDebug(TAG, "notifyNetworkState() netState=" + netState);
        int cupidNetState;
        // Example: state 2 sends 13, state 1 sends 1, and any other state sends 0.
        switch (netState) {
        case 1:
            cupidNetState = 1;
            break;
        case 2:
            cupidNetState = 13;
            break;
        default:
            cupidNetState = 0;
            break;
        }
        DualLogger.logDebug(TAG, "getCupidNetworkState(): return=" + cupidNetState);
        Cupid.setSdkStatus(buildStatusJson("network", cupidNetState));
    }

    /**
     * Example: ("network", 13) gives {"network":13}.
     */
    private static String buildStatusJson(String key, Object value) {
        JSONObject json = new JSONObject();
        json.put(key, value);

        return json.toString();
    }

}
