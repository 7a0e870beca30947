/*
 * Declares the factory contract for download tasks: plain and VIP tasks are built from content
 * ids, a target path and a BitStream, and are handed back to DestroryTask for release.
 */
package com.iqiyi.player.nativemediaplayer.loader;

import com.iqiyi.player.nativemediaplayer.BitStream;

public interface IDownloadCreator {
    public IDownloadTask CreateTask(String albumid, String tvid, String vid, String file_path, String device_id, BitStream bitstream);
    public IDownloadTask CreateVipTask(String albumid, String tvid, String vid, String file_path, String device_id, String passport_id, String passort_cookie, BitStream bitstream);
    public boolean DestroryTask(IDownloadTask downloadtask);
    public void SetVipStatus(boolean isvip);
    public boolean DeleteQsvFile(String vid);
    public int GetCreatorType();
}
