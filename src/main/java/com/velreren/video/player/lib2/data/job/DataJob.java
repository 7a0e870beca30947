/*
 * Base for jobs whose shared data is a VipStateHolder. It passes the tag, data and listener
 * unchanged to the generic Job.
 */
package com.velreren.video.player.lib2.data.job;

import com.velreren.sdk.utils.job.Job;
import com.velreren.video.player.lib2.data.VipStateHolder;

public abstract class DataJob extends Job<VipStateHolder> {

	public DataJob(String tag, VipStateHolder data, DataJobListener listener) {
		super(tag, data, listener);
	}
}
