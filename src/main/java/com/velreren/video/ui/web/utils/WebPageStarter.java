/*
 * Builds a WebIntentModel for one of two VIP web screens and starts that screen with the model
 * under the "intent_model" extra.
 */
package com.velreren.video.ui.web.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.velreren.video.ui.web.model.WebIntentModel;
import com.velreren.video.ui.web.vip.WebMemberPackageActivity;
import com.velreren.video.ui.web.vip.WebMemberRightsActivity;

/** Opens the VIP web pages with their intent model. */
public class WebPageStarter {

	/** A negative requestCode starts the page without waiting for a result. */
	public static void startVipRenewPage(Activity activity, int pageType, String from, String state,
			String albumJson, int requestCode) {
		// The renew page carries the caller's page type, source, state and album JSON, and its
		// result returns to the activity's onActivityResult under requestCode.
		WebIntentModel model = new WebIntentModel();
		model.setPageType(pageType);
		model.setFrom(from);
		model.setState(state);
		model.setAlbumJson(albumJson);
		Intent intent = new Intent(activity, WebMemberPackageActivity.class).putExtra("intent_model", model);
		activity.startActivityForResult(intent, requestCode);
	}

	public static void startVipRightsPage(Context context) {
		WebIntentModel model = new WebIntentModel();
		model.setFrom(WebConstants.VIP_RENEW_FROM);
		Intent intent = new Intent(context, WebMemberRightsActivity.class).putExtra("intent_model", model);
		// Starting an activity from a context that is not an Activity, such as the application,
		// needs a new task.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
