/*
 * Drives the multiscreen manager with a phone's sync messages and checks the casting screen it
 * opens and the scale it gives the photo. A real PNG is written to the cache so the screen can
 * load it from a file URL. After the phone's screen size and the projection message, the started
 * intent is replayed into the casting activity. Each later matrix message is followed by reading
 * the image view's matrix.
 */
package com.velreren.video.multiscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Looper;
import android.widget.ImageView;

import com.velreren.video.R;
import com.velreren.video.system.ugc.UgcScreenActivity;
import com.velreren.video.system.ugc.model.UgcMultiFileModel;
import com.velreren.video.ui.HelpActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * A phone casts a photo: the screen in front opens the casting screen, which shows it and zooms it
 * as the phone does.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoCastTest {

    @Test
    public void castPhotoOpensTheCastingScreenWhichFollowsThePhonesMatrix() throws Exception {
        // An activity in front is needed because the casting screen is started from it; its cache
        // dir also holds the image.
        Activity front = Robolectric.buildActivity(HelpActivity.class).setup().get();
        File png = new File(front.getCacheDir(), "cast.png");
        FileOutputStream out = new FileOutputStream(png);
        Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        String url = "file://" + png.getAbsolutePath();
        // The phone's screen size is sent before the file projection, so it is known when the
        // casting screen opens.
        MultiScreenManager.getInstance().onMessage("{\"type\":\"sync\",\"control\":\"phone_sync\",\"value\":"
                + "\"{\\\"screen_width\\\":1080,\\\"screen_height\\\":1920}\"}");
        MultiScreenManager.getInstance().onMessage("{\"type\":\"sync\",\"control\":\"file_projection\",\"value\":"
                + "\"{\\\"file_id\\\":\\\"f1\\\",\\\"file_url\\\":\\\"" + url + "\\\",\\\"file_width\\\":80,"
                + "\\\"file_height\\\":60}\"}");

        Intent cast = shadowOf(front).getNextStartedActivity();
        assertEquals(UgcScreenActivity.class.getName(), cast.getComponent().getClassName());
        assertEquals(url, ((UgcMultiFileModel) cast.getSerializableExtra("ugc_model")).getFileUrl());

        Activity screen = Robolectric.buildActivity(UgcScreenActivity.class, cast).setup().visible().get();
        ImageView image = (ImageView) screen.findViewById(R.id.view_ugc_image);
        // The picture loads off the main thread, so the loop sleeps and runs the main looper up to
        // 100 times, about two seconds, until a drawable is set.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());
        // Zoom 2 and then zoom 1: the scale after 2 must be twice the scale after 1, so the scale
        // follows the phone's zoom linearly from the fitted size.
        float twice = scaleAfter(image, 2);
        float once = scaleAfter(image, 1);
        assertTrue(once > 0);
        assertEquals(2 * once, twice, 0.001f);
        // Going to 2 and then to 0.6 checks the lower bound: the scale must not fall below the
        // zoom-1 scale, with 0.001 slack for float rounding.
        scaleAfter(image, 2);
        assertTrue(scaleAfter(image, 0.6f) >= once - 0.001f);
    }

    /** The picture's scale once the phone zooms it to zoom times its fitted size, never under that size. */
    private static float scaleAfter(ImageView image, float zoom) {
        MultiScreenManager.getInstance().onMessage("{\"type\":\"sync\",\"control\":\"matrix\",\"value\":"
                + "\"{\\\"matrix\\\":[" + zoom + ",0,40,0," + zoom + ",30,0,0,1]}\"}");
        // Advances the main looper's clock by 100 ms so that a posted matrix update, delayed or
        // not, is applied before the matrix is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        float[] values = new float[9];
        // MSCALE_X of the 3x3 matrix is the horizontal scale, which the assertions compare.
        image.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }
}
