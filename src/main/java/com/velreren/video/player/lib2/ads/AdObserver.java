/*
 * Builds ad requests for the current video, fetches their JSON through the injected fetcher, feeds
 * it to an AdsClient, turns the slots it schedules into AdInfo or AdItem objects, and forwards ad
 * playback events to that same client. Each getter runs the same sequence: map the current
 * bitstream to a vid, fill an AdRequestInfo with a type code and the video ids, signal the
 * request, fetch, then on success push the passport id, hand the JSON over and read the slot
 * schedules. One AdsClient, built in the constructor, serves every request and event call. The
 * front and middle getters collect every scheduled ad, while the pause, corner and overlay getters
 * each keep one ad of a matching creative type.
 */
package com.velreren.video.player.lib2.ads;

import com.velreren.ads.AdsClient;
import com.velreren.ads.CupidAd;
import com.velreren.ads.CupidAdSlot;
import com.velreren.ads.CupidFutureSlot;
import com.velreren.sdk.player.AdItem;
import com.velreren.sdk.player.AdItem.AdType;
import com.velreren.sdk.player.AdRequestInfo;
import com.velreren.sdk.player.FutureAdSlotInfo;
import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.player.IHybridPlayer;
import com.velreren.sdk.utils.StringUtils;
import com.velreren.video.player.lib2.utils.ListUtils2;
import com.velreren.video.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public final class AdObserver {
    /**
     * Appends the identity hash in hex so log lines from separate instances can be told apart.
     */
    private final String logTag = "Player/Lib/Player/AdObserver@" + Integer.toHexString(super.hashCode());

    /**
     * Single client created in the constructor and used by every request and event method below.
     */
    private AdsClient adsClient;
    /**
     * Supplies the ad JSON for each request; a returned "UNKNOWN" is treated as a failed fetch.
     */
    private IHybridPlayer.IAdFetcher adFetcher;
    /**
     * Source of the album, channel and tv ids and of the current bitstream put into each request.
     */
    private IBasicVideo basicVideo;
    /**
     * Pushed into the client through setPassportId2 on every successful fetch, before the ad data
     * is handed over.
     */
    private String passportId;
    private String clientId;

    /**
     * activatorId becomes clientId; deviceId, macAddress and sdkCode are only passed to the
     * AdsClient, and the first two are also written to the debug log.
     */
    public AdObserver(IHybridPlayer.IAdFetcher adFetcher, IBasicVideo basicVideo, String activatorId,
                      String macAddress, String deviceId, String sdkCode, String passportId) {
        this.adFetcher = adFetcher;
        this.basicVideo = basicVideo;
        this.passportId = passportId;
        clientId = activatorId;

        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "AdObserver() deviceId=" + deviceId + ", macAddress=" + macAddress);
        }
        adsClient = new AdsClient(deviceId, clientId, macAddress, sdkCode);
    }

    /**
     * Wraps the id in a one-entry map keyed "passportId" and passes it as SDK status; each getter
     * calls this on every successful fetch, just before the ad data goes to the client.
     */
    private void setPassportId2(String passportId) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "setPassportId(" + passportId + ")");
        }
        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("passportId", passportId);
        adsClient.setSdkStatus(map);
    }

    /**
     * 视频开始播放之前，尝试获取一个前贴广告对象
     *
     * @param viewedDuration       已观看视频时长
     * @param viewedCount          已观看视频数量
     * @param isSwitchingBitstream 是否正在切换码流
     * @param playTime             当前播放时间
     * @return 广告对象
     */
    public AdInfo getFrontAd2(long viewedDuration, long viewedCount, boolean isSwitchingBitstream, int playTime) {
        // Returns null when the fetch fails, when no slot is scheduled and no future slot exists,
        // or when the JSON is rejected early; otherwise it returns an AdInfo of all front ads,
        // possibly also carrying future slot info.
        AdInfo adInfo = null;
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "getFrontAd(vd:" + viewedDuration + ",vn:" + viewedCount + ",isSwitchingBitstream:" + isSwitchingBitstream + ",playTime" + playTime + ")");
        }
        // The bitstream value goes through getAdVid2, e.g. value 4 becomes vid "18" and any
        // unlisted value becomes "8".
        String num = String.valueOf(getAdVid2(basicVideo.getCurrentBitStream().getValue()));
        AdRequestInfo adRequestInfo = new AdRequestInfo();
        // Type "1" marks a front ad. Viewed duration and play time are sent in whole thousands
        // (70500 becomes "70"). Live videos send the live channel id as tv id. The future list
        // "2,4,10" repeats the type codes used by the middle, corner and overlay getters. Play
        // action is "1" only while switching bitstream, otherwise an empty string.
        adRequestInfo.setAdType("1").setAlbumId(basicVideo.getAlbumId()).setChannelId(String.valueOf(basicVideo.getChannelId())).setTvId(basicVideo.isLive() ? basicVideo.getLiveChannelId() : basicVideo.getTvId()).setVid(num).setSdkVersion(AdsClient.getSDKVersion()).setVideoViewedDuration(String.valueOf(viewedDuration / 1000)).setVideoViewedCount(String.valueOf(viewedCount)).setRequestFutureAd("2,4,10").setPlayAction(isSwitchingBitstream ? "1" : "").setCurrentPlayTime(String.valueOf(playTime / 1000));
        // Signalled before the fetch; the branches below then report the outcome as success with
        // data or as failure.
        adsClient.onRequestMobileServer();

        String adJson = adFetcher.fetchAdJson(adRequestInfo);
        // The fetcher signals failure with the literal "UNKNOWN"; any other string is treated as
        // ad JSON.
        if (!"UNKNOWN".equals(adJson)) {
            try {
                setPassportId2(passportId);
                // The tv id is read back from the request, so a live video passes its live channel
                // id; the last argument is a fixed string.
                adsClient.onRequestMobileServerSucceededWithAdData(adJson, adRequestInfo.getTvId(), "qc_100001_100145");
                // Slots are read only after the JSON has been handed to the client.
                List<CupidAdSlot> slotSchedules = adsClient.getSlotSchedules();
                if (ListUtils2.isListEmpty(slotSchedules)) {
                    if (LogUtils.mIsDebug) {
                        LogUtils.w(logTag, "List<CupidAdSlot> is empty!");
                    }
                } else {
                    adInfo = parseCupidAdSlotsData2(slotSchedules, AdType.FRONT);
                }
                // Future slots are read whether or not any front slot was found.
                List<CupidFutureSlot> futureSlots = adsClient.getFutureSlots();
                if (!ListUtils2.isListEmpty(futureSlots)) {
                    List<FutureAdSlotInfo> list = new ArrayList<FutureAdSlotInfo>();
                    for (CupidFutureSlot cupidFutureSlot : futureSlots) {
                        list.add(new FutureAdSlotInfo(cupidFutureSlot));
                    }
                    // With future slots but no front ad, an AdInfo with a null item list and zero
                    // duration is made only to carry them, so a non-null result can hold no ads.
                    if (adInfo == null) {
                        adInfo = new AdInfo(null, 0);
                    }
                    adInfo.setFutureAdSlotInfo2(list);
                }
            } catch (JSONException e) {
                LogUtils.w(logTag, "Json exception happened: " + adJson, e);
            }
        } else {
            if (LogUtils.mIsDebug) {
                LogUtils.w(logTag, "fetch adJson error! json = " + adJson);
            }
            // Reports the failed fetch to the client; adInfo stays null.
            adsClient.onRequestMobileServerFailed();
        }
        return adInfo;
    }

    /**
     * 视频正在播放时，尝试获取一个中贴广告对象
     *
     * @param startTime  广告开始时间
     * @param sequenceId 广告序号
     * @param playTime   当前播放时间
     * @return 广告对象
     */
    public AdInfo getMiddleAd2(int startTime, int sequenceId, int playTime) {
        // Same flow as getFrontAd2, with type "2" plus the ad start time and sequence id, and no
        // future slots read; returns null on a failed fetch, empty slots or a JSON error.
        AdInfo adInfo = null;
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "getMiddleAd(startTime:" + startTime + ",sequenceId:" + sequenceId + ",playTime:" + playTime + ")");
        }
        String num = String.valueOf(getAdVid2(basicVideo.getCurrentBitStream().getValue()));
        AdRequestInfo adRequestInfo = new AdRequestInfo();
        // Start time and play time are sent in whole thousands, e.g. startTime 300000 becomes
        // "300".
        adRequestInfo.setAdType("2").setAdStartTime(String.valueOf(startTime / 1000)).setSequenceId(String.valueOf(sequenceId)).setAlbumId(basicVideo.getAlbumId())
                .setChannelId(String.valueOf(basicVideo.getChannelId())).setTvId(basicVideo.isLive() ? basicVideo.getLiveChannelId() : basicVideo.getTvId())
                .setVid(num).setSdkVersion(AdsClient.getSDKVersion()).setCurrentPlayTime(String.valueOf(playTime / 1000));
        adsClient.onRequestMobileServer();

        String json = adFetcher.fetchAdJson(adRequestInfo);
        if (!"UNKNOWN".equals(json)) {
            try {
                setPassportId2(passportId);
                adsClient.onRequestMobileServerSucceededWithAdData(json, adRequestInfo.getTvId(), "qc_100001_100145");
                List<CupidAdSlot> slots = adsClient.getSlotSchedules();
                if (ListUtils2.isListEmpty(slots)) {
                    if (LogUtils.mIsDebug) {
                        LogUtils.w(logTag, "List<CupidAdSlot> is empty!");
                    }
                } else {
                    adInfo = parseCupidAdSlotsData2(slots, AdType.MIDDLE);
                }
                // The position keeps the raw startTime, not the value divided for the request; it
                // is skipped when parsing produced nothing.
                if (adInfo != null) {
                    adInfo.setPosition(startTime);
                }
            } catch (JSONException e) {
                LogUtils.w(logTag, "Json exception happened: " + json, e);
            }
        } else {
            if (LogUtils.mIsDebug) {
                LogUtils.w(logTag, "fetch adJson error! json = " + json);
            }
            adsClient.onRequestMobileServerFailed();
        }
        return adInfo;
    }

    /**
     * 视频播放暂停时，尝试获取一个暂停广告对象
     *
     * @param playTime 当前播放时间
     * @return 广告对象
     */
    public AdItem getPauseAd2(int playTime) {
        // Type "6" request carrying only the video ids and play time; the failure branch comes
        // first here, but the outcomes match the other getters, giving the item chosen by
        // parsePauseAdData2 or null.
        AdItem adItem = null;
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "getPauseAd(playTime:" + playTime + ")");
        }
        String num = String.valueOf(getAdVid2(basicVideo.getCurrentBitStream().getValue()));
        AdRequestInfo adRequestInfo = new AdRequestInfo();
        adRequestInfo.setAdType("6").setAlbumId(basicVideo.getAlbumId()).setChannelId(String.valueOf(basicVideo.getChannelId())).setTvId(basicVideo.isLive() ? basicVideo.getLiveChannelId() : basicVideo.getTvId())
                .setVid(num).setSdkVersion(AdsClient.getSDKVersion()).setCurrentPlayTime(String.valueOf(playTime / 1000));
        adsClient.onRequestMobileServer();

        String json = adFetcher.fetchAdJson(adRequestInfo);
        if ("UNKNOWN".equals(json)) {
            if (LogUtils.mIsDebug) {
                LogUtils.w(logTag, "fetch adJson error! json = " + json);
            }
            adsClient.onRequestMobileServerFailed();
        } else {
            try {
                setPassportId2(passportId);
                adsClient.onRequestMobileServerSucceededWithAdData(json, adRequestInfo.getTvId(), "qc_100001_100145");
                List<CupidAdSlot> slots = adsClient.getSlotSchedules();
                if (ListUtils2.isListEmpty(slots)) {
                    if (LogUtils.mIsDebug) {
                        LogUtils.w(logTag, "List<CupidAdSlot> is empty!");
                    }
                } else {
                    adItem = parsePauseAdData2(slots);
                }
            } catch (JSONException e) {
                LogUtils.w(logTag, "Json exception happened: " + json, e);
            }
        }
        return adItem;
    }

    /**
     * 视频在播放中，尝试获取一个角标广告对象
     *
     * @param startTime  广告开始时间
     * @param sequenceId 广告序号
     * @param playTime   当前播放时间
     * @return 广告对象
     */
    public AdItem getCornerAd2(int startTime, int sequenceId, int playTime) {
        // Type "4" request carrying start time and sequence id; on success the slots are searched
        // for a "corner" creative.
        AdItem adItem = null;
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "getCornerAd(startTime:" + startTime + ",sequenceId:" + sequenceId + ",playTime:" + playTime + ")");
        }
        String num = String.valueOf(getAdVid2(basicVideo.getCurrentBitStream().getValue()));
        AdRequestInfo adRequestInfo = new AdRequestInfo();
        adRequestInfo.setAdType("4").setAdStartTime(String.valueOf(startTime / 1000)).setSequenceId(String.valueOf(sequenceId)).setAlbumId(basicVideo.getAlbumId())
                .setChannelId(String.valueOf(basicVideo.getChannelId())).setTvId(basicVideo.isLive() ? basicVideo.getLiveChannelId() : basicVideo.getTvId())
                .setVid(num).setSdkVersion(AdsClient.getSDKVersion()).setCurrentPlayTime(String.valueOf(playTime / 1000));
        adsClient.onRequestMobileServer();

        String json = adFetcher.fetchAdJson(adRequestInfo);
        if ("UNKNOWN".equals(json)) {
            if (LogUtils.mIsDebug) {
                LogUtils.w(logTag, "fetch adJson error! json = " + json);
            }
            adsClient.onRequestMobileServerFailed();
        } else {
            try {
                setPassportId2(passportId);
                adsClient.onRequestMobileServerSucceededWithAdData(json, adRequestInfo.getTvId(), "qc_100001_100145");
                List<CupidAdSlot> slots = adsClient.getSlotSchedules();
                if (ListUtils2.isListEmpty(slots)) {
                    if (LogUtils.mIsDebug) {
                        LogUtils.w(logTag, "List<CupidAdSlot> is empty!");
                    }
                } else {
                    // The raw startTime is passed, not the thousands sent in the request, and
                    // becomes the item's start time.
                    adItem = parseCornerAdData2(slots, startTime);
                }
            } catch (JSONException e) {
                LogUtils.w(logTag, "Json exception happened: " + json, e);
            }
        }
        return adItem;
    }

    /**
     * 视频播放过程中，尝试获取一个浮层广告对象
     *
     * @param startTime  广告开始时间
     * @param sequenceId 广告序号
     * @param playTime   当前播放时间
     * @return 广告对象
     */
    public AdItem getCommonOverlayAd2(int startTime, int sequenceId, int playTime) {
        // Type "10" request; same flow as getCornerAd2, but the slots are searched for a
        // "common_overlay" creative.
        AdItem adItem = null;
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "getCommonOverlayAd(startTime:" + startTime + ",sequenceId:" + sequenceId + ",playTime:" + playTime + ")");
        }
        String num = String.valueOf(getAdVid2(basicVideo.getCurrentBitStream().getValue()));
        AdRequestInfo adRequestInfo = new AdRequestInfo();
        adRequestInfo.setAdType("10").setAdStartTime(String.valueOf(startTime / 1000)).setSequenceId(String.valueOf(sequenceId)).setAlbumId(basicVideo.getAlbumId())
                .setChannelId(String.valueOf(basicVideo.getChannelId())).setTvId(basicVideo.isLive() ? basicVideo.getLiveChannelId() : basicVideo.getTvId())
                .setVid(num).setSdkVersion(AdsClient.getSDKVersion()).setCurrentPlayTime(String.valueOf(playTime / 1000));
        adsClient.onRequestMobileServer();

        String json = adFetcher.fetchAdJson(adRequestInfo);
        if ("UNKNOWN".equals(json)) {
            if (LogUtils.mIsDebug) {
                LogUtils.w(logTag, "fetch adJson error! json = " + json);
            }
            adsClient.onRequestMobileServerFailed();
        } else {
            try {
                setPassportId2(passportId);
                adsClient.onRequestMobileServerSucceededWithAdData(json, adRequestInfo.getTvId(), "qc_100001_100145");
                List<CupidAdSlot> slots = adsClient.getSlotSchedules();
                if (ListUtils2.isListEmpty(slots)) {
                    if (LogUtils.mIsDebug) {
                        LogUtils.w(logTag, "List<CupidAdSlot> is empty!");
                    }
                } else {
                    // As in getCornerAd2, the item gets the raw startTime.
                    adItem = parseCommonOverlayAdData(slots, startTime);
                }
            } catch (JSONException e) {
                LogUtils.w(logTag, "Json exception happened: " + json, e);
            }
        }
        return adItem;
    }


    /**
     * 广告点击事件
     *
     * @param adId 广告id
     */
    public void onAdClicked2(int adId) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "onAdClicked(" + adId + ")");
        }
        adsClient.onAdClicked(adId);
    }

    /**
     * 广告开始事件
     *
     * @param adId 广告id
     */
    public void onAdStarted2(int adId) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "onAdStarted(" + adId + ")");
        }
        adsClient.onAdStarted(adId);
    }

    /**
     * 广告完成事件
     *
     * @param adId 广告id
     */
    public void onAdCompleted2(int adId) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "onAdCompleted(" + adId + ")");
        }
        adsClient.onAdCompleted(adId);
    }

    /**
     * 播放广告出错事件
     *
     * @param adId 广告id
     */
    public void onAdError2(int adId) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "onAdError(" + adId + ")");
        }
        adsClient.onAdError(adId);
    }

    /**
     * Like the event methods above, each quartile report only logs in debug builds and passes the
     * ad id straight to the client.
     */
    public void onAdFirstQuartile2(int adId) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "onAdFirstQuartile(" + adId + ")");
        }
        adsClient.onAdFirstQuartile(adId);
    }

    public void onAdSecondQuartile2(int adId) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "onAdSecondQuartile(" + adId + ")");
        }
        adsClient.onAdSecondQuartile(adId);
    }

    public void onAdThirdQuartile2(int adId) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "onAdThirdQuartile(" + adId + ")");
        }
        adsClient.onAdThirdQuartile(adId);
    }

    /**
     * 更新播放广告进度
     *
     * @param adId     广告Id
     * @param progress 广告进度
     */
    public void updateAdProgress2(int adId, int progress) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "updateAdProgress(adId:" + adId + ",progress:" + progress + ")");
        }
        adsClient.updateAdProgress(adId, progress);
    }

    /**
     * 广告跳过事件
     *
     * @param adId 广告id
     */
    public void onAdSkipped2(int adId) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "onAdSkipped(" + adId + ")");
        }
        adsClient.onAdSkipped(adId);
    }

    /**
     * 广告对象停止时调用
     */
    public void onAdStop2() {
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "onAdStop()");
        }
        // Takes no ad id, unlike the other event methods.
        adsClient.flushCupidPingback();
    }

    // 每个广告位只取第一个暂停广告，最后一个广告位的结果生效
    private AdItem parsePauseAdData2(List<CupidAdSlot> list) {
        AdItem adItem = null;
        // Any exception, such as a null schedule list, is caught and logged; the item found before
        // it is still returned.
        try {
            int size = list.size();
            int i = 0;
            while (i < size) {
                CupidAdSlot cupidAdSlot = list.get(i);
                List<CupidAd> adSchedules = adsClient.getAdSchedules(cupidAdSlot.getSlotId());
                Iterator<CupidAd> it = adSchedules.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    CupidAd next = it.next();
                    if (StringUtils.equals(next.getCreativeType(), "pause")) {
                        adItem = new AdItem(next, AdType.PAUSE);
                        if (LogUtils.mIsDebug) {
                            LogUtils.d(logTag, "parsePauseAdData() create item " + adItem);
                        }
                        break;
                    }
                }
                i++;
            }
        } catch (Exception e) {
            LogUtils.w(logTag, "parsePauseAdData() why parse fail???", e);
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "parsePauseAdData() return " + adItem);
        }
        return adItem;
    }

    private AdItem parseCornerAdData2(List<CupidAdSlot> list, int startTime) {
        // Within a slot the first "corner" ad is kept, and a match in a later slot overwrites an
        // earlier one, e.g. corner ads in slots 0 and 2 yield the one from slot 2.
        AdItem adItem = null;
        try {
            int size = list.size();
            int i = 0;
            while (i < size) {
                CupidAdSlot cupidAdSlot = list.get(i);
                List<CupidAd> adSchedules = adsClient.getAdSchedules(cupidAdSlot.getSlotId());
                Iterator<CupidAd> it = adSchedules.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    CupidAd next = it.next();
                    if (StringUtils.equals(next.getCreativeType(), "corner")) {
                        adItem = new AdItem(next, AdType.CORNER);
                        adItem.setStartTime(startTime);
                        if (LogUtils.mIsDebug) {
                            LogUtils.d(logTag, "parseCornerAdData() create item " + adItem);
                        }
                        break;
                    }
                }
                i++;
            }
        } catch (Exception e) {
            LogUtils.w(logTag, "parseCornerAdData() why parse fail???", e);
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "parseCornerAdData() return " + adItem);
        }
        return adItem;
    }

    private AdItem parseCommonOverlayAdData(List<CupidAdSlot> list, int startTime) {
        // Same search as parseCornerAdData2, for creative type "common_overlay" with type
        // COMMONOVERLAY; a later slot's match overwrites an earlier one.
        AdItem adItem = null;
        try {
            int size = list.size();
            int i = 0;
            while (i < size) {
                CupidAdSlot cupidAdSlot = list.get(i);
                List<CupidAd> adSchedules = adsClient.getAdSchedules(cupidAdSlot.getSlotId());
                Iterator<CupidAd> it = adSchedules.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    CupidAd next = it.next();
                    if (StringUtils.equals(next.getCreativeType(), "common_overlay")) {
                        adItem = new AdItem(next, AdType.COMMONOVERLAY);
                        adItem.setStartTime(startTime);
                        if (LogUtils.mIsDebug) {
                            LogUtils.d(logTag, "parseCornerAdData() create item " + adItem);
                        }
                        break;
                    }
                }
                i++;
            }
        } catch (Exception e) {
            LogUtils.w(logTag, "parseCornerAdData() why parse fail???", e);
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "parseCornerAdData() return " + adItem);
        }
        return adItem;
    }

    private AdInfo parseCupidAdSlotsData2(List<CupidAdSlot> list, AdType adType) {
        // Collects every ad of every slot in slot order, all tagged with adType, and sums the slot
        // durations, e.g. slots of 15 and 30 give 45; a slot with an empty schedule still adds its
        // duration.
        AdInfo adInfo = null;
        ArrayList<AdItem> arrayList = new ArrayList<AdItem>();
        int duration = 0;
        try {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                CupidAdSlot cupidAdSlot = list.get(index);
                List<CupidAd> adSchedules = adsClient.getAdSchedules(cupidAdSlot.getSlotId());
                duration += cupidAdSlot.getDuration();
                Iterator<CupidAd> it = adSchedules.iterator();
                while (it.hasNext()) {
                    AdItem adItem = new AdItem(it.next(), adType);
                    if (LogUtils.mIsDebug) {
                        LogUtils.d(logTag, "parseCupidAdSlotsData() create item " + adItem);
                    }
                    arrayList.add(adItem);
                }
            }
            // Built only after every slot is read, so an exception in any slot gives null rather
            // than a partial list.
            adInfo = new AdInfo(arrayList, duration);
        } catch (Exception e) {
            LogUtils.w(logTag, "parseCupidAdSlotsData() why parse fail???", e);
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "parseCupidAdSlotsData() return " + adInfo);
        }
        return adInfo;
    }

    // 将码流值映射为广告请求使用的 vid
    private int getAdVid2(int bitream) {
        // Default for every value other than 3, 4 and 5, e.g. 1 or 2 both give 8.
        int adLevel = 8;
        switch (bitream) {
            case 3:
                adLevel = 16;
                break;
            case 4:
                adLevel = 18;
                break;
            case 5:
                adLevel = 20;
                break;
        }
        if (LogUtils.mIsDebug) {
            LogUtils.d(logTag, "getAdVid(" + bitream + ") return " + adLevel);
        }
        return adLevel;
    }
}
