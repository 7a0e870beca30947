package com.velreren.video.api;

/** Fetches a URL: call on a worker thread, callSync on the caller's thread. */
public interface ICommonApi {
    void call(String url, ICommonApiCallback callback, IApiHeader header);

    void callSync(String url, ICommonApiCallback callback, IApiHeader header);
}
