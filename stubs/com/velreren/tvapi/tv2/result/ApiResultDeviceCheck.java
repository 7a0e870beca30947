package com.velreren.tvapi.tv2.result;

import com.velreren.tvapi.tv2.model.DeviceCheck;
import com.velreren.video.api.ApiResult;

/** Stand-in for the maker's client library (com.velreren.tvapi): the device check. */
public class ApiResultDeviceCheck extends ApiResult {
    public DeviceCheck data;
}
