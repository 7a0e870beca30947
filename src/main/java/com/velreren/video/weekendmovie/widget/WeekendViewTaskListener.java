/*
 * Turns a task change into a refresh posted to the view's message queue, so the redraw runs on the
 * UI thread whatever thread reports the change; the task count is ignored.
 */
package com.velreren.video.weekendmovie.widget;

import com.velreren.video.weekendmovie.logic.task.WeekendTaskListener;

/** Redraws the weekend view when its tasks change. */
class WeekendViewTaskListener implements WeekendTaskListener {
	private final AbsWeekendView view;

	WeekendViewTaskListener(AbsWeekendView view) {
		this.view = view;
	}

	@Override
	public void onTaskChanged(int taskCount) {
		view.post(new Runnable() {
			@Override
			public void run() {
				view.refresh();
			}
		});
	}
}
