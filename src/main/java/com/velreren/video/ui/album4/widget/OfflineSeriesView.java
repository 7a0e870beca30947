/*
 * Specializes OfflineView for a single episode: download updates are matched by tvQid instead of
 * qpId, and progress and status are read from the OfflineAlbum itself rather than aggregated
 * through the offline source. getStatus2 passes the reported status through unchanged. Because
 * isToastEnabled returns false, the base class shows its operation toast for every album, series
 * or not.
 */
package com.velreren.video.ui.album4.widget;

import android.content.Context;

import com.velreren.video.downloader.model.OfflineAlbum;
import com.velreren.video.downloader.task.TaskInfo.TaskStatus;
import com.velreren.video.utils.LogUtils;

/**
 * @ClassName OfflineSeriesView
 * @Description 离线下载电视剧视图
 */
public class OfflineSeriesView extends OfflineView {

    public OfflineSeriesView(Context context){
        super(context);
    }

    @Override
    protected boolean isSameAlbum2(OfflineAlbum album) {
        return (album != null && tvQid != null) && tvQid.equals(album.tvQid);
    }

    @Override
    protected int readProgress(OfflineAlbum offlineAlbum) {
        // 读取当前分集下载进度
        return offlineAlbum.getProgress();
    }

    @Override
    protected TaskStatus getStatus2(OfflineAlbum offlineAlbum, TaskStatus status) {
        return status;
    }

    @Override
    protected TaskStatus getLoadStatus2(OfflineAlbum offlineAlbum) {
        TaskStatus status = TaskStatus.NOT_TASK;
        // Storage presence is checked first, so an album missing from the device reports ERROR
        // even when it is marked completed; if no flag matches, NOT_TASK is returned.
        if(!offlineAlbum.isOnDevice(mContext)){
            // 存储设备不存在
            status = TaskStatus.ERROR;
        }else if(offlineAlbum.isCompleted()) {
            status = TaskStatus.COMPLETED;
        }else if(offlineAlbum.isDownloading()) {
            status = TaskStatus.DOWNLOADING;
        }else if(offlineAlbum.isPaused()){
            status = TaskStatus.PAUSED;
        }else if(offlineAlbum.isWaiting() || offlineAlbum.isAdding()) {
            status = TaskStatus.WAITING;
        }else if(offlineAlbum.isError()) {
            status = TaskStatus.ERROR;
        }
        LogUtils.d(logTag, logTag + "---getLoadStatus()---" + offlineAlbum.name +  "---" + offlineAlbum.mOneWord+"---no device---status=" + status);
        return status;
    }

    @Override
    public int getDescTextSize() {
        return getScaledDimen(mContext, 2131364654);
    }

    @Override
    public boolean getIsHalfImage() {
        return false;
    }

    @Override
    protected boolean isToastEnabled() {
        return false;
    }
}
