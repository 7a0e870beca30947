package com.velreren.video.ui.star;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.velreren.tvapi.server.Catalog;
import com.velreren.video.R;
import com.velreren.video.albumlist4.widget.RecyclerView;
import com.velreren.video.albumlist4.widget.VerticalGridView;
import com.velreren.video.ui.album4.model.AlbumIntentModel;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

/** Star page: the catalog person's details, and the albums the person is in, one row a channel. */
@RunWith(RobolectricTestRunner.class)
public class StarsActivityTest {

    private static String name(RecyclerView row, int i) {
        return ((TextView) row.getViewByPosition(i).findViewById(R.id.album_item_name)).getText().toString();
    }

    /** Opens Mei Zhou's page as its caller does, out of touch mode, and waits until her album rows show. */
    private static StarsActivity openMeiZhou() throws InterruptedException {
        // a TV has no touch mode: out of it the first album row takes the focus and its title shows the counter
        ShadowInstrumentation.getInstrumentation().setInTouchMode(false);
        AlbumIntentModel model = new AlbumIntentModel();
        model.getSearchModel().setKeyWord("Mei Zhou");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StarsActivity.class).putExtra("intent_model", model);
        StarsActivity activity = Robolectric.buildActivity(StarsActivity.class, intent).setup().get();
        VerticalGridView grid = (VerticalGridView) activity.findViewById(R.id.star_grid);
        TextView header = (TextView) activity.findViewById(R.id.star_header_name);
        // the first row takes the focus once laid out, and only then its title shows the counter
        for (int i = 0; i < 150 && (grid.getLastIndex() != 4 || header.getText().length() == 0
                || !((TextView) grid.getViewByPosition(1)).getText().toString().contains("/")); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            header = (TextView) activity.findViewById(R.id.star_header_name);
        }
        return activity;
    }

    @Test
    public void showsThePersonsAlbumsByChannel() throws Exception {
        StarsActivity activity = openMeiZhou();
        VerticalGridView grid = (VerticalGridView) activity.findViewById(R.id.star_grid);
        TextView header = (TextView) activity.findViewById(R.id.star_header_name);
        assertEquals(4, grid.getLastIndex());
        assertEquals("Mei Zhou", header.getText().toString());
        assertEquals("Films  1/ 2", ((TextView) grid.getViewByPosition(1)).getText().toString());
        RecyclerView films = (RecyclerView) grid.getViewByPosition(2);
        assertEquals(1, films.getLastIndex());
        assertEquals("River of Lanterns", name(films, 0));
        assertEquals("The Last Ferry", name(films, 1));
        assertEquals("TV series", ((TextView) grid.getViewByPosition(3)).getText().toString());
        RecyclerView series = (RecyclerView) grid.getViewByPosition(4);
        assertEquals("Silk Road Inn", name(series, 0));
        assertEquals("Second Spring", name(series, 1));
    }

    @Test
    public void noLoadingTipOverTheAlbums() throws Exception {
        StarsActivity activity = openMeiZhou();
        assertEquals(4, ((VerticalGridView) activity.findViewById(R.id.star_grid)).getLastIndex());
        // well past the 1.5 s after which the page posts its loading tip
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // the tip is inflated from its stub only when first shown
        View tip = activity.findViewById(R.id.sv_tip_text);
        assertFalse(tip != null && tip.isShown());
    }

    @Test
    public void closingBeforeThePersonArrivesThrowsNothing() throws Exception {
        final Throwable[] thrown = new Throwable[1];
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown[0] = e);
        try {
            AlbumIntentModel model = new AlbumIntentModel();
            model.getSearchModel().setKeyWord("Mei Zhou");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), StarsActivity.class).putExtra("intent_model", model);
            // the page's requests wait for the catalog until the page is gone
            synchronized (Catalog.class) {
                Robolectric.buildActivity(StarsActivity.class, intent).setup().destroy();
            }
            for (int i = 0; i < 25 && thrown[0] == null; i++) {
                Thread.sleep(20);
            }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
        assertNull(thrown[0]);
    }
}
