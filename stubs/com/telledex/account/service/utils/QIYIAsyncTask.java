// Stand-in for the account service's task helper: an AsyncTask whose work is doTask, handed to
// taskDone on the main thread.
package com.telledex.account.service.utils;

import android.content.Context;
import android.os.AsyncTask;

public abstract class QIYIAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

	public QIYIAsyncTask(Context context) {
	}

	protected abstract Result doTask(Params... params);

	protected void taskDone(Result result) {
	}

	@Override
	protected final Result doInBackground(Params... params) {
		return doTask(params);
	}

	@Override
	protected final void onPostExecute(Result result) {
		taskDone(result);
	}
}
