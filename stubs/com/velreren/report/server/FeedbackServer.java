// Stand-in for the maker's feedback server: a small HTTP server on this machine that receives feedback and log uploads.
package com.velreren.report.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for the maker's feedback server, on this machine: the ticket page (p.html) hands out
 * numbered tickets, the echo (v.ts, v.f4v) tells the client its address and the time, and the
 * submit page (s.html) keeps each (gzipped) report and answers with its id. Point the app at it
 * with the system property "feedback.server" (its base URL, see FeedbackConfig).
 */
public class FeedbackServer {
    private final HttpServer mServer;
    private final List<String> mReports = new ArrayList<String>();
    private int mTickets;
    private static FeedbackServer sShared;

    /**
     * The one server of this process, named by the setting "feedback.server": FeedbackConfig reads the
     * setting once, so every sender of the process reaches this server.
     */
    public static synchronized FeedbackServer shared() throws IOException {
        if (sShared == null) {
            sShared = new FeedbackServer();
            System.setProperty("feedback.server", sShared.getBaseUrl());
        }
        return sShared;
    }

    public FeedbackServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/f/b/p.html", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String ticket;
                synchronized (FeedbackServer.this) {
                    ticket = "T" + (++mTickets);
                }
                answer(exchange, ticket);
            }
        });
        mServer.createContext("/f/b/s.html", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                InputStream in = exchange.getRequestBody();
                if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
                    in = new GZIPInputStream(in);
                }
                String body = new String(readAll(in), "UTF-8");
                int id;
                synchronized (FeedbackServer.this) {
                    mReports.add(body);
                    id = mReports.size();
                }
                answer(exchange, "{\"code\":\"A00000\",\"data\":\"success\",\"id\":\"" + id + "\"}");
            }
        });
        HttpHandler echo = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String ip = exchange.getRemoteAddress().getAddress().getHostAddress();
                String data = "{\"t\":\"" + ip + "\",\"l\":\"" + ip + "\",\"z\":\"" + ip + "\",\"time\":\""
                        + System.currentTimeMillis() / 1000 + "\",\"v\":\"1\"}";
                answer(exchange, exchange.getRequestURI().getPath().endsWith(".f4v") ? data
                        : "echo={\"code\":\"A00000\",\"data\":" + data + "}");
            }
        };
        mServer.createContext("/v.ts", echo);
        mServer.createContext("/v.f4v", echo);
        mServer.start();
    }

    /** The base URL to give as "feedback.server". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    /** The reports received so far (their JSON bodies). */
    public synchronized List<String> getReports() {
        return new ArrayList<String>(mReports);
    }

    public void stop() {
        mServer.stop(0);
    }

    private static void answer(HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes("UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
