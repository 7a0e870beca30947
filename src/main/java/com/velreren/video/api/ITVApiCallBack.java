package com.velreren.video.api;

/** An untyped callback: the answer arrives as its base type. */
public interface ITVApiCallBack extends IApiCallback<ApiResult> {
}
