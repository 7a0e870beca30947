package com.velreren.video.ui.web.subject.report;

import com.velreren.video.api.ApiException;
import com.velreren.video.ui.web.subject.api.ApiCallback;
import com.velreren.video.utils.LogUtils;

/**
 * Turns a page's load failure into an ApiException for the screen.
 */
public class SubjectErrorReporter {
    public static void report(String errorInfo, ApiCallback callback) {
        LogUtils.e("EPG/web/SubjectErrorReporter", "page error:" + errorInfo);
        callback.onError(0, new ApiException(errorInfo == null ? "" : errorInfo));
    }
}
