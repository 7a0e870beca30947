/*
 * Sends the page's JavaScript console output to the debug log, tagged with the source and line
 * number it came from.
 */
package com.velreren.video.ui.web.event;

import android.webkit.WebChromeClient;

import com.velreren.video.utils.LogUtils;

class SubjectChromeClient extends WebChromeClient {
    final BasicWebEvent event;

    SubjectChromeClient(BasicWebEvent event) {
        super();
        this.event = event;
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        LogUtils.d("Subject_HTML_Client", "line " + lineNumber
                + " of " + sourceID + ":" + message);
    }
}
