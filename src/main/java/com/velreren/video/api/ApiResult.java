package com.velreren.video.api;

/** Base of every answer an API call hands to its callback. */
public class ApiResult {
}
