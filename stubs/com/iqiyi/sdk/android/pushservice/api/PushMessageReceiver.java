package com.iqiyi.sdk.android.pushservice.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.iqiyi.sdk.android.pushservice.PushConstants;

/**
 * Stand-in for the push library's receiver base: turns the library's broadcasts into calls. A
 * message (ACTION_MESSAGE) gives onMessage; a result (ACTION_RECEIVE) of a bind, an unbind or a
 * message callback gives onBind, onUnBind or onMessageCallBack.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		int appKey = intent.getIntExtra(PushConstants.EXTRA_APP_ID, 0);
		if (PushConstants.ACTION_MESSAGE.equals(intent.getAction())) {
			onMessage(context, appKey, intent.getStringExtra(PushConstants.EXTRA_PUSH_MESSAGE),
					intent.getLongExtra(PushConstants.EXTRA_PUSH_MESSAGE_ID, 0));
		} else if (PushConstants.ACTION_RECEIVE.equals(intent.getAction())) {
			int method = intent.getIntExtra(PushConstants.EXTRA_METHOD, 0);
			int errorCode = intent.getIntExtra(PushConstants.EXTRA_ERROR_CODE, PushConstants.ERROR_SUCCESS);
			String msg = intent.getStringExtra(PushConstants.EXTRA_ERROR_MSG);
			if (method == PushConstants.EXTRA_BIND) {
				onBind(context, appKey, errorCode, msg);
			} else if (method == PushConstants.EXTRA_UNBIND) {
				onUnBind(context, appKey, errorCode, msg);
			} else if (method == PushConstants.EXTRA_MESSAGE_CALLBACK) {
				onMessageCallBack(context, appKey, errorCode,
						intent.getLongExtra(PushConstants.EXTRA_PUSH_MESSAGE_ID, 0), msg);
			}
		}
	}

	public abstract void onBind(Context context, int appKey, int errorCode, String msg);

	public abstract void onUnBind(Context context, int appKey, int errorCode, String msg);

	public abstract void onMessage(Context context, int appKey, String msg, long msgSeqId);

	public abstract void onMessageCallBack(Context context, int appKey, int errorCode, long msgSeqId, String msg);
}
