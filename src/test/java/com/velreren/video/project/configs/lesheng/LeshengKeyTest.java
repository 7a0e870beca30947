package com.velreren.video.project.configs.lesheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.velreren.video.project.Project;
import com.velreren.video.project.configs.VariantTestRunner;
import com.velreren.video.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * On the lesheng device the remote's Y key is its menu key: the screens hand every key to the
 * device config first, which takes Y for MENU. An own sandbox keeps the variant's startup state from
 * the other tests.
 */
@RunWith(VariantTestRunner.class)
@VariantTestRunner.Variants("lesheng")
public class LeshengKeyTest {

	@Test
	public void theYKeyIsTakenForTheMenu() {
		assertEquals(DeviceAppConfig.class, Project.get().getConfig().getClass());
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

		assertTrue(home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_Y)));
		assertTrue(home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_Y)));
	}
}
