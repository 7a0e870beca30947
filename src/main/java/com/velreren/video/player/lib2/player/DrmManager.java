/*
 * Prepares DRM-protected HLS playback with the Wasabi runtime. prepare downloads a JSON document
 * from the video URL, writes its "m3u8" playlist to a file in the app's files directory, and, when
 * a token is present, turns it into a service token for license acquisition. getPlaybackUrl then
 * gives either that local path or a local PlaylistProxy URL, and the proxy URL needs initRuntime
 * to have succeeded beforehand. Proxy errors and license errors reach the ErrorListener, while
 * runtime setup errors are kept in lastError. A single lazily created instance holds this state
 * between calls.
 */
package com.velreren.video.player.lib2.player;

import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.intertrust.wasabi.ErrorCodeException;
import com.intertrust.wasabi.Runtime;
import com.intertrust.wasabi.media.PlaylistProxy;
import com.intertrust.wasabi.media.PlaylistProxyListener;
import com.velreren.sdk.player.IBasicVideo;
import com.velreren.sdk.utils.StringUtils;
import com.velreren.video.player.lib2.error.IntertrustError;
import com.velreren.video.player.lib2.utils.DualLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.EnumSet;

public final class DrmManager {
    private static DrmManager instance;
    /**
     * Set only when a prepare yields non-empty playlist content, so it may still hold the previous
     * prepare's path, or null before any.
     */
    private String localM3u8Path;
    /**
     * Replaced on every prepare; an empty value makes getPlaybackUrl skip the proxy.
     */
    private String drmToken;
    /**
     * Created and started once on first proxy use, then reused for later URLs.
     */
    private PlaylistProxy playlistProxy;
    private boolean runtimeInitialized = false;
    /**
     * Proxy errors are forwarded to whatever listener is set at the time; with none set they are
     * only logged.
     */
    private PlaylistProxyListener playlistListener = new PlaylistProxyListener() {
        @Override
        public void onErrorNotification(int errorCode, String errorDescription) {
            DualLogger.logError("IntertrustDRMManager", "PlaylistProxy Event: Error Notification, error code = " + Integer.toString(errorCode) + ", error content = " + errorDescription);
            if (errorListener != null) {
                errorListener.onError(new com.velreren.video.player.lib2.error.IntertrustError(errorCode, errorDescription));
            }
        }
    };

    /**
     * Starts true and is cleared only by a failed license acquisition.
     */
    private boolean licenseValid;
    private IntertrustError lastError;
    private ErrorListener errorListener;

    private DrmManager() {
        licenseValid = true;
    }

    public final void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    /**
     * The session id from PlayerManager is treated as a directory for both the native library and
     * the runtime, so setSessionId must run first. A NullPointerException is swallowed and leaves
     * runtimeInitialized unchanged, while a runtime error clears it and records lastError.
     */
    public final synchronized void initRuntime() {

        try {
            String path = PlayerManager.getInstance().getSessionId();
            System.load(path + "/" + "libWasabiJni.so");
            Runtime.initialize(path);
            // Personalization runs only when the runtime reports it has not yet been done.
            if (!Runtime.isPersonalized()) {
                Runtime.personalize();
            }

            runtimeInitialized = true;
            DualLogger.logDebug("IntertrustDRMManager", "wasabi runtime initialized success.");

        } catch (NullPointerException noe) {
            // noe 一般不处理
        } catch (ErrorCodeException ece) {
            DualLogger.logError("IntertrustDRMManager", "runtime initialization or personalization error: " + ece.getLocalizedMessage());
            runtimeInitialized = false;
            lastError = new IntertrustError(ece.getErrorCode(), ece.getMessage());
        }
    }

    public final IntertrustError getLastError() {
        return lastError;
    }

    public synchronized static DrmManager getInstance() {
        if (instance == null) {
            instance = new DrmManager();
        }
        return instance;
    }

    public boolean isRuntimeInitialized() {
        return runtimeInitialized;
    }

    /**
     * Each '-'-separated part is parsed as hex, XORed with one of three keys chosen by (length - 1
     * - index) % 3, and prepended, so the parts come out in reverse order. With three parts, part
     * 0 uses 0x48, part 1 uses 0x79 and part 2 uses 0x67, giving char(part 2) char(part 1)
     * char(part 0). Each part must be valid hex, or a NumberFormatException reaches the caller.
     */
    private synchronized void acquireLicense(String serviceToken) {
        long millis = System.currentTimeMillis();
        try {
            String url = "";
            String[] encryptedCharacters = serviceToken.split("-");
            int length = encryptedCharacters.length;
            for (int i = (length - 1); i >= 0; i--) {
                String char1 = encryptedCharacters[((length - i) - 1)];
                int tmp = Integer.parseInt(char1, 16);
                switch (i % 3) {
                case 0:
                    url = (char) (tmp ^ 0x67) + url;
                    break;
                case 1:
                    url = (char) (tmp ^ 0x79) + url;
                    break;
                case 2:
                    url = (char) (tmp ^ 0x48) + url;
                    break;
                }
            }

            // The rebuilt string is percent-encoded, so it is decoded as UTF-8 before it reaches
            // the runtime.
            url = URLDecoder.decode(url, "UTF-8");
            Runtime.processServiceToken(url);
            licenseValid = true;
            DualLogger.logDebug("IntertrustDRMManager", "License successfully acquired in (ms):" + (System.currentTimeMillis() - millis));

        } catch (ErrorCodeException e) {
            DualLogger.logError("IntertrustDRMManager", "Could not acquire the license from the license acquisition token - exiting");
            if (errorListener != null) {
                errorListener.onError(new com.velreren.video.player.lib2.error.IntertrustError(e.getErrorCode(), "Could not acquire the license from the license acquisition token - exiting"));
            }
            licenseValid = false;
        } catch (UnsupportedEncodingException e) {
            DualLogger.logError("IntertrustDRMManager", "decodeUrl exception");
            licenseValid = false;
        }
    }

    public final String getPlaybackUrl() {
        // With no token the local playlist path is played directly; otherwise the proxy URL is
        // used, which is null when the runtime is not initialized or the proxy fails.
        return StringUtils.isEmpty(drmToken) ? localM3u8Path : makeProxyUrl(localM3u8Path);
    }

    public synchronized boolean isLicenseValid() {
        return licenseValid;
    }

    /**
     * If the fetch fails it yields an empty string, so both parses give null: the playlist file is
     * left untouched and the license is treated as valid.
     */
    public synchronized final void prepare(IBasicVideo video, Context context) {
        String content = fetchContent(video.getUrl()); // 获取源内容
        String m3u8Content = parseM3u8Content(content);
        drmToken = parseDrmToken(content);

        if (!StringUtils.isEmpty(m3u8Content)) {
            // The fixed file name means each prepare overwrites the previous playlist.
            localM3u8Path = context.getFilesDir() + "/" + "drm_local_file.m3u8";
            writeFile(localM3u8Path, m3u8Content.getBytes());
            DualLogger.logDebug("IntertrustDRMManager", "generateLocalFile complete!");
        }

        if (!StringUtils.isEmpty(drmToken)) {
            acquireLicense(drmToken);
            DualLogger.logDebug("IntertrustDRMManager", "generateToken complete!");
        } else {
            licenseValid = true; // 如果没有解析出drm_token 那么 license 是有效的
        }
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the first call that creates the proxy
     * must come from a thread that has one; proxy events are then delivered on that thread.
     */
    private String makeProxyUrl(String localFilePath) {

        String url = null;

        //Instantiate the media proxy and register a listener for its events
        if (runtimeInitialized) {
            try {
                if (playlistProxy == null) {
                    playlistProxy = new PlaylistProxy();
                    EnumSet<PlaylistProxy.Flags> proxyFlags = EnumSet.noneOf(PlaylistProxy.Flags.class);
                    Handler handler = new Handler();
                    playlistProxy = new PlaylistProxy(proxyFlags, playlistListener, handler);
                    //Start the media proxy
                    playlistProxy.start();
                }

                PlaylistProxy.MediaSourceParams mediaParams = new PlaylistProxy.MediaSourceParams();

                //Make the local proxy url for the HLS playlist
                url = playlistProxy.makeUrl(localFilePath, PlaylistProxy.MediaSourceType.HLS, mediaParams);

            } catch (ErrorCodeException e) {
                DualLogger.logError("IntertrustDRMManager", "playlist proxy error: " + e.getLocalizedMessage());
            }
        } else {
            DualLogger.logError("IntertrustDRMManager", "wasabi.Runtime hasn't initialization.");
        }
        return url;
    }

    /**
     * Null or empty data returns false without creating the file. FileOutputStream truncates an
     * existing file, and any exception is logged and yields false.
     */
    private static boolean writeFile(String filename, byte[] data) {
        int length = (data != null) ? data.length : 0;
        DualLogger.logDebug("IntertrustDRMManager", "writeFile:" + filename + ", length = " + length);
        if (length != 0) {
            try {
                File file = new File(filename);
                if (!file.exists()) {
                    file.createNewFile();
                }
                FileOutputStream out = new FileOutputStream(filename);
                try {
                    out.write(data);
                } finally {
                    out.close();
                }
                return true;
            } catch (Exception e) {
                DualLogger.logErrorThrowable("IntertrustDRMManager", "writeFile:" + filename + ", exception occurs!", e);
            }
        }

        return false;
    }

    /**
     * Expects an object shaped like {"t":{"token":...}}; invalid JSON or a missing level throws
     * inside the try and yields null.
     */
    private static String parseDrmToken(String content) {
        String token = null;
        try {
            JSONObject jSonObj = JSON.parseObject(content);
            JSONObject t = jSonObj.getJSONObject("t");
            token = t.getString("token");
        } catch (Exception e) {
            DualLogger.logError("IntertrustDRMManager", "getDRMToken failed");
        }
        return token;
    }

    /**
     * Expects {"m":{"m3u8":...}}; as with the token, any parse or lookup failure gives null.
     */
    private static String parseM3u8Content(String content) {
        String m3u8Content = null;
        try {
            JSONObject jSonObj = JSON.parseObject(content);
            JSONObject m = jSonObj.getJSONObject("m");
            m3u8Content = m.getString("m3u8");
        } catch (Exception e) {
            DualLogger.logError("IntertrustDRMManager", "getM3u8Content failed");
        }
        return m3u8Content;
    }

    /**
     * readLine drops line terminators, so the lines are joined with no separators. On a failure
     * the text read so far, possibly empty, is returned instead of throwing.
     */
    private static String fetchContent(String urlRaw) {
        StringBuilder buffer = new StringBuilder();
        try {
            URL url = new URL(urlRaw);
            URLConnection con = url.openConnection();
            BufferedReader br = new BufferedReader(new InputStreamReader(con.getInputStream(), "UTF-8"));

            try {
                String line;
                while ((line = br.readLine()) != null) {
                    buffer.append(line);
                }
            } finally {
                br.close();
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return buffer.toString();

    }

    /**
     * Receives proxy error notifications as well as license acquisition failures.
     */
    public interface ErrorListener {
        void onError(com.velreren.video.player.lib2.error.IntertrustError error);
    }
}
