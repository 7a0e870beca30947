/*
 * Drives the account screen of a host activity: it sets the layout, applies a configured
 * background, and swaps one login-related fragment at a time into a fixed container. The host
 * forwards its lifecycle calls and back key here, along with phone-side input and action events,
 * and those events go to whichever fragment is current. The first fragment is chosen from the
 * stored account fields and the intent's from_tag extra. A network-reconnect callback reloads
 * those fields from preferences and runs the same choice again. The current fragment and its
 * numeric tag are the state every method reads, so onCreate must run before onPause or
 * onBackPressed.
 */
package com.velreren.video.ui.myaccount;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.velreren.video.R;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.ui.album4.common.NetworkPrompt;
import com.velreren.video.ui.album4.common.NetworkStateListener;
import com.velreren.video.ui.myaccount.manager.AccountManager;
import com.velreren.video.ui.myaccount.model.AccountInfo;
import com.velreren.video.ui.myaccount.model.InputItem;
import com.velreren.video.ui.myaccount.prefs.AccountPrefs;
import com.velreren.video.ui.myaccount.ui.BaseLoginFragment;
import com.velreren.video.ui.myaccount.ui.LoginCompletedFragment;
import com.velreren.video.ui.myaccount.ui.LoginFragment;
import com.velreren.video.ui.myaccount.ui.LoginOrRegisterFragment;
import com.velreren.video.ui.myaccount.ui.RegisterFragment;
import com.velreren.video.ui.myaccount.ui.TheThirdLoginFragment;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.NetUtils;
import com.velreren.video.utils.StringUtils2;

@SuppressLint("NewApi")
public class AccountMoudle implements NetworkStateListener {
    private final String logTag = getClass().getSimpleName().toString();
    private Activity activity;
    private View backgroundView;
    /**
     * Never null after construction, because a null argument is replaced by an empty AccountInfo,
     * so showInitialFragment reads its getters without a check.
     */
    private AccountInfo accountInfo;
    /**
     * Created lazily by initNetworkPrompt, registered with this object in onResume and
     * unregistered in onPause.
     */
    private NetworkPrompt mNetworkPrompt;

    private BaseLoginFragment currentFragment;

    /**
     * Tag of the fragment in currentFragment, using the scheme above showFragment; it stays -1
     * until the first fragment is shown, so the first showFragment call always builds a new
     * fragment.
     */
    private int currentFragmentTag = -1;

    private LoginListener listener;
    private int fragmentContainerId;
    /**
     * Set when the login-or-register fragment (tag 1) is built and cleared by the other tags; tag
     * 4 reads it to decide which fragment to build.
     */
    private boolean loginOrRegisterShown;

    public AccountMoudle(Activity activity, AccountInfo accountInfo) {
        super();
        this.activity = activity;
        if (accountInfo == null) {
            this.accountInfo = new AccountInfo();
        } else {
            this.accountInfo = accountInfo;
        }
    }

    /**
     * Initialized with this during construction; the same host object is handed to every fragment
     * in showFragment.
     */
    private FragmentHost fragmentListener = new AccountFragmentHost(this);
    View footerView;

    /**
     * Registers for network changes only if initNetworkPrompt has already run, which happens in
     * onCreate.
     */
    public void onResume() {
        if (mNetworkPrompt != null) {
            mNetworkPrompt.registerListener(this);
        }
    }

    public enum RegisterType {
        PHONE, MAIL
    }

    public enum LoginType {
        NORMAL, AUTO, SCANQR, SHORT
    }

    public enum RegisterFailureType {
        PHONE, MAIL
    }

    public enum LoginFailureType {
        NET_TIMEOUT, UNKNOW_ERROR
    }

    /**
     * Order matters: the container id must be set and the layout inflated before initView looks up
     * views and commits the first fragment transaction.
     */
    public void onCreate(Bundle savedInstanceState) {
        initActivity(activity);
        activity.setContentView(R.layout.userinfomain);
        initView();
    }

    /**
     * Assumes onCreate has run, since both the prompt and the current fragment are dereferenced
     * without checks.
     */
    public void onPause() {
        mNetworkPrompt.unregisterListener();
        currentFragment.resetState();
    }

    public void onDestroy() {
    }

    /**
     * The current fragment decides what back does and receives the current tag.
     */
    public void onBackPressed() {
        currentFragment.handleBackPress(currentFragmentTag);
    }

    private void initActivity(Activity activity) {
        LogUtils.e("init", "init --- start init");
        fragmentContainerId = R.id.userinfomain_fragment_container;
    }

    private void initView() {
        initNetworkPrompt();
        initBackground();
        showInitialFragment();
    }

    private void initNetworkPrompt() {
        if (mNetworkPrompt == null) {
            mNetworkPrompt = new NetworkPrompt(activity);
        }
    }

    /**
     * Example: cookie, name and account all non-empty gives tag 0, with the AccountInfo in a
     * bundle under "AccountInfo". If any one is empty, from_tag 6 gives tag 2 and 7 gives tag 3.
     * Anything else, including the default -1, gives tag 4 when isGitvUI() is true, else tag 1.
     */
    private void showInitialFragment() {
        int from = activity.getIntent().getIntExtra("from_tag", -1);
        String cookie = accountInfo.getCookie();
        String name = accountInfo.getName();
        String account = accountInfo.getAccount();
        LogUtils.i(logTag, logTag + ">>>>>initFragmentShow()---cookie---" + (cookie == null ? null : "***"));
        LogUtils.i(logTag, logTag + ">>>>>initFragmentShow()---name---" + name);
        LogUtils.i(logTag, logTag + ">>>>>initFragmentShow()---account---" + account);
        if (!StringUtils2.isEmpty(cookie) &&
                !StringUtils2.isEmpty(name) && !StringUtils2.isEmpty(account)) {
            Bundle b = new Bundle();
            b.putSerializable("AccountInfo", accountInfo);
            showFragment(0, b);
            // The passport id comes from AccountPrefs, not from accountInfo, and is passed to the
            // ping-back tracker only when non-empty.
            String passport_id = AccountPrefs.getPassportId(activity);
            if (!StringUtils2.isEmpty(passport_id)) {
                QiyiPingBack.get().setPassportId(passport_id);
            }
        } else {
            switch (from) {
                case 6:
                    showFragment(2, null);
                    break;
                case 7:
                    showFragment(3, null);
                    break;
                default:
                    if (AccountManager.getInstance().getConfig().isGitvUI()) {
                        showFragment(4, null);
                    } else {
                        showFragment(1, null);
                    }
                    break;
            }
        }
        // Non-null here because every branch above calls showFragment, which either reuses or
        // assigns currentFragment; the fragment then gets the raw from_tag.
        currentFragment.setState(from);
    }

    /**
     * Does nothing when the root view is missing, when the config says to use the system
     * wallpaper, or when no background drawable is configured.
     */
    private void initBackground() {
        backgroundView = activity.findViewById(R.id.userinfo_root_view);
        footerView = activity.findViewById(R.id.userinfomain_footer);
        if (backgroundView != null) {
            if (!isUsingSystemWallpaper()) {
                Drawable background = AccountManager.getInstance().getConfig().getBackgroundDrawable();
                if (background != null) {
                    backgroundView.setBackgroundDrawable(null);
                    backgroundView.setBackgroundDrawable(background);
                }
            }
        }
    }

    private boolean isUsingSystemWallpaper() {
        return AccountManager.getInstance().getConfig().isUsingSystemWallPaper();
    }

    // Tags: 0 login completed, 1 login or register, 2 login, 3 register, 4 third-party login
    void showFragment(int fragmentTag, Bundle b) {
        // The same tag with a live fragment calls onReload instead of replacing it, which is what
        // a network-triggered rerun of showInitialFragment hits when the chosen screen has not
        // changed.
        if (currentFragmentTag == fragmentTag && currentFragment != null) {
            currentFragment.onReload();
        } else {
            FragmentManager fragmentManager = activity.getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            switch (fragmentTag) {
                case 1:
                    currentFragment = new LoginOrRegisterFragment();
                    loginOrRegisterShown = true;
                    break;
                case 0:
                    currentFragment = new LoginCompletedFragment();
                    loginOrRegisterShown = false;
                    break;
                case 2:
                    currentFragment = new LoginFragment();
                    loginOrRegisterShown = false;
                    break;
                case 3:
                    currentFragment = new RegisterFragment();
                    loginOrRegisterShown = false;
                    break;
                case 4:
                    // Example: after tag 1 was shown the flag is true, so showFragment(4, null)
                    // rebuilds LoginOrRegisterFragment under tag 4 and keeps the flag. A bundle
                    // with backfrom 3 always builds TheThirdLoginFragment and clears the flag.
                    if (b == null || b.getInt("backfrom") != 3) {
                        if (loginOrRegisterShown) {
                            currentFragment = new LoginOrRegisterFragment();
                        } else {
                            currentFragment = new TheThirdLoginFragment();
                            loginOrRegisterShown = false;
                        }
                    } else {
                        currentFragment = new TheThirdLoginFragment();
                        loginOrRegisterShown = false;
                    }
                    break;
                default:
                    // Only tags 0 to 4 are accepted.
                    throw new IllegalArgumentException("it does not exist fragmentTag = " + fragmentTag);
            }
            // Arguments, listener and host are set before the transaction commits. The listener is
            // skipped if setListener has not been called, so setListener must come before onCreate
            // to reach the first fragment.
            if (b != null) {
                currentFragment.setArguments(b);
            }
            if (listener != null) {
                currentFragment.setLoginListener(listener);
            }
            currentFragment.setHost(fragmentListener);
            // Recorded before commit so a later call with the same tag reloads instead of
            // replacing.
            currentFragmentTag = fragmentTag;
            fragmentTransaction.replace(fragmentContainerId, currentFragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onNetworkChanged(boolean isChanged) {
        // Acts only when a change is reported and a connection is available; the login and
        // register screens (tags 2 and 3) are left as they are.
        if (isChanged && NetUtils.isNetworkAvailable(activity)) {
            Log.e(logTag, logTag + "---onConnected----");
            if (currentFragmentTag != 3 &&
                    currentFragmentTag != 2) {
                if (accountInfo != null) {
                    // Overwrites the in-memory account with the values stored in AccountPrefs,
                    // then reruns the whole init path, so the starting fragment is chosen again
                    // from fresh data.
                    String cookie = AccountPrefs.getCookie(activity);
                    String account = AccountPrefs.getAccount(activity);
                    String name = AccountPrefs.getName(activity);
                    LogUtils.i(logTag, logTag + ">>>>>onConnected" + " -- refreshAccountInfo -- cookie -- " + (cookie == null ? null : "***"));
                    LogUtils.i(logTag, logTag + ">>>>>onConnected" + " -- refreshAccountInfo -- name -- " + name);
                    LogUtils.i(logTag, logTag + ">>>>>onConnected" + " -- refreshAccountInfo -- account -- " + account);
                    accountInfo.setCookie(cookie);
                    accountInfo.setAccount(account);
                    accountInfo.setName(name);
                    initNetworkPrompt();
                    initBackground();
                    showInitialFragment();
                } else {
                    LogUtils.e(logTag, logTag + ">>>>> onConnected --- mAccountInfo is null");
                }
            }
        } else {
            Log.e(logTag, logTag + "---onConnected----Network connect failed!---isChanged=" + isChanged);
        }
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    /**
     * Phone-side input goes to the current fragment's onLoginResult and is ignored while no
     * fragment exists.
     */
    public void onInputChanged(String inputContent, String itemId) {
        if (currentFragment != null) {
            currentFragment.onLoginResult(inputContent, itemId);
        }
    }

    /**
     * Phone-side click actions go to the current fragment's onLoginError.
     */
    public void onActionChanged(String actionId) {
        if (currentFragment != null) {
            currentFragment.onLoginError(actionId);
        }
    }

    /**
     * Null before the first fragment is shown; LoginActivity then answers a phone sync with no
     * event.
     */
    public InputItem getInputState() {
        return currentFragment != null ? currentFragment.getSettingsModel() : null;
    }
}
