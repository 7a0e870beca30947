/*
 * Builds an ad request URL from the player profile and request info, fetches it with a blocking
 * HTTP GET and returns the raw response text. For ad types 1, 2, 6 and 10 it then reports a named
 * ping-back with elapsed time and outcome. Any other type returns right after the fetch. The
 * static domain field is rewritten on every call, so all callers share it.
 */
package com.velreren.video.player.lib2.utils.ad;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;

import com.velreren.sdk.player.AdRequestInfo;
import com.velreren.sdk.player.IPlayerLibProfile;
import com.velreren.sdk.utils.QosLogUtils;
import com.velreren.sdk.utils.StringUtils;
import com.velreren.video.player.lib2.app.EventIdHelper;
import com.velreren.video.player.lib2.utils.DeviceUtils;
import com.velreren.video.player.lib2.utils.HttpUtils;
import com.velreren.video.player.lib2.utils.UrlUtils;
import com.velreren.video.qiyipingback2.QiyiPingBack2;
import com.velreren.video.utils.LogUtils;
import com.velreren.video.utils.NetWorkManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public final class AdApi
{
  /**
   * Holds the domain from the latest profile. When it is empty, requestAd falls back to a built-in
   * host.
   */
  private static String domainName;
  private static String logTag = "AdApi";

  public static String requestAd(IPlayerLibProfile profile, AdRequestInfo info)
  {
    domainName = profile.getDomainName();
    Context context = profile.getContext();
    // Computed early so it can fill the pc placeholder at index 24.
    String skipAd = profile.isSkipAdUser(context) ? "1" : "0";
    // The template has 28 placeholders, from a through tp. The array below must keep this order,
    // because index i fills the i-th placeholder: index 21 fills nw and index 27 fills tp.
    StringBuilder urlBuilder = new StringBuilder("http://")
        .append(new StringBuilder("mixer.cupid.").append(StringUtils.isEmpty(domainName) ? "iqiyi.com" : domainName).toString())
        .append("/mixer?a=%s&b=%s&c=%s&d=%s&e=%s&f=%s&h=%s&i=%s&j=%s&k=%s&l=%s&m=%s&n=%s&o=%s&p=%s&vd=%s&vn=%s&r=%s&y=%s&fa=%s&st=%s&nw=%s&pi=%s&pc=%s&v=%s&si=%s&pa=%s&tp=%s");
    QosLogUtils.d(logTag, "getAdUrl: return=" + urlBuilder.toString());
    String urlTemplate = urlBuilder.toString();
    Object[] urlParams = new Object[28];
    urlParams[0] = profile.getPassportDeviceId();
    urlParams[1] = info.getTvId();
    urlParams[2] = null;
    urlParams[3] = "qc_100001_100145";
    urlParams[4] = profile.getVersionCode();
    urlParams[5] = info.getVid();
    urlParams[6] = info.getAlbumId();
    urlParams[7] = "gtv";
    urlParams[8] = null;
    urlParams[9] = info.getChannelId();
    urlParams[10] = profile.getUuid();
    urlParams[11] = Build.MODEL;
    urlParams[12] = DeviceUtils.getDeviceInfo(context);
    // A new random value for each request, filling o.
    urlParams[13] = UUID.randomUUID().toString();
    urlParams[14] = "-1";
    urlParams[15] = info.getVideoViewedDuration();
    urlParams[16] = info.getVideoViewedCount();
    urlParams[17] = info.getSdkVersion();
    urlParams[18] = info.getAdType();
    urlParams[19] = info.getRequestFutureAd();
    urlParams[20] = info.getAdStartTime();
    // map the device network state to the server's network code
    int networkType = 0;
    // Any state other than 1 or 2 leaves the code at 0.
    switch (NetWorkManager.getInstance().getNetState())
    {
    case 1:
      networkType = 1;
      break;
    case 2:
      networkType = 13;
      break;
    default:
      break;
    }
    if (LogUtils.mIsDebug)
      LogUtils.d(logTag, "getNetworkState(): return=" + String.valueOf(networkType));
    urlParams[21] = String.valueOf(networkType);
    urlParams[22] = profile.getUid(context);
    urlParams[23] = profile.getCookie(context);
    urlParams[24] = skipAd;
    urlParams[25] = info.getSequenceId();
    urlParams[26] = info.getPlayAction();
    urlParams[27] = info.getCurrentPlayTime();
    String url = UrlUtils.format(urlTemplate, urlParams);
    // The uptime clock brackets only the blocking GET, so URL building is not counted and
    // wall-clock changes cannot skew the cost.
    long startTime = SystemClock.uptimeMillis();
    String response = HttpUtils.httpGet(context, url);
    long endTime = SystemClock.uptimeMillis();
    QosLogUtils.d(logTag, "getAd: response=" + response.toString());
    String adType = info.getAdType();
    long timeCost = endTime - startTime;
    String eventId = EventIdHelper.getCurrentEventId2(profile);
    String adName;
    // Only these four type codes get a ping-back name. For any other type the response is returned
    // without a report.
    if (adType.equals("1"))
    {
      adName = "ad_before";
    }
    else if (adType.equals("2"))
    {
      adName = "ad_mid";
    }
    else if (adType.equals("6"))
    {
      adName = "ad_pause";
    }
    else
    {
      if (!adType.equals("10"))
        return response;
      adName = "ad_cover";
    }
    // An empty response is reported as "error". Anything else is reported as "0".
    String requestResult = StringUtils.isEmpty(response) ? "error" : "0";
    String timeCostText;
    // Negative differences are reported as "0". For example, start 1000 and end 1250 give "250".
    if (timeCost < 0L)
      timeCostText = "0";
    else
      timeCostText = String.valueOf(timeCost);
    String openHcdn = profile.isOpenHCDN(profile.getContext()) ? "1" : "0";
    QiyiPingBack2 pingBack = QiyiPingBack2.get();
    String[] pingBackParams = new String[14];
    pingBackParams[0] = adName;
    pingBackParams[1] = "";
    pingBackParams[2] = eventId;
    // The same elapsed time fills both slots 3 and 4.
    pingBackParams[3] = timeCostText;
    pingBackParams[4] = timeCostText;
    pingBackParams[5] = "";
    pingBackParams[6] = "";
    pingBackParams[7] = requestResult;
    pingBackParams[8] = "";
    pingBackParams[9] = "";
    // Wall-clock stamp taken at report time. The US locale keeps the digits stable.
    String formattedTime = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss:SS", Locale.US).format(new Date());
    if (LogUtils.mIsDebug)
      LogUtils.d(logTag, ">>getFormatTime:" + formattedTime);
    pingBackParams[10] = formattedTime;
    pingBackParams[11] = "";
    pingBackParams[12] = "0";
    pingBackParams[13] = openHcdn;
    pingBack.dataRequest(pingBackParams);
    return response;
  }
}
