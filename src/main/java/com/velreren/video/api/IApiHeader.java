package com.velreren.video.api;

import java.util.Map;

/** Extra HTTP headers sent with an ICommonApi request. */
public interface IApiHeader {
    Map<String, String> getHeaders();
}
