/*
 * Per-instance settings bag that MessageCenterConfig stores: platforms, app version, domain,
 * device name, Android context, data source and two flags. The domain chooses between two host
 * families. getLogoUrl and getPappqDetailDomain switch hosts only when setDomain was given exactly
 * the tvDomain value, and any other domain gets the default hosts. getExtraInfo turns the app
 * version and fixed protocol version into a JSON string.
 */
package com.velreren.video.messagecenter.center.config;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.velreren.video.messagecenter.log.Logger;
import com.velreren.video.messagecenter.center.config.enumeration.Platform;
import com.velreren.video.messagecenter.datasource.IDataSource;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterProperty
{
    /**
     * Compared with equals against domain, so only an exact, case-sensitive match selects the
     * alternate hosts.
     */
    private final String tvDomain = "ptqy.gitv.tv";
    private final String protocolVersion = "1.0";

    /**
     * setPlatform appends, so repeated calls with the same platform add duplicates.
     * getPlatformList returns this same list, so a caller's edits change the stored settings.
     */
    private List<Platform> platformList = new ArrayList<Platform>();
    private String appVersion = "";
    private String domain = "iqiyi.com";
    private String deviceName = "";
    private boolean showPlayUrl = false;
    private Context context = null;
    private IDataSource dataSource = null;
    private boolean debug = false;

    public void setPlatform(Platform platform)
    {
        this.platformList.add(platform);
    }

    public List<Platform> getPlatformList()
    {
        return platformList;
    }

    public void setAppVersion(String appVersion)
    {
        this.appVersion = appVersion;
    }

    public String getAppVersion()
    {
        return appVersion;
    }

    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    public String getDomain()
    {
        return domain;
    }

    public void setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
    }

    public String getDeviceName()
    {
        return deviceName;
    }

    public String getLogoUrl()
    {
        return getDomain().equals(tvDomain) ? "http://pic.ptqy.gitv.tv/common/fix/TVHelper.png" : "http://www.qiyipic.com/common/fix/TVHelper.png";
    }

    @SuppressLint("NewApi")
    public String getExtraInfo()
    {
        // Builds a JSON object with keys appversion and protocolVersion, logs its text and returns
        // it. For example, app version 2.1 yields appversion 2.1 and protocolVersion 1.0.
        JSONObject extraInformation = new JSONObject();
        try
        {
            String version = getAppVersion();
            // A missing version only triggers a warning. The put still runs, so the result can
            // carry an empty or null appversion.
            if (version == null || version.isEmpty())
            {
                Logger.warn("getExtraInfo, Please call setAppVersion() first");
            }
            extraInformation.put("appversion", getAppVersion());
            extraInformation.put("protocolVersion", protocolVersion);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        String msg = extraInformation.toString();
        Logger.info("getExtraInfo,msg=" + msg);
        return msg;
    }

    public void setShowPlayUrlFlag(boolean showPlayUrl)
    {
        this.showPlayUrl = showPlayUrl;
    }

    public boolean isShowPlayUrl()
    {
        return showPlayUrl;
    }

    public void setContext(Context context)
    {
        this.context = context;
    }

    public Context getContext()
    {
        return context;
    }

    public void setDataSource(IDataSource dataSource)
    {
        this.dataSource = dataSource;
    }

    public IDataSource getDataSource()
    {
        return dataSource;
    }

    public String getPappqDetailDomain(String opt)
    {
        String url;
        // opt is appended unchanged and without encoding, so a null opt becomes the text null at
        // the end of the path.
        if (domain.equals(tvDomain) == true)
            url = "https://papaq.ptqy.gitv.tv/papaq-api/video/detail/" + opt;
        else
            url = "https://papaq.iqiyi.com/papaq-api/video/detail/" + opt;
        return url;
    }

    public void setDebugFlag(boolean debug)
    {
        this.debug = debug;
    }

    public boolean isDebug()
    {
        return debug;
    }
}
