package com.telledex.downloadmanager.download;

import com.telledex.downloadmanager.data.DownloadParam;
import com.telledex.downloadmanager.process.AutoDownload;

//下载的一些接口
public interface IDownload
{
    //设置下载状态的回调接口信息
    public void setListener(IDownloadStatusListener listener);
    //设置下载任务数量的回调
    public void setTaskSizeListener(AutoDownload.IDownloadTaskSizeListener listener);
    //开始下载
    public boolean start(DownloadParam param);
    //停止下载
    public boolean stop(int id);
    //删除下载
    public boolean remove(int id);
    //退出
    public boolean quit();
    //是否任务已满
    public boolean isFull();
    //获取已经下载的大小
    public long getDownloadSize(int id);
}
