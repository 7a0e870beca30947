/*
 * Checks the subject review page against the home data the app's startup produces. It builds a
 * bare activity so startup runs, then polls until HomeDataManager holds at least three home
 * resource ids. Only then does it open QSubjectReviewActivity and poll until the page's loading
 * bar stops being visible. Finally it checks that the grid is visible, the feedback panel is gone,
 * and the adapter holds two subjects.
 */
package com.velreren.video.ui.albumlist3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.ui.albumlist3.albumpage.QSubjectReviewActivity;
import com.velreren.video.ui.home.controller.HomeDataManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The subject review page lists the subjects (collections) of the home's third resource group. */
@RunWith(RobolectricTestRunner.class)
public class QSubjectReviewActivityTest {

    /**
     * Both steps are needed because the work crosses threads. The real sleep lets background
     * threads move on, and idleFor advances the main looper's clock by 100 ms so the callbacks
     * they post get run.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void listsTheHomeSubjects() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        // The startup's device check hands out the home's resource groups.
        for (int i = 0; i < 150 && HomeDataManager.getInstance().getHomeResIds().size() < 3; i++) {
            idle();
        }
        Activity activity = Robolectric.buildActivity(QSubjectReviewActivity.class,
                new Intent(app, QSubjectReviewActivity.class)).setup().get();
        // This waits for at most 150 rounds, about 3 s of real sleep and 15 s of looper time. If
        // the bar never hides, the assertions below fail instead of hanging the run.
        for (int i = 0; i < 150 && activity.findViewById(R.id.qsubject_loading_bar).getVisibility() == View.VISIBLE; i++) {
            idle();
        }
        VerticalGridView grid = (VerticalGridView) activity.findViewById(R.id.qsubject_grid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.qsubject_feedback_panel).getVisibility());
        assertEquals(2, grid.getAdapter().getCount());
    }
}
