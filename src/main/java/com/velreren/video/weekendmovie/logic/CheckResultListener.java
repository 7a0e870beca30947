package com.velreren.video.weekendmovie.logic;

import android.content.Context;
import android.content.Intent;

/** Told whether the bound device is usable after a mount or eject broadcast. */
public interface CheckResultListener {
	void onCheckResult(Context context, Intent intent, boolean result);
}
