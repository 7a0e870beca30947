/*
 * Builds a map from each installed package's display label to a Runnable that launches that
 * package, so spoken app names can be looked up through getKeys and getRunnable. init must be
 * called first; before it, or with a null context, the map stays empty.
 */
package com.velreren.video.multiscreen.voice.runnables;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppRunnables {

    /**
     * Labels are the keys, so when two packages share a label only the later one in the installed
     * list remains.
     */
    private Map<String, Runnable> mMap = new HashMap<String, Runnable>();
    private Context mContext;

    public void init(Context context) {
        mContext = context;
        initApps();
    }

    public List<String> getKeys()
    {
        List<String> list = new ArrayList<String>();
        Set<String> set = mMap.keySet();
        for (String info : set)
        {
            list.add(info);
        }

        return list;
    }

    public Runnable getRunnable(String key)
    {
        // Returns null for unknown keys; matching is exact and case-sensitive.
        return mMap.containsKey(key) ? mMap.get(key) : null;
    }

    private void initApps()
    {
        if (mContext != null) {

            // A failure while listing or labelling stops the scan silently and keeps the entries
            // added so far.
            try {

                List<PackageInfo> packageInfos = mContext.getPackageManager()
                        .getInstalledPackages(0);

                for (int i = 0; i < packageInfos.size(); i++) {
                    PackageInfo packageInfo = packageInfos.get(i);

                    PackageManager pm = mContext.getPackageManager();
                    String name = packageInfo.applicationInfo.loadLabel(pm).toString();
                    String packageName = packageInfo.packageName;

                    mMap.put(name, new AppRunnable(packageName));
                }
            } catch (Exception e) {
            }
        }
    }

    class AppRunnable implements Runnable {

        private String mPackageName;

        AppRunnable(String packageName) {
            mPackageName = packageName;
        }

        public void run() {

            // When the package has no launch intent or starting it fails, the exception is caught
            // and nothing happens.
            try {
                if (mContext != null) {
                    PackageManager pm = mContext.getPackageManager();
                    Intent intent = pm.getLaunchIntentForPackage(mPackageName);
                    // NEW_TASK lets the launch work from a non-Activity context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            } catch (Exception e) {
            }
        }
    }
}
