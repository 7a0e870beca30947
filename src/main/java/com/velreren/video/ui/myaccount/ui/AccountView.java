/*
 * Declares what an account screen offers to whatever drives it. It covers showing and hiding
 * loading, setting icon and label resource pairs for the header and items, and setting total,
 * remaining and elapsed times. It also covers showing user info, dialogs, messages, errors and
 * results, switching between login and logout views, and reading back the account, password and
 * verify code strings.
 */
package com.velreren.video.ui.myaccount.ui;

import android.graphics.Bitmap;

import com.velreren.video.ui.myaccount.model.AccountInfo;
import com.velreren.video.widget.GlobalDialog;

public interface AccountView {
        void showLoading();

        void updateHeader(int iconResId, int textResId);

        void setTotalTime(long time);

        void showImage(Bitmap bitmap);

        void showUserInfo(AccountInfo userInfo);

        void showDialog(GlobalDialog dialog);

        void showMessage(String message);

        void update(boolean success, String message);

        void hideLoading();

        void updateItem(int iconResId, int textResId);

        void setRemainingTime(long time);

        void showError(String message);

        void showResult(boolean success, String message);

        void refresh();

        void setElapsedTime(long time);

        void setAccountName(String name);

        void showStatus(boolean success, String message);

        String getAccount();

        void setPhoneNumber(String number);

        String getPassword();

        String getVerifyCode();

        void showLoginView();

        void showLogoutView();

        void clearInput();

        void showNetworkError();

        void close();

        void onLoginSuccess();

        boolean isShowing();
    }
