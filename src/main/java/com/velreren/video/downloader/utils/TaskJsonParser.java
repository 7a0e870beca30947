/*
 * Parses a task-list response into a map keyed by each task's vid string, with the task object as
 * the value.
 */
package com.velreren.video.downloader.utils;

import com.velreren.video.utils.LogUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskJsonParser
{
  public static Map<String, JSONObject> parseTaskMap(String taskListJson)
  {
    Map ret = new HashMap();
    JSONArray taskArray = new JSONArray();
    try
    {
      // A parse error or a task without vid ends the loop, and the entries added so far are
      // returned, possibly none; with a duplicate vid the last task wins.
      JSONObject obj = new JSONObject(taskListJson);
      taskArray = obj.getJSONArray("task");
      for (int i = 0, j = taskArray.length(); i < j; i++) {
        JSONObject task = taskArray.getJSONObject(i);
        ret.put(task.getString("vid"), task);
      }
    } catch (Exception e) {
      LogUtils.d("Downloader", e.toString());
    }
    return ret;
  }
}
