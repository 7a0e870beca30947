/*
 * Asks the passport for the account QR bitmap at qrSize for the stored passport id. It then posts
 * to the UI thread, clears bigQrLoading and passes the passport and bitmap to showQr.
 */
package com.velreren.video.ui.myaccount.ui;

import android.graphics.Bitmap;

import com.velreren.user.passport.IPassport;
import com.velreren.user.type.QuickMarkType;
import com.velreren.video.ui.myaccount.prefs.AccountPrefs;

/** Fetches the large QR code of the logged-in page off the UI thread and shows it there. */
class LoadBigQrTask implements Runnable {
	private final LoginCompletedFragment fragment;

	LoadBigQrTask(LoginCompletedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		// The passport is read once into a local, so the fetch and the posted showQr use the same
		// instance.
		final IPassport passport = fragment.passport;
		// Stays null when there is no passport or activity, so showQr can receive a null bitmap.
		Bitmap bitmap = null;
		if (passport != null && fragment.getActivity() != null) {
			bitmap = passport.getQuickMark(QuickMarkType.FC_MYACCOUNT, AccountPrefs.getPassportId(fragment.getActivity()), fragment.qrSize, null);
		}
		final Bitmap qr = bitmap;
		if (fragment.getActivity() != null) {
			fragment.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Cleared before the activity check, so the flag resets even when the page has
					// been detached.
					fragment.bigQrLoading = false;
					if (fragment.getActivity() != null) {
						fragment.showQr(passport, qr);
					}
				}
			});
		}
	}
}
