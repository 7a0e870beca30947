/*
 * Lets the account pages drive AccountMoudle: page switches go to showFragment, while back and
 * next show or hide the module's footer when it exists.
 */
package com.velreren.video.ui.myaccount;

import android.os.Bundle;
import android.view.View;

class AccountFragmentHost implements FragmentHost {
	private final AccountMoudle moudle;

	AccountFragmentHost(AccountMoudle moudle) {
		this.moudle = moudle;
	}

	@Override
	public void switchFragment(int fragmentTag, Bundle args) {
		moudle.showFragment(fragmentTag, args);
	}

	@Override
	public void back() {
		if (moudle.footerView != null) {
			moudle.footerView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void next() {
		if (moudle.footerView != null) {
			moudle.footerView.setVisibility(View.GONE);
		}
	}
}
