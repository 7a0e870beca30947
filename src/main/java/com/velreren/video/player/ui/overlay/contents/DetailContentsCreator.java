/*
 * Builds the content views for a detail overlay and appends them as ContentHolder entries to a
 * list the caller supplies. createMajorContents adds episode, program and recommendation views,
 * and createRestContents adds super-album and star views, each gated by ContentTypeChecker on the
 * content type or the video. Every add method first scans the list for its tag and returns without
 * adding if one is found, so repeated calls leave one holder per tag. The list is changed in
 * place, and entries appear in the order the add methods run.
 */
package com.velreren.video.player.ui.overlay.contents;

import android.content.Context;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.video.player.AlbumCache;
import com.velreren.video.player.data.ContentParams;
import com.velreren.video.player.utils.ContentTypeChecker;
import com.velreren.video.player.utils.DataHelper;
import com.velreren.video.project.config.ui.AlbumInfo;
import com.velreren.video.project.config.ui.style.ChannelInfo;
import com.velreren.video.project.PlayerConfigProvider;
import com.velreren.video.utils.LogUtils;

import java.util.Iterator;
import java.util.List;

public class DetailContentsCreator
    implements ContentCreator
{

    public DetailContentsCreator()
    {
    }

    /**
     * Stored as type 1; the episode view is wrapped in a ContentWrapper before being stored,
     * unlike the two star views further down.
     */
    private void addEpisodeContent(Context context, AlbumInfo albumInfo, List<ContentHolder> holders)
    {
        if(LogUtils.mIsDebug)
            LogUtils.d("DetailContentsCreator", ">> getEpisodeContent");
        if(containsHolder(AlbumCache.EPISODE_KEY, holders))
        {
            if(LogUtils.mIsDebug)
                LogUtils.d("DetailContentsCreator", "getEpisodeContent, episode content exists.");
        } else
        {
            EpisodeContent episode = new EpisodeContent(context, albumInfo, AlbumCache.EPISODE_PARAM, false);
            ContentWrapper wrapper = new ContentWrapper(context, episode);
            holders.add(new ContentHolder(AlbumCache.EPISODE_KEY, 1, wrapper));
        }
    }

    /**
     * Stored as type 3 using the landscape channel info from the UI style config; of the three
     * trailing flags only the last is true, the reverse of the program view.
     */
    private void addLandRecommend(Context context, List<ContentHolder> holders)
    {
        if(LogUtils.mIsDebug)
            LogUtils.d("DetailContentsCreator", ">> getLandRecommend");
        if(containsHolder(AlbumCache.LAND_RECOMMEND_KEY, holders))
        {
            if(LogUtils.mIsDebug)
                LogUtils.d("DetailContentsCreator", "getLandRecommend, land recommend content exists.");
        } else
        {
            ChannelInfo channelInfo = PlayerConfigProvider.getInstance().getConfig().getUIStyle().getLandChannelInfo();
            ArticleContentView landRecommend = new ArticleContentView(context, channelInfo, AlbumCache.LAND_PARAM, false, false, true);
            ContentWrapper wrapper = new ContentWrapper(context, landRecommend);
            holders.add(new ContentHolder(AlbumCache.LAND_RECOMMEND_KEY, 3, wrapper));
        }
    }

    /**
     * Builds the same kind of article view from the portrait channel info, under the same tag,
     * parameter and type 3 as the landscape recommendation; because both methods check that tag,
     * once either has added its holder the other adds nothing.
     */
    private void addPortRecommend(Context context, List<ContentHolder> holders)
    {
        if(LogUtils.mIsDebug)
            LogUtils.d("DetailContentsCreator", ">> getPortRecommend");
        if(containsHolder(AlbumCache.LAND_RECOMMEND_KEY, holders))
        {
            if(LogUtils.mIsDebug)
                LogUtils.d("DetailContentsCreator", "getProgramContent, port recommend content exists.");
        } else
        {
            ChannelInfo channelInfo = PlayerConfigProvider.getInstance().getConfig().getUIStyle().getPortChannelInfo();
            ArticleContentView portRecommend = new ArticleContentView(context, channelInfo, AlbumCache.LAND_PARAM, false, false, true);
            ContentWrapper wrapper = new ContentWrapper(context, portRecommend);
            holders.add(new ContentHolder(AlbumCache.LAND_RECOMMEND_KEY, 3, wrapper));
        }
    }

    /**
     * Stored as type 2 using the landscape channel info, with true as the first flag where the
     * recommendation views pass true as the last.
     */
    private void addProgramContent(Context context, List<ContentHolder> holders)
    {
        if(LogUtils.mIsDebug)
            LogUtils.d("DetailContentsCreator", ">> getProgramContent");
        if(containsHolder(AlbumCache.PROGRAM_KEY, holders))
        {
            if(LogUtils.mIsDebug)
                LogUtils.d("DetailContentsCreator", "getProgramContent, program content exists.");
        } else
        {
            ChannelInfo channelInfo = PlayerConfigProvider.getInstance().getConfig().getUIStyle().getLandChannelInfo();
            ArticleContentView program = new ArticleContentView(context, channelInfo, AlbumCache.PROGRAM_PARAM, true, false, false);
            ContentWrapper wrapper = new ContentWrapper(context, program);
            holders.add(new ContentHolder(AlbumCache.PROGRAM_KEY, 2, wrapper));
        }
    }

    /**
     * Stored as type 6; the view goes straight into the holder with no ContentWrapper, the same as
     * the star list.
     */
    private void addStarArticleContent(Context context, List<ContentHolder> holders)
    {
        if(LogUtils.mIsDebug)
            LogUtils.d("DetailContentsCreator", ">> getStarArticleContent");
        if(containsHolder(AlbumCache.STAR_ARTICLE_KEY, holders))
        {
            if(LogUtils.mIsDebug)
                LogUtils.d("DetailContentsCreator", "getStarArticleContent, star article list content exists.");
        } else
        {
            ChannelInfo starArticleChannel = PlayerConfigProvider.getInstance().getConfig().getUIStyle().getPortChannelInfo();
            ArticleContentView starArticle = new ArticleContentView(context, starArticleChannel, AlbumCache.STAR_ARTICLE_PARAM, false, false, true);
            holders.add(new ContentHolder(AlbumCache.STAR_ARTICLE_KEY, 6, starArticle));
        }
    }

    /**
     * Stored as type 5; built from the star parameter alone, with no channel info.
     */
    private void addStarListContent(Context context, List<ContentHolder> holders)
    {
        if(LogUtils.mIsDebug)
            LogUtils.d("DetailContentsCreator", ">> getStarListContent");
        if(containsHolder(AlbumCache.STAR_LIST_KEY, holders))
        {
            if(LogUtils.mIsDebug)
                LogUtils.d("DetailContentsCreator", "getStarListContent, star list content exists.");
        } else
        {
            StarContentView starList = new StarContentView(context, AlbumCache.STAR_PARAM);
            holders.add(new ContentHolder(AlbumCache.STAR_LIST_KEY, 5, starList));
        }
    }

    /**
     * Stored as type 4; the article view is keyed by the video's super name rather than a fixed
     * AlbumCache parameter.
     */
    private void addSuperAlbumContent(Context context, IVideo video, List<ContentHolder> holders)
    {
        if(LogUtils.mIsDebug)
            LogUtils.d("DetailContentsCreator", (new StringBuilder()).append(">> getSuperAlbumContent video=").append(video).toString());
        if(containsHolder(AlbumCache.SUPER_ALBUM_KEY, holders))
        {
            if(LogUtils.mIsDebug)
                LogUtils.d("DetailContentsCreator", "getSuperAlbumContent, super album content exists.");
        } else
        {
            ChannelInfo channelInfo = PlayerConfigProvider.getInstance().getConfig().getUIStyle().getPortChannelInfo();
            // Falls back to an empty string when no video is given, so the view is still created.
            String superId = "";
            if(video != null)
                superId = video.getSuperName();
            ArticleContentView superAlbum = new ArticleContentView(context, channelInfo, superId, false, false, true);
            ContentWrapper wrapper = new ContentWrapper(context, superAlbum);
            holders.add(new ContentHolder(AlbumCache.SUPER_ALBUM_KEY, 4, wrapper));
        }
    }

    /**
     * Linear scan that compares tags with equals and stops at the first match; each stored holder
     * must have a non-null tag, or the comparison throws.
     */
    private boolean containsHolder(String tag, List<ContentHolder> holders)
    {
        for(Iterator iterator = holders.iterator(); iterator.hasNext();)
            if(((ContentHolder)iterator.next()).getTag().equals(tag))
                return true;

        return false;
    }

    @Override
    public void createMajorContents(Context context, ContentParams contentParams, List<ContentHolder> holders)
    {
        if(LogUtils.mIsDebug)
            LogUtils.d("DetailContentsCreator", (new StringBuilder()).append(">> createMajorContents, holders=").append(holders).toString());
        // The content type decides which major views are built; the album info is used only by the
        // episode view.
        DataHelper.ContentType type = contentParams.getContentType();
        AlbumInfo albumInfo = contentParams.getAlbumInfo();
        ContentTypeChecker checker = new ContentTypeChecker();
        // The checks run in this fixed order, so for a list that starts empty and a type that
        // passes only the episode and landscape recommend checks, the result is EPISODE_KEY and
        // then LAND_RECOMMEND_KEY.
        if(checker.shouldShowEpisode(type))
            addEpisodeContent(context, albumInfo, holders);
        if(checker.shouldShowProgram(type))
            addProgramContent(context, holders);
        if(checker.shouldShowLandRecommend(type))
            addLandRecommend(context, holders);
        // If both recommendation checks pass, the landscape one has already added the shared tag,
        // so this call adds nothing.
        if(checker.shouldShowPortRecommend(type))
            addPortRecommend(context, holders);
        if(LogUtils.mIsDebug)
            LogUtils.d("DetailContentsCreator", (new StringBuilder()).append("<< getMajorContent, holders=").append(holders).toString());
    }

    @Override
    public void createRestContents(Context context, ContentParams contentParams, List<ContentHolder> holders)
    {
        if(LogUtils.mIsDebug)
            LogUtils.d("DetailContentsCreator", (new StringBuilder()).append(">> getRestContents, holders=").append(holders).toString());
        DataHelper.ContentType type = contentParams.getContentType();
        // Unlike the major contents, these checks also look at the video; the super-album path
        // still builds its view when the video is null.
        IVideo video = contentParams.getVideo();
        ContentTypeChecker checker = new ContentTypeChecker();
        if(checker.shouldShowSuperAlbum(type, video))
            addSuperAlbumContent(context, video, holders);
        // The star list and the star article are gated by one check and added together, list
        // first.
        if(checker.shouldShowStars(video))
        {
            addStarListContent(context, holders);
            addStarArticleContent(context, holders);
        }
        if(LogUtils.mIsDebug)
            LogUtils.d("DetailContentsCreator", (new StringBuilder()).append("<< getRestContents, holders=").append(holders).toString());
    }
}
