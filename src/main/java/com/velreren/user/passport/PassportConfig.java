/*
 * Base for passport service clients. It holds the service URL templates as shared static strings
 * and gives subclasses two blocking HTTP helpers: one POSTs a parameter string and reads the reply
 * as text, the other GETs an image and decodes it into a Bitmap. Each helper first sets the
 * instance field resultCode to UNKNOW_FAIL and changes it to NET_TIMEOUT only when it catches an
 * exception, so a successful call also leaves UNKNOW_FAIL and callers tell success apart by a
 * non-null return value. setDomain rewrites all static URLs except qrcodeUrl at once, for every
 * instance.
 */
package com.velreren.user.passport;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.velreren.video.utils.StringUtils2;
import com.velreren.user.passport.base.PResultCode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络请求封装，提供POST及下载服务
 */
public class PassportConfig {

    protected String logTag = "passport";

    /**
     * Outcome of the latest postRequest or downloadBitmap on this instance; null until one of them
     * runs.
     */
    protected PResultCode resultCode = null;

    /**
     * Set by postRequest to the default port of the URL's protocol (80 for http, 443 for https),
     * not any port written in the URL; stays -1 until a post has written its body.
     */
    protected int port = -1;

    protected static String passportBaseUrl = "http://passport.videosite.example/";
    protected static String passportHttpsUrl = "https://passport.videosite.example/";

    protected static String servVipUrl = "http://serv.vip.videosite.example/";
    
    protected static String qrcodeUrl = "http://qrcode.videopic.example/";
    /**
     * Format template with six %s slots filled in order: fc, width, ut, sign, TV_UUID, P00001. It
     * is concatenated from servVipUrl at class load and does not follow later changes to that
     * field, so setDomain rebuilds it explicitly.
     */
    protected static String tvQrCodeUrl = servVipUrl + "agent/tvQRCode.action?pid=PID_PLACEHOLDER&version=1.0&platform=PLATFORM_PLACEHOLDER&fc=%s&width=%s&ut=%s&sign=%s&TV_UUID=%s&P00001=%s";
    protected static String previewOrderUrl = servVipUrl + "order/preview.action?pid=PID_PLACEHOLDER&TV_UUID=%s";
    /**
     * Unlike the templates around it, the host is written out here rather than taken from
     * passportBaseUrl.
     */
    protected static String optLoginUrl = "http://passport.videosite.example/apis/user/opt_login.action?opt_key=%s&agenttype=28&url=%s";
    /**
     * Same as tvQrCodeUrl, but pid comes first, giving seven %s slots.
     */
    protected static String tvQrCodeWithPidUrl = servVipUrl + "agent/tvQRCode.action?pid=%s&version=1.0&platform=PLATFORM_PLACEHOLDER&fc=%s&width=%s&ut=%s&sign=%s&TV_UUID=%s&P00001=%s";

    /**
     * POST请求服务接口
     * 
     * @param url 请求地址
     * @param params POST参数
     * @return 响应内容，请求失败时为 null
     * @throws IOException
     */
    protected final String postRequest(String url, String params) throws IOException {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        String response = null;
        // Preset to failure so that a null url, or a reply read without error, still leaves a
        // non-null code; only the catch changes it.
        resultCode = PResultCode.UNKNOW_FAIL;
        if (url != null) {
            try {
                URL rawUrl = new URL(url);
                connection = (HttpURLConnection) rawUrl.openConnection();
                // Enabling output makes HttpURLConnection send the request as POST with a body.
                connection.setDoOutput(true);
                connection.setConnectTimeout(3000);
                connection.setReadTimeout(5000);
                // The body is encoded as ISO-8859-1, so params should already be URL-encoded
                // ASCII; characters outside Latin-1 are not carried through.
                OutputStreamWriter instreamWriter = new OutputStreamWriter(
                        connection.getOutputStream(), "8859_1");
                // A null params makes write throw, and the catch below reports that as
                // NET_TIMEOUT.
                instreamWriter.write(params);
                port = rawUrl.getDefaultPort();
                instreamWriter.flush();
                instreamWriter.close();
                // Starts empty so lines can be appended; a reply with an empty body returns ""
                // rather than null.
                response = "";
                inputStream = connection.getInputStream();
                if (inputStream != null) {
                    // Read with the platform default charset. Lines are joined without their line
                    // breaks, so a body of "a\nb" comes back as "ab".
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String buffer;
                    while ((buffer = reader.readLine()) != null) {
                        response += buffer;
                    }
                } else {
                    response = null;
                }
            }
            catch (Exception e) {
                // Every failure lands here: malformed URL, connect or read timeout, and HTTP error
                // statuses that make getInputStream throw.
                resultCode = PResultCode.NET_TIMEOUT;
                e.printStackTrace();
                response = null;
            }
            finally {
                // An IOException from close here escapes the method, unlike errors inside the try
                // block.
                if (inputStream != null) {
                    inputStream.close();
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return response;
    }

    /**
     * 下载图片服务接口
     * 
     * @param photoUrl 图片地址
     * @return 下载的图片，失败时为 null
     * @throws IOException
     */
    protected final Bitmap downloadBitmap(String photoUrl) throws IOException {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        Log.d(logTag, String.valueOf(photoUrl));
        resultCode = PResultCode.UNKNOW_FAIL;
        Bitmap response = null;
        try {
            // A null or empty url skips the request, so the method returns null with resultCode
            // left at UNKNOW_FAIL.
            if (!StringUtils2.isEmpty(photoUrl)) {
                connection = (HttpURLConnection) new URL(photoUrl).openConnection();
                connection.setConnectTimeout(3000);
                connection.setReadTimeout(5000);
                connection.connect();
                inputStream = connection.getInputStream();
                if (inputStream != null) {
                    // decodeStream returns null for bytes it cannot decode as an image, and no
                    // exception is raised in that case.
                    response = BitmapFactory.decodeStream(inputStream);
                }
            }
        }
        catch (Exception e) {
            resultCode = PResultCode.NET_TIMEOUT;
            e.printStackTrace();
        }
        finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }
    
    /**
     * 传入指定域名时切换到该域名下的服务地址，否则使用默认地址
     */
    public static void setDomain(String config){
      // Only the exact string "tvpartner.example" selects the partner hosts. Null, empty or any
      // other value restores the default hosts, so a later call with another value undoes an
      // earlier switch.
      if(!StringUtils2.isEmpty(config) && config.equals("tvpartner.example")){
          passportBaseUrl = "http://passport.tvpartner.example/";
          passportHttpsUrl = "https://passport.tvpartner.example/";
          servVipUrl = "http://serv.vip.tvpartner.example/";
          // Rebuilt after servVipUrl changes so the template uses the new host.
          tvQrCodeUrl = servVipUrl + "agent/tvQRCode.action?pid=PID_PLACEHOLDER&version=1.0&platform=PLATFORM_PLACEHOLDER&fc=%s&width=%s&ut=%s&sign=%s&TV_UUID=%s&P00001=%s";
          previewOrderUrl = servVipUrl + "order/preview.action?pid=PID_PLACEHOLDER&TV_UUID=%s";
          optLoginUrl = "http://passport.tvpartner.example/apis/user/opt_login.action?opt_key=%s&agenttype=28&url=%s";
          tvQrCodeWithPidUrl = servVipUrl + "agent/tvQRCode.action?pid=%s&version=1.0&platform=PLATFORM_PLACEHOLDER&fc=%s&width=%s&ut=%s&sign=%s&TV_UUID=%s&P00001=%s";
      }else{
          passportBaseUrl = "http://passport.videosite.example/";
          passportHttpsUrl = "https://passport.videosite.example/";
          servVipUrl = "http://serv.vip.videosite.example/";
          tvQrCodeUrl = servVipUrl + "agent/tvQRCode.action?pid=PID_PLACEHOLDER&version=1.0&platform=PLATFORM_PLACEHOLDER&fc=%s&width=%s&ut=%s&sign=%s&TV_UUID=%s&P00001=%s";
          previewOrderUrl = servVipUrl + "order/preview.action?pid=PID_PLACEHOLDER&TV_UUID=%s";
          optLoginUrl = "http://passport.videosite.example/apis/user/opt_login.action?opt_key=%s&agenttype=28&url=%s";
          tvQrCodeWithPidUrl = servVipUrl + "agent/tvQRCode.action?pid=%s&version=1.0&platform=PLATFORM_PLACEHOLDER&fc=%s&width=%s&ut=%s&sign=%s&TV_UUID=%s&P00001=%s";
      }
    }
    
    
}
