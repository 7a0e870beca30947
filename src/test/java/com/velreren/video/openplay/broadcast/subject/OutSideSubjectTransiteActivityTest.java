/*
 * Starts the transit activity that an outside app opens with a subject channel id and checks the
 * activity it hands on to. The open helper builds the activity, waits for it to finish and returns
 * the next activity started on the application. The second test drives OpenPlaySubjectHelper
 * directly to see on which thread the channel comes back.
 */
package com.velreren.video.openplay.broadcast.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.velreren.tvapi.tv2.model.Channel;
import com.velreren.video.ui.subject.activity.VerticalSubjectAlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** An outside app names a subject channel, by extra or by a ?chnId= URI, and its albums open. */
@RunWith(RobolectricTestRunner.class)
public class OutSideSubjectTransiteActivityTest {

    private static Intent open(Intent outside) throws InterruptedException {
        Activity transit = Robolectric.buildActivity(OutSideSubjectTransiteActivity.class, outside).setup().get();
        // a subject not cached yet opens when the server answers, off the main thread
        for (int i = 0; i < 250 && !transit.isFinishing(); i++) {
            Thread.sleep(20);
        }
        // The wait lasts up to 250 sleeps of 20 ms, five seconds; the transit activity must have
        // finished once it has handed on.
        assertTrue(transit.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void namedSubjectOpensItsAlbums() throws InterruptedException {
        Intent started = open(new Intent().putExtra("CHANNEL_ID_KEY", "1000002"));
        assertEquals(VerticalSubjectAlbumActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1000002", started.getStringExtra("CHANNEL_ID_KEY"));
        assertEquals("Journeys", started.getStringExtra("SUBJECT_FROM_KEY"));

        // The same id can come in the URI's chnId query parameter instead of the extra; the
        // started intent carries it in the same extra.
        started = open(new Intent(Intent.ACTION_VIEW, Uri.parse("velreren://subject/open?chnId=1000003")));
        assertEquals("1000003", started.getStringExtra("CHANNEL_ID_KEY"));
    }

    @Test
    @Config(instrumentedPackages = "com.velreren.video.openplay.broadcast.subject.OutSideSubjectTransiteActivityTest.uncached")
    public void anUncachedSubjectIsAskedForOffTheMainThread() throws InterruptedException {
        final BlockingQueue<Boolean> onMainThread = new ArrayBlockingQueue<Boolean>(1);
        // An anonymous helper subclass records whether onChannelReady runs on the main looper;
        // loadSubject is called from the test thread.
        new OpenPlaySubjectHelper(RuntimeEnvironment.getApplication()) {
            @Override
            public void onChannelReady(Channel channel) {
                onMainThread.add(Looper.myLooper() == Looper.getMainLooper());
            }
        }.loadSubject("1000002");
        // poll gives null after five seconds if the callback never came, which also fails the
        // check; FALSE means the answer came off the main thread.
        assertEquals(Boolean.FALSE, onMainThread.poll(5, TimeUnit.SECONDS));
    }
}
