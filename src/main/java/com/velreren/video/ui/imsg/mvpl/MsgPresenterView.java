/*
 * Presenter type that MsgView is parameterized with; it adds nothing to BasePresenter.
 */
package com.velreren.video.ui.imsg.mvpl;

import com.velreren.video.ui.album4.mvp.BasePresenter;

public interface MsgPresenterView extends BasePresenter {
}
