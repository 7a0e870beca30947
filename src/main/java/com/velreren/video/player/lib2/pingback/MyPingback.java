/*
 * Reports video-player events to an analytics pingback sink, using one shared QiyiPingBack2
 * instance taken from QiyiPingBack2.get(). Most methods copy fields from an Album and a
 * PingbackParams into the positional arguments of a matching QiyiPingBack2 call. A few methods
 * build a key-value map instead, tagged with a "ct" value, and send it through sendCustomT11. The
 * methods share a small amount of state: initialize stores the context and the hcdn flag that
 * nearly every report carries, and movieStart and playbackTiming share the time of the last
 * playing report. Callers should get the singleton, call initialize, and only then send reports:
 * until then hcdnFlag is null and contextRef is unset.
 */
package com.velreren.video.player.lib2.pingback;

import android.content.Context;

import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.player.lib2.app.PingbackSender;
import com.velreren.video.player.lib2.utils.ListUtils2;
import com.velreren.video.player.lib2.utils.TextUtils2;
import com.velreren.video.player.lib2.utils.TimeUtils;
import com.velreren.video.qiyipingback2.QiyiPingBack2;
import com.velreren.video.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single process-wide reporter that every player component shares; it keeps the hcdn flag, the
 * user context and the playing-time baseline for all of them.
 */
public final class MyPingback
{
    /**
     * The sink that receives every report; it is fetched once in the constructor and is never
     * replaced.
     */
    private QiyiPingBack2 qiyiPingBack;
    /**
     * Held weakly so that this long-lived singleton does not keep the Context alive. It is read
     * only by the two reports that need a user id.
     */
    private WeakReference<Context> contextRef;
    private IPlayerLibProfile profile;
    /**
     * Wall-clock milliseconds of the last playing report or movie start. It stays zero until
     * movieStart or a sending playbackTiming call sets it.
     */
    private long lastSendPlayingTime;
    /**
     * Holds "1" or "0" once initialize has run and null before that. Every report that has an hcdn
     * slot or key passes it unchanged.
     */
    private String hcdnFlag;

    private static MyPingback instance;
    /**
     * Synchronized so that concurrent first calls build only one instance. The profile argument
     * matters only on the call that creates the instance; later calls ignore it.
     */
    public synchronized static MyPingback getInstance(IPlayerLibProfile prof){
        if(instance == null)
            instance = new MyPingback(prof);

        return instance;
    }
    private MyPingback(IPlayerLibProfile profile)
    {
        super();

        qiyiPingBack = QiyiPingBack2.get();
        this.profile = profile;
    }

    /**
     * May be called again: each call replaces the stored context and re-reads the HCDN setting
     * from the profile.
     */
    public final void initialize(Context context)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, ">> initialize context:"+context);
        }
        contextRef = new WeakReference<Context>(context);

        // The HCDN setting is read only here, so a later change to it is not reported until
        // initialize runs again.
        hcdnFlag = this.profile.isOpenHCDN(context)?"1":"0";
    }

    /**
     * Returns "NA" when there is no profile or the user is not logged in; otherwise it returns the
     * profile's uid for the given context.
     */
    private String getUid(Context context)
    {
        String uid;
        if(profile == null || (!profile.isLogin(context)))
        {
            uid = "NA";
        }
        else
        {
            uid = profile.getUid(context);
        }
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "getUid" + uid);
        }
        return uid;
    }

    /**
     * Sends nothing when album is null. pf is dereferenced without a check, so it must be
     * non-null.
     */
    public final void playerCreate(Album album, PingbackSender.PingbackParams pf)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "playerCreate pf=" + pf);
        }
        if (null == album)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.e(TAG, "<<playerCreate null == album");
            }
            return;
        }
        // Two unused string slots are filled with empty strings, as in most of the reports below.
        // The channel id comes from resolveChannelId, not directly from album.chnId.
        qiyiPingBack.buildPlayer(/*tvid*/album.tvQid, pf.source1, pf.eventId,
                /*cid*/MyPingback.resolveChannelId(pf.playMode, album), pf.playMode, pf.isWindow, pf.vvFrom,
                pf.newsType, pf.playlistId, pf.source2, pf.player, pf.createInfo, pf.start,
                pf.startDetail, "", "", pf.versionInfo,
                pf.sdkVersion, hcdnFlag,
                /*mInitEventId*/pf.initEventId);

    }

    /**
     * Unlike the positional reports, this one builds a map and sends it as a custom event. A null
     * album stops it before anything is sent.
     */
    public final void playerBreak(Album album, long td, long tm1, PingbackSender.PingbackParams pf, String st, String cause, String ec, String pfec, String apiName, String errordetail, Map<String, String> otherParams)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "playerBreak td=" + td + ", st=" + st + ", cause=" + cause + ", ec=" + ec + ", pfec=" + pfec + ", apiName=" + apiName + ", errordetail=" + errordetail
                    + ", pf=" + pf + ", tm1=" + tm1 + ", album=" + album);
        }
        if (null == album)
        {
            if (LogUtils.mIsDebug)
            {
                LogUtils.e(TAG, "<<playerBreak null == album");
            }
            return;
        }
        // A fresh map is built on each call. HashMap accepts null values, so null PingbackParams
        // fields are stored as null entries rather than being dropped.
        Map<String, String> map = new HashMap<String, String>();
        map.put("ct", "150726_breakload");
        map.put("e", pf.eventId);
        map.put("r", album.tvQid);
        map.put("c1", MyPingback.resolveChannelId(pf.playMode, album));
        map.put("s1", pf.source1);
        map.put("ra", pf.rate);
        map.put("s2", pf.source2);
        map.put("td", String.valueOf(td));

        map.put("news_type", pf.newsType);
        map.put("plid", pf.playlistId);

        map.put("playmode", pf.playMode);
        map.put("is_window", pf.isWindow);
        map.put("vvfrom", pf.vvFrom);
        map.put("player", pf.player);

        map.put("st", st);
        map.put("cause", cause);
        map.put("ec", ec);
        map.put("pfec", pfec);
        map.put("apiname", apiName);
        map.put("errordetail", errordetail);
        map.put("sdkv", pf.sdkVersion);
        map.put("qy_prv", pf.qyPrv);
        map.put("hcdn", hcdnFlag);
        // putAll runs last, so otherParams can override any fixed key; for example, an entry
        // "hcdn"→"x" replaces the flag. otherParams must be non-null, because putAll dereferences
        // it.
        map.putAll(otherParams);
        qiyiPingBack.sendCustomT11(map);
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "playerBreak:[" + map + "]");
        }
    }

    /**
     * Unlike playerCreate, this method does not check for a null album; album and pf must both be
     * non-null. tm1 is sent as a decimal string, so 1500 becomes "1500".
     */
    public final void playerInitialize(Album album, long tm1, String event, PingbackSender.PingbackParams pf)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "playerInitialize timeSpan=" + tm1 + ", pf=" + pf);
        }
        // The event argument is passed as the last positional value, after initEventId.
        qiyiPingBack.initPlayer(MyPingback.resolveChannelId(pf.playMode, album), pf.rate, /*tv*/album.tvQid, pf.source1, String.valueOf(tm1),
                pf.qyPrv, pf.eventId, pf.playMode, pf.isWindow, pf.vvFrom, pf.newsType, pf.playlistId,
                pf.source2, pf.player, album.live_channelId, pf.start, pf.startDetail, "",
                "", pf.versionInfo, pf.sdkVersion, pf.playInfo, pf.playInfoExtra, hcdnFlag, pf.playTag, pf.initEventId, event);
    }

    public final void playerPrepareMovie(Album album, PingbackSender.PingbackParams pf)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "playerPrepareMovie pf=" + pf);
        }
        // Carries no elapsed time, unlike playerInitialize; otherwise it uses the same field set.
        qiyiPingBack.prepareMovie(MyPingback.resolveChannelId(pf.playMode, album), pf.rate, /*tv*/album.tvQid, pf.source1,
                pf.qyPrv, pf.eventId, pf.playMode, pf.isWindow, pf.vvFrom, pf.newsType, pf.playlistId,
                pf.source2, pf.player, album.live_channelId, pf.start, pf.startDetail, "",
                "", pf.versionInfo, pf.sdkVersion,
                hcdnFlag);
    }

    public final void adStart(Album album, long tm1, PingbackSender.PingbackParams pf)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, ">> adStart timeSpan:" + tm1 + ", pf=" + pf);
        }
        // tm1 is converted with String.valueOf and sent together with pf.adInfo and initEventId.
        qiyiPingBack.startAd(/*tv*/album.tvQid, MyPingback.resolveChannelId(pf.playMode, album), pf.source1, String.valueOf(tm1), /*e*/pf.eventId,
                pf.playMode, pf.isWindow, pf.vvFrom, pf.qyPrv, pf.newsType, pf.playlistId, pf.source2,
                pf.player, pf.adInfo, album.live_channelId, pf.start, pf.startDetail, "",
                "", pf.versionInfo, pf.sdkVersion,
                hcdnFlag, pf.initEventId);
    }

    public final void midAdStart(Album album, PingbackSender.PingbackParams pf)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, ">> midAdStart pf=" + pf);
        }
        // Reports the start of a mid-roll ad. It takes no time value, and adInfo is not included.
        qiyiPingBack.startMidAd(pf.source1, /*e*/pf.eventId, /*tv*/album.tvQid, MyPingback.resolveChannelId(pf.playMode, album), pf.playMode,
                pf.isWindow, pf.vvFrom, pf.qyPrv, /*news_type*/pf.newsType, pf.playlistId, pf.source2, pf.player,
                album.live_channelId, pf.start, pf.startDetail, "",
                "", pf.versionInfo, pf.sdkVersion,
                hcdnFlag);
    }

    public final void midAdEnd(Album album, PingbackSender.PingbackParams pf, long tm1)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, ">> midAdEnd td=" + tm1 + ", pf=" + pf);
        }
        // tm1 is the mid-roll duration and is sent as a decimal string.
        qiyiPingBack.endMidAd(pf.source1, /*e*/pf.eventId, /*tv*/album.tvQid, MyPingback.resolveChannelId(pf.playMode, album),
                String.valueOf(tm1), pf.playMode, pf.isWindow, pf.vvFrom, pf.qyPrv, /*news_type*/pf.newsType, pf.playlistId, pf.source2, pf.player,
                album.live_channelId, pf.start, pf.startDetail, "",
                "", pf.versionInfo, pf.sdkVersion,
                hcdnFlag);
    }
    public final void trueViewAdStart(Album album, PingbackSender.PingbackParams pf)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, ">> trueViewAdStart");
        }
        // Passes the same fields as startMidAd, but to startQiyiAd.
        qiyiPingBack.startQiyiAd(pf.source1, /*e*/pf.eventId, album.tvQid/*TVID*/, MyPingback.resolveChannelId(pf.playMode, album), pf.playMode,
                pf.isWindow, pf.vvFrom, pf.qyPrv, pf.newsType, pf.playlistId, pf.source2, pf.player,
                album.live_channelId, pf.start, pf.startDetail, "",
                "", pf.versionInfo, pf.sdkVersion, hcdnFlag);
    }

    public final void skipQiyiAd(Album album, PingbackSender.PingbackParams pf,String channelID)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, ">> trueViewAdStart");
        }
        // The caller-supplied channelID is sent in addition to the channel id resolved from
        // pf.playMode and album.
        qiyiPingBack.skipQiyiAd(pf.source1, pf.eventId, /*TVID*/album.tvQid, MyPingback.resolveChannelId(pf.playMode, album), pf.playMode,
                pf.isWindow, pf.vvFrom, pf.qyPrv, pf.newsType, pf.playlistId, pf.source2, pf.player,
                pf.sdkVersion, hcdnFlag,channelID);
    }

    public final void adEnd2(Album album, long tm1, PingbackSender.PingbackParams pf)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, ">> adEnd(timeSpan:" + tm1 + ", pf=" + pf + ", album:" + TimeUtils.albumToString(album) + ")");
        }
        // The ad-end report mirrors adStart field for field, except that it calls endAd.
        qiyiPingBack.endAd(/*tv*/album.tvQid, MyPingback.resolveChannelId(pf.playMode, album), pf.source1, String.valueOf(tm1), /*e*/pf.eventId,
                pf.playMode, pf.isWindow, pf.vvFrom, pf.qyPrv, pf.newsType, pf.playlistId, pf.source2, pf.player,
                pf.adInfo, album.live_channelId, pf.start, pf.startDetail, "",
                "", pf.versionInfo, pf.sdkVersion,
                hcdnFlag, pf.initEventId);
    }
    /**
     * 主片开始播放的行为
     * @param album
     * @param tm1
     * @param pf
     */
    public final void movieStart(Album album, long tm1, PingbackSender.PingbackParams pf,String plyType)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, ">> movieStarttimeSpan:" + tm1 + ", pf=" + pf);
        }
        // Note the argument order here: source2 comes before source1, and the news type and
        // playlist id come before playMode.
        qiyiPingBack.startPlayer(MyPingback.resolveChannelId(pf.playMode, album), pf.rate, album.tvQid,  pf.source2, pf.source1, String.valueOf(tm1),
                pf.qyPrv, pf.eventId, /*news_type*/ pf.newsType, /*plid*/pf.playlistId, pf.playMode, pf.isWindow,
                pf.vvFrom, pf.player,pf.adInfo,album.live_channelId, pf.start,pf.startDetail, "", "",
                pf.versionInfo, pf.sdkVersion, pf.abTest, pf.playInfo, pf.playInfoExtra, hcdnFlag,
                plyType, pf.playTag, pf.initEventId);
        // Resets the baseline after the start report, so the first playbackTiming call measures
        // its interval from the moment main playback began.
        lastSendPlayingTime = System.currentTimeMillis();
    }
    /**
     * playback_playing_time
     * @param album
     * @param tm1
     * @param pf
     */
    public final void playbackTiming(Album album, int tm1, PingbackSender.PingbackParams pf)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, ">>playbackTiming timeInSecond=" + tm1 + ", pf=" + pf);
        }
        // Decides whether to send by comparing tm1 with the whole seconds that have passed since
        // the last send.
        long currentTime =  System.currentTimeMillis();
        int intervalInSecond = (int) (currentTime - lastSendPlayingTime);
        // Milliseconds are truncated to seconds; for example, 9,999 ms becomes 9. The value is
        // then made non-negative.
        intervalInSecond = Math.abs((int) (intervalInSecond / 1000));
        int dif = tm1 - intervalInSecond;

        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "currentTime=" + currentTime + ", mLastSendPlayingTime=" + lastSendPlayingTime + ", playbackTiming intervalInSecond=" + intervalInSecond + ", dif=" + dif);
        }

        // Sends when tm1 is less than 10 seconds larger than the elapsed interval. Example: tm1=60
        // with 55 s elapsed gives dif=5, so it sends; tm1=60 with 30 s elapsed gives dif=30, so it
        // is skipped. A negative dif always sends.
        boolean needSend = dif < 10;
        if (needSend)
        {
            qiyiPingBack.playingPlayer(MyPingback.resolveChannelId(pf.playMode, album), pf.rate, /*tv*/album.tvQid,
                    String.valueOf(tm1), pf.source1, pf.qyPrv, pf.eventId, pf.source2, pf.playlistId, pf.newsType,
                    pf.playMode, pf.isWindow, pf.vvFrom, pf.player,album.live_channelId, pf.start, pf.startDetail, "",
                    "", pf.versionInfo, pf.sdkVersion,
                    pf.abTest,pf.playInfo, pf.playInfoExtra, hcdnFlag, pf.playTag);
            // A report with tm1 of zero or less is still sent but does not move the baseline, so
            // the next call keeps measuring from the earlier time.
            if (tm1 > 0)
                lastSendPlayingTime = System.currentTimeMillis();
        }
    }

    /**
     * 行为点定义 暂停播放
     */
    public final void playbackPause(Album album, PingbackSender.PingbackParams pf)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, ">> playbackPause pf=" + pf);
        }
        // Pause and resume send a smaller field set than the other reports, with no source1, no
        // hcdn flag and no live channel id.
        qiyiPingBack.pausePlayer(/*tv*/album.tvQid, MyPingback.resolveChannelId(pf.playMode, album), pf.rate, pf.eventId, pf.playMode, pf.isWindow,
                pf.vvFrom, /*news_type*/pf.newsType, /*plid*/pf.playlistId, pf.source2, pf.qyPrv, pf.player, pf.sdkVersion);
    }

    /**
     * 行为点定义 恢复播放
     */
    public final void playbackResume(Album album, PingbackSender.PingbackParams pf)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, ">> playbackResume pf=" + pf);
        }
        // eventId is the first argument here, whereas pausePlayer takes tvQid first.
        qiyiPingBack.resumePlayer(pf.eventId, /*tv*/album.tvQid, MyPingback.resolveChannelId(pf.playMode, album), pf.rate,
                pf.playMode, pf.isWindow, pf.vvFrom, /*news_type*/pf.newsType, /*plid*/pf.playlistId, pf.source2,
                pf.qyPrv, pf.player, pf.sdkVersion);
    }

    /**
     * playback_hiccup
     * @param album
     * @param pf
     */
    public final void playbackHiccup(Album album, PingbackSender.PingbackParams pf)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, ">> playbackHiccup pf=" + pf);
        }
        // Computes the channel id once into a local before the call; the result is the same as the
        // inline form used elsewhere.
        String cid = MyPingback.resolveChannelId(pf.playMode, album);

        qiyiPingBack.nosmoothPlayer(/*cid*/cid, pf.rate,/*tv*/album.tvQid,
                pf.source1, pf.qyPrv, pf.eventId, pf.playMode, pf.isWindow, pf.vvFrom, pf.newsType, pf.playlistId, pf.source2,
                pf.player,album.live_channelId, pf.start,pf.startDetail, "",
                "", pf.versionInfo, pf.sdkVersion,
                hcdnFlag);
    }

    /**
     * 行为点定义 播放结束
     */
    public final void playbackFinish(Album album, PingbackSender.PingbackParams pf)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, ">> playbackFinish pf=" + pf);
        }
        // pf.endInfo is passed just before the hcdn flag; only the finish and quit reports carry
        // it.
        qiyiPingBack.endPlayer(MyPingback.resolveChannelId(pf.playMode, album), pf.rate, album.tvQid, pf.source1,
                pf.qyPrv, pf.eventId, pf.playMode, pf.isWindow, pf.vvFrom, pf.newsType, pf.playlistId,/*s2*/pf.source2,
                pf.player,album.live_channelId, pf.start, pf.startDetail, "",
                "", pf.versionInfo, pf.sdkVersion,
                pf.endInfo,
                hcdnFlag);
    }

    /**
     * 行为点定义 用户退出
     */
    public final void userQuit2(Album album, String finalPosInSecond, PingbackSender.PingbackParams pf)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, ">> userQuit(finalPosInSecond:" + finalPosInSecond + ", pf=" + pf);
        }
        // finalPosInSecond is forwarded as the caller formatted it; it is not converted or
        // validated.
        qiyiPingBack.stopPlayer(MyPingback.resolveChannelId(pf.playMode, album), pf.rate, album.tvQid, finalPosInSecond, pf.source1,
                pf.qyPrv, pf.eventId, pf.playMode, pf.isWindow, pf.vvFrom, pf.newsType, pf.playlistId, /*s2*/pf.source2,
                pf.player,album.live_channelId, pf.start, pf.startDetail, "",
                "", pf.versionInfo, pf.sdkVersion,
                pf.endInfo,
                hcdnFlag);
    }

    /**
     * 行为点定义 用户seek
     */
    public final void userSeek2(Album album, int fromPosInSecond,int toPosInSecond, PingbackSender.PingbackParams pf)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, ">> userSeek(fromPosInSecond:" + fromPosInSecond + ", pf=" + pf);
        }
        // Both seek positions are sent as decimal strings, so a seek from 30 to 95 sends "30" and
        // "95".
        qiyiPingBack.seekPlaying(MyPingback.resolveChannelId(pf.playMode, album), pf.rate, album.tvQid, pf.source1,
                String.valueOf(fromPosInSecond),String.valueOf(toPosInSecond), pf.eventId, pf.playMode, pf.isWindow,
                pf.vvFrom, pf.newsType, pf.playlistId, pf.source2, pf.qyPrv, pf.player, pf.sdkVersion,hcdnFlag);
    }

    /**
     * 行为点定义 播放错误
     */
    public final void playerDataError2(Album album, String errorCode, String vipRate, String errorDetail, String apiName, PingbackSender.PingbackParams pf)
    {
        if (LogUtils.mIsDebug)
        {
            // The log line reads album.tvQid, so when debug logging is on, a null album fails here
            // before the report is sent.
            LogUtils.d(TAG, ">> playerDataError(vrsTvId:" + album.tvQid + ", pfec:" + vipRate + ", ec:" + errorCode + ", pf=" + pf);
        }
        // The error code and vipRate are passed as given. Two slots are filled with empty strings,
        // and the channel id and rate come near the end of the argument list.
        qiyiPingBack.errorPlaying(pf.source1, album.tvQid, errorCode, vipRate, "",
                pf.eventId, pf.playMode, pf.isWindow, pf.vvFrom, "",
                pf.newsType, pf.playlistId, pf.source2, pf.qyPrv, pf.player,
                MyPingback.resolveChannelId(pf.playMode, album), pf.rate, errorDetail, apiName, pf.sdkVersion);
    }

    /**
     * 行为点定义 切换码流
     */
    public final void switchDefinition2(Album album, int definition, PingbackSender.PingbackParams pf,String viprate,String lastplayer,String last_ra)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, ">> switchDefinition(definition:" + definition + ",lastpalyer=" + lastplayer + ",lastra=" + last_ra + "vipRate=" + viprate + ", pf=" + pf + ", album:" + TimeUtils.albumToString(album)
                    + ")");
        }
        // The definition is sent as a decimal string. The vip rate and the previous player and
        // rate follow the hcdn flag.
        qiyiPingBack.changeStream(/*tv*/album.tvQid, MyPingback.resolveChannelId(pf.playMode, album), String.valueOf(definition), pf.eventId,
                pf.playMode, pf.isWindow, pf.vvFrom, /*news_type*/pf.newsType,/*plid*/pf.playlistId, pf.source2,
                pf.qyPrv, pf.player,pf.sdkVersion, hcdnFlag,viprate,lastplayer,last_ra);
    }
    /**
     * 行为点定义 继续播放
     */
    public final void guessYouLikeContinuousPlay2(Album sourceAlbum, Album currentAlbum, List<Album> albumList)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, ">> guessYouLikeContinuousPlay(sourceAlbum:" + ", currentAlbum:" + TimeUtils.albumToString(currentAlbum) +
                    ", albumList size:" + (albumList != null? albumList.size():"NULL") + ")");
        }
        // Nothing is logged further or sent when either album is null or the list is empty.
        if (sourceAlbum == null || currentAlbum == null || ListUtils2.isListEmpty(albumList)) return;

        // get current album index in album list
        int index = -1;
        Album album;
        // A linear search that takes the first entry matching both qpId and tvQid. It calls equals
        // on the list entry's fields, so those fields must be non-null.
        for (int i = 0, size = albumList.size(); i < size; ++i)
        {
            album = albumList.get(i);
            if (album.qpId.equals(currentAlbum.qpId) && album.tvQid.equals(currentAlbum.tvQid))
            {
                index = i;
                break;
            }
        }

        // The first album in the list supplies the eventId, bkt, area and source for the report,
        // whichever entry matched.
        Album firstAlbum = albumList.get(0);
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "guessYouLikeContinuousPlay: result index=" + index);
        }

        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, ">> guessYouLikeContinuousPlay(index:" + index + ", aid=" + sourceAlbum.qpId + ", cid=" + sourceAlbum.chnId + ", eventid=" + firstAlbum.eventId
                    + ", bkt=" + firstAlbum.bkt + ", area=" + firstAlbum.area + ", taid=" + currentAlbum.qpId + ", tcid=" + currentAlbum.chnId
                    + ", source=" + firstAlbum.getSource());
        }

        // Sent only when the current album was found. The index is zero-based, so a match in the
        // third entry sends "2". The uid lookup requires that initialize has run.
        if (index >= 0)
            qiyiPingBack.guessYourLikeContinue(getUid(contextRef.get()), String.valueOf(index), sourceAlbum.qpId, firstAlbum.eventId, String.valueOf(sourceAlbum.chnId), firstAlbum.bkt,
                    firstAlbum.area, currentAlbum.qpId, String.valueOf(currentAlbum.chnId), firstAlbum.getSource());
    }
    // 记录点击新闻相关
    /**
     * 行为点定义 记录点击新闻
     */
    public final void newsContinuousPlay(Album album, int position, String newsLabelId)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "newsContinuousPlay position=" + position + ", newsLabelId=" + newsLabelId + ", album=" + album);
        }
        // All fields are taken from album rather than from PingbackParams, so album must be
        // non-null. The position is sent as a decimal string.
        qiyiPingBack.dailyInfoClick("ctplay", getUid(contextRef.get()), album.eventId, newsLabelId, album.bkt,
                album.area, String.valueOf(position), album.tvQid, String.valueOf(album.chnId));
    }

    public final void sendRequestTime(String ri, String r,long td,String tm1, String tm2, String tm3, String st, String ec, String pfec,String localTime,final String mInitEventId,
                                      final String playerType,final boolean isMainRoute)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "sendRequestTime ri=" + ri + ", r=" + r + ", td=" + td + ", tm1=" + tm1 + ", tm2=" + tm2 + ", tm3=" + tm3 + ", st=" + st + ", ec=" + ec + ", pfec=" + pfec + ", mInitEventId=" + mInitEventId + ", localTime=" + localTime +
                            ",isMainRoute="+isMainRoute + ", playerType=" + playerType
            );
        }
        // isMainRoute is sent as "1" or "0", and td as a decimal string; the other values are
        // passed through as strings.
        qiyiPingBack.dataRequest(ri, r,mInitEventId, String.valueOf(td), tm1, tm2, tm3, st, ec,pfec, localTime, playerType,isMainRoute ? "1" : "0", hcdnFlag);
    }
    public final void sendPlayerLoadingTime(String rpage, String tvId,long tm1, String ra, boolean usehistory, String localTime,String e,String player,
                                            String sdkv,String qyPrv,String plyType, Map<String, String> otherParams)
    {

        // Key names differ from the parameter names: tm1 is sent as "td", usehistory as "isad"
        // ("1" or "0"), and plyType as "playmode". otherParams, applied last, can override any of
        // them and must be non-null.
        Map<String, String> map = new HashMap<String, String>();
        map.put("ct", "150710_playerload");
        map.put("e", e);
        map.put("r", tvId);
        map.put("rpage",rpage );
        map.put("td", String.valueOf(tm1));
        map.put("ra", ra);

        map.put("isad", usehistory ? "1" : "0");
        map.put("localtime", localTime);
        map.put("player", player);
        map.put("sdkv", sdkv);
        map.put("hcdn", hcdnFlag);
        map.put("playmode", plyType);
        map.put("qy_prv", qyPrv);
        map.putAll(otherParams);
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "sendPlayerLoadingTime params" + map);
        }
        qiyiPingBack.sendCustomT11(map);
    }

    // live and carousel playback always report a fixed channel id
    private static String resolveChannelId(String plyType, Album album)
    {
        // Play types "live" and "carousel" map to one fixed id. Otherwise a nonzero chnId is used,
        // so chnId 6 gives "6", and a null album or a chnId of 0 gives "".
        return (TextUtils2.equalsNullable(plyType, "live")
                        || TextUtils2.equalsNullable(plyType, "carousel"))? "101221" : (album != null && album.chnId != 0)? String.valueOf(album.chnId) : "";
    }

    public final void sendPlayerRetry(String e,String tvid,String player_from,String player_to,String sdkv,int times,String pfec,String errDetail, String plyType,String started)
    {
        // times is sent as a decimal string, and errDetail is stored under the "st" key. This map
        // takes no otherParams, so its keys are fixed.
        Map<String, String> map = new HashMap<String, String>();
        map.put("ct", "160427_player_retry");
        map.put("e", e);
        map.put("r", tvid);
        map.put("player_from", player_from);//first_player
        map.put("player_to", player_to);//final_player
        map.put("sdkv", sdkv);
        map.put("hcdn", hcdnFlag);
        map.put("playmode", plyType);
        map.put("times", String.valueOf(times));//retry_times
        map.put("pfec", pfec);
        map.put("st", errDetail);
        map.put("started",started);
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "sendPlayerRetry params" + map);
        }
        qiyiPingBack.sendCustomT11(map);
    }

    protected List<String> stringList = new ArrayList<String>();
    /**
     * The logging tag used by every debug line in this class.
     */
    private static final String TAG = "Player/Lib/Pingback/MyPingback";
    public final void sendBitStreamReducedByStress(Album album, PingbackSender.PingbackParams pf,int fromRa,int toRa,int stress)
    {

        // Tolerates a null pf and a null album. "e" is added only when pf is non-null, and "r"
        // only when both pf and album are non-null; the three integers are always sent as decimal
        // strings.
        Map<String, String> map = new HashMap<String, String>();
        map.put("ct", "160909_bitstream_reduced");
        map.put("from_ra", String.valueOf(fromRa));
        map.put("to_ra", String.valueOf(toRa));
        map.put("stress", String.valueOf(stress));
        if (pf != null)
        {
            map.put("e", pf.eventId);
            if (album != null)
                map.put("r", album.tvQid);
        }

        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "sendBitStreamReducedByStress params" + map);
        }
        qiyiPingBack.sendCustomT11(map);
    }
}
