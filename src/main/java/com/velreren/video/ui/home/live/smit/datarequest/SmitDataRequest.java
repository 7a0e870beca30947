/*
 * Keeps a static set of observers and reads the recommended channel list from a serialized file in
 * the app's files directory. A missing or unreadable file gives a fresh empty list, so callers
 * never get null.
 */
package com.velreren.video.ui.home.live.smit.datarequest;

import com.velreren.video.QiyiVideoClient;
import com.velreren.video.ui.home.live.smit.RecommendChannelInfo;
import com.velreren.video.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The dongle tab's recommended live channels, kept in a local file; the tabs that show them are
 * registered here.
 */
public class SmitDataRequest {
    /**
     * A copy-on-write list can be iterated while observers are being added.
     */
    private static final List<Observer> sObservers = new CopyOnWriteArrayList<Observer>();

    public static void addObservable(Observer observer) {
        // Registering the same observer again does nothing.
        if (!sObservers.contains(observer)) {
            sObservers.add(observer);
        }
    }

    /** The channels saved in the file, or an empty list. */
    @SuppressWarnings("unchecked")
    public static List<RecommendChannelInfo> readRecommendChannelInfoFromLocal(String fileName) {
        File file = new File(QiyiVideoClient.get().getApplicationContext().getFilesDir(), fileName);
        if (!file.exists()) {
            return new ArrayList<RecommendChannelInfo>();
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            // Failures while opening or reading, such as a corrupt stream or an unknown class, go
            // to the catch below and yield an empty list.
            return (List<RecommendChannelInfo>) in.readObject();
        } catch (Exception e) {
            LogUtils.e("EPG/home/SmitDataRequest", "readRecommendChannelInfoFromLocal() -> e:", e);
            return new ArrayList<RecommendChannelInfo>();
        } finally {
            // Errors on close are swallowed so they cannot replace the result already being
            // returned.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
            }
        }
    }
}
