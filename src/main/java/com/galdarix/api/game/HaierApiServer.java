/*
 * Sends one configured request through a shared ICommonApi, parses the JSON reply into the result
 * class given at construction and reports to an IHaierApiCallback. Before each request it makes
 * sure HaierConstants holds an app key, fetching one from GET_APPKEY_URL when the stored key is
 * null or empty, and sends that key as an appkey header. call fetches the key and then the data
 * through api.call, chaining the second request from the first one's callbacks; callSync uses
 * api.callSync for both. A reply is accepted only when it parses to exactly the configured class
 * and, except for the client host, also reports success.
 */
package com.galdarix.api.game;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.galdarix.api.game.result.HaierResult;
import com.galdarix.api.game.result.ResultAppKey;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiFactory;
import com.velreren.video.api.IApiHeader;
import com.velreren.video.api.ICommonApi;
import com.velreren.video.api.ICommonApiCallback;

public class HaierApiServer<T extends HaierResult> implements IHaierApiServer<T> {

    /**
     * Obtained once when the class loads and shared by every instance, so all endpoints go through
     * the same client.
     */
    private static ICommonApi api;
    static {
        api = (ICommonApi) ApiFactory.getCommonApi();
    }

    private String mUrl;
    private Class<T> mResultClass;

    public HaierApiServer(String url, Class<T> clazz) {
        this.mUrl = null;
        this.mResultClass = null;
        this.mUrl = url;
        this.mResultClass = clazz;
    }

    @Override
    public void callSync(final IHaierApiCallback<T> callback, IApiHeader header, String... params) {
        // With a null callback nothing is sent, since nothing would receive the result.
        if (callback != null) {
            String appKey = HaierConstants.getAppkey();
            if ((appKey == null) || (appKey.equals(""))) {
                // The fetched key is not returned; the callback stores it in HaierConstants and
                // the next line reads it back, so if the fetch fails the header carries the
                // previous null or empty value.
                checkAppKeySync();
            }
            HaierHeader tHeader = new HaierHeader(header);
            tHeader.setHeader("appkey", HaierConstants.getAppkey());

            api.callSync(mUrl, new ICommonApiCallback() {

                public void onException(Exception e) {
                    if (e != null) {
                        callback.onFailure(new ApiException(e.getMessage(), null));
                    }
                }

                @Override
                public void onSuccess(String response) {
                    Log.d("HaierApi", response);
                    T json = (T) parseResult(response, mResultClass);
                    if (json != null) {
                        // This is an exact class comparison, so an instance of a subclass of the
                        // configured result class is treated as a data error.
                        Class<? extends HaierResult> result = json.getClass();
                        // Replies from the client host on port 8080, the app-store advertisement
                        // endpoints, are accepted without a status check. Every other host must
                        // also report isSuccessful, and otherwise its status is passed into the
                        // ApiException.
                        if (mUrl.contains("client.tvvendor.example:8080")) {
                            if (result == mResultClass) {
                                callback.onSuccess(json);
                            } else {
                                callback.onFailure(new ApiException("data error", null));
                            }
                        } else {
                            if ((result == mResultClass) && (json.isSuccessful())) {
                                callback.onSuccess(json);
                            } else {
                                callback.onFailure(new ApiException(null, json.getStatus()));
                            }
                        }
                    } else {
                        callback.onFailure(new ApiException("json parase error", null));
                    }
                }
            }, tHeader);
        }
    }

    @Override
    public void call(final IHaierApiCallback<T> callback, final IApiHeader header, final String... params) {
        if (callback != null) {
            final String appKey = HaierConstants.getAppkey();
            if ((appKey == null) || (appKey.equals(""))) {
                HaierGameInfo haierGameInfo = new HaierGameInfo();

                HaierHeader haderPostHeader = haierGameInfo.getAppKeyHeader();
                // The key request runs first and the real request is sent from both of its
                // callbacks, so it goes out whether or not a key was obtained; a failed fetch is
                // only logged.
                api.call(HaierConstants.GET_APPKEY_URL, new ICommonApiCallback() {
                    public void onException(Exception e) {
                        if (e != null) {
                            Log.e("HaierApi", e.getMessage());
                        }

                        callAsync(callback, header);
                    }

                    public void onSuccess(String response) {
                        Log.d("HaierApi", response);

                        // parseResult is typed to T, so the class literal is cast through the raw
                        // Class type to reuse it for the key reply.
                        final ResultAppKey json = (ResultAppKey) parseResult(response, (Class<T>) (Class) ResultAppKey.class);
                        if ((json != null) && (json.isSuccessful())) {
                            // save app key
                            HaierConstants.setAppkey(json.appkey);
                        }

                        callAsync(callback, header);
                    }
                }, haderPostHeader);
            } else {
                callAsync(callback, header);
            }
        }
    }

    private void callAsync(final IHaierApiCallback<T> callback, final IApiHeader header) {

        HaierHeader tHeader = new HaierHeader(header);
        tHeader.setHeader("appkey", HaierConstants.getAppkey());

        api.call(mUrl, new ICommonApiCallback() {

            public void onException(Exception e) {
                if (e != null) {
                    Log.e("HaierApi", "callAsync");
                }
                // The callback is told of the failure even for a null exception, in which case the
                // message is null.
                callback.onFailure(new ApiException(e != null ? e.getMessage() : null, null));
            }

            @Override
            public void onSuccess(String response) {
                Log.d("HaierApi", response);
                T json = (T) parseResult(response, mResultClass);
                if (json != null) {

                    Class<? extends HaierResult> result = json.getClass();
                    // This host test has no port, so any URL containing the client host name gets
                    // the class-only check.
                    if (mUrl.contains("client.tvvendor.example")) {
                        if (result == mResultClass) {
                            callback.onSuccess(json);
                        } else {
                            callback.onFailure(new ApiException("data error", null));
                        }
                    } else {
                        if ((result == mResultClass) && (json.isSuccessful())) {
                            callback.onSuccess(json);
                        } else {
                            callback.onFailure(new ApiException(null, json.getStatus()));
                        }
                    }

                } else {
                    callback.onFailure(new ApiException("json parase error", null));
                }
            }
        }, tHeader);
    }

    private void checkAppKeySync() {
        HaierGameInfo haierGameInfo = new HaierGameInfo();

        HaierHeader haderPostHeader = haierGameInfo.getAppKeyHeader();
        api.callSync(HaierConstants.GET_APPKEY_URL, new ICommonApiCallback() {
            public void onException(Exception e) {
                if (e != null) {
                    Log.e("HaierApi", e.getMessage());
                }
            }

            public void onSuccess(String response) {
                Log.d("HaierApi", response);

                ResultAppKey json = (ResultAppKey) parseResult(response, (Class<T>) (Class) ResultAppKey.class);
                if ((json != null) && (json.isSuccessful())) {
                    // save app key
                    HaierConstants.setAppkey(json.appkey);
                }
            }
        }, haderPostHeader);
    }

    /**
     * Drops anything before the first opening brace, then lets fastjson build an instance of
     * clazz: a reply of ok{"a":1} is parsed from {"a":1}. A reply with no brace is parsed as is. A
     * JSONException is printed and yields null, which the callers report as a parse error. The
     * reply must not be null, since indexOf is called on it first.
     */
    private T parseResult(String json, Class<T> clazz) {
        T t = null;
        try {
        	// skip any text before the first JSON object
        	int index = json.indexOf("{");
        	if(index != -1) {
        		json = json.substring(index);
        	}
            t = JSON.parseObject(json, clazz);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return t;
    }

}
