/*
 * Subclasses fill dataMap through the empty requestChannels hook, which requestDataFromServer
 * reaches by way of requestDataInThread and requestData; saveDataToLocal then serializes a copy of
 * the map to a file. Readers go through getDataMap, which loads the file only while the map is
 * empty and returns a copy. Every access to dataMap in this class holds lock.
 */
package com.velreren.video.ui.home.request;

import android.content.Context;
import android.os.Bundle;

import com.velreren.video.QiyiVideoClient;
import com.velreren.video.ui.home.request.model.AppStoreItem;
import com.velreren.video.utils.ListUtils;
import com.velreren.video.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.List;

/**
 * Base of the home data requests: each keeps its tiles' data in a map of lists by key, fills it
 * from the server on a request thread and keeps a copy in the file dataPath, read back when the
 * map is still empty.
 */
public abstract class BaseDataRequest extends QHomeDataRequest {
    /**
     * logTag copies TAG's initial value during construction, so a subclass that reassigns TAG must
     * also set logTag to change log output.
     */
    protected String TAG = "EPG/home/BaseDataRequest";
    protected String logTag = TAG;
    protected String dataPath;
    /**
     * The same file as dataPath, under the name some requests set.
     */
    protected String dataUrl;
    protected HashMap<String, List<AppStoreItem>> dataMap = new HashMap<String, List<AppStoreItem>>();
    protected final Object lock = new Object();

    @Override
    protected void requestDataFromServer() {
        // Starts the chain with an empty bundle; subclasses that need arguments override a later
        // step.
        requestDataInThread(new Bundle());
    }

    protected void requestDataInThread(Bundle bundle) {
        requestData(bundle);
    }

    protected void requestData(Bundle bundle) {
        requestChannels(bundle);
    }

    protected void requestChannels(Bundle bundle) {
    }

    private File getDataFile() {
        String path = dataPath != null ? dataPath : dataUrl;
        Context context = QiyiVideoClient.get().getApplicationContext();
        // Without a file name or an application context there is no file, so saving does nothing
        // and reading finds nothing.
        if (path == null || context == null) {
            return null;
        }
        return new File(context.getFilesDir(), path);
    }

    @Override
    public void saveDataToLocal() {
        File file = getDataFile();
        if (file == null) {
            return;
        }
        synchronized (lock) {
            ObjectOutputStream out = null;
            try {
                file.getParentFile().mkdirs();
                out = new ObjectOutputStream(new FileOutputStream(file));
                // The map is copied before writing. Every list and item in it must be
                // serializable, or writeObject throws and the failure is only logged.
                out.writeObject(new HashMap<String, List<AppStoreItem>>(dataMap));
            } catch (Exception e) {
                LogUtils.e(logTag, "saveDataToLocal() -> e:", e);
            } finally {
                try {
                    if (out != null) {
                        out.close();
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void readDataFromLocal() {
        File file = getDataFile();
        if (file == null || !file.exists()) {
            return;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // Entries are added only once the whole object has been read. On any failure the map
            // stays empty, and the next getDataMap call tries the file again.
            dataMap.putAll((HashMap<String, List<AppStoreItem>>) in.readObject());
        } catch (Exception e) {
            LogUtils.e(logTag, "readDataFromLocal() -> e:", e);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public boolean hasData() {
        return !ListUtils.isMapEmpty(getDataMap());
    }

    public HashMap<String, List<AppStoreItem>> getDataMap() {
        synchronized (lock) {
            // An empty map, whether never filled or left with zero keys, triggers a file read on
            // every call until some entry exists.
            if (dataMap.isEmpty()) {
                readDataFromLocal();
            }
            // The copy is shallow: its keys map to the same list objects as the shared map.
            return new HashMap<String, List<AppStoreItem>>(dataMap);
        }
    }

    public List<AppStoreItem> getDataList(String key) {
        return getDataMap().get(key);
    }

    public List<AppStoreItem> getDataByKey(String key) {
        return getDataList(key);
    }

    public List<AppStoreItem> getCachedList(String key) {
        return getDataList(key);
    }

    public void saveDataList(String key, List<AppStoreItem> list) {
        synchronized (lock) {
            dataMap.put(key, list);
        }
    }

    public void putCachedList(String key, List<AppStoreItem> list) {
        saveDataList(key, list);
    }
}
