/*
 * Retrofit callback base that keeps the Context it was built with, so subclasses implementing
 * success and failure can reach it through getContext.
 */
package com.iqiyi.appstore.client;

import android.content.Context;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public abstract class AndroidUICallback<T> implements Callback<T> {
	
	private Context mContext;
	
	public AndroidUICallback(final Context context) {
		this.mContext = context;
	}
	
	public Context getContext() {
		return this.mContext;
	}
	
	@Override
	public abstract void success(final T data, final Response response);
	
	@Override
	public abstract void failure(final RetrofitError error);
	
}
