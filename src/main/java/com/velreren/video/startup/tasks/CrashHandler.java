/*
 * Reports a crash as a playback error ping with code 303 and then stores the crash uuid. Types 3,
 * 2 and 1 map to JCRASH, ANR and NCRASH; any other type goes out as other. Only a Java crash keeps
 * its message, cut to at most 500 chars and parsed into a title and detail; every other type sends
 * an empty message, title and detail.
 */
package com.velreren.video.startup.tasks;

import android.util.Log;

import com.velreren.crashreporter.core.CrashCallback;
import com.velreren.video.AppContext;
import com.velreren.video.project.CrashMessageParser;
import com.velreren.video.project.QLogRecordUtils;
import com.velreren.video.qiyipingback2.QiyiPingBack2;
import com.velreren.video.system.crash.CrashInfoStore;
import com.velreren.video.utils.StringUtils2;

class CrashHandler
  implements CrashCallback
{	  
	  @Override
	  public void onCrash(String uuid, int type, String message)
	  {
	    Log.i("startup/CommonInitTask", "onCrash:" + uuid + " type:" + type);
	    String title = "";
	    String eventType = "other";
	    String detail = "";
	    if (type == 3) // Java crash
	    {
	      if (StringUtils2.isEmpty((CharSequence) message))
	        Log.i("startup/CommonInitTask", "message is null ");
	      else {
	        Log.i("startup/CommonInitTask", "message length = " + message.length());
	        // Cut before parsing, so title and detail come only from the first 500 chars; a
	        // 1200-char message sends chars 0 to 499.
	        if (message.length() > 500)
	          message = message.substring(0, 500);
	        Log.i("startup/CommonInitTask", "message:" + message);
	      }
	      title = CrashMessageParser.getTitle(message);
	      detail = CrashMessageParser.getDetail(message);
	      eventType = "JCRASH";
	    }
	    else if (type == 2) { // ANR
	      Log.i("startup/CommonInitTask", "ANR");
	      eventType = "ANR";
	      message = "";
	    } else if (type == 1) { // native crash
	      Log.i("startup/CommonInitTask", "NATIVE");
	      eventType = "NCRASH";
	      message = "";
	    } else {
	      message = "";
	    }
	    String eventId = QiyiPingBack2.get().creatPlayerEventId();
	    QLogRecordUtils.setEventId(eventId);
	    QiyiPingBack2.get().setDelaySendDuration(0L);
	    QiyiPingBack2.get().clearThread();
	    QiyiPingBack2.get().errorPlaying("", "", "303", "", "", eventId, "", 
	      "", "", "", "", "", 
	      "", "", "", "", "", "", "", "", 
	      message, title, detail, eventType);
	    CrashInfoStore.save(AppContext.getInstance().getContext(), uuid);
	    try {
	      // Holds the crash callback for one second after the ping and the save; an interrupt only
	      // ends the wait early.
	      Thread.sleep(1000L);
	    } catch (InterruptedException e) {
	      e.printStackTrace();
	    }
	  }

	  CrashHandler(CommonInitTask parent){
	  	this.commonTask = parent;
	  }
	  final CommonInitTask commonTask;
}
