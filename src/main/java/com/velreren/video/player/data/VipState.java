/*
 * Four possible VIP membership states, with UNKNOWN for a status not yet decided.
 */
package com.velreren.video.player.data;

public enum VipState
{
	UNKNOWN,
	NOT_VIP,
	VIP_VALID,
	VIP_INVALID;
}
