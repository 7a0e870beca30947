/*
 * Receives push SDK callbacks, logs bind, unbind and delivery results, and turns incoming messages
 * for two app keys into a broadcast inside this app. A message with app key 1008 or 1012 and a
 * non-null body is copied into an Intent with action "com.velreren.video.message" and extras for
 * platform, data type, action and the raw text. Messages for any other key are only logged. No
 * state is kept between callbacks.
 */
package com.velreren.video.messagecenter.tvipushmanager;

import android.content.Context;
import android.content.Intent;

import com.iqiyi.sdk.android.pushservice.api.PushMessageReceiver;
import com.velreren.video.messagecenter.center.config.enumeration.Action;
import com.velreren.video.messagecenter.center.config.enumeration.DataType;
import com.velreren.video.messagecenter.center.config.enumeration.Platform;
import com.velreren.video.messagecenter.log.MessageLog;

/**
 * 消息接收器 from push manager
 * 
 */
public class TViPushMessageReceiver extends PushMessageReceiver
{

	@Override
	public void onBind(Context context, int appKey, int errorCode, String msg)
	{
		MessageLog.debug("onBind " + " appid:" + appKey + ", errorCode:" + errorCode
				+ ", msg:" + msg);
	}

	@Override
	public void onUnBind(Context context, int appKey, int errorCode, String msg)
	{
		MessageLog.debug("onUnBind" + " appid:" + appKey + ", errorCode:" + errorCode
				+ ", msg:" + msg);
	}

	@Override
	public void onMessage(Context context, int appKey, String msg, long msgSeqId)
	{
		MessageLog.debug("TViPushMessageReceiver" + " appid:" + appKey + ", msg:"
				+ msg + ", msgID:" + msgSeqId);
	
		// The two key checks are separate ifs, but a key cannot match both, so each message sends
		// at most one broadcast.
		if (appKey == 1008) 	// partner TV appid
		{  
			if(msg != null)
			{
				//------创建Intent对象----//
				Intent i = new Intent();
					
				i.setAction("com.velreren.video.message");
				// Limits delivery to receivers in this app's own package.
				i.setPackage(context.getPackageName());
				i.putExtra("platform", Platform.PPQ.getValue());
				i.putExtra("datatype", DataType.VIDEO.getValue());
				i.putExtra("action", Action.NEW.getValue());
				i.putExtra("message", msg);
				
				MessageLog.debug("lumaview_appid:"+appKey+"platform : " + Platform.PPQ.getValue() +" datatype: "+ DataType.VIDEO.getValue() + msg);
				//发送广播
				context.sendBroadcast(i);
			}
			else
			{
				MessageLog.debug("TViPushMessageReceiver Lumaview msg is null");
			}
		}
		
		if (appKey == 1012) 	//Tv Assistant appkey
		{  
			if(msg != null)
			{
				//------创建Intent对象----//
				Intent i = new Intent();
					
				i.setAction("com.velreren.video.message");
				i.setPackage(context.getPackageName());
				// This branch differs from the 1008 one only in its platform and data type values.
				i.putExtra("platform", Platform.ITV.getValue());
				i.putExtra("datatype", DataType.DEFAULT.getValue());
				i.putExtra("action", Action.NEW.getValue());
				i.putExtra("message", msg);
				
				MessageLog.debug("tvAssistant_appid:"+appKey+"platform:" + Platform.ITV.getValue() +" datatype: "+ DataType.DEFAULT.getValue()+ "message" + msg);
				//发送广播
				context.sendBroadcast(i);
			}
			else
			{
				MessageLog.debug("TViPushMessageReceiver TvAssistant msg is null");
			}
		}	
	}

	@Override
	public void onMessageCallBack(Context context, int appKey, int errorCode,
			long msgSeqId, String msg)
	{

		MessageLog.debug("onMessageCallBack " + " appid" + appKey + ", errorCode:" + errorCode
				+ ", msg:" + msg);

		// The error code only picks a log level and label. Codes not listed hit the empty default
		// and are logged only by the line above.
		switch (errorCode)
		{
		case 0: // 操作成功
			MessageLog.debug("OPERATE SUCCESS, errMsg:" + msg);
			break;
		case 20004: // 服务未连接
			MessageLog.error("ERROR_SERVICE_NO_CONNECT, errMsg:" + msg);
			break;
		case 10001: // 网络异常，目前包括连接服务器异常、无法连接服务器、服务器拒绝服务等
			MessageLog.error("ERROR_NETWORK_ERROR, errMsg:" + msg);
			break;
		case 20001: // 其它未知异常
			MessageLog.error("ERROR_UNKNOWN, errMsg:" + msg);
			break;
		case 10002: // 服务不可用，包括服务连接异常等
			MessageLog.error("ERROR_SERVICE_NOT_AVAILABLE, errMsg:" + msg);
			break;
		case 20003: // IMQService发生异常
			MessageLog.error("ERROR_MQTT_EXCEPTION, errMsg:" + msg);
			break;
		case 20002: // 消息编码不支持
			MessageLog.error("ERROR_UNSUPPORTED_ENCODING, errMsg:" + msg);
			break;
		case 30600: // 服务器内部错误
			MessageLog.error("ERROR_SERVER_INTERNAL_ERROR, errMsg:" + msg);
			break;
		default:
			break;
		}
	}

}
