/*
 * Runs the app upgrade check as a home data task: execute hands a new AppVersion to the
 * UpdateManager singleton, then makes a blocking module update call with "{}" whose result goes to
 * an AppUpgradeCallback holding this task; publish does nothing.
 */
package com.velreren.video.home.data.hdata.task;

import com.velreren.tvapi.tv2.TVApi;
import com.velreren.video.startup.AppVersion;
import com.velreren.video.system.UpdateManager;
import com.velreren.video.utils.LogUtils;

public class AppUpgradeTask extends HomeDataTask
{
    final String tag = AppUpgradeTask.class.getName();
    private final String priority = "pri";

    @Override
    public String getTaskKey()
    {
             return String.valueOf(hashCode());       
    }

    @Override
    public void execute()
    {
        AppVersion appVersion = new AppVersion();
        UpdateManager.getInstance().handleVersion(appVersion);
        LogUtils.d(tag, "invoke app upgrade task");
        TVApi.moduleUpdate.callSync(new AppUpgradeCallback(this),"{}");
    }

    @Override
    public void publish()
    {
    }
}
