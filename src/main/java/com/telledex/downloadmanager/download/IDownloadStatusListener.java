/*
 * Callbacks for each stage of a download's life, from add through waiting, starting, pausing and
 * stopping to progress, error and completion, keyed by download id except onAdd, which receives
 * the full DownloadInfo.
 */
package com.telledex.downloadmanager.download;

import com.telledex.downloadmanager.data.DownloadInfo;

public interface IDownloadStatusListener
{
    //添加
    public void onAdd(DownloadInfo info);
    //删除
    public void onRemove(int id);
    //等待
    public void onWait(int id);
    //正在开始下载
    public void onStarting(int id);
    //已经开始下载
    public void onStart(int id);
    //正在暂停
    public void onPauseing(int id);
    //已经暂停
    public void onPaused(int id);
    //成功停止
    public void onStop(int id);
    //正在下载
    public void onProgress(int id, int progress);
    //错误回调
    public void onError(int id, int errorcode, String errorreason);
    //完成下载
    public void onComplete(int id);
}
