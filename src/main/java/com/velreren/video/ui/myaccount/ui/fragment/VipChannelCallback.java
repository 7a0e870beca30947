/*
 * Keeps the VIP menu entry in the adapter's items in step with the VIP channel request. On success
 * the entry is inserted at VIP_ITEM_INDEX unless it is already there, and on an exception it is
 * removed. Each actual change resets the scan UI.
 */
package com.velreren.video.ui.myaccount.ui.fragment;

import com.velreren.tvapi.vrs.IVrsCallback;
import com.velreren.tvapi.vrs.result.ApiResultCode;
import com.velreren.video.api.ApiException;
import com.velreren.video.api.ApiResult;
import com.velreren.video.ui.myaccount.common.AccountMenuItem;

import java.util.ArrayList;

class VipChannelCallback implements IVrsCallback {
    final MyCenterFragment fragment;

    VipChannelCallback(MyCenterFragment fragment) {
        this.fragment = fragment;
    }

    public void onSuccess(ApiResult result) {
        handleResult((ApiResultCode) result);
    }

    public void handleResult(ApiResultCode code) {
        ArrayList<AccountMenuItem> items = this.fragment.adapter.getItems();
        // A size equal to VIP_ITEM_INDEX still passes, because the entry can then be appended at
        // the end. At any larger size, the icon id at that index shows whether the entry already
        // exists, which prevents a duplicate.
        if (items != null && items.size() >= MyCenterFragment.VIP_ITEM_INDEX) {
            if (items.size() == MyCenterFragment.VIP_ITEM_INDEX
                    || ((AccountMenuItem) items.get(MyCenterFragment.VIP_ITEM_INDEX)).getIconRes() != 2130838196) {
                items.add(MyCenterFragment.VIP_ITEM_INDEX, new AccountMenuItem(2130838196, 2131166235));
                this.fragment.resetScanUi();
            }
        }
    }

    public void onException(ApiException e) {
        ArrayList<AccountMenuItem> items = this.fragment.adapter.getItems();
        // Removal needs an element at VIP_ITEM_INDEX, hence the strict size check. The item there
        // is removed only when its icon id marks it as the VIP entry.
        if (items != null && items.size() > MyCenterFragment.VIP_ITEM_INDEX) {
            if (((AccountMenuItem) items.get(MyCenterFragment.VIP_ITEM_INDEX)).getIconRes() == 2130838196) {
                items.remove(MyCenterFragment.VIP_ITEM_INDEX);
                this.fragment.resetScanUi();
            }
        }
    }
}
