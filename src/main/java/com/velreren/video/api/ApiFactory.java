/*
 * Fetches a URL over HTTP and hands its body, or what the request failed with, to an
 * ICommonApiCallback. call passes the work to a shared pool of daemon threads, which runs
 * callSync. callSync rewrites the URL with localize, sends the caller's headers, and reports
 * onSuccess with the body decoded as UTF-8 or onException with whatever was thrown. Only a 2xx
 * status yields a body; any other status becomes an ApiException that carries the status and the
 * rewritten URL. One stateless CommonApi instance serves every caller.
 */
package com.velreren.video.api;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Hands out the common API, which fetches a URL over HTTP and gives its body as text.
 * A URL naming a fixed IP address is not called as written: the system property
 * {@value #LOCAL_HOST_PROPERTY} (this machine, 127.0.0.1, by default) takes the address's place.
 */
public class ApiFactory {
    public static final String LOCAL_HOST_PROPERTY = "velreren.api.localhost";
    private static final Pattern FIXED_IP = Pattern.compile("^(https?://)(\\d{1,3}(?:\\.\\d{1,3}){3})(?=[:/]|$)");
    /**
     * A cached pool starts threads as requests arrive and reuses idle ones; daemon threads do not
     * hold the JVM open while a request is pending.
     */
    private static final ExecutorService WORKER = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "api");
            t.setDaemon(true);
            return t;
        }
    });
    private static final ICommonApi COMMON_API = new CommonApi();

    public static ICommonApi getCommonApi() {
        return COMMON_API;
    }

    /** The URL with a fixed IP address replaced by the local host setting; other URLs unchanged. */
    public static String localize(String url) {
        if (url == null) {
            return null;
        }
        // find with the ^ anchor only matches at the start of the URL, so an IP address inside a
        // path or query is left alone.
        Matcher m = FIXED_IP.matcher(url);
        if (!m.find()) {
            return url;
        }
        return m.group(1) + System.getProperty(LOCAL_HOST_PROPERTY, "127.0.0.1") + url.substring(m.end());
    }

    private static class CommonApi implements ICommonApi {
        @Override
        public void call(final String url, final ICommonApiCallback callback, final IApiHeader header) {
            WORKER.execute(new Runnable() {
                @Override
                public void run() {
                    // The callback therefore runs on a pool thread, not on the thread that called
                    // call.
                    callSync(url, callback, header);
                }
            });
        }

        @Override
        public void callSync(String url, ICommonApiCallback callback, IApiHeader header) {
            String body;
            // Every failure lands here: a malformed URL, an I/O error or timeout, and the
            // ApiException for a non-2xx status. onSuccess is called outside the try, so an
            // exception thrown by the callback is not sent to onException.
            try {
                body = fetch(localize(url), header);
            } catch (Exception e) {
                callback.onException(e);
                return;
            }
            callback.onSuccess(body);
        }

        private String fetch(String url, IApiHeader header) throws IOException, ApiException {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // Timeouts in milliseconds: 5 s to connect, 10 s between reads.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(10000);
            // A null header object or a null map means no extra headers.
            Map<String, String> headers = header == null ? null : header.getHeaders();
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    conn.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            try {
                int status = conn.getResponseCode();
                // Integer division keeps the hundreds digit: 204 gives 2 and its body is read,
                // while 304 gives 3 and throws.
                if (status / 100 != 2) {
                    throw new ApiException("HTTP " + status, null, String.valueOf(status), url);
                }
                InputStream in = conn.getInputStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                // Reading stops once read returns 0 or -1.
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                in.close();
                return out.toString("UTF-8");
            } finally {
                // Runs on success and on every exception, including the status exception.
                conn.disconnect();
            }
        }
    }
}
