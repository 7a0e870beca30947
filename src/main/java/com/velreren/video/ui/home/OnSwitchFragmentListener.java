package com.velreren.video.ui.home;

/**
 * Implemented by the home activity: its fragments switch to one another and report themselves
 * through it.
 */
public interface OnSwitchFragmentListener {
    void switchFragment(BaseFragment fragment);

    void onFragmentAttached(BaseFragment fragment);

    void onFragmentDetached(BaseFragment fragment);

    void onFragmentSwitch(boolean success);

    void exitApp();
}
