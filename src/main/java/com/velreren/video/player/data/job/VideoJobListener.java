/*
 * Job listener fixed to jobs whose data is an IVideo.
 */
package com.velreren.video.player.data.job;

import com.velreren.video.player.data.IVideo;
import com.velreren.video.player.utils.job.JobListener;

public interface VideoJobListener extends JobListener<IVideo> {
}
