/*
 * Routes video data changes to the menu panel's associative content. It updates that content only
 * when the holder's tag matches the kind of data that arrived, and for recommendations it may also
 * announce that they are showing. Only that one holder is updated, whichever tab is current.
 */
package com.velreren.video.player.ui.overlay.panels;

import com.velreren.video.player.AlbumCache;
import com.velreren.video.player.ui.overlay.contents.ContentView;
import com.velreren.sdk.player.data.IVideo;
import com.velreren.video.utils.LogUtils;

/**
 * Implementation of {@link IVideo.OnVideoDataChangedListener}.
 */
class MenuVideoDataListener implements IVideo.OnVideoDataChangedListener {
	final MenuPanel panel;
	MenuVideoDataListener(MenuPanel panel) {
		this.panel = panel;
	}
    /**
     * Notifies video data changed event.
     */
    @Override
    public void onVideoDataChanged(int dataType) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Ui/MenuPanel", ">> mVideoDataChangedListener.onVideoDataChanged, dataFlag=" + Integer.toHexString(dataType));
        }
        
        // Without an associative holder there is nothing to update, so the event is dropped before
        // its type is even masked.
        if (panel.mAssociativeContentHolder == null) {
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Ui/MenuPanel", "mAssociativeContentHolder is null!!!");
            }
            return;
        }
        
        // Keeps only the low 12 bits, so for example 0x1001 becomes 1 and is treated like plain
        // type 1.
        dataType &= 0xfff;
        String tag = panel.mAssociativeContentHolder.getTag();
        ContentView content = panel.mAssociativeContentHolder.getContent();

        // Tag and type must match together: episode and series contents react to type 1, star
        // content to type 2 and recommend content to type 4. Any other pair is only logged.
        if (AlbumCache.EPISODE_TAG.equals(tag)
                && 1 == dataType) {
        	panel.updateEpisodeContent(content); 
        } else if (AlbumCache.SERIES_TAG.equals(tag)
        		&& 1 == dataType) {
        	panel.updateSeriesContent(content);
        } else if (AlbumCache.STAR_TAG.equals(tag) && 2 == dataType) {
        	panel.updateStarContent(content);
        } else if (AlbumCache.RECOMMEND_TAG.equals(tag)
                && 4 == dataType) {
        	panel.updateRecommendContent(content);

            // The show notice goes out only if the recommend content is the one currently shown
            // and the panel is visible.
            if (panel.currentContentHolder != null && AlbumCache.RECOMMEND_TAG.equals(panel.currentContentHolder.getTag())) {
                // check if we are staying at the recommend LISTING CONTENT
                if (panel.panelVisible) {
                    // notify a recommend shows up
                    panel.notifyRecommendShow();
                }
            }
        } else {
            if (LogUtils.mIsDebug) {
                LogUtils.d("Player/Ui/MenuPanel", "mVideoDataChangedListener.onVideoDataChanged, unhandled callback, tag=" + tag + ", dataType=" + dataType);
            }
        }
    }

    /**
     * Notifies exception data event.
     */
    @Override
    public void onException(int dataType) {
        if (LogUtils.mIsDebug) {
            LogUtils.d("Player/Ui/MenuPanel", ">> mVideoDataChangedListener.onException, dataFlag=" + Integer.toHexString(dataType));
        }
    }
}
