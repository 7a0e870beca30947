package com.velreren.video.ui.web;

import com.velreren.video.api.ApiException;

/**
 * Receives page events from the web layer; onError carries the failing ApiException.
 */
public interface WebUICallback {
    void onLoadCompleted();

    void onError(ApiException paramApiException);

    void onPlayUrl(String paramString);

    void onJump(String paramString);

    void onShare(String paramString);

    void onSearch(String paramString);

    void onSubjectChange(String paramString);
    
    void onPageStarted();
}
