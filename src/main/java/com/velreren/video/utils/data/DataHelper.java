/*
 * Restores the dynamic startup result saved by an earlier run. One process-wide instance holds the
 * application context, and init fixes the file under the app's files folder. load then
 * deserializes that file into DynamicResultManager. If load runs before init, it does nothing; a
 * missing or unreadable file leaves the manager unchanged.
 */
package com.velreren.video.utils.data;

import android.content.Context;

import com.velreren.video.startup.DynamicResult;
import com.velreren.video.startup.DynamicResultManager;
import com.velreren.video.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;

/**
 * Reads the startup data kept from the last run (the dynamic result: boot image, exit text, ...)
 * so the splash can use it before the server answers.
 */
public class DataHelper {
    private static final String DYNAMIC_FILE = "startup/dynamic_result.dem";
    private static DataHelper instance;
    private final Context context;
    private File dynamicFile;

    private DataHelper(Context context) {
        // Keeps the application context so that the long-lived singleton does not hold an
        // activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized DataHelper getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used, and later contexts are ignored.
            instance = new DataHelper(context);
        }
        return instance;
    }

    public void init() {
        dynamicFile = new File(context.getFilesDir(), DYNAMIC_FILE);
    }

    public void load() {
        // Returns when no file was saved, as on a first run, or when init has not run yet.
        if (dynamicFile == null || !dynamicFile.exists()) {
            return;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(dynamicFile));
            // If the file holds another type, the cast throws ClassCastException; it is caught
            // below and only logged.
            DynamicResultManager.getInstance().setDynamicResult((DynamicResult) in.readObject());
        } catch (Exception e) {
            LogUtils.e("EPG/utils/DataHelper", "load() -> e:", e);
        } finally {
            // Closing the object stream also closes the file stream; a failed close is ignored
            // because reading has already finished.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e) {
            }
        }
    }
}
