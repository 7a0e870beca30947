/*
 * Serves a 300001-byte random body from an HTTP server on a free local port and lets a
 * DownloadTask fetch it. The file on disk is then compared byte for byte. The handler answers a
 * Range request with 206 and just the asked slice, so a task that fetches the file in parts gets
 * each part. The test waits on a latch that only onComplete counts down.
 */
package com.telledex.downloadmanager.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.telledex.downloadmanager.data.DownloadParam;
import com.telledex.downloadmanager.data.DownloadProgressRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** A download task fetches a file from a server on this machine, in parts, to disk. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadTaskTest {

    @Test
    public void downloadCompletesToDisk() throws Exception {
        // The size is odd, so halving it leaves one part a byte longer; the fixed seed gives the
        // same bytes on every run.
        final byte[] body = new byte[300001];
        new Random(7).nextBytes(body);
        // Port 0 lets the system pick a free port, read back through getAddress when the URI is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                int from = 0, to = body.length - 1, code = 200;
                String range = exchange.getRequestHeaders().getFirst("Range");
                if (range != null) {
                    // Parses only the form bytes=from-to with both ends given; for bytes=100-199
                    // it sends 100 bytes, indexes 100 to 199, as to is inclusive.
                    String[] r = range.substring("bytes=".length()).split("-");
                    from = Integer.parseInt(r[0]);
                    to = Integer.parseInt(r[1]);
                    code = 206;
                }
                exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
                // The declared length, to - from + 1, matches the slice written below; a
                // whole-file answer declares 300001.
                exchange.sendResponseHeaders(code, to - from + 1);
                OutputStream out = exchange.getResponseBody();
                out.write(Arrays.copyOfRange(body, from, to + 1));
                out.close();
            }
        });
        server.start();
        try {
            File dest = new File(RuntimeEnvironment.getApplication().getFilesDir(), "download/app.apk");
            DownloadParam param = new DownloadParam();
            param.setId(1);
            param.setUri("http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk");
            param.setDestination(dest.getPath());
            final CountDownLatch done = new CountDownLatch(1);
            DownloadTask task = new DownloadTask(param, new DownloadTask.IDownloadTaskListener() {
                public void onStarted(int id) {
                }

                public void onStopped(int id) {
                }

                public void onComplete(int id) {
                    done.countDown();
                }

                public void onError(int id, int errorcode, String errorreason) {
                }

                public void onProgress(int id, int progress) {
                }

                public void onSaveProgress(DownloadProgressRecord dpr) {
                }
            });
            task.startDownload();
            // Twenty seconds bounds the wait, so a task that never completes fails here instead of
            // hanging the run.
            assertTrue(done.await(20, TimeUnit.SECONDS));
            assertTrue(task.isComplete());
            assertArrayEquals(body, Files.readAllBytes(dest.toPath()));
            task.close();
        } finally {
            // Stops the server even when an assertion fails, giving open exchanges no delay.
            server.stop(0);
        }
    }
}
