/*
 * Builds the center fragment's login summary from the stored user info and device-wide account
 * data, then hands it to showLoginResult. The display name gets a fixed prefix and, when a phone
 * exists, shows the masked phone instead. The user type chooses the VIP flag, the day count passed
 * on, and one of two resource ids. Nothing is shown when the fragment has no context or the user
 * type is missing.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

import com.velreren.tvapi.type.UserType;
import com.velreren.video.system.preference.DeviceInfo;
import com.velreren.video.ui.myaccount.common.PhoneUtils;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.StringUtils2;

class UserInfoUpdateTask implements Runnable {
    final MyCenterFragment fragment;

    UserInfoUpdateTask(MyCenterFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        if (this.fragment.context != null) {
            boolean isVip;
            int limitDay;
            int rid;
            String nameText = "GITV_" + this.fragment.userInfo.getName();
            // A non-empty phone replaces the name in the display text, and PhoneUtils does the
            // masking.
            if (!StringUtils2.isEmpty(this.fragment.userInfo.getPhone())) {
                nameText = "GITV_" + PhoneUtils.maskPhone(this.fragment.userInfo.getPhone());
            }
            String expireText = DeviceInfo.getInstance().getExpireDateText();
            UserType userType = DeviceInfo.getInstance().getUserType();
            if (userType == null) {
                LogUtils.e("EPG/login/MyCenterFragment", ">>>>>PassportPreference.getUserType() ---- null!!!");
                return;
            }
            String vipExpireText;
            int buildVipExpireText;
            // days left until expiry, rounded up (8.64E7 ms per day)
            limitDay = (int) Math.ceil((double) (((float) (DeviceInfo.getInstance().getExpireTime() - System.currentTimeMillis())) / 8.64E7f));
            // For example, an expiry 36 hours ahead gives 1.5 days, rounded up to 2. An expiry 12
            // hours in the past gives -0.5, which rounds up to 0.
            LogUtils.e("EPG/login/MyCenterFragment", ">>>>>limitDay", Integer.valueOf(limitDay));
            // Expired types and platinum or litchi types both count as VIP and keep limitDay, but
            // expired ones get a fixed resource text instead of buildVipExpireText.
            if (userType.isExpire()) {
                vipExpireText = this.fragment.getResString(2131166260);
                isVip = true;
                buildVipExpireText = limitDay;
                rid = 2131166233;
            } else if (userType.isPlatinum() || userType.isLitchi()) {
                buildVipExpireText = limitDay;
                isVip = true;
                vipExpireText = this.fragment.buildVipExpireText(true, buildVipExpireText);
                rid = 2131166233;
            } else if (userType.isMember()) {
                vipExpireText = this.fragment.buildVipExpireText(false, 0);
                rid = 2131166237;
                buildVipExpireText = 0;
                isVip = false;
            } else {
                buildVipExpireText = 0;
                isVip = false;
                vipExpireText = this.fragment.buildVipExpireText(false, limitDay);
                rid = 2131166237;
            }
            this.fragment.showLoginResult(nameText, expireText, vipExpireText, isVip, buildVipExpireText, userType, 2130838194, rid);
        }
    }
}
