/*
 * Reports whether a given class name is the top activity of the most recently running task.
 */
package com.velreren.video.ui.home.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;

import com.velreren.video.utils.StringUtils;

import java.util.List;

public class QActivityUtils {
	public static boolean isTopActivity(Context context,String cmdName){
		boolean ret = false;
		if(!StringUtils.isEmpty(cmdName)){
			try {  
				ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);  
				// Only one task is asked for; if the list is empty, get(0) throws and the catch
				// leaves the result false.
				List<RunningTaskInfo> runningTaskInfos = manager.getRunningTasks(1);  
				ComponentName cn = runningTaskInfos.get(0).topActivity;
				ret = cmdName.equals(cn.getClassName());
			} catch (Exception e) {  
				e.printStackTrace();  
			}
		}
		
		return ret;
	} 	
}
