package com.velreren.video.project.configs.haier.common.cinema;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.velreren.video.downloader.type.WeekendCinema;

/**
 * Takes the user back to the home screen when the USB device that holds the cinema's downloads is
 * taken out while a cinema screen is in front.
 */
public class BackHomeHelper {
	private static BackHomeHelper sInstance;
	private final Context mContext;
	private boolean mShouldBackToHome;
	private WeekendCinema mDownloader;
	private boolean mRegistered;

	private final BroadcastReceiver mUsbReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (mShouldBackToHome && mDownloader != null) {
				Intent home = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
				if (home != null) {
					home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
					context.startActivity(home);
				}
			}
		}
	};

	private BackHomeHelper(Context context) {
		mContext = context.getApplicationContext();
	}

	public static synchronized BackHomeHelper getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new BackHomeHelper(context);
		}
		return sInstance;
	}

	public void setShouldBackToHome(boolean shouldBackToHome) {
		mShouldBackToHome = shouldBackToHome;
	}

	/** The downloader writing to the USB device; the way home is taken only while one is set. */
	public void setDownloader(WeekendCinema downloader) {
		mDownloader = downloader;
	}

	public void registerUsbReceiver() {
		if (!mRegistered) {
			IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_EJECT);
			filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
			filter.addAction(Intent.ACTION_MEDIA_REMOVED);
			filter.addDataScheme("file");
			mContext.registerReceiver(mUsbReceiver, filter);
			mRegistered = true;
		}
	}
}
