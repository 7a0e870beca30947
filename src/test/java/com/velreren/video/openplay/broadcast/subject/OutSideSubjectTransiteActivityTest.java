package com.velreren.video.openplay.broadcast.subject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.velreren.video.ui.subject.activity.VerticalSubjectAlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An outside app names a subject channel, by extra or by a ?chnId= URI, and its albums open. */
@RunWith(RobolectricTestRunner.class)
public class OutSideSubjectTransiteActivityTest {

    private static Intent open(Intent outside) {
        Activity transit = Robolectric.buildActivity(OutSideSubjectTransiteActivity.class, outside).setup().get();
        assertTrue(transit.isFinishing());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void namedSubjectOpensItsAlbums() {
        Intent started = open(new Intent().putExtra("CHANNEL_ID_KEY", "1000002"));
        assertEquals(VerticalSubjectAlbumActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1000002", started.getStringExtra("CHANNEL_ID_KEY"));
        assertEquals("Journeys", started.getStringExtra("SUBJECT_FROM_KEY"));

        started = open(new Intent(Intent.ACTION_VIEW, Uri.parse("velreren://subject/open?chnId=1000003")));
        assertEquals("1000003", started.getStringExtra("CHANNEL_ID_KEY"));
    }
}
