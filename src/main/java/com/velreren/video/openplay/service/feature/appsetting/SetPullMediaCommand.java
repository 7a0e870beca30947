/*
 * Handles a command that sets or clears the pull media held by MultiScreenManager. A null media
 * clears it, and an Album or a Video sets it from an album id and a video id. Any other Media type
 * returns result code 6.
 */
package com.velreren.video.openplay.service.feature.appsetting;

import android.content.Context;
import android.os.Bundle;

import com.velreren.tv.client.data.Album;
import com.velreren.tv.client.data.Media;
import com.velreren.tv.client.data.Video;
import com.velreren.video.multiscreen.MultiScreenManager;
import com.velreren.video.openplay.service.BaseCommand;
import com.velreren.video.openplay.service.CommandParams;
import com.velreren.video.openplay.service.ResultBundles;

public class SetPullMediaCommand extends BaseCommand<Void> {

    public SetPullMediaCommand(Context context) {
        super(context, 10501, 20209, 30000);

        setProcessFlag(false);
    }

    @Override
    protected Bundle onProcess(Bundle params) {
        Bundle result = null;

		Media media = CommandParams.getMedia(params);
		if (null == media) {
			MultiScreenManager.getInstance().clearPullMedia(getContext());

			result = ResultBundles.createResult(ResultBundles.RESULT_SUCCESS);
		} else if (media instanceof Album) {
			Album album = (Album)media;
			// For an Album, the video id also comes from the album object itself.
			MultiScreenManager.getInstance().setPullMedia(getContext(), album.getId(), album.getVideoId());

			result = ResultBundles.createResult(ResultBundles.RESULT_SUCCESS);
		} else if (media instanceof Video) {
			Video video = (Video)media;
			// Arguments go in the same order as the Album branch: album id first, then the video's
			// own id.
			MultiScreenManager.getInstance().setPullMedia(getContext(), video.getAlbumId(), video.getId());

			result = ResultBundles.createResult(ResultBundles.RESULT_SUCCESS);
		} else {
			result = ResultBundles.createResult(6);
		}

        // Reached on every branch, the unsupported-type case included, before the result is
        // returned.
        onProcessDone();

        return result;
    }
}
