/*
 * Checks that remote-control broadcasts from another app reach the voice listener of the screen in
 * front. OpenPlayController is installed as VoiceController's register listener before the screen
 * registers its listener. Each broadcast is sent with the package-prefixed action and followed by
 * a main-looper run. The listener records what it got in done, which is compared as one string.
 */
package com.velreren.video.openplay.broadcast.playcontroll;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.velreren.video.multiscreen.IVoiceListener;
import com.velreren.video.multiscreen.model.KeyValue;
import com.velreren.video.multiscreen.utils.VoiceKind;
import com.velreren.video.multiscreen.voice.VoiceController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;

/** Another app drives the screen in front by <package>.action.PLAYER_REMOTE_CONTROL broadcasts. */
@RunWith(RobolectricTestRunner.class)
public class OpenPlayControllerTest {
    /**
     * What the player listener saw, in order: the pause runnable adds "paused", and messages add
     * their kind and text.
     */
    private final List<String> done = new ArrayList<String>();
    private Activity screen;

    /** A playing screen: "暂停" pauses it; seeks come as messages. */
    private final IVoiceListener player = new IVoiceListener() {
        @Override
        public void onGetSceneData(BlockingQueue<KeyValue> queue) {
            KeyValue keys = new KeyValue();
            keys.addExactMatch("暂停", new Runnable() {
                @Override
                public void run() {
                    done.add("paused");
                }
            });
            queue.offer(keys);
        }

        @Override
        public void onMessage(VoiceKind kind, String text) {
            done.add(kind + " " + text);
        }
    };

    @After
    public void leave() {
        // Unregisters the screen and clears the static register listener, so later tests start
        // without either.
        VoiceController.unregister(screen);
        VoiceController.setRegisterListener(null);
    }

    private void send(Intent intent) {
        intent.setAction(screen.getPackageName() + ".action.PLAYER_REMOTE_CONTROL");
        screen.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pauseAndSeekBroadcastsReachThePlayer() {
        VoiceController.setRegisterListener(new OpenPlayController());
        screen = Robolectric.buildActivity(Activity.class).setup().get();
        VoiceController.register(screen, player, null);

        send(new Intent().putExtra("PLAYER_CONTROL", 1002));
        send(new Intent().putExtra("PLAYER_CONTROL", 1006).putExtra("PLAYER_TIME", 30));
        // Command 1002 is expected to run the pause key. Command 1006 with PLAYER_TIME 30 is
        // expected to give a backward seek message whose text is 30000, that is 30 times 1000.
        assertEquals("[paused, SEEK_OFFSET_RW 30000]", done.toString());
    }
}
