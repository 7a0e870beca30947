/*
 * Builds the main selection panel content for the player overlay by classifying the current video
 * and appending one matching content holder to the caller's list. createMajorContents asks a
 * VideoTypeChecker which kind the video is, then hands the same Context and ContentParams to one
 * private factory. That factory pulls the album or channel info and a display title from the
 * params and wraps a content view in a ContentHolder. The caller owns the list; this class only
 * appends to it.
 */
package com.velreren.video.player.ui.overlay.contents;

import android.content.Context;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.video.player.data.ContentParams;
import com.velreren.video.player.PlayerConstants;
import com.velreren.video.player.ui.overlay.panels.VideoTypeChecker;
import com.velreren.video.project.model.info.channel.ChannelInfo;
import com.velreren.video.project.model.info.AlbumInfo;
import com.velreren.video.utils.LogUtils;

import java.util.List;

/**
 * The selection contents creator, which creates selection contents according
 * to the type of the current video.
 */
public class SelectionContentsCreator implements ContentCreator {
    /**
     * {@inheritDoc}
     */
    @Override
    public void createMajorContents(Context context, ContentParams contentParams,
            List<ContentHolder> contentHolders) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("SelectionContentsCreator", ">> createMajorContents, list=" + contentHolders);
        }

        // Null params end the call before any holder is added, so the list comes back unchanged.
        if (contentParams == null) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("SelectionContentsCreator", "createMajorContents, params is null.");
            }

            return;
        }

        VideoTypeChecker checker = new VideoTypeChecker();
        IVideo video = contentParams.getVideo();

        // The checks run in a fixed order and only the first match adds a holder, so a video that
        // would pass several checks is treated as an episode before a program, a bodan or a
        // recommendation; a video matching none leaves the list unchanged.
        if (checker.isEpisode(video)) {
            // episode contents
            contentHolders.add(createEpisodeContent(context, contentParams));
        } else if (checker.isProgram(video)) {
            // program contents
            contentHolders.add(createProgramContent(context, contentParams));
        } else if (checker.isBodan(video)) {
            // bodan contents
            contentHolders.add(createBodanContent(context, contentParams));
        } else if (checker.isRecommend(video)) {
            // recommend contents
            contentHolders.add(createRecommendContent(context, contentParams));
        }

        if (LogUtils.mIsDebug) {
            LogUtils.d("SelectionContentsCreator", "<< createMajorContents, list=" + contentHolders);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void createMinorContents(Context context, ContentParams contentParams,
            List<ContentHolder> contentHolders) {
    }

    private ContentHolder createEpisodeContent(Context context, ContentParams params) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("SelectionContentsCreator", ">> createEpisodeContent");
        }

        IVideo video = params.getVideo();
        AlbumInfo info = params.getAlbumInfo();
        // A null video still yields a holder, with an empty string as its text rather than a null.
        String content = (video == null) ? "" : video.getAlbumName();
        EpisodeContent episodeContent = new EpisodeContent(context, info, content, true);

        return new ContentHolder(PlayerConstants.TITLE_EPISODE, 1,
                episodeContent);
    }

    private ContentHolder createBodanContent(Context context, ContentParams params) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("SelectionContentsCreator", ">> createBodanContent");
        }

        IVideo video = params.getVideo();
        ChannelInfo channelInfo = params.getChannelInfo();
        String content = (video == null) ? "" : video.getBodanName();
        // Same view type as the program content; the two differ only in the title source (bodan
        // name versus album name), the last constructor flag, and the holder's title constant and
        // number (7 here, 2 there).
        ArticleContentView bodanContent = new ArticleContentView(context, channelInfo,
                content, true, true, true);
        return new ContentHolder(PlayerConstants.TITLE_BODAN, 7, bodanContent);
    }

    private ContentHolder createProgramContent(Context context, ContentParams params) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("SelectionContentsCreator", ">> createPorgramContent");
        }

        IVideo video = params.getVideo();
        ChannelInfo channelInfo = params.getChannelInfo();
        String content = (video == null) ? "" : video.getAlbumName();
        ArticleContentView programContent = new ArticleContentView(context, channelInfo,
                content, true, true, false);
        return new ContentHolder(PlayerConstants.TITLE_PROGRAM, 2, programContent);
    }

    private ContentHolder createRecommendContent(Context context, ContentParams params) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("SelectionContentsCreator", ">> createRecommendContent");
        }

        ChannelInfo channelInfo = params.getChannelInfo();
        // Unlike the other factories, the text is a fixed constant and the video is never read, so
        // this holder does not depend on getVideo() at all; it is also the only one passing false
        // as the first flag.
        ArticleContentView recommendContent = new ArticleContentView(context, channelInfo,
                PlayerConstants.RECOMMEND_CONTENT_NAME, false, true, true);
        return new ContentHolder(PlayerConstants.TITLE_RECOMMEND, 3, recommendContent);
    }
}
