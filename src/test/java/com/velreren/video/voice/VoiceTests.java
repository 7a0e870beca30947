package com.velreren.video.voice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.velreren.tv.voice.VoiceEventFactory;
import com.velreren.tv.voice.service.VoiceManager;

/** What the voice tests share: words spoken to the voice service, and the screen they start. */
final class VoiceTests {

    private VoiceTests() {
    }

    /** The built-in commands register on their own thread, so the first words may come early. */
    static Intent say(Activity front, String words) throws InterruptedException {
        boolean handled = false;
        for (int i = 0; i < 100 && !handled; i++) {
            handled = VoiceManager.instance().dispatchVoiceEvent(VoiceEventFactory.createKeywordsEvent(words));
            Thread.sleep(handled ? 0 : 50);
        }
        assertTrue(handled);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(front).getNextStartedActivity();
    }
}
