/*
 * Stores download records and their file break points in a LitePal database and answers queries
 * about them. getInstance initialises the database on first use, and reset then rewrites records
 * left in status 0 or 3. Lookups go by record id or by uri. insert and remove also notify the one
 * registered listener. release shuts the database down and clears the instance, so a later
 * getInstance initialises it again.
 */
package com.telledex.downloadmanager.data;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.DataSupport;

public class DownloadData implements IDownloadData {
    private static final String DB_NAME = "downloadmanager";
    private static final int DB_VERSION = 1;
    private static final String TAG = "DownloadData";
    /**
     * Overwritten by every getInstance call but read only by init, so only the context passed when
     * init runs reaches LitePal.
     */
    private static Context mContext;
    /**
     * Null until the first getInstance and again after release; it decides whether init runs.
     */
    private static DownloadData instance = null;
    private IDownloadDataListener downloadDataListener;

    private static class SingletonHolder {
        private static final DownloadData INSTANCE = new DownloadData();
    }

    /**
     * The holder class builds the object only once, so after release this returns the same object
     * and runs init on it again.
     */
    public static IDownloadData getInstance(Context context) {
        mContext = context;
        if (instance == null) {
            Log.d(TAG, "createDownloadData");
            instance = SingletonHolder.INSTANCE;
            instance.init();
        }
        return instance;
    }

    private void init() {
        Log.d(TAG, "init");
        List<String> tableClassNameList = new ArrayList();
        tableClassNameList.add("com.telledex.downloadmanager.data.DownloadRecord");
        tableClassNameList.add("com.telledex.downloadmanager.data.FileBrokenPoint");
        // Registers both record classes as tables of the downloadmanager database at version 1; it
        // must run before any DataSupport query in this class.
        LitePal.init(mContext, tableClassNameList, DB_NAME, 1);
        reset();
    }

    /**
     * Rewrites records left over from an earlier run: status 0 becomes 2 and status 3 becomes 1,
     * each saved by its id, while other statuses stay as they are. For example, a record stored
     * with status 3 is read back as 1 afterwards.
     */
    public void reset() {
        List<DownloadRecord> records = DataSupport.where(new String[]{"status = ? or status = ?", Integer.toString(3), Integer.toString(0)}).find(DownloadRecord.class);
        if (records != null && !records.isEmpty()) {
            for (DownloadRecord record : records) {
                if (record.getStatus() == 0) {
                    record.setStatus(2);
                } else if (record.getStatus() == 3) {
                    record.setStatus(1);
                }
                record.update(record.getId());
            }
        }
    }

    @Override
    public boolean isValid(int downloadId) {
        DownloadRecord record = (DownloadRecord) DataSupport.find(DownloadRecord.class, downloadId);
        if (record == null) {
            Log.d(TAG, "isInvalid");
            return false;
        }
        Log.d(TAG, "isValid");
        return true;
    }

    /**
     * Returns 0 for an unknown id, the same value as a stored status 0, so only isValid tells the
     * two apart.
     */
    @Override
    public int getDownloadStatus(int downloadId) {
        Log.d(TAG, "getDownloadStatus");
        DownloadRecord record = (DownloadRecord) DataSupport.find(DownloadRecord.class, downloadId);
        if (record != null) {
            return record.getStatus();
        }
        return 0;
    }

    /**
     * Also returns true when the file is already gone. It returns false when the id has no record,
     * because the null param throws and is caught, and on any other exception. The delete result
     * is not checked.
     */
    @Override
    public boolean removeDownloadFile(int id) {
        Log.d(TAG, "removeDownloadFile id=" + id);
        boolean result = true;
        try {
            String destination = getDownloadParm(id).getDestination();
            File downloadFile = new File(destination);
            if (downloadFile.exists()) {
                downloadFile.delete();
            }
        } catch (Exception e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public DownloadParam getDownloadParm(int id) {
        Log.d(TAG, "getDownloadParm id=" + id);
        // The true flag makes LitePal load the record's associated FileBrokenPoint rows eagerly
        // along with it.
        DownloadRecord record = (DownloadRecord) DataSupport.find(DownloadRecord.class, id, true);
        if (record != null) {
            return record.toDownloadParam();
        }
        return null;
    }

    @Override
    public List<DownloadParam> getNextWaits(int num) {
        Log.d(TAG, "getNextWait");
        List<DownloadRecord> recordList = DataSupport.where(new String[]{"status = ?", Integer.toString(3)}).find(DownloadRecord.class);
        if (recordList == null || recordList.isEmpty()) {
            return null;
        }
        List<DownloadParam> params = new ArrayList();
        List<DownloadRecord> waits = recordList.subList(0, num > recordList.size() ? recordList.size() : num);
        for (int i = 0; i < waits.size(); i++) {
            params.add(waits.get(i).toDownloadParam());
        }
        return params;
    }

    @Override
    public boolean isExist(RequestInfo requestinfo) {
        Log.d(TAG, "isExist uri=" + requestinfo.getUri());
        List<DownloadRecord> recordList = DataSupport.where(new String[]{"uri = ?", requestinfo.getUri()}).find(DownloadRecord.class);
        if (recordList == null || recordList.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public int insert(RequestInfo requestinfo) {
        Log.d(TAG, "insert uri=" + requestinfo.getUri());
        DownloadRecord.fromRequestInfo(requestinfo).save();
        DownloadRecord record = getDownloadRecord(requestinfo.getUri());
        if (this.downloadDataListener != null) {
            this.downloadDataListener.onAdd(record.toDownloadInfo());
        }
        return record.getId();
    }

    /**
     * Returns the first record with this uri, or null when none match.
     */
    private DownloadRecord getDownloadRecord(String uri) {
        Log.d(TAG, "getDownloadRecord uri=" + uri);
        List<DownloadRecord> recordList = DataSupport.where(new String[]{"uri = ?", uri}).find(DownloadRecord.class);
        if (recordList != null && !recordList.isEmpty()) {
            return recordList.get(0);
        }
        return null;
    }

    @Override
    public boolean remove(int id) {
        Log.d(TAG, "remove id=" + id);
        int reslut = DataSupport.delete(DownloadRecord.class, id);
        if (this.downloadDataListener != null) {
            this.downloadDataListener.onRemove(id);
        }
        if (reslut != 0) {
            return true;
        }
        return false;
    }

    @Override
    public List<DownloadInfo> getDownloadInfoList() {
        List<DownloadInfo> downloadInfos = new ArrayList();
        List<DownloadRecord> downloadRecords = DataSupport.findAll(DownloadRecord.class, new long[0]);
        if (downloadRecords == null || downloadRecords.isEmpty()) {
            Log.d(TAG, "getDownloadInfoList size=0");
        } else {
            Log.d(TAG, "getDownloadInfoList size=" + downloadRecords.size());
            for (DownloadRecord record : downloadRecords) {
                downloadInfos.add(record.toDownloadInfo());
            }
        }
        return downloadInfos;
    }

    @Override
    public void setListener(IDownloadDataListener listener) {
        Log.d(TAG, "setListener");
        this.downloadDataListener = listener;
    }

    @Override
    public void release() {
        Log.d(TAG, "release");
        LitePal.release();
        // Clearing instance makes the next getInstance run init again on the same object.
        instance = null;
    }

    @Override
    public void updateDownloadParm(DownloadParam downloadParm) {
        Log.d(TAG, "updateDownloadParm id=" + downloadParm.getId());
        DownloadRecord record = getDownloadRecord(downloadParm.getUri());
        if (downloadParm != null && record != null) {
            record.fromDownloadParam(downloadParm);
            record.save();
            List<FileBrokenPoint> points = record.getMultiInfos();
            if (points != null) {
                for (FileBrokenPoint fileBrokenPoint : points) {
                    fileBrokenPoint.setDownloadRecord(record);
                    fileBrokenPoint.save();
                }
            }
        }
    }

    @Override
    public void resetDownloadRecord(int id) {
        Log.d(TAG, "resetDownloadRecord");
        DownloadRecord record = (DownloadRecord) DownloadRecord.find(DownloadRecord.class, id, true);
        if (record == null) {
            return;
        }
        record.setDownloadSize(0L);
        List<FileBrokenPoint> points = record.getMultiInfos();
        if (points != null) {
            for (FileBrokenPoint fileBrokenPoint : points) {
                fileBrokenPoint.delete();
            }
            points.clear();
        }
        record.save();
    }
}
