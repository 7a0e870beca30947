package com.velreren.video.api;

/** Receives the body of an ICommonApi request, or what it failed with. */
public interface ICommonApiCallback {
    void onSuccess(String response);

    void onException(Exception e);
}
