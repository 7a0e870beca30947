/*
 * Checks that a voice reply broadcast naming an album on the open list starts that album's detail
 * screen. The project property is set once before the class and cleared after it, so every test
 * here runs with it. The test opens the list through UnifiedIntents and waits for the grid to lay
 * out its second cell. It then broadcasts that cell's album name as the reply text and compares
 * the qpId carried by the started intent.
 */
package com.velreren.video.project.configs.tcl.tvplus4k.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.albumlist3.view.VerticalGridView;
import com.velreren.video.project.Project;
import com.velreren.video.ui.albumlist3.UnifiedIntents;
import com.velreren.video.ui.albumlist3.albumpage.HorizontalActivity;
import com.velreren.video.ui.albumlist3.model.ChannelAlbumInfo;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * On the TCL 4K variant the voice assistant's reply broadcast names an album of the list in front,
 * and its detail page opens. An own sandbox keeps the variant from the other tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.velreren.video.project.configs.tcl.tvplus4k.voice.MSCVoiceTest")
public class MSCVoiceTest {

	/**
	 * Runs once before any test of the class, so the activities built below read this project
	 * value when they start.
	 */
	@BeforeClass
	public static void tcl4k() {
		System.setProperty(Project.PROPERTY_PROJECT, "tcl.mt55");
	}

	/**
	 * Clears the property after the last test, so later classes run with no project set.
	 */
	@AfterClass
	public static void plainDevice() {
		System.clearProperty(Project.PROPERTY_PROJECT);
	}

	@Test
	public void spokenAlbumNameOpensItsDetail() throws Exception {
		Activity app = Robolectric.buildActivity(Activity.class).setup().get();
		UnifiedIntents.startAlbumlistActivity(app, "TV series", "2");
		Activity list = Robolectric.buildActivity(HorizontalActivity.class,
				shadowOf(app).getNextStartedActivity()).setup().get();
		VerticalGridView grid = (VerticalGridView) list.findViewById(R.id.vertical_gridview_layout);
		// Polls at most 150 rounds until the second cell exists. Each round is a 20 ms real sleep
		// plus 100 ms of main-looper time, so the wait is about 3 s of wall time and 15 s of
		// looper time.
		for (int i = 0; i < 150 && grid.getViewByPos(1) == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		// Item 1 is the album whose name the reply carries below.
		Album second = ((ChannelAlbumInfo) grid.getAdapter().getItem(1)).albumInfo;

		// The reply is the xiri action with kind 1, and its scene result is a JSON string whose
		// text field holds the album name.
		Intent reply = new Intent("com.velreren.video.xiri").putExtra("kind", 1)
				.putExtra("sceneresult", new JSONObject().put("text", second.name).toString());
		list.sendBroadcast(reply);
		// Runs the receiver's work queued on the main looper before the started activities are
		// read.
		shadowOf(Looper.getMainLooper()).idle();

		Intent opened = shadowOf(list).getNextStartedActivity();
		assertNotNull(opened);
		// Matching qpId shows that the opened detail belongs to the named album.
		assertEquals(second.qpId, ((Album) opened.getSerializableExtra("albumInfo")).qpId);
	}
}
