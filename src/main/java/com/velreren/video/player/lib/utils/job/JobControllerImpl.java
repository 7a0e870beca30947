/*
 * Holds a Context and a started flag that start() sets to true; isStarted() reports it, and
 * nothing here resets it.
 */
package com.velreren.video.player.lib.utils.job;

import android.content.Context;

public class JobControllerImpl implements JobController
{
	private Context context;
	private boolean started;
	
	public JobControllerImpl(Context context)
	{
		this.context = context;
	}
	
	@Override
	public Context getContext()
	{
		return this.context;
	}

	@Override
	public boolean isStarted()
	{
		return this.started;
	}

	@Override
	public void start()
	{
		this.started = true;
	}
}
