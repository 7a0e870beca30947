/*
 * A presenter contract that adds paired subscribe/unsubscribe calls and a final destroy.
 */
package com.velreren.video.ui.star.presenter;

import com.velreren.video.ui.album4.base.BasePresenter;

public interface StarsPresenter extends BasePresenter {

    void subscribe();

    void unsubscribe();

    void destroy();
}
