/*
 * Four setters by which a caller hands an implementer the current video, a download view, a
 * storage-selection listener and a definition callback.
 */
package com.velreren.video.player.lib;

import com.velreren.video.player.lib.data.VideoItem;
import com.velreren.video.player.lib.ui.DefinitionListener;
import com.velreren.video.player.lib.ui.IDownloadView;
import com.velreren.video.player.lib.ui.OnStorageSelectedListener;

/**
 * Follows the player's current video for a download view.
 */
public interface PlayerVideoListener {
	void setVideo(VideoItem video);

	void setDownloadView(IDownloadView downloadView);

	void setDownloadStateListener(OnStorageSelectedListener listener);

	void setDefinitionCallback(DefinitionListener listener);
}
