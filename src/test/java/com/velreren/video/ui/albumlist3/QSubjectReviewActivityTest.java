package com.velreren.video.ui.albumlist3;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velreren.video.R;
import com.velreren.video.ui.albumlist3.albumpage.QSubjectReviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The subject review page opens; with no home resource groups to ask for it shows its error view. */
@RunWith(RobolectricTestRunner.class)
public class QSubjectReviewActivityTest {

    @Test
    public void opensAndShowsErrorWithoutHomeGroups() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        Activity activity = Robolectric.buildActivity(QSubjectReviewActivity.class,
                new Intent(app, QSubjectReviewActivity.class)).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.qsubject_feedback_panel).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.qsubject_grid).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.qsubject_loading_bar).getVisibility());
    }
}
