/*
 * Checks PPSPushService's two-stage reminder in Robolectric. The last start time is stored as 5 s
 * ago, and the two gaps are set around that age. Each stage then makes isLongTimeNoStartPPS return
 * true once, and false on the following call. Finally addNotificaction posts notification 1 with a
 * fixed ticker text and auto-cancel.
 */
package tv.pps.bi.pps.localpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.pps.bi.utils.SharedPreferencesHelper;

/** The local reminders: two stages counted from the last start, each raised once, then shown. */
@RunWith(RobolectricTestRunner.class)
public class PPSPushServiceTest {
    @Test
    public void remindersFireOnceEachAfterTheirGapsAndShow() {
        Application app = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        // A start 5000 ms ago gives an age that falls between the gaps set below.
        SharedPreferencesHelper.getInstance(app).putLongValue("PPS_LAST_START_TIME", now - 5000);
        PPSPushService.setAlert(app, "PPS_LOCAL_PUSH_ALERT1", false);
        // Both stage flags start false, so neither stage counts as already raised. The true/false
        // pairs below depend on this.
        PPSPushService.setAlert(app, "PPS_LOCAL_PUSH_ALERT2", false);
        // no gap stored: the default of days applies
        SharedPreferencesHelper.getInstance(app).putLongValue("PPS_LOCAL_PUSH_GAP1", 0);
        SharedPreferencesHelper.getInstance(app).putLongValue("PPS_LOCAL_PUSH_GAP2", 0);
        // With the default gap of days, 5 s since the last start is not long enough.
        assertFalse(PPSPushService.isLongTimeNoStartPPS(app));

        PPSPushService.setTimeGapForPPS(app, 1000);
        // The 5 s age passes stage one's 1 s gap but not stage two's 60 s gap.
        PPSPushService.setSecTimeGapForPPS(app, 60000);
        assertTrue(PPSPushService.isLongTimeNoStartPPS(app));
        // Stage one is already raised and stage two is not yet due, so this call returns false.
        assertFalse(PPSPushService.isLongTimeNoStartPPS(app));
        // At 2 s, the second gap is now below the 5 s age, so stage two becomes due.
        PPSPushService.setSecTimeGapForPPS(app, 2000);
        assertTrue(PPSPushService.isLongTimeNoStartPPS(app));
        // With both stages raised, the check returns false.
        assertFalse(PPSPushService.isLongTimeNoStartPPS(app));

        PPSPushService.addNotificaction(app);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("一大波大片好片新片来袭，来看看嘛", n.tickerText);
        // FLAG_AUTO_CANCEL makes Android remove the notification when the user taps it.
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }
}
