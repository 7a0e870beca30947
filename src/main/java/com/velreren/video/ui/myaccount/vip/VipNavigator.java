package com.velreren.video.ui.myaccount.vip;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the VIP page of the account module (account.ui.VipGuideActivity, as
 * IntentUtils.startVipGuideActivity does) from the logged-in page.
 */
public class VipNavigator {

	public static void startVipGuide(Activity activity, int fromTag) {
		Intent intent = new Intent();
		intent.setClassName(activity, "com.velreren.video.account.ui.VipGuideActivity");
		intent.putExtra("from_tag", fromTag);
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		activity.startActivity(intent);
	}

	public static void startVipBuy(Activity activity) {
		startVipGuide(activity, 3);
	}
}
