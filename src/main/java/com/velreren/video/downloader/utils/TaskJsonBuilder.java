/*
 * Produces the JSON body for a task operation, choosing a builder by operation type. Each builder
 * wraps a JSONArray under the key "task" in an object and returns the object's text. Unknown
 * operations fall back to the add builder with no list, and delete and pause share
 * buildTaskListJson.
 */
package com.velreren.video.downloader.utils;

import com.velreren.video.downloader.Constants;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.downloader.task.TaskInfo;
import com.velreren.video.utils.LogUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TaskJsonBuilder
{
  public static String buildTaskJson(List<OfflineAlbum> albums, Constants.OperationType operationTyp, TaskInfo.OfflineType type)
  {
    String json = null;
    switch (operationTyp)
    {
    case OP_ADD:
      json = buildAddJson(albums);
      break;
    case OP_DEL:
      json = buildDeleteJson(albums);
      break;
    case OP_START:
      json = buildStartJson(albums, type);
      break;
    case OP_PAUSE:
      json = buildPauseJson(albums);
      break;
    default:
      // buildAddJson accepts null and still returns an object holding a task array.
      json = buildAddJson(null);
    }

    return json;
  }

  private static String buildAddJson(List<OfflineAlbum> albums) {
    JSONObject obj = new JSONObject();
    JSONArray array = new JSONArray();
    try {
      if (albums != null) {
        for (OfflineAlbum album : albums) {
        }
      }
      obj.put("task", array);
    }
    catch (Exception e) {
      LogUtils.d("Downloader", e.toString());
    }
    return obj.toString();
  }

  private static String buildDeleteJson(List<OfflineAlbum> albums) {
    return buildTaskListJson(albums);
  }

  private static String buildStartJson(List<OfflineAlbum> albums, TaskInfo.OfflineType type) {
    JSONObject obj = new JSONObject();
    JSONArray array = new JSONArray();
    try {
      // A null list throws here inside the try; the exception is logged and the result is {} with
      // no task key.
      for (OfflineAlbum album : albums) {
      }
      obj.put("task", array);
    }
    catch (Exception e) {
      LogUtils.d("Downloader", e.toString());
    }
    return obj.toString();
  }

  private static String buildPauseJson(List<OfflineAlbum> tasks) {
    return buildTaskListJson(tasks);
  }

  private static String buildTaskListJson(List<OfflineAlbum> tasks) {
    JSONObject obj = new JSONObject();
    JSONArray array = new JSONArray();
    // A null list skips the put, so the result is {}.
    if (tasks != null) {
      try {
        for (OfflineAlbum task : tasks) {
        }
        obj.put("task", array);
      }
      catch (Exception e) {
        LogUtils.d("Downloader", e.toString());
      }
    }
    return obj.toString();
  }
}
