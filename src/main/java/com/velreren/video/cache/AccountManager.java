/*
 * Tracks one logged-in flag and tells registered listeners when it flips. initialize must run
 * before instance(), which returns null until then. notifyLogin and notifyLogout fire only on a
 * real change, so repeated calls of either do nothing.
 */
package com.velreren.video.cache;

import android.content.Context;

import com.velreren.video.utils.LogUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AccountManager {

    private static final String TAG = "AccountManager";

    public interface AccountListener {
        void onLogin(String userId);

        void onLogout(String userId);
    }

    private static AccountManager sInstance;

    public static synchronized void initialize(Context context) {
        // Later calls keep the first instance and its context.
        if (sInstance == null) {
            sInstance = new AccountManager(context);
        }
    }

    public static synchronized AccountManager instance() {
        return sInstance;
    }

    private Context mContext;

    /**
     * A copy-on-write list lets listeners add or remove themselves inside a callback without
     * breaking the loop in progress.
     */
    private final List<AccountListener> mListeners = new CopyOnWriteArrayList<AccountListener>();

    private boolean mIsLogin;

    private AccountManager(Context context) {
        mContext = context;
    }

    public void addListener(AccountListener listener) {
        mListeners.add(listener);
    }

    public void removeListener(AccountListener listener) {
        mListeners.remove(listener);
    }

    public void notifyLogin(String userId) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifyLogin(" + userId + ") mIsLogin=" + mIsLogin);
        }
        // Example: login, login, logout calls onLogin once and onLogout once; the userId is passed
        // on but not stored.
        if (!mIsLogin) {
            mIsLogin = true;

            for (AccountListener listener : mListeners) {
                listener.onLogin(userId);
            }
        }
    }

    public void notifyLogout(String userId) {
        if (LogUtils.mIsDebug) {
            LogUtils.d(TAG, "notifyLogout(" + userId + ") mIsLogin=" + mIsLogin);
        }
        if (mIsLogin) {
            mIsLogin = false;

            for (AccountListener listener : mListeners) {
                listener.onLogout(userId);
            }
        }
    }

    public boolean isLogin() {
        return mIsLogin;
    }
}
