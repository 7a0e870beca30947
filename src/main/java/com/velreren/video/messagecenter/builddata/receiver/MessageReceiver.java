package com.velreren.video.messagecenter.builddata.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.velreren.video.messagecenter.center.DataCenter;
import com.velreren.video.messagecenter.center.config.enumeration.Action;
import com.velreren.video.messagecenter.center.model.CloudMessage;
import com.velreren.video.messagecenter.log.Logger;

import java.util.UUID;

/**
 * Stores each new pushed message (BroadcastProperty.ACTION) in the message center. The message is a
 * CloudMessage in JSON; text that is no JSON object is kept as a plain message.
 */
public class MessageReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String body = intent.getStringExtra(BroadcastProperty.EXTRA_MESSAGE);
		if (body == null || intent.getIntExtra(BroadcastProperty.EXTRA_ACTION, Action.NEW.getValue()) != Action.NEW.getValue()) {
			return;
		}
		CloudMessage message;
		try {
			message = JSON.parseObject(body, CloudMessage.class);
		} catch (RuntimeException e) {
			message = null;
		}
		if (message == null) {
			message = new CloudMessage();
			message.sMsg = body;
		}
		if (message.file_id == null || message.file_id.length() == 0) {
			message.file_id = UUID.randomUUID().toString();
		}
		if (message.time == 0) {
			message.time = System.currentTimeMillis();
		}
		Logger.info("new message " + message.file_id);
		DataCenter.get().insert(context, intent.getIntExtra(BroadcastProperty.EXTRA_PLATFORM, 0), message);
	}
}
