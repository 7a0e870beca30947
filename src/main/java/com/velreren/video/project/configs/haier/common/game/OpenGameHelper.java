/*
 * Opens a game's details page through a market: link, limited to the market package that the
 * running config names, if it names one. The helper is a single process-wide instance made from
 * the first context passed in.
 */
package com.velreren.video.project.configs.haier.common.game;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.velreren.video.R;
import com.velreren.video.project.Project;
import com.velreren.video.utils.StringUtils;

/**
 * Opens a recommended game's page in the Haier market.
 */
public class OpenGameHelper {
	private static OpenGameHelper sInstance;
	private final Context mContext;

	private OpenGameHelper(Context context) {
		// Only the application context is kept, so the single instance does not hold on to an
		// activity. Later calls to getInstance ignore the context they pass.
		mContext = context.getApplicationContext();
	}

	public static synchronized OpenGameHelper getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new OpenGameHelper(context);
		}
		return sInstance;
	}

	public void openHaierMarket(String packageName) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
		String market = Project.get().getConfig().getMarketPackageName();
		// When the config names no market, the package is not set, and any app that handles
		// market: links may open the page.
		if (!StringUtils.isEmpty(market)) {
			intent.setPackage(market);
		}
		// NEW_TASK is required because the activity is started from the application context, not
		// from an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			mContext.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(mContext, R.string.laucher_app_fail_msg, Toast.LENGTH_SHORT).show();
		}
	}
}
