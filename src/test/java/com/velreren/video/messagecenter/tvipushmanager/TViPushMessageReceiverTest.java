/*
 * Checks that the push receiver forwards a pushed message for a known app key to the message
 * center and drops one for an unknown key. Two push broadcasts are sent on the Robolectric
 * application, and the main looper is run so receivers handle them. The recorded broadcasts are
 * then searched for the message-center action and the extras it must carry.
 */
package com.velreren.video.messagecenter.tvipushmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.iqiyi.sdk.android.pushservice.PushConstants;
import com.velreren.video.messagecenter.center.config.enumeration.DataType;
import com.velreren.video.messagecenter.center.config.enumeration.Platform;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A pushed message of a known app is handed on to the message center as a broadcast; others are dropped. */
@RunWith(RobolectricTestRunner.class)
public class TViPushMessageReceiverTest {

    /**
     * Builds a push broadcast as the push service sends it: the app id extra decides whether the
     * message is forwarded, and the message extra holds the JSON payload.
     */
    private static Intent push(int appKey, String message) {
        Intent intent = new Intent(PushConstants.ACTION_MESSAGE);
        intent.putExtra(PushConstants.EXTRA_APP_ID, appKey);
        intent.putExtra(PushConstants.EXTRA_PUSH_MESSAGE, message);
        return intent;
    }

    @Test
    public void pushedMessageReachesTheMessageCenter() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push(1012, "{\"title\":\"New episode\"}"));
        // This push, under app key 7, must not be forwarded; the count of forwarded intents below
        // checks it.
        app.sendBroadcast(push(7, "{\"title\":\"other app\"}"));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        int forwarded = 0;
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        for (Intent intent : sent) {
            if ("com.velreren.video.message".equals(intent.getAction())) {
                forwarded++;
                assertEquals(app.getPackageName(), intent.getPackage());
                assertEquals("{\"title\":\"New episode\"}", intent.getStringExtra("message"));
                assertEquals(Platform.ITV.getValue(), intent.getIntExtra("platform", -1));
                assertEquals(DataType.DEFAULT.getValue(), intent.getIntExtra("datatype", -1));
            }
        }
        assertEquals(1, forwarded);
        // The two pushes plus the one forwarded broadcast make at least three recorded intents.
        assertTrue(sent.size() >= 3);
    }
}
