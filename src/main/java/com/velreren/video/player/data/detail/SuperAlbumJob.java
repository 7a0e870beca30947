/*
 * Requests the playlist for the video's super album and lets SuperAlbumCallback store the result
 * and finish the job.
 */
package com.velreren.video.player.data.detail;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.player.data.job.PerfVideoJob;
import com.velreren.sdk.player.data.job.VideoJobListener;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.tvapi.vrs.VrsHelper;
import com.velreren.video.utils.LogUtils;

public class SuperAlbumJob extends PerfVideoJob
{
  public SuperAlbumJob(IVideo data, VideoJobListener listener)
  {
    super("AlbumDetail/Data/FetchSuperAlbumJob", data, listener);
  }

  @Override
  public String getRequestId() {
    return getData().getTvId();
  }

  @Override
  public void onRun(JobController controller)
  {
    IVideo video = getData();

    if (LogUtils.mIsDebug) {
      LogUtils.d("AlbumDetail/Data/FetchSuperAlbumJob", ">> onRun: albumId=" + video.getAlbumId());
    }

    // The album's superId becomes the first argument as a decimal string, so superId 1234 is sent
    // as "1234". The request id given to the base class is the tv id, not this value.
    VrsHelper.playListQipu.call(new SuperAlbumCallback(this, controller, video), new String[] { Integer.toString(video.getAlbum().superId), "0" });
  }
}
