/*
 * Picks the side panel content shown next to a playing video and packages it as an AssociativeData
 * holding a title, an optional video list, two integers and a list type. getData is the only entry
 * point: it classifies the video by series flag, channel id and the provider's source type, then
 * hands off to one private builder per case. Every list-based builder passes -1 for both integers,
 * while the series builder passes the episode count and play order with no list. Builders that
 * read a list from the video or provider substitute an empty list for null.
 */
package com.velreren.video.player.data.associative;

import android.content.Context;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.model.Episode;
import com.velreren.video.R;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.data.IVideoProvider;
import com.velreren.video.player.data.associative.AssociativeData.AssociativeType;
import com.velreren.video.player.data.provider.VideoItem;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.SourceType;
import com.velreren.video.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class AssociativeDataFactory {
    private final static String TAG = "AssociativeDataFactory";

    private AssociativeDataFactory() {
    }

    /**
     * Returns null only when video is null. Branch order matters: the series check runs first, so
     * a series from a DAILY_NEWS provider still gets the episode list rather than the simulcast
     * playlist.
     */
    public static AssociativeData getData(Context context, IVideo video) {
        AssociativeData data = null;

        if (video == null) {
            return data;
        }

        LogUtils.d(TAG, "getData: isTvSeries=" + video.isTvSeries() + " sourceType="
                + video.getProvider().getSourceType() + "channelId=" + video.getChannelId()
                + ", sourceCode=" + video.getSourceCode());

        if (video.isTvSeries()) {
            // 3 is the documentary channel
            if (video.getChannelId() == 3) {
                data = getPlaylistForDocumentary(context, video);
            } else {
                data = getPlayListForTvSeries(context, video);
            }
        } else if(video.getProvider().getSourceType() == SourceType.DAILY_NEWS 
                || video.getProvider().getSourceType() == SourceType.I_KAN_TAB){                  //头条看单视频，今日热点
            data = getPlayListForHomeSimulcast(context,video);
        } else if (video.getProvider().getSourceType() != SourceType.OUTSIDE && video.isSourceType()
                && video.getAlbum().isSeries()) {
            data = getPlayListForVariety(context, video);
        } else {         // 电影不属于分集数据，或者来自外部数据
            data =  getRecommendList(context, video);
        }
		return data;
    }
    
    /**
     * 获取综艺视频的列表数据
     */
    private static AssociativeData getPlayListForVariety(Context context, IVideo video) {
        
        // The list is read from the provider rather than the video, and a null becomes an empty
        // list so the panel always receives a non-null list.
        List<IVideo> listVarietyList = video.getProvider().getVarietyList();
        
        if (listVarietyList == null) {
            listVarietyList = new ArrayList<IVideo>();
        }
        
        // An empty variety name falls back to the album name as the panel title.
        String name = StringUtils.isEmpty(video.getVarietyName()) ? video.getAlbum().name : video.getVarietyName();
        
        AssociativeData data = new AssociativeData(name, listVarietyList, -1, -1,
                AssociativeType.VIDEO_LIST_PLAYLIST);
        
        LogUtils.d(TAG, "getPlayListFromVariety: result data=" + data);
        
        return data;
    }

    private static AssociativeData getPlayListForHomeSimulcast(Context context, IVideo video) {
        IVideoProvider provider = video.getProvider();
        SourceType sourceType = provider.getSourceType();
        List<IVideo> listSimulcastList = provider.getPlaylist();
        if (listSimulcastList == null) {
            listSimulcastList = new ArrayList<IVideo>();
        }
        
        // Only DAILY_NEWS and I_KAN_TAB reach this method, so the title is the provider's playlist
        // name for DAILY_NEWS and the video's channel name for I_KAN_TAB.
        String name = (sourceType == SourceType.DAILY_NEWS ? provider.getPlaylistName() :
            video.getChannelName());
        
        AssociativeData data = new AssociativeData(name, listSimulcastList, -1, -1,
                AssociativeType.VIDEO_LIST_PLAYLIST);

        LogUtils.d(TAG, "getPlayListFromSimulcast: result data=" + data);
        
        return data;
    }

    private static AssociativeData getPlayListForTvSeries(Context context, IVideo video) {
        String title = context.getResources().getString(R.string.album_list_text);
        int tvCount = video.getTvCount();
        int order = video.getPlayOrder();
        
        LogUtils.d(TAG, "getPlayListFromTvSeries: video episode info= " + order + "/" + tvCount);
        
        // No list is built for series. The panel gets the total episode count and current play
        // order instead, for example 12 and 5 for order 5 of 12, typed EPISODE_LIST.
        AssociativeData data = new AssociativeData(title, null, tvCount, order, 
                AssociativeType.EPISODE_LIST);

        LogUtils.d(TAG, "getPlayListFromTvSeries: result data=" + data);
        
        return data;
    }

    private static AssociativeData getPlaylistForDocumentary(Context context, IVideo video) {
        LogUtils.d(TAG, "getPlaylistForDocumentary");
        String title = context.getResources().getString(R.string.album_list_text);

        List<Episode> episodeViews = video.getEpisodes();

        /** 把episode对象适配成videoItem对象,循环次数为视频个数 **/
        List<IVideo> vList = new ArrayList<IVideo>();
        // Each Episode is wrapped in an Album whose album id, source code, channel, episode count
        // and tv sets are copied from the playing video. As a result every entry refers back to
        // the same parent album and provider.
        for (Episode episodeView : episodeViews) {
            Album album = new Album(episodeView);
            album.qpId = video.getAlbumId();
            album.sourceCode = video.getSourceCode();
            album.chnId = video.getChannelId();
            album.tvCount = video.getTvCount();
            album.tvsets = video.getTvSets();
            IVideo episode = new VideoItem(video.getProvider(), album);
            vList.add(episode);
        }

        AssociativeData data = new AssociativeData(title, vList, -1, -1, AssociativeType.VIDEO_LIST_PLAYLIST);
        
        LogUtils.d(TAG, "getPlaylistForDocumentary: result data=" + data);
        
        return data;
    }
    
    // 相关视频
    private static AssociativeData getRecommendList(Context context, IVideo video) {
        List<IVideo> videoList = video.getRecommendations();

        // The size is logged before null is replaced, so the log tells a missing list (NULL) apart
        // from an empty one (0). Only this builder uses VIDEO_LIST_RECOMMEND.
        LogUtils.d(TAG, "getRecommendList: video list size=" + (videoList != null ? videoList.size() : "NULL"));
        
        String title = context.getResources().getString(R.string.video_play_guess_you_like);
        
        if (videoList == null) {
            videoList = new ArrayList<IVideo>();
        }
        return new AssociativeData(title, videoList, -1, -1,
                AssociativeType.VIDEO_LIST_RECOMMEND);
    }

}
