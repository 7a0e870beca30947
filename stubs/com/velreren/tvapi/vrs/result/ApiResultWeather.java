package com.velreren.tvapi.vrs.result;

import com.velreren.tvapi.vrs.model.WeatherResult;
import com.velreren.video.api.ApiResult;

/** Stand-in for the maker's client library (com.velreren.tvapi): the weather of an area. */
public class ApiResultWeather extends ApiResult {
    public WeatherResult results;
}
