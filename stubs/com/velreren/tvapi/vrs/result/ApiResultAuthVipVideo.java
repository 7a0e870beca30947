package com.velreren.tvapi.vrs.result;

import com.velreren.tvapi.type.WatchType;
import com.velreren.video.api.ApiResult;

/** Stand-in for the maker's client library (com.velreren.tvapi): whether a paid video may be watched, and how much of it unpaid. */
public class ApiResultAuthVipVideo extends ApiResult {
    public boolean canPreview;
    public WatchType watchType = WatchType.MINUTE_TYPE;
    /** Minutes that may be watched (MINUTE_TYPE). */
    public String previewTime;
    /** Episodes that may be watched (WHOLE_TYPE). */
    public String[] previewEpisodes = new String[0];

    public boolean canPreview() {
        return canPreview;
    }

    public WatchType getWatchType() {
        return watchType;
    }

    public String[] getPreviewEpisodes() {
        return previewEpisodes;
    }
}
