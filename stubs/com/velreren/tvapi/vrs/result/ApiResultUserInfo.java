package com.velreren.tvapi.vrs.result;

import com.velreren.tvapi.vrs.model.User;
import com.velreren.video.api.ApiResult;

/** Stand-in for the maker's client library (com.velreren.tvapi): the user a cookie belongs to. */
public class ApiResultUserInfo extends ApiResult {
    public User data;
}
