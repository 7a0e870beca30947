/*
 * Loads the page named by ProjectUtils.getActivePageUrl, or a fixed relative page when that is
 * empty, and sends keys through the shared web handling; isVipGuideRole checks the device role
 * against the VIP guide role list in the current DynamicResult.
 */
package com.velreren.video.ui.web;

import android.view.KeyEvent;

import com.velreren.tvapi.tv2.model.VipGuideInfo;
import com.velreren.video.project.util.ProjectUtils;
import com.velreren.video.startup.DynamicResult;
import com.velreren.video.startup.DynamicResultManager;
import com.velreren.video.system.role.DeviceInfo;
import com.velreren.video.ui.web.webutil.WebJsonUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;

public class WebRoleActivity extends WebBaseActivity {
	@Override
	protected String getPageUrl() {
		String powerActiveUrl = ProjectUtils.getActivePageUrl();
		if (StringUtils2.isEmpty((CharSequence) powerActiveUrl)) {
			powerActiveUrl = "vip/activepage.html";
		}
		// Both the configured path and the fallback path pass through buildPageUrl.
		powerActiveUrl = WebJsonUtils.buildPageUrl(powerActiveUrl);
		return powerActiveUrl;
	}

	public boolean handleKeyEvent(KeyEvent event) {
		return super.handleWebKeyEvent(event);
	}

	/**
	 * Returns false when there is no dynamic result, no guide info, no role list, or no match.
	 */
	public boolean isVipGuideRole() {
		String TAG = "Web/WebRoleActivity";
		boolean flag = false;

		DynamicResult result = DynamicResultManager.getInstance().getDynamicResult();
		if (result == null) {
			LogUtils.i(TAG, "DynamicResult is null");
			return flag;
		}

		VipGuideInfo vipGuideInfo = result.vipGuideInfo;
		if (vipGuideInfo == null) {
			LogUtils.i(TAG, "VipGuideInfo is null");
			return flag;
		}
		if (vipGuideInfo.role_type != null) {
			// A VIP device counts as role 7 whatever its base role; e.g. a non-VIP role of 3 with
			// role_type [1, 3] returns true at index 1.
			int role = DeviceInfo.getInstance().isVip() ? 7 : DeviceInfo.getInstance().getRole();
			LogUtils.d(TAG, "role = " + role);
			for (int i = 0; i < vipGuideInfo.role_type.size(); ++i) {
				if (role == vipGuideInfo.role_type.get(i)) {
					LogUtils.d(TAG, "vipGuideInfo.role_type.get(i) = "
							+ vipGuideInfo.role_type.get(i));
					return true;
				} else {
					LogUtils.d(TAG, "vipGuideInfo.role_type.get(i) = "
							+ vipGuideInfo.role_type.get(i));
				}
			}
		} else {
			LogUtils.d(TAG, "vipGuideInfo.role_type == null");
		}
		return flag;

	}

}
