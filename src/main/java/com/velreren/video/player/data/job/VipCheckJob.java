package com.velreren.video.player.data.job;

import com.velreren.tvapi.vrs.BOSSHelper;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultAuthVipVideo;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.data.PreviewStatus.PreviewType;
import com.velreren.video.player.data.VideoInfo;
import com.velreren.video.player.utils.job.JobController;

/**
 * A video only VIP members may play: passes when the server allows the user to watch it, as
 * member or as preview; otherwise the chain ends.
 */
public class VipCheckJob extends AuthJob {
    public VipCheckJob(VideoInfo video, JobListener listener) {
        super(video, listener);
    }

    @Override
    public void onRun(final JobController controller) {
        BOSSHelper.authVipVideo.call(new IVrsCallback<ApiResultAuthVipVideo>() {
            @Override
            public void onSuccess(ApiResultAuthVipVideo result) {
                getData().setIsPreview(result.canPreview());
                succeed(controller);
            }

            @Override
            public void onException(ApiException e) {
                getData().getPreviewStatus().setPreviewType(PreviewType.PREVIEW_TYPE_CANNOTPLAY);
                fail(controller, "auth_vip_error", e);
            }
        }, getData().getAlbumId(), getData().getVid(), "0", "", "");
    }
}
