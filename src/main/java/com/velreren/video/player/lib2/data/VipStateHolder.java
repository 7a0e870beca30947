/*
 * Mutable holder for a single VipState; getVipState returns null until setVipState is called.
 */
package com.velreren.video.player.lib2.data;

import com.velreren.sdk.player.data.VipState;

public final class VipStateHolder {
	private VipState vipState;
	
	public final VipState getVipState() {
		return vipState;
	}

	public final void setVipState(VipState vipState) {
		this.vipState = vipState;
	}
}
