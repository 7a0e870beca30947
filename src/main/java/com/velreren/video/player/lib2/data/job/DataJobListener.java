/*
 * Fixes the listener type to jobs over VipStateHolder, so a DataJob can take it as its listener.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.utils.job.Job;
import com.velreren.sdk.utils.job.JobListener;
import com.velreren.video.player.lib2.data.VipStateHolder;

public interface DataJobListener extends JobListener<Job<VipStateHolder>> {

}
