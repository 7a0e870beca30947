/*
 * Receives page lifecycle events and page-requested actions. Each action method gets the page's
 * request as a JSON string.
 */
package com.velreren.video.ui.web;

import com.velreren.video.api.ApiException;

public interface WebUICallback {
    void onLoadCompleted();

    void onError(ApiException exception);

    void onPlayUrl(String json);

    void onJump(String json);

    void onShare(String json);

    void onSearch(String json);

    void onSubjectChange(String json);
    
    void onPageStarted();
}
