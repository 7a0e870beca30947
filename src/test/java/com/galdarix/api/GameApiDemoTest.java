/*
 * Starts a local game server once for the class and points the game API at it through a system
 * property. The test then opens the demo activity and checks what the server was asked. The
 * activity should ask for an app key first. It should then ask for the advertisement list, passing
 * a real key.
 */
package com.galdarix.api;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.galdarix.api.game.HaierFactory;
import com.galdarix.server.GameServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game-API demo opens and gets an app key, then the store's apps, from the vendor server's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameApiDemoTest {
    private static GameServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new GameServer();
        server.addGame("Snake", "com.example.snake", "http://127.0.0.1/pic/snake.png");
        // Set before any test opens the activity, so the API's requests go to this server.
        System.setProperty(HaierFactory.SERVER_PROPERTY, server.getBaseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(HaierFactory.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void demoActivityOpensAndUsesTheGameApi() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        String asked = null;
        // Polls up to 100 times at 100 ms, about ten seconds, because the requests may arrive
        // after setup returns.
        for (int i = 0; i < 100 && asked == null; i++) {
            for (String request : server.getRequests()) {
                if (request.contains("/client.tvvendor.example:8080/ckapi/api/home/advertisement")) {
                    asked = request;
                }
            }
            Thread.sleep(100);
        }
        // Passes only when the advertisement request was seen and its appkey is not the literal
        // null, which shows the key fetch finished first.
        assertTrue(String.valueOf(server.getRequests()), asked != null && !asked.endsWith("appkey=null"));
        assertTrue(server.getRequests().get(0).contains("/recommend.tvvendor.example/getAppKey"));
    }
}
