// Stand-in for the TV maker's game and app-store server: a small HTTP server on this machine that answers the game API client.
package com.galdarix.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the TV maker's game and app-store servers, on this machine. It answers at
 * "/<host>/<path>" (the client keeps the real host in the path, see HaierFactory.localize):
 * getAppKey gives a device (its "mac" header) its key; getPosterGameInfo and advertisement list
 * the games added with addGame, for a known key; pushTvLog keeps the logged views it is sent.
 */
public class GameServer {
    private final HttpServer mServer;
    private final List<String[]> mGames = new ArrayList<String[]>();
    private final List<String> mKeys = new ArrayList<String>();
    private final List<String> mRequests = new ArrayList<String>();
    private final List<String> mLogs = new ArrayList<String>();

    public GameServer() throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    answer(exchange, route(exchange));
                } catch (Exception e) {
                    answer(exchange, "{\"status\":\"500\"}");
                }
            }
        });
        mServer.start();
    }

    /** The base URL to give as "galdarix.server". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";
    }

    public synchronized void addGame(String title, String pkg, String picture) {
        mGames.add(new String[] { title, pkg, picture });
    }

    /** The paths asked so far, with the key each request came with. */
    public synchronized List<String> getRequests() {
        return new ArrayList<String>(mRequests);
    }

    public synchronized List<String> getLogs() {
        return new ArrayList<String>(mLogs);
    }

    public void stop() {
        mServer.stop(0);
    }

    private synchronized String route(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        String key = exchange.getRequestHeaders().getFirst("appkey");
        mRequests.add(path + " appkey=" + key);
        JSONObject result = new JSONObject();
        if (path.endsWith("/getAppKey")) {
            String mac = exchange.getRequestHeaders().getFirst("mac");
            String issued = md5(String.valueOf(mac));
            mKeys.add(issued);
            return result.put("status", "0").put("appkey", issued).toString();
        }
        if (!mKeys.contains(key)) {
            return result.put("status", "401").toString();
        }
        if (path.endsWith("/getPosterGameInfo")) {
            JSONArray list = new JSONArray();
            for (String[] game : mGames) {
                list.put(new JSONObject().put("title", game[0]).put("pkg", game[1]).put("picurl", game[2]));
            }
            return result.put("status", "0").put("placardlist", list).toString();
        }
        if (path.endsWith("/pushTvLog")) {
            mLogs.add(String.valueOf(exchange.getRequestHeaders().getFirst("tvlog")));
            return result.put("status", "0").toString();
        }
        if (path.endsWith("/ckapi/api/home/advertisement")) {
            JSONArray list = new JSONArray();
            for (String[] game : mGames) {
                list.put(new JSONObject().put("pkg", game[1]).put("picturePath", game[2]));
            }
            return result.put("status", "0").put("advertisements", list).toString();
        }
        return result.put("status", "404").toString();
    }

    private static String md5(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static void answer(HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes("UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
