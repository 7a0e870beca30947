/*
 * Receives a request's parsed result, or the ApiException it failed with.
 */
package com.galdarix.api.game;

import com.velreren.video.api.ApiException;

public interface IHaierApiCallback<T> {
    void onSuccess(T result);

    void onFailure(ApiException e);
}
