package com.velreren.video.qiyipingback2;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the pingback sender: the analytics server is not part of this build, so an event is
 * only written to the log, and nothing is sent or kept.
 */
public class PingbackDispatcher
{
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private long delay;

	public void dispatch(long time, int type, String name, String... args)
	{
		Log.d("pingbacklog", name + " type=" + type + " time=" + time + " delay=" + delay);
	}

	/** The one thread on which pingback settings change. */
	public Executor executor()
	{
		return executor;
	}

	public void setDelay(long delay)
	{
		this.delay = delay;
	}

	public void clear()
	{
		delay = 0;
	}
}
