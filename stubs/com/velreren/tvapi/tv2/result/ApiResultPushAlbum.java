package com.velreren.tvapi.tv2.result;

import com.velreren.tvapi.tv2.model.StreamKind;
import com.velreren.video.api.ApiResult;

/** Stand-in for the maker's client library (com.velreren.tvapi): a video pushed from a phone: what it is and how it streams. */
public class ApiResultPushAlbum extends ApiResult {
    public PushAlbum data;

    /** The pushed video. */
    public static class PushAlbum {
        public StreamKind base;
    }
}
