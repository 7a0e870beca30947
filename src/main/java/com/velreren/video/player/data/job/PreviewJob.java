/*
 * A non-VIP album passes at once. For a VIP album, the VIP auth api is asked with the album id and
 * vid. Its reply sets the preview flag, the preview type and, for a timed preview, the preview
 * length. An api exception marks the video unplayable before failing with auth_preview_error.
 */
package com.velreren.video.player.data.job;

import com.velreren.tvapi.type.WatchType;
import com.velreren.tvapi.vrs.BOSSHelper;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultAuthVipVideo;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.data.PreviewStatus.PreviewType;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.utils.Utils;
import com.velreren.video.player.utils.job.JobController;

/**
 * For a paid video: what the user may watch of it - all, a few minutes, or nothing.
 */
public class PreviewJob extends AuthJob {
    public PreviewJob(VideoInfo video, JobListener listener) {
        super(video, listener);
    }

    @Override
    public void onRun(final JobController controller) {
        if (!getData().isVipAlbum()) {
            succeed(controller);
            return;
        }
        BOSSHelper.authVipVideo.call(new IVrsCallback<ApiResultAuthVipVideo>() {
            @Override
            public void onSuccess(ApiResultAuthVipVideo result) {
                VideoInfo v = getData();
                // Without a preview the user may play the whole video, so CANPLAY is kept and
                // isPreview is set to false.
                PreviewType type = PreviewType.PREVIEW_TYPE_CANPLAY;
                if (result.canPreview()) {
                    if (result.getWatchType() == WatchType.WHOLE_TYPE) {
                        type = PreviewType.PREVIEW_TYPE_EPISODE;
                    } else {
                        type = PreviewType.PREVIEW_TYPE_MINUITE;
                        // The server's minutes become seconds; for example, 6 gives 360.
                        v.setPreviewTime(Utils.parse(result.previewTime, -1) * 60);
                    }
                }
                v.setIsPreview(result.canPreview());
                v.getPreviewStatus().setPreviewType(type);
                succeed(controller);
            }

            @Override
            public void onException(ApiException e) {
                // This is set before fail, so the unplayable state is already in place when fail
                // notifies the listeners.
                getData().getPreviewStatus().setPreviewType(PreviewType.PREVIEW_TYPE_CANNOTPLAY);
                fail(controller, "auth_preview_error", e);
            }
        }, getData().getAlbumId(), getData().getVid(), "0", "", "");
    }
}
