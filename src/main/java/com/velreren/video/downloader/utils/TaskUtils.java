package com.velreren.video.downloader.utils;

import android.content.Context;

import com.velreren.video.downloadengine.nativedownload.IDownLoadOutputInfo;
import com.velreren.video.downloader.Constants;
import com.velreren.video.downloader.model.DownloadRecord;
import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.downloader.task.a.TaskRequest;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.storage.LocalStorageManager;
import com.velreren.video.utils.storage.LocalStorageVolume;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskUtils
{
  /**
   * The album is set both as the single album and as a one-item list; info is not read.
   */
  public static TaskRequest createAddTask(IDownLoadOutputInfo info, OfflineAlbum album, boolean manuallyEnabled)
  {
    List albums = new ArrayList();
    albums.add(album);
    TaskRequest task = new TaskRequest();
    task.setOperationType(Constants.OperationType.OP_ADD);
    task.setAlbum(album);
    task.setAlbums(albums);
    task.setManuallyEnabled(manuallyEnabled);
    return task;
  }

  public static HashMap<String, DownloadRecord> getTaskFromDevice(Context context)
  {
    HashMap tasks = new HashMap();
    LocalStorageVolume[] volumes = LocalStorageManager.instance(context).getVolumeList();
    LogUtils.d("TaskUtils", "getTaskFromDevice->>>volume list is " + volumes);
    if (volumes != null) {
      for (LocalStorageVolume volume : volumes) {

        if (volume != null)
        {
          LogUtils.d("TaskUtils", volume.getPath() + " mount state:" + volume.getState());
        }
        // Only the exact state "unmounted" is skipped; every other state is scanned.
        if ((volume == null) || ("unmounted".equals(volume.getState()))) {
          continue;
        }
        LogUtils.d("TaskUtils", "getTaskFromDevice->>>volume path " + volume.getPath());

        String iqiyiTaskPath = volume.getPath() + "/iqiyi";
        StorageUtils.checkAndCreateDownloaderFolder(iqiyiTaskPath);
        File[] files = listQviFiles(iqiyiTaskPath);
        if (files != null) {
          for (File file : files) {

            // The full file name, extension included, is the key, so equal names on two volumes
            // collide; e.g. 10 MB against 40 MB keeps the 40 MB record.
            String taskId = file.getName();
            DownloadRecord record = toDownloadRecord(file);
            DownloadRecord existRecord = (DownloadRecord)tasks.get(taskId);

            // keep the record with the largest downloaded length per task
            if ((existRecord == null) || (existRecord.getDownloadLen() < record.getDownloadLen())) {
              tasks.put(taskId, record);
            }
            LogUtils.d("TaskUtils", "getTaskFromDevice->>>taskId=" + taskId + ",path=" + record.getPath() + ",downloadLen=" + record.getDownloadLen());
          }
        }
      }
    }
    return tasks;
  }

  /**
   * The path is the parent directory, not the file; the length is the size in bytes, 0 if the file
   * cannot be read.
   */
  private static DownloadRecord toDownloadRecord(File file) {
    DownloadRecord record = null;
    if (file == null) {
      record = null;
    } else {
      record = new DownloadRecord();
      record.setPath(file.getParent());
      record.setDownloadLen(file.length());
    }
    return record;
  }

  public static void prepare(Context context)
  {
  }

  /**
   * Returns null when the path is missing or not a directory, and listFiles may also return null
   * on an I/O error, so callers check for null.
   */
  private static File[] listQviFiles(String iqiyiTaskPath) {
    LogUtils.d("TaskUtils", "getQviFiles(),path is " + iqiyiTaskPath);
    File taskPath = new File(iqiyiTaskPath);
    if ((taskPath.exists()) && (taskPath.isDirectory())) {
      return taskPath.listFiles(new FileFilter()
      {
        public boolean accept(File pathname)
        {
          String filePath = pathname.getName();
          // Accepts ".qvi" anywhere in the name, not only at the end, e.g. a.qvi.tmp passes.
          return (filePath != null) && (filePath.lastIndexOf(".qvi") != -1);
        }
      });
    }
    return null;
  }
}
