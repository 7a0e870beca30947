/*
 * Points a video at a downloaded file for offline playback. It copies the path, the definition and
 * the intro and outro times from the offline album, then succeeds at once without any network
 * request.
 */
package com.velreren.video.player.data.job;

import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.player.data.Definition;
import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.utils.Utils;
import com.velreren.video.player.utils.job.JobController;

/**
 * Job responsible for update offline video path for offline player
 */
public class UpdateOfflinePathJob extends VideoJob
{
    private OfflineAlbum mOfflineAlbum;
    private String mOfflinePath;

    public UpdateOfflinePathJob(IVideo video, VideoJobListener listener,
            OfflineAlbum offlineAlbum, String offlinePath)
    {
        super(video, listener);
        this.mOfflineAlbum = offlineAlbum;
        this.mOfflinePath = offlinePath;
    }

    @Override
    public void onRun(JobController controller)
    {
        IVideo offlineVideo = getData();
        offlineVideo.setUrl(mOfflinePath);
        // The stored definition text is parsed with -1 as the default before it is mapped through
        // Definition.get.
        offlineVideo.setCurDefinition(Definition.get(Utils.parse(mOfflineAlbum.getDefinite(), -1)));
        offlineVideo.setHeaderTime(mOfflineAlbum.startTime);
        offlineVideo.setTailerTime(mOfflineAlbum.endTime);
        notifyJobSuccess(controller);
    }

}
