/*
 * Pairs a Runnable with the ids it belongs to, a priority and a start delay, for a scheduler to
 * read through the getters; nothing changes them after construction. Priority defaults to 100 and
 * delay to 0, though both constructors set priority.
 */
package com.velreren.video.startup.config;

import java.util.List;

public class DelayedTask {
	
	private int priority = 100;
	private long delay = 0l;
	private List<Integer> ids;
	private Runnable task;
	
	public DelayedTask(Runnable task, List<Integer> ids, int priority){
		this.ids = ids;
		this.task = task;
		this.priority = priority;
	}
	
	public DelayedTask(Runnable task, List<Integer> ids, int priority, long delay){
		this.ids = ids;
		this.task = task;
		this.priority = priority;
		this.delay = delay;
	}
	
	/**
	 * @return the ids
	 */
	public List<Integer> getIds() {
		return ids;
	}

	public long getDelay() {
		return delay;
	}

	/**
	 * @return the priority
	 */
	public int getPriority() {
		return priority;
	}

	/**
	 * @return the task
	 */
	public Runnable getTask() {
		return task;
	}

	
}
