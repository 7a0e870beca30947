/*
 * Finishes a SuperAlbumJob from the playlist response. On success it records timing and checks
 * LastApiErrorHolder; if that holds an error, the job fails with that error's code. Otherwise the
 * returned album list is stored as the video's super list and the job succeeds. On exception it
 * records timing, logs the error and fails the job.
 */
package com.velreren.video.player.data.detail;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultPlayListQipu;
import com.velreren.video.api.ApiException;
import com.velreren.video.player.utils.error.LastApiErrorHolder;
import com.velreren.video.utils.LogUtils;

import java.util.List;

class SuperAlbumCallback
  implements IVrsCallback<ApiResultPlayListQipu>
{
  final SuperAlbumJob job;
  final JobController controller;
  final IVideo video;

  SuperAlbumCallback(SuperAlbumJob job, JobController controller, IVideo video)
  {
    this.job = job;
    this.controller = controller;
    this.video = video;
  }

  @Override
  public void onSuccess(ApiResultPlayListQipu albumQipu)
  {
    job.parseResultTime(albumQipu);

    // This holder check comes before the result is used, so a held error wins over a successful
    // response.
    ApiException exception = LastApiErrorHolder.getError();

    if (exception != null) {
      job.notifyJobFail(controller, new JobError(exception.getCode(), exception));
    }
    else {
      List<Album> qiyiAlbums = albumQipu.getAlbumList();
      // The list goes to the video unchanged, so an empty list still counts as success.
      video.setSuperList(qiyiAlbums);
      job.notifyJobSuccess(controller);
    }
  }

  @Override
  public void onException(ApiException ex)
  {
    job.parseExceptionTime(ex);

    LogUtils.d("AlbumDetail/Data/FetchSuperAlbumJob", "onException: code=" + ex.getCode() + ", msg=" + ex.getMessage());

    job.notifyJobFail(controller, new JobError(ex.getCode(), ex));
  }
}
