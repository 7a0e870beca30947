/*
 * Builds QFeedBackActivity directly. One test clicks tile 8 of the TileView that is the first
 * child of the feedback container and expects HelpActivity to start. The other installs a
 * DynamicResult with a head picture but no QR image and checks that the footer QR ImageView still
 * gets a drawable.
 */
package com.velreren.video.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.velreren.video.R;
import com.velreren.video.startup.DynamicResult;
import com.velreren.video.startup.DynamicResultManager;
import com.velreren.video.ui.HelpActivity;
import com.velreren.video.ui.QFeedBackActivity;
import com.velreren.video.widget.metro.TileView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The feedback page (opened from the person and settings tabs): its footer tile opens the help
 * screen. (Its other tiles send through FeedbackSender, whose server address is fixed once a run;
 * ReportTest covers sending.)
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackPageTest {

    @Test
    public void theFooterTileOpensTheHelpScreen() {
        QFeedBackActivity activity = Robolectric.buildActivity(QFeedBackActivity.class).setup().get();
        TileView tiles = (TileView) ((ViewGroup) activity.findViewById(R.id.feed_back_container)).getChildAt(0);
        // Tile 8 is the footer tile, and its click must start HelpActivity by explicit component.
        tiles.getChildByIndex(8).performClick();
        assertEquals(HelpActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withAHeadPictureButNoQrCodeTheFooterShowsTheQrPlaceholder() {
        DynamicResult settings = new DynamicResult();
        settings.addImagePath(DynamicResult.TAG_DYNAMICQ_HEADURL, "head.png");
        // DynamicResultManager is a singleton, so these settings would reach later tests. The
        // finally block resets it to null even when the assertion fails.
        DynamicResultManager.getInstance().setDynamicResult(settings);
        try {
            QFeedBackActivity activity = Robolectric.buildActivity(QFeedBackActivity.class).setup().get();
            // Only a head picture was registered, so the footer's drawable must come from the page
            // itself.
            assertNotNull(((ImageView) activity.findViewById(R.id.feedback_footer_qr)).getDrawable());
        } finally {
            DynamicResultManager.getInstance().setDynamicResult(null);
        }
    }
}
