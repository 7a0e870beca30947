package com.galdarix.api.game;

import com.velreren.video.api.IApiHeader;

/**
 * One request of the vendor's game server: call answers on a worker thread, callSync on the
 * caller's.
 */
public interface IHaierApiServer<T> {
    void call(IHaierApiCallback<T> callback, IApiHeader header, String... params);

    void callSync(IHaierApiCallback<T> callback, IApiHeader header, String... params);
}
