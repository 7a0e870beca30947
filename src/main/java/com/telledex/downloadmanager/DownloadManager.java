/*
 * Connects the shared DownloadData store with running DownloadTasks: enqueue inserts a waiting
 * record, start builds one task per id, and task callbacks write the status back and pass it to
 * this manager's listener. Every instance joins a static list, and the store's add and remove
 * events go out to the listeners of all live managers, while task events go only to the manager
 * that owns the task. Releasing the last manager releases the store.
 */
package com.telledex.downloadmanager;

import android.content.Context;

import com.telledex.downloadmanager.data.DownloadData;
import com.telledex.downloadmanager.data.DownloadInfo;
import com.telledex.downloadmanager.data.DownloadParam;
import com.telledex.downloadmanager.data.DownloadProgressRecord;
import com.telledex.downloadmanager.data.IDownloadData;
import com.telledex.downloadmanager.data.IDownloadDataListener;
import com.telledex.downloadmanager.data.RequestInfo;
import com.telledex.downloadmanager.download.DownloadTask;
import com.telledex.downloadmanager.download.IDownloadStatusListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs a DownloadTask for each started download of the store and keeps the store's status and
 * progress up to date (0 started, 1 paused, 4 completed).
 */
class DownloadManager implements IDownloadManager, IDownloadDataListener, DownloadTask.IDownloadTaskListener {
    private final IDownloadData data;
    /**
     * Running tasks by download id; an id stays here from start until save ends it with a non-zero
     * status or remove drops it.
     */
    private final Map<Integer, DownloadTask> tasks = new HashMap<Integer, DownloadTask>();
    private IDownloadStatusListener listener;
    private static final List<DownloadManager> managers = new ArrayList<DownloadManager>();

    DownloadManager(Context context) {
        data = DownloadData.getInstance(context);
        synchronized (managers) {
            managers.add(this);
        }
        // Makes this manager the store's listener; release hands that role to the first remaining
        // manager.
        data.setListener(this);
    }

    @Override
    public void setListener(IDownloadStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public List<DownloadInfo> getDownloadInfoList() {
        return data.getDownloadInfoList();
    }

    @Override
    public synchronized int enqueue(RequestInfo requestInfo) {
        // A request the store already has returns -1 and fires no listener.
        if (data.isExist(requestInfo)) {
            return -1;
        }
        int id = data.insert(requestInfo);
        if (listener != null) {
            listener.onWait(id);
        }
        return id;
    }

    @Override
    public synchronized void start(int id) {
        // Skipped when the id already runs here or the store rejects it, so repeated start or
        // resume calls never create a second task.
        if (tasks.containsKey(id) || !data.isValid(id)) {
            return;
        }
        DownloadTask task = new DownloadTask(data.getDownloadParm(id), this);
        tasks.put(id, task);
        if (listener != null) {
            listener.onStarting(id);
        }
        task.startDownload();
    }

    @Override
    public synchronized void pause(int id) {
        DownloadTask task = tasks.get(id);
        if (task != null) {
            if (listener != null) {
                listener.onPauseing(id);
            }
            // The task stays in the map and leaves only when its onStopped callback saves status
            // 1.
            task.stopDownload();
        }
    }

    @Override
    public void resume(int id) {
        start(id);
    }

    @Override
    public synchronized void remove(int id) {
        // Removed first, so later callbacks for this id find no task and store nothing.
        DownloadTask task = tasks.remove(id);
        if (task != null) {
            task.removeDownload();
            task.close();
        }
        data.removeDownloadFile(id);
        data.remove(id);
    }

    @Override
    public synchronized void startAll() {
        for (DownloadInfo info : data.getDownloadInfoList()) {
            // Every download that is not completed is started, paused and waiting ones included;
            // start itself skips ids that already run.
            if (info.getStatus() != 4) {
                start(info.getDownloadId());
            }
        }
    }

    @Override
    public synchronized void stopAll() {
        // Iterates a copy of the ids, since stopping a task can call back into save, which removes
        // entries from the map.
        for (Integer id : new ArrayList<Integer>(tasks.keySet())) {
            pause(id);
        }
    }

    synchronized void release() {
        for (DownloadTask task : tasks.values()) {
            task.stopDownload();
            task.close();
        }
        tasks.clear();
        synchronized (managers) {
            managers.remove(this);
            if (managers.isEmpty()) {
                data.release();
            } else {
                data.setListener(managers.get(0));
            }
        }
    }

    private static List<DownloadManager> allManagers() {
        synchronized (managers) {
            return new ArrayList<DownloadManager>(managers);
        }
    }

    /** Stores the task's status and progress; ends the task unless it runs on (status 0). */
    private synchronized void save(int id, int status) {
        // Status 0 means the task keeps running and stays mapped, while 1 or 4 takes it out of the
        // map and closes it. E.g. onComplete(7) stores status 4 for id 7 and frees its task, and a
        // second callback for 7 finds nothing.
        DownloadTask task = status == 0 ? tasks.get(id) : tasks.remove(id);
        if (task != null) {
            DownloadParam param = task.getDownloadInfo();
            param.setStatus(status);
            data.updateDownloadParm(param);
            if (status != 0) {
                task.close();
            }
        }
    }

    @Override
    public void onAdd(DownloadInfo downloadInfo) {
        // Iterates a snapshot, so managers can be created or released while the listeners run.
        for (DownloadManager manager : allManagers()) {
            IDownloadStatusListener l = manager.listener;
            if (l != null) {
                l.onAdd(downloadInfo);
            }
        }
    }

    @Override
    public void onRemove(int id) {
        for (DownloadManager manager : allManagers()) {
            IDownloadStatusListener l = manager.listener;
            if (l != null) {
                l.onRemove(id);
            }
        }
    }

    @Override
    public void onStarted(int id) {
        save(id, 0);
        if (listener != null) {
            listener.onStart(id);
        }
    }

    @Override
    public void onStopped(int id) {
        save(id, 1);
        if (listener != null) {
            listener.onPaused(id);
        }
    }

    @Override
    public void onComplete(int id) {
        save(id, 4);
        if (listener != null) {
            listener.onComplete(id);
        }
    }

    @Override
    public void onError(int id, int errorcode, String errorreason) {
        save(id, 1);
        if (listener != null) {
            listener.onError(id, errorcode, errorreason);
        }
    }

    @Override
    public void onProgress(int id, int progress) {
        if (listener != null) {
            listener.onProgress(id, progress);
        }
    }

    @Override
    public synchronized void onSaveProgress(DownloadProgressRecord dpr) {
        DownloadTask task = tasks.get(dpr.getId());
        if (task != null) {
            DownloadParam param = task.getDownloadInfo();
            param.setFileSize(dpr.getFileSize());
            param.setDownloadSize(dpr.getDownloadSize());
            param.setDownloadTime(dpr.getDownloadTime());
            // Progress is copied onto the task's own parameters, then stored with status 0 so the
            // task keeps running.
            save(dpr.getId(), 0);
        }
    }
}
