/*
 * Drives two demo screens of the download manager by clicking their buttons, then checks what
 * lands in the download data. Pressing add twice must list two rows, not four, and the first row
 * must show waited. Pressing insert must store record 1. It is read back both as a DownloadParam
 * and from the database, with its five linked multi-infos. A second button must leave no param for
 * id 30.
 */
package com.telledex.downloadmanager.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.telledex.downloadmanager.R;
import com.telledex.downloadmanager.data.DownloadData;
import com.telledex.downloadmanager.data.DownloadParam;
import com.telledex.downloadmanager.data.DownloadRecord;
import com.telledex.downloadmanager.data.IDownloadData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The download manager's demo screens open and store what their buttons add. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DemoActivityTest {

    @Test
    public void addButtonListsTheTwoDownloadsOnce() {
        ActivityController<DownloadTestActivity> controller = Robolectric.buildActivity(DownloadTestActivity.class).setup();
        DownloadTestActivity activity = controller.get();
        View add = activity.findViewById(R.id.test_download_add);
        add.performClick();
        // A second press finds both uris already enqueued.
        add.performClick();
        // Idles the main looper so posted list updates run before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = (ListView) activity.findViewById(R.id.test_download_list);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("waited", ((TextView) row.findViewById(R.id.download_item_status)).getText().toString());
        controller.destroy();
    }

    @Test
    public void insertButtonStoresRecordOne() {
        Application app = RuntimeEnvironment.getApplication();
        TestActivity_tianxing activity = Robolectric.buildActivity(TestActivity_tianxing.class).setup().get();
        activity.findViewById(R.id.insert).performClick();

        IDownloadData data = DownloadData.getInstance(app);
        try {
            DownloadParam param = data.getDownloadParm(1);
            assertEquals("chengetitle9", param.getTitle());
            assertEquals(222222222L, param.getDownloadSize());
            // The third argument asks for an eager load, so the record's associated multi-info
            // rows are read along with it.
            assertEquals(5, DataSupport.find(DownloadRecord.class, 1, true).getMultiInfos().size());
            activity.findViewById(R.id.testdownloaddatenew).performClick();
            assertNull(data.getDownloadParm(30));
        } finally {
            // Releases the store even when a check fails.
            data.release();
        }
    }
}
