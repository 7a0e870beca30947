/*
 * Builds real episode rows through LandVideoAdapter and a portrait cover through
 * PortraitVideoAdapter inside a Robolectric activity, then reads the bound views back. The private
 * helper makes each VideoItem from a bare Album, so each test sets exactly the fields that the row
 * text and the playing mark depend on.
 */
package com.velreren.video.player.ui.layout.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velreren.imageprovider.base.ImageRequest;
import com.velreren.tv.client.plugin.player.AssociativeData.AssociativeType;
import com.velreren.tvapi.tv2.model.Album;
import com.velreren.video.R;
import com.velreren.video.player.lib.data.VideoItem;
import com.velreren.video.player.ui.widget.GalleryPagerItemPort;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/** The menu's episode rows: each item's info line, the playing mark and when a loaded cover shows. */
@RunWith(RobolectricTestRunner.class)
public class LandVideoAdapterTest {
    /**
     * Any positive tvsets makes the item a series, with isSeries and type set to 1 and otherwise
     * 0, so a film row gets its length text and a series row its episode text. The name repeats
     * tvQid, the same id that setCurrentVrsTvId is later given.
     */
    private static VideoItem item(String tvQid, int chnId, String len, int tvsets, int tvCount) {
        Album a = new Album();
        a.qpId = "a";
        a.tvQid = tvQid;
        a.chnId = chnId;
        a.name = tvQid;
        a.len = len;
        a.isSeries = tvsets > 0 ? 1 : 0;
        a.type = tvsets > 0 ? 1 : 0;
        a.tvsets = tvsets;
        a.tvCount = tvCount;
        return new VideoItem(null, a, AssociativeType.EPISODE);
    }

    @Test
    public void itemsShowLengthOrEpisodesAndMarkThePlayingOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LandVideoAdapter adapter = new LandVideoAdapter(activity);
        adapter.notifyDataSetChanged(Arrays.asList(item("film", 1, "3725", 0, 0), item("doc", 3, null, 40, 20)), 0,
                new ViewPager(activity));
        adapter.setCurrentVrsTvId("doc");
        FrameLayout parent = new FrameLayout(activity);

        View film = adapter.getView(0, null, parent);
        View doc = adapter.getView(1, null, parent);
        // 3725 seconds splits into 1 h, 2 min and 5 s, hence 01:02:05, with the hour padded to two
        // digits even below ten.
        assertEquals("01:02:05", ((TextView) film.findViewById(R.id.item_gallery_land_endian)).getText().toString());
        // The series row shows tvCount (20), not tvsets (40), and its len is null, so no duration
        // is formatted for it.
        assertEquals("更新至第20集", ((TextView) doc.findViewById(R.id.item_gallery_land_endian)).getText().toString());
        // Only the row whose tvQid equals the id passed to setCurrentVrsTvId shows the animated
        // view; the film row has it gone.
        assertEquals(View.GONE, film.findViewById(R.id.gallery_item_gif).getVisibility());
        assertEquals(View.VISIBLE, doc.findViewById(R.id.gallery_item_gif).getVisibility());
    }

    /**
     * Each load gets only 50 ms of main-looper time before the check, so a display delay that grew
     * with the number of earlier loads would fail a later round. A fresh 1x1 bitmap and a new key
     * each round let assertSame tell the rounds apart.
     */
    @Test
    public void aPortraitCoverShowsSoonAfterItLoadsHoweverManyLoadedBefore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PortraitVideoAdapter adapter = new PortraitVideoAdapter(activity);
        GalleryPagerItemPort item = new GalleryPagerItemPort(activity);
        ImageView cover = (ImageView) item.findViewById(R.id.image_album_cover);
        for (int i = 0; i < 10; i++) {
            Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            adapter.onSuccess(new ImageRequest("cover" + i, item), bitmap);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            assertSame("cover " + i, bitmap, ((BitmapDrawable) cover.getDrawable()).getBitmap());
        }
    }
}
