/*
 * Posts a JSON body to a URL with Apache HttpClient and returns the response text, making at most
 * two attempts. postJson builds a fresh client for each attempt through createHttpClient and shuts
 * its connection manager down afterwards. isResultSuccess judges the body for URLs other than
 * getalltask. The method is synchronized, so concurrent callers post one at a time.
 */
package com.velreren.video.downloader.utils;

import com.velreren.video.utils.LogUtils;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HttpUtils
{
  private static String TAG = "HttpUtils";

  /**
   * Returned when the URL is null, when no attempt gets a 200, or when both attempts fail; its
   * result of 0 reads as failure in isResultSuccess.
   */
  private static String defaultResponse = "{\"result\":\"0\"}";

  public static synchronized String postJson(String url, String json) {
    String resultJson = defaultResponse;
    if (url != null) {
      boolean needRetry = url.contains("getalltask");
      int i = 0;
      while (true) {
        boolean hasException;
        DefaultHttpClient httpClient = null;
        try {
          LogUtils.d("Downloader", "try " + (i + 1) + " times," + url + ":" + json);
          httpClient = createHttpClient();
          HttpPost request = new HttpPost(url);
          request.setEntity(new StringEntity(json));
          request.setHeader("Accept", "application/json");
          request.setHeader("Content-type", "application/json");
          HttpResponse response = httpClient.execute(request);
          // A non-200 status keeps the earlier resultJson (the default, or the text from a
          // previous attempt) and still counts as no exception.
          if (response.getStatusLine().getStatusCode() == 200) {
            resultJson = EntityUtils.toString(response.getEntity(), "UTF-8");
          }
          hasException = false;
        } catch (Exception e) {
          LogUtils.d("Downloader", e.toString());
          hasException = true;
        } finally {
          if (httpClient != null) {
            httpClient.getConnectionManager().shutdown();
          }
        }
        // "getalltask" requests are retried only on exceptions, others until the result reports success
        if (needRetry ? !hasException : isResultSuccess(resultJson)) {
          return resultJson;
        }
        // i moves from 0 to 1 after the first failed attempt, and the second failure returns
        // without another check; e.g. a failing non-getalltask call returns after try 2.
        if (i < 1)
          i++;
        else
          return resultJson;
      }
    }
    LogUtils.d(TAG, url + ":json is null!");
    return resultJson;
  }

  private static DefaultHttpClient createHttpClient() {
    BasicHttpParams params = new BasicHttpParams();

    // 2000 ms each for connecting and for reading; a timeout throws and counts as an exception in
    // postJson.
    HttpConnectionParams.setConnectionTimeout(params, 2000);
    HttpConnectionParams.setSoTimeout(params, 2000);
    HttpConnectionParams.setSocketBufferSize(params, 8192);

    HttpClientParams.setRedirecting(params, true);

    HttpProtocolParams.setUserAgent(params, "Mozilla/5.0 (Windows; U; Windows NT 5.1; zh-CN; rv:1.9.2) Gecko/20100115 Firefox/3.6");

    return new DefaultHttpClient(params);
  }

  /**
   * Success means a top-level integer "result" equal to 1; unparsable text or a missing key gives
   * false.
   */
  private static boolean isResultSuccess(String json) {
    boolean ret = true;
    try {
      JSONObject obj = new JSONObject(json);
      ret = obj.getInt("result") == 1;
    } catch (Exception e) {
      LogUtils.d(TAG, e.toString());
      ret = false;
    }
    return ret;
  }
}
