package com.velreren.video.ui.subject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.velreren.video.R;
import com.velreren.video.ui.subject.activity.HorizontalSubjectAlbumActivity;
import com.velreren.video.ui.subject.activity.VerticalSubjectAlbumActivity;
import com.velreren.video.widget.view.DrawingOrderListView;
import com.velreren.video.utils.IntentUtils;
import com.velreren.video.widget.view.GridViewPager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A subject page lists the albums of its channel from the catalog. */
@RunWith(RobolectricTestRunner.class)
public class SubjectAlbumActivityTest {

    @Test
    public void listsSubjectAlbums() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtils.startSubjectAlbumActivity(app, "2", 2, null, "TV series");
        Activity activity = Robolectric.buildActivity(VerticalSubjectAlbumActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        GridViewPager<?> pager = (GridViewPager<?>) activity.findViewById(R.id.qiyi_subject_album_menu_pager);
        for (int i = 0; i < 150 && pager.getDataSourceList().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(3, pager.getDataSourceList().size());
    }

    @Test
    public void theHorizontalKindListsSubjectAlbumsToo() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtils.startSubjectAlbumActivity(app, "2", 1, null, "TV series");
        Activity activity = Robolectric.buildActivity(HorizontalSubjectAlbumActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        DrawingOrderListView<?> list = (DrawingOrderListView<?>) activity.findViewById(R.id.qiyi_subject_album_listview);
        for (int i = 0; i < 150 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(3, list.getAdapter().getCount());
    }
}
