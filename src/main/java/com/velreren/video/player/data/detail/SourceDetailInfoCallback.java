/*
 * Finishes a SourceDetailInfoJob from the album info response. On success it records the result
 * time and checks LastApiErrorHolder; if that holds an error, the job fails with that error's
 * code. Otherwise it copies four album fields onto the video and reports success. On exception it
 * records timing, logs the error and fails the job.
 */
package com.velreren.video.player.data.detail;

import com.velreren.sdk.player.data.IVideo;
import com.velreren.sdk.utils.job.JobController;
import com.velreren.sdk.utils.job.JobError;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.tvapi.tv2.result.ApiResultAlbum;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.IApiCallback;
import com.velreren.video.player.utils.error.LastApiErrorHolder;
import com.velreren.video.utils.LogUtils;

class SourceDetailInfoCallback
  implements IApiCallback<ApiResultAlbum>
{
	final SourceDetailInfoJob job;
	final JobController controller;
	final IVideo video;

	SourceDetailInfoCallback(SourceDetailInfoJob job, JobController controller, IVideo video)
	{
		this.job = job;
		this.controller = controller;
		this.video = video;
	}

	@Override
	public void onSuccess(ApiResultAlbum albumInfo)
	{

		job.parseResultTime(albumInfo);

		// A success callback can still end in failure, so this check runs before any album data is
		// read.
		ApiException exception = LastApiErrorHolder.getError();

		if (exception != null) {
			job.notifyJobFail(this.controller, new JobError(exception.getCode(), exception));
		}
		else {
			Album album = albumInfo.data;
			// Only tvPic, time, cast and desc are overwritten; every other field of the video's
			// existing album is left as it was.
			this.video.getAlbum().tvPic = album.tvPic;
			this.video.getAlbum().time = album.time;
			this.video.getAlbum().cast = album.cast;
			this.video.getAlbum().desc = album.desc;
			job.notifyJobSuccess(this.controller);
		}
	}

	@Override
	public void onException(ApiException ex)
	{
		job.parseExceptionTime(ex);

		LogUtils.d("AlbumDetail/Data/FetchSourceDetailInfoJob", "onException: code=" + ex.getCode() + ", msg=" + ex.getMessage());

		job.notifyJobFail(this.controller, new JobError(ex.getCode(), ex));
	}
}
