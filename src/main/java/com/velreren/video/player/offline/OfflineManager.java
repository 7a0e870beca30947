/*
 * Gives player code static access to the album provider's offline and weekend sources, so it can
 * queue, pause, resume, relocate and size downloads for an IVideo and find local copies by tv id.
 * Each download call builds a new OfflineAlbum from the video and hands it to the offline source.
 * The episode comes from the provider's variety list when isSourceType() is true, and from the
 * video's own episode list otherwise. Lookups ask the offline source first and fall back to the
 * weekend source when it has no album or an empty path. No state is kept between calls; the
 * sources are fetched from AlbumProviderApi each time.
 */
package com.velreren.video.player.offline;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.base.IOfflineSource;
import com.velreren.albumprovider.base.IWeekendSource;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.downloader.callback.FetchAlbumSizeCallback;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.player.data.Definition;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.IVideoProvider;
import com.velreren.video.utils.DataUtils;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;
import com.velreren.video.utils.StringUtils;

import java.util.List;

public class OfflineManager
{
    private static final String TAG = "OfflineManager";

    /**
     * All members are static, and the private constructor blocks instances.
     */
    private OfflineManager()
    {
    }

    /**
     * Returns null only for a null video. Otherwise it wraps video.getAlbum() with the chosen
     * episode, which can itself be null when getCurrentEpisode finds no match.
     */
    private static OfflineAlbum createOfflineAlbum(IVideo video)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, ">> createOfflineAlbum(" + video + ")");
        }

        OfflineAlbum result = video == null ? null :
            new OfflineAlbum(video.getAlbum(),video.isSourceType() ? getCurrentEpisodeFromVarietyList(video) : getCurrentEpisode(video));

        if (result != null)
        {
            // Every built album gets playTime -1, the same value getOfflineAlbum puts on albums
            // read from the offline source.
            result.playTime = -1;

            if (LogUtils.mIsDebug)
            {
                LogUtils.d(TAG, "<< createOfflineAlbum: result=" + DataUtils.albumInfoToString(result));
            }
        }

        return result;
    }

    /**
     * albumId is passed unchanged to the offline source, which supplies the list.
     */
    public static List<OfflineAlbum> getEpisode(String albumId)
    {
        return getOfflineSource().getEpisodes(albumId);
    }


    /**
     * Scans the list in order and returns the first episode whose tvQid equals the video's tv id.
     * It returns null on an empty list or no match. A non-empty list needs a non-null tv id, since
     * getTvId() is dereferenced.
     */
    private static Episode getCurrentEpisode(IVideo video)
    {
        Episode result = null;

        LogUtils.d(TAG, "getCurrentEpisode: episode list is empty =" + ListUtils.isEmpty(video.getEpisodes()));

        if (!ListUtils.isEmpty(video.getEpisodes()))
        {
            for (Episode ep : video.getEpisodes())
            {
                if (video.getTvId().equals(ep.tvQid))
                {
                    result = ep;
                    break;
                }
            }
        }

        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "getCurrentEpisode: result ep=" + DataUtils.episodeToString(result));
        }

        return result;
    }

    /**
     * Never returns null. The episode carries the video's own tv id, vid, order and name; on a
     * match, pic and focus are filled from the variety entry. With no provider, an empty list or
     * no match, they stay empty.
     */
    private static Episode getCurrentEpisodeFromVarietyList(IVideo video)
    {
        Episode result = new Episode();
        result.tvQid = video.getTvId();
        result.vid = video.getVid();
        result.order = video.getPlayOrder();
        result.name = video.getTvName();

        IVideoProvider videoProvider = video.getProvider();
        List<IVideo> list = videoProvider != null ? (List<IVideo>)videoProvider.getVarietyList() : null;

        LogUtils.d(TAG, "getCurrentEpisodeFromVarietyList: variety list is empty=" + ListUtils.isEmpty(list));

        if (!ListUtils.isEmpty(list))
        {
            for (IVideo ep : list)
            {
                // Only the first variety entry with the same tv id is used; its album pic and
                // focus become the episode's.
                if (video.getTvId().equals(ep.getTvId()))
                {
                    result.pic = ep.getAlbumPic();
                    result.focus = ep.getAlbumFocus();
                    break;
                }
            }
        }

        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "getCurrentEpisodeFromVarietyList: result ep=" + DataUtils.episodeToString(result));
        }

        return result;
    }

    /**
     * The definition's numeric value is sent as a string key, and the size reaches the caller
     * through the callback from the source. A null video passes a null album on.
     */
    public static void getOfflineFileSizeAsync(IVideo video, Definition definition, FetchAlbumSizeCallback callback)
    {
        IOfflineSource offsource = getOfflineSource();
        OfflineAlbum album = OfflineManager.createOfflineAlbum(video);

        // definition is dereferenced here, so a null definition throws before the source is asked.
        offsource.getAlbumSize(album, String.valueOf(definition.getValue()), callback);
    }


    /**
     * The int definition is stringified the same way as in the size query, so both calls use one
     * key form.
     */
    public static void addOffline(IVideo video, int definition)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "addOffline(" + definition + ", " + video + ")");
        }

        getOfflineSource().add(createOfflineAlbum(video), String.valueOf(definition));
    }

    /**
     * Same as the two-argument form, plus an explicit storage path handed to the source.
     */
    public static void addOffline(IVideo video, int definition, String path)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "addOffline(" + definition + ", " + path + ", " + video + ")");
        }

        getOfflineSource().add(createOfflineAlbum(video), String.valueOf(definition), path);
    }

    public static void pauseOffline(IVideo video)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "pauseOffline(" + video + ")");
        }

        getOfflineSource().pause(createOfflineAlbum(video));
    }


    /**
     * Only the offline source is consulted, unlike getOfflineAlbum, which also tries the weekend
     * source. A null video returns false without any lookup.
     */
    public static boolean alreadyExist(IVideo video)
    {
        return video != null && getOfflineSource().getAlbum(video.getTvId()) != null;
    }

    public static void changeOffline(IVideo video, String path)
    {
        // The album is rebuilt from the video, so the source identifies the entry from the fresh
        // object rather than from a stored one.
        getOfflineSource().changePath(createOfflineAlbum(video), path);
    }

    public static void startOffline(IVideo video)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "resumeOffline(" + video + ")");
        }

        getOfflineSource().start(createOfflineAlbum(video));
    }

    /**
     * Needs three things: an album from either source, a COMPLETE status, and a non-empty path
     * from either source. For example, a COMPLETE album with both paths empty gives false. The
     * video must be non-null.
     */
    public static boolean isOfflineDataValid(IVideo video)
    {
        OfflineAlbum album = getOfflineAlbum(video.getTvId());
        String path = getOfflineFilePath(video.getTvId());

        return album != null && album.getStatus() == OfflineAlbum.Status.COMPLETE && !StringUtils.isEmpty(path);
    }


    /**
     * Videos from a PUSH source are excluded. A null video or provider, a non-downloadable video
     * or a preview all give false.
     */
    public static boolean isSupportOffline(IVideo video)
    {
        boolean isPlayTypeSupportOffline = video != null && video.getProvider() != null &&
                video.getProvider().getSourceType() != SourceType.PUSH;

        boolean result = video != null && isPlayTypeSupportOffline && video.isCanDownload() && !video.isPreview();

        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "isSupportOffline: player type support=" + isPlayTypeSupportOffline + ", result=" + result + ", video=" +
                    video);
        }

        return result;
    }

    public static OfflineAlbum getOfflineAlbum(String tvid)
    {
        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "getOfflineAlbum(" + tvid + ")");
        }

        IOfflineSource offsrc = getOfflineSource();
        OfflineAlbum album = offsrc.getAlbum(tvid);
        // Only albums from the offline source get playTime reset; weekend albums are returned as
        // the source gives them.
        if (album != null)
        {
            album.playTime = -1;
        }

        if (album == null) {
            IWeekendSource wdsrc = getWeekEndSource();
            album = wdsrc.getAlbum(tvid);
        }

        return album;
    }

    /**
     * The offline path wins. The weekend path is used only when the offline one is null or empty.
     */
    public static String getOfflineFilePath(String tvid)
    {
        String path = getOfflinePath(tvid);

        if (StringUtils.isEmpty(path))
        {
            path = getWeekendPath(tvid);
        }

        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "getOfflineFilePath(" + tvid + ") return " + path);
        }

        return path;
    }

    public static String getOfflinePath(String tvid)
    {
        IOfflineSource offsrc = getOfflineSource();
        String result = offsrc.getLocalVideoUrl(tvid);

        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "getOfflinePath(" + tvid + ") return " + result);
        }

        return result;
    }

    public static String getWeekendPath(String tvid)
    {
        // Same weekend source that getWeekEndSource returns, reached directly from the provider.
        IWeekendSource source = AlbumProviderApi.getAlbumProvider().getWeekendSource();
        String result = source.getLocalVideoUrl(tvid);

        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "getWeekendPath(" + tvid + ") return " + result);
        }

        return result;
    }

    /**
     * Same precedence as getOfflineFilePath: OFFLINE if the offline path is non-empty, else
     * WEEKEND, else INVALID. Each call queries the sources again, with no caching.
     */
    public static OfflineType getOfflineType(String tvid)
    {
        OfflineType result;

        if (!StringUtils.isEmpty(getOfflinePath(tvid)))
        {
            result = OfflineType.OFFLINE;
        }
        else if (!StringUtils.isEmpty(getWeekendPath(tvid)))
        {
            result = OfflineType.WEEKEND;
        }
        else
        {
            result = OfflineType.INVALID;
        }

        if (LogUtils.mIsDebug)
        {
            LogUtils.d(TAG, "getOfflineType(" + tvid + ") return " + result);
        }

        return result;
    }

    /**
     * @return the offline source.
     */
    public static IOfflineSource getOfflineSource()
    {
        return AlbumProviderApi.getAlbumProvider().getOfflineSource();
    }

    /**
     * @return the weekend source.
     */
    public static IWeekendSource getWeekEndSource()
    {
        return AlbumProviderApi.getAlbumProvider().getWeekendSource();
    }
}
