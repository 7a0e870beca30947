package com.velreren.video.weekendmovie.logic.task;

/** Told when the weekend download tasks change. */
public interface WeekendTaskListener {
	void onTaskChanged(int taskCount);
}
