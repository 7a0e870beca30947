/*
 * Operations the message screen's view offers its presenter: clearing and showing messages, the
 * title, loading and error states, list scrolling, focus and refresh, and an emptiness check.
 */
package com.velreren.video.ui.imsg.mvpl;

import android.view.View;

import com.velreren.video.ui.album4.mvp.BaseView;
import com.velreren.video.ui.imsg.model.IMsgContent;

public interface MsgView extends BaseView<MsgPresenterView> {

    void clearMessages();

    void addFooterView(View view);

    void showMsgContent(IMsgContent msgContent);

    void showTitle(String title);

    void showLoading();

    void scrollToPosition(int i);

    void showErrorText(String text);

    void hideLoading();

    void notifyDataChanged();

    void requestListFocus();

    void refreshList();

    boolean isEmpty();
}
