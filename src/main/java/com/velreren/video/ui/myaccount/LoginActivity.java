/*
 * Hosts the account screens and decides how login starts. If a non-empty account is already stored
 * through UserUtils, it builds AccountMoudle at once. Otherwise it starts SSO and waits for one of
 * the SSO listener callbacks, each of which builds the module from the saved bundle. Lifecycle,
 * back and phone-sync events reach the module only after it exists. A separate helper writes a
 * finished login into user storage, the offline downloader, the offline source and the ping-back
 * tracker.
 */
package com.velreren.video.ui.myaccount;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;

import com.velreren.albumprovider.AlbumProviderApi;
import com.velreren.albumprovider.base.IOfflineSource;
import com.velreren.multiscreen.sync.MultiActionEvent;
import com.velreren.multiscreen.sync.MultiEvent;
import com.velreren.multiscreen.sync.MultiInputEvent;
import com.velreren.multiscreen.sync.MultiPageModeEvent;
import com.velreren.multiscreen.sync.MultiPhoneSyncEvent;
import com.velreren.tvapi.type.UserType;
import com.velreren.video.downloader.type.OfflineDownloader;
import com.velreren.video.player.lib.perftracker.PerfTracker;
import com.velreren.video.project.ProjectManager;
import com.velreren.video.qiyipingback.QiyiPingBack;
import com.velreren.video.system.user.UserUtils;
import com.velreren.video.ui.QMultiScreenActivity;
import com.velreren.video.ui.myaccount.manager.AccountManager;
import com.velreren.video.ui.myaccount.model.AccountInfo;
import com.velreren.video.ui.myaccount.model.InputItem;
import com.velreren.video.ui.myaccount.model.LoginInfo;
import com.velreren.video.utils.LogUtils;
import com.telledex.account.sdk.IQIYIAuth;
import com.telledex.account.sdk.IQIYIAuthListener;
import com.telledex.account.service.data.IQIYIAccount;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends QMultiScreenActivity implements IQIYIAuthListener {

	private final String logTag = "EPG/myaccount/LoginActivity";
	IQIYIAuth authApi;
	/**
	 * Set to this at construction and again in onCreate; used for every UserUtils read and write.
	 */
	Context context = this;
	private AccountMoudle accountMoudle;
	/**
	 * Bundle from onCreate, kept for the SSO path where the module is created later inside a
	 * listener callback.
	 */
	private Bundle savedBundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtils.traceAction(LogUtils.TraceModel.EPG,LogUtils.TraceType.STATE_START,LogUtils.TraceAction.EPG_Account,"");
		long nano = PerfTracker.getInstance().markStart(this.getClass().getSimpleName() + "<onCreate>");
		context = this;
        authApi = new IQIYIAuth(this, "YOUR_APP_ID", getPackageName().toString(), this, false);
        // getNativeAccountInfo2 reads UserUtils again on each call, so the native branch builds
        // its AccountInfo from a second read.
        if (getNativeAccountInfo2() == null) {
        	LogUtils.d(logTag,">>>>> start login ---- 【 With SSO】");
    		authApi.startSSO(false);
    		savedBundle = savedInstanceState;
    	}else{
    		LogUtils.d(logTag,">>>>> start login ---- 【Native】");
    		accountMoudle = new AccountMoudle(this, getNativeAccountInfo2());
    		AccountManager.getInstance().getConfig().setNeedVipGuid(true);
    		// The listener must be set before onCreate so the first fragment built there receives
    		// it.
    		accountMoudle.setListener(listener);
    		accountMoudle.onCreate(savedInstanceState);
    	}

		PerfTracker.getInstance().markEnd(this.getClass().getSimpleName() + "<onCreate>", nano);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The module is null while SSO is still pending, so every lifecycle forward is guarded.
		if(accountMoudle != null){
			accountMoudle.onResume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(accountMoudle != null){
			accountMoudle.onPause();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(accountMoudle != null){
			accountMoudle.onDestroy();
		}
		LogUtils.traceAction(LogUtils.TraceModel.EPG,LogUtils.TraceType.STATE_END,LogUtils.TraceAction.EPG_Account,"");
	}

	@Override
	public void onBackPressed() {
		// With no module yet, back does nothing, since super.onBackPressed is not called.
		if(accountMoudle != null){
			accountMoudle.onBackPressed();
		}
	}

	@Override
    public void onCancel() {
    	LogUtils.e(logTag, ">>>>> IQIYIAuthListener --【SSO - onCancel】");
    	// Every SSO outcome other than onLogin builds the module from whatever UserUtils holds,
    	// which the onCreate check found to have no non-empty account.
    	createAccountMoudle(savedBundle);
    }

    @Override
    public void onError(String errorMessage) {
		LogUtils.e(logTag, ">>>>> IQIYIAuthListener --【SSO - onError】");
    	createAccountMoudle(savedBundle);
    }

	@Override
	public void onAccountsNoUI(int ssoVersion, List<IQIYIAccount> accounts) {
		LogUtils.e(logTag, ">>>>> IQIYIAuthListener --【SSO - onAccountsNoUI】");
    	createAccountMoudle(savedBundle);
	}

	@Override
    public void onLogin(int ssoVersion, IQIYIAccount account) {
    	LogUtils.d(logTag, "onLogin account:", account.getAccountName(), "nick name: ",
                account.getUserNick(), "tk: ", account.getAuthtoken() == null ? null : "***");
		LogUtils.e(logTag, ">>>>> IQIYIAuthListener --【SSO - onLogin】");
    	// Only this callback fills accountInfo, which getAccountInfo then prefers over UserUtils;
    	// the auth token becomes the cookie and the nick becomes the name.
    	this.accountInfo = new AccountInfo();
         this.accountInfo.setAccount(account.getAccountName());
         this.accountInfo.setCookie(account.getAuthtoken());
         this.accountInfo.setName(account.getUserNick());
         createAccountMoudle(savedBundle);
    }

	@Override
	public void onAddNewAccount() {
		LogUtils.e(logTag, ">>>>> IQIYIAuthListener --【SSO - onAddNewAccount】");
    	createAccountMoudle(savedBundle);
	}

	@Override
	public void onAccountListEmpty() {
		LogUtils.e(logTag, ">>>>> IQIYIAuthListener --【SSO - onAccountListEmpty】");
		createAccountMoudle(savedBundle);
	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		LogUtils.e(logTag, ">>>>> onActivityResult 方法调用");
		LogUtils.e(logTag, ">>>>> onActivityResult --【SSO - onActivityResult】");
        // Activity results are handed to the auth API for processing; super.onActivityResult is
        // not called.
        authApi.handleCallBack(requestCode, resultCode, data);
    }

	@Override
	public void onAccountsFromLan(ArrayList<String> dlnaDevices) {

	}
	
	/**
	 * Copies a completed login to the offline downloader, the offline source, the ping-back
	 * tracker and UserUtils. The UserUtils writes run in order inside one try, so an exception
	 * stops the rest and is only logged. For example, a null getVipDeadline() leaves cookie
	 * through member status written but no deadline.
	 */
	protected void saveAccountInfo2(LoginInfo userInfo) {
		LogUtils.i(logTag,">>>>>saveAccountInfo()--- cookie---", userInfo.getCookie() == null ? null : "***");
		LogUtils.i(logTag,">>>>>saveAccountInfo()--- name---", userInfo.getName());
		LogUtils.i(logTag,">>>>>saveAccountInfo()--- account---", userInfo.getAccount());
		LogUtils.i(logTag,">>>>>saveAccountInfo()--- uid---", userInfo.getUid());

		setOfflineCookie(userInfo.getCookie());
		setOfflineUid(userInfo.getUid());

        QiyiPingBack.get().setPassportId(userInfo.getUid());
		try {
			UserUtils.setCookie(context, userInfo.getCookie());
			UserUtils.setName(context, userInfo.getName());
			UserUtils.setAccount(context, userInfo.getAccount());
			UserUtils.setUid(context, userInfo.getUid());
			UserUtils.setUserType(context, convertUserType(userInfo.getUserType()));
			UserUtils.setLoginStatus(context, userInfo.getLoginStatus());
			UserUtils.setMemberStatus(context, userInfo.getMemberStatus());
			UserUtils.setVipDeadline(context, userInfo.getVipDeadline().date);
		} catch (Exception e) {
			LogUtils.d(logTag, "saveAccountInfo---Exception = ", e.getMessage());
		}

	}

	/**
	 * Maps each listed constant of the user package's UserType to the same-named tvapi constant;
	 * any other value, including null, becomes NO_VIP_MEMBER.
	 */
	private UserType convertUserType(com.velreren.user.type.UserType userData) {
		UserType data = null;

		if (userData == com.velreren.user.type.UserType.EXPIRE_MEMBER) {
			data = UserType.EXPIRE_MEMBER;
		} else if (userData == com.velreren.user.type.UserType.GOLD_VIP_MEMBER) {
			data = UserType.GOLD_VIP_MEMBER;
		} else if (userData == com.velreren.user.type.UserType.NO_VIP_MEMBER) {
			data = UserType.NO_VIP_MEMBER;
		} else if (userData == com.velreren.user.type.UserType.PHONE_MONTH_VIP_MEMBER) {
			data = UserType.PHONE_MONTH_VIP_MEMBER;
		} else if (userData == com.velreren.user.type.UserType.PLATINUM_VIP_MEMBER) {
			data = UserType.PLATINUM_VIP_MEMBER;
		} else if (userData == com.velreren.user.type.UserType.SILVER_VIP_MEMBER) {
			data = UserType.SILVER_VIP_MEMBER;
		} else if (userData == com.velreren.user.type.UserType.VIP_MEMBER) {
			data = UserType.VIP_MEMBER;
		} else {
			data = UserType.NO_VIP_MEMBER;
		}
		return data;
	}

	private void setOfflineCookie(String cookie) {
		// The downloader instance is fetched with the offline path, VRS UUID and cookie, and the
		// cookie is then also set on it explicitly.
		String downloadPath = ProjectManager.getInstance().getConfig().getOfflinePath(this);
		String uuid = ProjectManager.getInstance().getConfig().getVrsUUID();
		OfflineDownloader.getInstance(getBaseContext(), "", downloadPath,
				uuid, cookie).setCookie(cookie);
	}

	private void setOfflineUid(String uid) {
		// With no offline source, the uid is not passed on offline.
		IOfflineSource offlineSource = AlbumProviderApi.getAlbumProvider().getOfflineSource();
		if(offlineSource != null){
			offlineSource.setUid(uid);
		}
	}

	/**
	 * Null until onLogin, its only writer.
	 */
	private AccountInfo accountInfo;
	
	/**
	 * Returns null when the stored account is null or empty; cookie and name are copied as read
	 * and may themselves be empty.
	 */
	private AccountInfo getNativeAccountInfo2() {
		AccountInfo accountInfo = null;
		if (UserUtils.getAccount(context) != null
				&& UserUtils.getAccount(context).length() != 0) {
			String passp = UserUtils.getAccount(context);
			String cookie = UserUtils.getCookie(context);
			String name = UserUtils.getName(context);
			accountInfo = new AccountInfo();
			accountInfo.setAccount(passp);
			accountInfo.setCookie(cookie);
			accountInfo.setName(name);
			LogUtils.i(logTag,">>>>>getNativeAccountInfo()--- cookie---", cookie == null ? null : "***");
			LogUtils.i(logTag,">>>>>getNativeAccountInfo()--- name---", name);
			LogUtils.i(logTag,">>>>>getNativeAccountInfo()--- account---", passp);
		}else{
			Log.e(logTag, ">>>>> getNativeAccountInfo is null !!!");
		}
		return accountInfo;
	}
    private void createAccountMoudle(Bundle savedInstanceState){
		Log.d(logTag,"createAccountMoudle");
	    // Guarded, so an SSO callback arriving after the module exists does nothing.
	    if (accountMoudle == null) {
	        accountMoudle = new AccountMoudle(this, getAccountInfo());
	        AccountManager.getInstance().getConfig().setNeedVipGuid(true);
	        accountMoudle.setListener(listener);
	        accountMoudle.onCreate(savedInstanceState);
         }
    }
	/**
	 * Prefers the SSO account from onLogin; otherwise builds a fresh AccountInfo from the stored
	 * values on each call.
	 */
	private AccountInfo getAccountInfo() {
		if (this.accountInfo != null) {
            return this.accountInfo;
        }

        AccountInfo account = new AccountInfo();
        account.setAccount(UserUtils.getAccount(context));
        account.setCookie(UserUtils.getCookie(context));
        account.setName(UserUtils.getName(context));
        return account;
	}

	/**
	 * Field initializers run during construction, so the listener exists before onCreate hands it
	 * to the module.
	 */
	private LoginListener listener = new ActivityLoginListener(this);


    @Override
	public MultiEvent onPhoneSync(MultiPhoneSyncEvent event) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, "onPhoneSync() event=", event.toString());
		}
		if (accountMoudle == null) {
			return null;
		}
		InputItem item = accountMoudle.getInputState();
		if (item == null) {
			return null;
		}
		MultiInputEvent resultEvent = new MultiInputEvent(MultiPageModeEvent.PageMode.INPUT);
		resultEvent.setKeyboardCode(item.keyboardCode);
		resultEvent.setItemId(item.itemId);
		resultEvent.setInputRegular(item.inputRegular);
		resultEvent.setInputContent(item.inputContent);
		if (item.needEncrypt) {
			resultEvent.setNeedEncrypt(true);
			resultEvent.setInputType(
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
		return resultEvent;
	}

	@Override
	public boolean onInputChanged(MultiInputEvent event) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, "onInputChanged() event=", event.toString());
		}
		boolean result = false;
		MultiPageModeEvent.PageMode mode = event.getPageMode();
		String itemId = event.getItemId();
		String inputContent = event.getInputContent();
		if (mode.equals(MultiPageModeEvent.PageMode.INPUT)) {
			if(accountMoudle != null){
			    accountMoudle.onInputChanged(inputContent, itemId);
			    result = true;
            }
		}
		return result;
	}

	@Override
	public boolean onActionChanged(MultiActionEvent event) {
		if (LogUtils.mIsDebug) {
			LogUtils.d(logTag, "onActionChanged() event=", event.toString());
		}
		boolean result = false;
		MultiPageModeEvent.PageMode mode = event.getPageMode();
		String actionId = event.getActionId();
		MultiActionEvent.Action action = event.getAction();
		if (mode.equals(MultiPageModeEvent.PageMode.INPUT)) {
			if (MultiActionEvent.Action.CLICK == action) {
				if(accountMoudle != null){
					accountMoudle.onActionChanged(actionId);
					result = true;
                }
			}
		}
		return result;
	}
}
