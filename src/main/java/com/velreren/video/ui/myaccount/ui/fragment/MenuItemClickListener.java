/*
 * Routes taps on the account-center menu to actions chosen by the action id of the tapped adapter
 * item. Each branch except the feedback one first reports a click through Pingback, with the page
 * "usercenter" and the fragment's pingback source, then opens a panel, dialog, web page, channel
 * or activity. It reads and changes the owning MyCenterFragment's fields and views directly, so
 * that fragment's adapter and views must exist before a tap arrives. An action id that matches no
 * case does nothing.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.velreren.tvapi.type.UserType;
import com.velreren.video.albumlist4.widget.RecyclerView;
import com.velreren.video.project.PlayerConfigProvider;
import com.velreren.video.system.config.DeviceInfo;
import com.velreren.video.system.config.SystemConfig;
import com.velreren.video.ui.album4.AlbumNavigator;
import com.velreren.video.ui.album4.utils.ActivityNavigator;
import com.velreren.video.ui.myaccount.utils.Pingback;
import com.velreren.video.ui.myaccount.utils.VipPageNavigator;
import com.velreren.video.ui.setting.FeedbackActivity;
import com.velreren.video.ui.web.navigation.CommonWebNavigator;
import com.velreren.video.ui.web.model.WebIntentParams;

class MenuItemClickListener
		implements RecyclerView.OnItemClickListener
{
	MenuItemClickListener(MyCenterFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(ViewGroup parent, RecyclerView.ViewHolder holder) {
		// getLayoutPosition picks the item at the row's current laid-out position.
		switch (fragment.adapter.getItem(holder.getLayoutPosition()).getActionId()) {
		case 2130838193:
			Pingback.sendClick("usercenter", "reset", "account", fragment.pingbackSource);

			// The container is shown before showPhoneLoginPanel runs. Focus then moves to
			// actionButton so remote key presses land on the new panel.
			fragment.qrContainer.setVisibility(View.VISIBLE);
			fragment.showPhoneLoginPanel();
			fragment.qrContainer.setBackgroundDrawable(
					PlayerConfigProvider.getInstance()
							.getConfig()
							.getBackgroundDrawable());
			fragment.actionButton.requestFocus();

			break;
		case 2130838191:
			Pingback.sendClick("usercenter", "logout", "account", fragment.pingbackSource);
			fragment.showLogoutDialog();
			break;
		case 2130838194:
			UserType userType = DeviceInfo.getInstance().getUserType();
			// A platinum or litchi user is reported as "renew"; any other user, or a null user
			// type, is reported as "buyvip".
			String vipBtnType = (userType != null && (userType.isPlatinum() || userType.isLitchi())) ? "renew" : "buyvip";

			Activity activity = fragment.getActivity();
			boolean isDirectBuy = SystemConfig.getInstance().isDirectBuy();

			// Under direct buy the reported label comes from a string resource instead of
			// vipBtnType.
			Pingback.sendClick("usercenter", isDirectBuy ? fragment.context.getResources().getString(2131166269)
					: vipBtnType, "account", fragment.pingbackSource);

			// Direct buy opens the VIP page at once. Otherwise a web page opens only while the
			// fragment has an activity; with no activity the click is reported but nothing opens.
			if (isDirectBuy) {
				VipPageNavigator.open(fragment.context, "account", 0x03);
			} else if (activity != null) {
				Intent intent = activity.getIntent();
				String from = "account";
				// from becomes "openAPI" only when the launching intent carries from_openapi set
				// to true.
				if ((intent != null) && (intent.getBooleanExtra("from_openapi", false))) {
					from = "openAPI";
				}
				WebIntentParams params = new WebIntentParams();
				params.pageType = 2;
				params.enterType = 3;
				params.from = from;
				params.requestCode = 2;
				params.buySource = "account";
				CommonWebNavigator.open(activity, params);

			}

			break;
		case 2130838260:
			Pingback.sendClick("usercenter", "viplist", "account", fragment.pingbackSource);

			boolean fromOpenApi = false;
			// The -1 default never reaches openVipChannel, because fromOpenApi can only become
			// true after flag has been read from the intent.
			int flag = 0xFFFFFFFF;

			Activity a = fragment.getActivity();
			if (null != a) {
				Intent i = a.getIntent();
				if (null != i) {
					fromOpenApi = i.getBooleanExtra("from_openapi", false);
					flag = i.getFlags();
				}
			}

			if (fromOpenApi) {
				AlbumNavigator.openVipChannel(fragment.context, flag);
			} else {
				AlbumNavigator.openChannel(fragment.context, "account", "account_vipchannel");
			}

			break;
		case 2130838195:
			Pingback.sendClick("usercenter", "viprights", "account", fragment.pingbackSource);
			// Only buySource is set here; every other field keeps its default.
			WebIntentParams params = new WebIntentParams();
			params.buySource = "viprights";
			CommonWebNavigator.open(fragment.context, params);
			break;
		case 2130838196:
			Pingback.sendClick("usercenter", "gold", "account", fragment.pingbackSource);
			CommonWebNavigator.openGold(fragment.context);
			break;
		case 2130838201:
			// This is the one branch that sends no pingback.
			Intent intent = new Intent(fragment.context, FeedbackActivity.class);
			ActivityNavigator.startActivity(fragment.context, intent);
			break;
		}
	}
	
   /**
    * The fragment whose adapter, views and fields every branch uses.
    */
   final MyCenterFragment fragment;
}
