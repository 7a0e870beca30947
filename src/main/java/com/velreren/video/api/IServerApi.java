package com.velreren.video.api;

/** One server request: call answers on a worker thread, callSync on the caller's thread. */
public interface IServerApi<T extends ApiResult> {
    void call(IApiCallback<? super T> callback, String... params);

    void callSync(IApiCallback<? super T> callback, String... params);
}
