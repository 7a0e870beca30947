package com.velreren.video.project.configs.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.velreren.video.TestViews;
import com.velreren.video.project.Project;
import com.velreren.video.project.configs.VariantTestRunner;
import com.velreren.video.project.configs.huawei.widget.TagListView;
import com.velreren.video.ui.albumlist3.UnifiedIntents;
import com.velreren.video.ui.albumlist3.albumpage.OfflineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.time.Duration;

/**
 * On the Huawei device the screens take the Huawei look and widgets: the offline list's menu is the
 * Huawei tag list. An own sandbox keeps the variant's startup state from the other tests.
 */
@RunWith(VariantTestRunner.class)
@VariantTestRunner.Variants("huawei")
public class HuaweiUiTest {

	@Test
	public void theOfflineListTakesTheHuaweiMenu() throws Exception {
		assertEquals(DeviceAppConfig.class, Project.get().getConfig().getClass());
		assertTrue(Project.get().getConfig().isHuaweiUI());
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		// What the personal tab's offline tile does.
		UnifiedIntents.startOfflineActivity(home);
		Activity offline = Robolectric.buildActivity(OfflineActivity.class,
				Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
		View root = offline.getWindow().getDecorView();
		for (int i = 0; i < 50 && TestViews.ofType(root, TagListView.class) == null; i++) {
			Thread.sleep(20);
			Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertNotNull(TestViews.ofType(root, TagListView.class));
	}
}
