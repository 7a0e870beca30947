/*
 * Runs an app's account authorization, login and logout against an account store, and reports
 * results either to one in-process callback or by broadcasting to a RemoteCallbackList. The
 * isNative flag passed to the constructor picks the mode once: mNativeCB is set only in native
 * mode and mCBList only otherwise. login hands the name and password to LoginWithMailTask, which
 * calls the passport mail login, saves the new account through AndAccount and then reports through
 * onLoginCB. chooseAccount and logout instead add or remove this package name on an account that
 * is already stored.
 */
package com.telledex.account.service.main;

import android.content.Context;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.util.Log;

import com.velreren.user.api.PassportHelper;
import com.velreren.user.passport.base.PResult;
import com.velreren.user.passport.base.PResultCode;
import com.velreren.user.passport.model.User;
import com.velreren.user.passport.model.UserInfo;
import com.telledex.account.service.IIQIYIAccountServiceCallBack;
import com.telledex.account.service.data.IQIYIAccount;
import com.telledex.account.service.utils.QIYIAsyncTask;

import java.util.ArrayList;

public class AuthAgent {
	private static final String TAG = "TVOSAccountService";
	public String mPkgName;
	private String mAppKey;
	private boolean mIsNative;
	private Context mContext;
	IIQIYIAccountServiceCallBack mNativeCB;
	private RemoteCallbackList<IIQIYIAccountServiceCallBack> mCBList;
	protected PassportHelper mPassportHelper;
	private AndAccount mAA;

	private LoginWithMailTask mLoginTask;

	public AuthAgent(Context context, String appKey, String PkgName,
			boolean isNative, IIQIYIAccountServiceCallBack cb) {

		mAppKey = PkgName;
		mPkgName = PkgName;
		mPassportHelper = PassportHelper.getInstance();
		mContext = context;
		mAA = new AndAccount(mContext);

		mIsNative = isNative;
		// A native caller's callback is kept directly; any other caller's callback is registered
		// in a new RemoteCallbackList, which the broadcast helpers below need.
		if (mIsNative) {
			mNativeCB = cb;
		} else {
			mCBList = new RemoteCallbackList<IIQIYIAccountServiceCallBack>();
			mCBList.register(cb);
		}

	}

	/**
	 * Reports success code 0 with "OK" without checking anything, and always returns 0.
	 */
	public int authrizeApp() {
		if (mIsNative) {
			try {
				mNativeCB.onAuthrize(0, "OK");
			} catch (RemoteException e) {

				e.printStackTrace();
			}
		} else {
			onAuthrizeCB(0, "OK");

		}

		return 0;
	}

	public int chooseAccount(String accountName) {
		// A login callback is sent only when addAppID returns 0; any other code is returned to the
		// caller with no callback.
		int result = mAA.addAppID(accountName, mPkgName);
		if (result == 0) {

			IQIYIAccount ia = mAA.getIQIYITheAccount(accountName);
			if (ia == null) {
				onLoginCB(-1, null);
			} else {
				onLoginCB(0, ia);
			}

			result = 0;
		}
		return result;
	}

	private void onAuthrizeCB(int result, String info) {

		// beginBroadcast returns the callback count and must be paired with finishBroadcast. A
		// RemoteException from one callback ends the loop, so later callbacks are not notified,
		// but finishBroadcast still runs because the exception is caught.
		int n = mCBList.beginBroadcast();
		Log.d(TAG, "onAuthrizeCB " + n);
		int i = 0;
		while (i < n) {
			try {
				mCBList.getBroadcastItem(i).onAuthrize(result, info);
				i = i + 1;
			} catch (RemoteException e) {
				break;
			}
		}
		mCBList.finishBroadcast();
		return;
	}

	/**
	 * Cancels any earlier task so only the newest login reports. The method returns 0 at once, and
	 * the outcome arrives later through onLoginCB.
	 */
	public int login(String uname, String pwd) {
		Log.d(TAG, "login: " + uname);
		if (mLoginTask != null) {
			mLoginTask.cancel(true);
		}
		mLoginTask = new LoginWithMailTask();
		
		try {
			// The name and password become params[0] and params[1] in doTask.
			mLoginTask.execute(new String[] { uname, pwd });

		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Unbinds this package from the account and returns the store's code; no callback is sent.
	 */
	public int logout(String accountName) {
		Log.d(TAG, "logout\n");
		return mAA.deletAppID(accountName, mPkgName);
	}

	private void onLoginCB(int result, IQIYIAccount iaccount) {

		// iaccount is null when the chosen account could not be found or login failed
		String accountName = iaccount == null ? null : iaccount.getAccountName();
		// In native mode the one direct callback is called and the method returns before touching
		// mCBList, which is null in that mode.
		if (mIsNative) {
			try {
				mNativeCB.onLogin(result, iaccount);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			return;
		}
		int n = mCBList.beginBroadcast();
		Log.d(TAG, "onLoginCB " + accountName + " n " + n);
		int i = 0;
		while (i < n) {
			try {
				Log.d(TAG, "onLoginCB " + accountName);
				mCBList.getBroadcastItem(i).onLogin(result, iaccount);
				i = i + 1;
			} catch (RemoteException e) {
				break;
			}
		}
		mCBList.finishBroadcast();
		return;

	}

	private class LoginWithMailTask extends
			QIYIAsyncTask<String, String, PResultCode> {

		public LoginWithMailTask() {
			super(null);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected PResultCode doTask(String... params) {

			PResultCode resultCode = null;
			// Set once the success callback has gone out, so the failure callback at the end is
			// skipped after a successful report.
			boolean notified = false;
			try {
				PResult<UserInfo> result = mPassportHelper.getPassport().loginWithMail(params[0], params[1]);
				resultCode = result.getResultCode();
				Log.d(TAG, "UID = " + mContext.getApplicationInfo().uid);
				Log.d(TAG, TAG + " --->> doTask, resultName = "	+ resultCode.name());

				if (resultCode != null && resultCode == PResultCode.SUCCESS) {
					UserInfo data = result.getData();
					User info = data.getUser();
					// If the user is null, nothing is stored and the failure callback below fires,
					// yet the task still returns SUCCESS.
					if (info != null) {
						Log.d(TAG, "user: " + info.uname);

						// The account is keyed by the login name, carries the user's cookie and
						// display name, and starts with this package as both its only app and its
						// root app.
						IQIYIAccount iaccount = new IQIYIAccount(params[0],info.cookie_qencry, info.uname);
						ArrayList<String> applist = new ArrayList<String>();
						applist.add(mPkgName);
						iaccount.setAppNameList(applist);
						iaccount.setRootAppID(mPkgName);

						mAA.addAccount(iaccount);
						notified = true;
						onLoginCB(0, iaccount);
						resultCode = PResultCode.SUCCESS;
					}
				} else {
					Log.d(TAG, "info is null");
				}
			} catch (Exception e) {
				e.printStackTrace();
				// Any exception, network-related or not, is mapped to NET_TIMEOUT.
				resultCode = PResultCode.NET_TIMEOUT;
			}

			if (!notified) {
				onLoginCB(-1, null);
			}
			return resultCode;
		}

		@Override
		protected void taskDone(PResultCode result) {
			Log.d(TAG, TAG + " --->> taskDone, --->> resultName = " + result.name());
			if (result == PResultCode.SUCCESS) {
				Log.d(TAG, "PResultCode.SUCCESS");
			} else if (result == PResultCode.AUTH_FAIL) {
				Log.d(TAG, "PResultCode.AUTH_FAIL");

			} else if (result == PResultCode.NET_TIMEOUT) {
				Log.d(TAG, "PResultCode.NET_TIMEOUT");
			}

		}
	}
}
